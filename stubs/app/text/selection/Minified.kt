// Headless stand-in for a Compose text-selection owner that sits in app.text.selection under a minified name (w0_2): o releases what it holds.
package app.text.selection

open class w0_2 {
    open fun o() {}
}
