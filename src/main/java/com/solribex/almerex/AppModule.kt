package com.solribex.almerex

import android.content.Context
import app.install.InstallStateStore
import app.install.TableInstaller
import catalog.CatalogRepository

/** The app's Koin module: what InstallService asks Koin for (its installer, catalog repository and install state store). */
object AppModule {
    @JvmField
    val module = h8.a().apply {
        definitions[InstallStateStore::class.java] = { scope -> InstallStateStore.getInstance(scope.get(Context::class.java) as Context) }
        definitions[CatalogRepository::class.java] = { CatalogRepository() }
        definitions[TableInstaller::class.java] = { scope ->
            TableInstaller(scope.get(Context::class.java) as Context, scope.get(InstallStateStore::class.java) as InstallStateStore)
        }
    }
}
