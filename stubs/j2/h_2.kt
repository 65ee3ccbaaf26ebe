// Stand-in for Compose UI's ContentScale constants under their minified name.
package j2

class h_2 private constructor(val name: String) {
    companion object {
        /** Crop. */
        @JvmField val a = h_2("Crop")
    }
}
