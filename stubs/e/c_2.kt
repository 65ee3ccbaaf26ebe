// Stand-in for androidx.activity.result.ActivityResultRegistry's request-code generator under its minified name: e gives a random code from 0x10000 up.
package e

import kotlin.random.Random

object c_2 {
    @JvmField
    val e: () -> Int = { Random.nextInt(Int.MAX_VALUE - 0x10000 + 1) + 0x10000 }
}
