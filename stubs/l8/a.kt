// Stand-in for Koin's ScopeRegistry under its minified name: d is the root scope.
package l8

class a(@JvmField val d: n8.a)
