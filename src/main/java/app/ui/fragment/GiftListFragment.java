/*
 * Shows a paged list of gifts for one class id, which both the presenter and the adapter receive.
 * The click listener handed to the adapter reads a GiftInfo from the clicked view's tag: status 2
 * copies the gift code to the clipboard, and status 1 asks the presenter to claim the gift when
 * the feature flag is enabled. A claim result returns through onGiftUpdated, which replaces that
 * row and shows the code in a dialog. Tapping a row itself opens the gift detail page.
 */
package app.ui.fragment;

import app.data.GiftConstants;
import app.presenter.GiftPresenter;
import app.ui.adapter.GiftAdapter;
import app.ui.dialog.GiftDialog;
import app.device.SdkHelper;
import app.feature.FeatureFlags;
import app.list.paged.PagedListFragment;
import app.navigation.ActivityNavigator;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseMvpFragment;
import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.GiftInfo;

public class GiftListFragment extends PagedListFragment<GiftPresenter, GiftInfo> implements GiftPresenter.GiftView {

    /**
     * Class id from the arguments, falling back to GiftConstants.DEFAULT_CLASS_ID when absent.
     */
    public int classId;

    public static Fragment newInstance(int classId) {
        BaseMvpFragment<GiftPresenter> giftListFragment = new GiftListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("classId", classId);
        giftListFragment.setArguments(bundle);
        return giftListFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Set before super.onCreate because initPresenter reads this field.
        classId = getArguments().getInt("classId", GiftConstants.DEFAULT_CLASS_ID);

        super.onCreate(savedInstanceState);
    }

    @Override
    public GiftPresenter initPresenter() {
        return new GiftPresenter(this, classId);
    }

    @Override
    public String getEmptyText() {
        return "暂无礼包";
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A view without a tag is ignored, and any status other than 1 or 2 does nothing.
                GiftInfo giftInfo = (GiftInfo) v.getTag();
                if (giftInfo != null) {
                    if (giftInfo.getStatus() == 2) { // 复制礼包码
                        SdkHelper.copyToClipboard(giftInfo.getCode());
                        ToastUtil.show("已复制");
                    } else if (giftInfo.getStatus() == 1) { // 领取礼包码
                        if (FeatureFlags.isEnabled()) {
                            // The claim is skipped silently when the flag is off or no presenter
                            // exists yet.
                            if (mPresenter != null) {
                                mPresenter.claimGift(giftInfo.getId());
                            }
                        }
                    }
                }
            }
        };
        return new GiftAdapter(listener);
    }

    @Override
    public void onItemClicked(int position, GiftInfo data) {
        ActivityNavigator.openGiftDetail(data);
    }

    @Override
    public void onGiftUpdated(GiftInfo giftInfo) {
        if (giftInfo != null) {
            // Finds the row by gift id, overwrites it with the updated object and redraws the
            // whole list before showing the code dialog.
            int index = adapter.getIndexById(giftInfo.getId());
            adapter.updateData(index, giftInfo);
            adapter.notifyDataSetChanged();
            GiftDialog giftDialog = new GiftDialog(getActivity(), giftInfo.getCode(), giftInfo.getDescription());
            giftDialog.show();
        }
    }

}
