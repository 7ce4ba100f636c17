/*
 * A screen that shows only the title bar, with its title taken from a string resource.
 */
package com.brivivia.sdk.ui.activity;

import com.quaderio.suqu.R;

/** 常见问题 */
public class ServiceqFaqActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return getString(R.string.ppx_faq);
    }
}
