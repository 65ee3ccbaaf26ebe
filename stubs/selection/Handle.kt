// Stand-in for Compose text's selection Handle under an invented name.
package selection

enum class Handle { Cursor, SelectionStart, SelectionEnd }
