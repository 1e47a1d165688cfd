// Stand-in for com.tencent.qcloud.core.auth.ShortTimeCredentialProvider (Tencent COS Android SDK
// 5.x): signs requests with a permanent secret id/key, each signature valid for a short time.
package com.tencent.qcloud.core.auth;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.util.Locale;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signature as the public COS documentation describes it: KeyTime "start;end" in seconds,
 * SignKey = HMAC-SHA1(secretKey, KeyTime), HttpString = method\npath\nparams\nheaders\n with the
 * host header signed, StringToSign = "sha1\n" + KeyTime + "\n" + SHA1(HttpString) + "\n",
 * Signature = HMAC-SHA1(SignKey, StringToSign), all hex in lower case.
 */
public class ShortTimeCredentialProvider implements QCloudCredentialProvider {

    private final String secretId;
    private final String secretKey;
    private final long durationSeconds;

    public ShortTimeCredentialProvider(String secretId, String secretKey, long keyDuration) {
        this.secretId = secretId;
        this.secretKey = secretKey;
        this.durationSeconds = keyDuration;
    }

    @Override
    public String authorization(String method, String path, String host) {
        long now = System.currentTimeMillis() / 1000;
        String keyTime = now + ";" + (now + durationSeconds);
        String headers = "host=" + encode(host == null ? "" : host.toLowerCase(Locale.ROOT));
        // The parameter section is always empty and host is the only signed header, while the COS
        // SDK also signs the request's query parameters and further headers.
        String httpString = method.toLowerCase(Locale.ROOT) + "\n" + path + "\n" + "\n" + headers + "\n";
        String stringToSign = "sha1\n" + keyTime + "\n" + hex(sha1(httpString)) + "\n";
        String signKey = hex(hmacSha1(secretKey == null ? "" : secretKey, keyTime));
        String signature = hex(hmacSha1(signKey, stringToSign));
        return "q-sign-algorithm=sha1&q-ak=" + (secretId == null ? "" : secretId)
                + "&q-sign-time=" + keyTime + "&q-key-time=" + keyTime
                + "&q-header-list=host&q-url-param-list=&q-signature=" + signature;
    }

    private static String encode(String s) {
        try {
            return java.net.URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha1(String s) {
        try {
            return MessageDigest.getInstance("SHA-1").digest(s.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] hmacSha1(String key, String data) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return sb.toString();
    }
}
