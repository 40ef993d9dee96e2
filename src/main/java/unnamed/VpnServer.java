package unnamed;

/**
 * One server row of ServerList (Xray) or VpnServerList (AmneziaWG). id equals the row's index in
 * its table.
 */
public final class VpnServer {
    public int id;
    public String country;
    public String configFile;
    public int flagRes;
    // City, or the promo text for the "Automatically" row.
    public String description;
    public int weight;
    public String serverIp;
    public String port;
    public String port2;
    public String protocol;

    // Last measured connect time in ms; 10000 when unreachable.
    public float ping = 10000.0f;
    public int rankIcon;
    public int premiumIcon;

    public VpnServer(int id, String country, String configFile, int flagRes, String description, int weight,
                     String serverIp, String port, String port2, String protocol) {
        this.id = id;
        this.country = country;
        this.configFile = configFile;
        this.flagRes = flagRes;
        this.description = description;
        this.weight = weight;
        this.serverIp = serverIp;
        this.port = port;
        this.port2 = port2;
        this.protocol = protocol;
    }

    public VpnServer(int id, String country, int flagRes, String city, int weight, String serverIp, String port,
                     String protocol) {
        this(id, country, "", flagRes, city, weight, serverIp, port, port, protocol);
    }
}
