// Stand-in for a Compose mutable state of any value under its minified name.
package y0

class c1_2(initial: Any?) : t0<Any?>(initial)
