/*
 * Encrypts strings to uppercase hex and decrypts them back using AES/CBC/PKCS5Padding. A 128-bit
 * key is drawn from a KeyGenerator fed by a SHA1PRNG SecureRandom seeded with the seed string, so
 * decryption works only if the same seed gives the same key. Both public entry points catch every
 * exception, print it and return null.
 */
package com.umeng.newxp.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.SecureRandom;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES加密算法的实用工具类。<br/>
 */
public class AesUtils {

    public static final String TAG = "AESUtils";

    // / encrypt method
    private static byte[] generateKey(byte[] seed) throws NoSuchAlgorithmException, NoSuchProviderException {
        KeyGenerator kgen = KeyGenerator.getInstance("AES");
        // The provider named "Crypto" must exist, or getInstance throws NoSuchProviderException,
        // which encrypt and decrypt turn into null.
        SecureRandom sr = SecureRandom.getInstance("SHA1PRNG", "Crypto");
        sr.setSeed(seed);
        kgen.init(128, sr);
        SecretKey skey = kgen.generateKey();
        byte[] raw = skey.getEncoded();
        return raw;
    }

    private static byte[] aesEncrypt(byte[] seed, byte[] src) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(seed, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The IV is a zero-filled array one block long (16 bytes for AES), and aesDecrypt builds
        // the same one, so the two calls match.
        cipher.init(Cipher.ENCRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        // PKCS5 padding always adds 1 to 16 bytes: a 5-byte input gives 16 bytes, and a 16-byte
        // input gives 32.
        return cipher.doFinal(src);
    }

    public static String encrypt(String seed, String data) {
        byte[] rawKey = null;
        try {
            rawKey = generateKey(seed.getBytes());
            return bytesToHex(aesEncrypt(rawKey, data.getBytes()));
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    // / decrypt method

    public static byte[] hexToBytes(String hexString) {
        int len = hexString.length();
        byte[] bs = new byte[len / 2];
        for (int i = 0; i < bs.length; i++) {
            // Each pair of characters is parsed as one base-16 byte: "7F" gives 127, and "FF"
            // gives 255, which byteValue turns into -1. An odd last character is ignored, and a
            // non-hex pair throws NumberFormatException.
            bs[i] = (Integer.valueOf(hexString.substring(2 * i, 2 * i + 2), 16).byteValue());
        }
        return bs;
    }

    public static String hexToString(String hexstr) {
        byte[] bs = hexToBytes(hexstr);
        return new String(bs);
    }

    private static byte[] aesDecrypt(byte[] seed, byte[] src) throws InvalidAlgorithmParameterException, InvalidKeyException,
            NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        SecretKeySpec skeySpec = new SecretKeySpec(seed, "AES");
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, skeySpec, new IvParameterSpec(new byte[cipher.getBlockSize()]));
        return cipher.doFinal(src);
    }

    public static String decrypt(String seed, String data) {
        byte[] rawKey = null;
        try {
            rawKey = generateKey(seed.getBytes());
            // Hex whose decoded length is not a multiple of 16 throws IllegalBlockSizeException,
            // and the catch below turns that into null.
            byte[] decrypt = aesDecrypt(rawKey, hexToBytes(data));
            return new String(decrypt);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String bytesToHex(byte[] buf) {
        if (buf == null)
            return "";
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            appendHexByte(result, buf[i]);
        }
        return result.toString();
    }

    private static void appendHexByte(StringBuffer result, byte b) {
        // The nibble is masked after the arithmetic shift so that negative bytes index correctly:
        // for byte -1, b>>4 is -1, and &0x0f makes it 15, giving "FF".
        result.append("0123456789ABCDEF".charAt((b >> 4) & 0x0f)).append("0123456789ABCDEF".charAt(b & 0x0f));
    }

    public static String stringToHex(String str) {
        return bytesToHex(str.getBytes());
    }
}
