/*
 * A screen that shows only the title bar, using a literal title rather than a string resource.
 */
package com.brivivia.sdk.ui.activity;

/** 返利列表 */
public class RebateListActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return "返利列表";
    }
}
