// Stand-in for androidx.lifecycle.viewmodel.CreationExtras under its minified name: the real type itself.
package l4

typealias c_2 = androidx.lifecycle.viewmodel.CreationExtras
