// Stand-in for kotlin.text's MatcherMatchResult under its minified name: the real match, with c caching its group values.
package t6

class f_2(@JvmField val match: MatchResult) {
    @JvmField
    var c: List<String>? = null
}
