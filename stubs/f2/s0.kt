// Headless stand-in for Compose's suspending pointer-input node under its minified name.
package f2

open class s0(@JvmField val t: Any?) {
    /** Runs the pointer input block; nothing headless. */
    suspend operator fun invoke() {}
}
