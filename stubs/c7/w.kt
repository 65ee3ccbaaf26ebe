// Stand-in for kotlinx.coroutines' internal ThreadState (thread-context elements being restored) under its minified name.
package c7

class w
