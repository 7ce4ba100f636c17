package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.entity.RebateInfo;
import com.quaderio.suqu.R;

/** 申请返利: the rebate handed in KEY_DATA, applied for in the way KEY_OPT_TYPE names. */
public class ApplyRebateActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled(getString(R.string.ppx_apply_rebate));
        // KEY_DATA must hold a RebateInfo, or the next line throws on null.
        RebateInfo rebate = (RebateInfo) getIntent().getSerializableExtra("KEY_DATA");
        addLine(rebate.getTitle());
        addLine(rebate.getContent());
        // The option type is shown as its raw number, 0 when the extra is absent.
        addLine("申请方式：" + getIntent().getIntExtra("KEY_OPT_TYPE", 0));
    }
}
