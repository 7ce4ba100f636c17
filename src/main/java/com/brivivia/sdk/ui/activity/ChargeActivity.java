/*
 * Gives TitledActivity.Simple its title from a string resource; nothing else is overridden.
 */
package com.brivivia.sdk.ui.activity;

import com.quaderio.suqu.R;

/** 充值 */
public class ChargeActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return getString(R.string.ppx_charge);
    }
}
