/*
 * Holds a tip area whose container and text view are looked up when the view is created; showTip
 * makes the area visible and sets its text.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.device.ResourceIds;
import com.brivivia.framework.base.BaseFragment;

public class TipFragment extends BaseFragment {

    public View tipView;
    public TextView tipText;

    public static TipFragment newInstance() {
        return new TipFragment();
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds.LayoutIds.fragment_tip;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        tipView = view.findViewById(ResourceIds.Id.layout_tip);
        tipText = view.findViewById(ResourceIds.Id.tv_tip);
    }

    /**
     * Uses the views found in onViewCreated, so it can only be called after that point; before
     * then both fields are still null.
     */
    public void showTip(String tip) {
        tipView.setVisibility(View.VISIBLE);
        tipText.setText(tip);
    }
}
