/*
 * Fragment base that builds its presenter through initPresenter in onCreate and calls the
 * presenter's onCreate and onDestroy around its own; a null presenter is allowed and skipped.
 */
package com.brivivia.framework.base;

import android.os.Bundle;

import androidx.annotation.Nullable;

/** Creates its presenter in onCreate and runs it with the fragment's life. */
public abstract class BaseMvpFragment<P extends BasePresenter> extends BaseFragment {
    public P mPresenter;

    public abstract P initPresenter();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mPresenter = initPresenter();
        if (mPresenter != null) {
            mPresenter.onCreate();
        }
    }

    @Override
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
        super.onDestroy();
    }
}
