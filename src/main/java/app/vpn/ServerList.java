/*
 * Holds a built-in catalogue of VPN server entries in a shared static list, fills it lazily, finds
 * entries by address, and times a TCP connect to a host. loadServers adds a fixed set of 159
 * VpnServer entries, and only while the list is empty. findByHost calls loadServers on first use,
 * then scans a copy of the list for an entry whose serverIp equals the given host. measurePing
 * does not use the list: it times one connect to port 443 and returns milliseconds, or a fixed
 * penalty on failure. The two list methods share the class lock, so a lookup never runs while
 * loadServers is filling the list.
 */
package app.vpn;

import bbv.avdev.bbvpn.R;
import unnamed.VpnServer;
import unnamed.VpnState;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * The class is abstract and declares only static members, so it is used through the class name
 * rather than through instances, and it keeps no per-instance state.
 */
public abstract class ServerList {

    /**
     * Shared catalogue that loadServers fills. The reference is final and set here, but the list
     * is public and mutable. Its raw type accepts any object, and findByHost casts each element to
     * VpnServer, so a non-VpnServer element would throw ClassCastException there.
     */
    public static final ArrayList servers = new ArrayList<>();
    /**
     * Starts as null and is not assigned anywhere in this file, so any reader must handle the null
     * case.
     */
    public static VpnServer promoServer = null;

    /**
     * Returns the first entry whose serverIp equals host exactly, using case-sensitive
     * String.equals, or null when none does. It loads the catalogue first if the list is empty, so
     * callers need not call loadServers beforehand. The class lock is held for the whole search.
     */
    public static synchronized VpnServer findByHost(String host) {
        // An empty host returns null without loading anything. A null host is not guarded, so
        // host.isEmpty() throws NullPointerException.
        if (host.isEmpty()) return null;

        ArrayList list = servers;
        // loadServers is also synchronized on ServerList.class. Java monitors are re-entrant, so
        // calling it while this method already holds the lock does not deadlock.
        if (list == null || list.isEmpty()) {
            ServerList.loadServers();
        }

        // The loop runs over a snapshot, and listSize is read from that copy. A later change to
        // servers cannot shift the indices or throw ConcurrentModificationException inside this
        // loop.
        list = new ArrayList(servers);
        int listSize = list.size();
        int i = 0;

        // Linear scan in list order that stops at the first hit. A miss checks every entry, which
        // is 159 comparisons when the list holds only the built-in entries.
        while (i < listSize) {
            Object obj = list.get(i);
            i++;
            VpnServer server = (VpnServer) obj;
            // Null elements are skipped. Because host is the receiver of equals, an entry with a
            // null serverIp simply fails to match instead of throwing.
            if (server != null && host.equals(server.serverIp)) {
                return server;
            }
        }
        // No entry matched, so the caller gets null and must check for it.
        return null;
    }
    // Ping measurement
    public static float measurePing(String host) {
        // Times one TCP connect to port 443 on the address that VpnState.dialHost returns for
        // host, with a one-second connect timeout, and returns whole milliseconds as a float. No
        // data is sent, so the result is connection setup time only. The method is not
        // synchronized and does not touch the list, so probes on different threads run in
        // parallel.
        Socket localSocket = null;
        try {
            localSocket = new Socket();
            // The clock starts after the socket object is created. The InetSocketAddress is built
            // after this point, so any name resolution it does for a hostname is included in the
            // result. System.nanoTime is monotonic, so changes to the wall clock cannot distort
            // the result.
            long startNs = System.nanoTime();
            // A refused connection, an unreachable address, or no answer within 1000 ms each
            // raises an IOException and goes to the catch below; the timeout case is a
            // SocketTimeoutException. Name resolution in the InetSocketAddress constructor is not
            // covered by that 1000 ms limit.
            localSocket.connect(new InetSocketAddress(VpnState.dialHost(host), 443), 1000);

            // The end time is read before close, so socket teardown is not counted in the result.
            long elapsedNs = System.nanoTime() - startNs;
            // The socket is closed here and again in finally. This is harmless, because
            // Socket.close has no effect on a socket that is already closed.
            localSocket.close();
            // Integer division truncates to whole milliseconds before the float cast, so the
            // fraction is lost. For example, 23,999,999 ns becomes 23 and then 23.0f, and a
            // connect under 1 ms reports 0.0f.
            return (float) (elapsedNs / 1000000L);

        } catch (IOException e) {
            // Agar error aaye toh 10 seconds ka ping set kar do
            // 10000 is ten times the connect timeout, so for IP-literal hosts a failed probe ranks
            // behind every probe that connected. A null host is not covered here, because the
            // InetSocketAddress constructor throws IllegalArgumentException for it, and that is
            // not an IOException.
            return 10000.0f;
        } finally {
            // This runs on every exit path, including the failure return, so a socket whose
            // connect threw is still released. A close failure is swallowed here, so it cannot
            // replace the value already being returned.
            if (localSocket != null) {
                try {
                    localSocket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // Load all servers
    public static synchronized void loadServers() {
        // Fills servers with the built-in catalogue at most once, and does nothing if the list
        // already holds any element. The class lock makes the size check and all the adds one step
        // for callers of this method and findByHost. Two such callers therefore cannot both see an
        // empty list and add the set twice.
        ArrayList<VpnServer> list = servers;
        // The check looks only at size, so a list holding even one unrelated element never
        // receives the built-in entries.
        if (list.size() > 0) return; // Prevent duplicate connection nodes

        // Each call inserts at index i into a list of size i, which is the same as appending. The
        // explicit index must track the current size: a larger one throws
        // IndexOutOfBoundsException, and a smaller one shifts the entries after it. Each entry's
        // first argument equals its index. The values passed are an id, a country name, an .ovpn
        // file name or an empty string, a flag drawable, a city, a small int (0, 1 or 2 in this
        // list), an IP address, "443" twice and "xray".
        list.add(0,new VpnServer(0, "Albania", "", R.drawable.albania, "Tirana", 0, "203.0.113.1", "443", "443", "xray"));
        list.add(1,new VpnServer(1, "Argentina", "", R.drawable.argentina_1, "Buenos Aires", 0, "203.0.113.2", "443", "443", "xray"));
        list.add(2,new VpnServer(2, "Armenia", "", R.drawable.armenia_1, "Yerevan", 0, "203.0.113.3", "443", "443", "xray"));
        // This is the first entry with a non-empty .ovpn name. Entries with an empty string sit
        // beside such entries for the same country, so code that reads this field must handle both
        // forms.
        list.add(3,new VpnServer(3, "Australia", "australia-pq-04.ovpn", R.drawable.australia, "Canberra", 0, "203.0.113.4", "443", "443", "xray"));
        list.add(4,new VpnServer(4, "Australia", "", R.drawable.australia, "Sydney", 0, "203.0.113.5", "443", "443", "xray"));
        list.add(5,new VpnServer(5, "Austria", "", R.drawable.austria, "Vienna", 2, "203.0.113.6", "443", "443", "xray"));
        list.add(6,new VpnServer(6, "Azerbaijan", "", R.drawable.azerbaijan_1, "Baku", 0, "203.0.113.7", "443", "443", "xray"));
        list.add(7,new VpnServer(7, "Bahrain", "bahr-hz-03.ovpn", R.drawable.bahrain_1, "Manama", 0, "203.0.113.8", "443", "443", "xray"));
        list.add(8,new VpnServer(8, "Bangladesh", "", R.drawable.bangladesh_1, "Dhaka", 0, "203.0.113.9", "443", "443", "xray"));
        list.add(9,new VpnServer(9, "Belgium", "", R.drawable.belgium_1, "Brussels", 0, "203.0.113.10", "443", "443", "xray"));
        list.add(10,new VpnServer(10, "Brazil", "brazil-uh-01.ovpn", R.drawable.brazil, "Sao Paulo", 0, "203.0.113.11", "443", "443", "xray"));
        list.add(11,new VpnServer(11, "Bulgaria", "", R.drawable.bulgaria_1, "Sofia", 2, "203.0.113.12", "443", "443", "xray"));
        list.add(12,new VpnServer(12, "Cambodia", "camb-vh-04.ovpn", R.drawable.cambodia, "Phnom Penh", 0, "203.0.113.13", "443", "443", "xray"));
        list.add(13,new VpnServer(13, "Cambodia", "camb-ln-02.ovpn", R.drawable.cambodia, "Phnom Penh", 0, "203.0.113.14", "443", "443", "xray"));
        list.add(14,new VpnServer(14, "Canada", "", R.drawable.canada, "Beauharnois", 1, "203.0.113.15", "443", "443", "xray"));
        list.add(15,new VpnServer(15, "Canada", "", R.drawable.canada, "Montreal", 1, "203.0.113.16", "443", "443", "xray"));
        list.add(16,new VpnServer(16, "Canada", "", R.drawable.canada, "Toronto", 1, "203.0.113.17", "443", "443", "xray"));
        list.add(17,new VpnServer(17, "Chile", "", R.drawable.chile, "Santiago", 0, "203.0.113.18", "443", "443", "xray"));
        list.add(18,new VpnServer(18, "Colombia", "", R.drawable.colombia_1, "Bogota", 0, "203.0.113.19", "443", "443", "xray"));
        list.add(19,new VpnServer(19, "Croatia", "", R.drawable.croatia, "Zagreb", 0, "203.0.113.20", "443", "443", "xray"));
        list.add(20,new VpnServer(20, "Cyprus", "", R.drawable.cyprus, "Limassol", 2, "203.0.113.21", "443", "443", "xray"));
        list.add(21,new VpnServer(21, "Czech Republic", "", R.drawable.czech_republic, "Prague", 2, "203.0.113.22", "443", "443", "xray"));
        list.add(22,new VpnServer(22, "Denmark", "", R.drawable.denmark, "Copenhagen", 0, "203.0.113.23", "443", "443", "xray"));
        list.add(23,new VpnServer(23, "Ecuador", "", R.drawable.ecuador_1, "Quito", 0, "203.0.113.24", "443", "443", "xray"));
        list.add(24,new VpnServer(24, "Egypt", "", R.drawable.egypt, "Cairo", 0, "203.0.113.25", "443", "443", "xray"));
        list.add(25,new VpnServer(25, "Estonia", "", R.drawable.estonia, "Talinn", 2, "203.0.113.26", "443", "443", "xray"));
        list.add(26,new VpnServer(26, "Finland", "", R.drawable.finland, "Helsinki", 2, "203.0.113.27", "443", "443", "xray"));
        list.add(27,new VpnServer(27, "France", "france-conta-01.ovpn", R.drawable.france, "Grand Est", 2, "203.0.113.28", "443", "443", "xray"));
        list.add(28,new VpnServer(28, "France", "", R.drawable.france, "Gravelines", 2, "203.0.113.29", "443", "443", "xray"));
        // Two entries can share both country and city, as these two Paris rows do. They differ by
        // id and address, and findByHost tells them apart only by address.
        list.add(29,new VpnServer(29, "France", "", R.drawable.france, "Paris", 2, "203.0.113.30", "443", "443", "xray"));
        list.add(30,new VpnServer(30, "France", "", R.drawable.france, "Paris", 2, "203.0.113.31", "443", "443", "xray"));
        list.add(31,new VpnServer(31, "France", "", R.drawable.france, "Strasbourg", 2, "203.0.113.32", "443", "443", "xray"));
        list.add(32,new VpnServer(32, "Germany", "", R.drawable.germany_1, "Berlin", 2, "203.0.113.33", "443", "443", "xray"));
        list.add(33,new VpnServer(33, "Germany", "", R.drawable.germany_1, "Berlin", 2, "203.0.113.34", "443", "443", "xray"));
        list.add(34,new VpnServer(34, "Germany", "", R.drawable.germany_1, "Frankfurt", 2, "203.0.113.35", "443", "443", "xray"));
        list.add(35,new VpnServer(35, "Greece", "greece-pq-02.ovpn", R.drawable.greece, "Athens", 0, "203.0.113.36", "443", "443", "xray"));
        list.add(36,new VpnServer(36, "Hong Kong", "hk-pq-03.ovpn", R.drawable.hong_kong, "Hong Kong", 0, "203.0.113.37", "443", "443", "xray"));
        list.add(37,new VpnServer(37, "Hong Kong", "", R.drawable.hong_kong, "Hong Kong", 0, "203.0.113.38", "443", "443", "xray"));
        list.add(38,new VpnServer(38, "Hungary", "", R.drawable.hungary, "Budapest", 2, "203.0.113.39", "443", "443", "xray"));
        list.add(39,new VpnServer(39, "Iceland", "iceland-pq-02.ovpn", R.drawable.iceland, "Reykjavik", 0, "203.0.113.40", "443", "443", "xray"));
        list.add(40,new VpnServer(40, "India", "india-conta-02.ovpn", R.drawable.india, "Mumbai", 0, "203.0.113.41", "443", "443", "xray"));
        list.add(41,new VpnServer(41, "India", "", R.drawable.india, "Mumbai", 0, "203.0.113.42", "443", "443", "xray"));
        list.add(42,new VpnServer(42, "India", "india-pq-05.ovpn", R.drawable.india, "New Delhi", 0, "203.0.113.43", "443", "443", "xray"));
        list.add(43,new VpnServer(43, "Indonesia", "", R.drawable.indonesia, "Jakarta", 0, "203.0.113.44", "443", "443", "xray"));
        list.add(44,new VpnServer(44, "Indonesia", "", R.drawable.indonesia, "Jakarta", 0, "203.0.113.45", "443", "443", "xray"));
        list.add(45,new VpnServer(45, "Indonesia", "", R.drawable.indonesia, "Jakarta", 0, "203.0.113.46", "443", "443", "xray"));
        list.add(46,new VpnServer(46, "Indonesia", "indo-vh-02.ovpn", R.drawable.indonesia, "Jakarta", 0, "203.0.113.47", "443", "443", "xray"));
        list.add(47,new VpnServer(47, "Iraq", "", R.drawable.iraq_1, "Baghdad", 0, "203.0.113.48", "443", "443", "xray"));
        list.add(48,new VpnServer(48, "Ireland", "", R.drawable.ireland, "Dublin", 2, "203.0.113.49", "443", "443", "xray"));
        list.add(49,new VpnServer(49, "Israel", "", R.drawable.israel, "Tel Aviv", 2, "203.0.113.50", "443", "443", "xray"));
        list.add(50,new VpnServer(50, "Italy", "italy-uh-02.ovpn", R.drawable.italy, "Milan", 2, "203.0.113.51", "443", "443", "xray"));
        list.add(51,new VpnServer(51, "Italy", "italy-pq-03.ovpn", R.drawable.italy, "Rome", 2, "203.0.113.52", "443", "443", "xray"));
        list.add(52,new VpnServer(52, "Japan", "", R.drawable.japan, "Tokyo", 0, "203.0.113.53", "443", "443", "xray"));
        list.add(53,new VpnServer(53, "Japan", "", R.drawable.japan, "Tokyo", 0, "203.0.113.54", "443", "443", "xray"));
        list.add(54,new VpnServer(54, "Kazakhstan", "", R.drawable.kazakhstan_1, "Almaty", 0, "203.0.113.55", "443", "443", "xray"));
        list.add(55,new VpnServer(55, "Latvia", "", R.drawable.latvia, "Riga", 2, "203.0.113.56", "443", "443", "xray"));
        list.add(56,new VpnServer(56, "Liechtenstein", "", R.drawable.liechtenstein, "Vaduz", 0, "203.0.113.57", "443", "443", "xray"));
        list.add(57,new VpnServer(57, "Lithuania", "", R.drawable.lithuania, "Vilnius", 0, "203.0.113.58", "443", "443", "xray"));
        list.add(58,new VpnServer(58, "Luxembourg", "", R.drawable.luxembourg, "Luxembourg", 0, "203.0.113.59", "443", "443", "xray"));
        list.add(59,new VpnServer(59, "Malaysia", "malaysia-pq-04.ovpn", R.drawable.malaysia, "Kuala Lumpur", 0, "203.0.113.60", "443", "443", "xray"));
        list.add(60,new VpnServer(60, "Malaysia", "malaysia-ali-03.ovpn", R.drawable.malaysia, "Kuala Lumpur", 0, "203.0.113.61", "443", "443", "xray"));
        list.add(61,new VpnServer(61, "Mexico", "", R.drawable.mexico, "Queretaro", 0, "203.0.113.62", "443", "443", "xray"));
        list.add(62,new VpnServer(62, "Moldova", "", R.drawable.moldova, "Chisinau", 0, "203.0.113.63", "443", "443", "xray"));
        list.add(63,new VpnServer(63, "Netherlands", "neth-hz-01.ovpn", R.drawable.netherland, "Amsterdam", 1, "203.0.113.64", "443", "443", "xray"));
        list.add(64,new VpnServer(64, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.65", "443", "443", "xray"));
        list.add(65,new VpnServer(65, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.66", "443", "443", "xray"));
        list.add(66,new VpnServer(66, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.67", "443", "443", "xray"));
        list.add(67,new VpnServer(67, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.68", "443", "443", "xray"));
        list.add(68,new VpnServer(68, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.69", "443", "443", "xray"));
        list.add(69,new VpnServer(69, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.70", "443", "443", "xray"));
        list.add(70,new VpnServer(70, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.71", "443", "443", "xray"));
        list.add(71,new VpnServer(71, "Netherlands", "", R.drawable.netherland, "Amsterdam", 1, "203.0.113.72", "443", "443", "xray"));
        list.add(72,new VpnServer(72, "Netherlands", "neth-pq-04.ovpn", R.drawable.netherland, "Drenthe", 1, "203.0.113.73", "443", "443", "xray"));
        list.add(73,new VpnServer(73, "New Zealand", "", R.drawable.new_zealand, "Wellington", 0, "203.0.113.74", "443", "443", "xray"));
        list.add(74,new VpnServer(74, "Nigeria", "", R.drawable.nigeria_1, "Lagos", 0, "203.0.113.75", "443", "443", "xray"));
        list.add(75,new VpnServer(75, "North Macedonia", "", R.drawable.north_macedonia, "Skopje", 0, "203.0.113.76", "443", "443", "xray"));
        list.add(76,new VpnServer(76, "Norway", "", R.drawable.norway, "Oslo", 0, "203.0.113.77", "443", "443", "xray"));
        list.add(77,new VpnServer(77, "Oman", "", R.drawable.oman_1, "Muscat", 0, "203.0.113.78", "443", "443", "xray"));
        list.add(78,new VpnServer(78, "Pakistan", "", R.drawable.pakistan1, "Karachi", 0, "203.0.113.79", "443", "443", "xray"));
        list.add(79,new VpnServer(79, "Peru", "", R.drawable.peru, "Lima", 0, "203.0.113.80", "443", "443", "xray"));
        list.add(80,new VpnServer(80, "Philippines", "", R.drawable.philippines_1, "Manila", 0, "203.0.113.81", "443", "443", "xray"));
        list.add(81,new VpnServer(81, "Poland", "", R.drawable.poland, "Warsaw", 2, "203.0.113.82", "443", "443", "xray"));
        list.add(82,new VpnServer(82, "Portugal", "", R.drawable.portugal, "Lisbon", 0, "203.0.113.83", "443", "443", "xray"));
        list.add(83,new VpnServer(83, "Qatar", "", R.drawable.qatar, "Doha", 0, "203.0.113.84", "443", "443", "xray"));
        list.add(84,new VpnServer(84, "Romania", "romania-pq-02.ovpn", R.drawable.romania, "Bucharest", 0, "203.0.113.85", "443", "443", "xray"));
        list.add(85,new VpnServer(85, "Saudi Arabia", "sa-hz-04.ovpn", R.drawable.saudi_arabia, "Riyadh", 0, "203.0.113.86", "443", "443", "xray"));
        list.add(86,new VpnServer(86, "Saudi Arabia", "sa-hz-05.ovpn", R.drawable.saudi_arabia, "Riyadh", 0, "203.0.113.87", "443", "443", "xray"));
        list.add(87,new VpnServer(87, "Serbia", "", R.drawable.serbia, "Belgrade", 0, "203.0.113.88", "443", "443", "xray"));
        list.add(88,new VpnServer(88, "Singapore", "sing-conta-01.ovpn", R.drawable.singapore, "Singapore", 0, "203.0.113.89", "443", "443", "xray"));
        list.add(89,new VpnServer(89, "Singapore", "sing-uh-04.ovpn", R.drawable.singapore, "Singapore", 0, "203.0.113.90", "443", "443", "xray"));
        list.add(90,new VpnServer(90, "Singapore", "", R.drawable.singapore, "Singapore", 0, "203.0.113.91", "443", "443", "xray"));
        list.add(91,new VpnServer(91, "Slovakia", "", R.drawable.slovakia, "Bratislava", 0, "203.0.113.92", "443", "443", "xray"));
        list.add(92,new VpnServer(92, "Slovenia", "", R.drawable.slovenia, "Ljubljana", 0, "203.0.113.93", "443", "443", "xray"));
        list.add(93,new VpnServer(93, "South Africa", "", R.drawable.south_africa, "Johannesburg", 0, "203.0.113.94", "443", "443", "xray"));
        list.add(94,new VpnServer(94, "South Korea", "", R.drawable.korea, "Seoul", 0, "203.0.113.95", "443", "443", "xray"));
        list.add(95,new VpnServer(95, "Spain", "", R.drawable.spain, "Barcelona", 2, "203.0.113.96", "443", "443", "xray"));
        list.add(96,new VpnServer(96, "Spain", "", R.drawable.spain, "Logroño", 2, "203.0.113.97", "443", "443", "xray"));
        list.add(97,new VpnServer(97, "Spain", "", R.drawable.spain, "Logroño", 2, "203.0.113.98", "443", "443", "xray"));
        list.add(98,new VpnServer(98, "Spain", "spain-pq-03.ovpn", R.drawable.spain, "Madrid", 2, "203.0.113.99", "443", "443", "xray"));
        list.add(99,new VpnServer(99, "Sweden", "", R.drawable.sweden_1, "Stockholm", 2, "203.0.113.100", "443", "443", "xray"));
        list.add(100,new VpnServer(100, "Switzerland", "", R.drawable.switzerland, "Geneva", 2, "203.0.113.101", "443", "443", "xray"));
        list.add(101,new VpnServer(101, "Taiwan", "", R.drawable.taiwan_1, "Taipei", 0, "203.0.113.102", "443", "443", "xray"));
        list.add(102,new VpnServer(102, "Thailand", "", R.drawable.thailand, "Bangkok", 0, "203.0.113.103", "443", "443", "xray"));
        list.add(103,new VpnServer(103, "Tunisia", "", R.drawable.tunisia, "Tunis", 0, "203.0.113.104", "443", "443", "xray"));
        list.add(104,new VpnServer(104, "Turkey", "", R.drawable.turkey, "Istanbul", 0, "203.0.113.105", "443", "443", "xray"));
        list.add(105,new VpnServer(105, "UAE", "", R.drawable.uae, "Al Fujayrah", 0, "203.0.113.106", "443", "443", "xray"));
        list.add(106,new VpnServer(106, "UAE", "uae-hz-01.ovpn", R.drawable.uae, "Dubai", 0, "203.0.113.107", "443", "443", "xray"));
        list.add(107,new VpnServer(107, "UAE", "", R.drawable.uae, "Dubai", 0, "203.0.113.108", "443", "443", "xray"));
        list.add(108,new VpnServer(108, "Ukraine", "", R.drawable.ukraine, "Kyiv", 0, "203.0.113.109", "443", "443", "xray"));
        list.add(109,new VpnServer(109, "Ukraine", "", R.drawable.ukraine, "Kyiv", 0, "203.0.113.110", "443", "443", "xray"));
        list.add(110,new VpnServer(110, "United Kingdom", "", R.drawable.united_kingdom, "Coventry", 1, "203.0.113.111", "443", "443", "xray"));
        list.add(111,new VpnServer(111, "United Kingdom", "", R.drawable.united_kingdom, "Coventry", 1, "203.0.113.112", "443", "443", "xray"));
        list.add(112,new VpnServer(112, "United Kingdom", "", R.drawable.united_kingdom, "London", 1, "203.0.113.113", "443", "443", "xray"));
        list.add(113,new VpnServer(113, "United Kingdom", "", R.drawable.united_kingdom, "London", 1, "203.0.113.114", "443", "443", "xray"));
        list.add(114,new VpnServer(114, "United Kingdom", "", R.drawable.united_kingdom, "London", 1, "203.0.113.115", "443", "443", "xray"));
        list.add(115,new VpnServer(115, "United Kingdom", "uk-hz-01.ovpn", R.drawable.united_kingdom, "London", 1, "203.0.113.116", "443", "443", "xray"));
        list.add(116,new VpnServer(116, "United Kingdom", "uk-hz-02.ovpn", R.drawable.united_kingdom, "London", 1, "203.0.113.117", "443", "443", "xray"));
        list.add(117,new VpnServer(117, "United Kingdom", "", R.drawable.united_kingdom, "London", 1, "203.0.113.118", "443", "443", "xray"));
        list.add(118,new VpnServer(118, "United Kingdom", "uk-ish-02.ovpn", R.drawable.united_kingdom, "Manchester", 1, "203.0.113.119", "443", "443", "xray"));
        list.add(119,new VpnServer(119, "United Kingdom", "uk-conta-01.ovpn", R.drawable.united_kingdom, "Portsmouth", 1, "203.0.113.120", "443", "443", "xray"));
        list.add(120,new VpnServer(120, "USA", "usa-hz-06.ovpn", R.drawable.united_states, "Ashburn, VA", 1, "203.0.113.121", "443", "443", "xray"));
        list.add(121,new VpnServer(121, "USA", "", R.drawable.united_states, "Ashburn, VA", 1, "203.0.113.122", "443", "443", "xray"));
        list.add(122,new VpnServer(122, "USA", "", R.drawable.united_states, "Atlanta, GA", 1, "203.0.113.123", "443", "443", "xray"));
        list.add(123,new VpnServer(123, "USA", "usa-hz-07.ovpn", R.drawable.united_states, "Chicago, IL", 1, "203.0.113.124", "443", "443", "xray"));
        list.add(124,new VpnServer(124, "USA", "", R.drawable.united_states, "Chicago, IL", 1, "203.0.113.125", "443", "443", "xray"));
        list.add(125,new VpnServer(125, "USA", "", R.drawable.united_states, "Chicago, IL", 1, "203.0.113.126", "443", "443", "xray"));
        list.add(126,new VpnServer(126, "USA", "", R.drawable.united_states, "Chicago, IL", 1, "203.0.113.127", "443", "443", "xray"));
        list.add(127,new VpnServer(127, "USA", "", R.drawable.united_states, "Chicago, IL", 1, "203.0.113.128", "443", "443", "xray"));
        list.add(128,new VpnServer(128, "USA", "usa-hz-08.ovpn", R.drawable.united_states, "Dallas, TX", 1, "203.0.113.129", "443", "443", "xray"));
        list.add(129,new VpnServer(129, "USA", "", R.drawable.united_states, "Dallas, TX", 1, "203.0.113.130", "443", "443", "xray"));
        list.add(130,new VpnServer(130, "USA", "", R.drawable.united_states, "Dallas, TX", 1, "203.0.113.131", "443", "443", "xray"));
        list.add(131,new VpnServer(131, "USA", "", R.drawable.united_states, "Denver, CO", 1, "203.0.113.132", "443", "443", "xray"));
        list.add(132,new VpnServer(132, "USA", "", R.drawable.united_states, "Detroit, MI", 1, "203.0.113.133", "443", "443", "xray"));
        list.add(133,new VpnServer(133, "USA", "", R.drawable.united_states, "Kansas City, MO", 1, "203.0.113.134", "443", "443", "xray"));
        list.add(134,new VpnServer(134, "USA", "", R.drawable.united_states, "Kansas City, MO", 1, "203.0.113.135", "443", "443", "xray"));
        list.add(135,new VpnServer(135, "USA", "", R.drawable.united_states, "Las Vegas, NV", 1, "203.0.113.136", "443", "443", "xray"));
        list.add(136,new VpnServer(136, "USA", "", R.drawable.united_states, "Las Vegas, NV", 1, "203.0.113.137", "443", "443", "xray"));
        list.add(137,new VpnServer(137, "USA", "", R.drawable.united_states, "Las Vegas, NV", 1, "203.0.113.138", "443", "443", "xray"));
        list.add(138,new VpnServer(138, "USA", "", R.drawable.united_states, "Los Angeles, CA", 1, "203.0.113.139", "443", "443", "xray"));
        list.add(139,new VpnServer(139, "USA", "", R.drawable.united_states, "Los Angeles, CA", 1, "203.0.113.140", "443", "443", "xray"));
        list.add(140,new VpnServer(140, "USA", "", R.drawable.united_states, "Los Angeles, CA", 1, "203.0.113.141", "443", "443", "xray"));
        list.add(141,new VpnServer(141, "USA", "", R.drawable.united_states, "Miami, FL", 1, "203.0.113.142", "443", "443", "xray"));
        list.add(142,new VpnServer(142, "USA", "", R.drawable.united_states, "Miami, FL", 1, "203.0.113.143", "443", "443", "xray"));
        list.add(143,new VpnServer(143, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.144", "443", "443", "xray"));
        list.add(144,new VpnServer(144, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.145", "443", "443", "xray"));
        list.add(145,new VpnServer(145, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.146", "443", "443", "xray"));
        list.add(146,new VpnServer(146, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.147", "443", "443", "xray"));
        list.add(147,new VpnServer(147, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.148", "443", "443", "xray"));
        list.add(148,new VpnServer(148, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.149", "443", "443", "xray"));
        list.add(149,new VpnServer(149, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.150", "443", "443", "xray"));
        list.add(150,new VpnServer(150, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.151", "443", "443", "xray"));
        list.add(151,new VpnServer(151, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.152", "443", "443", "xray"));
        list.add(152,new VpnServer(152, "USA", "", R.drawable.united_states, "New York, NY", 1, "203.0.113.153", "443", "443", "xray"));
        list.add(153,new VpnServer(153, "USA", "", R.drawable.united_states, "Phoenix, AZ", 1, "203.0.113.154", "443", "443", "xray"));
        list.add(154,new VpnServer(154, "USA", "", R.drawable.united_states, "San Francisco, CA", 1, "203.0.113.155", "443", "443", "xray"));
        list.add(155,new VpnServer(155, "USA", "usa-hz-09.ovpn", R.drawable.united_states, "Seattle, WA", 1, "203.0.113.156", "443", "443", "xray"));
        list.add(156,new VpnServer(156, "USA", "usa-pq-03.ovpn", R.drawable.united_states, "Secaucus, NJ", 1, "203.0.113.157", "443", "443", "xray"));
        list.add(157,new VpnServer(157, "Vietnam", "", R.drawable.vietnam, "Ho Chi Minh", 0, "203.0.113.158", "443", "443", "xray"));
        // Last entry. The ids run from 0 to 158 with no gaps, which makes 159 elements in total,
        // each with a distinct address. A new entry added after this one needs index and id 159 to
        // keep id equal to index.
        list.add(158, new VpnServer(158, "Vietnam", "", R.drawable.vietnam, "Ho Chi Minh", 0, "203.0.113.159", "443", "443", "xray"));
    }
}
