package unnamed;

import com.brilevik.hermesdroid.data.model.ConnectionOperationSnapshot;
import com.brilevik.hermesdroid.data.model.ConnectorsResponse;
import com.brilevik.hermesdroid.data.model.McpConfigResponse;
import com.brilevik.hermesdroid.data.model.McpOAuthClientRequest;
import com.brilevik.hermesdroid.data.model.McpOAuthFlowResponse;
import com.brilevik.hermesdroid.data.model.SubscriptionChangeRequest;
import com.brilevik.hermesdroid.data.model.SubscriptionCurrent;
import com.brilevik.hermesdroid.data.model.SubscriptionUpgradeResponse;

import kotlin.coroutines.Continuation;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The server's API with the endpoints that the MCP screen adds. */
public interface ApiService extends HermesApi {
    /** A profile's saved MCP configuration; with redact false its secret values come as saved. */
    @GET("api/mcp/config")
    Object getMcpConfig(@Query("profile") String profile, @Query("redact") boolean redact, Continuation<? super Response<McpConfigResponse>> continuation);

    /** Starts a server's OAuth authorization with the client registered for it (the form's client ID and secret). */
    @POST("api/mcp/servers/{name}/auth")
    Object authorizeMcpServer(@Path("name") String name, @Body McpOAuthClientRequest client, Continuation<? super Response<McpOAuthFlowResponse>> continuation);

    /** The current billing subscription (BillingApi). */
    @GET("api/billing/subscription")
    Object getSubscription(Continuation<? super Response<SubscriptionCurrent>> continuation);

    /** A plan change or a cancellation at the period's end (BillingApi). */
    @POST("api/billing/subscription/change")
    Object changeSubscription(@Body SubscriptionChangeRequest request, Continuation<? super Response<SubscriptionUpgradeResponse>> continuation);

    /** The account connectors: the connectors that can be linked and the linked accounts (ConnectorViewModel). */
    @GET("api/connectors")
    Object getConnectors(Continuation<? super Response<ConnectorsResponse>> continuation);

    /** Starts linking an account through the connector [slug]; the link's operation, settled later (connection.update). */
    @POST("api/connectors/{slug}/connect")
    Object connectConnector(@Path("slug") String slug, Continuation<? super Response<ConnectionOperationSnapshot>> continuation);

    /** Disconnects a linked account by its connection id. */
    @DELETE("api/connectors/accounts/{connection_id}")
    Object disconnectConnector(@Path("connection_id") String connectionId, Continuation<? super Response<kotlin.Unit>> continuation);
}
