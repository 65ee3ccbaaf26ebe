// Stand-in for Compose's text input view owners (the view an input connection is made on) under invented names.
package app.shell

import android.view.View

class InputConnectionOwner(@JvmField val view: View)

class ConnectionHolder(@JvmField val view: View)
