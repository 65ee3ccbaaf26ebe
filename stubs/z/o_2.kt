// Stand-in for Compose foundation's Box helpers under their minified name.
package z

object o_2 {
    /** maybeCachedBoxMeasurePolicy(alignment, propagateMinConstraints). */
    @JvmStatic fun d(alignment: m1.c_2, propagateMinConstraints: Boolean): j2.r0_2 = BoxMeasurePolicy(alignment, propagateMinConstraints)
}
