// Stand-in for a Compose layout node with an orientation under an invented name.
package app.callbacks

import app.state.ScrollAxis

open class OrientedNode(@JvmField var axis: ScrollAxis)
