// Stand-in for Compose foundation's ColumnMeasurePolicy under its minified name.
package z

class v_2(@JvmField val a: Arrangement, @JvmField val b: m1.c_2) : j2.r0_2 {
    override val layoutKind: String get() = "Column"
}
