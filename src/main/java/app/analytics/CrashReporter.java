/*
 * Turns an uncaught throwable into a text report (app label, SDK version, configuration ids,
 * device details and every chained stack trace) and sends it through Analytics.report. It then
 * hands the throwable to the handler that was the default when this reporter was constructed.
 * Because that handler is captured in the constructor, the reporter has to be created before it
 * replaces the default handler.
 */
package app.analytics;

import app.config.AppConfig;
import app.device.DeviceUtil;
import app.device.SdkHelper;

import android.content.Context;
import android.text.TextUtils;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.utils.NetWorkUtil;
import com.brivivia.framework.utils.SDCardUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * 崩溃日志获取器
 */
public class CrashReporter implements Thread.UncaughtExceptionHandler {

    /**
     * Captured once at construction. If it is null, the call in uncaughtException throws, the
     * catch prints it, and the steps after it are skipped.
     */
    public Thread.UncaughtExceptionHandler defaultHandler;

    public CrashReporter() {
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
    }

    // 未捕获的异常在此处处理
    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        // A null throwable is ignored. Any exception from reporting, from the chained handler or
        // from the cleanup is caught and printed.
        if (throwable != null) {
            try {
                // 生成崩溃日志并上报
                reportCrash(throwable);
                // 让系统默认的异常处理器重新处理
                defaultHandler.uncaughtException(thread, throwable);
                // 清除默认异常处理器
                Thread.setDefaultUncaughtExceptionHandler(null);
                SdkHelper.finishStaleActivities();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends only a non-empty report, then pauses one second before uncaughtException passes the
     * throwable on.
     */
    public final void reportCrash(Throwable throwable) {
        if (throwable != null) {
            String crashMessage = buildCrashReport(throwable);
            if (!TextUtils.isEmpty(crashMessage)) {
                LogUtil.d("crash", crashMessage);
                Analytics.report(2, "0", crashMessage);
                try {
                    Thread.sleep(1000);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * 生成崩溃信息的内容
     *
     * @param throwable 异常内容
     * @return 返回内容
     */
    public final String buildCrashReport(Throwable throwable) {
        // Returns "" for null input, or if building fails partway; reportCrash then sends nothing.
        String crashMessage = "";
        if (throwable != null) {
            try {
                StringBuffer sb = new StringBuffer();
                Context ctx = AppConfig.getContext();
                sb.append(buildDeviceInfo(ctx));

                String stacktrace;
                StringWriter writer = new StringWriter();
                PrintWriter printWriter = new PrintWriter(writer);
                throwable.printStackTrace(printWriter);
                // The top trace already contains its "Caused by" sections, and each cause is
                // printed again in full after it.
                Throwable cause = throwable.getCause();
                // 依次打印所有的cause
                while (cause != null) {
                    cause.printStackTrace(printWriter);
                    cause = cause.getCause();
                }
                // Closing flushes the PrintWriter into the StringWriter before toString reads it.
                printWriter.close();
                stacktrace = writer.toString();
                sb.append("--崩溃日志--\n");
                sb.append(stacktrace);
                crashMessage = sb.toString();
                // 获取进程ID
                crashMessage += "\n" + "PID=" + android.os.Process.myPid();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return crashMessage;
    }

    /**
     * 生成设备信息
     */
    public String buildDeviceInfo(Context context) {
        // Each section is a heading line, a value and a blank line; the device block uses one line
        // per item. The SDK version is a fixed string.
        String configStr = buildConfigInfo();
        StringBuilder sb = new StringBuilder();
        sb.append("--游戏名称--\n");
        String gameName = DeviceUtil.getAppLabel(context);
        sb.append(gameName).append("\n\n");
        sb.append("--SDK版本--\n");
        String sdkVersion = "2.2.3";
        sb.append(sdkVersion).append("\n\n");
        sb.append("--配置信息--\n");
        sb.append(configStr).append("\n\n");
        sb.append("--手机信息--\n");
        sb.append("机型：").append(DeviceUtil.getModel()).append("\n");
        sb.append("系统：").append(DeviceUtil.getOsVersion()).append("\n");
        sb.append("sdkInt：").append(DeviceUtil.getSdkVersion()).append("\n");
        sb.append("是否有SD卡：").append(SDCardUtil.hasSDCard()).append("\n");
        sb.append("网络类型：").append(NetWorkUtil.getNetworkType()).append("\n");
        sb.append("分辨率：").append(DeviceUtil.getScreenResolution()).append("\n");
        sb.append("可用内存：").append(DeviceUtil.getAvailableStorage()).append("\n");
        sb.append("总内存：").append(SDCardUtil.getTotalInternalMemorySize()).append("\n");
        sb.append("机器码：").append(DeviceUtil.getDeviceKey()).append("\n");
        return sb.toString();
    }

    /**
     * If an AppConfig getter throws, the text built so far is returned. For example, if getAppKey
     * fails, the result is the AppId line followed by the bare "AppKey=" label.
     */
    public static String buildConfigInfo() {
        StringBuilder sb = new StringBuilder();
        try {
            sb.append("AppId=").append(AppConfig.getAppId()).append("\n")
                    .append("AppKey=").append(AppConfig.getAppKey()).append("\n")
                    .append("ChannelId=").append(AppConfig.getChannelId());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return sb.toString();
    }
}
