// Stand-in for kotlinx.serialization's serializer(KType) lookup under an invented name.
package app.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import kotlin.reflect.KType

object SerializerLookup {
    @JvmStatic
    fun forType(type: KType): KSerializer<Any?> = serializer(type)
}
