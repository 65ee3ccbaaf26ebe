// Stand-in for Compose UI's Paint factory under its minified name.
package t1

class x_2 {
    companion object {
        /** Paint(). */
        @JvmStatic fun g(): x_2 = x_2()
    }
}
