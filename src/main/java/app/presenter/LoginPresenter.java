/*
 * Sends login or registration through one path. Each public method packs its command number and
 * key/value pairs into a background message. The worker sends whatever command it finds and parses
 * the reply into a UserInfo. The UI step then records the user, reports the event and tells the
 * view.
 */
package app.presenter;

import android.os.Message;

import com.brivivia.framework.base.BaseWorkerPresenter;
import com.brivivia.sdk.common.user.UserInfo;

import core.net.request.SdkRequest;

import app.account.FeatureFlags;
import app.analytics.EventReporter;
import app.list.paged.ApiResponse;

/** Logs in with an account and password, or registers a phone with its SMS code, on the server. */
public class LoginPresenter extends BaseWorkerPresenter<LoginPresenter.LoginView> {
    public static final int CMD_REGISTER = 202;
    public static final int CMD_LOGIN = 203;
    private static final int MSG_DONE = 4201;
    private static final int MSG_FAILED = 4202;

    public LoginPresenter(LoginView view) {
        super(view);
    }

    public void login(String account, String password) {
        send(CMD_LOGIN, "account", account, "password", password);
    }

    public void register(String phone, String code, String password) {
        send(CMD_REGISTER, "phone", phone, "code", code, "password", password);
    }

    /**
     * The command itself becomes msg.what, so the background handler needs no switch. params
     * alternate key and value, for example "account", a, "password", p.
     */
    private void send(int cmd, Object... params) {
        Message msg = obtainBackgroundMessage();
        msg.what = cmd;
        msg.obj = params;
        sendBackgroundMessage(msg);
    }

    @Override
    public void handleBackgroundMessage(Message msg) {
        // Holder array lets the anonymous response store the parsed user. It stays null if parsing
        // never ran or returned null.
        final UserInfo[] user = new UserInfo[1];
        ApiResponse response = new ApiResponse() {
            @Override
            public boolean onDataMessage(int cmdCode, String dataStr, String message) {
                user[0] = UserInfo.parse(dataStr);
                return super.onDataMessage(cmdCode, dataStr, message);
            }
        };
        // The cast spreads the stored array as the varargs list instead of passing it as one
        // element.
        response.requestData(new SdkRequest(), SdkRequest.command(msg.what, (Object[]) msg.obj));
        Message ui = obtainUiMessage();
        // Success needs both a successful response and a parsed user. A successful reply whose
        // data did not parse still ends as MSG_FAILED.
        ui.what = response.isSuccess() && user[0] != null ? MSG_DONE : MSG_FAILED;
        // arg1 carries the original command so the UI step can tell registration from login.
        ui.arg1 = msg.what;
        // obj is a UserInfo for MSG_DONE, otherwise the response message String.
        ui.obj = ui.what == MSG_DONE ? user[0] : response.getMessage();
        ui.sendToTarget();
    }

    /** A logged-in user becomes the current user (which saves the account) and is reported. */
    @Override
    public void handleUiMessage(Message msg) {
        boolean success = msg.what == MSG_DONE;
        if (success) {
            FeatureFlags.setCurrentUser((UserInfo) msg.obj);
        }
        // Registration reports register, and every other command reports login, whether it
        // succeeded or failed.
        if (msg.arg1 == CMD_REGISTER) {
            EventReporter.reportRegister(success);
        } else {
            EventReporter.reportLogin(success);
        }
        if (mView != null) {
            if (success) {
                mView.onLoginSuccess((UserInfo) msg.obj);
            } else {
                mView.showMessage((String) msg.obj);
            }
        }
    }

    public interface LoginView {
        void onLoginSuccess(UserInfo user);

        void showMessage(String msg);
    }
}
