/*
 * Gathers several unrelated callback roles in one class whose type field selects behaviour in a
 * few overrides. Type 27 silences the install diagnostics, type 24 changes toString, and other
 * types log results under the ProfileInstaller tag. Every ViewModel creation path ends in b, which
 * delegates to f8.c_2.s. The companion holds static helpers for piecewise linear interpolation,
 * typeface creation, and deleting text around a collapsed selection, widening the range to cover
 * whole y_2 spans. The companion also keeps two mutable static ProfileHelper references.
 */
package app.profile

import android.graphics.Typeface
import android.text.Editable
import android.text.Selection
import android.util.Log

import androidx.lifecycle.ViewModel
import androidx.lifecycle.s0

import f4.y_2

import java.util.Arrays

import o.f0_2
import o.m0_2
import kotlin.coroutines.CoroutineContext
import androidx.lifecycle.viewmodel.CreationExtras
import a3.m_2
import kotlin.reflect.KClass

/**
 * type is fixed at construction. Among the overrides shown, only types 24 and 27 change behaviour.
 */
open class ProfileHelper(@JvmField val type: Int) : r_2, s0, Function<Any?>, k.o_2, CoroutineContext.Key<CoroutineContext.Element>, e2.a, n4.e_2 {

    /**
     * Both arguments are ignored, and the instance always gets type 11.
     */
    constructor(value: Int, extra: Int) : this(11)

    /**
     * The no-argument constructor uses type 1 and evaluates o.r_2(16), m0_2.a and f0_2() without
     * storing any of the results.
     */
    constructor() : this(1) {
        o.r_2(16)
        m0_2.a
        f0_2()
    }

    companion object {
        @JvmField
        var sInstance: ProfileHelper? = null

        @JvmField
        var sSecondaryInstance: ProfileHelper? = null

        // Piecewise linear lookup of |x| in the sorted xs table, mirrored for negative input
        // and extrapolated linearly past the last entry.
        @JvmStatic
        fun interpolate(x: Float, xs: FloatArray, ys: FloatArray): Float {
            val abs = Math.abs(x)
            val signum = Math.signum(x)
            // binarySearch returns the index on an exact hit and -(insertion point)-1 otherwise,
            // so xs must be sorted ascending. Example: with xs [1, 3] and abs 2 the result is -2,
            // which gives highIndex 1 and index 0.
            var index = Arrays.binarySearch(xs, abs)
            return if (index >= 0) {
                ys[index] * signum
            } else {
                val highIndex = -(index + 1)
                index = highIndex - 1
                // Past the last entry, the slope of the line from the origin to the last point is
                // applied to the signed x. With last point (4, 8), an x of -5 gives -10. A last x
                // of 0 returns 0.
                if (index >= xs.size - 1) {
                    val lastX = xs[xs.size - 1]
                    val lastY = ys[xs.size - 1]
                    return if (lastX == 0.0f) {
                        0f
                    } else {
                        (lastY / lastX) * x
                    }
                }
                val lowX: Float
                val lowY: Float
                val highX: Float
                val highY: Float
                // Below the first entry the lower point is the origin, so results ramp up from 0
                // at 0.
                if (index == -1) {
                    lowX = 0.0f
                    lowY = 0.0f
                    highX = xs[0]
                    highY = ys[0]
                } else {
                    lowX = xs[index]
                    highX = xs[highIndex]
                    lowY = ys[(index)]
                    highY = ys[(highIndex)]
                }
                var fraction = 0.0f
                // When the neighbours are equal, fraction stays 0 to avoid dividing by zero, and
                // the clamp keeps the result within the segment. Example: for segment (1, 10) to
                // (3, 30), abs 2 gives fraction 0.5 and 20, which is then multiplied by the sign.
                if (lowX != highX)
                    fraction = ((abs - lowX) / (highX - lowX))
                return ((highY - lowY) * Math.max(0.0f, Math.min(1.0f, fraction)) + lowY) * signum
            }
        }

        @JvmStatic
        fun createTypeface(str: String?, weight: m_2, style: Int): Typeface {
            // The shared default is returned only for style 0, weight m_2.f and no family name.
            // Otherwise the named family, or the default when the name is null, is combined with
            // weight.d, and italic is set only when style is 1.
            return if (style == 0 && weight == m_2.f && (str == null || str.isEmpty())) {
                Typeface.DEFAULT
            } else {
                Typeface.create(
                    if (str == null) Typeface.DEFAULT else Typeface.create(str, 0),
                    weight.d,
                    style == 1
                )
            }
        }

        @JvmStatic
        fun deleteSpanRange(
            connection: h4.b_2,
            editable: Editable?,
            beforeLength: Int,
            afterLength: Int,
            inCodePoints: Boolean
        ): Boolean {
            // A null editable, a negative length, a missing selection or a non-collapsed selection
            // returns false and deletes nothing.
            if (editable != null && beforeLength >= 0 && afterLength >= 0) {
                val selectionStart = Selection.getSelectionStart(editable)
                val selectionEnd = Selection.getSelectionEnd(editable)
                if (selectionStart != -1 && selectionEnd != -1 && selectionStart == selectionEnd) {
                    var start: Int
                    var end: Int
                    if (inCodePoints) {
                        // Walk back over the requested number of code points; a broken
                        // surrogate pair makes the range invalid (-1).
                        var remaining = Math.max(beforeLength, 0)
                        val length = editable.length
                        start = -1
                        // Reaching the start of the text early is accepted and sets start to 0. If
                        // a low surrogate is still waiting for its high half at that point, start
                        // is left at -1.
                        if (selectionStart >= 0 && length >= selectionStart && remaining >= 0) {
                            var position = selectionStart
                            var pendingLow = false
                            while (true) {
                                if (remaining == 0) {
                                    start = position
                                    break
                                }
                                position--
                                if (position < 0) {
                                    if (!pendingLow) {
                                        start = 0
                                    }
                                    break
                                }
                                // Example: for "a" followed by a surrogate pair with the cursor at
                                // 3 and beforeLength 1, position 2 is the low half and position 1
                                // the high half. That counts one code point, so start becomes 1.
                                val charAt = editable[position]
                                if (pendingLow) {
                                    if (!Character.isHighSurrogate(charAt)) {
                                        break
                                    }
                                    remaining--
                                    pendingLow = false
                                } else if (!Character.isSurrogate(charAt)) {
                                    remaining--
                                } else if (Character.isHighSurrogate(charAt)) {
                                    break
                                } else {
                                    pendingLow = true
                                }
                            }
                        }
                        // Walk forward the same way from the selection end.
                        var remainingAfter = Math.max(afterLength, 0)
                        val totalLength = editable.length
                        end = -1
                        if (selectionEnd >= 0 && totalLength >= selectionEnd && remainingAfter >= 0) {
                            var position = selectionEnd
                            var pendingHigh = false
                            while (true) {
                                if (remainingAfter == 0) {
                                    end = position
                                    break
                                }
                                // Reaching the end of the text is accepted and sets end to the
                                // length, unless a high surrogate still lacks its low half, which
                                // leaves end at -1.
                                if (position >= totalLength) {
                                    if (!pendingHigh) {
                                        end = totalLength
                                    }
                                    break
                                }
                                val charAt2 = editable[position]
                                if (pendingHigh) {
                                    if (!Character.isLowSurrogate(charAt2)) {
                                        break
                                    }
                                    remainingAfter--
                                    position++
                                    pendingHigh = false
                                } else if (!Character.isSurrogate(charAt2)) {
                                    remainingAfter--
                                    position++
                                } else if (Character.isLowSurrogate(charAt2)) {
                                    break
                                } else {
                                    position++
                                    pendingHigh = true
                                }
                            }
                        }
                        if (start == -1 || end == -1) {
                            return false
                        }
                    } else {
                        // Without code points the range is only clamped to the text, so cursor 2
                        // with beforeLength 5 gives start 0.
                        start = Math.max(selectionStart - beforeLength, 0)
                        end = Math.min(selectionEnd + afterLength, editable.length)
                    }
                    // Deletion happens only when at least one y_2 span overlaps the range. The
                    // range then grows to cover every such span whole. Without such spans the
                    // method returns false and leaves the text unchanged.
                    val spans = editable.getSpans(start, end, y_2::class.java)
                    if (spans != null && spans.isNotEmpty()) {
                        for (span in spans) {
                            val spanStart = editable.getSpanStart(span)
                            val spanEnd = editable.getSpanEnd(span)
                            start = Math.min(spanStart, start)
                            end = Math.max(spanEnd, end)
                        }
                        val min = Math.max(start, 0)
                        val max = Math.min(end, editable.length)
                        // The delete is wrapped in a batch edit on the connection so it is
                        // reported as a single change.
                        connection.beginBatchEdit()
                        editable.delete(min, max)
                        connection.endBatchEdit()
                        return true
                    }
                }
            }
            return false
        }
    }

    private fun clearState() {}

    private fun handleEvent(code: Int, data: Any?) {}

    override fun a(menu: k.j_2, allMenusAreClosing: Boolean) {
    }

    /**
     * k converts the KClass with p7.k_2.r and calls n, which ignores extras and calls this method.
     */
    override fun b(modelClass: Class<*>): ViewModel {
        return f8.c_2.s(modelClass)
    }

    override fun c(): Boolean {
        return true
    }

    override fun f(menu: k.j_2): Boolean {
        return false
    }

    fun logDebug(str: String) {
        log(g8.a.DEBUG, str)
    }

    fun log(priority: g8.a, msg: String) {
        g8.a.NONE.compareTo(priority)
    }

    /**
     * Type 27 suppresses this diagnostic, and every other type logs it at debug level.
     */
    override fun h() {
        when (type) {
            27 -> {
            }
            else -> {
                Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED")
            }
        }
    }

    override fun i(code: Int, data: Any?) {
        when (type) {
            27 -> {
            }
            else -> {
                // Code 9 and any unlisted code map to an empty message.
                val str: String = when (code) {
                    1 -> "RESULT_INSTALL_SUCCESS"
                    2 -> "RESULT_ALREADY_INSTALLED"
                    3 -> "RESULT_UNSUPPORTED_ART_VERSION"
                    4 -> "RESULT_NOT_WRITABLE"
                    5 -> "RESULT_DESIRED_FORMAT_UNSUPPORTED"
                    6 -> "RESULT_BASELINE_PROFILE_NOT_FOUND"
                    7 -> "RESULT_IO_EXCEPTION"
                    8 -> "RESULT_PARSE_EXCEPTION"
                    10 -> "RESULT_INSTALL_SKIP_FILE_SUCCESS"
                    11 -> "RESULT_DELETE_SKIP_FILE_SUCCESS"
                    else -> ""
                }
                // Codes 6, 7 and 8 are logged as errors with data as the throwable, so data must
                // be a Throwable or null there, or the cast throws. Other codes log at debug level
                // and ignore data.
                if (code == 6 || code == 7 || code == 8) {
                    Log.e("ProfileInstaller", str, data as Throwable?)
                } else {
                    Log.d("ProfileInstaller", str)
                }
            }
        }
    }

    override fun k(modelClass: KClass<*>, extras: CreationExtras): ViewModel {
        return n(p7.k_2.r(modelClass), extras)
    }

    override fun n(modelClass: Class<*>, extras: CreationExtras): ViewModel {
        return b(modelClass)
    }

    override fun shutdown() {
    }

    override fun toString(): String {
        // Type 24 reports a fixed name, and every other type uses the default Object string.
        return when (type) {
            24 -> "CompositionErrorContext"
            else -> super.toString()
        }
    }
}
