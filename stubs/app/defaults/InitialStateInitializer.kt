// Stand-in for the lazy initializer of Defaults.initialState (library internals under an invented name): instance makes a fresh state marker.
package app.defaults

class InitialStateInitializer private constructor() : () -> Any {
    override fun invoke(): Any = Any()

    companion object {
        @JvmField
        val instance = InitialStateInitializer()
    }
}
