// Headless stand-in for a Compose selection handle under its minified name.
package r0

open class n_2(private val position: Long = 0L) {
    /** The handle position. */
    fun a(): Long = position
}
