/*
 * Hosts CouponShareFragment, built with argument 0, in the titled screen's content area.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quaderio.suqu.R;

import app.ui.fragment.CouponShareFragment;

/** 优惠券: the coupons to share. */
public class CouponActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled(getString(R.string.ppx_coupon));
        // A fragment transaction needs a container id, so one is generated for content.
        content.setId(View.generateViewId());
        // On restore the fragment comes back by itself; adding it again would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), CouponShareFragment.newInstance(0)).commitNow();
        }
    }
}
