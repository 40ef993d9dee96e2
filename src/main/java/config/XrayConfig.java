package config;

public final class XrayConfig {
    public String address, uuid, flow, network, serverName, fingerprint, publicKey, shortId;
    public int port = 443;

    public boolean isValid() { return false; }
}
