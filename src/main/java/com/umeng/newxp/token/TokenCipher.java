/*
 * Turns bytes into a hex token and back: the constructor encodes the secret once with ByteEncoder,
 * and both encrypt and decrypt pass that encoded text to AesUtils as the key seed.
 */
package com.umeng.newxp.token;

import com.umeng.newxp.common.codec.bytes.ByteEncoder;
import com.umeng.newxp.util.AesUtils;

import java.util.Random;

/**
 * 安全令牌的加密器。 加密算法：AES 具体算法的说明参见com.umeng.newxp.common.util.AesUtils类。
 */
public class TokenCipher {
    private String secret = "YOUR_TOKEN_SECRET";

    public TokenCipher() {
        secret = ByteEncoder.encode(secret.getBytes());
    }

    /**
     * 加密一段信息，形成Token
     *
     * @param data 要加密的信息
     * @return 声称的Token
     */
    public String encrypt(byte[] data) {
        // The data is ByteEncoder-encoded first, so decrypt returns this encoded text rather than
        // the original bytes; a failed encryption returns null.
        String enc = ByteEncoder.encode(data);
        String token = AesUtils.encrypt(secret, enc.toString());
        return token;
    }

    /**
     * 解密一个Token
     *
     * @param token token的内容
     * @return 若能解密则返回真实的Token内容，不能则随机生成一个。
     */
    public String decrypt(String token) {
        String ret = AesUtils.decrypt(secret, token);
        // A token that cannot be decrypted yields 24 random letters, never null.
        return ret == null ? randomLetters() : ret;
    }

    private static Random random = new Random();

    public static String randomLetters() {
        StringBuffer letters = new StringBuffer();
        for (int i = 0; i < 24; i++) {
            letters.append((char) (random.nextInt(25) + 65));// calculate a
            // letter between
            // A and Y

        }
        return letters.toString();
    }

}
