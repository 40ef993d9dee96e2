package app.vpn;

import unnamed.VpnServer;
import unnamed.VpnState;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.ArrayList;

/**
 * Holds all server state in static fields and is never instantiated. findByHost and loadServers
 * share the class lock, while measurePing takes no lock, so slow network probes can run in
 * parallel and do not block lookups.
 */
public abstract class ServerList {

    public static final ArrayList servers = new ArrayList<>();
    public static VpnServer promoServer = null;

    /**
     * Uses the same class lock as loadServers, so a lookup never scans a list that loadServers is
     * still filling. The lazy load below re-enters that lock, which Java allows for the same
     * thread.
     */
    public static synchronized VpnServer findByHost(String host) {
        // A null host throws NullPointerException here. An empty host returns null without loading
        // the table.
        if (host.isEmpty()) return null;

        ArrayList list = servers;
        // The table is filled on first use, so callers do not need to call loadServers themselves
        // before a lookup.
        if (list == null || list.isEmpty()) {
            ServerList.loadServers();
        }

        // The loop walks a copy, so it keeps its fixed listSize even if the public servers list is
        // changed during the scan by code that does not hold the class lock.
        list = new ArrayList(servers);
        int listSize = list.size();
        int i = 0;

        while (i < listSize) {
            Object obj = list.get(i);
            i++;
            // The list is a raw type, so this cast is the only type check. Any element that is not
            // a VpnServer throws ClassCastException here, while null elements are skipped by the
            // check below.
            VpnServer server = (VpnServer) obj;
            // The scan stops at the first match, so if two entries ever share a host, the one with
            // the lower index is returned. Matching is exact and case-sensitive.
            if (server != null && host.equals(server.serverIp)) {
                return server;
            }
        }
        return null;
    }
    // 📡 PING MEASUREMENT
    public static float measurePing(String host) {
        float floatValue;
        Socket localSocket = null;
        try {
            localSocket = new Socket();
            long mNS = System.nanoTime();
            // The clock starts before the address is built, so any DNS lookup for a host name
            // counts toward the result, and that lookup is not bounded by the 1000 ms connect
            // timeout. The IP literals in the table need no lookup. The probe always targets port
            // 443, whatever port the server entry holds.
            localSocket.connect(new InetSocketAddress(VpnState.dialHost(host), 443), 1000);

            // System.nanoTime is monotonic, so changes to the wall clock during the connect do not
            // distort the measurement.
            long pingMS = System.nanoTime() - mNS;
            localSocket.close();
            // Integer division truncates before the float conversion, so the result is whole
            // milliseconds only. For example, 1,499,999 ns gives 1 ms and returns 1.0, and any
            // connect under 1 ms returns 0.0.
            floatValue = (float) (pingMS / 1000000L);
            return floatValue;

        } catch (IOException e) {
            // Agar error aaye toh 10 seconds ka ping set kar do
            floatValue = 10000.0f;

            // 10000 is ten times the connect timeout, so for IP-literal hosts a failed probe ranks
            // behind every probe that connected. A null host is not covered here, because the
            // InetSocketAddress constructor throws IllegalArgumentException for it, and that is
            // not an IOException.
            return floatValue;
        } finally {
            // This close covers the case where connect throws. On the success path the socket is
            // already closed, and closing it again has no effect.
            if (localSocket != null) {
                try {
                    localSocket.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    // 🌍 1. ⚡ LOAD ALL SERVERS
    public static synchronized void loadServers() {
        // This is the shared list itself, not a copy, so every add below is immediately visible
        // through servers.
        ArrayList<VpnServer> list = servers;
        // The guard checks only for a non-empty list, not for a complete one. If anything is added
        // to servers before the first load, this table is never added, and the fixed indices below
        // would also fail because the list no longer starts at size 0.
        if (list.size() > 0) return; // Prevent duplicate connection nodes

        // Each entry's first argument equals the index it is added at, so an entry's position in
        // servers matches that number. add(index, ...) throws IndexOutOfBoundsException if the
        // index is beyond the current size, so a skipped number fails. Inserting a row mid-table
        // means renumbering every row after it.
        list.add(0,new VpnServer(0, "Albania", "", 2131230855, "Tirana", 0, "203.0.113.1", "443", "443", "xray"));
        list.add(1,new VpnServer(1, "Argentina", "", 2131230856, "Buenos Aires", 0, "203.0.113.2", "443", "443", "xray"));
        list.add(2,new VpnServer(2, "Armenia", "", 2131230857, "Yerevan", 0, "203.0.113.3", "443", "443", "xray"));
        list.add(3,new VpnServer(3, "Australia", "australia-pq-04.ovpn", 2131230858, "Canberra", 0, "203.0.113.4", "443", "443", "xray"));
        list.add(4,new VpnServer(4, "Australia", "", 2131230858, "Sydney", 0, "203.0.113.5", "443", "443", "xray"));
        list.add(5,new VpnServer(5, "Austria", "", 2131230859, "Vienna", 2, "203.0.113.6", "443", "443", "xray"));
        list.add(6,new VpnServer(6, "Azerbaijan", "", 2131230862, "Baku", 0, "203.0.113.7", "443", "443", "xray"));
        list.add(7,new VpnServer(7, "Bahrain", "bahr-hz-03.ovpn", 2131230863, "Manama", 0, "203.0.113.8", "443", "443", "xray"));
        list.add(8,new VpnServer(8, "Bangladesh", "", 2131230864, "Dhaka", 0, "203.0.113.9", "443", "443", "xray"));
        list.add(9,new VpnServer(9, "Belgium", "", 2131230866, "Brussels", 0, "203.0.113.10", "443", "443", "xray"));
        list.add(10,new VpnServer(10, "Brazil", "brazil-uh-01.ovpn", 2131230875, "Sao Paulo", 0, "203.0.113.11", "443", "443", "xray"));
        list.add(11,new VpnServer(11, "Bulgaria", "", 2131230884, "Sofia", 2, "203.0.113.12", "443", "443", "xray"));
        list.add(12,new VpnServer(12, "Cambodia", "camb-vh-04.ovpn", 2131230886, "Phnom Penh", 0, "203.0.113.13", "443", "443", "xray"));
        list.add(13,new VpnServer(13, "Cambodia", "camb-ln-02.ovpn", 2131230886, "Phnom Penh", 0, "203.0.113.14", "443", "443", "xray"));
        list.add(14,new VpnServer(14, "Canada", "", 2131230887, "Beauharnois", 1, "203.0.113.15", "443", "443", "xray"));
        list.add(15,new VpnServer(15, "Canada", "", 2131230887, "Montreal", 1, "203.0.113.16", "443", "443", "xray"));
        list.add(16,new VpnServer(16, "Canada", "", 2131230887, "Toronto", 1, "203.0.113.17", "443", "443", "xray"));
        list.add(17,new VpnServer(17, "Chile", "", 2131230890, "Santiago", 0, "203.0.113.18", "443", "443", "xray"));
        list.add(18,new VpnServer(18, "Colombia", "", 2131230891, "Bogota", 0, "203.0.113.19", "443", "443", "xray"));
        list.add(19,new VpnServer(19, "Croatia", "", 2131230912, "Zagreb", 0, "203.0.113.20", "443", "443", "xray"));
        list.add(20,new VpnServer(20, "Cyprus", "", 2131230913, "Limassol", 2, "203.0.113.21", "443", "443", "xray"));
        list.add(21,new VpnServer(21, "Czech Republic", "", 2131230914, "Prague", 2, "203.0.113.22", "443", "443", "xray"));
        list.add(22,new VpnServer(22, "Denmark", "", 2131230915, "Copenhagen", 0, "203.0.113.23", "443", "443", "xray"));
        list.add(23,new VpnServer(23, "Ecuador", "", 2131230921, "Quito", 0, "203.0.113.24", "443", "443", "xray"));
        list.add(24,new VpnServer(24, "Egypt", "", 2131230922, "Cairo", 0, "203.0.113.25", "443", "443", "xray"));
        list.add(25,new VpnServer(25, "Estonia", "", 2131230923, "Talinn", 2, "203.0.113.26", "443", "443", "xray"));
        list.add(26,new VpnServer(26, "Finland", "", 2131230924, "Helsinki", 2, "203.0.113.27", "443", "443", "xray"));
        list.add(27,new VpnServer(27, "France", "france-conta-01.ovpn", 2131230925, "Grand Est", 2, "203.0.113.28", "443", "443", "xray"));
        list.add(28,new VpnServer(28, "France", "", 2131230925, "Gravelines", 2, "203.0.113.29", "443", "443", "xray"));
        list.add(29,new VpnServer(29, "France", "", 2131230925, "Paris", 2, "203.0.113.30", "443", "443", "xray"));
        list.add(30,new VpnServer(30, "France", "", 2131230925, "Paris", 2, "203.0.113.31", "443", "443", "xray"));
        list.add(31,new VpnServer(31, "France", "", 2131230925, "Strasbourg", 2, "203.0.113.32", "443", "443", "xray"));
        list.add(32,new VpnServer(32, "Germany", "", 2131230928, "Berlin", 2, "203.0.113.33", "443", "443", "xray"));
        list.add(33,new VpnServer(33, "Germany", "", 2131230928, "Berlin", 2, "203.0.113.34", "443", "443", "xray"));
        list.add(34,new VpnServer(34, "Germany", "", 2131230928, "Frankfurt", 2, "203.0.113.35", "443", "443", "xray"));
        list.add(35,new VpnServer(35, "Greece", "greece-pq-02.ovpn", 2131230932, "Athens", 0, "203.0.113.36", "443", "443", "xray"));
        list.add(36,new VpnServer(36, "Hong Kong", "hk-pq-03.ovpn", 2131230935, "Hong Kong", 0, "203.0.113.37", "443", "443", "xray"));
        list.add(37,new VpnServer(37, "Hong Kong", "", 2131230935, "Hong Kong", 0, "203.0.113.38", "443", "443", "xray"));
        list.add(38,new VpnServer(38, "Hungary", "", 2131230936, "Budapest", 2, "203.0.113.39", "443", "443", "xray"));
        list.add(39,new VpnServer(39, "Iceland", "iceland-pq-02.ovpn", 2131230974, "Reykjavik", 0, "203.0.113.40", "443", "443", "xray"));
        list.add(40,new VpnServer(40, "India", "india-conta-02.ovpn", 2131230975, "Mumbai", 0, "203.0.113.41", "443", "443", "xray"));
        list.add(41,new VpnServer(41, "India", "", 2131230975, "Mumbai", 0, "203.0.113.42", "443", "443", "xray"));
        list.add(42,new VpnServer(42, "India", "india-pq-05.ovpn", 2131230975, "New Delhi", 0, "203.0.113.43", "443", "443", "xray"));
        list.add(43,new VpnServer(43, "Indonesia", "", 2131230976, "Jakarta", 0, "203.0.113.44", "443", "443", "xray"));
        list.add(44,new VpnServer(44, "Indonesia", "", 2131230976, "Jakarta", 0, "203.0.113.45", "443", "443", "xray"));
        list.add(45,new VpnServer(45, "Indonesia", "", 2131230976, "Jakarta", 0, "203.0.113.46", "443", "443", "xray"));
        list.add(46,new VpnServer(46, "Indonesia", "indo-vh-02.ovpn", 2131230976, "Jakarta", 0, "203.0.113.47", "443", "443", "xray"));
        list.add(47,new VpnServer(47, "Iraq", "", 2131230977, "Baghdad", 0, "203.0.113.48", "443", "443", "xray"));
        list.add(48,new VpnServer(48, "Ireland", "", 2131230978, "Dublin", 2, "203.0.113.49", "443", "443", "xray"));
        list.add(49,new VpnServer(49, "Israel", "", 2131230979, "Tel Aviv", 2, "203.0.113.50", "443", "443", "xray"));
        list.add(50,new VpnServer(50, "Italy", "italy-uh-02.ovpn", 2131230980, "Milan", 2, "203.0.113.51", "443", "443", "xray"));
        list.add(51,new VpnServer(51, "Italy", "italy-pq-03.ovpn", 2131230980, "Rome", 2, "203.0.113.52", "443", "443", "xray"));
        list.add(52,new VpnServer(52, "Japan", "", 2131230981, "Tokyo", 0, "203.0.113.53", "443", "443", "xray"));
        list.add(53,new VpnServer(53, "Japan", "", 2131230981, "Tokyo", 0, "203.0.113.54", "443", "443", "xray"));
        list.add(54,new VpnServer(54, "Kazakhstan", "", 2131230982, "Almaty", 0, "203.0.113.55", "443", "443", "xray"));
        list.add(55,new VpnServer(55, "Latvia", "", 2131230985, "Riga", 2, "203.0.113.56", "443", "443", "xray"));
        list.add(56,new VpnServer(56, "Liechtenstein", "", 2131230986, "Vaduz", 0, "203.0.113.57", "443", "443", "xray"));
        list.add(57,new VpnServer(57, "Lithuania", "", 2131230987, "Vilnius", 0, "203.0.113.58", "443", "443", "xray"));
        list.add(58,new VpnServer(58, "Luxembourg", "", 2131230988, "Luxembourg", 0, "203.0.113.59", "443", "443", "xray"));
        list.add(59,new VpnServer(59, "Malaysia", "malaysia-pq-04.ovpn", 2131231025, "Kuala Lumpur", 0, "203.0.113.60", "443", "443", "xray"));
        list.add(60,new VpnServer(60, "Malaysia", "malaysia-ali-03.ovpn", 2131231025, "Kuala Lumpur", 0, "203.0.113.61", "443", "443", "xray"));
        list.add(61,new VpnServer(61, "Mexico", "", 2131231072, "Queretaro", 0, "203.0.113.62", "443", "443", "xray"));
        list.add(62,new VpnServer(62, "Moldova", "", 2131231073, "Chisinau", 0, "203.0.113.63", "443", "443", "xray"));
        list.add(63,new VpnServer(63, "Netherlands", "neth-hz-01.ovpn", 2131231114, "Amsterdam", 1, "203.0.113.64", "443", "443", "xray"));
        list.add(64,new VpnServer(64, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.65", "443", "443", "xray"));
        list.add(65,new VpnServer(65, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.66", "443", "443", "xray"));
        list.add(66,new VpnServer(66, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.67", "443", "443", "xray"));
        list.add(67,new VpnServer(67, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.68", "443", "443", "xray"));
        list.add(68,new VpnServer(68, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.69", "443", "443", "xray"));
        list.add(69,new VpnServer(69, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.70", "443", "443", "xray"));
        list.add(70,new VpnServer(70, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.71", "443", "443", "xray"));
        list.add(71,new VpnServer(71, "Netherlands", "", 2131231114, "Amsterdam", 1, "203.0.113.72", "443", "443", "xray"));
        list.add(72,new VpnServer(72, "Netherlands", "neth-pq-04.ovpn", 2131231114, "Drenthe", 1, "203.0.113.73", "443", "443", "xray"));
        list.add(73,new VpnServer(73, "New Zealand", "", 2131231115, "Wellington", 0, "203.0.113.74", "443", "443", "xray"));
        list.add(74,new VpnServer(74, "Nigeria", "", 2131231116, "Lagos", 0, "203.0.113.75", "443", "443", "xray"));
        list.add(75,new VpnServer(75, "North Macedonia", "", 2131231117, "Skopje", 0, "203.0.113.76", "443", "443", "xray"));
        list.add(76,new VpnServer(76, "Norway", "", 2131231118, "Oslo", 0, "203.0.113.77", "443", "443", "xray"));
        list.add(77,new VpnServer(77, "Oman", "", 2131231132, "Muscat", 0, "203.0.113.78", "443", "443", "xray"));
        list.add(78,new VpnServer(78, "Pakistan", "", 2131231133, "Karachi", 0, "203.0.113.79", "443", "443", "xray"));
        list.add(79,new VpnServer(79, "Peru", "", 2131231135, "Lima", 0, "203.0.113.80", "443", "443", "xray"));
        list.add(80,new VpnServer(80, "Philippines", "", 2131231136, "Manila", 0, "203.0.113.81", "443", "443", "xray"));
        list.add(81,new VpnServer(81, "Poland", "", 2131231137, "Warsaw", 2, "203.0.113.82", "443", "443", "xray"));
        list.add(82,new VpnServer(82, "Portugal", "", 2131231138, "Lisbon", 0, "203.0.113.83", "443", "443", "xray"));
        list.add(83,new VpnServer(83, "Qatar", "", 2131231141, "Doha", 0, "203.0.113.84", "443", "443", "xray"));
        list.add(84,new VpnServer(84, "Romania", "romania-pq-02.ovpn", 2131231142, "Bucharest", 0, "203.0.113.85", "443", "443", "xray"));
        list.add(85,new VpnServer(85, "Saudi Arabia", "sa-hz-04.ovpn", 2131231146, "Riyadh", 0, "203.0.113.86", "443", "443", "xray"));
        list.add(86,new VpnServer(86, "Saudi Arabia", "sa-hz-05.ovpn", 2131231146, "Riyadh", 0, "203.0.113.87", "443", "443", "xray"));
        list.add(87,new VpnServer(87, "Serbia", "", 2131231149, "Belgrade", 0, "203.0.113.88", "443", "443", "xray"));
        list.add(88,new VpnServer(88, "Singapore", "sing-conta-01.ovpn", 2131231157, "Singapore", 0, "203.0.113.89", "443", "443", "xray"));
        list.add(89,new VpnServer(89, "Singapore", "sing-uh-04.ovpn", 2131231157, "Singapore", 0, "203.0.113.90", "443", "443", "xray"));
        list.add(90,new VpnServer(90, "Singapore", "", 2131231157, "Singapore", 0, "203.0.113.91", "443", "443", "xray"));
        list.add(91,new VpnServer(91, "Slovakia", "", 2131231158, "Bratislava", 0, "203.0.113.92", "443", "443", "xray"));
        list.add(92,new VpnServer(92, "Slovenia", "", 2131231159, "Ljubljana", 0, "203.0.113.93", "443", "443", "xray"));
        list.add(93,new VpnServer(93, "South Africa", "", 2131231160, "Johannesburg", 0, "203.0.113.94", "443", "443", "xray"));
        list.add(94,new VpnServer(94, "South Korea", "", 2131230984, "Seoul", 0, "203.0.113.95", "443", "443", "xray"));
        list.add(95,new VpnServer(95, "Spain", "", 2131231161, "Barcelona", 2, "203.0.113.96", "443", "443", "xray"));
        list.add(96,new VpnServer(96, "Spain", "", 2131231161, "Logroño", 2, "203.0.113.97", "443", "443", "xray"));
        list.add(97,new VpnServer(97, "Spain", "", 2131231161, "Logroño", 2, "203.0.113.98", "443", "443", "xray"));
        list.add(98,new VpnServer(98, "Spain", "spain-pq-03.ovpn", 2131231161, "Madrid", 2, "203.0.113.99", "443", "443", "xray"));
        list.add(99,new VpnServer(99, "Sweden", "", 2131231168, "Stockholm", 2, "203.0.113.100", "443", "443", "xray"));
        list.add(100,new VpnServer(100, "Switzerland", "", 2131231169, "Geneva", 2, "203.0.113.101", "443", "443", "xray"));
        list.add(101,new VpnServer(101, "Taiwan", "", 2131231170, "Taipei", 0, "203.0.113.102", "443", "443", "xray"));
        list.add(102,new VpnServer(102, "Thailand", "", 2131231172, "Bangkok", 0, "203.0.113.103", "443", "443", "xray"));
        list.add(103,new VpnServer(103, "Tunisia", "", 2131231175, "Tunis", 0, "203.0.113.104", "443", "443", "xray"));
        list.add(104,new VpnServer(104, "Turkey", "", 2131231176, "Istanbul", 0, "203.0.113.105", "443", "443", "xray"));
        list.add(105,new VpnServer(105, "UAE", "", 2131231177, "Al Fujayrah", 0, "203.0.113.106", "443", "443", "xray"));
        list.add(106,new VpnServer(106, "UAE", "uae-hz-01.ovpn", 2131231177, "Dubai", 0, "203.0.113.107", "443", "443", "xray"));
        list.add(107,new VpnServer(107, "UAE", "", 2131231177, "Dubai", 0, "203.0.113.108", "443", "443", "xray"));
        list.add(108,new VpnServer(108, "Ukraine", "", 2131231178, "Kyiv", 0, "203.0.113.109", "443", "443", "xray"));
        list.add(109,new VpnServer(109, "Ukraine", "", 2131231178, "Kyiv", 0, "203.0.113.110", "443", "443", "xray"));
        list.add(110,new VpnServer(110, "United Kingdom", "", 2131231179, "Coventry", 1, "203.0.113.111", "443", "443", "xray"));
        list.add(111,new VpnServer(111, "United Kingdom", "", 2131231179, "Coventry", 1, "203.0.113.112", "443", "443", "xray"));
        list.add(112,new VpnServer(112, "United Kingdom", "", 2131231179, "London", 1, "203.0.113.113", "443", "443", "xray"));
        list.add(113,new VpnServer(113, "United Kingdom", "", 2131231179, "London", 1, "203.0.113.114", "443", "443", "xray"));
        list.add(114,new VpnServer(114, "United Kingdom", "", 2131231179, "London", 1, "203.0.113.115", "443", "443", "xray"));
        list.add(115,new VpnServer(115, "United Kingdom", "uk-hz-01.ovpn", 2131231179, "London", 1, "203.0.113.116", "443", "443", "xray"));
        list.add(116,new VpnServer(116, "United Kingdom", "uk-hz-02.ovpn", 2131231179, "London", 1, "203.0.113.117", "443", "443", "xray"));
        list.add(117,new VpnServer(117, "United Kingdom", "", 2131231179, "London", 1, "203.0.113.118", "443", "443", "xray"));
        list.add(118,new VpnServer(118, "United Kingdom", "uk-ish-02.ovpn", 2131231179, "Manchester", 1, "203.0.113.119", "443", "443", "xray"));
        list.add(119,new VpnServer(119, "United Kingdom", "uk-conta-01.ovpn", 2131231179, "Portsmouth", 1, "203.0.113.120", "443", "443", "xray"));
        list.add(120,new VpnServer(120, "USA", "usa-hz-06.ovpn", 2131231180, "Ashburn, VA", 1, "203.0.113.121", "443", "443", "xray"));
        list.add(121,new VpnServer(121, "USA", "", 2131231180, "Ashburn, VA", 1, "203.0.113.122", "443", "443", "xray"));
        list.add(122,new VpnServer(122, "USA", "", 2131231180, "Atlanta, GA", 1, "203.0.113.123", "443", "443", "xray"));
        list.add(123,new VpnServer(123, "USA", "usa-hz-07.ovpn", 2131231180, "Chicago, IL", 1, "203.0.113.124", "443", "443", "xray"));
        list.add(124,new VpnServer(124, "USA", "", 2131231180, "Chicago, IL", 1, "203.0.113.125", "443", "443", "xray"));
        list.add(125,new VpnServer(125, "USA", "", 2131231180, "Chicago, IL", 1, "203.0.113.126", "443", "443", "xray"));
        list.add(126,new VpnServer(126, "USA", "", 2131231180, "Chicago, IL", 1, "203.0.113.127", "443", "443", "xray"));
        list.add(127,new VpnServer(127, "USA", "", 2131231180, "Chicago, IL", 1, "203.0.113.128", "443", "443", "xray"));
        list.add(128,new VpnServer(128, "USA", "usa-hz-08.ovpn", 2131231180, "Dallas, TX", 1, "203.0.113.129", "443", "443", "xray"));
        list.add(129,new VpnServer(129, "USA", "", 2131231180, "Dallas, TX", 1, "203.0.113.130", "443", "443", "xray"));
        list.add(130,new VpnServer(130, "USA", "", 2131231180, "Dallas, TX", 1, "203.0.113.131", "443", "443", "xray"));
        list.add(131,new VpnServer(131, "USA", "", 2131231180, "Denver, CO", 1, "203.0.113.132", "443", "443", "xray"));
        list.add(132,new VpnServer(132, "USA", "", 2131231180, "Detroit, MI", 1, "203.0.113.133", "443", "443", "xray"));
        list.add(133,new VpnServer(133, "USA", "", 2131231180, "Kansas City, MO", 1, "203.0.113.134", "443", "443", "xray"));
        list.add(134,new VpnServer(134, "USA", "", 2131231180, "Kansas City, MO", 1, "203.0.113.135", "443", "443", "xray"));
        list.add(135,new VpnServer(135, "USA", "", 2131231180, "Las Vegas, NV", 1, "203.0.113.136", "443", "443", "xray"));
        list.add(136,new VpnServer(136, "USA", "", 2131231180, "Las Vegas, NV", 1, "203.0.113.137", "443", "443", "xray"));
        list.add(137,new VpnServer(137, "USA", "", 2131231180, "Las Vegas, NV", 1, "203.0.113.138", "443", "443", "xray"));
        list.add(138,new VpnServer(138, "USA", "", 2131231180, "Los Angeles, CA", 1, "203.0.113.139", "443", "443", "xray"));
        list.add(139,new VpnServer(139, "USA", "", 2131231180, "Los Angeles, CA", 1, "203.0.113.140", "443", "443", "xray"));
        list.add(140,new VpnServer(140, "USA", "", 2131231180, "Los Angeles, CA", 1, "203.0.113.141", "443", "443", "xray"));
        list.add(141,new VpnServer(141, "USA", "", 2131231180, "Miami, FL", 1, "203.0.113.142", "443", "443", "xray"));
        list.add(142,new VpnServer(142, "USA", "", 2131231180, "Miami, FL", 1, "203.0.113.143", "443", "443", "xray"));
        list.add(143,new VpnServer(143, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.144", "443", "443", "xray"));
        list.add(144,new VpnServer(144, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.145", "443", "443", "xray"));
        list.add(145,new VpnServer(145, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.146", "443", "443", "xray"));
        list.add(146,new VpnServer(146, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.147", "443", "443", "xray"));
        list.add(147,new VpnServer(147, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.148", "443", "443", "xray"));
        list.add(148,new VpnServer(148, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.149", "443", "443", "xray"));
        list.add(149,new VpnServer(149, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.150", "443", "443", "xray"));
        list.add(150,new VpnServer(150, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.151", "443", "443", "xray"));
        list.add(151,new VpnServer(151, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.152", "443", "443", "xray"));
        list.add(152,new VpnServer(152, "USA", "", 2131231180, "New York, NY", 1, "203.0.113.153", "443", "443", "xray"));
        list.add(153,new VpnServer(153, "USA", "", 2131231180, "Phoenix, AZ", 1, "203.0.113.154", "443", "443", "xray"));
        list.add(154,new VpnServer(154, "USA", "", 2131231180, "San Francisco, CA", 1, "203.0.113.155", "443", "443", "xray"));
        list.add(155,new VpnServer(155, "USA", "usa-hz-09.ovpn", 2131231180, "Seattle, WA", 1, "203.0.113.156", "443", "443", "xray"));
        list.add(156,new VpnServer(156, "USA", "usa-pq-03.ovpn", 2131231180, "Secaucus, NJ", 1, "203.0.113.157", "443", "443", "xray"));
        list.add(157,new VpnServer(157, "Vietnam", "", 2131231181, "Ho Chi Minh", 0, "203.0.113.158", "443", "443", "xray"));
        // This is the last of 159 entries, numbered 0 through 158. New entries continue from 159.
        list.add(158, new VpnServer(158, "Vietnam", "", 2131231181, "Ho Chi Minh", 0, "203.0.113.159", "443", "443", "xray"));

        servers.size();
    }
}
