// Stand-in for a Compose invalidation signal under an invented name: a never-equal state that Unit is written to.
package app.state

/** A signal: writing Unit to it tells its readers to run again. */
class Trigger {
    @JvmField
    val signal = androidx.compose.runtime.mutableStateOf<Any?>(Unit, androidx.compose.runtime.neverEqualPolicy())
}
