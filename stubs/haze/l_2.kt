// Headless stand-in for a blur-library (haze) value under its minified name, held by a file list item (ItemContent) and handed on to FileViews.item.
package haze

open class l_2
