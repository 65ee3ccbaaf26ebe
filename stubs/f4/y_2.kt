// Stand-in for androidx.emoji2's EmojiSpan under its minified name: a span that is deleted whole.
package f4

open class y_2
