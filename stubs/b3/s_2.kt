// Headless stand-in for Compose OffsetMapping under its minified name.
package b3

interface s_2 {
    /** originalToTransformed. */
    fun k(offset: Int): Int = offset
}
