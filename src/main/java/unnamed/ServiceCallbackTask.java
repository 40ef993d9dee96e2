package unnamed;

import bbv.avdev.bbvpn.xray.XrayVpnService;

public final class ServiceCallbackTask implements Runnable {
    public final XrayVpnService service;
    public final int kind;

    public ServiceCallbackTask(XrayVpnService service, int kind) { this.service = service; this.kind = kind; }

    @Override
    public void run() { }
}
