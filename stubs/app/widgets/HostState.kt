// Headless stand-in for Material's snackbar/tooltip host state: no message shown.
package app.widgets

class HostState
