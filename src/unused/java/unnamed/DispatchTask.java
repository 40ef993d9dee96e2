/*
 * Packs many small deferred actions into one Runnable. Each constructor records an integer kind
 * and up to three untyped operands, and run() switches on the kind, casts the operands back to the
 * types that branch expects, and performs one action. The caller must therefore put objects of the
 * right types in the right slots for the chosen kind, or run() fails with a ClassCastException.
 * The branches log analytics events, load fonts, deliver ad listener callbacks, forward adapter
 * metadata, start SDK initialization, build a WebView and update views. The fields are final, so
 * an instance cannot change after construction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import com.ironsource.A;
import com.ironsource.C4;
import com.ironsource.I0;
import com.ironsource.Je;
import com.ironsource.K2;
import com.ironsource.Ka;
import com.ironsource.N2;
import com.ironsource.Qe;
import com.ironsource.S2;
import com.ironsource.Ta;
import com.ironsource.Xe;
import com.ironsource.Y2;
import com.ironsource.environment.ContextProvider;
import com.ironsource.ha$b;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.BaseAdapter;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterBaseInterface;
import com.ironsource.mediationsdk.adunit.adapter.internal.AdapterMetaDataInterface;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.mediationsdk.logger.IronLog;
import com.ironsource.mediationsdk.utils.IronSourceUtils;
import com.unity3d.ironsourceads.banner.BannerAdView;
import com.unity3d.mediation.impression.LevelPlayImpressionDataListener;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.vungle.ads.internal.AnalyticsClient;
import com.vungle.ads.internal.protos.Sdk;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.json.JSONObject;

public final class DispatchTask implements Runnable {
    /**
     * The meaning of first, second and third depends entirely on kind, and no constructor checks
     * them.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Selects the branch in run(); any value without its own case, including a negative one, falls
     * to the default branch.
     */
    public final int kind;

    /**
     * Fixes kind to 21 and stores the callback in first and the key in second, which is where case
     * 21 reads them.
     */
    public DispatchTask(String key, com.vungle.ads.internal.util.t pathProvider, com.vungle.ads.internal.g1 callback) {
        this.kind = 21;
        this.second = key;
        this.third = pathProvider;
        this.first = callback;
    }

    /**
     * Each branch returns once its single action is done. Only branches 2, 20 and 24 catch
     * exceptions, so a failure in any other branch propagates to whatever runs the task.
     */
    public final void run() {
        switch (this.kind) {
        case 0:
            AnalyticsClient.b((Sdk.SDKError.Reason) this.first, (String) this.second, (com.vungle.ads.internal.util.t) this.third);
            return;
        // Logs a personalization assignment for one config key. It stops silently when there is no
        // analytics connector, when the metadata or config JSON is empty, when the key has no
        // metadata object, or when its choiceId is empty.
        case 1: {
            PersonalizationCallback callback = (PersonalizationCallback) this.first;
            String key = (String) this.second;
            ConfigContainer container = (ConfigContainer) this.third;
            Personalization personalization = callback.personalization;
            AnalyticsConnector connector = (AnalyticsConnector) ((LazyProvider) personalization.analyticsConnectorProvider).get();
            if (connector != null) {
                JSONObject metadata = container.personalizationMetadata;
                if (metadata.length() >= 1) {
                    JSONObject configs = container.configs;
                    if (configs.length() >= 1) {
                        JSONObject armMetadata = metadata.optJSONObject(key);
                        if (armMetadata != null) {
                            String choiceId = armMetadata.optString("choiceId");
                            if (!choiceId.isEmpty()) {
                                Map loggedChoices;
                                loggedChoices = (Map) personalization.armChoices;
                                // Log each arm assignment only once per choice id
                                synchronized (loggedChoices) {
                                    // The check and the record happen under the map's lock, so two
                                    // concurrent tasks for the same key and choice cannot both
                                    // log. A different choiceId for the same key replaces the
                                    // stored one and is logged again.
                                    if (choiceId.equals(((Map) personalization.armChoices).get(key))) {
                                        return;
                                    }
                                    ((Map) personalization.armChoices).put(key, choiceId);
                                }
                                Bundle bundle = new Bundle();
                                bundle.putString("arm_key", key);
                                bundle.putString("arm_value", configs.optString(key));
                                bundle.putString("personalization_id", armMetadata.optString("personalizationId"));
                                // armIndex defaults to -1 when the metadata lacks it. The string
                                // fields come from optString and default to the empty string.
                                bundle.putInt("arm_index", armMetadata.optInt("armIndex", -1));
                                bundle.putString("group", armMetadata.optString("group"));
                                AnalyticsConnectorImpl analytics = (AnalyticsConnectorImpl) connector;
                                analytics.logEvent("fp", "personalization_assignment", bundle);
                                // A second event carries only the choice id, under the _fpid
                                // parameter.
                                Bundle choiceBundle = new Bundle();
                                choiceBundle.putString("_fpid", choiceId);
                                analytics.logEvent("fp", "_fpc", choiceBundle);
                            }
                        }
                    }
                }
            }
            return;
        }
        case 2: {
            EmojiFontLoader fontLoader = (EmojiFontLoader) this.first;
            LoaderCallback loaderCallback = (LoaderCallback) this.second;
            ThreadPoolExecutor executor = (ThreadPoolExecutor) this.third;
            // Any failure here, including a device with no provider config, is reported to the
            // callback and the executor is shut down, so an error never leaves it running.
            try {
                FontConfig config = FontProviderHelper.createConfig(fontLoader.context);
                if (config == null) {
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                }
                FontRequestLoader requestLoader = (FontRequestLoader) config.loader;
                // The executor is handed to the loader under the loader's lock before load() is
                // called, so the loader already holds it when loading begins.
                synchronized (requestLoader.lock) {
                    requestLoader.executor = executor;
                }
                config.loader.load(new LoadCallbackAdapter(loaderCallback, executor));
            } catch (Throwable e) {
                loaderCallback.onFailed(e);
                executor.shutdown();
            }
            return;
        }
        case 3:
            ((S2) ((DispatchTask) this).first).z = (View) ((DispatchTask) this).second;
            ((S2) ((DispatchTask) this).first).A = (FrameLayout.LayoutParams) ((DispatchTask) this).third;
            return;
        case 4: {
            AdInfo adInfo = (AdInfo) this.first;
            AdError error = (AdError) this.second;
            Ta bannerView = (Ta) this.third;
            Ta.a companion = Ta.o;
            // The failure is always logged, but the banner's listener is notified only if one has
            // been set.
            IronLog.CALLBACK.info("LevelPlayBannerAdViewListener.onBannerAdDisplayFailed() adInfo " + adInfo
                    + " error: " + error);
            BannerAdListener listener = bannerView.i;
            if (listener != null) {
                listener.onAdDisplayFailed(adInfo, error);
            }
            return;
        }
        case 5: {
            WebViewSetup setup = (WebViewSetup) this.first;
            ads_mobile_sdk.sa listener = (ads_mobile_sdk.sa) this.second;
            Context context = (Context) this.third;
            LoaderCallback.ensureReady();
            // With the user-agent flag on, setup goes through the shared initializer. Otherwise
            // the default user agent is read when requested, and the listener callback is posted
            // to the main looper.
            if (FeatureFlags.userAgentFlag.isEnabled()) {
                WebViewInitializer.INSTANCE.initialize(setup, new TaskRunnable(16, listener));
            } else {
                if (setup.fetchUserAgent) {
                    // The returned user agent string is discarded.
                    WebSettings.getDefaultUserAgent(context.getApplicationContext());
                }
                Looper mainLooper = Looper.getMainLooper();
                new Handler(mainLooper).post(new CallbackRunnable(21, listener));
            }
            return;
        }
        case 6: {
            // Kinds 6 and 7 differ only in the declared adapter type. Either way the adapter must
            // also implement AdapterMetaDataInterface, or the cast fails before anything is
            // logged.
            AdapterBaseInterface adapter = (AdapterBaseInterface) this.first;
            String key = (String) this.second;
            List values = (List) this.third;
            com.ironsource.mediationsdk.c mediation = com.ironsource.mediationsdk.c.k;
            ((AdapterMetaDataInterface) adapter).setMetaData(key, values);
            IronSourceUtils.i(adapter.getClass().getSimpleName() + "Adapter setMetaData key = " + key + ", values = " + values);
            return;
        }
        case 7: {
            BaseAdapter adapter = (BaseAdapter) this.first;
            String key = (String) this.second;
            List values = (List) this.third;
            com.ironsource.mediationsdk.c mediation = com.ironsource.mediationsdk.c.k;
            ((AdapterMetaDataInterface) adapter).setMetaData(key, values);
            IronSourceUtils.i(adapter.getClass().getSimpleName() + "Adapter setMetaData key = " + key + ", values = " + values);
            return;
        }
        case 8: {
            Je error = (Je) this.first;
            SdkInitListener listener = (SdkInitListener) this.second;
            Je initError = (Je) this.third;
            com.ironsource.ha sdk = com.ironsource.ha.a;
            // The log line uses the error in first, while the listener receives a value derived
            // from third. A null listener skips the callback.
            IronLog.CALLBACK.info("InitListener.onInitFailed() error " + error);
            if (listener != null) {
                listener.onInitFailed(com.ironsource.ha.b.a(initError));
            }
            return;
        }
        case 9: {
            InitRequest request = (InitRequest) this.first;
            Context context = (Context) this.second;
            SdkInitListener listener = (SdkInitListener) this.third;
            com.ironsource.ha sdk = com.ironsource.ha.a;
            // The timer is started before the request is built and is handed to the completion
            // callback together with the context and the listener.
            com.ironsource.w5 timer = new com.ironsource.w5();
            String appKey = request.appKey;
            IronSource.a[] formats = com.ironsource.ha.b.a(request.adFormats);
            ArrayCollection formatCollection = new ArrayCollection(formats, false);
            ArrayList list = new ArrayList<>(formatCollection);
            // The init request carries the app key and the list of ad formats converted from the
            // request; the remaining arguments are constants.
            Qe initRequest = new Qe(appKey, null, list, 2, null);
            Xe.a.c(context, initRequest, new ha$b(context, timer, listener));
            return;
        }
        case 10:
            com.vungle.ads.internal.downloader.i.a((com.vungle.ads.internal.downloader.i) this.first,
                    (com.vungle.ads.internal.downloader.l) this.second, (com.vungle.ads.internal.downloader.e) this.third);
            return;
        case 11: {
            com.ironsource.i2 controller = (com.ironsource.i2) this.first;
            String value = (String) this.second;
            com.ironsource.i2.d callback = (com.ironsource.i2.d) this.third;
            // The value is applied through the controller's call chain first, and only then are
            // the controller and value passed to the callback.
            com.ironsource.i2.a(controller).f().g().a(value);
            callback.a(controller, value);
            return;
        }
        case 12:
            com.ironsource.jc.a((com.ironsource.jc) ((DispatchTask) this).first, (N2) ((DispatchTask) this).second, (K2) ((DispatchTask) this).third);
            return;
        case 13:
            com.vungle.ads.internal.load.k.a((com.vungle.ads.internal.load.l) this.first,
                    (com.vungle.ads.internal.model.n3) this.second, (com.vungle.ads.internal.network.o) this.third);
            return;
        case 14: {
            com.ironsource.k9 listenerManager = (com.ironsource.k9) this.first;
            String key = (String) this.second;
            LevelPlayImpressionDataListener listener = (LevelPlayImpressionDataListener) this.third;
            // The listener's class is recorded under its key before delivery is decided. While
            // flag d is false the listener is queued with its key; once it is true, the listener
            // is registered immediately.
            listenerManager.c.a(key, listener.getClass());
            if (!listenerManager.d) {
                IronLog.INTERNAL.verbose("queuing listener pre-init: ".concat(listener.getClass().getSimpleName()));
                listenerManager.e.add(new KeyedListener(key, listener));
            } else {
                listenerManager.b(key, listener);
            }
            return;
        }
        case 15:
            ((com.ironsource.n3) ((DispatchTask) this).first).removeView((View) ((DispatchTask) this).second);
            ((View) ((DispatchTask) this).third).setEnabled(true);
            ((View) ((DispatchTask) this).third).setClickable(true);
            return;
        case 16: {
            Activity activity = (Activity) this.first;
            com.ironsource.ob ad = (com.ironsource.ob) this.third;
            String instanceId = (String) this.second;
            com.ironsource.ob.a companion = com.ironsource.ob.p;
            // The activity is set on the shared context provider before the two calls on the ad;
            // the last call passes both the activity and the instance id.
            ContextProvider.getInstance().updateActivity(activity);
            ad.d.f().h().c();
            ad.n.a(activity, instanceId);
            return;
        }
        case 17: {
            com.ironsource.ob ad = (com.ironsource.ob) this.first;
            AdError error = (AdError) this.second;
            AdInfo adInfo = (AdInfo) this.third;
            com.ironsource.pb listener = ad.k;
            if (listener != null) {
                // Delivered only when the ad has a listener set.
                listener.onAdDisplayFailed(error, adInfo);
            }
            return;
        }
        case 18: {
            com.ironsource.pd rewardedAd = (com.ironsource.pd) this.first;
            LevelPlayReward reward = (LevelPlayReward) this.third;
            String key = (String) this.second;
            com.ironsource.ob.a companion = com.ironsource.ob.p;
            // The trailing null and 4 are passed as constants.
            com.ironsource.pd.a(rewardedAd, reward, key, null, 4, null);
            return;
        }
        case 19:
            com.ironsource.pb listener = ((com.ironsource.ob) ((DispatchTask) this).first).k;
            // The reward and ad info are delivered only when the ad has a listener; otherwise the
            // call does nothing.
            if (listener != null) {
                listener.onAdRewarded((LevelPlayReward) ((DispatchTask) this).second, (AdInfo) ((DispatchTask) this).third);
            }
            return;
        case 20: {
            ads_mobile_sdk.on3 gestureHandler = (ads_mobile_sdk.on3) this.first;
            ads_mobile_sdk.pw1 frontGestureDetector = (ads_mobile_sdk.pw1) this.second;
            MotionEvent motionEvent = (MotionEvent) this.third;
            // The motion event is recycled in finally whether or not the detector throws. This
            // task owns the event, so nothing may use it after run() returns.
            try {
                if (false) {
                    throw (ads_mobile_sdk.r84) null;
                }
                frontGestureDetector.a(motionEvent);
            } catch (ads_mobile_sdk.r84 e) {
                ads_mobile_sdk.b34 reporter = gestureHandler.d;
                ads_mobile_sdk.is0 eventId = ads_mobile_sdk.is0.EVENT_ID_UNSPECIFIED;
                // Only r84 failures are caught and reported here; any other exception still
                // propagates after the event is recycled.
                reporter.a.a(15004, -1L, e, null);
            } finally {
                motionEvent.recycle();
            }
            return;
        }
        case 21:
            // Passes the key, the path provider and the callback on, in that order.
            com.vungle.ads.internal.util.q.a((String) this.second, (com.vungle.ads.internal.util.t) this.third, (ResultCallback) this.first);
            return;
        case 22: {
            com.ironsource.r3 bannerLoader = (com.ironsource.r3) this.first;
            com.ironsource.da adData = (com.ironsource.da) this.second;
            com.ironsource.w8 adDetails = (com.ironsource.w8) this.third;
            // Flag n makes the success path run at most once per loader; any later success is
            // ignored.
            if (!bannerLoader.n) {
                bannerLoader.n = true;
                com.ironsource.zg timeoutTask = bannerLoader.l;
                if (timeoutTask != null) {
                    // The pending timeout is cancelled first, so it cannot fire after a success.
                    timeoutTask.cancel();
                }
                com.ironsource.w5 taskStartedTime = bannerLoader.k;
                if (taskStartedTime == null) {
                    // taskStartedTime must be set before a load can succeed; if it is missing,
                    // this throws instead of recording a bogus elapsed time.
                    PropertyChecks.throwUninitialized("taskStartedTime");
                    throw null;
                }
                // The time elapsed since the task started goes into the success event.
                long elapsed = com.ironsource.w5.a(taskStartedTime);
                com.ironsource.v1.f loadSuccessEvent = new com.ironsource.v1.f(elapsed);
                com.ironsource.s1.c.a.a(loadSuccessEvent).a(bannerLoader.f);
                com.ironsource.o2 tracker = bannerLoader.m;
                if (tracker != null) {
                    tracker.c("onBannerLoadSuccess");
                }
                Y2 viewFactory = bannerLoader.h;
                com.ironsource.o2 loadTracker = bannerLoader.m;
                // The banner view is built only after the event and tracker updates, then passed
                // on.
                BannerAdView view = viewFactory.a(adData, adDetails, loadTracker);
                bannerLoader.g.a(view);
            }
            return;
        }
        case 23: {
            ads_mobile_sdk.sn3 signalCollector = (ads_mobile_sdk.sn3) this.first;
            HashMap hashMap = (HashMap) this.second;
            Context context = (Context) this.third;
            ads_mobile_sdk.ov3 contributors = signalCollector.g;
            // Contributors fill a fresh map that is then merged into the caller's map, so a
            // contributed value overwrites an existing entry with the same key. The f and ctx
            // entries are written last and override any earlier values under those keys.
            HashMap collected = new HashMap<>();
            for (ParamContributor contributor : (Set<ParamContributor>) contributors.a) {
                contributor.contribute(collected);
            }
            hashMap.putAll(collected);
            signalCollector.a(hashMap);
            hashMap.put("f", "q");
            hashMap.put("ctx", context);
            return;
        }
        case 24: {
            com.ironsource.sdk.controller.v controller = (com.ironsource.sdk.controller.v) this.first;
            Context context = (Context) this.second;
            CountDownLatch webViewCreatedLatch = (CountDownLatch) this.third;
            // The latch is counted down in finally whether setup succeeds or fails, so a thread
            // waiting on it is always released. After a failure, U may hold a WebView whose setup
            // stopped partway.
            try {
                Ka.a webViewConfig = new Ka.a();
                controller.U = new com.ironsource.za(context, webViewConfig);
                controller.j(context, controller.U);
                controller.U.setWebViewClient(new ControllerWebViewClient(controller));
                controller.U.setWebChromeClient(controller.i);
                com.ironsource.vh.a(controller.U);
                controller.k(controller.U);
                controller.U.setDownloadListener(controller);
            } catch (Exception e) {
                ErrorReporter reporter = controller.J;
                if (reporter != null) {
                    reporter.report("Failed to create WebView on UI thread");
                }
                IronLog.INTERNAL.error("Failed to create WebView on UI thread", e);
                C4.d().a(e);
            } finally {
                webViewCreatedLatch.countDown();
            }
            return;
        }
        case 25: {
            Throwable th = (Throwable) this.first;
            ControllerHolder controllerHolder = (ControllerHolder) this.second;
            A adUnit = (com.ironsource.x6) this.third;
            int staticValue = com.ironsource.x6.A;
            C4.d().a(th);
            // The message is stored in the holder, then read back from it for the log line and
            // both reporting calls.
            String message = TextUtil.concat("showAd - exception = ", th.getMessage());
            controllerHolder.value = message;
            IronLog.INTERNAL.error(adUnit.k(message));
            adUnit.f().f().h().g((String) controllerHolder.value);
            adUnit.l(I0.h(adUnit.b.i()), (String) controllerHolder.value);
            return;
        }
        case 26: {
            com.ironsource.y2 dispatcher = (com.ironsource.y2) this.first;
            ImpressionDataListener impressionDataListener = (ImpressionDataListener) this.second;
            com.ironsource.o9 impressionData = (com.ironsource.o9) this.third;
            // The impression is logged before it is delivered to the listener.
            IronLog.CALLBACK.verbose(com.ironsource.x0.a(dispatcher.a,
                    "onImpressionSuccess ".concat(impressionDataListener.getClass().getSimpleName()), null, 2, null));
            impressionDataListener.onImpressionSuccess(impressionData);
            return;
        }
        default:
            ((com.ironsource.yc) this.first).G((AdapterNativeAdData) this.second, (AdapterNativeAdViewBinder) this.third);
            return;
        }
    }

    /**
     * Stores the String operand in second, even though its parameter comes after third.
     */
    public DispatchTask(int kind, Object first, Object third, String second) {
        this.kind = kind;
        this.first = first;
        this.third = third;
        this.second = second;
    }

    /**
     * General form: each operand goes into the slot that matches its parameter.
     */
    public DispatchTask(int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }
}
