// Stand-in for the ActivityResultLauncher that androidx.activity.result.ActivityResultRegistry.register returns, under its minified name: e is the registry, f the key, g the contract.
package e

class d_2<R>(@JvmField val e: R, @JvmField val f: String, @JvmField val g: f.a<*, *>)
