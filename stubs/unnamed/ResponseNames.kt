// Stand-in for retrofit's Response and okhttp's Response and ResponseBody members under more of the
// names (and obfuscated names) the loaders read them by (ApiEnvelope.kt has the others); each hands
// on to the real member.
package unnamed

import okhttp3.ResponseBody
import retrofit2.Response

typealias ApiResponse<T> = Response<T>
typealias da5<T> = Response<T>

val <T> Response<T>.raw: okhttp3.Response get() = raw()
val <T> Response<T>.body: T? get() = body()
val <T> Response<T>.errorBody: ResponseBody? get() = errorBody()
fun ResponseBody.message(): String = string()

val <T> Response<T>.a: okhttp3.Response get() = raw()
val <T> Response<T>.b: T? get() = body()
val <T> Response<T>.c: ResponseBody? get() = errorBody()
val okhttp3.Response.B: Boolean get() = isSuccessful
val okhttp3.Response.p: Int get() = code
fun ResponseBody.h(): String = string()
