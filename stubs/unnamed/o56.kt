// Stand-in for kotlin.text's string functions under an obfuscated name.
package unnamed

object o56 {
    /** The two strings are equal, case ignored; two nulls are equal. */
    @JvmStatic
    fun m0(text: String?, other: String?): Boolean = text.equals(other, ignoreCase = true)
}
