/*
 * Binds each gift row: the title always, then either the code line or the description, and one
 * button whose label depends on the status. The button carries its GiftInfo as tag and shares the
 * single listener given to the constructor, so that listener reads the tag to know which gift was
 * pressed.
 */
package app.ui.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.sdk.common.entity.GiftInfo;
import com.quaderio.suqu.R;

/** Gift rows: title, description or code, and a button (claim, or copy the code) tagged with its gift. */
public class GiftAdapter extends BaseRecyclerAdapter<GiftInfo> {
    private final View.OnClickListener buttonListener;

    public GiftAdapter(View.OnClickListener buttonListener) {
        this.buttonListener = buttonListener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.ppx_item_gift_list;
    }

    @Override
    public void bindItem(View itemView, GiftInfo gift, int position) {
        ((TextView) itemView.findViewById(R.id.ppx_tv_title)).setText(gift.getTitle());
        ((TextView) itemView.findViewById(R.id.tv_content)).setText(gift.getStatus() == 2
                ? itemView.getContext().getString(R.string.ppx_gift_code) + gift.getCode() : gift.getDescription());
        Button button = itemView.findViewById(R.id.btn_get);
        button.setText(gift.getStatus() == 2 ? "复制" : "领取");
        button.setTag(gift);
        button.setOnClickListener(buttonListener);
    }

    @Override
    public String getId(GiftInfo gift) {
        return gift.getId();
    }
}
