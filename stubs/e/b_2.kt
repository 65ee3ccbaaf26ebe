// Stand-in for androidx.activity.result.ActivityResultRegistry's CallbackAndContract under its minified name.
package e

class b_2(@JvmField val a: Any?, @JvmField val b: f.a<*, *>)
