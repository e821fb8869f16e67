// Stand-in for androidx.navigation3's NavKey: the type of a route on the back stack.
package androidx.navigation3.runtime

interface NavKey : unnamed.a54
