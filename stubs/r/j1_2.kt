// Headless stand-in for small Compose runtime / animation lambdas under their minified name; [kind] selects the body.
package r

class j1_2(@JvmField val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        // A random request code at or above 0x10000.
        21 -> kotlin.random.Random.nextInt(Int.MAX_VALUE - 0x10000 + 1) + 0x10000
        // A frame callback that keeps nothing.
        else -> Unit
    }
}
