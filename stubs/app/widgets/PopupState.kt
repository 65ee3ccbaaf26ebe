// Headless stand-in for Material's popup state: nothing open.
package app.widgets

class PopupState
