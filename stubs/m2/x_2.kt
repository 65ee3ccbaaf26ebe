// Stand-in for Compose UI's AndroidComposeView under its minified name (headless: never created).
package m2

interface x_2 {
    fun getFocusOwner(): Any
}
