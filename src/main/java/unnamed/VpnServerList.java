/*
 * Holds a process-wide, lazily built list of VPN endpoints and helpers that read it. The list
 * starts empty in the static initializer and is filled once, on demand, by populateServers, which
 * findServerByHost calls when it finds the list empty. Both of those methods lock the same class
 * monitor, so a fill and a search never interleave with each other. A lookup matches a host string
 * against each entry's serverIp and returns the first hit. measurePing does not touch the list: it
 * times a TCP connect to port 443 and reports a fixed 10000 when the connect fails.
 */
package unnamed;

import bbv.avdev.bbvpn.R;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.ArrayList;

/**
 * Declared abstract and given only static members, so it is never instantiated; callers use the
 * shared list and helpers through the class itself.
 */
public abstract class VpnServerList
{
    /**
     * Shared endpoint list, created empty by the static block and filled by populateServers. The
     * reference is final, but the list's contents are not, and the field is public, so code
     * outside this class can change them without taking the class lock.
     */
    public static final ArrayList<VpnServer> servers;
    /**
     * Shared current choice. This class only ever sets it to null, in the static block; it is not
     * volatile and no lock guards it, so any other assignment and its visibility across threads
     * are up to the code that writes it.
     */
    public static VpnServer selectedServer;

    /**
     * Linear search by exact, case-sensitive string equality on serverIp, synchronized on the
     * class like populateServers. The first match in list order wins, and it returns null when
     * nothing matches.
     */
    public static synchronized VpnServer findServerByHost(final String host)
    {
        // A null or empty host returns null at once, before the list is touched, so such a call
        // never starts a fill.
        if (host == null || host.isEmpty()) return null;
        // Lazy fill on first use. Because populateServers is synchronized on the same class
        // monitor, calling it from here re-enters the lock the thread already holds instead of
        // blocking.
        if (servers == null || servers.isEmpty())
            populateServers();

        // Iterates over a snapshot rather than the public list, so a change made by code that does
        // not take this lock cannot alter the elements mid-loop.
        final ArrayList<VpnServer> copy = new ArrayList<>(servers);
        // Size is read once from the snapshot, which cannot change, so the index bound stays valid
        // for the whole loop.
        final int len = copy.size();
        // Scans from index 0 upward. In the built-in data every serverIp is distinct, so at most
        // one entry can match, but with duplicate IPs the lowest index would be returned.
        for (int i = 0; i < len; ++i)
        {
            // Null elements can only come from outside code, since populateServers adds none; they
            // are skipped rather than dereferenced.
            final VpnServer element = copy.get(i);
            // host.equals is called on the non-null argument, so an entry whose serverIp is null
            // simply fails to match instead of throwing.
            if (element != null && host.equals(element.serverIp))
                return element;
        }
        // Reached when the list has no matching entry, including when it stayed empty.
        return null;
    }

    // TCP connect time to port 443 in milliseconds, 10000 if the connection fails
    public static float measurePing(String host)
    {
        // Connect timeout in milliseconds, passed to Socket.connect. A connect that takes longer
        // than this throws SocketTimeoutException and leads to the 10000 return.
        final int timeout = 2000;
        // Starts as null so the finally block can tell whether construction got as far as creating
        // a socket before trying to close it.
        Socket socket = null;
        try 
        {
            // An unconnected socket; no network I/O happens until connect.
            socket = new Socket();
            // System.nanoTime is monotonic, so the difference is unaffected by wall-clock changes.
            final long start = System.nanoTime();
            // The argument expressions run after start is read, so the timed span covers the
            // VpnState.dialHost call and building the InetSocketAddress as well as the connect.
            // For a host name, that constructor also performs a lookup, which then counts toward
            // the measured time.
            socket.connect(new InetSocketAddress(VpnState.dialHost(host), 443), timeout);
            // Read immediately after connect returns, before the close, so the close cost is not
            // included.
            final long end = System.nanoTime();
            // Closes the probe socket on success; the finally block closes it again, and a second
            // close on an already closed socket has no effect.
            socket.close();
            // Integer division truncates to whole milliseconds before widening to float. For
            // example, 35,700,000 ns gives 35, and anything under 1,000,000 ns reports 0. The
            // finally block still runs before this value is returned.
            return (end - start) / 1000000L;
        }
        catch (SocketTimeoutException ignored)
        {
        }
        catch (IOException ignored) { }
        finally
        {
            // Runs on every path, including the successful return and any unchecked exception, so
            // a socket left open by a failed connect is released. Only IOException and its
            // subclass SocketTimeoutException are caught above; any other exception propagates
            // after this cleanup.
            if (socket != null)
                try
                {
                    // A failure while closing is swallowed so cleanup can never replace the
                    // method's result.
                    socket.close();
                }
                catch (IOException ignored) { }
        }
        // Shared failure value for both a timeout and any other IOException, since both catch
        // blocks fall through to here. Callers cannot tell the two causes apart from the result.
        return 10000f;
    }
    
    /**
     * Builds the built-in catalogue once. It holds the class lock for the whole fill, so a
     * concurrent findServerByHost waits until all entries are present instead of seeing a partial
     * list.
     */
    public static synchronized void populateServers()
    {
        // Idempotence guard: if the list already has any entries, whether from an earlier call or
        // added by other code, nothing is added. Without it, a second call would append a second
        // full copy.
        if (servers.size() > 0) 
            return; 
        
        // Each add passes an explicit index equal to the list's current size, so it behaves as an
        // append. An index greater than the size throws IndexOutOfBoundsException, so entries must
        // stay contiguous and in this order. Inserting an entry means renumbering every later
        // index, and the first constructor argument, which matches the index in each entry here.
        servers.add(0, new VpnServer(0,"Argentina",R.drawable.argentina_1,"Buenos Aires",0,"203.0.113.1","443", "awg"));
        
        servers.add(1, new VpnServer(1,"Armenia",R.drawable.armenia_1,"Yerevan",0,"203.0.113.2","443", "awg"));
        
        servers.add(2, new VpnServer(2,"Australia",R.drawable.australia,"Sydney",0,"203.0.113.3","443", "awg"));
        
        servers.add(3, new VpnServer(3,"Austria",R.drawable.austria,"Vienna",0,"203.0.113.4","443", "awg"));
        
        servers.add(4, new VpnServer(4,"Azerbaijan",R.drawable.azerbaijan_1,"Baku",0,"203.0.113.5","443", "awg"));
        
        servers.add(5, new VpnServer(5,"Bahrain",R.drawable.bahrain_1,"Manama",0,"203.0.113.6","443", "awg"));
        
        servers.add(6, new VpnServer(6,"Bangladesh",R.drawable.bangladesh_1,"Dhaka",0,"203.0.113.7","443", "awg"));
        
        servers.add(7, new VpnServer(7,"Belgium",R.drawable.belgium_1,"Brussels",0,"203.0.113.8","443", "awg"));
        
        servers.add(8, new VpnServer(8,"Brazil",R.drawable.brazil,"Sao Paulo",0,"203.0.113.9","443", "awg"));
        
        // Rows with identical country and city, such as these two, differ only in their id and IP,
        // so findServerByHost can still tell them apart by IP.
        servers.add(9, new VpnServer(9,"Brazil",R.drawable.brazil,"Sao Paulo",0,"203.0.113.10","443", "awg"));
        
        servers.add(10, new VpnServer(10,"Bulgaria",R.drawable.bulgaria_1,"Sofia",0,"203.0.113.11","443", "awg"));
        
        servers.add(11, new VpnServer(11,"Bulgaria",R.drawable.bulgaria_1,"Sofia",0,"203.0.113.12","443", "awg"));
        
        servers.add(12, new VpnServer(12,"Cambodia",R.drawable.cambodia,"Phnom Penh",0,"203.0.113.13","443", "awg"));
        
        servers.add(13, new VpnServer(13,"Cambodia",R.drawable.cambodia,"Phnom Penh",0,"203.0.113.14","443", "awg"));
        
        // The fifth constructor argument switches from 0 to 1 from here on for some countries. It
        // is passed through unchanged, and this class never reads it.
        servers.add(14, new VpnServer(14,"Canada",R.drawable.canada,"Beauharnois",1,"203.0.113.15","443", "awg"));
        
        servers.add(15, new VpnServer(15,"Canada",R.drawable.canada,"Montreal",1,"203.0.113.16","443", "awg"));
        
        servers.add(16, new VpnServer(16,"Canada",R.drawable.canada,"Toronto",1,"203.0.113.17","443", "awg"));
        
        servers.add(17, new VpnServer(17,"Canada",R.drawable.canada,"Toronto",1,"203.0.113.18","443", "awg"));
        
        servers.add(18, new VpnServer(18,"Chile",R.drawable.chile,"Santiago",0,"203.0.113.19","443", "awg"));
        
        servers.add(19, new VpnServer(19,"Colombia",R.drawable.colombia_1,"Bogota",0,"203.0.113.20","443", "awg"));
        
        servers.add(20, new VpnServer(20,"Cyprus",R.drawable.cyprus,"Limassol",0,"203.0.113.21","443", "awg"));
        
        servers.add(21, new VpnServer(21,"Czech Republic",R.drawable.czech_republic,"Prague",0,"203.0.113.22","443", "awg"));
        
        servers.add(22, new VpnServer(22,"Czech Republic",R.drawable.czech_republic,"Prague",0,"203.0.113.23","443", "awg"));
        
        servers.add(23, new VpnServer(23,"Denmark",R.drawable.denmark,"Copenhagen",0,"203.0.113.24","443", "awg"));
        
        servers.add(24, new VpnServer(24,"Ecuador",R.drawable.ecuador_1,"Quito",0,"203.0.113.25","443", "awg"));
        
        servers.add(25, new VpnServer(25,"Egypt",R.drawable.egypt,"Cairo",0,"203.0.113.26","443", "awg"));
        
        servers.add(26, new VpnServer(26,"Egypt",R.drawable.egypt,"Cairo",0,"203.0.113.27","443", "awg"));
        
        servers.add(27, new VpnServer(27,"Estonia",R.drawable.estonia,"Talinn",0,"203.0.113.28","443", "awg"));
        
        servers.add(28, new VpnServer(28,"Finland",R.drawable.finland,"Helsinki",0,"203.0.113.29","443", "awg"));
        
        servers.add(29, new VpnServer(29,"France",R.drawable.france,"Grand Est",1,"203.0.113.30","443", "awg"));
        
        servers.add(30, new VpnServer(30,"France",R.drawable.france,"Gravelines",1,"203.0.113.31","443", "awg"));
        
        servers.add(31, new VpnServer(31,"France",R.drawable.france,"Paris",1,"203.0.113.32","443", "awg"));
        
        servers.add(32, new VpnServer(32,"France",R.drawable.france,"Paris",1,"203.0.113.33","443", "awg"));
        
        servers.add(33, new VpnServer(33,"France",R.drawable.france,"Paris",1,"203.0.113.34","443", "awg"));
        
        servers.add(34, new VpnServer(34,"France",R.drawable.france,"Strasbourg",1,"203.0.113.35","443", "awg"));
        
        servers.add(35, new VpnServer(35,"Germany",R.drawable.germany_1,"Berlin",1,"203.0.113.36","443", "awg"));
        
        servers.add(36, new VpnServer(36,"Germany",R.drawable.germany_1,"Berlin",1,"203.0.113.37","443", "awg"));
        
        servers.add(37, new VpnServer(37,"Germany",R.drawable.germany_1,"Dusseldorf",0,"203.0.113.38","443", "awg"));
        
        servers.add(38, new VpnServer(38,"Germany",R.drawable.germany_1,"Dusseldorf",0,"203.0.113.39","443", "awg"));
        
        servers.add(39, new VpnServer(39,"Germany",R.drawable.germany_1,"Frankfurt",0,"203.0.113.40","443", "awg"));
        
        servers.add(40, new VpnServer(40,"Germany",R.drawable.germany_1,"Frankfurt",0,"203.0.113.41","443", "awg"));
        
        servers.add(41, new VpnServer(41,"Greece",R.drawable.greece,"Athens",0,"203.0.113.42","443", "awg"));
        
        servers.add(42, new VpnServer(42,"Hong Kong",R.drawable.hong_kong,"Hong Kong",0,"203.0.113.43","443", "awg"));
        
        servers.add(43, new VpnServer(43,"Hong Kong",R.drawable.hong_kong,"Hong Kong",0,"203.0.113.44","443", "awg"));
        
        servers.add(44, new VpnServer(44,"Hong Kong",R.drawable.hong_kong,"Hong Kong",0,"203.0.113.45","443", "awg"));
        
        servers.add(45, new VpnServer(45,"Hong Kong",R.drawable.hong_kong,"Hong Kong",0,"203.0.113.46","443", "awg"));
        
        servers.add(46, new VpnServer(46,"Hungary",R.drawable.hungary,"Budapest",0,"203.0.113.47","443", "awg"));
        
        servers.add(47, new VpnServer(47,"India",R.drawable.india,"Mumbai",0,"203.0.113.48","443", "awg"));
        
        servers.add(48, new VpnServer(48,"India",R.drawable.india,"Mumbai",0,"203.0.113.49","443", "awg"));
        
        servers.add(49, new VpnServer(49,"India",R.drawable.india,"Noida",0,"203.0.113.50","443", "awg"));
        
        servers.add(50, new VpnServer(50,"Indonesia",R.drawable.indonesia,"Jakarta",0,"203.0.113.51","443", "awg"));
        
        servers.add(51, new VpnServer(51,"Indonesia",R.drawable.indonesia,"Jakarta",0,"203.0.113.52","443", "awg"));
        
        servers.add(52, new VpnServer(52,"Indonesia",R.drawable.indonesia,"Jakarta",0,"203.0.113.53","443", "awg"));
        
        servers.add(53, new VpnServer(53,"Indonesia",R.drawable.indonesia,"Jakarta",0,"203.0.113.54","443", "awg"));
        
        servers.add(54, new VpnServer(54,"Iraq",R.drawable.iraq_1,"Baghdad",0,"203.0.113.55","443", "awg"));
        
        servers.add(55, new VpnServer(55,"Ireland",R.drawable.ireland,"Dublin",0,"203.0.113.56","443", "awg"));
        
        servers.add(56, new VpnServer(56,"Israel",R.drawable.israel,"Tel Aviv",0,"203.0.113.57","443", "awg"));
        
        servers.add(57, new VpnServer(57,"Italy",R.drawable.italy,"Milan",1,"203.0.113.58","443", "awg"));
        
        servers.add(58, new VpnServer(58,"Italy",R.drawable.italy,"Milan",1,"203.0.113.59","443", "awg"));
        
        servers.add(59, new VpnServer(59,"Italy",R.drawable.italy,"Palermo",1,"203.0.113.60","443", "awg"));
        
        servers.add(60, new VpnServer(60,"Japan",R.drawable.japan,"Tokyo",0,"203.0.113.61","443", "awg"));
        
        servers.add(61, new VpnServer(61,"Japan",R.drawable.japan,"Tokyo",0,"203.0.113.62","443", "awg"));
        
        servers.add(62, new VpnServer(62,"Japan",R.drawable.japan,"Tokyo",0,"203.0.113.63","443", "awg"));
        
        servers.add(63, new VpnServer(63,"Kazakhstan",R.drawable.kazakhstan_1,"Almaty",0,"203.0.113.64","443", "awg"));
        
        servers.add(64, new VpnServer(64,"Latvia",R.drawable.latvia,"Riga",0,"203.0.113.65","443", "awg"));
        
        servers.add(65, new VpnServer(65,"Latvia",R.drawable.latvia,"Riga",0,"203.0.113.66","443", "awg"));
        
        servers.add(66, new VpnServer(66,"Luxembourg",R.drawable.luxembourg,"Luxembourg",1,"203.0.113.67","443", "awg"));
        
        servers.add(67, new VpnServer(67,"Malaysia",R.drawable.malaysia,"Kuala Lumpur",0,"203.0.113.68","443", "awg"));
        
        servers.add(68, new VpnServer(68,"Malaysia",R.drawable.malaysia,"Kuala Lumpur",0,"203.0.113.69","443", "awg"));
        
        servers.add(69, new VpnServer(69,"Malaysia",R.drawable.malaysia,"Kuala Lumpur",0,"203.0.113.70","443", "awg"));
        
        servers.add(70, new VpnServer(70,"Mexico",R.drawable.mexico,"Queretaro",0,"203.0.113.71","443", "awg"));
        
        servers.add(71, new VpnServer(71,"Moldova",R.drawable.moldova,"Chisinau",0,"203.0.113.72","443", "awg"));
        
        servers.add(72, new VpnServer(72,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.73","443", "awg"));
        
        servers.add(73, new VpnServer(73,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.74","443", "awg"));
        
        servers.add(74, new VpnServer(74,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.75","443", "awg"));
        
        servers.add(75, new VpnServer(75,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.76","443", "awg"));
        
        servers.add(76, new VpnServer(76,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.77","443", "awg"));
        
        servers.add(77, new VpnServer(77,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.78","443", "awg"));
        
        servers.add(78, new VpnServer(78,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.79","443", "awg"));
        
        servers.add(79, new VpnServer(79,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.80","443", "awg"));
        
        servers.add(80, new VpnServer(80,"Netherlands",R.drawable.netherland,"Amsterdam",1,"203.0.113.81","443", "awg"));
        
        servers.add(81, new VpnServer(81,"Netherlands",R.drawable.netherland,"Dronten",1,"203.0.113.82","443", "awg"));
        
        servers.add(82, new VpnServer(82,"Netherlands",R.drawable.netherland,"Dronten",1,"203.0.113.83","443", "awg"));
        
        servers.add(83, new VpnServer(83,"Netherlands",R.drawable.netherland,"Eindhoven",1,"203.0.113.84","443", "awg"));
        
        servers.add(84, new VpnServer(84,"Nigeria",R.drawable.nigeria_1,"Lagos",0,"203.0.113.85","443", "awg"));
        
        servers.add(85, new VpnServer(85,"Norway",R.drawable.norway,"Oslo",0,"203.0.113.86","443", "awg"));
        
        servers.add(86, new VpnServer(86,"Oman",R.drawable.oman_1,"Muscat",0,"203.0.113.87","443", "awg"));
        
        servers.add(87, new VpnServer(87,"Pakistan",R.drawable.pakistan1,"Karachi",0,"203.0.113.88","443", "awg"));
        
        servers.add(88, new VpnServer(88,"Philippines",R.drawable.philippines_1,"Manila",0,"203.0.113.89","443", "awg"));
        
        servers.add(89, new VpnServer(89,"Philippines",R.drawable.philippines_1,"Manila",0,"203.0.113.90","443", "awg"));
        
        servers.add(90, new VpnServer(90,"Poland",R.drawable.poland,"Warsaw",0,"203.0.113.91","443", "awg"));
        
        servers.add(91, new VpnServer(91,"Portugal",R.drawable.portugal,"Lisbon",0,"203.0.113.92","443", "awg"));
        
        servers.add(92, new VpnServer(92,"Qatar",R.drawable.qatar,"Doha",0,"203.0.113.93","443", "awg"));
        
        servers.add(93, new VpnServer(93,"Romania",R.drawable.romania,"Bucharest",0,"203.0.113.94","443", "awg"));
        
        servers.add(94, new VpnServer(94,"Saudi Arabia",R.drawable.saudi_arabia,"Jeddah",0,"203.0.113.95","443", "awg"));
        
        servers.add(95, new VpnServer(95,"Saudi Arabia",R.drawable.saudi_arabia,"Riyadh",0,"203.0.113.96","443", "awg"));
        
        servers.add(96, new VpnServer(96,"Saudi Arabia",R.drawable.saudi_arabia,"Riyadh",0,"203.0.113.97","443", "awg"));
        
        servers.add(97, new VpnServer(97,"Saudi Arabia",R.drawable.saudi_arabia,"Riyadh",0,"203.0.113.98","443", "awg"));
        
        servers.add(98, new VpnServer(98,"Saudi Arabia",R.drawable.saudi_arabia,"Riyadh",0,"203.0.113.99","443", "awg"));
        
        servers.add(99, new VpnServer(99,"Singapore",R.drawable.singapore,"Singapore",0,"203.0.113.100","443", "awg"));
        
        servers.add(100, new VpnServer(100,"Singapore",R.drawable.singapore,"Singapore",0,"203.0.113.101","443", "awg"));
        
        servers.add(101, new VpnServer(101,"Singapore",R.drawable.singapore,"Singapore",0,"203.0.113.102","443", "awg"));
        
        servers.add(102, new VpnServer(102,"Singapore",R.drawable.singapore,"Singapore",0,"203.0.113.103","443", "awg"));
        
        servers.add(103, new VpnServer(103,"Singapore",R.drawable.singapore,"Singapore",0,"203.0.113.104","443", "awg"));
        
        servers.add(104, new VpnServer(104,"South Africa",R.drawable.south_africa,"Johannesburg",0,"203.0.113.105","443", "awg"));
        
        servers.add(105, new VpnServer(105,"South Korea",R.drawable.korea,"Seoul",0,"203.0.113.106","443", "awg"));
        
        servers.add(106, new VpnServer(106,"Spain",R.drawable.spain,"Barcelona",1,"203.0.113.107","443", "awg"));
        
        servers.add(107, new VpnServer(107,"Spain",R.drawable.spain,"Barcelona",1,"203.0.113.108","443", "awg"));
        
        servers.add(108, new VpnServer(108,"Spain",R.drawable.spain,"Logroño",1,"203.0.113.109","443", "awg"));
        
        servers.add(109, new VpnServer(109,"Spain",R.drawable.spain,"Logroño",1,"203.0.113.110","443", "awg"));
        
        servers.add(110, new VpnServer(110,"Spain",R.drawable.spain,"Madrid",1,"203.0.113.111","443", "awg"));
        
        servers.add(111, new VpnServer(111,"Spain",R.drawable.spain,"Madrid",1,"203.0.113.112","443", "awg"));
        
        servers.add(112, new VpnServer(112,"Sweden",R.drawable.sweden_1,"Stockholm",0,"203.0.113.113","443", "awg"));
        
        servers.add(113, new VpnServer(113,"Switzerland",R.drawable.switzerland,"Geneva",0,"203.0.113.114","443", "awg"));
        
        servers.add(114, new VpnServer(114,"Switzerland",R.drawable.switzerland,"Zurich",0,"203.0.113.115","443", "awg"));
        
        servers.add(115, new VpnServer(115,"Taiwan",R.drawable.taiwan_1,"Taipei",0,"203.0.113.116","443", "awg"));
        
        servers.add(116, new VpnServer(116,"Thailand",R.drawable.thailand,"Bangkok",0,"203.0.113.117","443", "awg"));
        
        servers.add(117, new VpnServer(117,"Thailand",R.drawable.thailand,"Bangkok",0,"203.0.113.118","443", "awg"));
        
        // Every entry passes the same final argument, and all but this one pass the same port
        // string, so these fields vary only where written out explicitly like here.
        servers.add(118, new VpnServer(118,"Tunisia",R.drawable.tunisia,"Tunis",0,"203.0.113.119","", "awg"));
        
        servers.add(119, new VpnServer(119,"Turkey",R.drawable.turkey,"Istanbul",0,"203.0.113.120","443", "awg"));
        
        servers.add(120, new VpnServer(120,"UAE",R.drawable.uae,"Dubai",0,"203.0.113.121","443", "awg"));
        
        servers.add(121, new VpnServer(121,"UAE",R.drawable.uae,"Dubai",0,"203.0.113.122","443", "awg"));
        
        servers.add(122, new VpnServer(122,"UAE",R.drawable.uae,"Fujairah",0,"203.0.113.123","443", "awg"));
        
        servers.add(123, new VpnServer(123,"Ukraine",R.drawable.ukraine,"Kyiv",0,"203.0.113.124","443", "awg"));
        
        servers.add(124, new VpnServer(124,"Ukraine",R.drawable.ukraine,"Kyiv",0,"203.0.113.125","443", "awg"));
        
        servers.add(125, new VpnServer(125,"United Kingdom",R.drawable.united_kingdom,"London",1,"203.0.113.126","443", "awg"));
        
        servers.add(126, new VpnServer(126,"United Kingdom",R.drawable.united_kingdom,"London",1,"203.0.113.127","443", "awg"));
        
        servers.add(127, new VpnServer(127,"United Kingdom",R.drawable.united_kingdom,"London",1,"203.0.113.128","443", "awg"));
        
        servers.add(128, new VpnServer(128,"United Kingdom",R.drawable.united_kingdom,"London",1,"203.0.113.129","443", "awg"));
        
        servers.add(129, new VpnServer(129,"United Kingdom",R.drawable.united_kingdom,"London",1,"203.0.113.130","443", "awg"));
        
        servers.add(130, new VpnServer(130,"United Kingdom",R.drawable.united_kingdom,"London",1,"203.0.113.131","443", "awg"));
        
        servers.add(131, new VpnServer(131,"United Kingdom",R.drawable.united_kingdom,"London",1,"203.0.113.132","443", "awg"));
        
        servers.add(132, new VpnServer(132,"United Kingdom",R.drawable.united_kingdom,"Portsmouth",1,"203.0.113.133","443", "awg"));
        
        servers.add(133, new VpnServer(133,"USA",R.drawable.united_states,"Ashburn, VA",1,"203.0.113.134","443", "awg"));
        
        servers.add(134, new VpnServer(134,"USA",R.drawable.united_states,"Ashburn, VA",1,"203.0.113.135","443", "awg"));
        
        servers.add(135, new VpnServer(135,"USA",R.drawable.united_states,"Atlanta, GA",1,"203.0.113.136","443", "awg"));
        
        servers.add(136, new VpnServer(136,"USA",R.drawable.united_states,"Chicago, IL",1,"203.0.113.137","443", "awg"));
        
        servers.add(137, new VpnServer(137,"USA",R.drawable.united_states,"Chicago, IL",1,"203.0.113.138","443", "awg"));
        
        servers.add(138, new VpnServer(138,"USA",R.drawable.united_states,"Dallas, TX",1,"203.0.113.139","443", "awg"));
        
        servers.add(139, new VpnServer(139,"USA",R.drawable.united_states,"Dallas, TX",1,"203.0.113.140","443", "awg"));
        
        servers.add(140, new VpnServer(140,"USA",R.drawable.united_states,"Dallas, TX",1,"203.0.113.141","443", "awg"));
        
        servers.add(141, new VpnServer(141,"USA",R.drawable.united_states,"Kansas City, MO",1,"203.0.113.142","443", "awg"));
        
        servers.add(142, new VpnServer(142,"USA",R.drawable.united_states,"Kansas City, MO",1,"203.0.113.143","443", "awg"));
        
        servers.add(143, new VpnServer(143,"USA",R.drawable.united_states,"Las Vegas, NV",1,"203.0.113.144","443", "awg"));
        
        servers.add(144, new VpnServer(144,"USA",R.drawable.united_states,"Las Vegas, NV",1,"203.0.113.145","443", "awg"));
        
        servers.add(145, new VpnServer(145,"USA",R.drawable.united_states,"Las Vegas, NV",1,"203.0.113.146","443", "awg"));
        
        servers.add(146, new VpnServer(146,"USA",R.drawable.united_states,"Los Angeles, CA",1,"203.0.113.147","443", "awg"));
        
        servers.add(147, new VpnServer(147,"USA",R.drawable.united_states,"Los Angeles, CA",1,"203.0.113.148","443", "awg"));
        
        servers.add(148, new VpnServer(148,"USA",R.drawable.united_states,"Los Angeles, CA",1,"203.0.113.149","443", "awg"));
        
        servers.add(149, new VpnServer(149,"USA",R.drawable.united_states,"Miami, FL",1,"203.0.113.150","443", "awg"));
        
        servers.add(150, new VpnServer(150,"USA",R.drawable.united_states,"Miami, FL",1,"203.0.113.151","443", "awg"));
        
        servers.add(151, new VpnServer(151,"USA",R.drawable.united_states,"Miami, FL",1,"203.0.113.152","443", "awg"));
        
        servers.add(152, new VpnServer(152,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.153","443", "awg"));
        
        servers.add(153, new VpnServer(153,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.154","443", "awg"));
        
        servers.add(154, new VpnServer(154,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.155","443", "awg"));
        
        servers.add(155, new VpnServer(155,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.156","443", "awg"));
        
        servers.add(156, new VpnServer(156,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.157","443", "awg"));
        
        servers.add(157, new VpnServer(157,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.158","443", "awg"));
        
        servers.add(158, new VpnServer(158,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.159","443", "awg"));
        
        servers.add(159, new VpnServer(159,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.160","443", "awg"));
        
        servers.add(160, new VpnServer(160,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.161","443", "awg"));
        
        servers.add(161, new VpnServer(161,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.162","443", "awg"));
        
        servers.add(162, new VpnServer(162,"USA",R.drawable.united_states,"New York, NY",1,"203.0.113.163","443", "awg"));
        
        servers.add(163, new VpnServer(163,"USA",R.drawable.united_states,"Seattle, WA",1,"203.0.113.164","443", "awg"));
        
        servers.add(164, new VpnServer(164,"USA",R.drawable.united_states,"Tampa, FL",1,"203.0.113.165","443", "awg"));
        
        servers.add(165, new VpnServer(165,"Vietnam",R.drawable.vietnam,"Ho Chi Minh",0,"203.0.113.166","443", "awg"));
        
        // Last entry, at index 166, bringing the list to 167 elements with ids 0 through 166. A
        // new entry appended after it must use index and id 167.
        servers.add(166, new VpnServer(166,"Vietnam",R.drawable.vietnam,"Ho Chi Minh",0,"203.0.113.167","443", "awg"));
    }

    /**
     * Runs once, at class initialization, before any static method can execute, so servers is
     * already a non-null list on every call to findServerByHost or populateServers.
     */
    static
    {
        // Starts empty, which makes the first findServerByHost call or an explicit populateServers
        // call perform the fill.
        servers = new ArrayList<>();
        // Explicitly null until some caller assigns an endpoint.
        selectedServer = null;
    }
}
