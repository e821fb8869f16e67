package unnamed

/** A chat line as the clipboard copy reads it: its text. */
class ChatItem(val text: String)
