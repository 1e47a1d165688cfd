// Shared by the sign-in stand-ins (WeChat OpenSDK, Alipay SDK): the stable per-device user id
// they sign in as.
package standin;

import android.content.Context;
import android.content.SharedPreferences;

import java.security.SecureRandom;
import java.util.UUID;

/**
 * The same device signs in as the same identity: prefix + a UUID kept in the app's
 * SharedPreferences "standin_sdk". Auth codes have the form "<openid>.<nonce>", which the server
 * stand-in accepts.
 */
public final class DeviceIdentity {

    private static final SecureRandom RANDOM = new SecureRandom();

    private DeviceIdentity() {
    }

    /** The device's id for one provider, e.g. openId(context, "wx-device-"). */
    public static synchronized String openId(Context context, String prefix) {
        SharedPreferences prefs = context.getApplicationContext()
                .getSharedPreferences("standin_sdk", Context.MODE_PRIVATE);
        String key = prefix + "id";
        String id = prefs.getString(key, null);
        if (id == null) {
            id = prefix + UUID.randomUUID();
            prefs.edit().putString(key, id).commit();
        }
        return id;
    }

    /** A fresh one-time auth code: "<openid>.<random hex nonce>". */
    public static String authCode(Context context, String prefix) {
        byte[] nonce = new byte[12];
        RANDOM.nextBytes(nonce);
        StringBuilder sb = new StringBuilder(openId(context, prefix)).append('.');
        for (byte b : nonce) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }
}
