/*
 * Shows a paged list of coupons of one type, and tapping a coupon asks the presenter to share it,
 * with the outcome coming back through the view callbacks. The type comes from the arguments, and
 * both the presenter and the adapter receive it. showLoading opens a non-cancelable progress
 * dialog. A successful result is handled three seconds later: the dialog closes, two broadcasts go
 * out, and the welfare popup shows at once if the fragment is resumed; otherwise the coupon is
 * parked until onResume shows it.
 */
package app.ui.fragment;

import app.presenter.CouponPresenter;
import app.ui.adapter.CouponAdapter;
import app.device.ResourceIds;
import app.device.SdkHelper;
import app.list.paged.PagedListFragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.brivivia.framework.base.BaseRecyclerAdapter;
import com.brivivia.framework.utils.BroadcastUtil;
import com.brivivia.sdk.common.core.SDKActions;
import com.brivivia.sdk.common.entity.CouponInfo;

public class CouponShareFragment extends PagedListFragment<CouponPresenter, CouponInfo> implements CouponPresenter.CouponView {

    /**
     * Created in onCreate and shown while a share request runs; it is dismissed on the upload
     * error or on the delayed success path.
     */
    public ProgressDialog loadingDialog;

    /**
     * Coupon type read from the arguments, 0 when absent.
     */
    public int type;

    /**
     * True between onResume and onPause; decides whether a result can be shown immediately.
     */
    public boolean resumed;
    /**
     * Together with pendingCoupon this holds a result that arrived while paused; onResume acts
     * only when both are set.
     */
    public boolean pendingShow;
    public CouponInfo pendingCoupon;

    public static Fragment newInstance(int type) {
        Fragment fragment = new CouponShareFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return ResourceIds.LayoutIds.fragment_coupon_share;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate because initPresenter and createAdapter both read this
        // field, so it must be set before either runs.
        type = getArguments().getInt("type", 0);
        super.onCreate(savedInstanceState);

        loadingDialog = new ProgressDialog(getActivity());
        loadingDialog.setMessage("正在请求服务器...");
        loadingDialog.setCancelable(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        // A parked result is shown once and then cleared, so a later resume does not show it
        // again.
        if (pendingShow && pendingCoupon != null) {
            SdkHelper.showWelfare(pendingCoupon.getTitle(), 2);
            pendingShow = false;
            pendingCoupon = null;
        }
    }

    @Override
    public CouponPresenter initPresenter() {
        return new CouponPresenter(this, type);
    }

    @Override
    public BaseRecyclerAdapter createAdapter() {
        return new CouponAdapter(type);
    }

    @Override
    public void showLoading() {
        loadingDialog.show();
    }

    @Override
    public void showUploadError() {
        loadingDialog.dismiss();
        showToast("上传数据失败，请重新分享获取代金券");
    }

    @Override
    public void showCouponResult(final CouponInfo couponInfo) {
        if (getView() != null) {
            // The result is handled after a fixed 3000 ms delay on the view's message queue; if
            // the view is already gone when the result arrives, nothing is done at all.
            getView().postDelayed(new Runnable() {
                @Override
                public void run() {
                    loadingDialog.dismiss();

                    // Sends the two SDK actions so other receivers can react to the completed
                    // share.
                    BroadcastUtil.sendBroadcast(new Intent(SDKActions.GET_MINE_INFO));
                    BroadcastUtil.sendBroadcast(new Intent(SDKActions.SHARE_COUPON_TASK_FEEDBACK_SUCCESS));

                    // Show right away when visible, otherwise wait for onResume
                    if (resumed) {
                        SdkHelper.showWelfare(couponInfo.getTitle(), 2);
                    } else {
                        // A second result arriving while paused overwrites the first, so only the
                        // latest is shown on resume.
                        pendingCoupon = couponInfo;
                        pendingShow = true;
                    }
                }
            }, 3000);
        }
    }

    @Override
    public void onCouponClick(String url) {
        // The url string serves as the adapter lookup id; when no coupon matches, no share request
        // is made.
        CouponInfo couponInfo = (CouponInfo) adapter.getDataById(url);
        if (couponInfo != null) {
            mPresenter.shareCoupon(couponInfo);
        }
    }

}
