// Headless stand-in for Compose FocusInteraction.Focus under its minified name.
package x

class g_2
