// Stand-in for Compose foundation's RowMeasurePolicy under its minified name.
package z

class g1_2(@JvmField val a: Arrangement, @JvmField val b: m1.c_2) : j2.r0_2 {
    override val layoutKind: String get() = "Row"
}
