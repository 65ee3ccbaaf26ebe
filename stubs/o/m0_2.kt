// Headless stand-in for androidx.collection's empty-array holder under its minified name.
package o

object m0_2 {
    @JvmField
    val a: IntArray = IntArray(0)
}
