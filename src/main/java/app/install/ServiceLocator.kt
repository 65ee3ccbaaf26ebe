package app.install

import android.content.Context
import catalog.CatalogRepository

/** Makes the install service's parts: kind 0 the installer, 1 the catalog repository, 2 the state store. */
class ServiceLocator<T>(private val context: Context, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> TableInstaller(context.applicationContext, InstallStateStore.getInstance(context))
        1 -> CatalogRepository()
        else -> InstallStateStore.getInstance(context)
    } as T
}
