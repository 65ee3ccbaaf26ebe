// Stand-in for Compose UI's ToggleableState under its minified name: the real enum.
package v2

typealias a = androidx.compose.ui.state.ToggleableState
