/*
 * Gathers device and app facts for the rest of the app: emulator heuristics, hardware and OS
 * strings, screen size, a persistent device key, package details, channel and brand values, and
 * conversions between fen and yuan. Most methods read the global context from AppConfig, so it
 * must be set before they run. The channel ID is resolved through a chain of sources and kept in
 * the static channelId field. The device key joins the telephony device ID with a UUID that
 * getOrCreateUuid mirrors between SharedPreferences and KeyValueCache's disk store. Most failures
 * are caught and turned into defaults such as 0, "" or false.
 */
package app.device;

import android.Manifest;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Insets;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;
import android.preference.PreferenceManager;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.core.app.ActivityCompat;

import app.analytics.ChannelManager;
import app.config.AppConfig;
import app.config.ConfigManager;
import app.device.prefs.ChannelPrefs;
import channel.ChannelStore;

import com.brivivia.framework.debug.LogUtil;
import com.brivivia.sdk.common.entity.ChlConfInfo;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DeviceUtil {
    /**
     * Cached result of getChannelId, where 0 means not resolved yet; it is public, so code that
     * assigns it directly bypasses the lookup chain.
     */
    public static long channelId;

    /**
     * 扩展的模拟器判断方案
     */
    public static boolean isEmulator(Context context) {
        //1.蓝牙
        return hasNoBluetooth()
                //2.光传感器
                || isNoLightSensor(context)
                //3.generic类型
                || isGenericBuild()
                //4.cpu是否是Intel或amd的
                || isIntelOrAmdCpu();
    }

    /**
     * Tries the sources in order (ChannelStore cache, channel prefs, a META-INF entry in the APK,
     * then the raw btgo_channel resource) and stops at the first nonzero value, caching it in
     * channelId. A positive cached value returns at once, and a negative one skips every lookup
     * and is returned unchanged. Because the raw step defaults to 10000, the result is 0 only when
     * that resource holds a single line that parses as 0.
     */
    public static long getChannelId() {
        if (channelId > 0) {
            return channelId;
        }
        if (channelId == 0) {
            channelId = getChannelIdFromCache();
        }
        if (channelId == 0) {
            channelId = getChannelIdFromPrefs();
        }
        if (channelId == 0) {
            channelId = getChannelIdFromApk();
        }
        if (channelId == 0) {
            channelId = getChannelIdFromRaw();
        }
        return channelId;
    }

    /**
     * True only when the channel config exists and has a non-empty display name; replaceBrandName
     * uses this as its gate.
     */
    public static boolean hasChannelName() {
        ChlConfInfo chlConfInfo = ConfigManager.getInstance().getChlConfInfo();
        return chlConfInfo != null && !TextUtils.isEmpty(chlConfInfo.getDisplayName());
    }

    public static long getAvailableStorage() {
        String storageDirectory = Environment.getDataDirectory().getPath();
        StatFs stat = new StatFs(storageDirectory);

        long availableBlocks = stat.getAvailableBlocks();
        long blockSize = stat.getBlockSize();
        // Free bytes on the data partition, multiplied as long: 1,000,000 blocks × 4096 bytes =
        // 4,096,000,000, which would overflow an int.
        return availableBlocks * blockSize;
    }

    /**
     * main purpose: judge whether the device is a emulator
     * main method: check the existence of the sensor
     */
    public static Boolean isNoLightSensor(Context context) {
        // Starts false, so a null sensor service (its NullPointerException is caught below) or any
        // other error reports the light sensor as present.
        Boolean isEmulator = false;
        try {
            SensorManager sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
            Sensor lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
            if (lightSensor == null) {
                isEmulator = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isEmulator;
    }

    public static String getBrandType() {
        String brandType = AppConfig.getContext().getString(ResourceIds.string.default_brand_type);
        String sourceDir = AppConfig.getContext().getApplicationInfo().sourceDir;

        //从apk包里面获取
        ZipFile zipfile = null;

        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                // The first entry whose name contains the prefix wins, and its name minus the
                // prefix becomes the brand type, e.g. META-INF/brand_type_x1 gives x1. If the APK
                // can't be opened or no entry matches, the resource default read above stays.
                if (entryName.contains("META-INF/brand_type_")) {
                    brandType = entryName.replace("META-INF/brand_type_", "");
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return brandType;
    }

    /**
     * Parses the channel text saved by ChannelPrefs; empty or non-numeric text gives 0, which lets
     * getChannelId move on to the next source.
     */
    public static long getChannelIdFromPrefs() {
        long channelId = 0;
        String channelIdStr = ChannelPrefs.getChannel(AppConfig.getContext());
        if (!TextUtils.isEmpty(channelIdStr)) {
            try {
                channelId = Long.parseLong(channelIdStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return channelId;
    }

    public static long getChannelIdFromApk() {
        long channelId = 0;
        String sourceDir = AppConfig.getContext().getApplicationInfo().sourceDir;

        //从apk包里面获取
        ZipFile zipfile = null;

        try {
            zipfile = new ZipFile(sourceDir);
            Enumeration<?> entries = zipfile.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = (ZipEntry) entries.nextElement();
                String entryName = entry.getName();
                if (entryName.contains("META-INF/btgo_channel_")) {
                    String strChannel = entryName.replace("META-INF/btgo_channel_", "");
                    // For example, META-INF/btgo_channel_123 gives 123. A non-numeric suffix
                    // throws here, the catch below ends the scan, and 0 is returned.
                    channelId = Long.parseLong(strChannel);
                    break;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (zipfile != null) {
                try {
                    zipfile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return channelId;
    }

    public static long getChannelIdFromRaw() {
        // Returned when the resource is missing or unreadable, does not hold exactly one non-empty
        // line, or that line is not a number.
        long result = 10000;
        InputStream inputStream = null;
        BufferedReader bufferedSource = null;
        try {
            // getResourceId returns 0 when no raw resource named btgo_channel exists;
            // openRawResource then throws, and the default is kept.
            inputStream = AppConfig.getContext().getResources().openRawResource(getResourceId("btgo_channel", "raw", AppConfig.getContext()));
            bufferedSource = new BufferedReader(new InputStreamReader(inputStream));
            String buffer = null;

            List<String> list = new ArrayList<String>();
            while ((buffer = bufferedSource.readLine()) != null) {
                // Blank lines are dropped, so a trailing empty line doesn't count as a second
                // entry.
                if (!TextUtils.isEmpty(buffer)) {
                    list.add(buffer);
                }
            }

            // Exactly one non-empty line is required; zero or several lines fall through to 10000.
            if (list.size() == 1) {
                return Long.parseLong(list.get(0));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (bufferedSource != null) {
                    bufferedSource.close();
                }
            } catch (Exception e) {
            }
        }
        return result;
    }

    /**
     * Reads the channel through getChannelIdString, the first source in getChannelId's chain;
     * empty or non-numeric text gives 0.
     */
    public static long getChannelIdFromCache() {
        long channelId = 0;
        String channelIdStr = getChannelIdString();
        if (!TextUtils.isEmpty(channelIdStr)) {
            try {
                channelId = Long.parseLong(channelIdStr);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return channelId;
    }

    public static int getSdkVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static String getAbis() {
        String abis;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            abis = "";
            String[] testAbis = Build.SUPPORTED_ABIS;
            if (testAbis != null && testAbis.length > 0) {
                // 将abis变为x86,armeabi的形式
                for (String abi : testAbis) {
                    if (!TextUtils.isEmpty(abi)) {
                        // Joins the non-empty entries with a comma after each, and the step below
                        // drops the last comma, so [arm64-v8a, armeabi-v7a] becomes
                        // "arm64-v8a,armeabi-v7a" and an empty array gives "".
                        abis = abis + abi + ",";
                    }
                }
            }
            if (abis.length() > 0) {
                abis = abis.substring(0, abis.length() - 1);
            }
        } else {
            // Before Lollipop only the single CPU_ABI value is available.
            abis = Build.CPU_ABI;
        }
        return abis;
    }

    public static String getDeviceId() {
        String deviceId = "";
        Context context = AppConfig.getContext();
        try {
            TelephonyManager phoneMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);

            // Without the READ_PHONE_STATE grant the method returns "" instead of querying the
            // telephony service.
            if (ActivityCompat.checkSelfPermission(AppConfig.getContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                return "";
            }
            deviceId = phoneMgr.getDeviceId();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A null ID, the literal text "null" or any exception above all end as "", so callers
        // never receive null.
        if (deviceId == null || "null".equalsIgnoreCase(deviceId)) {
            deviceId = "";
        }

        return deviceId;
    }

    /**
     * 获取针对设备的唯一标识
     * 规则： IMEI + "-" + UUID;
     */
    public synchronized static String getDeviceKey() {
        // Synchronized on the class, so concurrent getDeviceKey calls can't each generate a
        // different UUID. Without the phone-state grant the ID part is empty and the key starts
        // with "-", followed by 32 hex characters.
        return getDeviceId() + "-" + getOrCreateUuid();
    }

    public static String getModel() {
        String model = Build.MODEL;
        if (!TextUtils.isEmpty(model)) {
            // Keeps letters, digits, underscore, space and dot, then turns spaces into
            // underscores, e.g. "AB-12 X+" becomes "AB12_X".
            model = model.replaceAll("[^A-Za-z_0-9 .]", "");
            model = model.replaceAll(" ", "_");
            return model;
        } else {
            return "";
        }
    }

    public static String getScreenResolution() {
        int[] array = getScreenSize(false);
        // Width and height in pixels joined with "*", e.g. "1080*2274"; on API 30 and later system
        // bars are excluded.
        return array[0] + "*" + array[1];
    }

    public static String getOsVersion() {
        String version = Build.VERSION.RELEASE;
        if (!TextUtils.isEmpty(version)) {
            // Same sanitizing as getModel, so "8.1.0" keeps its dots and any space becomes an
            // underscore.
            version = version.replaceAll("[^A-Za-z_0-9 .]", "");
            version = version.replaceAll(" ", "_");
            return version;
        } else {
            return "";
        }
    }

    public static String getChannelIdString() {
        // Returns "" while AppConfig has no context instead of passing null to ChannelStore.
        return AppConfig.getContext() != null ? ChannelStore.readChannel(AppConfig.getContext()) : "";
    }

    public static String getToutiaoOaid() {
        return ChannelManager.getToutiaoOaid();
    }

    public static String getOrCreateUuid() {
        String uuid;
        // Looks in SharedPreferences first, then in KeyValueCache's disk store under the external
        // config directory, and only then generates a new value. A copy found in one store is
        // written to the other, so a UUID that survives in either place is restored to both.
        SharedPreferences config = PreferenceManager.getDefaultSharedPreferences(AppConfig.getContext());
        uuid = config.getString("sp_uuid", "");

        if (!TextUtils.isEmpty(uuid)) {
            KeyValueCache.getInstance().setUuid(uuid);
        } else {
            uuid = KeyValueCache.getInstance().getUuid();
            if (!TextUtils.isEmpty(uuid)) {
                config.edit().putString("sp_uuid", uuid).commit();
            } else {
                uuid = UUID.randomUUID().toString().replace("-", "");
                // A new ID is a random UUID with its dashes removed, 32 hex characters; commit
                // writes synchronously, so it is saved before the method returns.
                config.edit().putString("sp_uuid", uuid).commit();
                KeyValueCache.getInstance().setUuid(uuid);
            }
        }
        return uuid;
    }

    /**
     * @return 获取软件的版本code
     */
    public static int getVersionCode() {
        // 1000 is returned when this app's PackageInfo can't be read.
        int vCode = 1000;
        PackageInfo mPackage = getPackageInfo(AppConfig.getContext());
        if (mPackage != null) {
            vCode = mPackage.versionCode;
        }
        return vCode;
    }

    /**
     * @return 获取软件的版本名称
     */
    public static String getVersionName() {
        // Empty when PackageInfo can't be read; otherwise the manifest versionName, which can
        // itself be null.
        String versionName = "";
        PackageInfo mPackage = getPackageInfo(AppConfig.getContext());
        if (mPackage != null) {
            versionName = mPackage.versionName;
        }
        return versionName;
    }

    /**
     * 是否是generic类型
     */
    public static boolean isGenericBuild() {
        boolean result = false;
        try {
            String fingerprint = Build.FINGERPRINT;
            // Any one match in fingerprint, model, manufacturer, brand plus device, or product
            // returns true at once; result is only the fallback for no match or for an exception
            // such as a null Build field.
            if (fingerprint.startsWith("generic")
                    || fingerprint.toLowerCase().contains("vbox")
                    || fingerprint.toLowerCase().contains("test-keys")) {
                return true;
            }
            String model = Build.MODEL;
            if (model.contains("google_sdk")
                    || model.contains("Emulator")
                    || model.contains("Android SDK built for x86")) {
                return true;
            }
            String manufacturer = Build.MANUFACTURER;
            if (manufacturer.contains("Genymotion")) {
                return true;
            }
            String brand =  Build.BRAND;
            String device = Build.DEVICE;
            if ((brand.startsWith("generic")
                    && device.startsWith("generic"))
                    || "google_sdk".equals(Build.PRODUCT)) {
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * 是否没有蓝牙
     */
    public static boolean hasNoBluetooth() {
        try {
            BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

            // True when there is no adapter or it reports an empty name; any exception from the
            // adapter yields false, so an error alone never marks the device as an emulator.
            return (null == bluetoothAdapter || TextUtils.isEmpty(bluetoothAdapter.getName()
            ));

        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * 读取CPU信息.
     */
    public static String readCpuInfo() {
        String result = "";
        Process process = null;
        try {
            // Runs cat on /proc/cpuinfo in a child process; lines are joined with no separator and
            // lowercased so isIntelOrAmdCpu can match case-insensitively. Any failure gives "",
            // and the process is destroyed in finally.
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);
            process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(
                    new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
            while ((readLine = responseReader.readLine()) != null) {
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();
        } catch (Exception e) {
        } finally {
            if (process != null) process.destroy();
        }
        return result;
    }

    public static boolean isIntelOrAmdCpu() {
        String cpuInfo = readCpuInfo();
        // Substring test on the lowercased cpuinfo text; an empty string from readCpuInfo matches
        // neither word.
        return cpuInfo != null &&
                (cpuInfo.contains("intel") || cpuInfo.contains("amd"));
    }

    public static PackageInfo getPackageInfo(Context context) {
        PackageInfo pi = null;
        PackageManager pm = context.getPackageManager();
        try {
            // A NameNotFoundException leaves null, which getVersionCode and getVersionName turn
            // into their defaults.
            pi = pm.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
        }
        return pi;
    }

    public static String getBrand() {
        return Build.BRAND;
    }

    // 读取系列资源文件
    public static int getResourceId(String name, String defType, Context context) {
        // getIdentifier returns 0 when no resource of that name and type exists in this app's
        // package.
        return context.getResources().getIdentifier(name, defType, context.getPackageName());
    }

    public static String replaceBrandName(String content) {
        String result = "";
        if (TextUtils.isEmpty(content)) {
            return result;
        }
        result = content;
        try {
            // Only runs when the channel config has a display name. The brand_name resource text
            // becomes the config brand name, then the longer literal is replaced before the
            // shorter one it starts with; in the other order the shorter replacement would leave
            // the longer literal's suffix behind. If anything throws, the content is returned
            // unchanged.
            if (DeviceUtil.hasChannelName()) {
                Context context = AppConfig.getContext();
                ChlConfInfo mBaseInfo = ConfigManager.getInstance().getChlConfInfo();
                result = content.replace(context.getString(ResourceIds.string.brand_name),
                        mBaseInfo.getBrandName())
                        .replace("Acme\u5e73\u53f0",
                        mBaseInfo.getDisplayName())
                        .replace("Acme",
                        mBaseInfo.getDisplayName());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public static int dpToPx(float dpValue) {
        float scale = AppConfig.getContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds positive values to the nearest pixel: 10dp at
        // density 2.75 gives 27.5 + 0.5 = 28.0, so 28 px.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int[] getScreenSize(boolean isHeightFirst) {
        int width;
        int height;

        // On API 30 and later, system bar insets are subtracted, so the size excludes status and
        // navigation bars. isHeightFirst swaps the two values.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final WindowManager wm = (WindowManager) AppConfig.getContext().getSystemService(Context.WINDOW_SERVICE);
            final WindowMetrics metrics = wm.getCurrentWindowMetrics();
            final WindowInsets windowInsets = metrics.getWindowInsets();
            // getInsetsIgnoringVisibility subtracts the bar sizes even while the bars are hidden,
            // so a fullscreen window gets the same result.
            Insets insets = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.systemBars());
            if (isHeightFirst) {
                width = metrics.getBounds().height() - insets.top - insets.bottom;
                height = metrics.getBounds().width() - insets.left - insets.right;
            } else {
                width = metrics.getBounds().width() - insets.left - insets.right;
                height = metrics.getBounds().height() - insets.top - insets.bottom;
            }
        } else {
            final WindowManager wm = (WindowManager) AppConfig.getContext().getSystemService(Context.WINDOW_SERVICE);
            DisplayMetrics outMetrics = new DisplayMetrics();
            wm.getDefaultDisplay().getMetrics(outMetrics);
            // Before API 30 the default display's metrics are used with no inset subtraction;
            // isHeightFirst only swaps the two values.
            width = isHeightFirst ? outMetrics.heightPixels : outMetrics.widthPixels;
            height = isHeightFirst ? outMetrics.widthPixels : outMetrics.heightPixels;
        }
        return new int[]{width, height};
    }

    public static String getAppLabel(Context con) {
        PackageManager packageManager = null;
        ApplicationInfo applicationInfo = null;
        try {
            packageManager = con.getApplicationContext().getPackageManager();
            applicationInfo = packageManager.getApplicationInfo(con.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            applicationInfo = null;
        }
        return (String) packageManager.getApplicationLabel(applicationInfo);
    }

    /**
     * 判断包名的版本号是否一致
     *
     * @param packageName :包名
     * @param versionCode :要用于对比的版本号
     */
    public static boolean isPackageVersionMatch(String packageName, int versionCode) {
        boolean result = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Context con = AppConfig.getContext();
                PackageInfo packageInfo = con.getPackageManager().getPackageInfo(packageName, 0);

                // False for an empty name, a package that isn't installed or a different code; an
                // installed versionCode of 205 matches only 205.
                if (packageInfo != null && versionCode == packageInfo.versionCode) {
                    result = true;
                }
            } catch (PackageManager.NameNotFoundException e) {

            }
        }

        return result;
    }

    public static boolean isPackageInstalled(String packageName) {
        boolean result = false;
        if (!TextUtils.isEmpty(packageName)) {
            try {
                Context con = AppConfig.getContext();
                PackageInfo packageInfo = con.getPackageManager().getPackageInfo(packageName, 0);
                // Every exception is caught, not only NameNotFoundException, so any lookup failure
                // reports the package as absent.
                result = packageInfo != null;
            } catch (Exception e) {
            }
        }
        return result;
    }

    // 只适用于读取资源文件 string 中的值
    public static String getBrandString(int id) {
        // The ID must name a string resource; its text then goes through replaceBrandName.
        return DeviceUtil.replaceBrandName(AppConfig.getContext().getString(id));
    }

    /**
     * 格式化元为显示格式
     */
    public static String formatYuan(int fen) {
        boolean isInt = false;
        // Divides as float and drops a fraction made only of zeros: 1200 fen gives 12.0 and then
        // "12", 1250 gives "12.5", and 5 gives "0.05".
        float yuanValue = fen * 1.0f / 100;
        String yuan = String.valueOf(yuanValue);
        // split takes a regex, so the dot must be escaped.
        String[] split = yuan.split("\\.");
        if (split != null && split.length > 1) {
            String front = split[0];
            String after = split[1];

            for (int i = 0; i < after.length(); i++) {
                if (after.charAt(i) != '0') {
                    isInt = false;
                    break;
                } else {
                    isInt = true;
                }
            }
            return isInt ? front : yuan;
        }

        return yuan;
    }

    public static int yuanToFen(String yuan) {
        // Stays 0 for empty or non-numeric input, and for a leading dot such as ".5", whose empty
        // integer part fails to parse.
        int fen = 0;
        if (!TextUtils.isEmpty(yuan)) {
            LogUtil.d("changYuanToFen", "yuan = " + yuan);
            try {
                if (yuan.contains(".")) {
                    int index = yuan.indexOf(".");
                    int afterNum = yuan.length() - index;
                    int afterValue = 0;
                    // afterNum counts the dot too. "1.239" has 4 and keeps two digits, giving 123
                    // with the third digit dropped; "1.5" has 2, giving 5 × 10 = 150; a trailing
                    // dot as in "3." adds nothing, giving 300.
                    if (afterNum > 2) {
                        afterValue = Integer.valueOf(yuan.substring(index + 1, index + 3));
                    } else if (afterNum > 1) {
                        afterValue = Integer.valueOf(yuan.substring(index + 1, index + 2)) * 10;
                    }

                    int frontValue = Integer.valueOf(yuan.substring(0, index));
                    // The sign comes from the text, not from frontValue, because the integer part
                    // of "-0.5" parses as 0; that input gives 0 - 50 = -50, and "-1.25" gives -100
                    // - 25 = -125.
                    fen = 100 * frontValue + (yuan.startsWith("-") ? -afterValue : afterValue);

                } else {
                    fen = 100 * Integer.valueOf(yuan);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            LogUtil.d("changYuanToFen", "fen = " + fen);
        }
        return fen;
    }

}
