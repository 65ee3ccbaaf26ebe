// Stand-in for a Compose UI graphics holder under its minified name (constructed only).
package t1

class a
