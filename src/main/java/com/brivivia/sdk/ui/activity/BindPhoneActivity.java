/*
 * Supplies only the screen title, from a string resource, for a TitledActivity.Simple page.
 */
package com.brivivia.sdk.ui.activity;

import com.quaderio.suqu.R;

/** 绑定手机 */
public class BindPhoneActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return getString(R.string.ppx_bind_phone);
    }
}
