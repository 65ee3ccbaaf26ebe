// Headless stand-in for Compose UI's DrawTransform under its minified name: A scales around a pivot (neutral).
package n1

open class n_2 {
    @Suppress("UNUSED_PARAMETER")
    fun A(scaleX: Float, scaleY: Float, pivot: Long) {}
}
