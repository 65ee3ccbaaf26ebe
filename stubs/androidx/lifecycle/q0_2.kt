// Stand-in for androidx.lifecycle.ViewModel under its minified name: the real type itself.
package androidx.lifecycle

typealias q0_2 = ViewModel
