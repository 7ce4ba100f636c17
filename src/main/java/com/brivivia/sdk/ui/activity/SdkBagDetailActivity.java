/*
 * Shows a gift's title and description under the title bar, adding its code line only for one
 * status value.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;

import com.brivivia.sdk.common.entity.GiftInfo;
import com.quaderio.suqu.R;

/** 礼包详情: the gift handed in intent_key_gift, if any. */
public class SdkBagDetailActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled("礼包详情");
        GiftInfo gift = (GiftInfo) getIntent().getSerializableExtra("intent_key_gift");
        // Without the extra, only the title bar is shown.
        if (gift != null) {
            addLine(gift.getTitle());
            addLine(gift.getDescription());
            // Any other status shows the title and description without the code.
            if (gift.getStatus() == 2) {
                addLine(getString(R.string.ppx_gift_code) + gift.getCode());
            }
        }
    }
}
