package config;

import android.text.TextUtils;

import java.util.ArrayList;

/**
 * One Xray server as XrayVpnUtils.startXrayVpn takes it: the VLESS/REALITY fields of the config, and the
 * name, location, ip and excluded apps that the service shows and applies.
 */
public final class XrayConfig {
    public String address, uuid, flow, network, serverName, fingerprint, publicKey, shortId;
    public int port = 443;
    public String name, location, ip;
    public ArrayList<String> excludedApps;

    // The fields the config has no default for must be set.
    public boolean isValid() {
        return !TextUtils.isEmpty(address) && !TextUtils.isEmpty(uuid) && !TextUtils.isEmpty(serverName)
                && !TextUtils.isEmpty(publicKey) && port > 0 && port < 65536;
    }
}
