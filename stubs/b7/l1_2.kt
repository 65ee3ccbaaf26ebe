// Headless stand-in for Compose UI's AwaitPointerEventScope under a minified name in b7 (the pointer a drag block runs in).
package b7

open class l1_2
