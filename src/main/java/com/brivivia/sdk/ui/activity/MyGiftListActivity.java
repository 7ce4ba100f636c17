/*
 * Shows the gift list by adding a GiftListFragment, with the default class id, into the content
 * frame below the title bar.
 */
package com.brivivia.sdk.ui.activity;

import android.os.Bundle;
import android.view.View;

import com.quaderio.suqu.R;

import app.data.GiftConstants;
import app.ui.fragment.GiftListFragment;

/** 我的礼包: the gift list. */
public class MyGiftListActivity extends TitledActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showTitled(getString(R.string.ppx_my_gift));
        // The frame gets a view id so that a fragment transaction can target it.
        content.setId(View.generateViewId());
        // On recreation the fragment manager restores the fragment, so adding it again would
        // create a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(content.getId(), GiftListFragment.newInstance(GiftConstants.DEFAULT_CLASS_ID)).commitNow();
        }
    }
}
