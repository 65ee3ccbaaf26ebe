// Stand-in for Compose's stylus handwriting host under an invented name: the input method manager and the view it writes into.
package app.ui.text

import android.view.inputmethod.InputMethodManager

class StylusHost(@JvmField val inputManager: InputMethodManager, @JvmField val view: Any?)
