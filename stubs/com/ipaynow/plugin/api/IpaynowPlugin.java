/*
 * Stand-in for the iPayNow payment plug-in, which is not available here: every payment answers
 * unpaid (cancelled by the user) on the main thread, unless a test's own call to payNextForTest
 * made the next one paid.
 */
package com.ipaynow.plugin.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;
import com.ipaynow.plugin.manager.route.impl.ReceivePayResult;

public class IpaynowPlugin {
    private static final IpaynowPlugin instance = new IpaynowPlugin();
    private static boolean nextPaid;
    private ReceivePayResult receiver;

    public static IpaynowPlugin getInstance() {
        return instance;
    }

    /** For tests only: the next payment answers paid. */
    public static synchronized void payNextForTest() {
        nextPaid = true;
    }

    public void init(Activity activity) {
    }

    public IpaynowPlugin setCallResultReceiver(ReceivePayResult receiver) {
        this.receiver = receiver;
        return this;
    }

    public void pay(String payInfo) {
        final ResponseParams response = new ResponseParams();
        synchronized (IpaynowPlugin.class) {
            response.respCode = nextPaid ? "00" : "02";
            response.respMsg = nextPaid ? "支付成功" : "用户取消";
            nextPaid = false;
        }
        final ReceivePayResult target = receiver;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                target.onIpaynowTransResult(response);
            }
        });
    }
}
