/*
 * Delivers an ad-opened callback. When the holder has a listener, it passes the constructor's
 * AdInfo, or the holder's own when that is null, to the listener's c method and logs the call.
 */
package unnamed;

import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.t8;
import com.ironsource.tb;

public final class AdOpenedNotifier implements Runnable {

    public final t8 holder;
    public final AdInfo adInfo;

    public AdOpenedNotifier(t8 holder, AdInfo adInfo) {
        this.holder = holder;
        this.adInfo = adInfo;
    }

    @Override
    public void run() {
        final AdInfo info = holder.a;
        final tb listener = holder.b;
        if (listener != null) {
            AdInfo finalInfo = adInfo != null ? adInfo : info;
            listener.c(finalInfo);
            LogUtils.appendAndLog(new StringBuilder("onAdOpened() adInfo = "), finalInfo, IronLog.CALLBACK);
        }
    }
}
