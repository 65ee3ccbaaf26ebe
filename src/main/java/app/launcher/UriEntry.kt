package app.launcher

import android.net.Uri

/**
 * The display name may be null.
 */
internal class UriEntry(val uri: Uri, val displayName: String?, val size: Long)
