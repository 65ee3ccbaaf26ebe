// Stand-in for a document picked by URI under an invented name.
package documents

class UriSource(@JvmField val uri: android.net.Uri)
