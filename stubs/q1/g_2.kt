// Stand-in for Compose UI's draw modifiers under their minified name: neutral.
package q1

object g_2 {
    /** drawWithContent(block). */
    @JvmStatic fun f(modifier: m1.q_2, block: Any?): m1.q_2 = modifier
}
