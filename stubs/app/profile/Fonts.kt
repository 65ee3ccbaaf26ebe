// Stand-in for Compose UI text's TypefaceRequest and FontFamily.Resolver, and a batch-edit capability, under their minified names in app.profile.
package app.profile

/** TypefaceRequest(fontFamily, fontWeight, fontStyle, fontSynthesis, resourceLoaderCacheKey). */
class t_2(@JvmField val a: Any?, @JvmField val b_3: Any?, @JvmField val c: Any?, @JvmField val d: Any?, @JvmField val e: Any?)

/** FontFamily.Resolver: a resolves a request; headless, the result holds the requested family as d. */
open class g_2 {
    open fun a(request: t_2): Resolved = Resolved(request.a)

    class Resolved(@JvmField val d: Any?)
}

/** c tells whether the implementer is ready. */
interface r_2 {
    fun c(): Boolean
}
