// Headless stand-in for Compose text-input key action lambdas under their minified name: neutral.
package b0

class w(@JvmField val a: Any?, @JvmField val b: Any?, @JvmField val c: Any?, @JvmField val kind: Any?) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = Unit
}
