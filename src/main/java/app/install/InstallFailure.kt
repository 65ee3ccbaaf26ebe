/*
 * Failed install result holding a human-readable reason, printed as Failed(reason=...).
 */
package app.install

data class InstallFailure(val reason: String) : InstallResult() {
    override fun toString(): String = "Failed(reason=$reason)"
}
