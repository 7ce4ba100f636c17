/*
 * Lists a download tip's title, text and url as lines under a fixed title.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.entity.DownloadAppTipInfo;

/** 下载提示: the tip handed in INTENT_KEY_DATA_INFO, if any. */
public class DownloadAppTipActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled("下载提示");
        DownloadAppTipInfo tip = (DownloadAppTipInfo) getIntent().getSerializableExtra("INTENT_KEY_DATA_INFO");
        // Without the extra only the title bar shows; no lines are added.
        if (tip != null) {
            addLine(tip.getTitle());
            addLine(tip.getContent());
            addLine(tip.getDownloadUrl());
        }
    }
}
