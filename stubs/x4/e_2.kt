// Headless stand-in for a handle a delegating iterator forwards its calls to (x4.e_2): a answers a call by name.
package x4

fun interface e_2 {
    fun a(call: Any?): Any?
}
