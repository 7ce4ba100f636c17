/*
 * A screen that shows only the title bar, with its title taken from a string resource.
 */
package com.brivivia.sdk.ui.activity;

import com.quaderio.suqu.R;

/** 我的留言 */
public class ServiceMsgActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return getString(R.string.ppx_service_msg);
    }
}
