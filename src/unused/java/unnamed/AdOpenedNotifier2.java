/*
 * Runnable that reports an ad-opened callback. It passes the ad info given at construction, or the
 * wrapper's field a when that is null, to the wrapper's Fb through c, and logs the same value.
 */
package unnamed;

import com.ironsource.Fb;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;

public final class AdOpenedNotifier2 implements Runnable {

    public final com.ironsource.ee listenerWrapper;
    public final AdInfo adInfo;

    public AdOpenedNotifier2(com.ironsource.ee listenerWrapper, AdInfo adInfo) {
        this.listenerWrapper = listenerWrapper;
        this.adInfo = adInfo;
    }

    @Override // java.lang.Runnable
    public void run() {
        com.ironsource.ee wrapper = this.listenerWrapper;
        AdInfo fallbackInfo = wrapper.a;
        Fb fb = wrapper.c;
        // When the wrapper has no Fb, nothing is reported or logged.
        if (fb != null) {
            AdInfo openedInfo = this.adInfo;
            fb.c(openedInfo != null ? openedInfo : fallbackInfo);
            IronLog ironLog = IronLog.CALLBACK;
            LogUtils.appendAndLogInfo(new StringBuilder("onAdOpened() adInfo = "), openedInfo != null ? openedInfo : fallbackInfo, ironLog);
        }
    }
}
