/*
 * Loads gift pages through PageFetcher, filtered by class id, and claims a gift by id on the
 * worker thread. A successful claim's reply is parsed into an updated GiftInfo that is handed to
 * the view. A failure's message is shown as a toast. Codes not handled here fall through to
 * PagedListPresenter.
 */
package app.presenter;

import android.os.Message;

import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.GiftInfo;

import core.net.request.SdkRequest;

import org.json.JSONObject;

import app.data.PageResult;
import app.list.paged.ApiResponse;
import app.list.paged.PagedListPresenter;
import app.request.paging.PageFetcher;

/** Pages of the gifts of one class, and claiming a gift on the server. */
public class GiftPresenter extends PagedListPresenter<GiftPresenter.GiftView, GiftInfo> {
    public static final int CMD_CLAIM = 302;
    private static final int MSG_CLAIM = 8195;
    private static final int MSG_CLAIMED = 4102;
    private static final int MSG_CLAIM_FAILED = 4103;
    private final int classId;

    public GiftPresenter(GiftView view, int classId) {
        super(view);
        this.classId = classId;
    }

    @Override
    public PageResult<GiftInfo> requestNetwork(int page, String cursor) {
        // Same paging path as coupons, with "classid" as the extra parameter. Null means the page
        // failed.
        PageFetcher<GiftInfo> fetcher = new PageFetcher<GiftInfo>("classid", classId).load(getStartPage(), page, cursor, getPageSize(), GiftInfo.class);
        return fetcher.isSuccess() ? fetcher.getResult() : null;
    }

    public void claimGift(String giftId) {
        Message msg = obtainBackgroundMessage();
        msg.what = MSG_CLAIM;
        msg.obj = giftId;
        sendBackgroundMessage(msg);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        if (msg.what != MSG_CLAIM) {
            super.handleBackgroundMessage(msg);
            return;
        }
        // One-element array because the anonymous subclass can only write to an effectively final
        // local. It stays null unless the data parsed.
        final GiftInfo[] claimed = new GiftInfo[1];
        ApiResponse response = new ApiResponse() {
            @Override
            public boolean onDataMessage(int cmdCode, String dataStr, String message) {
                try {
                    // The gift is parsed before super sees the data. On a parse error the message
                    // is set here and false is returned without calling super.
                    claimed[0] = GiftInfo.fromJson(new JSONObject(dataStr));
                } catch (Exception e) {
                    setMessage("礼包解析失败");
                    return false;
                }
                return super.onDataMessage(cmdCode, dataStr, message);
            }
        };
        // msg.obj holds the gift id string passed to claimGift.
        response.requestData(new SdkRequest(), SdkRequest.command(CMD_CLAIM, "giftid", msg.obj));
        Message ui = obtainUiMessage();
        ui.what = response.isSuccess() ? MSG_CLAIMED : MSG_CLAIM_FAILED;
        // The UI side casts obj by code: a GiftInfo for claimed, the response message String for
        // failed.
        ui.obj = response.isSuccess() ? claimed[0] : response.getMessage();
        ui.sendToTarget();
    }

    @Override
    public void handleUiMessage(Message msg) {
        if (msg.what == MSG_CLAIMED) {
            if (mView != null) {
                mView.onGiftUpdated((GiftInfo) msg.obj);
            }
        } else if (msg.what == MSG_CLAIM_FAILED) {
            // The toast does not depend on the view, so it shows even after the view is gone.
            ToastUtil.show((String) msg.obj);
        } else {
            super.handleUiMessage(msg);
        }
    }

    public interface GiftView extends PagedListPresenter.PagedListView<GiftInfo> {
        void onGiftUpdated(GiftInfo giftInfo);
    }
}
