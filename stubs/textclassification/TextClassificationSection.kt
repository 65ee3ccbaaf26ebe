// Stand-in for the widget kind a text classification session is made for (edit text or text view) under an invented name.
package textclassification

enum class TextClassificationSection { EDIT_TEXT, TEXT_VIEW }
