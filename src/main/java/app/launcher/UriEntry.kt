/*
 * Holds a Uri together with an optional display name and a size.
 */
package app.launcher

import android.net.Uri

class UriEntry(val uri: Uri, val displayName: String?, val size: Long)
