/*
 * Runnable that performs one deferred action on a payload object and an argument object, with the
 * action chosen by the selector fixed at construction. Each branch casts both fields to the types
 * it expects, so the selector must be paired with matching objects or run fails with
 * ClassCastException. The actions include delivering a typeface, binding a banner view, reporting
 * interstitial and banner load results, adding and removing impression listeners, writing bytes to
 * a file-descriptor stream and queueing work on an executor.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialAdCallback;
import com.ironsource.A;
import com.ironsource.C4;
import com.ironsource.He;
import com.ironsource.Je;
import com.ironsource.N2;
import com.ironsource.Oe;
import com.ironsource.Re;
import com.ironsource.S2;
import com.ironsource.Sg;
import com.ironsource.T9;
import com.ironsource.Ta;
import com.ironsource.Vf;
import com.ironsource.We;
import com.ironsource.Xe;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;

import java.io.File;
import java.io.IOException;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DispatchTask2 implements Runnable {
    /**
     * Values 0 to 28 each have their own case; any other value, including a negative one, runs the
     * default branch.
     */
    public final int selector;
    public final Object payload;
    public final Object argument;

    /**
     * The parameter order differs from the field order: payload comes first, then selector, then
     * argument.
     */
    public DispatchTask2(Object payload, int selector, Object argument) {
        this.selector = selector;
        this.payload = payload;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.selector) {
            case 0:
                ((TypefaceCallback) this.payload).onTypefaceLoaded((Typeface) this.argument);
                break;
            case 1:
                A bannerUnit = (S2) this.payload;
                Map map = (Map) this.argument;
                int i = S2.B;
                // putAll copies every entry of the argument map into the S2's map i, replacing the
                // values of keys already present.
                bannerUnit.i.putAll(map);
                break;
            case 2:
                S2 banner = (S2) this.payload;
                Sg containerParams = (Sg) this.argument;
                View view = banner.z;
                // Binding needs both the view z and the layout params A; if either is null this
                // case does nothing.
                if (view != null) {
                    FrameLayout.LayoutParams layoutParams = banner.A;
                    if (layoutParams != null) {
                        containerParams.a(view, layoutParams, banner.f());
                        IronLog.INTERNAL.verbose(com.ironsource.x0.a(banner.f(), "Bind banner view", null, 2, null));
                        // A BannerViewTask with mode 4 is handed to f().a only after the view has
                        // been bound and logged.
                        banner.f().a(new BannerViewTask(banner, 4));
                    }
                }
                break;
            case 3:
                Throwable throwable = (Throwable) this.payload;
                A destroyedBanner = (S2) this.argument;
                int j = S2.B;
                // The throwable goes to C4 first, then the same "destroyBanner - exception = "
                // text is logged and passed on to the h().g call chained from f().
                C4.d().a(throwable);
                String string = TextHelper.concat("destroyBanner - exception = ", throwable.getLocalizedMessage());
                IronLog.INTERNAL.error(destroyedBanner.k(string));
                destroyedBanner.f().f().h().g(string);
                break;
            case 4:
                LoadedInterstitialAd loadedAd = (LoadedInterstitialAd) this.payload;
                T9 listenerHolder = (T9) this.argument;
                IronLog.CALLBACK.info("InterstitialAdLoaderListener.onInterstitialAdLoaded adInfo: " + loadedAd.ad.getAdInfo());
                InterstitialAdapter adapter = (InterstitialAdapter) listenerHolder.b;
                // The loaded ad is stored on the adapter before onSuccess runs, and the callback
                // that onSuccess returns is kept for the adapter's later ad events.
                adapter.loadedAd = loadedAd;
                adapter.interstitialCallback = (MediationInterstitialAdCallback) adapter.loadCallback.onSuccess(adapter);
                break;
            case 5:
                IronSourceError loadError = (IronSourceError) this.payload;
                T9 failedHolder = (T9) this.argument;
                IronLog.CALLBACK.info("InterstitialAdLoaderListener.onInterstitialAdLoadFailed error: " + loadError);
                InterstitialAdapter failedAdapter = (InterstitialAdapter) failedHolder.b;
                loadError.toString();
                // The IronSource error code and message are copied into a Google AdError whose
                // domain is "com.ironsource.mediationsdk".
                failedAdapter.loadCallback.onFailure(new AdError(loadError.getErrorCode(), loadError.getErrorMessage(), "com.ironsource.mediationsdk"));
                break;
            case 6:
                Ta ta = (Ta) this.payload;
                LevelPlayImpressionDataListener impressionDataListener = (LevelPlayImpressionDataListener) this.argument;
                ta.f.a(impressionDataListener);
                break;
            case 7:
                ((Ta) this.payload).i = (BannerViewListener) this.argument;
                break;
            case 8:
                BannerLoadError bannerError = (BannerLoadError) this.payload;
                Ta adView = (Ta) this.argument;
                Ta.a companion = Ta.o;
                IronLog.CALLBACK.info("LevelPlayBannerAdViewListener.onBannerAdLoadFailed() error: " + bannerError);
                BannerViewListener listener = adView.i;
                // The failure is always logged, but it reaches a listener only when i is set;
                // otherwise it is dropped.
                if (listener != null) {
                    listener.onAdLoadFailed(bannerError);
                }
                break;
            case 9:
                PendingListUpdate update = (PendingListUpdate) this.payload;
                List list = (List) this.argument;
                ((ListUpdateReceiver) update.receiver).onListUpdated((String) update.key, list);
                break;
            case 10:
                byte[] bytes = (byte[]) this.payload;
                ParcelFileDescriptor.AutoCloseOutputStream autoCloseOutputStream = (ParcelFileDescriptor.AutoCloseOutputStream) this.argument;
                // The stream is closed on every path. It closes after a successful write, after an
                // ignored IOException from write or flush, and before any other throwable is
                // rethrown.
                try {
                    autoCloseOutputStream.write(bytes);
                    autoCloseOutputStream.flush();
                } catch (IOException ignored) {
                } catch (Throwable failure) {
                    try {
                        autoCloseOutputStream.close();
                    } catch (IOException ignored) {
                    }
                    throw failure;
                }
                try {
                    autoCloseOutputStream.close();
                } catch (IOException ignored) {
                }
                break;
            case 11:
                com.ironsource.wg worker = (com.ironsource.wg) this.payload;
                com.ironsource.environment.thread.a task = (com.ironsource.environment.thread.a) this.argument;
                Vf.a vfCompanion = Vf.d;
                // The ii object wraps the task's run() method, and the wg receives that wrapper,
                // not the task itself.
                worker.a(new com.ironsource.ii(0, task, com.ironsource.environment.thread.a.class, "run", "run()V", 0));
                break;
            case 12:
                We we = (We) this.payload;
                Je je = (Je) this.argument;
                We.a weCompanion = We.m;
                we.d(je);
                break;
            case 13:
                Re re = (Re) this.payload;
                We owner = (We) this.argument;
                We.a weCompanionRef = We.m;
                He he = new He(re);
                // The new He is stored in f before f(false) and c(he) run.
                owner.f = he;
                owner.f(false);
                owner.c(he);
                break;
            case 14:
                ((ValueHandler) this.payload).invoke((Je) this.argument);
                break;
            case 15:
                ((ValueHandler) this.payload).invoke((He) this.argument);
                break;
            case 16:
                ((ads_mobile_sdk.sa) this.payload).onSuccess((AdResult) this.argument);
                break;
            case 17:
                ((AdResultHandler) this.payload).handle((AdResult) this.argument);
                break;
            case 18:
                com.ironsource.lf source = (com.ironsource.lf) this.payload;
                Oe observer = (Oe) this.argument;
                Xe xe = Xe.a;
                // The source is wrapped twice, first in Re and then in He, before it is passed
                // with the observer to the static Xe.c.
                He wrapped = new He(new Re(source));
                xe.getClass();
                Xe.c(wrapped, observer);
                break;
            case 19:
                Oe errorObserver = (Oe) this.payload;
                IronSourceError sourceError = (IronSourceError) this.argument;
                Xe xeInstance = Xe.a;
                // The observer gets the error wrapped in a Je, not the raw IronSourceError.
                errorObserver.a(new Je(sourceError));
                break;
            case 20:
                Reference reference = (WeakReference) this.payload;
                ValueHandler handler = (ValueHandler) this.argument;
                // The referent is read once into a local, so it cannot be cleared between the null
                // check and the call. The handler is skipped if the object has already been
                // collected.
                Object value = reference.get();
                if (value != null) {
                    handler.invoke(value);
                }
                break;
            case 21:
                ads_mobile_sdk.a72 adContainer = (ads_mobile_sdk.a72) this.payload;
                String content = (String) this.argument;
                // Holding the a72's lock makes the check of flag d and the adding of the overlay
                // one step for other code that synchronizes on it. Once d is set, no overlay is
                // added.
                synchronized (adContainer) {
                    if (!adContainer.d.get()) {
                        FrameLayout frameLayout = adContainer.c;
                        Context context = frameLayout.getContext();
                        if (context != null) {
                            FrameLayout overlay = new FrameLayout(context);
                            // -1 is MATCH_PARENT for both width and height, so the overlay fills
                            // the container.
                            overlay.setLayoutParams(new FrameLayout.LayoutParams(-1, -1));
                            ViewContentLoader.load(context, overlay, content);
                            frameLayout.addView(overlay);
                        }
                    }
                }
                break;
            case 22:
                com.vungle.ads.internal.session.b.a((File) this.payload, (String) this.argument);
                break;
            case 23:
                com.vungle.ads.internal.platform.c.a((com.vungle.ads.internal.platform.c) this.payload, (PlatformCallback) this.argument);
                break;
            case 24:
                com.ironsource.h0 revenueSource = (com.ironsource.h0) this.payload;
                com.ironsource.o9 revenueData = (com.ironsource.o9) this.argument;
                revenueSource.a.sendCustomMediationRevenue$mediationsdk_release(revenueData);
                break;
            case 25:
                N2 n2 = (N2) this.payload;
                com.ironsource.q2 item = (com.ironsource.q2) this.argument;
                n2.a(item);
                break;
            case 26:
                com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.payload, (Throwable) this.argument);
                break;
            case 27:
                com.ironsource.k9 impressionRegistry = (com.ironsource.k9) this.payload;
                LevelPlayImpressionDataListener removedListener = (LevelPlayImpressionDataListener) this.argument;
                // c.a always receives the listener's class. While d is false, the listener is
                // removed from the pending list e; once d is true, the removal goes through a qb
                // wrapper passed to p.g().a.
                impressionRegistry.c.a(removedListener.getClass());
                if (!impressionRegistry.d) {
                    IronLog.INTERNAL.verbose("removing listener pre-init: " + removedListener.getClass().getSimpleName());
                    MutableListUtils.removeMatching(impressionRegistry.e, new ListenerMatcher(11, removedListener));
                } else {
                    com.ironsource.qb wrapper = new com.ironsource.qb(removedListener);
                    com.ironsource.mediationsdk.p.g().a(wrapper);
                }
                break;
            case 28:
                com.ironsource.k9 registry = (com.ironsource.k9) this.payload;
                Set appKeys = (Set) this.argument;
                // f and d are set before replay begins, so case 27 takes its second branch from
                // then on.
                registry.f = appKeys;
                registry.d = true;
                ArrayList pending = registry.e;
                // The pending list is copied and cleared before the loop. Each queued pair is then
                // passed to b once from the snapshot, and e starts empty while b runs.
                Iterable snapshot = IterableUtils.toList(pending);
                pending.clear();
                for (ValuePair pair : (Iterable<ValuePair>) snapshot) {
                    registry.b((String) pair.first, (LevelPlayImpressionDataListener) pair.second);
                }
                break;
            default:
                ads_mobile_sdk.m11 scheduler = (ads_mobile_sdk.m11) this.payload;
                WorkRequest workRequest = (WorkRequest) this.argument;
                // The work request is not run on this thread; an ExecutorTask wrapping it is
                // queued on the scheduler's executor c.
                scheduler.c.execute(new ExecutorTask(scheduler, workRequest, 1, 0L, 1));
                break;
        }
    }
}
