/*
 * Static file helpers over java.io.File: existence checks, creating files and folders, whole-file
 * read and overwrite, recursive delete, listing by modification time and rename. Failures mostly
 * give false, null or nothing; createFile and rewriteData are the ones that throw IOException.
 */
package com.brivivia.framework.utils;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class FileUtil {
    public static boolean isExist(String path) {
        return path != null && new File(path).exists();
    }

    public static boolean isFileExist(String path) {
        // Also true for a folder, since it only checks existence.
        return isExist(path);
    }

    public static boolean isFolderExist(String path) {
        return path != null && new File(path).isDirectory();
    }

    public static boolean isSDCardAvailable() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Creates the file and its parent folders; type 1 is a plain file. */
    public static void createFile(String path, int type) throws IOException {
        File file = new File(path);
        File parent = file.getParentFile();
        // The exists check comes first because mkdirs returns false for a folder that is already
        // there.
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            throw new IOException("can't make dirs in " + parent);
        }
        // An existing file is left untouched, content included.
        if (!file.exists() && !file.createNewFile()) {
            throw new IOException("can't create " + path);
        }
    }

    /** Creates the folder and its parents; an existing one is kept (the callers pass false). */
    public static void createFolder(String path, boolean replace) {
        new File(path).mkdirs();
    }

    /** Overwrites the whole file. */
    public static void rewriteData(String path, byte[] data) throws IOException {
        // Append false truncates first, so nothing of the old content remains even when data is
        // shorter.
        try (FileOutputStream out = new FileOutputStream(path, false)) {
            out.write(data);
        }
    }

    /** The file's bytes, or null when it cannot be read. */
    public static byte[] getFileData(String path) {
        File file = new File(path);
        if (!file.isFile()) {
            return null;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The loop fills the buffer because one read may return fewer bytes than asked; an
            // empty file gives an empty array, not null, and if the file shrinks meanwhile the
            // tail stays zero.
            byte[] data = new byte[(int) file.length()];
            int read = 0;
            while (read < data.length) {
                int n = in.read(data, read, data.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return data;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes a file, or a folder with all it holds. */
    public static void deleteFile(String path) {
        File file = new File(path);
        // listFiles is null for a plain file or a missing path, so a file skips the loop and is
        // deleted directly.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteFile(child.getAbsolutePath());
            }
        }
        // Children go first because File.delete cannot remove a non-empty folder; a failed delete
        // is ignored.
        file.delete();
    }

    /** The folder's files, most recently modified first. */
    public static List<File> getFileSort(String dir) {
        File[] files = new File(dir).listFiles(File::isFile);
        List<File> list = files == null ? new ArrayList<File>() : new ArrayList<>(Arrays.asList(files));
        // Comparing b to a sorts newest first; a missing or unreadable folder gives an empty list.
        Collections.sort(list, (a, b) -> Long.compare(b.lastModified(), a.lastModified()));
        return list;
    }

    public static void rename(String from, String to) {
        new File(from).renameTo(new File(to));
    }
}
