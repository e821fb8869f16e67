package com.brilevik.hermesdroid.data.model

/** The answers to a kanban task's change and to a file attached to it: the plugin's action answer. */
typealias UpdateTaskResponse = ActionResponse

typealias AttachmentUploadResponse = ActionResponse
