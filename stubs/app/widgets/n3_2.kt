// Headless stand-in for a Material draggable scope under its minified name.
package app.widgets

interface n3_2
