/*
 * Overrides nothing but title, which it takes from a string resource.
 */
package com.brivivia.sdk.ui.activity;

import com.quaderio.suqu.R;

/** 实名认证 */
public class IdentityCollectNewActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return getString(R.string.ppx_collect_identity);
    }
}
