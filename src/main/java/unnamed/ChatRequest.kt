package unnamed

/** A message for the chat screen to take up, with a fresh id; sent at once when autoSend is set. */
data class ChatRequest(val autoSend: Boolean, val id: Long, val text: String)
