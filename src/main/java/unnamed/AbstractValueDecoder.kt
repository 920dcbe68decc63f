/*
 * Provides a base decoder in which each typed read call taking a descriptor and index forwards to
 * the matching decode call, and nested structures, inline values and serializable elements are all
 * read by this same instance. Only the four integer decoders and buildPath are abstract; boolean,
 * char, float, double, string and enum decoding fall by default to decodeValue, which always
 * throws. The companion object holds separate static helpers: color conversion, hashing and array
 * utilities, an HTTP fetch of a recently played track, drawable loading with a theme fallback,
 * layout resolution for widgets that match their parent, card shadow padding and stack trace
 * trimming.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.Log
import androidx.cardview.widget.CardView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.io.Serializable
import java.io.StringWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Arrays
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import org.json.JSONObject
import androidx.appcompat.view.ContextThemeWrapper as ThemedContextWrapper
import androidx.constraintlayout.core.LinearSystem as EquationSystem
import com.google.android.material.shape.ShapePath as ShapePathBuilder
import com.google.common.base.Preconditions as Checks
import kotlinx.coroutines.Job as ContextJob
import kotlinx.coroutines.channels.ProducerScope as ProducingScope
import kotlinx.coroutines.channels.SendChannel as ChannelProducer
import kotlinx.serialization.SerializationException as SerializationFailure
import okio.Sink as DataSink
import okio.Source as DataSource
import okio.Timeout as IoTimeout
import kotlin.UninitializedPropertyAccessException as UninitializedAccessException

abstract class AbstractValueDecoder : ValueDecoder, ValueReader {

    /**
     * The descriptor and index are ignored, so element reads depend only on the decoder's current
     * position, and a subclass implementing decodeLong supplies both paths.
     */
    override fun readLong(descriptor: TypeDescriptor, index: Int): Long {
        return decodeLong()
    }

    override fun decodeDouble(): Double {
        // decodeValue always throws SerializationFailure and cannot be overridden, so the
        // NullPointerException below is reached only if that changes.
        decodeValue()
        throw NullPointerException()
    }

    // Untyped values are not supported by this decoder.
    fun decodeValue() {
        throw SerializationFailure("${this::class} can't retrieve untyped values")
    }

    /**
     * The decoder keeps no per-structure state, so nested structures are read by the same instance
     * and endStructure has nothing to undo.
     */
    override fun beginStructure(descriptor: TypeDescriptor): ValueReader {
        return this
    }

    override fun readSerializable(deserializer: DeserializationStrategy): Any? {
        // The strategy calls back into this decoder for its fields, so the decode methods a
        // subclass overrides decide what can actually be read.
        return deserializer.deserialize(this)
    }

    override fun readInlineElement(descriptor: PrimitiveDescriptor, index: Int): ValueDecoder {
        // Resolves the child descriptor at the given index and hands back this decoder, because
        // decodeInline below returns this.
        return decodeInline(descriptor.getElementDescriptor(index))
    }

    override fun decodeBoolean(): Boolean {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeChar(): Char {
        decodeValue()
        throw NullPointerException()
    }

    override fun readChar(descriptor: PrimitiveDescriptor, index: Int): Char {
        return decodeChar()
    }

    override fun readFloat(descriptor: PrimitiveDescriptor, index: Int): Float {
        return decodeFloat()
    }

    override fun readByte(descriptor: PrimitiveDescriptor, index: Int): Byte {
        return decodeByte()
    }

    override fun readString(descriptor: TypeDescriptor, index: Int): String {
        return decodeString()
    }

    override fun readShort(descriptor: PrimitiveDescriptor, index: Int): Short {
        return decodeShort()
    }

    override fun endStructure(descriptor: TypeDescriptor) {
    }

    override fun decodeInline(descriptor: TypeDescriptor): ValueDecoder {
        return this
    }

    override fun readSerializableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: DeserializationStrategy,
        previousValue: Any?
    ): Any? {
        // descriptor, index and previousValue are dropped; the element is decoded fresh through
        // the strategy each time, never merged with a previous value.
        return readSerializable(deserializer)
    }

    override fun decodeString(): String {
        decodeValue()
        throw NullPointerException()
    }

    override fun decodeEnum(descriptor: TypeDescriptor): Int {
        decodeValue()
        throw NullPointerException()
    }

    override fun readInt(descriptor: PrimitiveDescriptor, index: Int): Int {
        return decodeInt()
    }

    override fun readNotNullMark(): Boolean {
        // Defaults to reporting a value as present, so readNullableElement below always decodes
        // unless a subclass overrides this.
        return true
    }

    override fun readNullableElement(
        descriptor: TypeDescriptor,
        index: Int,
        deserializer: DeserializationStrategy,
        previousValue: Any?
    ): Any? {
        // Null is returned only for a non-nullable descriptor, and only when a subclass makes
        // readNotNullMark return false.
        if (!deserializer.descriptor.isNullable() && !readNotNullMark()) {
            return null
        }
        return readSerializable(deserializer)
    }

    override fun readBoolean(descriptor: TypeDescriptor, index: Int): Boolean {
        return decodeBoolean()
    }

    override fun readDouble(descriptor: TypeDescriptor, index: Int): Double {
        return decodeDouble()
    }

    override fun decodeFloat(): Float {
        decodeValue()
        throw NullPointerException()
    }

    /**
     * Abstract alongside the decoders; no code shown here calls it.
     */
    abstract fun buildPath(path: ShapePathBuilder, angle: Float, interpolation: Float)

    /**
     * The four integer decoders are the only decode methods a subclass must implement; each
     * matching read method forwards to them.
     */
    abstract override fun decodeInt(): Int

    abstract override fun decodeLong(): Long

    abstract override fun decodeByte(): Byte

    abstract override fun decodeShort(): Short

    companion object {
        @JvmField
        @Volatile
        var themedLoadingAvailable: Boolean = true

        @JvmField
        val XYZ_TO_CAM16_RGB = arrayOf(
            floatArrayOf(0.401288f, 0.650173f, -0.051461f),
            floatArrayOf(-0.250268f, 1.204414f, 0.045854f),
            floatArrayOf(-0.002079f, 0.048952f, 0.953127f)
        )

        @JvmField
        val CAM16_RGB_TO_XYZ = arrayOf(
            floatArrayOf(1.8620678f, -1.0112547f, 0.14918678f),
            floatArrayOf(0.38752654f, 0.62144744f, -0.00897398f),
            floatArrayOf(-0.0158415f, -0.03412294f, 1.0499644f)
        )

        @JvmField
        val WHITE_POINT_D65 = floatArrayOf(95.047f, 100.0f, 108.883f)

        @JvmField
        val SRGB_TO_XYZ = arrayOf(
            floatArrayOf(0.41233894f, 0.35762063f, 0.18051042f),
            floatArrayOf(0.2126f, 0.7152f, 0.0722f),
            floatArrayOf(0.01932141f, 0.11916382f, 0.9503448f)
        )

        @JvmField
        val REMOVED_TASK = NamedSymbol("REMOVED_TASK", 1, false)

        @JvmField
        val CLOSED_EMPTY = NamedSymbol("CLOSED_EMPTY", 1, false)

        @JvmField
        val FLAGS = BooleanArray(3)

        @JvmField
        val NONE = NamedSymbol("NONE", 1, false)

        @JvmField
        val PENDING = NamedSymbol("PENDING", 1, false)

        @JvmStatic
        fun mutableState(value: Any?): StateHolder {
            // A null value is stored as the FlowSymbols.NULL marker, so the holder never holds a
            // raw null.
            return StateHolder(value ?: FlowSymbols.NULL)
        }

        @JvmStatic
        fun subarrayContentToString(items: Array<Any?>, offset: Int, length: Int, owner: ArrayListBuilder): String {
            // The capacity is only an initial guess; the builder grows if the items print longer.
            val builder = StringBuilder(length * 3 + 2)
            builder.append("[")
            for (index in 0 until length) {
                if (index > 0) {
                    builder.append(", ")
                }
                val item = items[offset + index]
                // Identity check against the owning collection, so a list containing itself prints
                // a placeholder instead of recursing into its own toString; for example, ["a",
                // owner] prints as "[a, (this Collection)]".
                if (item === owner) {
                    builder.append("(this Collection)")
                } else {
                    builder.append(item)
                }
            }
            return builder.append("]").toString()
        }

        @JvmStatic
        fun doubleEquals(first: Double?, second: Double?): Boolean {
            if (first == null) {
                return second == null
            }
            // Comparing unboxed primitives means NaN never equals NaN and 0.0 equals -0.0, unlike
            // Double.equals.
            return second != null && first.toDouble() == second.toDouble()
        }

        @JvmStatic
        fun floatEquals(first: Float?, second: Float?): Boolean {
            if (first == null) {
                return second == null
            }
            return second != null && first.toFloat() == second.toFloat()
        }

        @JvmStatic
        @JvmName("nullSafeEquals")
        fun areEqual(first: Any?, second: Any?): Boolean {
            if (first == null) {
                return second == null
            }
            // Non-null values use the first value's equals, so an asymmetric equals gives an
            // order-dependent result.
            return first.equals(second)
        }

        // Suspends until the producer's channel is closed, then runs the given block.
        @JvmStatic
        suspend fun awaitClose(scope: ProducingScope<*>, block: () -> Unit): Any? {
            // The scope is compared by identity with the current context's Job, so only the
            // producer coroutine itself may wait here.
            if (coroutineContext[ContextJob.Key] !== scope) {
                Failures.illegalState("awaitClose() can only be invoked from the producer context")
                return null
            }
            try {
                suspendCoroutineUninterceptedOrReturn<Any?> { uCont ->
                    val cont = ResumableContinuation(1, CompatUtils.intercepted(uCont))
                    // The continuation is made cancellable before the close handler is registered,
                    // so cancelling the producer also ends the wait.
                    cont.initCancellability()
                    (scope as ChannelProducer<*>).invokeOnClose { cont.resumeWith(Result.success(Unit)) }
                    cont.getResult()
                }
            } finally {
                // Runs in finally, so the block executes both after a normal close and when the
                // wait is cancelled or fails.
                block()
            }
            return Unit
        }

        @JvmStatic
        fun buffer(sink: DataSink): BufferedDataSink {
            return BufferedDataSink(sink)
        }

        @JvmStatic
        fun buffer(source: DataSource): BufferedDataSource {
            return BufferedDataSource(source)
        }

        @JvmStatic
        fun toHex(bytes: ByteArray): String {
            val builder = StringBuilder(bytes.size * 2)
            for (index in bytes.indices) {
                // For a Byte argument, %x prints the unsigned two's-complement value, so a
                // negative byte gives two digits; for example, bytes 0x0a and -1 give "0aff".
                builder.append(String.format("%02x", bytes[index]))
            }
            return builder.toString()
        }

        // Resolves a widget whose dimension matches its parent directly, without the solver.
        @JvmStatic
        fun checkMatchParent(container: LayoutWidgetContainer, system: EquationSystem, widget: LayoutWidget) {
            // Both resolution fields are reset first, so an axis that is not resolved below keeps
            // -1.
            widget.horizontalResolution = -1
            val baseline = widget.baseline
            val behaviors = widget.dimensionBehaviors
            val bottom = widget.bottom
            val top = widget.top
            val right = widget.right
            val left = widget.left
            widget.verticalResolution = -1
            val parentBehaviors = container.dimensionBehaviors
            // Horizontal case: the left anchor is pinned at its margin and the right anchor at the
            // container width minus its margin. For a container 400 wide with margins 10 and 20, x
            // is 10, the right edge is 380 and the width is 370, raised to minWidth if smaller.
            if (parentBehaviors[0] != 2 && behaviors[0] == 4) {
                val leftMargin = left.margin
                val rightEdge = container.getWidth() - right.margin
                left.solverVariable = system.createObjectVariable(left)
                right.solverVariable = system.createObjectVariable(right)
                system.addEquality(left.solverVariable, leftMargin)
                system.addEquality(right.solverVariable, rightEdge)
                widget.horizontalResolution = 2
                widget.x = leftMargin
                val width = rightEdge - leftMargin
                widget.width = width
                val minWidth = widget.minWidth
                if (width < minWidth) {
                    widget.width = minWidth
                }
            }
            // The vertical case mirrors the horizontal one, using top and bottom margins against
            // the container height and clamping to minHeight.
            if (parentBehaviors[1] != 2 && behaviors[1] == 4) {
                val topMargin = top.margin
                val bottomEdge = container.getHeight() - bottom.margin
                top.solverVariable = system.createObjectVariable(top)
                bottom.solverVariable = system.createObjectVariable(bottom)
                system.addEquality(top.solverVariable, topMargin)
                system.addEquality(bottom.solverVariable, bottomEdge)
                // The baseline is fixed as well, at baselineDistance below the top margin, only
                // under this condition; otherwise it gets no equation here.
                if (widget.baselineDistance > 0 || widget.visibility == 8) {
                    baseline.solverVariable = system.createObjectVariable(baseline)
                    system.addEquality(baseline.solverVariable, widget.baselineDistance + topMargin)
                }
                widget.verticalResolution = 2
                widget.y = topMargin
                val height = bottomEdge - topMargin
                widget.height = height
                val minHeight = widget.minHeight
                if (height < minHeight) {
                    widget.height = minHeight
                }
            }
        }

        @JvmStatic
        fun checkNonnegative(name: String, value: Long) {
            if (value < 0L) {
                // For example, name "count" with value -1 produces the message "count (-1) must be
                // >= 0".
                throw IllegalArgumentException("$name ($value) must be >= 0")
            }
        }

        @JvmStatic
        fun checkedCast(value: Long): Byte {
            // Shifting right by 8 leaves 0 only for values 0 to 255, so negatives and 256 upward
            // are rejected. Accepted values above 127 wrap, so 200 becomes the byte -56.
            Checks.checkArgument(value shr 8 == 0L, "out of range: %s", value)
            return value.toInt().toByte()
        }

        @JvmStatic
        fun clear(iterator: MutableIterator<*>) {
            // Removes every remaining element through the iterator itself, so this works only for
            // iterators that support remove.
            while (iterator.hasNext()) {
                iterator.next()
                iterator.remove()
            }
        }

        @JvmStatic
        fun compare(first: Int, second: Int): Int {
            // Returns exactly -1, 0 or 1, never the raw difference, so large values cannot
            // overflow.
            if (first < second) {
                return -1
            }
            if (first == second) {
                return 0
            }
            return 1
        }

        @JvmStatic
        fun compare(first: Long, second: Long): Int {
            if (first < second) {
                return -1
            }
            if (first == second) {
                return 0
            }
            return 1
        }

        @JvmStatic
        fun contains(iterator: ConvertingIterator, element: Any?): Boolean {
            // Exhaustion is checked on the backing iterator, but the values compared are the
            // converted ones that the iterator's next returns.
            val backing = iterator.backing
            if (element == null) {
                do {
                    if (!backing.hasNext()) {
                        return false
                    }
                } while (iterator.next() != null)
            } else {
                do {
                    if (!backing.hasNext()) {
                        return false
                    }
                } while (element != iterator.next())
            }
            return true
        }

        @JvmStatic
        fun toLongArray(value: Serializable?): LongArray? {
            // An int array is widened into a new long array, while a long array is returned as the
            // same instance, so a caller writing to the result may also modify the input.
            if (value is IntArray) {
                val result = LongArray(value.size)
                for (index in value.indices) {
                    result[index] = value[index].toLong()
                }
                return result
            }
            if (value is LongArray) {
                return value
            }
            return null
        }

        @JvmStatic
        fun hasAllBits(value: Int, mask: Int): Boolean {
            // For example, value 0b1011 with mask 0b0011 is true and with mask 0b0100 is false; a
            // zero mask is always true.
            return (value and mask) == mask
        }

        // Returns "artist - title" of a track played within the last few minutes, "" if none, null on failure.
        @JvmStatic
        fun fetchRecentTrack(): String? {
            try {
                // A null body, from a non-200 response or a connection failure, becomes null here,
                // which keeps failure apart from the empty-string result for no track.
                val body = httpGet("https://radio.api.music.yandex.ru/radio/v1/stations/marij-el-radio/streams/marij-el-radio-russia/recently-played")
                    ?: return null
                val tracks = JSONObject(body).optJSONArray("tracks")
                if (tracks != null && tracks.length() != 0) {
                    val entry = tracks.optJSONObject(0) ?: return ""
                    val timestamp = entry.optLong("timestamp", 0L)
                    val now = System.currentTimeMillis() / 1000L
                    // Times are compared in seconds. The first entry counts only if it is at most
                    // 360 seconds old and at most 60 seconds ahead of the clock; for example, with
                    // now 1000, a timestamp of 700 passes and 500 gives "".
                    if (timestamp > 0L && now - timestamp <= 360L && timestamp - now <= 60L) {
                        val track = entry.optJSONObject("track") ?: return ""
                        // Trimming with the predicate strips spaces and control characters from
                        // both ends; a missing field becomes "".
                        val artist = track.optString("artist", "").trim { it <= ' ' }
                        val title = track.optString("title", "").trim { it <= ' ' }
                        // An entry without a title is treated as no track, and an artist alone is
                        // never returned.
                        if (title.isEmpty()) {
                            return ""
                        }
                        if (artist.isEmpty()) {
                            return title
                        }
                        return "$artist - $title"
                    }
                }
                return ""
            } catch (e: Exception) {
                Log.w("YandexFallback", "fetchRecentTrack failed: " + e.message)
                return null
            }
        }

        @JvmStatic
        fun httpGet(url: String): String? {
            var connection: HttpURLConnection? = null
            try {
                connection = URL(url).openConnection() as HttpURLConnection
                // Connecting and reading each get five seconds; a timeout throws and ends in the
                // catch below.
                connection.connectTimeout = 5000
                connection.readTimeout = 5000
                connection.useCaches = false
                connection.setRequestProperty("Accept", "application/json")
                val responseCode = connection.responseCode
                // Any status other than 200, including redirects and 204, gives null without
                // reading the body.
                if (responseCode != 200) {
                    Log.w("YandexFallback", "HTTP $responseCode for $url")
                    return null
                }
                val builder = StringBuilder()
                BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                    // Stop reading once the body grows past 256 KiB.
                    do {
                        val line = reader.readLine() ?: break
                        // readLine strips line breaks, so the lines are joined directly; this does
                        // not change the parsed JSON.
                        builder.append(line)
                    } while (builder.length <= 262144)
                }
                return builder.toString()
            } catch (e: Exception) {
                Log.w("YandexFallback", "GET failed " + url + ": " + e.message)
                return null
            } finally {
                // Disconnect runs on every path, including early returns, and any error it throws
                // is swallowed.
                if (connection != null) {
                    try {
                        connection.disconnect()
                    } catch (ignored: Exception) {
                    }
                }
            }
        }

        @JvmStatic
        fun loadDrawable(context: Context, resourceContext: Context, id: Int, theme: Resources.Theme?): Drawable? {
            try {
                // Themed loading is tried first while the shared flag allows it; every fallthrough
                // path below ends in a plain resources lookup.
                if (themedLoadingAvailable) {
                    return loadThemedDrawable(resourceContext, id, theme)
                }
            } catch (e: NoClassDefFoundError) {
                // A missing class turns off themed loading for all later calls, and this call
                // falls through to the resources lookup.
                themedLoadingAvailable = false
            } catch (e: IllegalStateException) {
                // The error propagates when both contexts belong to the same package; for another
                // package, the drawable is loaded from that context without the theme.
                if (context.packageName == resourceContext.packageName) {
                    throw e
                }
                return resourceContext.getDrawable(id)
            } catch (e: Resources.NotFoundException) {
            }
            // A null theme is replaced by the resource context's own theme before the lookup.
            val resolvedTheme = theme ?: resourceContext.theme
            val resources = resourceContext.resources
            return resources.getDrawable(id, resolvedTheme)
        }

        @JvmStatic
        fun segmentOf(value: Any?): ConcurrentSegment? {
            // Anything other than the CLOSED marker is cast to ConcurrentSegment and throws
            // ClassCastException if it is not one.
            if (value !== SegmentSymbols.CLOSED) {
                return value as ConcurrentSegment
            }
            Failures.illegalState("Does not contain segment")
            return null
        }

        // Binary search by hash, then a linear scan over neighbours with the same hash.
        @JvmStatic
        fun indexOfValue(set: ArraySet, key: Any?, hash: Int): Int {
            val count = set.count
            // An empty set returns -1, which is the bitwise inverse of 0, meaning the key would be
            // inserted at index 0.
            if (count == 0) {
                return -1
            }
            val index = try {
                ContainerHelpers.binarySearch(count, hash, set.hashes)
            } catch (e: IndexOutOfBoundsException) {
                ModificationGuard.fail()
                return 0
            }
            // A negative index means the hash itself is missing and is returned as is; a hit is
            // returned only when the element at that index also equals the key.
            if (index < 0 || areEqual(key, set.elements[index])) {
                return index
            }
            var end = index + 1
            while (end < count && set.hashes[end] == hash) {
                if (areEqual(key, set.elements[end])) {
                    return end
                }
                end++
            }
            var position = index - 1
            while (position >= 0 && set.hashes[position] == hash) {
                if (areEqual(key, set.elements[position])) {
                    return position
                }
                position--
            }
            // Returns the inverse of the first index past the run of equal hashes, so a caller can
            // insert there. For hashes [5, 7, 7] and an absent key with hash 7, end reaches 3 and
            // -4 is returned.
            return end.inv()
        }

        // Converts an L* lightness value to a gray ARGB color.
        @JvmStatic
        fun argbFromLstar(lstar: Float): Int {
            // Values outside 1 to 99 snap to pure black or white without conversion.
            if (lstar < 1.0f) {
                return Color.BLACK
            }
            if (lstar > 99.0f) {
                return Color.WHITE
            }
            val fy = (lstar + 16.0f) / 116.0f
            // Y comes from the cube of fy above L* 8 and from a linear formula below it.
            val yNormalized = if (lstar > 8.0f) fy * fy * fy else lstar / 903.2963f
            val cubed = fy * fy * fy
            val aboveEpsilon = cubed > 0.008856452f
            val xNormalized = if (aboveEpsilon) cubed else (fy * 116.0f - 16.0f) / 903.2963f
            val zNormalized = if (!aboveEpsilon) (fy * 116.0f - 16.0f) / 903.2963f else cubed
            val whitePoint = WHITE_POINT_D65
            // X and Z use the same normalized value, scaled by the matching white point component,
            // so the color comes out gray.
            return ColorSpaces.argbFromXyz(xNormalized * whitePoint[0], yNormalized * whitePoint[1], zNormalized * whitePoint[2])
        }

        @JvmStatic
        fun isClosed(value: Any?): Boolean {
            return value === SegmentSymbols.CLOSED
        }

        // Linearizes an sRGB component into the 0..100 range.
        @JvmStatic
        fun linearized(rgbComponent: Int): Float {
            // For example, 255 normalizes to 1.0, takes the power branch and returns 100, while 0
            // returns 0 through the linear branch.
            val normalized = rgbComponent / 255.0f
            return (if (normalized <= 0.04045f) normalized / 12.92f
            else Math.pow(((normalized + 0.055f) / 1.055f).toDouble(), 2.4000000953674316).toFloat()) * 100.0f
        }

        @JvmStatic
        fun loadThemedDrawable(context: Context, id: Int, theme: Resources.Theme?): Drawable? {
            var themedContext = context
            if (theme != null) {
                val wrapper = ThemedContextWrapper(context, theme)
                // The wrapper takes the theme's resource configuration, so the drawable resolves
                // against that theme's resources rather than the context's own.
                wrapper.applyOverrideConfiguration(theme.resources.configuration)
                themedContext = wrapper
            }
            return CompatUtils.getDrawable(themedContext, id)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readText(reader: Reader): String {
            val writer = StringWriter()
            val buffer = CharArray(8192)
            // Reads in chunks of 8192 chars until read returns -1; the reader is left open for the
            // caller to close.
            var read = reader.read(buffer)
            while (read >= 0) {
                writer.write(buffer, 0, read)
                read = reader.read(buffer)
            }
            return writer.toString()
        }

        @JvmStatic
        fun resetRange(items: Array<Any?>, fromIndex: Int, toIndex: Int) {
            for (index in fromIndex until toIndex) {
                // Nulls slots from fromIndex up to but not including toIndex, so the array no
                // longer holds references to the removed items.
                items[index] = null
            }
        }

        // Drops stack frames up to and including the last frame of the given class.
        @JvmStatic
        fun sanitizeStackTrace(throwable: RuntimeException, className: String) {
            val stackTrace = throwable.stackTrace
            val length = stackTrace.size
            var lastIndex = -1
            for (index in 0 until length) {
                if (className == stackTrace[index].className) {
                    lastIndex = index
                }
            }
            // For frames [A, X, B, X, C] with className X, the last match is at index 3, so only
            // [C] remains. With no match, -1 becomes 0 and the whole trace is kept.
            lastIndex++
            throwable.stackTrace = Arrays.copyOfRange(stackTrace, lastIndex, length)
        }

        @JvmStatic
        fun setMaxElevation(host: CardHost, maxElevation: Float) {
            val background = host.backgroundDrawable as RoundedBackground
            val cardView = host.cardView as CardView
            val useCompatPadding = cardView.useCompatPadding
            val preventCornerOverlap = cardView.preventCornerOverlap
            // The background is updated and redrawn only when the elevation or either card flag
            // has changed, which avoids needless invalidation.
            if (maxElevation != background.padding || background.insetForPadding != useCompatPadding ||
                background.insetForRadius != preventCornerOverlap
            ) {
                background.padding = maxElevation
                background.insetForPadding = useCompatPadding
                background.insetForRadius = preventCornerOverlap
                background.updateBounds(null)
                background.invalidateSelf()
            }
            // Without compat padding no shadow inset is applied, so all padding is zero.
            if (!cardView.useCompatPadding) {
                host.setShadowPadding(0, 0, 0, 0)
                return
            }
            val drawable = host.backgroundDrawable as RoundedBackground
            val elevation = drawable.padding
            val radius = drawable.radius
            // Vertical padding uses 1.5 times the elevation and horizontal padding 1 times it.
            // Without corner-overlap prevention, an elevation of 4 gives padding 4 horizontally
            // and 6 vertically after rounding up.
            val horizontal: Float = if (cardView.preventCornerOverlap) {
                ((1.0 - ShadowMetrics.COS_45) * radius + elevation).toFloat()
            } else {
                elevation
            }
            val horizontalPadding = Math.ceil(horizontal.toDouble()).toInt()
            val vertical: Float = if (cardView.preventCornerOverlap) {
                ((1.0 - ShadowMetrics.COS_45) * radius + elevation * 1.5f).toFloat()
            } else {
                elevation * 1.5f
            }
            val verticalPadding = Math.ceil(vertical.toDouble()).toInt()
            host.setShadowPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding)
        }

        // Spreads hash bits (murmur3 mixing constants).
        @JvmStatic
        fun smear(hashCode: Int): Int {
            return (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()
        }

        @JvmStatic
        fun smearedHash(value: Any?): Int {
            // null hashes as 0, and smear of 0 is 0, because both steps multiply and rotating zero
            // stays zero.
            return smear(value?.hashCode() ?: 0)
        }

        @JvmStatic
        fun source(stream: InputStream): StreamSource {
            return StreamSource(stream, IoTimeout())
        }

        @JvmStatic
        fun throwUninitializedProperty(propertyName: String) {
            val message = StringConcat.concat("lateinit property ", propertyName, " has not been initialized")
            val exception = UninitializedAccessException(message)
            // Frames up to and including this class are removed, so the trace starts at the code
            // that read the property.
            sanitizeStackTrace(exception, AbstractValueDecoder::class.java.name)
            throw exception
        }

        // Relative luminance Y for L* = 50.
        @JvmStatic
        fun midGrayY(): Float {
            // (66 / 116) cubed times 100 gives about 18.42.
            return Math.pow((50.0f + 16.0) / 116.0, 3.0).toFloat() * 100.0f
        }
    }
}
