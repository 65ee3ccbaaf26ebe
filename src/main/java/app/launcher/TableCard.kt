package app.launcher

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.install.InstallResult
import app.render.loadImage
import app.ui.handlers.ScreenContentLambda
import app.widgets.a4_2
import app.widgets.f2_2
import catalog.InstallRequest
import org.prirorel.app.CardArtwork
import org.prirorel.app.Table

/**
 * A catalog card: the card body (the linked table's own image when it has one, else the catalog
 * thumbnail; name, maker and year; status line) and, when [onScore] is given, a Remove button.
 */
@Composable
internal fun TableCard(
    table: InstallRequest,
    status: InstallResult,
    script: Table?,
    onScore: (() -> Unit)?,
    onAction: () -> Unit,
) {
    val composer = currentComposer
    val artwork = script?.loadImage()?.let { CardArtwork(it) }
    ScreenContentLambda(table, status, artwork, onAction, 1).invoke(null, composer, 0)
    if (onScore != null) {
        f2_2.h(onScore, null, true, null, null, null, scoreLabel, composer, 0, 0)
    }
}

private val scoreLabel: (Any?, Any?) -> Any? = { composer, _ ->
    a4_2.b("Remove", null, 0L, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 131070)
    Unit
}
