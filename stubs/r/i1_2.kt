// Headless stand-in for Compose animation's TwoWayConverter under its minified name.
package r

class i1_2(@JvmField val a: Function1<Any?, Any?>, @JvmField val b: Function1<Any?, Any?>)
