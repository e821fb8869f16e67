// Stand-in for kotlin.text's string functions under a renamed name.
package unnamed

object StringExt {
    @JvmStatic
    fun contains(text: String, other: String, ignoreCase: Boolean): Boolean = text.contains(other, ignoreCase)

    @JvmStatic
    fun split(text: String, delimiters: Array<String>, mask: Int): List<String> = text.split(*delimiters)

    @JvmStatic
    fun isBlank(text: String): Boolean = text.isBlank()
}
