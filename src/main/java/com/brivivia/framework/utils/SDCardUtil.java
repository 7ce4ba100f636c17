/*
 * Storage checks: whether external storage is mounted, and the size of the data partition.
 */
package com.brivivia.framework.utils;

import android.os.Environment;
import android.os.StatFs;

public class SDCardUtil {
    // 是否有SD卡
    public static boolean hasSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    // 总内存
    public static long getTotalInternalMemorySize() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Block count times block size, both long, so large partitions don't overflow int.
        return stat.getBlockCountLong() * stat.getBlockSizeLong();
    }
}
