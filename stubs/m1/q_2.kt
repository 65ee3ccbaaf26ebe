// Stand-in for Compose UI's Modifier under its minified name: a neutral chain of elements.
package m1

interface q_2 {
    /** then: this modifier followed by [other]. */
    fun e(other: q_2): q_2 = when {
        other === n_2.a -> this
        this === n_2.a -> other
        else -> Chain(this, other)
    }

    private class Chain(val outer: q_2, val inner: q_2) : q_2
}
