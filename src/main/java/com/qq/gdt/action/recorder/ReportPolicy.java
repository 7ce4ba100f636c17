/*
 * Decides from the policy codes in ReportConfig whether an event or action may be reported,
 * reading the config again on every call.
 */
package com.qq.gdt.action.recorder;

import com.qq.gdt.action.ReportConfig;
import com.qq.gdt.action.SdkContext;
import com.qq.gdt.action.model.ActionParams;

import org.json.JSONObject;

public class ReportPolicy {
    // 策略：0 过滤 TICKET，2 不上报，其他均上报
    public static boolean allowEvent(int eventId, JSONObject params) {
        boolean allowReport = true;
        switch (ReportConfig.getInstance(SdkContext.getInstance().getContext()).getEventReportPolicy()) {
            case 0:
                if (params != null) {
                    allowReport = !"TICKET".equals(params.optString("actionType"));
                }
                break;
            case 2:
                allowReport = false;
                break;
            default:
                break;
        }
        return allowReport;
    }

    // 策略：0 过滤 TICKET，1 仅白名单，2 不上报，其他均上报
    public static boolean allowAction(ActionParams params) {
        boolean allowReport = true;
        switch (ReportConfig.getInstance(SdkContext.getInstance().getContext()).getActionReportPolicy()) {
            case 0:
                allowReport = params != null && !params.getActionType().equals("TICKET");
                break;
            case 1:
                allowReport = params != null && ReportConfig.getInstance(SdkContext.getInstance().getContext()).isInWhiteList(params.getActionType());
                break;
            case 2:
                allowReport = false;
                break;
            default:
                break;
        }
        return allowReport;
    }
}
