package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * Request body for renaming a profile.
 *
 * The wire field is `new_name` (snake_case), taken straight from the
 * property name.
 */
@Serializable
data class RenameProfileRequest(
    val new_name: String,
)
