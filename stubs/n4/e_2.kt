// Stand-in for androidx.profileinstaller's ProfileInstaller.DiagnosticsCallback under its minified name: the real interface, its calls handed to h (diagnostic) and i (result).
package n4

import androidx.profileinstaller.ProfileInstaller

interface e_2 : ProfileInstaller.DiagnosticsCallback {
    /** onDiagnosticReceived. */
    fun h()

    /** onResultReceived(code, data). */
    fun i(code: Int, data: Any?)

    override fun onDiagnosticReceived(code: Int, data: Any?) = h()

    override fun onResultReceived(code: Int, data: Any?) = i(code, data)
}
