package org.prirorel.app

import android.app.Activity

/** The launcher activity (placeholder: the launcher work replaces it). */
open class PriroRelActivity : Activity() {
    companion object {
        @JvmField
        val stable = 0
    }
}
