// Stand-in for androidx.emoji2's input connection wrapper under its minified name: the real InputConnection type.
package h4

interface b_2 : android.view.inputmethod.InputConnection
