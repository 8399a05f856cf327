/*
 * Hashes UTF-8 text with MD5 into a 32-character hex string: md5 gives lower case, and encrypt
 * upper-cases that same result.
 */
package com.zalsalix.cokelive.util.mecrypt_utils.md5;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要
 */
public class Md5Encrypt {

    private Md5Encrypt() {
    }

    /**
     * MD5，大写十六进制（下载缓存的文件名与请求签名用它）
     */
    public static String encrypt(String text) {
        return md5(text).toUpperCase();
    }

    /**
     * MD5，小写十六进制
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder builder = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first. The & 0xF masks off sign
                // extension, so byte -1 gives "ff".
                builder.append(Character.forDigit((b >> 4) & 0xF, 16)).append(Character.forDigit(b & 0xF, 16));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is not expected; it is rethrown
            // unchecked.
            throw new IllegalStateException(e);
        }
    }
}
