// Stand-in for libv2ray (the native Xray core, served nowhere): startLoop checks the config JSON and runs
// a loop thread until stopLoop, telling the handler when the core starts up and shuts down. It moves no
// traffic.
package libv2ray;

import org.json.JSONObject;

public final class CoreController {
    private final CoreCallbackHandler handler;
    private Thread loop;

    CoreController(CoreCallbackHandler handler) { this.handler = handler; }

    // A broken config, or one without outbounds, throws like the core's own parser.
    public void startLoop(String configJson, int tunFd) throws Exception {
        if (new JSONObject(configJson).getJSONArray("outbounds").length() == 0) {
            throw new Exception("xray: no outbound in config");
        }
        synchronized (this) {
            loop = new Thread(() -> {
                synchronized (this) {
                    while (loop != null) {
                        try { wait(); } catch (InterruptedException e) { return; }
                    }
                }
            }, "XrayCoreLoop");
            loop.setDaemon(true);
            loop.start();
        }
        handler.startup();
    }

    // Ends the loop and reports the shutdown once; stopping a stopped core does nothing.
    public void stopLoop() throws Exception {
        Thread t;
        synchronized (this) {
            t = loop;
            if (t == null) return;
            loop = null;
            notifyAll();
        }
        t.join();
        handler.shutdown();
    }
}
