/*
 * Gathers many small one-argument lambdas into one class keyed by i, and each branch casts input
 * to the type it needs. Branches 0 and 12 rebuild scroll positions from saved lists. Branches 6 to
 * 11 turn a selection into a DeleteSurroundingTextCommand that deletes backward or forward by
 * character, word or line. Several branches fill in serialization descriptors or Json builder
 * settings, and the others return a constant or Unit, look up a serializer, query text-processing
 * activities, wrap a map, notify observers or run a no-argument function. No branch keeps state
 * between calls.
 */
package app.callbacks

import android.content.Context
import android.content.Intent

import app.collections.EmptyValues
import app.saveable.ValueRegistry
import app.selection.SelectionState
import app.serializers.SerializerLookup
import app.snapshot.ObserverRegistry
import app.ui.handlers.ScrollerPosition
import app.ui.handlers.TextHelpers

import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.json.JsonBuilder
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.JsonObject
import androidx.compose.foundation.gestures.Orientation
import kotlin.reflect.KType
import androidx.compose.ui.text.input.DeleteSurroundingTextCommand

class SwitchFunction(
    val i: Int,
) : (Any?) -> Any? {
    override fun invoke(input: Any?): Any? {
        when (i) {
            0 -> {
                // Expects the saved list in constructor order, index 0 then index 1, with each
                // entry any Number narrowed to Int.
                val state = input as List<*>
                val line = ScrollPositionState(
                    (state[0] as Number).toInt(),
                    (state[1] as Number).toInt(),
                )
                return line
            }
            1 -> {
                return EmptyValues.EMPTY
            }
            2 -> {
                return -1
            }
            3 -> {
                return SerializerLookup.forType(input as KType)
            }
            4 -> {
                return Unit
            }
            5 -> {
                return Unit
            }
            6 -> {
                input as SelectionState
                val wordOffset = input.value.text
                // low 32 bits of the packed selection
                val cursor = (input.selection and 0xFFFFFFFFL).toInt()
                // A cursor at 0 leaves nothing to delete, so null is returned. Otherwise the start
                // is the emoji start the helper finds before the cursor, or one code point back
                // when there is no helper or it reports a negative offset; e.g. a cursor at 5 just
                // after a surrogate pair gives 3.
                val start = if (cursor <= 0) -1
                    else TextHelpers.emojiHelperOrNull()?.emojiStart(wordOffset, cursor - 1)?.takeIf { it >= 0 }
                        ?: if (cursor > 0) Character.offsetByCodePoints(wordOffset, cursor, -1) else -1
                // The command deletes cursor minus start characters before the cursor and none
                // after; e.g. a cursor at 5 with start 3 deletes 2.
                return start.takeIf { it != -1 }?.let { DeleteSurroundingTextCommand((input.selection and 0xFFFFFFFFL).toInt() - it, 0) }
            }
            7 -> {
                input as SelectionState
                val wordOffset = input.value.text
                val start = (input.selection and 0xFFFFFFFFL).toInt()
                // When followingBreak returns -1 the result is null; otherwise the command deletes
                // from the cursor forward up to that offset.
                return TextHelpers.followingBreak(start, wordOffset)
                    .takeIf { it != -1 }?.let { DeleteSurroundingTextCommand(0, it - (input.selection and 0xFFFFFFFFL).toInt()) }
            }
            8 -> {
                input as SelectionState
                // The word and line branches share one pattern: a null offset gives no command, a
                // previous offset deletes backward by cursor minus offset, and a following offset
                // deletes forward by offset minus cursor. For example, a cursor at 12 with the
                // previous word at 7 deletes 5 before the cursor.
                return input.previousWordOffset()?.let { DeleteSurroundingTextCommand((input.selection and 0xFFFFFFFFL).toInt() - it.toInt(), 0) }
            }
            9 -> {
                input as SelectionState
                return input.nextWordOffset()?.let { DeleteSurroundingTextCommand(0, it.toInt() - (input.selection and 0xFFFFFFFFL).toInt()) }
            }
            10 -> {
                input as SelectionState
                return input.lineStartOffset()?.let { DeleteSurroundingTextCommand((input.selection and 0xFFFFFFFFL).toInt() - it.toInt(), 0) }
            }
            11 -> {
                input as SelectionState
                return input.lineEndOffset()?.let { DeleteSurroundingTextCommand(0, it.toInt() - (input.selection and 0xFFFFFFFFL).toInt()) }
            }
            12 -> {
                val state = input as List<*>
                val line = ScrollerPosition(
                    if (state[1] as Boolean) Orientation.Vertical else Orientation.Horizontal,
                    state[0] as Float)
                return line
            }
            // Declares epochSeconds as a required Long and nanosecondsOfSecond as an optional Int;
            // run returns the Unit from the last call.
            13 -> return (input as ClassSerialDescriptorBuilder).run { element<Long>("epochSeconds"); element<Int>("nanosecondsOfSecond", isOptional = true) }
            14 -> {
                input as Context
                // text-processing activities that this app is allowed to start
                return input.packageManager.queryIntentActivities(
                    Intent().setAction("android.intent.action.PROCESS_TEXT").setType("text/plain"), 0
                ).filter {
                    (input.packageName == it.activityInfo.packageName || ((it.activityInfo.exported && (it.activityInfo.permission == null || input.checkSelfPermission(it.activityInfo.permission) == 0))))
                }
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                input as Map<String, Any?>
                return ValueRegistry(input)
            }
            16 -> return input
            17 -> {
                // Each registered observer is called with input, in list order, while the registry
                // lock is held, so the observers run inside that lock.
                synchronized(ObserverRegistry.lock) {
                    val observers = ObserverRegistry.observers as List<*>
                    for (index in 0 until observers.size) {
                        @Suppress("UNCHECKED_CAST")
                        (observers[index] as (Any?) -> Any?).invoke(input)
                    }
                }
                return Unit
            }
            18 -> {
                return Unit
            }
            19 -> {
                return (input as ClassSerialDescriptorBuilder).let { Unit }
            }
            20 -> {
                return (input as ClassSerialDescriptorBuilder).let { Unit }
            }
            // Describes the five JSON element kinds by name, and JsonLiteral gets an inline string
            // primitive descriptor.
            21 -> return (input as ClassSerialDescriptorBuilder).run { element("JsonPrimitive", JsonPrimitive.serializer().descriptor); element("JsonNull", kotlinx.serialization.json.JsonNull.serializer().descriptor); element("JsonLiteral", kotlinx.serialization.descriptors.PrimitiveSerialDescriptor("kotlinx.serialization.json.JsonLiteral", kotlinx.serialization.descriptors.PrimitiveKind.STRING)); element("JsonObject", JsonObject.serializer().descriptor); element("JsonArray", kotlinx.serialization.json.JsonArray.serializer().descriptor) }
            // The key is JSON-quoted through JsonPrimitive, while the value uses its own toString;
            // e.g. key a with value 1 gives "a":1.
            22 -> return (input as Map.Entry<*, *>).let { JsonPrimitive(it.key as String).toString() + ":" + it.value }
            // Makes decoding skip input fields that the target class does not declare.
            23 -> {
                (input as JsonBuilder).ignoreUnknownKeys = true
                return Unit
            }
            24 -> {
                (input as JsonBuilder).apply {
                    // Output is indented two spaces per level and includes properties left at
                    // their default values.
                    prettyPrint = true
                    encodeDefaults = true
                    prettyPrintIndent = "  "
                }
                return Unit
            }
            25 -> {
                return Unit
            }
            26 -> {
                return Unit
            }
            27 -> {
                (input as JsonBuilder).ignoreUnknownKeys = true
                return Unit
            }
            28 -> {
                return Unit
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (input as () -> Any?).invoke()
                return Unit
            }
        }
    }
}
