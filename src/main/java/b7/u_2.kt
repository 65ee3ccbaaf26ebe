// Stand-in for a two-argument lambda class R8 merged into b7: kind 8 hands staging progress (percent, status) to a TableLoadCallback; kind 12 is a catalog card's action-button content (an icon named by the machine).
package b7

import org.prirorel.app.TableLoadCallback

class u_2(private val kind: Int, private val target: Any?) : (Any?, Any?) -> Any? {
    private companion object {
        val scoreIcon = y1.f_2("Filled.EmojiEvents", 24f, 24f, emptyList())
    }

    override fun invoke(p1: Any?, p2: Any?): Any? = when (kind) {
        8 -> (target as TableLoadCallback).onProgress(p1 as Int, p2 as String)
        else -> {
            val composer = p1 as y0.p_2
            val changed = p2 as Int
            if (composer.O(changed and 1, (changed and 3) != 2)) {
                v0.c1_2.b(scoreIcon, (target as catalog.InstallRequest).name, null, 0L, composer, 0x30, 12)
            } else {
                composer.R()
            }
            Unit
        }
    }
}
