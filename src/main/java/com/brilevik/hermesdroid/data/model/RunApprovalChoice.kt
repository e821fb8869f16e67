package com.brilevik.hermesdroid.data.model

/** An answer to a run's approval request, as approval.respond sends it ([wire]). */
enum class RunApprovalChoice(val wire: String) {
    ONCE("once"),
    DENY("deny"),
}
