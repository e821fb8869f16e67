// Stand-in for Compose UI's Modifier as Kotlin composables take it: the empty modifier (the Java
// screens' modifiers are UiModifier).
package androidx.compose.ui

interface Modifier {
    companion object : Modifier
}
