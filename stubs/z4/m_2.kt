// Stand-in for Coil-Compose's AsyncImageState under its minified name: the model, its equality delegate and the loader.
package z4

class m_2(@JvmField val model: Any?, @JvmField val modelEqualityDelegate: Any?, @JvmField val imageLoader: y4.g_2?)
