/*
 * A screen that shows only the title bar, using a literal title rather than a string resource.
 */
package com.brivivia.sdk.ui.activity;

/** 会员中心 */
public class VipActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return "会员中心";
    }
}
