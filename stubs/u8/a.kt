// Stand-in for Koin-Android's androidContext declaration under its minified name: declares the application (and its Context) in a module.
package u8

import android.app.Application
import android.content.Context

class a(private val app: Application, private val kind: Int) : (h8.a) -> Unit {
    override fun invoke(module: h8.a) {
        module.definitions[Context::class.java] = { app }
        module.definitions[Application::class.java] = { app }
    }
}
