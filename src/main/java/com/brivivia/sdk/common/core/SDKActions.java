/*
 * Names the intent actions the SDK broadcasts, such as logout success, showing or hiding the
 * floating view, and share-coupon task feedback; each value is one shared prefix plus the
 * constant's own name.
 */
package com.brivivia.sdk.common.core;

/** The SDK's broadcast actions. */
public final class SDKActions {
    public static final String LOGOUT_SUCCESS = "com.brivivia.sdk.action.LOGOUT_SUCCESS";
    public static final String SHOW_FLOAT_VIEW = "com.brivivia.sdk.action.SHOW_FLOAT_VIEW";
    public static final String HIDE_FLOAT_VIEW = "com.brivivia.sdk.action.HIDE_FLOAT_VIEW";
    public static final String GET_REBATE = "com.brivivia.sdk.action.GET_REBATE";
    public static final String GET_MINE_INFO = "com.brivivia.sdk.action.GET_MINE_INFO";
    public static final String SHARE_COUPON_TASK_FEEDBACK_SUCCESS = "com.brivivia.sdk.action.SHARE_COUPON_TASK_FEEDBACK_SUCCESS";
}
