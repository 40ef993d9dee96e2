/*
 * Runnable that carries many unrelated deferred actions in one class: taskType picks a case in
 * run, and that case casts the three Object fields to the types it needs. Cases 0 through 5 and 1
 * through 3 hold their own logic (WebView startup, personalization logging, emoji font loading,
 * Cronet upload, redirect and failure callbacks), while most others forward the cast fields to a
 * static method. The constructors only fill the fields, and the type that run expects for each
 * field depends on the case. A field of the wrong type fails with ClassCastException when run
 * reaches the cast.
 */
package app.runtime;

import app.webkit.StartupFeatures;
import app.webkit.WebViewStartup;

import app.cronet.CronetRequest;
import app.cronet.RedirectResponse;
import app.cronet.RequestCallbackDispatcher;
import app.cronet.UploadCallbackTask;
import app.cronet.UploadDataSink;
import app.cronet.UploadDataSinkBase;
import app.cronet.WrappedCallbackException;

import app.config.ConfigSnapshot;
import app.config.Personalization;
import app.config.PersonalizationState;

import app.analytics.AnalyticsLogger;
import app.analytics.AnalyticsLoggerImpl;
import app.emoji.EmojiConfigs;
import app.emoji.EmojiLoaderTask;
import app.inject.LazyProvider;
import app.trace.Tracing;
import app.util.StartupChecks;

import ads_mobile_sdk.ts2;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.view.View;
import android.webkit.WebSettings;
import android.widget.FrameLayout;

import app.wrapper.ReceiverCompat;

import com.ironsource.Aa;
import com.ironsource.B2_2;
import com.ironsource.Ce;
import com.ironsource.Ce$d;
import com.ironsource.De$a;
import com.ironsource.K9;
import com.ironsource.O9;
import com.ironsource.S1_2;
import com.ironsource.S1_2$c;
import com.ironsource.W2_2;
import com.ironsource.W2_2$a;
import com.ironsource.W8;
import com.ironsource.Ya;
import com.ironsource.a3_2;
import com.ironsource.d9;
import com.ironsource.dc;
import com.ironsource.g5_2;
import com.ironsource.g8;
import com.ironsource.h2_2;
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData;
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder;
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener;
import com.ironsource.oe;
import com.ironsource.qe;
import com.ironsource.sdk.controller.v_2;
import com.ironsource.ub;
import com.ironsource.ub$a;
import com.ironsource.ue;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.IUnityAdsShowListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.ironsourceads.InitListener;
import com.unity3d.ironsourceads.InitRequest;
import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;
import com.unity3d.mediation.LevelPlayInitListener;
import com.unity3d.mediation.LevelPlayInitRequest;
import com.unity3d.mediation.rewarded.LevelPlayReward;
import com.unity3d.services.ads.operation.load.LoadOperationState;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;

import org.chromium.net.CronetException;
import org.chromium.net.UrlResponseInfo;
import org.json.JSONObject;

/**
 * All four fields are final, so a task cannot change after construction. Running it again repeats
 * the whole case.
 */
public final class DispatchTask implements Runnable {
    /**
     * Every value from 0 to 27 has its own case. Any other value, including negative ones, falls
     * to default.
     */
    public final int taskType;
    /**
     * The meaning of payload, callback and extra is set per case, so their names only fit some
     * cases.
     */
    public final Object payload;
    public final Object callback;
    public final Object extra;

    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                StartupConfig json = (StartupConfig) this.payload;
                StartupCallback callback = (StartupCallback) this.callback;
                Context context = (Context) this.extra;
                StartupChecks.verify();
                // The async path hands the callback to StartupResultHandler and returns without
                // posting anything. The path below always posts StartupNotifier, whether or not it
                // prefetched.
                if (StartupFeatures.ASYNC_STARTUP.isSupported()) {
                    WebViewStartup.INSTANCE.startUp(json, new StartupResultHandler(callback, 0));
                    return;
                }
                // The prefetch runs on the thread calling run, before the notifier is queued.
                if (json.prefetchUserAgent) {
                    // Loading the default user agent starts up WebView.
                    WebSettings.getDefaultUserAgent(context.getApplicationContext());
                }
                // The callback is notified later on the main thread, not inside this run.
                new Handler(Looper.getMainLooper()).post(new StartupNotifier(callback, 0));
                return;
            case 25:
                // From here, most cases pass the cast fields to a static method. The argument
                // order differs from case to case, so a new case must match its target's signature
                // rather than the field order.
                ub$a.c((LevelPlayInitListener) this.payload, (g5_2) this.callback, (qe) this.extra);
                return;
            case 8:
                B2_2.Q((B2_2) this.payload, (View) this.callback, (FrameLayout.LayoutParams) this.extra);
                return;
            case 10:
                Ce$d.c((Ce) this.payload, (Context) this.extra, (oe) this.callback);
                return;
            case 11:
                De$a.b((ue) this.payload, (qe) this.callback, (d9) this.extra);
                return;
            case 17:
                Ya.u((Activity) this.payload, (Ya) this.callback, (String) this.extra);
                return;
            case 20:
                dc.Q((dc) this.payload, (AdapterNativeAdData) this.callback, (AdapterNativeAdViewBinder) this.extra);
                return;
            case 15:
                W2_2$a.i((W2_2) this.payload, (View) this.callback, (View) this.extra);
                return;
            case 16:
                Ya.j((Ya) this.payload, (LevelPlayAdError) this.callback, (LevelPlayAdInfo) this.extra);
                return;
            case 9:
                Ce$d.b((Ce) this.payload, (qe) this.callback, (d9) this.extra);
                return;
            case 14:
                S1_2$c.b((S1_2) this.payload, (String) this.callback, (S1_2.d_2) this.extra);
                return;
            case 18:
                Ya.q((Ya) this.payload, (LevelPlayReward) this.callback, (LevelPlayAdInfo) this.extra);
                return;
            case 21:
                h2_2.b((h2_2) this.payload, (ImpressionDataListener) this.callback, (W8) this.extra);
                return;
            case 19:
                a3_2.c((a3_2) this.payload, (K9) this.callback, (g8) this.extra);
                return;
            case 27:
                UnityAds.c((IUnityAdsLoadListener) this.payload, (String) this.callback, (Throwable) this.extra);
                return;
            case 13:
                O9.d((qe) this.payload, (InitListener) this.callback, (qe) this.extra);
                return;
            case 12:
                // The Context sits in extra, as the second constructor stores it.
                O9.b((InitRequest) this.payload, (Context) this.extra, (InitListener) this.callback);
                return;
            case 23:
                ub.f((qe) this.payload, (LevelPlayInitListener) this.callback, (qe) this.extra);
                return;
            case 24:
                // This layout matches the third constructor, which fixes taskType at 24.
                ub.d((Context) this.extra, (LevelPlayInitRequest) this.payload, (LevelPlayInitListener) this.callback);
                return;
            case 22:
                v_2.a((v_2) this.payload, (Context) this.extra, (CountDownLatch) this.callback);
                return;
            case 26:
                UnityAds.a((IUnityAdsShowListener) this.payload, (String) this.callback, (Throwable) this.extra);
                return;
            case 6:
                ((ts2) this.payload).a((HashMap) this.callback, (Context) this.extra);
                return;
            case 4:
                Personalization personalization = (Personalization) this.payload;
                String armKey = (String) this.callback;
                ConfigSnapshot snapshot = (ConfigSnapshot) this.extra;
                PersonalizationState fetcher = personalization.state;
                // A null logger skips the whole case silently.
                AnalyticsLogger logger = (AnalyticsLogger) ((LazyProvider) fetcher.analyticsProvider).get();
                // Both JSON objects need at least one key. With an empty personalizationMetadata,
                // nothing is logged even when configValues has entries.
                if (logger != null && snapshot.personalizationMetadata.length() >= 1 && snapshot.configValues.length() >= 1) {
                    JSONObject metadata = snapshot.personalizationMetadata;
                    JSONObject optJSONObject = metadata.optJSONObject(armKey);
                    if (optJSONObject != null) {
                        // optString gives an empty string when choiceId is missing, and an empty
                        // choice logs nothing.
                        String optString = optJSONObject.optString("choiceId");
                        if (!optString.isEmpty()) {
                            // Each choice is logged only once per arm key.
                            synchronized (fetcher.loggedChoices) {
                                // A repeat of the same armKey and choiceId returns here, while a
                                // new choiceId for that key replaces the stored one and logs
                                // again. The lock covers only this check-and-put, and the events
                                // below are sent outside it.
                                if (optString.equals(((Map) fetcher.loggedChoices).get(armKey))) {
                                    return;
                                }
                                ((Map) fetcher.loggedChoices).put(armKey, optString);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putString("arm_key", armKey);
                            JSONObject configs = snapshot.configValues;
                            // A missing config value is logged as an empty string.
                            bundle.putString("arm_value", configs.optString(armKey));
                            bundle.putString("personalization_id", optJSONObject.optString("personalizationId"));
                            // armIndex defaults to -1 when absent.
                            bundle.putInt("arm_index", optJSONObject.optInt("armIndex", -1));
                            bundle.putString("group", optJSONObject.optString("group"));
                            AnalyticsLoggerImpl loggerImpl = (AnalyticsLoggerImpl) logger;
                            // Two events go out in order: the assignment details first, then the
                            // choice id alone.
                            loggerImpl.logEvent("fp", "personalization_assignment", bundle);
                            Bundle bundle2 = new Bundle();
                            bundle2.putString("_fpid", optString);
                            loggerImpl.logEvent("fp", "_fpc", bundle2);
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 5:
                EmojiLoaderTask loaderTask = (EmojiLoaderTask) this.payload;
                ReceiverCompat receiverCompat = (ReceiverCompat) this.callback;
                ThreadPoolExecutor threadPoolExecutor = (ThreadPoolExecutor) this.extra;
                try {
                    // A null font config leads to the RuntimeException below, which the catch
                    // turns into a failure callback.
                    androidx.emoji2.text.g_2 font = EmojiConfigs.createFontConfig(loaderTask.context);
                    if (font != null) {
                        androidx.emoji2.text.p_2 loader = (androidx.emoji2.text.p_2) (androidx.emoji2.text.j) font.b;
                        // The executor is assigned inside this synchronized block before loading
                        // is started on the next call.
                        synchronized (loader.d) {
                            loader.f = threadPoolExecutor;
                        }
                        ((androidx.emoji2.text.j) font.b).b(new androidx.emoji2.text.l_2(receiverCompat, threadPoolExecutor));
                        return;
                    }
                    throw new RuntimeException("EmojiCompat font provider not available on this device.");
                } catch (Throwable e) {
                    receiverCompat.onFailure(e);
                    threadPoolExecutor.shutdown();
                    return;
                }
            case 1:
                UploadDataSinkBase sink = (UploadDataSinkBase) this.payload;
                String str = (String) this.callback;
                UploadCallbackTask task = (UploadCallbackTask) this.extra;
                // The section opened here is closed exactly once on each path: below after normal
                // completion, or in the outer catch.
                Tracing.beginSection("Cronet JavaUploadDataSinkBase#executeOnUploadExecutor " + str + " running callback");
                try {
                    CronetRequest request = ((UploadDataSink) sink).request;
                    try {
                        // Exceptions from the upload task become a failure of the request and do
                        // not propagate, so the normal endSection still runs.
                        task.run();
                    } catch (Throwable e) {
                        request.failWithException(new WrappedCallbackException("Exception received from UploadDataProvider", e));
                    }
                } catch (Throwable e) {
                    // If closing the trace section also throws, that error is attached as
                    // suppressed so the original exception is the one rethrown.
                    try {
                        Trace.endSection();
                    } catch (Throwable suppressed) {
                        e.addSuppressed(suppressed);
                    }
                    throw e;
                }
                Trace.endSection();
                return;
            case 2:
                CronetRequest request2 = (CronetRequest) this.payload;
                String str2 = (String) this.callback;
                RedirectResponse redirect = (RedirectResponse) this.extra;
                // A relative location resolves against the current URL. For example, c against a
                // current path /a/b becomes /a/c.
                String uri = URI.create(request2.currentUrl).resolve(str2).toString();
                request2.pendingRedirectUrl = uri;
                // The chain gains one entry per redirect, in the order they are followed.
                request2.urlChain.add(uri);
                // Both URL fields are already updated when transitionStates is called with the
                // follow-up task of type 6.
                request2.transitionStates(2, 3, new PendingTask(6, request2, redirect));
                return;
            case 3:
                RequestCallbackDispatcher dispatcher = (RequestCallbackDispatcher) this.payload;
                UrlResponseInfo urlResponseInfo = (UrlResponseInfo) this.callback;
                CronetException cronetException = (CronetException) this.extra;
                CronetRequest request3 = dispatcher.request;
                try {
                    // An Exception thrown by the client callback only sets callbackFailed, so
                    // cleanup and the count decrement still run.
                    dispatcher.callback.onFailed(request3, urlResponseInfo, cronetException);
                } catch (Exception unused) {
                    request3.callbackFailed = true;
                }
                dispatcher.cleanup();
                // The active count drops after cleanup, whether or not the callback failed.
                request3.engine.activeRequestCount.decrementAndGet();
                return;
            case 7:
                Aa.h((LevelPlayAdInfo) this.payload, (LevelPlayAdError) this.callback, (Aa) this.extra);
                return;
            default:
                // Any taskType outside 0 to 27 ends here and is treated as this load-state call.
                LoadOperationState.b((LoadOperationState) this.payload, (UnityAds.UnityAdsLoadError) this.callback, (String) this.extra);
                return;
        }
    }

    /**
     * Arguments arrive as payload, callback, extra, then the type.
     */
    public DispatchTask(Object danse, Object echo, Object foxtrot, int charlie) {
        this.taskType = charlie;
        this.payload = danse;
        this.callback = echo;
        this.extra = foxtrot;
    }

    /**
     * Unlike the first constructor, the second argument (a Context) goes to extra and the third to
     * callback.
     */
    public DispatchTask(Object foxtrot, Context echo, Object golf, int taskType) {
        this.taskType = taskType;
        this.payload = foxtrot;
        this.extra = echo;
        this.callback = golf;
    }

    /**
     * Fixes taskType at 24 and stores each field under its own name.
     */
    public DispatchTask(Context extra, LevelPlayInitRequest payload, LevelPlayInitListener callback) {
        this.taskType = 24;
        this.extra = extra;
        this.payload = payload;
        this.callback = callback;
    }
}
