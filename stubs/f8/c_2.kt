// Stand-in for kotlin ranges' coerceIn and lifecycle's default ViewModel creation under their merged minified name.
package f8

import androidx.lifecycle.ViewModel

object c_2 {
    /** value.coerceIn(min, max). */
    @JvmStatic
    fun m(value: Float, min: Float, max: Float): Float = value.coerceIn(min, max)

    /** Creates the view model by its no-argument constructor. */
    @JvmStatic
    fun s(modelClass: Class<*>): ViewModel = modelClass.getDeclaredConstructor().newInstance() as ViewModel
}
