package unnamed

/** Gives the Retrofit services for the server the app is set to. */
class ApiClient {
    private val hermesApi by lazy { RemoteApi.create() }

    fun api(): HermesApi = hermesApi

    companion object {
        @JvmStatic
        val instance = ApiClient()
    }
}
