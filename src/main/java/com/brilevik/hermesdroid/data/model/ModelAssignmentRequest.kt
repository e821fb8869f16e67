package com.brilevik.hermesdroid.data.model

import kotlinx.serialization.Serializable

/**
 * Body of api/model/set. scope "main" sets the main model (clear drops it); role "auxiliary"
 * sets the model of one auxiliary task. Only the non-null fields are sent.
 */
@Serializable
data class ModelAssignmentRequest(
    val scope: String? = null,
    val role: String? = null,
    val task: String? = null,
    val provider: String? = null,
    val model: String? = null,
    val clear: Boolean? = null,
    val profile: String? = null,
) {
    /** An auxiliary assignment: the task is named by assignmentName. */
    constructor(role: String, assignmentName: String, modelName: String, profile: String?) :
        this(role = role, task = assignmentName, model = modelName, profile = profile)
}
