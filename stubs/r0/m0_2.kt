// Headless stand-in for Compose's TextFieldPreparedSelection under its minified name: text and selection to edit.
package r0

class m0_2(value: b3.a0_2, @JvmField val layout: Any?, @JvmField val offsetMapping: Any?, @JvmField val state: Any?) {
    @JvmField
    var f: Long = value.b_3

    @JvmField
    var g: Any? = value.a
}
