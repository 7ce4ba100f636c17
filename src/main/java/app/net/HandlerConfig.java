package app.net;

import com.brivivia.framework.utils.ToastUtil;

/** What a request handler needs from its caller: a way to show progress to the player. */
public class HandlerConfig {
    /**
     * Shown as a toast, so no view or activity is needed.
     */
    public void showMessage(String msg) {
        ToastUtil.show(msg);
    }
}
