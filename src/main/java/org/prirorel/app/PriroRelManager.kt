package org.prirorel.app

import android.app.Activity

/** Holds the player activity while it is alive. */
object PriroRelManager {
    @JvmField
    @Volatile
    var activity: Activity? = null
}
