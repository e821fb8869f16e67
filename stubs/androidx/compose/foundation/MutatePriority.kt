// Stand-in for Compose's MutatePriority: how a scroll or drag weighs against one already running.
package androidx.compose.foundation

enum class MutatePriority { Default, UserInput, PreventUserInput }
