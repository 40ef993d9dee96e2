// Stand-in for libv2ray (the native Xray core, served nowhere): the callbacks the core makes into the app.
package libv2ray;

public interface CoreCallbackHandler {
    long startup();

    long shutdown();

    long onEmitStatus(long code, String message);
}
