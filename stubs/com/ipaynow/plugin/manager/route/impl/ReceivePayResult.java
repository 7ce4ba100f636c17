/* Stand-in for the iPayNow payment plug-in's result callback, which is not available here. */
package com.ipaynow.plugin.manager.route.impl;

import com.ipaynow.plugin.manager.route.dto.ResponseParams;

public interface ReceivePayResult {
    void onIpaynowTransResult(ResponseParams response);
}
