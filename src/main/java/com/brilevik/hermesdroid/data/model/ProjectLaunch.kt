package com.brilevik.hermesdroid.data.model

/** The directory a chat in this project starts in: its first folder, none when it has no folder. */
val ProjectInfo.launchCwd: String?
    get() = folders.firstOrNull()?.path?.takeIf { it.isNotBlank() }
