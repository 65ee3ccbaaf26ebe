// Stand-in for a type descriptor under an invented name: it is kotlin.reflect.KType.
package app.types

typealias TypeToken = kotlin.reflect.KType
