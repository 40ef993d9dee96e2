/*
 * Wraps one delegate object and implements many unrelated callback and builder interfaces by
 * casting that delegate to whatever type each method needs. The constructors decide what the
 * delegate is: a content builder, a graph edge set, a countdown latch, a state flow holder, a
 * multimap, a provider chain, or an object passed in. Task, ad and WebView callbacks are forwarded
 * to the delegate. Session methods pass a shared store's pending flag between detectForeground,
 * resumeSession and startSession. An instance stays consistent only while the caller uses methods
 * that match the delegate it was built with.
 */
package app.wrapper

import app.accessibility.LegacyNodeProvider
import app.accessibility.NodeInfo
import app.accessibility.NodeProviderApi26
import app.appset.TaskSource
import app.collect.MultiMap
import app.collect.ValueSet
import app.common.Checks
import app.common.ProvidedValue
import app.compat.ContentBuilder
import app.compat.ContentPayload
import app.content.ContentInfoApi
import app.context.ContextFactory
import app.factory.LinkedProvider
import app.flags.AppMeasurementProxy
import app.flags.ConsentStatus
import app.flags.ConsentStatusMapper
import app.flags.ErrorEventListener
import app.flags.FlagRegistry
import app.flags.ResponseCallback
import app.flags.SessionHolder
import app.flags.SessionManager
import app.flags.UploadHandler
import app.flags.UptimeClock
import app.flags.WallClock
import app.flow.StateFlowHolder
import app.flow.StateFlows
import app.graph.Edge
import app.holder.CompatHolder
import app.inject.CachedProvider
import app.inject.InstanceProvider
import app.inject.UnmatchedBranchException
import app.module.ContextHolder
import app.reflect.ProxyFactory
import app.runtime.Idle
import app.runtime.Pending
import app.runtime.Resolved
import app.runtime.StateValue
import app.runtime.StateWrapper
import app.startup.StartUpListener
import app.status.StatusException
import app.supply.ValueSource
import app.text.SplitIterator
import app.text.SplitStrategy
import app.text.TextSplitter
import app.webview.StartUpLocation
import app.webview.StartUpResult
import app.webview.SupportLibHolder
import app.webview.WebProfile
import app.webview.WebViewFeatureFlags

import android.app.ActivityManager
import android.content.ClipData
import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.SystemClock
import android.text.TextUtils
import android.view.ContentInfo
import android.view.View
import android.view.inputmethod.InputMethodManager

import com.facebook.ads.AdView
import com.facebook.ads.internal.api.AdViewParentApi
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnCanceledListener
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.ironsource.mediationsdk.logger.IronSourceError
import com.unity3d.ironsourceads.InitListener

import java.lang.reflect.InvocationHandler
import java.util.ArrayList
import java.util.Arrays
import java.util.PriorityQueue
import java.util.TreeSet
import java.util.Vector
import java.util.concurrent.CountDownLatch

import org.chromium.support_lib_boundary.ProfileBoundaryInterface
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpCallbackBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface

class ObjectWrapper<W> : InstanceProvider,
                         WebViewStartUpCallbackBoundaryInterface, 
                         Continuation<Any?, Any?>, 
                         SplitStrategy,
                         ResponseCallback,
                         ErrorEventListener,
                         ContentBuilder,
                         OnSuccessListener<Any?>, 
                         OnFailureListener, 
                         OnCanceledListener, 
                         InitListener,
                         AdViewParentApi,
                         ValueSource {
    /**
     * Every method casts this to its own expected type, so calling a method that does not match
     * the constructor used throws ClassCastException.
     */
    var wrapped: W

    constructor(wrapped: W) {
        this.wrapped = wrapped
    }

    companion object {
        /**
         * Cached profile-store wrapper, filled lazily by getInstance and reused on later calls.
         */
        @JvmField
        var instance: ObjectWrapper<Any?>? = null

        fun getInstance(): ObjectWrapper<Any?> {
            // The feature check runs on every call, even when an instance is already cached, so an
            // unsupported device always gets the exception.
            if (!WebViewFeatureFlags.PROFILE_STORE.isSupported()) {
                throw WebViewFeatureFlags.unsupported()
            }

            if (instance == null) {
                instance = ObjectWrapper(SupportLibHolder.factory.getProfileStore())
            }

            return instance!!
        }

        /**
         * Only a string of exactly one character is mapped, through ConsentStatusMapper.fromChar;
         * for example "1" maps its single character, while null, "" or "12" yield UNINITIALIZED.
         */
        fun fromString(s: String?): ObjectWrapper<ConsentStatus> {
            val value = if (!TextUtils.isEmpty(s) && s!!.length <= 1) {
                ConsentStatusMapper.fromChar(s[0])
            } else {
                ConsentStatus.UNINITIALIZED
            }
            return ObjectWrapper(value)
        }
    }

    /**
     * Leaves wrapped null; of the methods here only hideKeyboard allows for a null delegate.
     */
    constructor() {
        wrapped = null as W
    }

    override fun iterator(
        splitter: TextSplitter?,
        sequence: CharSequence?
    ): Iterator<*> {
        // The splitter drives iteration over the sequence, with this object supplying the split
        // strategy.
        return SplitIterator(this, splitter, sequence)
    }

    override fun setLinkUri(uri: Uri?) {
        // Requires the ContentInfo.Builder delegate created by the ClipData constructor, as do
        // setFlags, setExtras and build.
        ContentInfoApi.setLinkUri(wrapped as ContentInfo.Builder, uri)
    }

    override fun build(): ContentPayload {
        // The built ContentInfo is held in a CompatHolder and returned inside a ContentPayload.
        return ContentPayload(CompatHolder((wrapped as ContentInfo.Builder).build()))
    }

    override fun setFlags(i1: Int) {
        ContentInfoApi.setFlags(wrapped as ContentInfo.Builder, i1)
    }

    constructor(data: ClipData?, i1: Int) {
        wrapped = ContentInfoApi.createBuilder(data, i1) as W
    }

    fun getPrimaryFeature(i1: Int): NodeInfo? {
        return null
    }

    override fun onResponse(s: String?, i1: Int, e: Throwable?, bs: ByteArray?, map: Map<String?, List<String?>?>?) {
        (wrapped as UploadHandler).handleResponse(s, i1, e, bs, map)
    }

    fun getSecondaryFeature(i1: Int): NodeInfo? {
        return null
    }

    fun getState(): StateValue {
        return ((wrapped as StateFlowHolder).value as StateValue)
    }

    /**
     * Each call builds a new ContextFactory with fresh wall and uptime clocks around the held
     * context, so nothing is cached here.
     */
    override fun get(): Any? {
        val context = (wrapped as ContextHolder).context as Context
        val wallClock = WallClock(29)
        val uptimeClock = UptimeClock(29)
        return ContextFactory(context, wallClock, uptimeClock)
    }

    /**
     * Walks the TreeSet in its sort order and keeps edges whose marked flag equals z; iteration
     * also ends at a null element.
     */
    fun selectByFlag(z: Boolean): Vector<Edge?> {
        val result: Vector<Edge?> = Vector()
        val iter = (wrapped as TreeSet<Edge>).iterator()
        var e: Edge?
        while (iter.hasNext() && (iter.next().also { e = it }) != null) {
            if (e!!.marked == z) {
                result.add(e)
            }
        }
        return result
    }

    fun openProfile(s: String?): WebProfile {
        if (!WebViewFeatureFlags.PROFILE_STORE.isSupported()) {
            throw WebViewFeatureFlags.unsupported()
        }
        // The handler returned by getOrCreateProfile is turned into a ProfileBoundaryInterface
        // proxy before WebProfile wraps it.
        return WebProfile(ProxyFactory.createProxy(ProfileBoundaryInterface::class.java, (wrapped as ProfileStoreBoundaryInterface).getOrCreateProfile(s)) as ProfileBoundaryInterface)
    }

    override fun onErrorEvent(s: String?, s1: String?, bundle: Bundle?) {
        val measurement = wrapped as AppMeasurementProxy
        // A null or empty first argument logs an "_err" event with origin "auto" and the given
        // bundle; any other value throws.
        if (TextUtils.isEmpty(s)) {
            measurement.logEvent("auto", "_err", bundle)
        } else {
            throw IllegalStateException("Unexpected call on client side")
        }
    }

    /**
     * Copies the TreeSet into a priority queue that keeps the set's ordering, then repeatedly
     * compares the smallest edge with the next one polled. Edges that win a comparison go into
     * chosenEdges, and children of some edges are pushed back into the queue. Only the marked
     * edges of the result are returned, in TreeSet order.
     */
    fun collectMarkedEdges(): Vector<Edge?> {
        val edges: PriorityQueue<Edge?> = PriorityQueue(
            (wrapped as TreeSet<Edge?>)
        )
        val chosenEdges: MutableSet<Edge?> = TreeSet()

        var minEdge = edges.poll()
        while (minEdge != null) {
            val minEdgeType: Boolean = minEdge.marked
            val nextMinEdge = edges.poll()
            if (nextMinEdge != null) {
                val nextMinEdgeType: Boolean = nextMinEdge.marked
                val nextMinEdgeWeight: Int = nextMinEdge.weight

                // The test needs compareTo to return exactly -1. When it passes, minEdge is kept
                // and nextMinEdge becomes the edge compared next.
                if (minEdge.startKey()!!.compareTo(nextMinEdge.endKey()) == -1) {
                    chosenEdges.add(minEdge)
                } else if (minEdge.endKey() != nextMinEdge.endKey() || minEdge.weight < nextMinEdgeWeight) {
                    if (minEdgeType == nextMinEdgeType) {
                        // the polled edge is dropped and minEdge is compared with the next one
                        continue
                    }
                    val grandNodes: Array<Edge?> = minEdge.children()
                    val minNextNode: Edge? = grandNodes[1]

                    // The next edge always goes back into the queue. The second child is added as
                    // well only when its weight differs from the next edge's weight.
                    if (minNextNode!!.weight == nextMinEdgeWeight) {
                        edges.add(nextMinEdge)
                    } else {
                        edges.add(minNextNode)
                        edges.add(nextMinEdge)
                    }

                    // The first child takes minEdge's place, and minEdge itself is neither chosen
                    // nor requeued.
                    minEdge = grandNodes[0]
                    continue
                } else {
                    // End keys match and minEdge is not lighter. With differing marks, the
                    // children of nextMinEdge are queued unless already present; the first child
                    // is also skipped when it shares minEdge's start key. nextMinEdge is dropped,
                    // and minEdge is compared again.
                    if (minEdgeType != nextMinEdgeType) {
                        val grandNodes: Array<Edge?> = nextMinEdge.children()
                        if (!edges.contains(grandNodes[1])) {
                            edges.add(grandNodes[1])
                        }

                        if (grandNodes[0]!!.startKey() != minEdge.startKey()
                            && !edges.contains(grandNodes[0])
                        ) {
                            edges.add(grandNodes[0])
                        }

                        continue
                    }
                }
            } else {
                // The last edge left in the queue is always chosen.
                chosenEdges.add(minEdge)
            }

            // Reached after the startKey test, or when end keys match, minEdge is not lighter and
            // the marks agree. In the second case minEdge is dropped without being chosen.
            minEdge = nextMinEdge
        }

        val marked: Vector<Edge?> = Vector()
        val iter = chosenEdges.iterator()
        var current: Edge?
        while (iter.hasNext() && (iter.next().also { current = it }) != null) {
            if (current!!.marked) {
                marked.add(current)
            }
        }
        return marked
    }

    fun hideKeyboard() {
        // A null delegate makes this a no-op.
        val editText = wrapped as View?
        if (editText != null) {
            val imm = editText!!.context.getSystemService(
                Context.INPUT_METHOD_SERVICE
            ) as InputMethodManager
            // Flag 0 hides the keyboard unconditionally for the window this view is attached to.
            imm.hideSoftInputFromWindow(editText.windowToken, 0)
        }
    }

    fun handleCommand(i1: Int, i2: Int, bundle: Bundle?): Boolean {
        return false
    }

    fun putAllValues(key: Any?, vararg values: Any?) {
        val list: List<Any?> = Arrays.asList(*values)
        val multiMap = wrapped as MultiMap
        if (key == null) {
            // A null key fails before any value is inspected, and the message lists the values
            // passed.
            throw NullPointerException("null key in entry: null=" + list.joinToString(", ", "[", "]"))
        }
        // An existing collection for the key is appended to. Otherwise a new ValueSet is stored,
        // but only when at least one value was passed, so an empty call never creates an entry.
        val valuesForKey: MutableCollection<Any?>? = multiMap.get(key) as MutableCollection<Any?>?
        if (valuesForKey != null) {
            for (value in list) {
                // Each value goes through Checks.checkEntryNotNull before it is added.
                Checks.checkEntryNotNull(key, value)
                valuesForKey.add(value)
            }
        } else {
            val iterator = list.iterator()
            if (iterator.hasNext()) {
                val newValues = ValueSet.newSet()
                while (iterator.hasNext()) {
                    val value = iterator.next()
                    Checks.checkEntryNotNull(key, value)
                    newValues.add(value)
                }
                multiMap.put(key, newValues)
            }
        }
    }

    /**
     * Builds a chain of cached providers that all share one holder around value. linkedProvider is
     * built from firstProvider, so it must come after it, and the composite joins the linked and
     * second providers. The delegate becomes the cached CompatHolder at the end of the chain.
     */
    constructor(value: ProvidedValue) {
        val holder = ObjectWrapper<Any?>(value as Any)
        val firstProvider = CachedProvider.wrap(ModuleProvider(holder, 1))
        val linkedProvider = CachedProvider.wrap(LinkedProvider(holder, firstProvider, 1, false))
        val secondProvider = CachedProvider.wrap(ModuleProvider(holder, 0))
        val combinedProvider = CachedProvider.wrap(CompositeProvider(linkedProvider, secondProvider, holder, 0))
        wrapped = CachedProvider.wrap(CompatHolder(combinedProvider, 1)) as W
    }

    /**
     * onCanceled, onFailure and onSuccess each count the latch down. With the count of 1 from the
     * int constructor, whichever arrives first releases waiters, and later calls change nothing.
     */
    override fun onCanceled() {
        (wrapped as CountDownLatch).countDown()
    }

    override fun onConfigurationChanged(configuration: Configuration?) {
        AdView.`access$001`(wrapped as AdView, configuration)
    }

    override fun onFailure(e: Exception) {
        (wrapped as CountDownLatch).countDown()
    }

    /**
     * A null error throws NullPointerException here before the callback is reached.
     */
    override fun onInitFailed(e: IronSourceError?) {
        (wrapped as InitializationCompleteCallback).onInitializationFailed(e!!.errorMessage)
    }

    override fun onInitSuccess() {
        // The adapter's static flag is set before the callback is told about success.
        IronSourceMediationAdapter.b.set(true)
        (wrapped as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onSuccess(startUpResultBoundaryInterface: InvocationHandler) {
        val startUpResultBoundaryInterfaceObject = ProxyFactory.createProxy(WebViewStartUpResultBoundaryInterface::class.java, startUpResultBoundaryInterface) as WebViewStartUpResultBoundaryInterface
        // The blocking locations are always converted, while the async locations are read only
        // when the STARTUP feature is supported; otherwise StartUpResult receives null for them.
        val blockingStartUpLocations = startUpResultBoundaryInterfaceObject.getBlockingStartUpLocations()

        val blockingList: MutableList<StartUpLocation> = ArrayList()
        for (blockingLocation in blockingStartUpLocations) {
            blockingList.add(StartUpLocation(blockingLocation))
        }

        var asyncList: MutableList<StartUpLocation>? = null
        if (WebViewFeatureFlags.STARTUP.isSupported()) {
            val asyncStartUpLocations = startUpResultBoundaryInterfaceObject.getAsyncStartUpLocations()
            val uncheckedAsyncList: MutableList<StartUpLocation> = ArrayList()
            for (asyncStartUpLocation in asyncStartUpLocations) {
                uncheckedAsyncList.add(StartUpLocation(asyncStartUpLocation))
            }
            asyncList = uncheckedAsyncList
        }

        val wrapper = StartUpResult(
            blockingList,
            asyncList,
            startUpResultBoundaryInterfaceObject
        )

        (wrapped as StartUpListener).onSuccess(wrapper)
    }

    /**
     * Lock-free update loop that reads the current value, picks the value to store, and retries
     * until compareAndSet succeeds.
     */
    fun updateState(newState: StateValue) {
        val stateHolder = wrapped as StateFlowHolder
        do {
            val currentStateValue = stateHolder.value
            var currentState = currentStateValue as StateValue
            // Idle and wrapped states are replaced, a pending state only by a higher version,
            // a resolved state is kept
            if (!(currentState is StateWrapper || currentState == Idle.INSTANCE)) {
                if (currentState !is Pending) {
                    if (currentState !is Resolved) {
                        throw UnmatchedBranchException(2, 0.toByte())
                    }
                    // In a do-while loop, continue jumps to the condition, so compareAndSet writes
                    // the current value back. That keeps the state unchanged and retries only if
                    // another writer changed it in between.
                    continue
                }
                // An equal or lower version leaves a pending state as it is; for example, version
                // 3 pending and new version 3 keeps the old state.
                if (newState.version <= currentState.version) {
                    continue
                }
            }
            currentState = newState
        } while (!stateHolder.compareAndSet(currentStateValue, currentState))
    }

    /**
     * Runs only when the session has timed out at the current wall time. It first marks a session
     * as pending. It starts the session only if this process is in the foreground; otherwise the
     * pending flag stays set for a later resumeSession.
     */
    fun detectForeground() {
        val sessionHolder = wrapped as SessionHolder
        sessionHolder.verifyThread()

        val mgr = sessionHolder.owner as SessionManager
        val sessionSettings = mgr.store
        SessionManager.verifyStore(sessionSettings)

        if (sessionSettings.hasTimedOut(System.currentTimeMillis())) {
            val settings = mgr.store
            SessionManager.verifyStore(settings)
            settings.pendingSession.set(true)

            val info = ActivityManager.RunningAppProcessInfo()
            ActivityManager.getMyMemoryState(info)
            if (info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                val logger = mgr.logger
                SessionManager.verifyLogger(logger)
                logger.debug.log("Detected application was in foreground")

                val now = System.currentTimeMillis()
                val ref: Long
                // The second timestamp is elapsed realtime only when the session flag is enabled,
                // and 0 otherwise.
                if (mgr.config.isFlagEnabled(null, FlagRegistry.SESSION_ELAPSED_REALTIME)) {
                    ref = SystemClock.elapsedRealtime()
                } else {
                    ref = 0L
                }
                startSession(now, ref)
            }
        }
    }

    /**
     * j is the wall time checked against the timeout and stored as last activity, and j2 is passed
     * through to startSession.
     */
    fun resumeSession(j: Long, j2: Long) {
        val sessionHolder = wrapped as SessionHolder
        sessionHolder.verifyThread()
        sessionHolder.verifyInitialized()

        val mgr = sessionHolder.owner as SessionManager
        val e = mgr.store
        SessionManager.verifyStore(e)

        // A timeout marks a session as pending and resets the tracker before last activity is
        // updated.
        if (e.hasTimedOut(j)) {
            SessionManager.verifyStore(e)
            e.pendingSession.set(true)
            mgr.sessionTracker().resetSession()
        }

        SessionManager.verifyStore(e)
        e.lastActivity.put(j)

        // The pending flag may also have been set earlier by detectForeground, and either way it
        // makes this call start the session.
        val startedFlag = e.pendingSession.get()
        if (startedFlag) {
            startSession(j, j2)
        }
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoApi.setExtras(wrapped as ContentInfo.Builder, bundle)
    }

    /**
     * Does nothing when the manager is disabled. Otherwise it records j as last activity, derives
     * the session id as whole seconds (for example, j = 5250 gives 5), and sets it as a property.
     * It then stores the id, clears the pending flag, and logs the "_s" event with it.
     */
    fun startSession(j: Long, j2: Long) {
        val sessionHolder = wrapped as SessionHolder
        sessionHolder.verifyThread()

        val mgr = sessionHolder.owner as SessionManager
        if (mgr.isEnabled()) {
            val store = mgr.store
            SessionManager.verifyStore(store)
            store.lastActivity.put(j)

            val now = SystemClock.elapsedRealtime()

            val logger = mgr.logger
            SessionManager.verifyLogger(logger)
            logger.debug.logValue(now, "Session started, time")

            val seconds = j / 1000L
            val session = mgr.measurement
            SessionManager.verifyMeasurement(session)
            session.setProperty(j, seconds, "auto", "_sid")

            SessionManager.verifyStore(store)
            store.sessionId.put(seconds)

            // Cleared before events are logged, so the session counts as started even if logging
            // follows.
            store.pendingSession.set(false)

            val sessionParams = Bundle()
            sessionParams.putLong("_sid", seconds)

            SessionManager.verifyMeasurement(session)
            session.logTimedEvent(j, j2, sessionParams, "auto", "_s")

            val ffrValue = store.referrer.read()

            // The "_ssr" event is logged only when the stored referrer is non-empty.
            if (!TextUtils.isEmpty(ffrValue)) {
                val ffrBundle = Bundle()
                ffrBundle.putString("_ffr", ffrValue)
                SessionManager.verifyMeasurement(session)
                session.logTimedEvent(j, j2, ffrBundle, "auto", "_ssr")
            }
        }
    }

    // the kind selects what the wrapped object is created as
    constructor(int: Int) {
        // Kind 18 makes a node provider chosen by SDK level, 19 an edge set for the edge methods,
        // 21 a latch for the task listeners, and 22 a state holder starting at Idle; any other
        // value makes a multimap for putAllValues.
        wrapped = if (int == 18) {
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.O -> NodeProviderApi26(this) as W
                else -> LegacyNodeProvider(this) as W
            }
        } else if (int == 19) {
            TreeSet<Edge>() as W
        } else if (int == 21) {
            CountDownLatch(1) as W
        } else if (int == 22) {
            StateFlows.create(Idle.INSTANCE) as W
        } else {
            MultiMap.newMap() as W
        }
    }

    /**
     * Passes a successful or canceled task through unchanged, as well as a failure whose exception
     * is not a StatusException.
     */
    override fun then(task: Task<Any?>): Any? {
        val adSupportTaskSource = wrapped as TaskSource
        var result: Task<*> = task
        if (!result.isSuccessful) {
            if (!result.isCanceled) {
                val exception = result.exception
                if (exception is StatusException) {
                    val statusCode = exception.status.code
                    // Codes 43001, 43002, 43003 and 17 swap in the client's appSetIdInfo task.
                    // Codes 43000 and 15 return a new failed task with a fixed message, and any
                    // other code returns the original task.
                    if (statusCode != 43001 && statusCode != 43002 && statusCode != 43003 && statusCode != 17) {
                        if (statusCode == 43000) {
                            return Tasks.forException<Any>(Exception("Failed to get app set ID due to an internal error. Please try again later."))
                        }
                        if (statusCode == 15) {
                            return Tasks.forException<Any>(Exception("The operation to get app set ID timed out. Please try again later."))
                        }
                    } else {
                        result = adSupportTaskSource.client.appSetIdInfo
                    }
                }
            }
        }
        return result
    }

    override fun provide(): Any? {
        // Reads the value from the ProvidedValue delegate at call time rather than storing it.
        return (wrapped as ProvidedValue).value
    }

    override fun onSuccess(o: Any?) {
        (wrapped as CountDownLatch).countDown()
    }
}
