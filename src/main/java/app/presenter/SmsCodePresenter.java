package app.presenter;

import android.os.Message;

import com.brivivia.framework.base.BaseWorkerPresenter;

import core.net.request.SdkRequest;

import app.list.paged.ApiResponse;

/**
 * Asks the server to text a code to a phone, then counts down 60 s, once a second, before another
 * code may be asked for. The worker ends with the countdown.
 */
public class SmsCodePresenter extends BaseWorkerPresenter<SmsCodePresenter.SmsCodeView> {
    public static final int CMD_SEND_CODE = 201;
    private static final int MSG_SEND = 4301;
    private static final int MSG_SENT = 4302;
    private static final int MSG_FAILED = 4303;
    private static final int MSG_TICK = 4304;
    /**
     * With a code sent, the view shows 60, then counts down once a second; at 0 the button resets
     * and the worker ends.
     */
    private static final int COUNTDOWN_SECONDS = 60;
    private int remainSeconds;

    public SmsCodePresenter(SmsCodeView view) {
        super(view);
    }

    /** type is what the code is for: 2 registers. */
    public void sendCode(String account, String captcha, String phone, int type) {
        Message msg = obtainBackgroundMessage();
        msg.what = MSG_SEND;
        // Key/value pairs in order; type is boxed to an Integer.
        msg.obj = new Object[]{"account", account, "captcha", captcha, "phone", phone, "type", type};
        sendBackgroundMessage(msg);
    }

    /** Ends the countdown and lets the player ask for a new code. */
    public void stopCountdown() {
        remainSeconds = 0;
        // mView is used without a null check here and in the UI handler, so the view must stay set
        // until the countdown ends.
        mView.resetSendCodeButton();
        onDestroy();
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        ApiResponse response = new ApiResponse();
        // The send-code command is always used, whatever msg.what is.
        response.requestData(new SdkRequest(), SdkRequest.command(CMD_SEND_CODE, (Object[]) msg.obj));
        Message ui = obtainUiMessage();
        ui.what = response.isSuccess() ? MSG_SENT : MSG_FAILED;
        ui.obj = response.getMessage();
        ui.sendToTarget();
    }

    @Override
    public void handleUiMessage(Message msg) {
        if (msg.what == MSG_SENT) {
            mView.onCodeSent();
            // The first tick shows 60 at once. After 60 more ticks, one per second, it reaches 0
            // and resets the button.
            remainSeconds = COUNTDOWN_SECONDS;
            tick();
        } else if (msg.what == MSG_FAILED) {
            mView.showMessage((String) msg.obj);
            onDestroy();
        } else if (msg.what == MSG_TICK) {
            remainSeconds--;
            tick();
        }
    }

    private void tick() {
        if (remainSeconds > 0) {
            mView.updateCountdown(remainSeconds);
            Message next = obtainUiMessage();
            next.what = MSG_TICK;
            // getTarget is the UI handler that obtainUiMessage attached, so the next tick runs on
            // the UI thread 1000 ms later.
            next.getTarget().sendMessageDelayed(next, 1000);
        } else {
            mView.resetSendCodeButton();
            onDestroy();
        }
    }

    public interface SmsCodeView {
        void showMessage(String msg);

        void updateCountdown(int remainSeconds);

        void resetSendCodeButton();

        void onCodeSent();
    }
}
