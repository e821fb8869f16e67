package unnamed;

import com.brilevik.hermesdroid.data.model.McpConfigResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.GET;
import retrofit2.http.Query;

/** The server's API with the endpoints that the MCP screen adds. */
public interface ApiService extends HermesApi {
    /** A profile's saved MCP configuration; with redact false its secret values come as saved. */
    @GET("api/mcp/config")
    Object getMcpConfig(@Query("profile") String profile, @Query("redact") boolean redact, Continuation<? super Response<McpConfigResponse>> continuation);
}
