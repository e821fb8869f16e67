package unnamed

/**
 * A message's math (MathContent's LaTeX) as the math tree, which Renderer.apply renders to text:
 * text, groups, superscripts and subscripts, fractions and roots, the mod operators (ModOperator)
 * and macro definitions (NewCommand), whose commands are expanded where they are used; a symbol's
 * command is its sign, any other command its name.
 */
object MathParser {
    /** [math] as the math tree renders it to text, e.g. "E = mc^2" as "E = mc²". */
    @JvmStatic
    fun render(math: MathContent): String = Renderer().apply(parse(math.latex)) as String

    fun parse(latex: String): ProcessRef = Reader(latex, HashMap(), 0).row(null)

    private val symbols = mapOf(
        "alpha" to "α", "beta" to "β", "gamma" to "γ", "delta" to "δ", "epsilon" to "ε", "theta" to "θ", "lambda" to "λ",
        "mu" to "μ", "pi" to "π", "sigma" to "σ", "tau" to "τ", "phi" to "φ", "omega" to "ω", "Gamma" to "Γ", "Delta" to "Δ",
        "Theta" to "Θ", "Lambda" to "Λ", "Pi" to "Π", "Sigma" to "Σ", "Phi" to "Φ", "Omega" to "Ω", "cdot" to "·", "times" to "×",
        "div" to "÷", "pm" to "±", "leq" to "≤", "le" to "≤", "geq" to "≥", "ge" to "≥", "neq" to "≠", "ne" to "≠",
        "approx" to "≈", "equiv" to "≡", "infty" to "∞", "sum" to "∑", "prod" to "∏", "int" to "∫", "partial" to "∂",
        "to" to "→", "rightarrow" to "→", "leftarrow" to "←", "Rightarrow" to "⇒", "in" to "∈", "ldots" to "…", "cdots" to "⋯",
        "," to " ", ";" to " ", ":" to " ", " " to " ", "quad" to " ", "qquad" to " ", "!" to "", "\\" to " ",
        "left" to "", "right" to "",
    )

    private const val SUPERSCRIPTS = "0⁰1¹2²3³4⁴5⁵6⁶7⁷8⁸9⁹+⁺-⁻=⁼(⁽)⁾nⁿiⁱ"
    private const val SUBSCRIPTS = "0₀1₁2₂3₃4₄5₅6₆7₇8₈9₉+₊-₋=₌(₍)₎aₐeₑoₒxₓiᵢjⱼnₙ"

    internal fun sup(text: String) = script(text, SUPERSCRIPTS, '^')

    internal fun sub(text: String) = script(text, SUBSCRIPTS, '_')

    /** [text] in the script's signs when each of its characters has one, else marked with [mark]. */
    private fun script(text: String, signs: String, mark: Char): String {
        val mapped = text.map { c -> signs.indexOf(c).takeIf { it >= 0 && it % 2 == 0 }?.let { signs[it + 1] } }
        return if (text.isNotEmpty() && mapped.all { it != null }) mapped.joinToString("") else if (text.length == 1) "$mark$text" else "$mark($text)"
    }

    internal fun grouped(text: String) = if (text.length > 1) "($text)" else text

    private class Reader(val source: String, val macros: MutableMap<String, NewCommand>, val depth: Int) {
        var at = 0

        /** The nodes up to [close] (a group's closing brace) or the end, as one row. */
        fun row(close: Char?): ProcessRef {
            val nodes = ArrayList<ProcessRef>()
            val text = StringBuilder()
            fun flush() {
                if (text.isNotEmpty()) nodes += ProcessRefImpl(text.toString())
                text.setLength(0)
            }
            while (at < source.length && source[at] != close) {
                val c = source[at]
                if (c == '^' || c == '_') {
                    // The script's base: the character before it, or the node.
                    val last = text.lastOrNull()?.takeIf { !it.isWhitespace() }
                    if (last != null) text.setLength(text.length - 1)
                    flush()
                    at++
                    val base = if (last != null) ProcessRefImpl(last.toString()) else nodes.removeLastOrNull() ?: ProcessRefImpl("")
                    nodes += if (c == '^') MathScript(base, atom(), null) else MathScript(base, null, atom())
                } else if (c == '{' || c == '\\') {
                    flush()
                    nodes += atom()
                } else {
                    at++
                    // Spaces in a row: one, and none at the start.
                    if (!c.isWhitespace()) text.append(c) else if (text.lastOrNull()?.isWhitespace() == false || (text.isEmpty() && nodes.isNotEmpty())) text.append(' ')
                }
            }
            flush()
            return if (nodes.size == 1) nodes[0] else MathRow(nodes)
        }

        /** One argument: a group, a command, or a character. */
        fun atom(): ProcessRef {
            while (at < source.length && source[at].isWhitespace()) at++
            if (at >= source.length) return ProcessRefImpl("")
            return when (source[at]) {
                '{' -> {
                    at++
                    row('}').also { at++ }
                }
                '\\' -> command()
                else -> ProcessRefImpl(source[at++].toString())
            }
        }

        /** An argument's source as written: a group's inside, a command's name, or a character. */
        fun raw(): String {
            while (at < source.length && source[at].isWhitespace()) at++
            if (at >= source.length) return ""
            if (source[at] != '{') {
                val start = at++
                if (source[start] == '\\') while (at < source.length && source[at].isLetter()) at++
                return source.substring(start, at)
            }
            var open = 0
            val start = at
            do {
                if (source[at] == '{') open++ else if (source[at] == '}') open--
                at++
            } while (at < source.length && open > 0)
            return source.substring(start + 1, if (open == 0) at - 1 else at)
        }

        /** A bracketed option ([n] or [default]), if one follows. */
        fun option(): String? {
            if (at >= source.length || source[at] != '[') return null
            val end = source.indexOf(']', at).takeIf { it >= 0 } ?: return null
            return source.substring(at + 1, end).also { at = end + 1 }
        }

        fun command(): ProcessRef {
            val start = at++
            while (at < source.length && source[at].isLetter()) at++
            if (at == start + 1 && at < source.length) at++
            val name = source.substring(start + 1, at)
            macros[name]?.let { return expand(it) }
            return when (name) {
                "newcommand", "renewcommand" -> {
                    val defined = raw().removePrefix("\\")
                    val count = option()?.trim()?.toIntOrNull() ?: 0
                    val default = option()
                    NewCommand(defined, count, listOf(raw()), default, SourceSpan(start, at)).also { macros[defined] = it }
                }
                "bmod" -> ModOperator(null, ModStyle.BMOD, TextRange(start, at))
                "pmod" -> atom().let { ModOperator(it, ModStyle.PMOD, TextRange(start, at)) }
                "mod" -> atom().let { ModOperator(it, ModStyle.MOD, TextRange(start, at)) }
                "frac", "dfrac", "tfrac" -> MathFraction(atom(), atom())
                "sqrt" -> MathRoot(atom())
                "text", "mathrm", "mathbf", "mathit", "mathbb", "operatorname" -> atom()
                else -> ProcessRefImpl(symbols[name] ?: name)
            }
        }

        /** A defined command where it is used: its definition with #1… replaced by the arguments given. */
        fun expand(macro: NewCommand): ProcessRef {
            if (depth > 16) return ProcessRefImpl(macro.commandName)
            val arguments = ArrayList<String>()
            if (macro.defaultArg != null && macro.numArgs > 0) arguments += option() ?: macro.defaultArg
            while (arguments.size < macro.numArgs) arguments += raw()
            var body = macro.definition[0] as String
            arguments.forEachIndexed { index, argument -> body = body.replace("#${index + 1}", argument) }
            return Reader(body, macros, depth + 1).row(null)
        }
    }
}

/** Nodes side by side. */
class MathRow(private val nodes: List<ProcessRef>) : ProcessRef() {
    override fun render(renderer: Renderer): String = nodes.joinToString("") { renderer.apply(it) as String }

    override fun children(): List<Any?> = nodes
}

/** A base with a superscript or a subscript: ² where the script has signs for it, else ^2. */
class MathScript(private val base: ProcessRef, private val sup: ProcessRef?, private val sub: ProcessRef?) : ProcessRef() {
    override fun render(renderer: Renderer): String {
        val scripts = listOfNotNull(sub?.let { MathParser.sub(renderer.apply(it) as String) }, sup?.let { MathParser.sup(renderer.apply(it) as String) })
        return renderer.apply(base) as String + scripts.joinToString("")
    }

    override fun children(): List<Any?> = listOfNotNull(base, sup, sub)
}

/** A fraction, as numerator/denominator. */
class MathFraction(private val numerator: ProcessRef, private val denominator: ProcessRef) : ProcessRef() {
    override fun render(renderer: Renderer): String = MathParser.grouped(renderer.apply(numerator) as String) + "/" + MathParser.grouped(renderer.apply(denominator) as String)

    override fun children(): List<Any?> = listOf(numerator, denominator)
}

/** A square root, as √. */
class MathRoot(private val content: ProcessRef) : ProcessRef() {
    override fun render(renderer: Renderer): String = "√" + MathParser.grouped(renderer.apply(content) as String)

    override fun children(): List<Any?> = listOf(content)
}
