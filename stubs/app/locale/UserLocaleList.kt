// Stand-in for Compose text's LocaleList (hint locales) under an invented name.
package app.locale

import java.util.Locale

data class UserLocaleList(val locales: List<Locale>) {
    override fun toString(): String = "LocaleList(localeList=$locales)"

    companion object {
        @JvmField
        val DEFAULT = UserLocaleList(emptyList())
    }
}
