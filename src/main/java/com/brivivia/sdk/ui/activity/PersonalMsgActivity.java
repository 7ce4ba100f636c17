/*
 * A screen that shows only the title bar, using a literal title rather than a string resource.
 */
package com.brivivia.sdk.ui.activity;

/** 个人信息 */
public class PersonalMsgActivity extends TitledActivity.Simple {
    @Override
    protected String title() {
        return "个人信息";
    }
}
