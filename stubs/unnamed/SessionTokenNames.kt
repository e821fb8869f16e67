// Stand-in for okhttp's Response and okio's Timeout and Buffer under the names the session token's
// reader uses.
package unnamed

typealias ResponseMeta = okhttp3.Response
typealias Deadline = okio.Timeout
typealias ByteBuffer = okio.Buffer
