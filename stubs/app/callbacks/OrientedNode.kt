// Stand-in for a Compose layout node with an orientation under an invented name.
package app.callbacks

import androidx.compose.foundation.gestures.Orientation


open class OrientedNode(@JvmField var axis: Orientation)
