// Stand-in for Compose UI's autofill value holder under its minified name: a is the platform AutofillValue.
package n1

import android.view.autofill.AutofillValue

class f_2(@JvmField val a: AutofillValue)
