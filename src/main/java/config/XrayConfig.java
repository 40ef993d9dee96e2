package config;

public final class XrayConfig {
    public String address, uuid, flow, network, serverName, fingerprint, publicKey, shortId;
    public int port = 443;

    public boolean isValid() {
        return address != null && !address.isEmpty() && uuid != null && !uuid.isEmpty() && serverName != null
                && !serverName.isEmpty() && publicKey != null && !publicKey.isEmpty() && port > 0 && port < 65536;
    }
}
