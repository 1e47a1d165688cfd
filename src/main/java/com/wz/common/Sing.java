/*
 * Builds a request signature object with a random nonce, a millisecond timestamp and a signature.
 * The signature is the MD5 hex of the MD5 hex of a string joining the app key, timestamp and
 * nonce.
 */
package com.wz.common;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 签名
 */

public class Sing {
    private static final String app_key="YOUR_APP_KEY";
    private static final SecureRandom random = new SecureRandom();

    /**
     * 生成 sing
     */
    public JSONObject generate() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        String nonce = generateNonceStr();
        String timestamp = String.valueOf(System.currentTimeMillis());
        jsonObject.put("nonce", nonce);
        jsonObject.put("timestamp", timestamp);
        // The field order is fixed at app_key, timestamp, nonce; changing it changes every
        // signature.
        String singString = "app_key=" + app_key + "&" + "timestamp=" + timestamp + "&" + "nonce=" + nonce;
        String sing=getMD5Str(singString); //第一次签名
        String signature=getMD5Str(sing); //第二次签名
        jsonObject.put("signature", signature);
        return jsonObject;
    }
    public  String getMD5Str(String str) {
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        // getBytes uses the platform default charset.
        byte[] byteArray = messageDigest.digest(str.getBytes());
        String md5StrBuff = "";
        for (int i = 0; i < byteArray.length; i++) {
            // Each byte becomes two lowercase hex digits, zero-padded. Example: 0x0a gives "a",
            // padded to "0a". A 16-byte digest therefore yields 32 characters.
            if (Integer.toHexString(0xFF & byteArray[i]).length() == 1)
                md5StrBuff += "0" + Integer.toHexString(0xFF & byteArray[i]);
            else
                md5StrBuff += Integer.toHexString(0xFF & byteArray[i]);
        }
        return md5StrBuff;
    }
    private String generateNonceStr() {
        char[] nonceChars = new char[32];
        for (int index = 0; index < nonceChars.length; ++index) {
            // nextInt(26) picks 0..25, so each of the 32 characters is a lowercase letter a
            // through z.
            nonceChars[index] = (char)('a' + random.nextInt('z' - 'a' + 1));
        }
        return new String(nonceChars);
    }
}
