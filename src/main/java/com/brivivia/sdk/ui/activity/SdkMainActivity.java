/*
 * Builds the personal centre in onCreate. It adds the shared title bar, then an account summary
 * line, then one button per destination in the order listed. Each button opens its screen through
 * ActivityNavigator when tapped.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.brivivia.sdk.common.entity.RedPointInfo;
import com.quaderio.suqu.R;

import app.account.FeatureFlags;
import app.device.UserSettings;
import app.navigation.ActivityNavigator;

/**
 * 打开首页, the personal centre: the account, and an entry to each screen. A red point handed in
 * KEY_DATA counts as seen.
 */
public class SdkMainActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled(getString(R.string.ppx_tab_personal_center));
        RedPointInfo redPoint = (RedPointInfo) getIntent().getSerializableExtra("KEY_DATA");
        // Without the extra, nothing is saved and the stored version stays as it was.
        if (redPoint != null) {
            UserSettings.getInstance().saveMyRedPointVersion(redPoint.getVersion());
        }
        // Built only here, so it reflects the account state at the moment the screen is created.
        addLine(FeatureFlags.isLoggedIn() ? "账号：" + FeatureFlags.getNickname() + "  平台币：" + FeatureFlags.getCoinText() : "未登录");
        addEntry(getString(R.string.ppx_charge), ActivityNavigator::openCharge);
        addEntry("充值记录", ActivityNavigator::openChargeHistory);
        addEntry(getString(R.string.ppx_my_gift), ActivityNavigator::openGiftList);
        addEntry(getString(R.string.ppx_coupon), ActivityNavigator::openCoupon);
        addEntry("会员中心", ActivityNavigator::openVip);
        addEntry(getString(R.string.ppx_choose_sub_account), ActivityNavigator::openSubAccount);
        addEntry("返利列表", ActivityNavigator::openRebateListCurrent);
        addEntry("返利记录", ActivityNavigator::openRebateHistory);
        addEntry("个人信息", ActivityNavigator::openPersonalMsg);
        addEntry(getString(R.string.ppx_bind_phone), ActivityNavigator::openBindPhone);
        addEntry(getString(R.string.ppx_rebind_phone), ActivityNavigator::openReBindPhone);
        addEntry(getString(R.string.ppx_collect_identity), ActivityNavigator::openIdentityCollect);
        addEntry(getString(R.string.ppx_service_center), ActivityNavigator::openServiceCenterCurrent);
        addEntry(getString(R.string.ppx_service_msg), ActivityNavigator::openServiceMsg);
        addEntry(getString(R.string.ppx_faq), ActivityNavigator::openServiceFaq);
    }

    /**
     * Appends to lines, which showTitled creates, so it must run after showTitled; before that,
     * lines is still null.
     */
    private void addEntry(String text, final Runnable opener) {
        Button entry = new Button(this);
        entry.setText(text);
        entry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The navigator call runs on the main thread, and it runs again on every tap.
                opener.run();
            }
        });
        lines.addView(entry);
    }
}
