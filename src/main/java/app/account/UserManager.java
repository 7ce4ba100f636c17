/*
 * Persists UserInfo records as encoded files, one per nickname, and finds one again later.
 * saveAccount encodes the user's text form with XorCodec and writes it to the files-dir cache,
 * then remembers the file name in UserSettings. When external storage is available, it also writes
 * a second copy and records the name in KeyValueCache under the package name. loadAccount walks
 * back along those same records: the UserSettings name, then the package-name entry, then the
 * first file found by loadAllAccounts. Every loader prefers the external copy and falls back to
 * the files-dir copy; removeAccount deletes both.
 */
package app.account;

import app.device.KeyValueCache;
import app.device.PathConfig;
import app.device.UserSettings;
import app.device.XorCodec;

import android.text.TextUtils;

import app.config.AppConfig;
import com.brivivia.framework.debug.LogUtil;
import com.brivivia.framework.utils.FileUtil;
import com.brivivia.sdk.common.user.UserInfo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 App账户管理器
 */
public final class UserManager {

    /**
     * An empty or null account gives "", which loadAccountFromFile treats as nothing to load;
     * otherwise, e.g., "guest" becomes "guest.uc".
     */
    public static String getAccountFileName(String userAccount) {
        String fileName = "";
        if (!TextUtils.isEmpty(userAccount)) {
            fileName = userAccount + ".uc";
        }
        return fileName;
    }

    /**
     * Files are keyed by nickname, so two users sharing a nickname write to one file.
     */
    public static String getAccountFileName(UserInfo user) {
        String fileName = "";
        if (user != null) {
            fileName = getAccountFileName(user.getNickname());
        }
        return fileName;
    }

    /**
     * 保存登录账号到本地，SD卡可用时同时保存到SD卡
     *
     * @param user 需要保存的账户
     * @return 保存成功返回 true
     */
    public static boolean saveAccount(UserInfo user) {
        boolean saved = false;
        if (user != null) {
            try {
                String fileName = getAccountFileName(user);
                String sdFilePath = PathConfig.internalUcacheDir + fileName;
                String localFilePath = PathConfig.filesUcacheDir + fileName;
                String userData = user.toString();
                // Nothing is written and false is returned when the text form is empty.
                if (!TextUtils.isEmpty(userData)) {
                    byte[] fileBytes = XorCodec.encodeXorHex(userData).getBytes();
                    // createFile is called only when the path is missing; rewriteData then
                    // replaces the whole content.
                    if (!FileUtil.isExist(localFilePath)) {
                        FileUtil.createFile(localFilePath, 1);
                    }
                    FileUtil.rewriteData(localFilePath, fileBytes);
                    // Recorded right after the local write, so loadFromPreferences can find this
                    // file first even when no external copy is made.
                    UserSettings.getInstance().setLastAccountFileName(fileName);
                    if (FileUtil.isSDCardAvailable()) {//sd卡可用，保存文件到sd卡
                        if (!FileUtil.isExist(sdFilePath)) {
                            FileUtil.createFile(sdFilePath, 1);
                        }
                        FileUtil.rewriteData(sdFilePath, fileBytes);
                        KeyValueCache cache = KeyValueCache.getInstance();
                        // Maps the package name to this file name for loadByPackageName; set only
                        // when the external copy was written.
                        cache.putString(AppConfig.getContext().getPackageName(), fileName);
                    }
                    saved = true;
                }
            } catch (Exception e) {
                // Any failure is logged and false is returned, though files written before the
                // failure stay on disk.
                e.printStackTrace();
            }
        }
        return saved;
    }

    /**
     * 删除一个账号在本地及SD卡上保存的文件
     *
     * @param user 需要删除的账号
     * @return 删除成功返回 true
     */
    public static boolean removeAccount(UserInfo user) {
        boolean removed = false;
        if (user != null) {
            try {
                // 删除保存在sd卡上数据
                String fileName = getAccountFileName(user);
                String fileFullPath = PathConfig.internalUcacheDir + fileName;
                String localFilePath = PathConfig.filesUcacheDir + fileName;
                // The external copy is touched only when the card is available; otherwise it is
                // left in place.
                if (FileUtil.isSDCardAvailable()) {
                    if (FileUtil.isExist(fileFullPath)) {
                        FileUtil.deleteFile(fileFullPath);
                    }
                }
                // 删除保存在本地上的数据
                if (FileUtil.isExist(localFilePath)) {
                    FileUtil.deleteFile(localFilePath);
                }
                // True means no exception occurred, not that a file existed; removing an account
                // that was never saved still returns true.
                removed = true;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return removed;
    }

    /**
     * 从本地加载所有账户
     *
     * @return 读取成功返回非空值
     */
    public static ArrayList<UserInfo> loadAllAccounts() {
        ArrayList<UserInfo> list = null;
        try {
            String dir = "";
            List<File> files = null;
            // The external directory wins whenever it holds at least one file; the files-dir copy
            // is read only when the external one gives nothing.
            if (FileUtil.isSDCardAvailable()) {//sdk可用
                dir = PathConfig.internalUcacheDir;
                //判断目录是否存在
                if (FileUtil.isExist(dir)) {
                    files = FileUtil.getFileSort(dir);
                }
            }

            if (files == null || files.size() == 0) {
                dir = PathConfig.filesUcacheDir;
                //判断目录是否存在
                if (FileUtil.isExist(dir)) {
                    files = FileUtil.getFileSort(dir);
                }
            }
            // Null is returned when neither directory has files; an empty list means files exist
            // but none decoded and parsed.
            if (files != null && files.size() != 0) {
                list = new ArrayList<UserInfo>();
                for (int i = 0; i < files.size(); i++) {
                    byte[] fileBytes = FileUtil.getFileData(files.get(i).getAbsolutePath());
                    if (fileBytes != null && fileBytes.length > 0) {
                        // Files that are empty, decode to an empty string or fail to parse are
                        // skipped rather than ending the scan.
                        String value = XorCodec.decodeXorHex(new String(fileBytes));
                        if (!TextUtils.isEmpty(value)) {
                            UserInfo user = UserInfo.parse(value);
                            if (user != null) {
                                LogUtil.d("btgo", "--sd卡中缓存的账号：" + user.getNickname());
                                list.add(user);
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception discards the accounts already read and returns null.
            list = null;
        }
        return list;
    }

    /**
     * 从本地加载最佳账户
     *
     * @return 读取成功返回非空
     */
    public static UserInfo loadBestAccount() {
        ArrayList<UserInfo> list = loadAllAccounts();
        UserInfo user = null;
        if (list != null && list.size() > 0) {
            // The "best" account is simply the first in the order FileUtil.getFileSort returned,
            // so the choice depends on that sort.
            user = list.get(0);
        }
        return user;
    }

    /**
     * 加载某个账号
     *
     * @return 读取成功返回非空
     */
    public static UserInfo loadAccountByKey(String userKey) {
        // Adds the ".uc" suffix, so callers pass the bare nickname; an empty key yields null.
        String filePath = getAccountFileName(userKey);
        return loadAccountFromFile(filePath);
    }

    /**
     * 加载用户登录账号
     *
     * @return 读取成功返回非空值
     */
    public static UserInfo loadAccount() {
        UserInfo user = null;
        try {
            // 从SP中直接读取文件名
            user = loadFromPreferences();
            if (user != null) {
                LogUtil.d("btgo", "SP中找到账号：" + user.getNickname());
                return user;
            } else {
                // 通过应用包名从sd卡中寻找
                user = loadByPackageName();
                if (user != null) {
                    LogUtil.d("btgo", "sd卡中根据包名找到账号：" + user.getNickname());
                    return user;
                } else {
                    //从sd或本地中筛选一个最合适的账号
                    user = loadBestAccount();
                    if (user != null) {
                        LogUtil.d("btgo", "sd卡中挑选到最优的账号：" + user.getNickname());
                        return user;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Null only when all three lookups fail or one of them throws.
        return null;
    }

    /**
     * 获取合法账号
     *
     * @return 账户名非空的账号列表
     */
    public static List<UserInfo> loadValidAccounts() {
        List<UserInfo> allList = loadAllAccounts();
        // Never null: a missing or unreadable directory gives an empty list.
        List<UserInfo> list = new ArrayList<UserInfo>();
        if (allList != null && allList.size() > 0) {
            for (UserInfo userInfo : allList) {
                // Keeps only users whose account name is non-empty.
                if (!TextUtils.isEmpty(userInfo.getAccountName())) {
                    list.add(userInfo);
                }
            }
        }
        return list;
    }

    /**
     * 从文件中加载用户登录账号
     *
     * @param fileName 账号文件名
     * @return 读取成功返回非空
     */
    public static UserInfo loadAccountFromFile(String fileName) {
        UserInfo user = null;
        if (!TextUtils.isEmpty(fileName)) {
            String sdFilePath = null;
            byte[] fileBytes = null;
            String dir = "";
            if (FileUtil.isSDCardAvailable()) {// sd卡可用
                dir = PathConfig.internalUcacheDir;
                // 判断目录是否存在
                if (FileUtil.isExist(dir)) {
                    sdFilePath = dir + fileName;
                    fileBytes = FileUtil.getFileData(sdFilePath);
                }
            }
            // Only a null read triggers the fallback, so an empty external file stops the search
            // and the method returns null.
            if (fileBytes == null) {
                dir = PathConfig.filesUcacheDir;
                // 判断目录是否存在
                if (FileUtil.isExist(dir)) {
                    sdFilePath = dir + fileName;
                    fileBytes = FileUtil.getFileData(sdFilePath);
                }
            }
            if (fileBytes != null && fileBytes.length > 0) {
                // Decoded with the XorCodec counterpart of the encoding saveAccount applies.
                String value = XorCodec.decodeXorHex(new String(fileBytes));
                if (!TextUtils.isEmpty(value)) {
                    user = UserInfo.parse(value);
                }
            }
        }
        return user;
    }

    /**
     * 从SharedPreferences寻找账号，以便于快速查找
     *
     * @return 读取成功返回非空
     */
    public static UserInfo loadFromPreferences() {
        UserInfo user = null;
        try {
            // 根据SP保存的Key名字读取文件
            String fileName = UserSettings.getInstance().getLastAccountFileName();
            user = loadAccountFromFile(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * 根据包名寻找账号，以便于快速查找
     *
     * @return 读取成功返回非空
     */
    public static UserInfo loadByPackageName() {
        UserInfo user = null;
        try {
            String pkgName = AppConfig.getContext().getPackageName();
            KeyValueCache cache = KeyValueCache.getInstance();
            // This entry is written by saveAccount only when an external copy was made.
            String fileName = cache.getString(pkgName);
            // 根据包名保存的文件名读取文件
            user = loadAccountFromFile(fileName);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return user;
    }

    /** The logged-in user, or null. */
    public static UserInfo getUserInfo() {
        return FeatureFlags.getCurrentUser();
    }

    /** In the box app the box user's id is the channel; "" with no user. */
    public static String getBoxUserId() {
        return FeatureFlags.getUserId();
    }

    public static boolean hasUserChannel() {
        // True only for a logged-in user with a non-empty channel.
        return !TextUtils.isEmpty(getSavedChannelId());
    }

    /** The channel saved with the logged-in user, "" with none. */
    public static String getSavedChannelId() {
        // Maps a null channel to "" so callers such as hasUserChannel need only test for
        // emptiness.
        return FeatureFlags.getUserChannelId() == null ? "" : FeatureFlags.getUserChannelId();
    }
}
