/*
 * RC4 stream cipher with a fixed key. The static block runs key scheduling once into KEY_TABLE.
 * Each crypt call copies that table and generates the keystream from its start, so equal inputs
 * always give equal outputs, and applying crypt twice restores the input.
 */
package com.zaltavia.statistics.util;

public class Rc4Cipher {

    private static final byte[] KEY_TABLE = new byte[256];

    // RC4 key scheduling
    static {
        byte[] rc4Key = "RC4_KEY_PLACEHOLDER".getBytes();
        for (int i = 0; i < 256; i++)
            KEY_TABLE[i] = (byte) i;

        if ((rc4Key == null) || (rc4Key.length == 0)) {
            throw new NullPointerException();
        }
        for (int i = 0, j = 0, k = 0; i < 256; i++) {
            // k cycles through the key bytes, so a key shorter than 256 bytes is repeated across
            // the whole permutation.
            j = (j + ((rc4Key[k] & 0xff) + (KEY_TABLE[i] & 0xff)) & 0xff);
            byte t = KEY_TABLE[i];
            KEY_TABLE[i] = KEY_TABLE[j];
            KEY_TABLE[j] = t;
            k++;
            k %= rc4Key.length;
        }
    }


    // XORs the input with the RC4 keystream; the same call encrypts and decrypts
    public static byte[] crypt(byte[] crpytByte) {

        byte[] s = new byte[256];
        // Working on a copy leaves KEY_TABLE untouched, so calls share no keystream state and each
        // one starts from the same position.
        System.arraycopy(KEY_TABLE, 0, s, 0, 256);

        if (crpytByte == null) {
            // Null input yields null; empty input yields an empty array.
            return null;
        } else {
            byte[] cryptByte = new byte[crpytByte.length];
            for (int x = 0, i = 0, j = 0; x < crpytByte.length; x++) {

                i = ((i + 1) & 0xff);
                j = ((j + (s[i] & 0xff)) & 0xff);
                byte t = s[i];
                s[i] = s[j];
                s[j] = t;
                int t2 = ((s[i] & 0xff) + (s[j] & 0xff)) & 0xff;
                cryptByte[x] = (byte) ((crpytByte[x]) ^ (s[t2]));
            }
            return cryptByte;
        }
    }
}
