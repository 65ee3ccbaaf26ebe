// Stand-in for Compose foundation's BoxMeasurePolicy (the files never name its type).
package z

class BoxMeasurePolicy(val alignment: m1.c_2, val propagateMinConstraints: Boolean) : j2.r0_2 {
    override val layoutKind: String get() = "Box"
}
