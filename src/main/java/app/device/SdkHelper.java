package app.device;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;
import android.provider.Settings;
import android.text.TextUtils;

import com.brivivia.framework.helper.ActivityHolder;
import com.brivivia.framework.utils.ToastUtil;
import com.brivivia.sdk.common.entity.OtherConfigInfo;

import app.config.AppConfig;
import app.config.ConfigManager;

/** Device and app helpers for the SDK. */
public class SdkHelper {
    /** True when the SDK runs inside the box app itself rather than in a game; no game sets it. */
    public static boolean inApp;

    /**
     * This is a plain static field, not volatile.
     */
    public static boolean isInApp() {
        return inApp;
    }

    /** The box app's package, from the server's init config; "" when it names none. */
    public static String getBoxPackageName() {
        OtherConfigInfo config = ConfigManager.getInstance().getOtherConfigInfo();
        // Returns "" instead of null so callers can compare without a null check.
        return config == null || config.getBoxPackageName() == null ? "" : config.getBoxPackageName();
    }

    /** True when this app is the box app. */
    public static boolean isBoxApp() {
        // Throws before AppConfig.init, when the context is null. With no box package configured,
        // this compares against "" and is false, since a package name is never empty.
        return AppConfig.getContext().getPackageName().equals(getBoxPackageName());
    }

    public static boolean isAppInstalled(String packageName) {
        return DeviceUtil.isPackageInstalled(packageName);
    }

    public static boolean isMainProcess(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo process : manager.getRunningAppProcesses()) {
            if (process.pid == Process.myPid()) {
                // Only the main process has a name equal to the package. A secondary process such
                // as "pkg:remote" returns false.
                return context.getPackageName().equals(process.processName);
            }
        }
        // Returns false when this process is not in the list.
        return false;
    }

    public static String getAndroidId() {
        return Settings.Secure.getString(AppConfig.getContext().getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static int getStatusBarHeight(Activity activity) {
        // Falls back to the application context when no activity is given.
        Context context = activity != null ? activity : AppConfig.getContext();
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Returns 0 when the platform defines no status_bar_height dimen.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    private static void startActivity(Intent intent) {
        try {
            // NEW_TASK is required because the start comes from the application context, not an
            // activity. Without it Android throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AppConfig.getContext().startActivity(intent);
        } catch (Exception e) {
            // This catches the case where no app handles the intent, and shows a toast instead.
            ToastUtil.show("无法打开");
        }
    }

    public static void openUrl(String url) {
        // A null or empty URL is ignored.
        if (!TextUtils.isEmpty(url)) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        }
    }

    public static void copyToClipboard(String text) {
        ClipboardManager cm = (ClipboardManager) AppConfig.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        cm.setPrimaryClip(ClipData.newPlainText("text", text));
        ToastUtil.show("已复制");
    }

    /** Opens a QQ chat with the number; without QQ the text is copied instead. */
    public static void openQqChat(String qq, String copyText) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qq));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // resolveActivity checks that a handler exists before starting. Without one, copyText is
        // copied, not the number.
        if (intent.resolveActivity(AppConfig.getContext().getPackageManager()) != null) {
            AppConfig.getContext().startActivity(intent);
        } else {
            copyToClipboard(copyText);
        }
    }

    public static void dialPhone(String phone) {
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    /** Tells the player what welfare they got; type 2 is a coupon. */
    public static void showWelfare(String title, int type) {
        // Any type other than 2 shows the general welfare text.
        ToastUtil.show((type == 2 ? "获得代金券：" : "获得福利：") + title);
    }

    /** Finishes the activity left in front, after a crash. */
    public static void finishStaleActivities() {
        // Only the activity currently in front is finished, not the whole stack.
        Activity activity = ActivityHolder.getInstance().getCurrentActivity();
        if (activity != null) {
            activity.finish();
            ActivityHolder.getInstance().removeActivity(activity);
        }
    }
}
