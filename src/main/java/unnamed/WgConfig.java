package unnamed;

import android.util.Base64;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * WireGuard settings from the start intent's JSON; each JSON key is named as its field. Without
 * AmneziaWG fields jc stays -1, which leaves their block out of the backend config.
 */
public final class WgConfig {
    public String privateKey, publicKey, presharedKey, endpointHost, address, dns;
    public int endpointPort;
    public int jc = -1, jmin, jmax, s1, s2, s3, s4;
    public long h1, h2, h3, h4;

    // Null when the text is no JSON object.
    public static WgConfig parse(String json) {
        try {
            final JSONObject o = new JSONObject(json);
            final WgConfig c = new WgConfig();
            c.privateKey = o.optString("privateKey", null);
            c.publicKey = o.optString("publicKey", null);
            c.presharedKey = o.optString("presharedKey", null);
            c.endpointHost = o.optString("endpointHost", null);
            c.endpointPort = o.optInt("endpointPort", 0);
            c.address = o.optString("address", null);
            c.dns = o.optString("dns", null);
            c.jc = o.optInt("jc", -1);
            c.jmin = o.optInt("jmin", 0);
            c.jmax = o.optInt("jmax", 0);
            c.s1 = o.optInt("s1", 0);
            c.s2 = o.optInt("s2", 0);
            c.s3 = o.optInt("s3", 0);
            c.s4 = o.optInt("s4", 0);
            c.h1 = o.optLong("h1", 0);
            c.h2 = o.optLong("h2", 0);
            c.h3 = o.optLong("h3", 0);
            c.h4 = o.optLong("h4", 0);
            return c;
        } catch (JSONException e) {
            return null;
        }
    }

    // Both keys, the endpoint and the interface address are needed; a preshared key, when given,
    // must be a key too.
    public boolean isValid() {
        return isKey(privateKey) && isKey(publicKey)
                && (presharedKey == null || presharedKey.isEmpty() || isKey(presharedKey))
                && endpointHost != null && !endpointHost.isEmpty()
                && endpointPort > 0 && endpointPort <= 65535
                && address != null && !address.isEmpty();
    }

    // A WireGuard key is 32 bytes in base64.
    private static boolean isKey(String key) {
        try {
            return key != null && Base64.decode(key, Base64.DEFAULT).length == 32;
        } catch (IllegalArgumentException e) {
            return false;
        }
    }
}
