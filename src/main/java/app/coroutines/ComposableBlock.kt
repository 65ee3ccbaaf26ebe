package app.coroutines

import app.widgets.a4_2
import java.io.File

/** A composable block (composer, flags); kind 16 shows the name of the file in [value] as a title. */
class ComposableBlock(private val kind: Int, private val value: Any?) : (Any?, Any?) -> Any? {
    override fun invoke(composer: Any?, flags: Any?): Any? {
        val title = (value as File).name
        a4_2.b(title, null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
        return Unit
    }
}
