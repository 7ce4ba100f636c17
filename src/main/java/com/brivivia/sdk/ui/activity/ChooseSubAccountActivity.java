/*
 * Only supplies a title, from a string resource, to the TitledActivity.Simple screen.
 */
package com.brivivia.sdk.ui.activity;

import com.quaderio.suqu.R;

/** 小号 */
public class ChooseSubAccountActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return getString(R.string.ppx_choose_sub_account);
    }
}
