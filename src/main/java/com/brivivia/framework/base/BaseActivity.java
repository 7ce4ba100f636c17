/*
 * Activity base that records itself as current in ActivityHolder on every resume and clears itself
 * on destroy, and forwards permission results to one optional callback after the framework has
 * handled them. Only one callback is kept; setting another replaces it.
 */
package com.brivivia.framework.base;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentActivity;

import com.brivivia.framework.helper.ActivityHolder;

/** Base of every SDK screen: keeps ActivityHolder current and hands on permission results. */
public abstract class BaseActivity extends FragmentActivity {
    private ActivityCompat.OnRequestPermissionsResultCallback permissionsResultCallback;

    public void setOnRequestPermissionsResultCallback(ActivityCompat.OnRequestPermissionsResultCallback callback) {
        permissionsResultCallback = callback;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (permissionsResultCallback != null) {
            permissionsResultCallback.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Set on each resume rather than once in onCreate, so coming back to this screen from
        // another makes it current again.
        ActivityHolder.getInstance().setCurrentActivity(this);
    }

    @Override
    protected void onDestroy() {
        ActivityHolder.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
