/*
 * Shows one rebate application's title and its status line, taking the RebateRecordInfo passed as
 * the KEY_DATA extra.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.entity.RebateRecordInfo;

/** 返利申请详情: the application handed in KEY_DATA. */
public class ApplyDetailActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled("返利申请详情");
        RebateRecordInfo record = (RebateRecordInfo) getIntent().getSerializableExtra("KEY_DATA");
        addLine(record.getTitle());
        // The status string is shown exactly as the server sent it.
        addLine("状态：" + record.getStatus());
    }
}
