// Headless stand-in for Compose UI's AndroidViewHolder under its minified name.
package l3

open class n_2
