// Stand-in for androidx.activity.result.contract.ActivityResultContracts.RequestPermission (a subclass of the minified contract f.a): a permission's name in, whether it was granted out.
package f

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager

class RequestPermission : a<String, Boolean>() {
    override fun M(intent: Intent?, resultCode: Int): Boolean = resultCode == Activity.RESULT_OK &&
        intent?.getIntArrayExtra(EXTRA_PERMISSION_GRANT_RESULTS)?.any { it == PackageManager.PERMISSION_GRANTED } == true

    companion object {
        const val EXTRA_PERMISSION_GRANT_RESULTS = "androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS"
    }
}
