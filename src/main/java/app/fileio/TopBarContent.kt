/*
 * Content lambda for a top bar. When composer.O returns true, it keeps or rebuilds a stored
 * LaunchAction and passes it with FileViewer.actionIcon to f2_2.h. Otherwise it calls composer.R.
 */
package app.fileio

import app.widgets.f2_2
import kotlinx.coroutines.CoroutineScope
import y0.l_2
import y0.p_2
import y0.y0_2
import z.h1_2

class TopBarContent(
    private val title: CoroutineScope,
    private val onNavigate: () -> Unit,
    private val state: y0_2
) : (h1_2, p_2, Int) -> Unit {
    
    override fun invoke(topAppBar: h1_2, composer: p_2, flags: Int) {
        if (composer.O(
                flags and 1,
                (flags and 0x11) != 16
            )
        ) {
            val changed = composer.h(title) or composer.f(onNavigate)
            var launchAction = composer.L()
            // Only title and onNavigate are checked, so a change to state alone keeps the previous
            // action.
            if (changed || launchAction == l_2.a) {
                launchAction = LaunchAction(title, onNavigate, state, 1)
                composer.h0(launchAction)
            }
            f2_2.h(
                launchAction as () -> Unit,
                null,
                false,
                null,
                null,
                null,
                FileViewer.actionIcon,
                composer,
                805306368,
                510
            )
        } else {
            composer.R()
        }
    }
}
