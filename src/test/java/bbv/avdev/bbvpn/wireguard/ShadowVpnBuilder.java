/*
 * Shadows VpnService.Builder and records what a service configures, so that tests can assert on
 * it. Addresses and routes are stored as "address/prefix" strings, and disallowed apps by package
 * name. establish() returns the read end of a pipe and keeps it in tun. The lists and tun are
 * static, so they carry over between services and tests, and callers clear them themselves.
 */
package bbv.avdev.bbvpn.wireguard;

import android.net.VpnService;
import android.os.ParcelFileDescriptor;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * Test shadow: Robolectric's VpnService.Builder has no String overloads and establish() gives
 * null; this records addresses, routes and disallowed apps and hands out the read end of a pipe.
 */
@Implements(VpnService.Builder.class)
public class ShadowVpnBuilder {
    /**
     * Static lists, shared by every builder instance until a test clears them.
     */
    public static final List<String> addresses = new ArrayList<>();
    public static final List<String> routes = new ArrayList<>();
    public static final List<String> disallowed = new ArrayList<>();
    public static ParcelFileDescriptor tun;

    /**
     * The real builder is returned from each method so that calls can keep chaining.
     */
    @RealObject private VpnService.Builder real;

    @Implementation
    protected VpnService.Builder addAddress(String address, int prefix) {
        addresses.add(address + "/" + prefix);
        return real;
    }

    @Implementation
    protected VpnService.Builder addRoute(String address, int prefix) {
        routes.add(address + "/" + prefix);
        return real;
    }

    /**
     * DNS servers are accepted but not recorded.
     */
    @Implementation
    protected VpnService.Builder addDnsServer(String address) {
        return real;
    }

    @Implementation
    protected VpnService.Builder addDisallowedApplication(String pkg) {
        disallowed.add(pkg);
        return real;
    }

    @Implementation
    protected ParcelFileDescriptor establish() throws IOException {
        ParcelFileDescriptor[] pipe = ParcelFileDescriptor.createPipe();
        // With the write end closed, a read from tun reaches end of stream instead of blocking.
        pipe[1].close();
        // tun keeps the last descriptor handed out, so a test can later check whether the service
        // has closed it.
        return tun = pipe[0];
    }
}
