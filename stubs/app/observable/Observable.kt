// Stand-in for Compose state holders read by an animation clock under invented names.
package app.observable

open class ObservableValue(@JvmField var value: Any?)

open class ObservableHolder(@JvmField var value: Any?)
