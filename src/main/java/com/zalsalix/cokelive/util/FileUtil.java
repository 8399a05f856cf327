/*
 * Provides file helpers on top of the app context from Utils: a cache path chosen by external
 * storage state, and creation of files and folders whose missing parents are made first.
 * createFile calls createDir on the parent when needed. createDir walks up by recursion until it
 * meets an existing parent, then makes each level on the way back down. copyFile creates the
 * target through createFile, then copies bytes with a channel transfer, printing any IOException
 * instead of throwing it.
 */
package com.zalsalix.cokelive.util;

import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;

public class FileUtil {

    public static String getCachePath(){
        // The external cache is used only while external storage reports MEDIA_MOUNTED; otherwise
        // the app's internal cache folder is returned.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            return Utils.getApp().getExternalCacheDir().getPath();
        } else {
            return Utils.getApp().getCacheDir().getPath();
        }
    }



    public static String createFile(File file) {
        try {
            // With the parent present, the file is made in place and its absolute path returned;
            // createNewFile leaves an existing file alone.
            if (file.getParentFile().exists()) {
                LogUtil.logText("----- 创建文件" + file.getAbsolutePath());
                file.createNewFile();
                return file.getAbsolutePath();
            }
            // The parent chain must exist first, since createNewFile throws an IOException when
            // the folder is missing.
            FileUtil.createDir(file.getParentFile().getAbsolutePath());
            file.createNewFile();
            LogUtil.logText("----- 创建文件" + file.getAbsolutePath());
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached after an exception and also after the parent folders had to be made, so callers
        // get an empty string in both cases.
        return "";
    }

    public static String createDir(String dirPath) {
        try {
            File file = new File(dirPath);
            if (file.getParentFile().exists()) {
                LogUtil.logText("----- 创建文件夹" + file.getAbsolutePath());
                file.mkdir();
                return file.getAbsolutePath();
            }
            // For /x/a/b with only /x present, createDir("/x/a/b") calls createDir("/x/a"), which
            // makes /x/a, and then /x/a/b is made.
            FileUtil.createDir(file.getParentFile().getAbsolutePath());
            LogUtil.logText("----- 创建文件夹" + file.getAbsolutePath());
            file.mkdir();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The input path comes back unchanged on this route, including after an exception.
        return dirPath;
    }

    public static void copyFile(File resourceFile, File targetFile) {
        FileInputStream inStream = null;
        FileOutputStream outStream = null;
        try {
            // The target and its parent folders are made before the output stream opens on it.
            FileUtil.createFile(targetFile);
            inStream = new FileInputStream(resourceFile);
            outStream = new FileOutputStream(targetFile);
            FileChannel inChannel = inStream.getChannel();
            FileChannel outChannel = outStream.getChannel();
            inChannel.transferTo(0, inChannel.size(), outChannel);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (outStream != null) {
                    outStream.close();
                }
                if (inStream != null) {
                    inStream.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
