/*
 * Requests Android runtime permissions for a numeric request code and reports the outcome to a
 * callback. requestPermissions maps code 4 to the calendar pair. If every permission is already
 * held, it answers at once. Otherwise it stores the callback by code, registers itself as the
 * foreground BaseActivity's result listener, and asks the system, first showing an explanation
 * dialog when the platform recommends one. onRequestPermissionsResult sorts the results into
 * granted and denied, offers a link to app settings when a denied permission can no longer be
 * explained, then removes and calls the stored callback. One shared instance is reached through
 * getInstance.
 */
package app.navigation;

import widget.dialog.TipDialog;
import app.config.AppConfig;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.brivivia.framework.base.BaseActivity;
import com.brivivia.framework.helper.ActivityHolder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 权限请求
 */
public class PermissionRequester implements ActivityCompat.OnRequestPermissionsResultCallback {

    /**
     * Request code 4 uses this pair; its order sets the numbering in the permission message.
     */
    public static final String[] CALENDAR_PERMISSIONS = new String[]{
            Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR};

    public static PermissionRequester INSTANCE;

    public HashMap<Integer, String[]> permissionsByCode = new HashMap<>();
    /**
     * Callbacks are keyed by request code, so a second request with the same code replaces an
     * earlier callback that has not yet received a result.
     */
    public HashMap<Integer, PermissionCallback> callbacks = new HashMap<>();

    public static PermissionRequester getInstance() {
        if (INSTANCE == null) {
            synchronized (PermissionRequester.class) {
                INSTANCE = new PermissionRequester();
            }
        }
        return INSTANCE;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        List<String> success = new ArrayList<>();
        List<String> fail = new ArrayList<>();
        // The platform supplies permissions and grantResults in matching order and length, so
        // index i pairs each name with its result.
        for (int i = 0; i < permissions.length; i++) {
            String permission = permissions[i];
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                success.add(permission);
                onPermissionGranted(requestCode, permission);
            } else {
                fail.add(permission);
            }
        }
        if (fail.size() > 0) {
            for (String permission : fail) {
                // After a denial, a false rationale flag means the system will not show its own
                // dialog again. The settings dialog then lists every denied permission, and the
                // break keeps it to a single dialog.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(ActivityHolder.getInstance().getCurrentActivity(), permission)) {
                    showPermissionSettingsDialog(fail);
                    break;
                }
            }
        }
        // Removing the entry means the callback runs only once for this result. It gets true only
        // when nothing was denied: with READ granted and WRITE denied, it gets false.
        PermissionCallback callback = callbacks.remove(requestCode);
        if (callback != null) {
            callback.onResult(fail.size() == 0);
        }
    }

    public interface PermissionCallback {
        void onResult(boolean allGranted);
    }

    /**
     * 请求日程表
     */
    public void requestCalendarPermission(PermissionCallback callback) {
        requestPermissions(4, callback);
    }

    public final void requestPermissions(int requestCode, PermissionCallback callback) {
        String[] permissions = new String[]{};
        // Any code other than 4 leaves an empty array. hasPermissions then loops over nothing and
        // returns true, so the callback immediately gets true.
        if (requestCode == 4) { // 日程表
            permissions = CALENDAR_PERMISSIONS;
        }

        if (hasPermissions(permissions)) {
            if (callback != null) {
                callback.onResult(true);
            }
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            permissionsByCode.put(requestCode, permissions);
            callbacks.put(requestCode, callback);

            // The cast requires the foreground activity to be a BaseActivity. Registering this
            // object routes the system result back to onRequestPermissionsResult.
            BaseActivity activity = (BaseActivity) ActivityHolder.getInstance().getCurrentActivity();
            activity.setOnRequestPermissionsResultCallback(this);

            String[] finalPermissions = permissions;
            for (String permission : permissions) {
                // If any permission should show a rationale, this path returns without a direct
                // request; the system request then comes only from the dialog's confirm button.
                if (ActivityCompat.shouldShowRequestPermissionRationale(ActivityHolder.getInstance().getCurrentActivity(), permission)) {
                    if (requestCode == 4) {
                        TipDialog dlg = new TipDialog(activity, buildPermissionMessage(Arrays.asList(permissions)));
                        dlg.setTitleText("需要权限");
                        dlg.setMessageGravity(Gravity.LEFT);
                        dlg.setCancelButton("稍后处理", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Declining reports false at once, but the callback stays stored
                                // in callbacks under this code.
                                if (callback != null) {
                                    callback.onResult(false);
                                }
                            }
                        });
                        dlg.setConfirmButton("马上开启", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Confirming asks for the captured permissions; the result then
                                // arrives through onRequestPermissionsResult and the stored
                                // callback.
                                ActivityCompat.requestPermissions(activity, finalPermissions, requestCode);
                            }
                        });
                        dlg.show();
                    }
                    return;
                }
            }
            // Reached only when no permission needs a rationale, so the system dialog is shown
            // directly.
            ActivityCompat.requestPermissions(activity, permissions, requestCode);
        }
    }

    public final void onPermissionGranted(int requestCode, String permission) {
        if (TextUtils.equals(permission, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
        }
    }

    public final void showPermissionSettingsDialog(List<String> permissions) {
        TipDialog dlg = new TipDialog(ActivityHolder.getInstance().getCurrentActivity(), buildPermissionMessage(permissions));
        dlg.setTitleText("需要权限");
        dlg.setCancelText("稍后再说");
        dlg.setConfirmButton("马上开启", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Opens this app's system details page, where the user can grant the permissions
                // by hand. NEW_TASK is required because the application context, not an activity,
                // starts it.
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", AppConfig.getContext().getPackageName(), null);// 跳转到应用详情
                intent.setData(uri);
                AppConfig.getContext().startActivity(intent);
            }
        });
        dlg.show();
    }

    public final String buildPermissionMessage(List<String> permissions) {
        String msg;
        // With two or more permissions, the message is a header followed by numbered lines such as
        // "1、" and "2、", one per permission, joined by newlines with no trailing newline.
        if (permissions.size() > 1) {
            StringBuilder sb = new StringBuilder();
            sb.append("使用此功能需要以下权限:\n");
            for (int i = 0; i < permissions.size(); i++) {
                String permission = permissions.get(i);
                sb.append(i + 1).append("、").append(getPermissionDescription(permission));
                if (i < permissions.size() - 1) {
                    sb.append("\n");
                }
            }
            msg = sb.toString();
        } else {
            // The list must not be empty, because get(0) on an empty list throws
            // IndexOutOfBoundsException.
            msg = "使用此功能需开启" + getPermissionDescription(permissions.get(0)) + "权限!";
        }
        return msg;
    }

    public final String getPermissionDescription(String permission) {
        String description = "";
        // Permissions other than the two calendar ones keep an empty description, which leaves a
        // blank entry in the message.
        switch (permission) {
            case Manifest.permission.READ_CALENDAR:
                description = "获取日历信息";
                break;
            case Manifest.permission.WRITE_CALENDAR:
                description = "访问和设置日历行程事件";
                break;
        }
        return description;
    }

    public static boolean hasPermissions(String... permissions) {
        // Before Android M, permissions are granted at install time, so the check is skipped and
        // true is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String perm : permissions) {
                if (ContextCompat.checkSelfPermission(AppConfig.getContext(), perm) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
}
