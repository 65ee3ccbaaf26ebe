package app.fileio

import kotlinx.coroutines.CoroutineScope
import y0.y0_2

/** The file screen's top bar actions: the close button, which fades [state] out, then runs [onClose] in [scope]. */
class BarActionsContent(
    private val scope: CoroutineScope,
    private val onClose: l6.a,
    private val state: y0_2,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(rowScope: Any?, composer: Any?, flags: Any?): Any? {
        app.widgets.f2_2.h(LaunchAction(scope, onClose, state, 0), null, false, null, null, null,
            FileViewer.actionIcon, composer, 805306368, 510)
        return Unit
    }
}
