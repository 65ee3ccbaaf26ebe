package app.launcher

import android.content.Context
import p7.InstallStarter
import y0.t0

/**
 * The constructor used picks the behaviour: argument order sets mode.
 */
class PrefCallback : Function1<Boolean, Unit> {
    val mode: Int
    val context: Context
    val state: t0<Any?>

    // Stores the colour-DMD switch value and saves it to preferences
    constructor(context: Context, state: t0<Any?>) {
        mode = 1
        this.context = context
        this.state = state
    }

    // Starts the install of a pending value and then clears it
    constructor(state: t0<Any?>, context: Context) {
        mode = 0
        this.state = state
        this.context = context
    }

    override fun invoke(value: Boolean) {
        when (mode) {
            0 -> {
                // In mode 0 the Boolean argument is ignored.
                val pending = state.value as String?
                if (pending != null) {
                    InstallStarter.start(pending, context)
                }
                // The pending value is cleared even when it was null, so each value starts an
                // install at most once.
                state.value = null
            }

            else -> {
                state.value = value
                // Uses the same preferences file as the saved upload key.
                context.getSharedPreferences("almerex", Context.MODE_PRIVATE).edit().putBoolean("color_dmd", value).apply()
            }
        }
    }
}
