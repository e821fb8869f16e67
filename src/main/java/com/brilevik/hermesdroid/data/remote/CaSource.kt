package com.brilevik.hermesdroid.data.remote

import kotlinx.serialization.Serializable

/** Which part of the Android CA store a selected CA comes from. */
@Serializable
enum class CaSource { SYSTEM, USER }
