/*
 * MD5 digests: of a text (as a lower-case hex key) and of a downloaded file, checked against the
 * digest its server gave.
 */
package com.obtatec.framework.util;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class EncryptUtils {

    private EncryptUtils() {
    }

    private static String toHex(byte[] digest) {
        StringBuilder sb = new StringBuilder(digest.length * 2);
        for (int i = 0; i < digest.length; i++) {
            sb.append(Character.forDigit((digest[i] >> 4) & 0xf, 16));
            sb.append(Character.forDigit(digest[i] & 0xf, 16));
        }
        return sb.toString();
    }

    public static String md5(String text) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            return toHex(md.digest(text.getBytes("UTF-8")));
        } catch (Exception e) {
            return null;
        }
    }

    public static String getHashKey(String text) {
        return md5(text);
    }

    /**
     * The hex MD5 of the file's bytes; null when it can't be read.
     */
    public static String fileMd5(String path) {
        InputStream in = null;
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            in = new FileInputStream(path);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                md.update(buffer, 0, n);
            }
            return toHex(md.digest());
        } catch (IOException e) {
            return null;
        } catch (NoSuchAlgorithmException e) {
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * True when the file's digest equals the expected one, in either case.
     */
    public static boolean verifyFileMd5(String path, String md5) {
        String actual = fileMd5(path);
        return actual != null && md5 != null && actual.equalsIgnoreCase(md5.trim());
    }

    public static boolean verify(String path, String md5) {
        return verifyFileMd5(path, md5);
    }

    public static boolean checkMd5(String path, String md5) {
        return verifyFileMd5(path, md5);
    }
}
