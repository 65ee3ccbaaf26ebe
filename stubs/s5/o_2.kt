// Stand-in for the settings screen's composable singletons under their minified name: t_3 is the delete-all button's content (headless: a text node).
package s5

object o_2 {
    @JvmField
    val t_3: g1.h_2 = object : g1.h_2 {
        override fun invoke(p1: Any?, p2: Any?): Any? {
            v0.a4_2.b("Delete all machines", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, p1, 6, 0x3fffe)
            return Unit
        }

        override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? = invoke(p2, p3)
    }
}
