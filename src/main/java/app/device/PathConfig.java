/*
 * Builds every storage path as a static final string when the class loads, from the external
 * storage root and from the app's own external-files, cache and files directories, so loading it
 * needs AppConfig's context already set. ensureDirectories moves a folder left under the old root
 * name to the new root, then creates the external folders. It does nothing unless external storage
 * is mounted.
 */
package app.device;

import android.os.Environment;

import app.config.AppConfig;
import com.brivivia.framework.utils.FileUtil;

// 文件存放路径配置
public class PathConfig {
    // 外部根目录
    public static final String externalRootDir = Environment.getExternalStorageDirectory().getAbsolutePath();
    // 应用根目录
    public static final String appRootDir = externalRootDir + "/Android/SuQuDir/";

    // 配置文件目录（可以配置保存 uuid 等）
    public static final String configDir = appRootDir + "config/";
    // 内部存储目录
    public static final String internalDir = appRootDir + "internal/";
    // ucache目录
    public static final String internalUcacheDir = internalDir + "ucache/";

    // 应用外部files目录
    public static final String externalFilesDir = AppConfig.getContext().getExternalFilesDir(null).getAbsolutePath();
    // 日志文件
    public static final String logFile = externalFilesDir + "/Log/log.txt";
    // apk目录
    public static final String apkDir = externalFilesDir + "/Apk/";
    // 图片缓存目录
    public static final String imageDir = externalFilesDir + "/.image/";

    // 应用内部cache目录
    public static final String cacheDir = AppConfig.getContext().getCacheDir().getAbsolutePath();
    // 应用内部files目录
    public static final String filesDir = AppConfig.getContext().getFilesDir().getAbsolutePath();
    // 应用ucache目录
    public static final String filesUcacheDir = filesDir + "/ucache/";
    // 应用缓存图片目录
    public static final String cacheImageDir = cacheDir + "/image/";

    public static void ensureDirectories() {
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //如果SDCard可用
            // 老目录名称兼容，迁移到新目录
            String oldAppRootDir = externalRootDir + "/Android/SuQuYDir/";
            if (FileUtil.isFolderExist(oldAppRootDir)) {
                // The rename runs before ensureFolder(appRootDir); creating the new root first
                // would leave an existing target in the rename's way.
                FileUtil.rename(oldAppRootDir, appRootDir);
            }
            ensureFolder(appRootDir);
            ensureFolder(configDir);
            ensureFolder(internalDir);
            ensureFolder(internalUcacheDir);
            ensureFolder(apkDir);
            ensureFolder(imageDir);
        }
    }

    public static void ensureFolder(String folderPath) {
        // The mount state is checked again because ensureFolder is public and can be called on its
        // own; a path that already exists is left as it is.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //如果SDCard可用
            if (!FileUtil.isFileExist(folderPath)) {
                FileUtil.createFolder(folderPath, false);
            }
        }
    }
}
