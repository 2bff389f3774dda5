package com.torrobex.sdk.util;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class DexDecryptor {

    public static boolean verifyAndDecrypt(String appKey, File encsdk, String signature, File jarFile) {
        boolean bResult = false;
        DataInputStream dis = null;
        FileOutputStream fos = null;
        try {
            int iLength = (int) encsdk.length();
            byte abData[] = new byte[iLength];
            dis = new DataInputStream(new FileInputStream(encsdk));
            dis.readFully(abData);
            dis.close();
            if (DexDecryptor.verifySignature(DexDecryptor.hexToBytes(signature), abData)) {
                byte[] rawKey = appKey.getBytes();
                MessageDigest md = MessageDigest.getInstance("MD5");
                byte[] aesKey = md.digest(rawKey);
                SecretKeySpec skeySpec = new SecretKeySpec(aesKey, "AES");
                Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
                cipher.init(Cipher.DECRYPT_MODE, skeySpec);
                byte[] oDecryptedBytes = cipher.doFinal(abData);
                fos = new FileOutputStream(jarFile);
                fos.write(oDecryptedBytes);
                fos.close();
                bResult = true;
            }
        } catch(Exception e) {
            Logger.error(e);
        } finally {
            try {
                if (dis != null) {
                    dis.close();
                }
                if (fos != null) {
                    fos.close();
                }
            } catch (Exception e) {
            }
        }
        return bResult;
    }

    private static boolean verifySignature(byte[] abSig, byte[] abData) {
        boolean bResult = false;
        try {
            Signature signature = Signature.getInstance("SHA1withRSA");
            byte abPublicKey[] = hexToBytes("30819f300d06092a864886f70d010101050003818d0030818902818100a84f535e7f4531973c4f966e2f0cac1594057ce2618bb7031ec46933638e03f6b8d08e2ef0a18d61605b13347f8648c2729596683dec96efb17c74635a4a3a0a71410ba42bdfcba51051e6213f7110926c16d4f40d570e4cc9d96a380a48d84a4aba9feffcf86f26434e20b55076eed4a8fcd67af3266f4453ec7cd72e47d1270203010001");
            X509EncodedKeySpec pubKeySpec = new X509EncodedKeySpec(abPublicKey);
            KeyFactory keyFactory = KeyFactory.getInstance("RSA");
            PublicKey publicKey = keyFactory.generatePublic(pubKeySpec);
            signature.initVerify(publicKey);
            signature.update(abData);
            bResult = signature.verify(abSig);
        } catch(Exception e) {
            Logger.error(e);
            bResult = false;
        }
        return bResult;
    }

    private static byte[] hexToBytes(String hex) {
        byte[] abResult = new byte[hex.length() / 2];
        for (int i = 0; i < abResult.length; i++) {
            abResult[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return abResult;
    }
}
