// Stand-in for Compose UI's Modifier companion under its minified name: the empty modifier.
package m1

class n_2 private constructor() : q_2 {
    companion object {
        @JvmField val a = n_2()
    }
}
