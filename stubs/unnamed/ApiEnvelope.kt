// Stand-in for retrofit2.Response (and its okhttp raw response and error body) under renamed names.
package unnamed

import okhttp3.ResponseBody

typealias ApiEnvelope<T> = retrofit2.Response<T>

val <T> ApiEnvelope<T>.meta: okhttp3.Response get() = raw()
val <T> ApiEnvelope<T>.data: T? get() = body()
val <T> ApiEnvelope<T>.error: ResponseBody? get() = errorBody()

val okhttp3.Response.success: Boolean get() = isSuccessful
val okhttp3.Response.statusCode: Int get() = code
val okhttp3.Response.status: Int get() = code
val ResponseBody.message: String get() = string()

/** The same Response under the name the plugin switch reads it by. */
typealias HermesEnvelope<T> = retrofit2.Response<T>
