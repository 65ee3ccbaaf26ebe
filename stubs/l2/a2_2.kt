// Stand-in for Compose UI's TraversableNode.TraverseDescendantsAction under its minified name.
package l2

enum class a2_2 { ContinueTraversal, SkipSubtreeAndContinueTraversal, CancelTraversal }
