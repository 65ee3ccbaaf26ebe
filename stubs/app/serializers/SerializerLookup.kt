// Stand-in for kotlinx.serialization's serializer(KType) lookup under an invented name.
package app.serializers

import app.types.TypeToken
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

object SerializerLookup {
    @JvmStatic
    fun forType(type: TypeToken): KSerializer<Any?> = serializer(type)
}
