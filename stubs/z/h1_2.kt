// Stand-in for Compose foundation's RowScope under its minified name.
package z

interface h1_2 {
    /** RowScopeInstance: the scope row content gets. */
    companion object Instance : h1_2
}
