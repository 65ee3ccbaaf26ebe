package ui

import app.widgets.a4_2
import app.widgets.d2_2
import org.prirorel.app.TableLoader
import y0.p_2

/** While [TableLoader.loading], shows the launch progress: a bar and the status text. */
object TableLoaderContent {
    @JvmStatic
    fun render(owner: TableLoader, composer: p_2, changed: Int) {
        if (!owner.loading.value) return
        val fraction = owner.progress.value / 100f
        d2_2.b({ fraction }, null, 0L, 0L, 0, 0.0f, null, composer, 0, 124)
        a4_2.b(owner.status.value, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
    }
}
