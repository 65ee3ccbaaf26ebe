// Stand-in for Compose foundation's RowScope under its minified name.
package z

interface h1_2
