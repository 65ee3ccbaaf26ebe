// Stand-in for kotlinx.coroutines.Job under its minified name: the real type itself.
package x6

typealias s0 = kotlinx.coroutines.Job
