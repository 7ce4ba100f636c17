/*
 * How ReportSender.send answers, called on its single sender thread.
 */
package com.qq.gdt.action.net.callback;

import com.qq.gdt.action.net.ReportResult;

public interface ReportCallback {
    void onSuccess(int statusCode, ReportResult resultBody);

    void onFailure(Throwable error);
}
