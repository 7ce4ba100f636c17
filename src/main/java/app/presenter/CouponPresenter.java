/*
 * Loads coupon pages through PageFetcher, filtered by this presenter's type, and reports a shared
 * coupon. shareCoupon queues a background message, and the request runs on the worker thread. The
 * worker first tells the UI to show loading, then posts either a shared or a failed message
 * carrying the coupon. Message codes not handled here are passed on to PagedListPresenter.
 */
package app.presenter;

import android.os.Message;

import com.brivivia.sdk.common.entity.CouponInfo;

import core.net.request.SdkRequest;

import app.data.PageResult;
import app.list.paged.ApiResponse;
import app.list.paged.PagedListPresenter;
import app.request.paging.PageFetcher;

/** Pages of the coupons of one type, and reporting a shared coupon to the server. */
public class CouponPresenter extends PagedListPresenter<CouponPresenter.CouponView, CouponInfo> {
    public static final int CMD_SHARE = 312;
    /**
     * The background and UI codes must differ from those the superclass handles, because any other
     * code is forwarded to it.
     */
    private static final int MSG_SHARE = 8196;
    private static final int MSG_SHARING = 4104;
    private static final int MSG_SHARED = 4105;
    private static final int MSG_SHARE_FAILED = 4106;
    private final int type;

    public CouponPresenter(CouponView view, int type) {
        super(view);
        this.type = type;
    }

    @Override
    public PageResult<CouponInfo> requestNetwork(int page, String cursor) {
        // The "type" pair becomes an extra request parameter. A failed fetch returns null instead
        // of a partial page.
        PageFetcher<CouponInfo> fetcher = new PageFetcher<CouponInfo>("type", type).load(getStartPage(), page, cursor, getPageSize(), CouponInfo.class);
        return fetcher.isSuccess() ? fetcher.getResult() : null;
    }

    public void shareCoupon(CouponInfo couponInfo) {
        Message msg = obtainBackgroundMessage();
        msg.what = MSG_SHARE;
        msg.obj = couponInfo;
        sendBackgroundMessage(msg);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what != MSG_SHARE) {
            super.handleBackgroundMessage(msg);
            return;
        }
        // Sent before the blocking request, so the view shows loading while it runs.
        sendEmptyUiMessage(MSG_SHARING);
        CouponInfo coupon = (CouponInfo) msg.obj;
        ApiResponse response = new ApiResponse();
        // The coupon's url is the only parameter of command 312.
        response.requestData(new SdkRequest(), SdkRequest.command(CMD_SHARE, "url", coupon.getUrl()));
        Message ui = obtainUiMessage();
        ui.what = response.isSuccess() ? MSG_SHARED : MSG_SHARE_FAILED;
        // The coupon goes along on both outcomes, though only the success branch reads it.
        ui.obj = coupon;
        ui.sendToTarget();
    }

    @Override
    public void handleUiMessage(Message msg) {
        if (msg.what == MSG_SHARING || msg.what == MSG_SHARED || msg.what == MSG_SHARE_FAILED) {
            // The view may already be gone when a late reply arrives, so each call is guarded.
            if (mView != null) {
                if (msg.what == MSG_SHARING) {
                    mView.showLoading();
                } else if (msg.what == MSG_SHARED) {
                    mView.showCouponResult((CouponInfo) msg.obj);
                } else {
                    mView.showUploadError();
                }
            }
        } else {
            super.handleUiMessage(msg);
        }
    }

    public interface CouponView extends PagedListPresenter.PagedListView<CouponInfo> {
        void showLoading();

        void showUploadError();

        void showCouponResult(CouponInfo couponInfo);

        /** A coupon's share button was tapped; the url identifies the coupon. */
        void onCouponClick(String url);
    }
}
