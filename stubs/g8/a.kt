// Stand-in for Koin's logger Level under its minified name.
package g8

enum class a { DEBUG, INFO, WARNING, ERROR, NONE }
