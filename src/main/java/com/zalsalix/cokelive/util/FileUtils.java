/*
 * Writes a text string to a file in the app's external Documents area, under an optional
 * subfolder. writeTextFile resolves the folder through getExternalFile and creates it if absent.
 * It then either recreates the file or keeps it for appending, and writes with a FileWriter. A
 * missing context, an empty name or an unavailable external files folder end the call silently,
 * and IOExceptions are printed rather than thrown.
 */
package com.zalsalix.cokelive.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class FileUtils {

    /**
     * 把文本保存到本地
     *
     * @param dir      文件夹名字
     * @param name     文件名
     * @param msg      写入文字
     * @param isAppend 是否是从末尾写，true是，false从头覆盖写入
     */
    public static void writeTextFile(Context context, String dir, String name, String msg, boolean isAppend) {
        if (context == null) {
            return;
        }
        if (StringUtils.isEmpty(name)) {
            return;
        }
        // Null here means no context, an empty type, or getExternalFilesDir returned null, as when
        // external storage is unavailable.
        File dirFile = getExternalFile(context, Environment.DIRECTORY_DOCUMENTS, dir);
        if (dirFile == null) {
            return;
        }
        // mkdirs also makes missing parents; if it fails, createNewFile below throws an
        // IOException, which is caught.
        if (!(dirFile.exists() && dirFile.isDirectory())) {
            dirFile.mkdirs();
        }
        FileWriter fw = null;
        try {
            File file = new File(joinPath(dirFile.getPath(), name));
            // In overwrite mode the old file is deleted and a fresh empty one made; in append mode
            // an existing file is kept as it is.
            if (!isAppend) {
                if (file.exists()) {
                    file.delete();
                }
                file.createNewFile();
            } else if (!file.exists()) {
                file.createNewFile();
            }

            fw = new FileWriter(file, isAppend);
            fw.write(msg);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fw != null) {
                    fw.close();
                }
            } catch (IOException e2) {
                e2.printStackTrace();
            }
        }
    }

    private static String joinPath(String parent, String name) {
        return parent + File.separator + name;
    }

    /**
     * 生成一个私有文件夹目录
     *
     * @param type      Environment 定义的文件类型。
     * @param directory 文件夹名字
     * @return 文件目录
     */
    private static File getExternalFile(Context context, String type, String directory) {
        if (context == null) {
            return null;
        }
        if (StringUtils.isEmpty(type)) {
            return null;
        }
        File file = context.getExternalFilesDir(type);
        if (file == null) {
            return null;
        }
        // The subfolder is added only when the base folder already exists; otherwise the base
        // folder itself is returned and the directory argument is dropped.
        if (file.exists() && file.isDirectory()) {
            if (StringUtils.isEmpty(directory)) {
                return new File(file.getPath());
            } else {
                return new File(file.getPath() + File.separator + directory);
            }
        }
        return file;
    }
}
