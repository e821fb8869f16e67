package com.brilevik.hermesdroid.data.model

/** A session's running state as the socket's events tell it: the agent works, or waits for an answer. */
enum class SessionLiveStatus { WORKING, WAITING }
