package com.brilevik.hermesdroid.ui.chat

/** Who a chat row comes from. */
enum class MessageRole {
    USER,
    ASSISTANT,
    SYSTEM,
    TOOL,
}
