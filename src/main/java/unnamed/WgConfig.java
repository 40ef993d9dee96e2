package unnamed;

public final class WgConfig {
    public String privateKey, publicKey, presharedKey, endpointHost, address, dns;
    public int endpointPort;
    public int jc = -1, jmin, jmax, s1, s2, s3, s4;
    public long h1, h2, h3, h4;

    public static WgConfig parse(String json) { return null; }

    public boolean isValid() { return false; }
}
