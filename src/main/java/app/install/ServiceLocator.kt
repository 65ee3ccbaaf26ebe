package app.install

import android.content.Context
import app.state.ProviderFactory
import catalog.CatalogRepository

/** The install service's parts from the started Koin's root scope: kind 0 the installer, 1 the catalog repository, 2 the state store. */
@Suppress("UNUSED_PARAMETER")
class ServiceLocator<T>(component: Context, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = (ProviderFactory(25).invoke() as n8.a).get(
        when (kind) {
            0 -> TableInstaller::class.java
            1 -> CatalogRepository::class.java
            else -> InstallStateStore::class.java
        }
    ) as T
}
