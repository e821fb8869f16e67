package unnamed

/** The agent asks for a secret value in a session; the answer goes back under requestId. */
data class SecretPrompt(
    @JvmField val sessionId: String?,
    @JvmField val requestId: String?,
    /** The connection that the request came from, which the answer goes back through. */
    @JvmField val sourceId: String?,
) {
    /** sourceId under the name the dismissal sends the answer back through. */
    @JvmField
    val channel: String? = sourceId
}

/** The agent asks for the sudo password in a session. */
data class SudoPrompt(
    @JvmField val sessionId: String?,
    @JvmField val requestId: String?,
    @JvmField val sourceId: String?,
) {
    /** sourceId under the name the dismissal sends the answer back through. */
    @JvmField
    val channel: String? = sourceId
}

/** The agent asks for the vault's password in a session. */
data class VaultUnlockPrompt(
    @JvmField val sessionId: String?,
    @JvmField val requestId: String?,
    @JvmField val sourceId: String?,
) {
    /** sourceId under the name the dismissal sends the answer back through. */
    @JvmField
    val channel: String? = sourceId
}

/** The agent asks for a vault code in a session. */
data class VaultCodePrompt(
    @JvmField val sessionId: String?,
    @JvmField val requestId: String?,
    @JvmField val sourceId: String?,
) {
    /** sourceId under the name the dismissal sends the answer back through. */
    @JvmField
    val channel: String? = sourceId
}

/** The agent asks whether to save a login to the vault in a session. */
data class VaultSaveLoginPrompt(
    @JvmField val sessionId: String?,
    @JvmField val requestId: String?,
    @JvmField val sourceId: String?,
) {
    /** sourceId under the name the dismissal sends the answer back through. */
    @JvmField
    val channel: String? = sourceId
}

/** The agent asks the user to clarify: a title, its questions' texts by id and the choices offered. */
data class ClarifyRequest(
    @JvmField val requestId: String?,
    @JvmField val replyId: String?,
    @JvmField val title: String?,
    @JvmField val questionTexts: Map<String, String>?,
    @JvmField val choices: List<String>?,
    /** The id of a request that asks a single question. */
    @JvmField val questionId: String? = null,
    /** The questions of a request that asks several. */
    @JvmField val items: List<ClarifyQuestionModel> = emptyList(),
) {
    /** The questions asked: the listed ones, else the single question under the title. */
    fun questions(): List<ClarifyQuestionModel> = when {
        items.isNotEmpty() -> items
        questionId != null -> listOf(ClarifyQuestionModel(questionId, title))
        else -> emptyList()
    }

    fun getQuestions(): List<ClarifyQuestionModel> = questions()

    /** The questions that a dismissal answers (each left unanswered). */
    fun getAnswers(): List<ClarifyQuestionModel> = questions()

    /** choices under the name the dismissal reads. */
    @JvmField
    val options: List<String>? = choices
}

/** One question of a clarify request; an answer goes back keyed by its id. */
data class ClarifyQuestionModel(
    @JvmField val id: String,
    @JvmField val text: String?,
)

/** The slash commands the chat offers. */
class CommandCatalog {
    companion object
}
