/*
 * Packs 25 small UI, serialization and I/O callbacks into one zero-argument function value: kind
 * picks the branch, and first and second are cast to whatever that branch needs. Each branch works
 * only with what it receives through those two fields, and the class keeps no other state. Any
 * kind outside 0 through 23 falls to the last branch, which reports the occupied entries of an
 * OpenSet to an Observer. If first or second does not match the types its kind expects, the cast
 * throws ClassCastException when invoke runs, not when the object is built.
 */
package app.callbacks

import android.app.ActivityOptions
import android.app.PendingIntent
import android.content.Context
import android.os.Build
import android.util.Log
import android.view.textclassifier.TextClassification
import collections.OpenSet
import defaults.EmptyEntries
import documents.UriSource
import drawing.DrawNode
import drawing.ShapeCache
import events.Event
import events.Handler
import geometry.Position
import helpers.Utils
import input.FieldValue
import input.Session
import inspection.CompositionData
import inspection.SlotLocation
import inspection.SourceTrace
import java.io.File
import kotlin.jvm.internal.Ref
import kotlinx.serialization.SealedClassSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonNames
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonNamingStrategy
import layout.Coordinates
import layout.LayoutMarker
import nodes.Element
import nodes.Group
import org.prirorel.app.ActivityTask
import org.prirorel.app.PriroRelActivity
import positioning.Positioner
import queues.Mailbox
import ranges.Bounds
import rounding.Rounder
import runtime.Counter
import runtime.IntSource
import runtime.Observer
import runtime.SlotUtils
import runtime.ValueHolder
import selection.Handle
import text.TextSpan
import textfield.TextFieldState
import transitions.Binding
import transitions.Transition
import ui.DrawContext
import ui.NodeLookup
import units.PixelOffset
import units.PixelSize
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicInteger
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.launch

class SwitchLambda(
    val first: Any?, val kind: Int, val second: Any?
) : () -> Any? {

    /**
     * Stores the scope as first and the block as second under kind 15, which launches the block in
     * that scope on each call.
     */
    constructor(scope: CoroutineScope, block: suspend () -> Unit) : this(scope, 15, block)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // Reads the state and the binder's lazy bounds at call time, so each invocation
                // builds a fresh Presenter from the current values.
                val state = first as State<Any?>
                val binder = second as Binder
                val value = state.value as Model
                val binding = Binding((binder.owner.bounds as Lazy<Any?>).value as Bounds, value)
                val presenter = Presenter(binder, value, binding)
                return presenter
            }
            1 -> {
                val group = first as Group
                val element = second as Element
                val transition = Transition(group, EmptyEntries.INSTANCE, element)
                return transition
            }
            2 -> {
                val shell = first as FieldValue
                val mutableState = second as MutableState<Any?>
                // Writes the incoming value only when its packed selection or its composition
                // differs from the stored one; a value that differs only in text, with equal
                // selection and composition, is not written.
                if (!TextSpan.equalsPacked(shell.selection, (mutableState.value as FieldValue).selection) || shell.composition != (mutableState.value as FieldValue).composition) {
                    mutableState.value = shell
                }
                return Unit
            }
            3 -> {
                // Kinds 3 to 5 return the descriptor of the serializer stored for them: kinds 3
                // and 5 use second, kind 4 uses first.
                val hintFn = (second as KSerializer<*>).descriptor
                return hintFn
            }
            4 -> {
                val nameFn = (first as KSerializer<*>).descriptor
                return nameFn
            }
            5 -> {
                val suffixFn = (second as KSerializer<*>).descriptor
                return suffixFn
            }
            6 -> {
                // Maps every accepted JSON key to its element index: the naming-strategy name, or
                // the declared element name when the configuration has no strategy, plus every
                // JsonNames alternative. Element 0 named id with JsonNames("ident") and no
                // strategy yields id to 0 and ident to 0. toMap keeps the last pair for a repeated
                // key, so a name shared by two elements maps to the later index.
                val descriptor = (first as SerialDescriptor).let { d -> (0 until d.elementsCount).flatMap { i -> (listOf((second as Json).configuration.namingStrategy?.serialNameForJson(d, i, d.getElementName(i)) ?: d.getElementName(i)) + d.getElementAnnotations(i).filterIsInstance<JsonNames>().flatMap { it.names.toList() }).map { it to i } }.toMap() }
                return descriptor
            }
            7 -> {
                // Holds the strategy's name for each element at that element's position, so the
                // array length equals elementsCount and zero elements give an empty array.
                val labelFn = (first as SerialDescriptor).let { d -> Array(d.elementsCount) { (second as JsonNamingStrategy).serialNameForJson(d, it, d.getElementName(it)) } }
                return labelFn
            }
            8 -> {
                (first as Ref.ObjectRef<Any?>).element = (second as () -> Any?).invoke()
                return Unit
            }
            9 -> {
                // Evaluates the coordinates lambda on each call, converts that position into the
                // positioner's local space and rounds it to whole pixels before wrapping it.
                val outcome = Rounder.round((first as Positioner).localPosition((second as () -> Any?).invoke() as Coordinates))
                return PixelOffset(outcome)
            }
            10 -> {
                (first as Handler).onEvent.invoke(second as Event)
                return Unit
            }
            11 -> {
                val context = first as Context
                val classification = second as TextClassification
                val text = classification.text
                // The request code is the hash of the classified text, or 0 when there is no text,
                // so classifications with equal text and an equal intent resolve to the same
                // PendingIntent, whose extras FLAG_UPDATE_CURRENT replaces instead of creating a
                // second one.
                val pendingIntent = PendingIntent.getActivity(context, text?.hashCode() ?: 0, classification.intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
                // From Android 14 the sender must opt in to starting an activity from the
                // background, so the options bundle allows it; a cancelled intent there is logged
                // and the branch still returns Unit.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                    try {
                        pendingIntent.send(ActivityOptions.makeBasic().setPendingIntentBackgroundActivityStartMode(ActivityOptions.MODE_BACKGROUND_ACTIVITY_START_ALLOWED).toBundle())
                    } catch (e: PendingIntent.CanceledException) {
                        Log.e("TextClassification", "error sending pendingIntent: $pendingIntent error: $e")
                    }
                } else {
                    pendingIntent.send()
                }
                return Unit
            }
            12 -> {
                val composer = (first as CompositionData).composer
                val table = composer.slotTable
                val reader = table.openReader()
                var location: SlotLocation? = null
                // Finds the first group whose node or one of whose slots holds the target, directly or wrapped.
                try {
                    // Groups are scanned in index order and a group's node is checked before its
                    // slots, so the first match wins and a node match records no slot index.
                    var group = 0
                    search@ while (group < table.groupsSize) {
                        if (reader.hasNode(group)) {
                            val node = reader.node(group)
                            if (node === second || (node as? ValueHolder)?.wrapped === second) {
                                location = SlotLocation(group, null)
                                break
                            }
                        }
                        val groups = reader.groups
                        val slotStart = SlotUtils.slotAnchor(groups, group)
                        val next = group + 1
                        // The slot count is the value read from groups for the next group minus
                        // slotStart, or slotsSize minus slotStart when this is the last group.
                        val slotCount = (if (next < reader.groupsSize) groups[next * 5 + 4] else reader.slotsSize) - slotStart
                        for (index in 0 until slotCount) {
                            val slot = reader.slot(group, index)
                            if (slot === second || (slot as? ValueHolder)?.wrapped === second) {
                                location = SlotLocation(group, index)
                                break@search
                            }
                        }
                        group = next
                    }
                } finally {
                    // Closing in finally releases the reader even when a cast or read inside the
                    // scan throws.
                    reader.close()
                }
                val found = location
                val trace: List<Any?>
                if (found != null) {
                    val traceReader = table.openReader()
                    val entries = try {
                        Utils.collectTrace(traceReader, found.group, found.slot)
                    } finally {
                        traceReader.close()
                    }
                    // The entries collected from the matched group come first, followed by the
                    // composer's call stack; when nothing matched, the trace is empty.
                    trace = entries + composer.callStack()
                } else {
                    trace = emptyList()
                }
                return SourceTrace(trace)
            }
            13 -> {
                val activity = first as PriroRelActivity
                val bundleId = second as String
                // The ActivityTask runs as a coroutine launched in the scope obtained for the
                // activity, so invoke returns without waiting for the task.
                androidx.lifecycle.k0_2.f(activity).launch { ActivityTask(activity, bundleId).invoke(this) }
                return Unit
            }
            14 -> {
                (first as Mailbox).post(second)
                return Unit
            }
            15 -> {
                val scope = first as CoroutineScope
                val block = second as suspend () -> Unit
                // Wraps the block in a BlockRunner launched in the given scope; invoke returns
                // right after launching.
                scope.launch { BlockRunner(block, null).invoke(this) }
                return Unit
            }
            16 -> {
                val fieldState = first as TextFieldState
                val handleSize = ((second as MutableState<Any?>).value as PixelSize).packed
                // Each check below that finds something missing leaves the NaN position in place,
                // so the branch returns it when there is no drag, no text, no active handle or no
                // layout.
                val dragPosition = fieldState.dragPosition()
                // Both coordinates NaN: no position.
                var mappedOffset = 9205357640488583168L
                if (dragPosition != null) {
                    val position = dragPosition.packed
                    val textFieldCharSequence = fieldState.text()
                    if (textFieldCharSequence != null && textFieldCharSequence.text.length != 0) {
                        val selectionMode = fieldState.handleState.value as Handle?
                        if (selectionMode != null) {
                            val handleOffset = when (selectionMode) {
                                // The packed selection holds its start in the high 32 bits and its
                                // end in the low 32 bits; the cursor and the start handle both
                                // follow the start.
                                Handle.Cursor, Handle.SelectionStart -> (fieldState.fieldValue().selection shr 32).toInt()
                                Handle.SelectionEnd -> (fieldState.fieldValue().selection and 0xffffffffL).toInt()
                            }
                            val textLayoutResultProxy = fieldState.layoutState
                            if (textLayoutResultProxy != null) {
                                val layoutResult = textLayoutResultProxy.layoutResult()
                                if (layoutResult != null) {
                                    val textProxy = fieldState.layoutState
                                    if (textProxy != null) {
                                        val layoutText = textProxy.delegate.text
                                        if (layoutText != null) {
                                            // The handle's offset is mapped into the layout text
                                            // and clamped to 0..length, so a mapping past the end
                                            // still picks a valid line.
                                            val offset = Utils.clampInt(fieldState.offsetMapping.mapOffset(handleOffset), 0, layoutText.text.length)
                                            val dragX = Float.fromBits((layoutResult.toLayout(position) shr 32).toInt())
                                            val result = layoutResult.result
                                            val paragraphs = result.paragraphs
                                            val line = paragraphs.lineForOffset(offset)
                                            val lineLeft = result.lineLeft(line)
                                            val lineRight = result.lineRight(line)
                                            // The horizontal drag position is clamped into the
                                            // span of the handle's line; min and max keep this
                                            // correct whether lineLeft is smaller or larger than
                                            // lineRight.
                                            val clampedX = Utils.clampFloat(dragX, Math.min(lineLeft, lineRight), Math.max(lineLeft, lineRight))
                                            // A position is produced only when the handle size is
                                            // zero or the drag lies no more than half of the
                                            // handle size's high 32-bit value outside the line:
                                            // with 40 and a line from 0 to 100, dragX 115 clamps
                                            // to 100 and passes since 15 is at most 20, while
                                            // dragX 130 keeps the NaN position.
                                            if (PixelSize.equalsPacked(handleSize, 0L) || !(Math.abs(dragX - clampedX) > ((handleSize shr 32).toInt() / 2).toFloat())) {
                                                val lineTop = paragraphs.lineTop(line)
                                                // Vertical middle of the line: top 10 and bottom 30
                                                // give 20.
                                                val lineCenter = (paragraphs.lineBottom(line) - lineTop) / 2 + lineTop
                                                // Puts clampedX's float bits in the high half and
                                                // the center's in the low half, the same layout
                                                // dragX was read from.
                                                mappedOffset = (clampedX.toRawBits().toLong() shl 32) or (lineCenter.toRawBits().toLong() and 0xffffffffL)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                return Position(mappedOffset)
            }
            17 -> {
                val width = first as IntSource
                val scale = second as IntSource
                // Float division, so a zero scale gives Infinity, or NaN when width is also zero,
                // instead of throwing; width 300 and scale 4 give 75.0.
                val max = width.current().toFloat() / scale.current()
                return max
            }
            18 -> {
                val context = first as Context
                val source = second as UriSource
                val openInputStream = context.contentResolver.openInputStream(source.uri)
                // A null stream from the content resolver becomes a NullPointerException here, so
                // the caller either gets an open stream it must close or an exception.
                return openInputStream!!
            }
            19 -> {
                val advancedSettingsState = first as MutableState<Any?>
                val refreshTrigger = second as Counter
                // Setting the state to false and raising the counter by one on every call gives
                // the counter's observers a new value even when the state was already false.
                advancedSettingsState.value = false
                refreshTrigger.update(refreshTrigger.current() + 1)
                return Unit
            }
            20 -> {
                val shapeCache = first as ShapeCache
                val drawContext = second as DrawContext
                // Recomputes and stores the outline from the current draw size and layout
                // direction on every call, replacing the outline cached before.
                shapeCache.outline = shapeCache.shape.outlineFor(drawContext.drawParams.size(), drawContext.layoutDirection, drawContext)
                return Unit
            }
            21 -> {
                (first as Ref.ObjectRef<Any?>).element = NodeLookup.find(second as DrawNode, LayoutMarker.INSTANCE)
                return Unit
            }
            22 -> {
                (first as (File) -> Any?).invoke(second as File)
                return Unit
            }
            23 -> {
                val controller = first as Session
                val callback = second as () -> Unit
                // The callback runs only while the session's pending counter reads zero; otherwise
                // the call does nothing.
                if ((controller.pending as AtomicInteger).get() == 0) {
                    callback.invoke()
                }
                return Unit
            }
            else -> {
                val set = first as OpenSet
                val observer = second as Observer
                val elements = set.elements
                val metadata = set.metadata
                // Fewer than two metadata words make lastIndex negative, and the branch returns
                // without reporting anything.
                val lastIndex = metadata.size - 2
                // Walks the metadata words eight slots at a time and reports every occupied slot.
                if (lastIndex >= 0) {
                    var index = 0
                    while (true) {
                        var word = metadata[index]
                        if ((word.inv() shl 7 and word and -9187201950435737472L) != -9187201950435737472L) {
                            // Words before lastIndex cover 8 slots and the word at lastIndex
                            // covers 7, since the inverted difference is then -1 and its sign bit
                            // shifts in as 1; with two metadata words, lastIndex is 0 and the
                            // first word gives count 7.
                            val count = 8 - ((index - lastIndex).inv() ushr 31)
                            for (slot in 0 until count) {
                                // A slot is reported only when its low byte is below 128, meaning
                                // its top bit is clear; shifting the word by 8 afterwards brings
                                // the next slot's byte down.
                                if ((word and 0xffL) < 128L) {
                                    // The element index is the word index times 8 plus the byte
                                    // position: word 2, byte 3 gives element 19.
                                    observer.observe(elements[(index shl 3) + slot])
                                }
                                word = word shr 8
                            }
                            // A count below 8 happens only at lastIndex, so the walk ends after
                            // that word.
                            if (count != 8) {
                                return Unit
                            }
                        }
                        // Reached when the word at lastIndex failed the test above, which ends the
                        // walk there as well.
                        if (index == lastIndex) {
                            return Unit
                        }
                        index++
                    }
                }
                return Unit
            }
        }
    }
}
