// Stand-in for a small base class R8 merged into p7 with kotlin's KClass.java and the auto-mirrored back-arrow icon: o is the icon, r the class of a KClass.
package p7

import kotlin.reflect.KClass

open class k_2 {
    companion object {
        private val back = y1.f_2("AutoMirrored.Filled.ArrowBack", 24f, 24f, emptyList())

        @JvmStatic
        fun o(): y1.f_2 = back

        @JvmStatic
        fun r(modelClass: KClass<*>): Class<*> = modelClass.java
    }
}
