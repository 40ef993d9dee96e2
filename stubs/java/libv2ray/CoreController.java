package libv2ray;

public final class CoreController {
    public void startLoop(String configJson, int tunFd) throws Exception { }

    public void stopLoop() throws Exception { }
}
