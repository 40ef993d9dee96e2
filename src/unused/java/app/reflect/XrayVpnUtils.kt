/*
 * Static helpers with no shared state, each called on its own: text-view padding and line spacing,
 * elevation, Task and coroutine results, action-mode callbacks, ad sizes, scroll-bar values, file
 * and buffer handling, protocol names and topics providers. Data passes from one helper to another
 * in only a few places. copyRawResourceToFile opens a stream, hands it to copyStreamToFile and
 * closes it through closeQuietly. Both banner-size builders start from getScreenSizeDp to cap the
 * ad height. The scroll helpers share one guard: they return 0 until there are items and both edge
 * children are known.
 */
package app.reflect

import ads_mobile_sdk.gq0
import android.adservices.topics.TopicsManager
import android.content.res.Resources
import android.graphics.Typeface
import android.icu.text.DecimalFormatSymbols
import android.net.Uri
import android.os.Build
import android.os.Process
import android.os.StrictMode
import android.support.v4.media.session.b_2
import android.text.InputType
import android.text.TextDirectionHeuristics
import android.text.TextPaint
import android.text.method.PasswordTransformationMethod
import android.view.ActionMode
import android.view.View
import android.widget.TextView
import androidx.emoji2.text.g_2
import androidx.recyclerview.widget.S_2
import androidx.recyclerview.widget.f0_2
import api.ApiException
import text.TextViewApi28
import continuation.SuspendLambda
import buffer.SlicedBuffer
import layout.StaticLayoutParams
import ads.AdSize
import functions.SuspendBlock
import actionmode.WrappedActionModeCallback
import widget.CompatTextView
import coroutine.CoroutineFailure
import coroutine.CoroutineUtils
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.TaskCompletionSource
import scope.SuspendContinuation
import extensions.Sdk31Extensions
import extensions.Sdk33Extensions
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import topics.ReflectiveTopicsFactory
import provider.ManagerTopicsProvider
import provider.TopicsProvider
import status.StatusException
import engine.AlternateConnectionStrategy
import engine.DefaultConnectionStrategy
import engine.XrayEngine
import protocol.Protocol
import java.io.Closeable
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationHandler
import java.lang.reflect.Proxy
import java.nio.ByteBuffer
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.util.Collections
    abstract fun handleStatusCode(statusCode: Int)

    abstract fun applyTypefaceStyle(typeface: Typeface, isBold: Boolean)


        /**
         * Sets the distance from the top of the TextView to the first baseline.
         */
        @JvmStatic
        fun applyTopFontPadding(textView: TextView, newTopFontPadding: Int) {
            b_2.d(newTopFontPadding)
            // From API 28 the platform sets the first baseline itself; older releases get the same
            // effect by changing the top padding.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                TextViewApi28.setFirstBaselineToTopHeight(textView, newTopFontPadding)
            } else {
                val paint = textView.paint
                val metrics = paint.fontMetricsInt
                // With font padding included the line starts at metrics.top, otherwise at
                // metrics.ascent; both are negative distances above the baseline.
                val topPadding =
                    if (textView.includeFontPadding) metrics.top else metrics.ascent

                // Padding cannot go below zero, so a target smaller than the font's own top is
                // left alone. For example, with top -12 and a target of 16, the top padding
                // becomes 16 - 12 = 4; a target of 10 changes nothing.
                if (newTopFontPadding > abs(topPadding)) {
                    textView.setPadding(
                        textView.paddingLeft,
                        newTopFontPadding + topPadding,
                        textView.paddingRight,
                        textView.paddingBottom
                    )
                }
            }
        }

        /**
         * Sets the distance from the last baseline to the bottom of the TextView.
         */
        @JvmStatic
        fun applyBottomFontPadding(textView: TextView, newBottomFontPadding: Int) {
            b_2.d(newBottomFontPadding)
            val paint = textView.paint
            val metrics = paint.fontMetricsInt
            // bottom and descent lie below the baseline and are positive. For example, with bottom
            // 4 and a target of 10, the bottom padding becomes 6.
            val bottomPadding =
                if (textView.includeFontPadding) metrics.bottom else metrics.descent

            if (newBottomFontPadding > abs(bottomPadding)) {
                textView.setPadding(
                    textView.paddingLeft,
                    textView.paddingTop,
                    textView.paddingRight,
                    newBottomFontPadding - bottomPadding
                )
            }
        }

        /**
         * Sets the line height of the TextView.
         */
        @JvmStatic
        fun applyLineSpacing(textView: TextView, newLineSpacingPx: Int) {
            b_2.d(newLineSpacingPx)
            // getFontMetricsInt(null) returns the font's own line spacing, so only the difference
            // is added. A target of 20 over a spacing of 17 adds 3 px per line, and the multiplier
            // stays 1.
            val fontMetrics = textView.paint.getFontMetricsInt(null)
            if (newLineSpacingPx != fontMetrics) {
                // The spacing to add is the difference between new line spacing and original font line spacing
                val spacingToAdd = newLineSpacingPx - fontMetrics
                textView.setLineSpacing(spacingToAdd.toFloat(), 1f)
            }
        }

        /*
     * If the summed elevation of the parent views has changed,
     * stores it and refreshes the drawable.
     */
        @JvmStatic
        fun updateElevation(v: View, xrayEngine: XrayEngine) {
            // The sum is computed only while the state's info is shown. It is stored and refreshed
            // only when it differs, so repeated layout passes with the same parents trigger no
            // redraw.
            if (xrayEngine.state.info?.isShown == true) {
                var elevation = 0f
                var parent = v.parent
                // Walks up the parent chain until a parent is no longer a View, such as the view
                // root, adding each ancestor's elevation.
                while (parent is View) {
                    elevation += parent.elevation
                    parent = parent.parent
                }
                if (xrayEngine.state.elevation != elevation) {
                    xrayEngine.state.elevation = elevation
                    xrayEngine.refresh()
                }
            }
        }

        /**
         * Completes taskCompletionSource from a Status. A success sets the result; a failure that
         * has a resolution becomes an ApiException, and any other failure becomes a
         * StatusException.
         */
        @JvmStatic
        fun setTaskResult(status: Status, result: Any?, taskCompletionSource: TaskCompletionSource<Any?>) {
            if (status.isSuccess()) {
                taskCompletionSource.setResult(result)
            } else {
                if (status.hasResolution()) {
                    taskCompletionSource.setException(ApiException(status))
                } else {
                    taskCompletionSource.setException(StatusException(status))
                }
            }
        }

        /**
         * Runs [block] with [completionScope] as receiver and completes [parentScope] with its result,
         * or returns COROUTINE_SUSPENDED if it has to wait.
         */
        @JvmStatic
        fun runSuspending(
            parentScope: SuspendContinuation,
            completionScope: SuspendContinuation,
            block: SuspendBlock
        ): Any? {
            val result = try {
                // Blocks that are not a SuspendLambda go through TunnelController's start call; a
                // SuspendLambda is invoked directly with both scopes.
                if (block !is SuspendLambda) {
                    TunnelController.startCoroutineUninterceptedOrReturn(block, completionScope, parentScope)
                } else {
                    block.invoke(completionScope, parentScope)
                }
            } catch (t: Throwable) {
                // A throw from the block does not escape here. It becomes a CoroutineFailure and
                // is handed to parentScope.resume like any other result.
                CoroutineFailure(t, false)
            }

            if (result === (COROUTINE_SUSPENDED)) return result

            // NO_RESULT from resume means the parent is not complete yet, so the caller sees a
            // suspension. A failure rethrows its cause, and any other value is unwrapped and
            // returned.
            when (val completionResult = parentScope.resume(result)) {
                CoroutineUtils.NO_RESULT -> return COROUTINE_SUSPENDED
                is CoroutineFailure -> throw completionResult.cause
                else -> return CoroutineUtils.unwrap(completionResult)
            }
        }

        /**
         * Inverse of wrapActionModeCallback. From API 26 on, a WrappedActionModeCallback gives
         * back its inner callback, and any other callback, or null, is returned as it is.
         */
        @JvmStatic
        fun unwrapActionModeCallback(callback: ActionMode.Callback?): ActionMode.Callback? {

            // Returns the callback wrapped by WrappedActionModeCallback on API 26+.
            return if (callback is WrappedActionModeCallback && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                callback.wrappedCallback
            } else {
                callback
            }
        }

        /**
         * Wraps only on API 26 and 27, and only a non-null callback that is not already wrapped.
         * Calling it twice therefore never nests wrappers, and every other release gets the
         * callback back unchanged.
         */
        @JvmStatic
        fun wrapActionModeCallback(callback: ActionMode.Callback?, textView: TextView): ActionMode.Callback? {

            // On API 26 and 27 (O and O_MR1) wrap the callback in WrappedActionModeCallback.
            return if ((Build.VERSION.SDK_INT in Build.VERSION_CODES.O..Build.VERSION_CODES.O_MR1) &&
                callback !is WrappedActionModeCallback
                && callback != null) {
                WrappedActionModeCallback(callback, textView)
            } else {
                callback
            }
        }

        /**
         * Decodes a ZigZag-encoded int.
         */
        @JvmStatic
        fun decodeZigZag(n: Int): Int {
            // Parsed as (n ushr 1) xor -(n and 1). For example, 4 gives 2 xor 0 = 2, 3 gives 1 xor
            // -1 = -2, and 1 gives 0 xor -1 = -1.
            return n ushr 1 xor -(n and 1)
        }

        /**
         * Screen height in dp if [orientation] is the current one or 0, otherwise the screen width in dp.
         */
        @JvmStatic
        fun getScreenSizeDp(context: Context, orientation: Int) =
            context.applicationContext.run {
                // An orientation of 0 counts as the current one. Both sizes are pixels divided by
                // density, passed to ReceiverCompat.roundDp.
                resources.displayMetrics.let { screenSize ->
                    if (orientation == resources.configuration.orientation
                        || orientation == 0
                    )
                        ReceiverCompat.roundDp(screenSize.heightPixels / screenSize.density)
                    else
                        ReceiverCompat.roundDp(screenSize.widthPixels / screenSize.density)
                }
            }

        /**
         * Creates an [AdSize] from the provided width [pixelAdWidth].
         */
        @JvmStatic
        fun createMediumBannerSize(context: Context, pixelAdWidth: Int, orientation: Int): AdSize {
            val deviceScreenHeight = getScreenSizeDp(context, orientation)
            // The cap is 15% of the screen size from getScreenSizeDp, and never more than 90.
            val maximumAdHeight = min(90, ReceiverCompat.truncateDp(deviceScreenHeight * 0.15))
            return AdSize(
                pixelAdWidth,
                max(min(
                    when {
                        // Widths above 655 scale the 728x90 ratio. Widths from 633 to 655 take a
                        // fixed 81, widths from 527 to 632 scale the 468x60 ratio, widths from 433
                        // to 526 take 68, and all smaller widths scale the 320x50 ratio. For
                        // example, 600 gives 600/468*60 ≈ 76.9 before roundDp. The result is then
                        // capped by maximumAdHeight and raised to at least 50.
                        pixelAdWidth > 655 -> ReceiverCompat.roundDp(pixelAdWidth / 728.0f * 90)
                        pixelAdWidth > 632 -> 81
                        pixelAdWidth > 526 -> ReceiverCompat.roundDp(pixelAdWidth / 468.0f * 60)
                        pixelAdWidth > 432 -> 68
                        else -> ReceiverCompat.roundDp(pixelAdWidth / 320.0f * 50)
                    },
                    maximumAdHeight),
                    50),
                52,
                null,
            )
        }

        /**
         * Appends [value] as a string to this StringBuilder.
         */
        @JvmStatic
        fun StringBuilder.appendTo(value: Any?, transform: ((Any?) -> CharSequence?)? = null) {
            when {
                // A transform takes priority and also receives null values. Without one, null
                // appends the text "null", and CharSequence and Char use their own append
                // overloads instead of toString.
                transform != null -> append(transform(value))
                value == null -> append(null as String?)
                value is CharSequence -> append(value)
                value is Char -> append(value)
                else -> append(value.toString())
            }
        }

        /**
         * Returns true if [byteCount] bytes match at the given offsets.
         */
        @JvmStatic
        fun ByteArray.regionMatchesBytes(
            thisOffset: Int,
            other: ByteArray,
            otherOffset: Int,
            byteCount: Int
        ): Boolean {
            // Bounds are not checked first, so an offset plus byteCount past either array throws
            // ArrayIndexOutOfBoundsException. A byteCount of 0 returns true.
            for (i in 0 until byteCount) {
                if (this[i + thisOffset] != other[i + otherOffset]) return false
            }
            return true
        }

        /**
         * Creates a [AdSize] from the provided width [pixelAdWidth].
         */
        @JvmStatic
        fun createLargeBannerSize(context: Context, pixelAdWidth: Int, orientation: Int): AdSize {
            val deviceScreenHeight = getScreenSizeDp(context, orientation)
            // The cap is 20% of the screen size, and never more than 150.
            val maximumAdHeight = min(150, ReceiverCompat.truncateDp(deviceScreenHeight * 0.20))
            // The width-based height is at least 100, then capped, then raised to at least 50. For
            // example, a width of 400 gives 125, and with a large enough screen the height stays
            // 125.
            val adHeight = max(min(max(100, ReceiverCompat.roundDp(pixelAdWidth / 320.0f * 100)),
                maximumAdHeight),
                50)
            return AdSize(pixelAdWidth, adHeight, 28, null)
        }

        /**
         * Builds a dynamic proxy for the interface clazz that routes every call to handler. A null
         * handler returns null instead of a proxy.
         */
        @JvmStatic
        fun <T> createProxy(clazz: Class<T>, handler: InvocationHandler?): T? {
            return if (handler == null) {
                null
            } else {
                val proxy = Proxy.newProxyInstance(
                    XrayVpnUtils::class.java.classLoader,
                    arrayOf(clazz),
                    handler
                )
                clazz.cast(proxy)
            }
        }

        /**
         * Checks only the first size elements. The first null found throws a NullPointerException
         * naming its index, and later slots are not examined.
         */
        @JvmStatic
        fun checkElementsNotNull(size: Int, elements: Array<Any?>) {
            for (i in 0 until size) {
                if (elements[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        /**
         * Validates a range before a copy. The or of offset and byteCount is negative when either
         * value is negative, and the range must also end at or before size. For example, size 10,
         * offset 8 and byteCount 3 throws, because 10 - 8 < 3.
         */
        @JvmStatic
        fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
            if (offset or byteCount < 0 || offset > size || size - offset < byteCount) {
                throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
            }
        }

        /**
         * Closes [closeable], ignoring any IOException. Does nothing if [closeable] is null.
         */
        @JvmStatic
        fun closeQuietly(closeable: Closeable?) {
            if (closeable != null) {
                try {
                    // Only IOException is swallowed; any other exception from close still
                    // propagates.
                    closeable.close()
                } catch (ignored: IOException) {
                }
            }
        }

        /**
         * Computes the scrollbar extent from the first and last visible children.
         */
        @JvmStatic
        fun computeScrollExtent(
            state: f0_2?,
            orientation: g_2?,
            startChild: View?,
            endChild: View?,
            layoutManager: S_2,
            smoothScrollBarEnabled: Boolean
        ): Int {
            // All three scroll helpers return 0 unless layoutManager.v() and state.b() are
            // non-zero and both edge children exist.
            return if (layoutManager.v() != 0 && state!!.b() != 0 && startChild != null && endChild != null) {
                // Without smooth scrolling, the extent is the absolute difference of the two
                // children's S_2.H values plus one. With smooth scrolling, it is the distance from
                // e(startChild) to b(endChild), capped at orientation.l().
                if (!smoothScrollBarEnabled) Math.abs(
                    S_2.H(startChild) - S_2.H(endChild)
                ) + 1 else {
                    val extend = orientation!!.b(endChild) - orientation.e(startChild)
                    Math.min(orientation.l(), extend)
                }
            } else 0
        }

        /**
         * Computes the scrollbar offset from the first and last visible children.
         */
        @JvmStatic
        fun computeScrollOffset(
            state: f0_2?,
            orientation: g_2?,
            startChild: View?,
            endChild: View?,
            layoutManager: S_2,
            smoothScrollBarEnabled: Boolean,
            reverseLayout: Boolean
        ): Int {
            return if (layoutManager.v() != 0 && state!!.b() != 0 && startChild != null && endChild != null) {
                val minPosition = Math.min(
                    S_2.H(startChild), S_2.H(endChild)
                )
                val maxPosition = Math.max(
                    S_2.H(startChild), S_2.H(endChild)
                )
                // In reverse layout the count is taken from the far end, as state.b() minus
                // maxPosition minus 1, and it is clamped at 0 in both directions.
                val itemsBefore = if (reverseLayout) Math.max(0, state.b() - maxPosition - 1) else Math.max(0, minPosition)
                if (!smoothScrollBarEnabled) itemsBefore else {
                    val laidOutArea = Math.abs(orientation!!.b(endChild) - orientation.e(startChild))
                    val laidOutRange = Math.abs(
                        S_2.H(startChild) - S_2.H(endChild)
                    ) + 1
                    // The smooth offset scales itemsBefore by the laid-out area per child, then
                    // adds k() minus e(startChild). For example, 10 items before, an area of 500
                    // over 5 children, k() 0 and e(start) -20 give 10*100 + 20 = 1020.
                    Math.round(itemsBefore * (laidOutArea / laidOutRange.toFloat()) + (orientation.k() - orientation.e(
                        startChild
                    )))
                }
            } else 0
        }

        /**
         * Computes the scrollbar range from the first and last visible children.
         */
        @JvmStatic
        fun computeScrollRange(
            state: f0_2?,
            orientation: g_2?,
            startChild: View?,
            endChild: View?,
            layoutManager: S_2,
            smoothScrollBarEnabled: Boolean
        ): Int {
            return if (layoutManager.v() != 0 && state!!.b() != 0 && startChild != null && endChild != null) {
                // Without smooth scrolling the range is state.b() itself. With smooth scrolling it
                // is the area per laid-out child times state.b(), truncated toward zero. For
                // example, 500 over 5 children with 40 items gives 4000.
                if (!smoothScrollBarEnabled) state.b() else {
                    val laidOutArea = orientation!!.b(endChild) - orientation.e(startChild)
                    val laidOutRange = Math.abs(
                        S_2.H(startChild) - S_2.H(endChild)
                    ) + 1
                    (laidOutArea.toFloat() / laidOutRange * state.b()).toInt()
                }
            } else 0
        }

        /**
         * Copies the raw resource file into the cache directory.
         *
         * @param file The file to copy the resource into. If the file cannot be written to
         *             or the copy fails then the file's contents are undefined and must not
         *             be used.
         * @param res The [android.content.res.Resources] object to access resources.
         * @param resId Resource id of the raw resource.
         * @return `true` on success, `false` on failure.
         */
        @JvmStatic
        fun copyRawResourceToFile(file: File?, res: Resources, resId: Int): Boolean {
            var `is`: InputStream? = null
            return try {
                `is` = res.openRawResource(resId)
                // The stream opened here is always closed in finally, whether the copy succeeds,
                // fails or throws.
                copyStreamToFile(file, `is`)
            } finally {
                closeQuietly(`is`)
            }
        }

        /**
         * Copies the stream into the specified file within the cache directory.
         *
         * @param file The file to copy the resource into. If the file cannot be written to
         *             or the copy fails then the file's contents are undefined and must not
         *             be used.
         * @param inputStream The input stream that should be copied into the file.
         * @return `true` on success, `false` on failure.
         */
        @JvmStatic
        fun copyStreamToFile(file: File?, inputStream: InputStream): Boolean {
            // Allow disk writes on this thread for the copy.
            val oldPolicy = StrictMode.allowThreadDiskWrites()
            var out: FileOutputStream? = null
            try {
                // false to the FileOutputStream constructor truncates any earlier content instead
                // of appending to it.
                out = FileOutputStream(file, false)
                val buffer = ByteArray(1024)
                var c: Int
                // Copies in 1024-byte chunks until read returns -1. A failure partway through
                // returns false and leaves the file partly written.
                while (inputStream.read(buffer).also { c = it } != -1) {
                    out.write(buffer, 0, c)
                }
                return true
            } catch (e: IOException) {
                e.message
                return false
            } finally {
                closeQuietly(out)
                // Restores the caller's StrictMode policy even after a failure, so disk writes
                // stay allowed only for the duration of the copy.
                StrictMode.setThreadPolicy(oldPolicy)
            }
        }

        /**
         * Wraps a slice of the given bytes.
         */
        @JvmStatic
        fun wrapBuffer(
            array: ByteArray,
            offset: Int,
            byteCount: Int
        ) = SlicedBuffer(ByteBuffer.wrap(array, offset, byteCount).slice(), 0)

        /**
         * Chooses the connection strategy by number: 1 gives AlternateConnectionStrategy, and
         * every other value, 0 included, gives DefaultConnectionStrategy.
         */
        @JvmStatic
        fun createConnectionStrategy(
            strategy: Int
        ): TunnelController = when (strategy) {
            1 -> AlternateConnectionStrategy()
            else -> DefaultConnectionStrategy()
        }

        /**
         * Returns the [Protocol] for its identifier.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseProtocol(protocol: String): Protocol = when {
            // Matching is exact and case-sensitive. Any other text, including an empty one, throws
            // IOException instead of returning a default.
            protocol == "http/1.0" -> Protocol.HTTP_1_0
            protocol == "http/1.1" -> Protocol.HTTP_1_1
            protocol == "h2_prior_knowledge" -> Protocol.H2_PRIOR_KNOWLEDGE
            protocol == "h2" -> Protocol.HTTP_2
            protocol == "spdy/3.1" -> Protocol.SPDY_3
            protocol == "quic" -> Protocol.QUIC
            else -> throw IOException("Unexpected protocol: $protocol")
        }

        /**
         * Builds an inline adaptive AdSize from the orientation and a maximum height.
         */
        @JvmStatic
        fun createInlineAdaptiveBannerSize(
            screenOrientation: Int,
            maxHeight: Int
        ): AdSize {
        // Heights from 1 to 49 produce the message below but are still accepted.
        if (maxHeight < 50) {
            gq0.c(
                "The maximum height set for the inline adaptive ad size was $maxHeight dp, which is below the minimum " +
                "recommended value of 50 dp."
            )
        }
        // Heights below 1 fail here with IllegalArgumentException.
        require(maxHeight >= 1) { "Invalid maxHeight for inline adaptive banner: $maxHeight" }
        return AdSize(
                screenOrientation,
                maxHeight,
                44,
                null
            )
        }

        /**
         * Creates a new, empty file in the cache directory to be used for font copies. If a new file
         * cannot be created, returns `null`.
         */
        @JvmStatic
        fun createFontCacheFile(context: Context): File? {
            val cacheDir = context.cacheDir ?: return null
            // The process and thread ids in the name keep concurrent callers from picking the same
            // file. createNewFile returns false for a name that already exists, so up to 100
            // numbered names are tried before giving up with null.
            val prefix = ".font" + Process.myPid() + "-" + Process.myTid() + "-"
            var i = 0
            while (i < 100) {
                val file = File(cacheDir, prefix + i)
                try {
                    if (file.createNewFile()) {
                        return file
                    }
                } catch (ignored: IOException) {
                }
                i++
            }
            return null
        }

        /**
         * Gets TextView's text precomputed params.
         */
        @JvmStatic
        fun createStaticLayoutParams(
            textView: CompatTextView
        ): StaticLayoutParams {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // From API 28 the platform builds the parameters; every other branch below applies
                // only to older releases.
                return StaticLayoutParams(TextViewApi28.createPrecomputedParams(textView))
            }
            // The paint is copied, so later changes to the TextView's paint do not change these
            // parameters.
            val paint = TextPaint(textView.paint)
            var textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
            val breakStrategy = textView.breakStrategy
            val hyphenationFrequency = textView.hyphenationFrequency
            // Password fields are always laid out left to right, whatever the text direction
            // setting.
            if (textView.transformationMethod is PasswordTransformationMethod) {
                textDir = TextDirectionHeuristics.LTR
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P && (textView.inputType and InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
                // Phone input: the direction follows the locale's digits
                val digitStrings = TextViewApi28.getDigitStrings(DecimalFormatSymbols.getInstance(textView.textLocale))
                // Only the first code point of the first digit is checked.
                val dir = Character.getDirectionality(digitStrings[0].codePointAt(0))
                textDir = if (dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT || dir == Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC) TextDirectionHeuristics.RTL else TextDirectionHeuristics.LTR
            } else {
                var isRtl = textView.layoutDirection == View.LAYOUT_DIRECTION_RTL

                // The codes are View.TEXT_DIRECTION_* values from ANY_RTL (2) to FIRST_STRONG_RTL
                // (7). Any other value keeps FIRSTSTRONG_LTR unless the layout direction is RTL,
                // in which case it becomes FIRSTSTRONG_RTL.
                when (textView.textDirection) {
                    2 -> textDir = TextDirectionHeuristics.ANYRTL_LTR
                    3 -> textDir = TextDirectionHeuristics.LTR
                    4 -> textDir = TextDirectionHeuristics.RTL
                    5 -> textDir = TextDirectionHeuristics.LOCALE
                    6 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_LTR
                    7 -> textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    else -> if (isRtl) {
                        textDir = TextDirectionHeuristics.FIRSTSTRONG_RTL
                    }
                }
            }
            return StaticLayoutParams(paint, textDir, breakStrategy, hyphenationFrequency)
        }

        /**
         * Returns an immutable list containing only [element].
         */
        @JvmStatic
        fun singletonListOf(element: Any?): List<Any?> {
            // The returned list cannot be changed, and its single element may be null.
            return Collections.singletonList(element)
        }

        /**
         * Мапит файл по [uri] і повертає [MappedByteBuffer].
         */
        @JvmStatic
        fun mapUriToBuffer(
            context: Context,
            uri: Uri
        ): MappedByteBuffer? {
            // Returns null when the resolver gives no descriptor or any IOException occurs, which
            // includes a file that cannot be found.
            return try {
                val pfd = context.contentResolver.openFileDescriptor(uri, "r", null)
                    ?: return null
                // The descriptor and the stream close when the blocks end, but a mapped buffer
                // stays valid after its channel is closed.
                pfd.use {
                    FileInputStream(pfd.fileDescriptor).use { input ->
                        input.channel.let { fc ->
                            fc.map(FileChannel.MapMode.READ_ONLY, 0, fc.size())
                        }
                    }
                }
            } catch (_: IOException) {
                null
            }
        }

        /**
         * Returns a [TopicsProvider] for the available AdServices extension version, or null.
         */
        @JvmStatic
        fun createTopicsProvider(
            context: Context,
        ): TopicsProvider? {
            // The checks run from the newest extension level down, and the first match wins. For
            // example, on API 33 with extension version 7 the first check fails and the second
            // returns a ManagerTopicsProvider with 4; a version of 4 falls through to the third.
            if ((if (Build.VERSION.SDK_INT >= 33) Sdk33Extensions.version() else 0) >= 11) {
                val manager =
                    context.getSystemService(TopicsManager::class.java)
                return ManagerTopicsProvider(manager, 2)
            }
            if ((if (Build.VERSION.SDK_INT >= 33) Sdk33Extensions.version() else 0) >= 5) {
                val manager =
                    context.getSystemService(TopicsManager::class.java)
                return ManagerTopicsProvider(manager, 4)
            }
            if ((if (Build.VERSION.SDK_INT >= 33) Sdk33Extensions.version() else 0) == 4) {
                val manager =
                    context.getSystemService(TopicsManager::class.java)
                return ManagerTopicsProvider(manager, 3)
            }
            // Only API 31 and 32 reach the reflective factory. Levels 11 and above use factory
            // kind 1, and levels 9 and 10 use kind 2. A NoClassDefFoundError leaves provider null,
            // which is returned.
            if ((if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) Sdk31Extensions.version() else 0) >= 11) {
                val factory = ReflectiveTopicsFactory(context, 1)
                var provider: TopicsProvider? = null
                try {
                    provider = factory.invoke(context) as TopicsProvider?
                } catch (e: NoClassDefFoundError) {
                    if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                        Sdk31Extensions.version()
                    }
                }
                return provider
            }
            if ((if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) Sdk31Extensions.version() else 0) >= 9) {
                val factory = ReflectiveTopicsFactory(context, 2)
                var provider: TopicsProvider? = null
                try {
                    provider = factory.invoke(context) as TopicsProvider?
                } catch (e: NoClassDefFoundError) {
                    if (Build.VERSION.SDK_INT == 31 || Build.VERSION.SDK_INT == 32) {
                        Sdk31Extensions.version()
                    }
                }
                return provider
            }
            // Below API 31, or with extension versions too low for every branch above, no provider
            // is created.
            return null
        }
