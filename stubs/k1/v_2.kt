// Stand-in for Compose's SnapshotStateObserver under its minified name: the current scope map that records reads.
package k1

class v_2 {
    /** The lock around the scope maps. */
    @JvmField val g = Any()

    /** The scope map being observed. */
    @JvmField var i: ScopeMap? = null

    /** ObservedScopeMap: the reads of the current scope. */
    class ScopeMap {
        /** currentScope. */
        @JvmField var b: Any? = null
        /** currentToken. */
        @JvmField var d: Int = 0
        /** currentScopeReads. */
        @JvmField var c: Any? = null
        /** scopeToValues. */
        @JvmField val f_3 = Reads()
        /** valueToScopes. */
        val valueToScopes = HashMap<Any?, MutableSet<Any?>>()

        /** recordRead(value, token, scope, reads). */
        fun b(value: Any?, token: Int, scope: Any?, reads: Any?) {
            valueToScopes.getOrPut(value) { LinkedHashSet() }.add(scope)
        }
    }

    class Reads : HashMap<Any?, Any?>() {
        /** set(key, value). */
        fun m(key: Any?, value: Any?) { put(key, value) }
    }
}
