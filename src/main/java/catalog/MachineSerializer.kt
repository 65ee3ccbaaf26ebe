/*
 * Writes and reads InstallRequest values as an eleven-element structure. The element indices tie
 * the descriptor, childSerializers, serialize and deserialize together, so all four must keep the
 * same order. When writing, the five optional fields are emitted only if they differ from their
 * defaults (false or null) or the format asks for defaults to be encoded. When reading, it accepts
 * both sequential formats and formats that give elements in any order. It then requires the six
 * non-optional fields and throws MissingFieldException for any that is absent.
 */
package catalog

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.SerializationException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.descriptors.element
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure
import kotlinx.serialization.internal.GeneratedSerializer

@OptIn(InternalSerializationApi::class)
object MachineSerializer : GeneratedSerializer<InstallRequest> {
    /**
     * Indices follow declaration order, from id at 0 to dmdStrip at 10. isOptional marks the
     * elements that input may omit; deserialize gives each of them false, or null for rom.
     */
    override val descriptor: SerialDescriptor =
        buildClassSerialDescriptor("com.solribex.almerex.catalog.Machine") {
            element<String>("id")
            element<String>("name")
            element<String>("manufacturer")
            element<Int>("year")
            element<String>("thumb")
            element<Boolean>("disabled", isOptional = true)
            element<List<CatalogFile>>("files")
            element<String?>("rom", isOptional = true)
            element<Boolean>("submitted", isOptional = true)
            element<Boolean>("backglassStrip", isOptional = true)
            element<Boolean>("dmdStrip", isOptional = true)
        }

    /**
     * One serializer per descriptor index, in the same order. Index 7 is the nullable String used
     * for rom, so reordering either list without the other would pair elements with the wrong
     * serializers.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(
        String.serializer(),
        String.serializer(),
        String.serializer(),
        Int.serializer(),
        String.serializer(),
        Boolean.serializer(),
        ListSerializer(CatalogFile.serializer()),
        String.serializer().nullable,
        Boolean.serializer(),
        Boolean.serializer(),
        Boolean.serializer()
    )

    override fun serialize(encoder: Encoder, value: InstallRequest) {
        encoder.encodeStructure(descriptor) {
            encodeStringElement(descriptor, 0, value.id)
            encodeStringElement(descriptor, 1, value.name)
            encodeStringElement(descriptor, 2, value.manufacturer)
            encodeIntElement(descriptor, 3, value.year)
            encodeStringElement(descriptor, 4, value.thumb)
            // If the format does not encode defaults, disabled=false is left out and disabled=true
            // is written. The same test guards indices 8 to 10.
            if (shouldEncodeElementDefault(descriptor, 5) || value.disabled) {
                encodeBooleanElement(descriptor, 5, value.disabled)
            }
            encodeSerializableElement(descriptor, 6, ListSerializer(CatalogFile.serializer()), value.files)
            // rom is written only when it is non-null, unless defaults are encoded; in that case
            // an explicit null may be written.
            if (shouldEncodeElementDefault(descriptor, 7) || value.rom != null) {
                encodeNullableSerializableElement(descriptor, 7, String.serializer(), value.rom)
            }
            if (shouldEncodeElementDefault(descriptor, 8) || value.submitted) {
                encodeBooleanElement(descriptor, 8, value.submitted)
            }
            if (shouldEncodeElementDefault(descriptor, 9) || value.backglassStrip) {
                encodeBooleanElement(descriptor, 9, value.backglassStrip)
            }
            if (shouldEncodeElementDefault(descriptor, 10) || value.dmdStrip) {
                encodeBooleanElement(descriptor, 10, value.dmdStrip)
            }
        }
    }

    /**
     * Collects each element into a local variable, then builds the InstallRequest in one step, so
     * a half-filled object is never returned.
     */
    override fun deserialize(decoder: Decoder): InstallRequest =
        decoder.decodeStructure(descriptor) {
            var id: String? = null
            var name: String? = null
            var manufacturer: String? = null
            var year: Int? = null
            var thumb: String? = null
            // Optional flags start at their defaults, so an absent element yields false. Required
            // fields start at null, so their absence can be detected after decoding.
            var disabled = false
            var files: List<CatalogFile>? = null
            var rom: String? = null
            var submitted = false
            var backglassStrip = false
            var dmdStrip = false

            // This branch reads indices 0 to 10 strictly in order and never calls
            // decodeElementIndex.
            if (decodeSequentially()) {
                // Formats that encode every element in order
                id = decodeStringElement(descriptor, 0)
                name = decodeStringElement(descriptor, 1)
                manufacturer = decodeStringElement(descriptor, 2)
                year = decodeIntElement(descriptor, 3)
                thumb = decodeStringElement(descriptor, 4)
                disabled = decodeBooleanElement(descriptor, 5)
                // null means there is no earlier list for the decoder to build on.
                files = decodeSerializableElement(descriptor, 6, ListSerializer(CatalogFile.serializer()), null)
                rom = decodeNullableSerializableElement(descriptor, 7, String.serializer(), null)
                submitted = decodeBooleanElement(descriptor, 8)
                backglassStrip = decodeBooleanElement(descriptor, 9)
                dmdStrip = decodeBooleanElement(descriptor, 10)
            } else {
                while (true) {
                    // The elements may arrive in any order. An index outside 0 to 10 raises
                    // SerializationException.
                    when (val i = decodeElementIndex(descriptor)) {
                        // The loop ends only when the decoder reports no more elements. A repeated
                        // key simply overwrites the earlier local value.
                        CompositeDecoder.DECODE_DONE -> break
                        0 -> id = decodeStringElement(descriptor, 0)
                        1 -> name = decodeStringElement(descriptor, 1)
                        2 -> manufacturer = decodeStringElement(descriptor, 2)
                        3 -> year = decodeIntElement(descriptor, 3)
                        4 -> thumb = decodeStringElement(descriptor, 4)
                        5 -> disabled = decodeBooleanElement(descriptor, 5)
                        // The list decoded so far is passed as the previous value, so the decoder
                        // receives it if the files element appears more than once.
                        6 -> files = decodeSerializableElement(descriptor, 6, ListSerializer(CatalogFile.serializer()), files)
                        // rom also passes its current value. An explicit null in the input leaves
                        // rom null, the same as omitting it.
                        7 -> rom = decodeNullableSerializableElement(descriptor, 7, String.serializer(), rom)
                        8 -> submitted = decodeBooleanElement(descriptor, 8)
                        9 -> backglassStrip = decodeBooleanElement(descriptor, 9)
                        10 -> dmdStrip = decodeBooleanElement(descriptor, 10)
                        else -> throw SerializationException("An unknown field for index $i")
                    }
                }
            }

            // For example, input without year throws MissingFieldException naming year and
            // com.solribex.almerex.catalog.Machine, while input without rom or dmdStrip still
            // succeeds with null and false.
            InstallRequest(
                id = id ?: throw MissingFieldException("id", descriptor.serialName),
                name = name ?: throw MissingFieldException("name", descriptor.serialName),
                manufacturer = manufacturer ?: throw MissingFieldException("manufacturer", descriptor.serialName),
                year = year ?: throw MissingFieldException("year", descriptor.serialName),
                thumb = thumb ?: throw MissingFieldException("thumb", descriptor.serialName),
                disabled = disabled,
                files = files ?: throw MissingFieldException("files", descriptor.serialName),
                rom = rom,
                submitted = submitted,
                backglassStrip = backglassStrip,
                dmdStrip = dmdStrip
            )
        }
}
