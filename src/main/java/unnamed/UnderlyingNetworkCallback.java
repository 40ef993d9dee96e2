package unnamed;

import android.net.ConnectivityManager;

public final class UnderlyingNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final int kind;
    public final Object service;

    public UnderlyingNetworkCallback(int kind, Object service) { this.kind = kind; this.service = service; }
}
