package catalog

import kotlinx.serialization.Serializable

/** The role a catalog file plays in an install; serialized by its name. */
@Serializable
enum class ResourceKind { table, rom, backglass }
