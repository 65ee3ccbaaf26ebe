// Stand-in for Compose UI's TraversableNode under its minified name.
package l2

interface b2_2
