package unnamed

/** Custom HTTP headers as (name, value) pairs, in the order given. */
class HeaderSet(@JvmField val headers: List<Pair<String, String>>)

/** Reads custom headers from lines of "Name: value"; blank lines are skipped, any other line is refused. */
object HeaderParser {
    @JvmStatic
    fun parse(lines: List<*>): HeaderSet = HeaderSet(
        lines.map { it.toString() }.filter { it.isNotBlank() }.map { line ->
            val colon = line.indexOf(':')
            require(colon > 0) { "Not a header: $line" }
            val name = line.substring(0, colon).trim()
            require(name.isNotEmpty() && name.none { it.isWhitespace() }) { "Not a header name: $name" }
            name to line.substring(colon + 1).trim()
        },
    )
}
