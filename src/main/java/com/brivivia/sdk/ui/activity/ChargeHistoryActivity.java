/*
 * Gives TitledActivity.Simple a fixed title written in the code rather than taken from resources.
 */
package com.brivivia.sdk.ui.activity;

/** 充值记录 */
public class ChargeHistoryActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return "充值记录";
    }
}
