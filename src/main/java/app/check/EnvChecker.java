/*
 * Probes the runtime environment before a payment: whether optional payment SDK classes can be
 * loaded, whether certain apps are installed, whether the caller is on the main thread, and
 * whether the host app's manifest requests a fixed set of network permissions. A shared instance
 * is reached through getInstance. checkChannelAvailable combines the class probes with the shared
 * PaymentState. It switches off each channel whose SDK class is absent and reports whether the
 * requested channel is still available.
 */
package app.check;

import app.core.pay.config.channel.PayChannel;
import app.log.Logger;
import app.core.pay.state.model.PaymentState;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Looper;

import com.ipaynow.plugin.utils.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class EnvChecker {
    /**
     * Filled by the constructor; hasRequiredPermissions returns true only when every entry appears
     * in the manifest.
     */
    public ArrayList<String> requiredPermissions = new ArrayList<>();

    /**
     * Holds the shared instance, which is created when this nested class is first loaded, so the
     * first getInstance call builds it.
     */
    public static class InstanceHolder {
        public static final EnvChecker instance = new EnvChecker();

        public static EnvChecker getInstance() {
            return instance;
        }
    }

    /**
     * Detects an optional SDK by loading its class by name. Single-argument forName also
     * initializes the class, and only a missing class yields false.
     */
    public final boolean hasBaiduPay() {
        try {
            Class.forName("com.baidu.paysdk.api.BaiduPay");
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    /**
     * Same class probe, for the SDK that checkChannelAvailable ties to QQ_PAY.
     */
    public final boolean hasQqWapPay() {
        try {
            Class.forName("com.ipaynow.plugin.inner_plugin.qqwp.activity.QQWapPayActivity");
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    /**
     * Same class probe, for the SDK that checkChannelAvailable ties to UPMP.
     */
    public final boolean hasUnionPay() {
        try {
            Class.forName("com.unionpay.UPPayAssistEx");
            return true;
        } catch (ClassNotFoundException unused) {
            return false;
        }
    }

    public static EnvChecker getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * Looks the package up by name. NameNotFoundException means it is not installed, so the result
     * is false. The signatures flag is requested, but only the null check decides the result.
     */
    public boolean isWeChatInstalled(Context context) {
        try {
            return context.getPackageManager().getPackageInfo("com.tencent.mm", PackageManager.GET_SIGNATURES) != null;
        } catch (PackageManager.NameNotFoundException unused) {
            return false;
        }
    }

    public EnvChecker() {
        this.requiredPermissions.add("android.permission.INTERNET");
        this.requiredPermissions.add("android.permission.ACCESS_NETWORK_STATE");
        this.requiredPermissions.add("android.permission.ACCESS_WIFI_STATE");
    }

    /**
     * Scans every installed package, comparing names case-insensitively, and logs only on the
     * first match before returning.
     */
    public boolean isQqInstalled(Context context) {
        List<PackageInfo> installedPackages = context.getPackageManager().getInstalledPackages(0);
        for (int i = 0; i < installedPackages.size(); i++) {
            if (installedPackages.get(i).packageName.equalsIgnoreCase("com.tencent.mobileqq")) {
                Logger.debug("已安装QQ客户端");
                return true;
            }
        }
        return false;
    }

    /**
     * A thread that never prepared a Looper gets null from myLooper, which never equals the main
     * Looper, so such threads report false.
     */
    public boolean isMainThread() {
        return Looper.myLooper() == Looper.getMainLooper();
    }

    public boolean hasRequiredPermissions(Context context) {
        try {
            // requestedPermissions is null when the manifest requests none; the resulting
            // exception is caught below and gives false.
            String[] declared = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions;
            int found = 0;
            // Counts each required permission at most once, because its inner scan stops at the
            // first case-insensitive match.
            Iterator<String> it = this.requiredPermissions.iterator();
            while (it.hasNext()) {
                String permission = it.next();
                int length = declared.length;
                int index = 0;
                while (true) {
                    if (index >= length) {
                        break;
                    } else if (declared[index].equalsIgnoreCase(permission)) {
                        found++;
                        break;
                    } else {
                        index++;
                    }
                }
            }
            // Example: a manifest with INTERNET and ACCESS_NETWORK_STATE but without
            // ACCESS_WIFI_STATE gives 2, not 3, so the result is false.
            return found == this.requiredPermissions.size();
        } catch (Exception e) {
            Logger.error(e.getMessage());
            return false;
        }
    }

    /** Marks missing optional channels as unavailable; false only if the requested channel is missing. */
    public boolean checkChannelAvailable(String channel) {
        PaymentState state = PaymentState.getInstance();
        boolean isBlank = StringUtils.isBlank(channel);
        boolean available = true;
        // Each probe runs whatever channel was requested, so every absent SDK is flagged off in
        // the shared state. This method only clears flags and never sets one to true.
        if (!hasBaiduPay()) {
            state.setBaiduPayAvailable(false);
            // Example: if channel equals BAIDU_PAY's code and that class is missing, the result is
            // false, while any other channel still gets true.
            if (StringUtils.isEquals(PayChannel.BAIDU_PAY.getCode(), channel)) {
                available = false;
            }
        }
        if (!hasQqWapPay()) {
            state.setQqPayAvailable(false);
            if (StringUtils.isEquals(PayChannel.QQ_PAY.getCode(), channel)) {
                available = false;
            }
        }
        if (!hasUnionPay()) {
            state.setUnionPayAvailable(false);
            if (StringUtils.isEquals(PayChannel.UPMP.getCode(), channel)) {
                available = false;
            }
        }
        // A blank channel returns true whatever the probes found.
        return !isBlank ? available : isBlank;
    }
}
