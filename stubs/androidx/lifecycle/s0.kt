// Stand-in for androidx.lifecycle.ViewModelProvider.Factory under its minified name: the real interface, its create calls handed to the minified b, k and n.
package androidx.lifecycle

import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

interface s0 : ViewModelProvider.Factory {
    /** create(modelClass). */
    fun b(modelClass: Class<*>): ViewModel

    /** create(modelClass: KClass, extras). */
    fun k(modelClass: KClass<*>, extras: CreationExtras): ViewModel

    /** create(modelClass: Class, extras). */
    fun n(modelClass: Class<*>, extras: CreationExtras): ViewModel

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = b(modelClass) as T

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T = n(modelClass, extras) as T

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T =
        k(modelClass, extras) as T
}
