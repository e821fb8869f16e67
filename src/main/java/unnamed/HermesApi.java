/*
 * Declares the Retrofit endpoints the app uses to reach its server, covering sessions, models,
 * cron jobs, skills, config, messaging, MCP servers, memory, profiles, plugins, managed files, ops
 * and updates. Each abstract method is a Kotlin suspend call whose result comes back wrapped in a
 * Retrofit Response, so the caller reads the status code before trusting the body. The interface
 * holds one shared client, built by RemoteApi.create(), in the fields client and service, and
 * get() returns that same client. Two static helpers take a bit mask of defaulted arguments, fill
 * those arguments in, and forward to getSessions and getSessionMessages. Several features take
 * more than one call: OAuth, MCP auth and Telegram onboarding each start a flow with one call and
 * then poll, apply or cancel it by a flow, session or pairing id.
 */
package unnamed;

import com.brilevik.hermesdroid.data.model.AchievementsResponse;
import com.brilevik.hermesdroid.data.model.ActionResponse;
import com.brilevik.hermesdroid.data.model.ActionStatusResponse;
import com.brilevik.hermesdroid.data.model.ActiveProfileResponse;
import com.brilevik.hermesdroid.data.model.AddMcpServerRequest;
import com.brilevik.hermesdroid.data.model.AgentPluginInstallBody;
import com.brilevik.hermesdroid.data.model.AnalyticsResponse;
import com.brilevik.hermesdroid.data.model.AudioTranscriptionRequest;
import com.brilevik.hermesdroid.data.model.AudioTranscriptionResponse;
import com.brilevik.hermesdroid.data.model.AuxiliaryModelsResponse;
import com.brilevik.hermesdroid.data.model.BackupTriggerRequest;
import com.brilevik.hermesdroid.data.model.BulkDeleteRequest;
import com.brilevik.hermesdroid.data.model.BulkDeleteResponse;
import com.brilevik.hermesdroid.data.model.CheckpointsResponse;
import com.brilevik.hermesdroid.data.model.ConfigSchemaResponse;
import com.brilevik.hermesdroid.data.model.ConfigUpdateRequest;
import com.brilevik.hermesdroid.data.model.CreateCronJobRequest;
import com.brilevik.hermesdroid.data.model.CreateProfileRequest;
import com.brilevik.hermesdroid.data.model.CreateWebhookRequest;
import com.brilevik.hermesdroid.data.model.CredentialPoolAddRequest;
import com.brilevik.hermesdroid.data.model.CredentialPoolResponse;
import com.brilevik.hermesdroid.data.model.CronBlueprintListResponse;
import com.brilevik.hermesdroid.data.model.CronJob;
import com.brilevik.hermesdroid.data.model.CuratorResponse;
import com.brilevik.hermesdroid.data.model.DebugShareRequest;
import com.brilevik.hermesdroid.data.model.DebugShareResponse;
import com.brilevik.hermesdroid.data.model.DeleteWebhookResponse;
import com.brilevik.hermesdroid.data.model.DeliveryTargetsResponse;
import com.brilevik.hermesdroid.data.model.DoctorResponse;
import com.brilevik.hermesdroid.data.model.EmptySessionsCountResponse;
import com.brilevik.hermesdroid.data.model.EmptySessionsDeleteResponse;
import com.brilevik.hermesdroid.data.model.EnvVarConfig;
import com.brilevik.hermesdroid.data.model.EnvVarDeleteRequest;
import com.brilevik.hermesdroid.data.model.EnvVarRevealRequest;
import com.brilevik.hermesdroid.data.model.EnvVarRevealResponse;
import com.brilevik.hermesdroid.data.model.EnvVarUpdate;
import com.brilevik.hermesdroid.data.model.GatewayMigrationPlan;
import com.brilevik.hermesdroid.data.model.GatewayMigrationStartResponse;
import com.brilevik.hermesdroid.data.model.HookCreateRequest;
import com.brilevik.hermesdroid.data.model.HookDeleteRequest;
import com.brilevik.hermesdroid.data.model.HookResponse;
import com.brilevik.hermesdroid.data.model.InstantiateBlueprintRequest;
import com.brilevik.hermesdroid.data.model.LearningGraphResponse;
import com.brilevik.hermesdroid.data.model.LearningMutationResponse;
import com.brilevik.hermesdroid.data.model.LearningNodeDetail;
import com.brilevik.hermesdroid.data.model.LearningNodeEditRequest;
import com.brilevik.hermesdroid.data.model.LearningNodeRefRequest;
import com.brilevik.hermesdroid.data.model.LocalModelJobActionResponse;
import com.brilevik.hermesdroid.data.model.LocalModelJobIdBody;
import com.brilevik.hermesdroid.data.model.LocalModelJobsResponse;
import com.brilevik.hermesdroid.data.model.LocalModelsHardware;
import com.brilevik.hermesdroid.data.model.LocalModelsStatus;
import com.brilevik.hermesdroid.data.model.LogResponse;
import com.brilevik.hermesdroid.data.model.ManagedDirectoryCreate;
import com.brilevik.hermesdroid.data.model.ManagedFileActionResponse;
import com.brilevik.hermesdroid.data.model.ManagedFileDelete;
import com.brilevik.hermesdroid.data.model.ManagedFileRead;
import com.brilevik.hermesdroid.data.model.ManagedFilesListResponse;
import com.brilevik.hermesdroid.data.model.McpCatalogInstallRequest;
import com.brilevik.hermesdroid.data.model.McpCatalogResponse;
import com.brilevik.hermesdroid.data.model.McpOAuthCancelResponse;
import com.brilevik.hermesdroid.data.model.McpOAuthFlowResponse;
import com.brilevik.hermesdroid.data.model.McpServer;
import com.brilevik.hermesdroid.data.model.McpServerTestResponse;
import com.brilevik.hermesdroid.data.model.McpServerToggleRequest;
import com.brilevik.hermesdroid.data.model.McpServersReplaceRequest;
import com.brilevik.hermesdroid.data.model.McpServersResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigUpdateRequest;
import com.brilevik.hermesdroid.data.model.MemoryProviderConfigUpdateResponse;
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupRequest;
import com.brilevik.hermesdroid.data.model.MemoryProviderSetupResponse;
import com.brilevik.hermesdroid.data.model.MemoryResetRequest;
import com.brilevik.hermesdroid.data.model.MemoryResetResponse;
import com.brilevik.hermesdroid.data.model.MemoryResponse;
import com.brilevik.hermesdroid.data.model.MessagingPlatformResponse;
import com.brilevik.hermesdroid.data.model.MessagingPlatformTestResult;
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdate;
import com.brilevik.hermesdroid.data.model.MessagingPlatformUpdateResponse;
import com.brilevik.hermesdroid.data.model.MoaConfigResponse;
import com.brilevik.hermesdroid.data.model.ModelAssignmentRequest;
import com.brilevik.hermesdroid.data.model.ModelAssignmentResponse;
import com.brilevik.hermesdroid.data.model.ModelInfoResponse;
import com.brilevik.hermesdroid.data.model.ModelOptionsResponse;
import com.brilevik.hermesdroid.data.model.ModelsAnalyticsResponse;
import com.brilevik.hermesdroid.data.model.OAuthCancelResponse;
import com.brilevik.hermesdroid.data.model.OAuthPollResponse;
import com.brilevik.hermesdroid.data.model.OAuthProvidersResponse;
import com.brilevik.hermesdroid.data.model.OAuthStartResponse;
import com.brilevik.hermesdroid.data.model.OAuthSubmitRequest;
import com.brilevik.hermesdroid.data.model.OAuthSubmitResponse;
import com.brilevik.hermesdroid.data.model.PairingApproveRequest;
import com.brilevik.hermesdroid.data.model.PairingResponse;
import com.brilevik.hermesdroid.data.model.PairingRevokeRequest;
import com.brilevik.hermesdroid.data.model.PluginCatalogResponse;
import com.brilevik.hermesdroid.data.model.PluginProvidersPutRequest;
import com.brilevik.hermesdroid.data.model.PluginUpdateRequest;
import com.brilevik.hermesdroid.data.model.PluginUpdateResult;
import com.brilevik.hermesdroid.data.model.PluginsHubResponse;
import com.brilevik.hermesdroid.data.model.PortalResponse;
import com.brilevik.hermesdroid.data.model.ProfileDescribeAutoRequest;
import com.brilevik.hermesdroid.data.model.ProfileDescribeAutoResponse;
import com.brilevik.hermesdroid.data.model.ProfileSetupCommandResponse;
import com.brilevik.hermesdroid.data.model.ProfileSoulResponse;
import com.brilevik.hermesdroid.data.model.ProfilesResponse;
import com.brilevik.hermesdroid.data.model.PruneRequest;
import com.brilevik.hermesdroid.data.model.RawConfigResponse;
import com.brilevik.hermesdroid.data.model.RecentUnlock;
import com.brilevik.hermesdroid.data.model.RenameProfileRequest;
import com.brilevik.hermesdroid.data.model.SaveSkillContentRequest;
import com.brilevik.hermesdroid.data.model.SessionDetailResponse;
import com.brilevik.hermesdroid.data.model.SessionInfo;
import com.brilevik.hermesdroid.data.model.SessionListResponse;
import com.brilevik.hermesdroid.data.model.SessionMessagesAroundResponse;
import com.brilevik.hermesdroid.data.model.SessionMessagesResponse;
import com.brilevik.hermesdroid.data.model.SessionRenameRequest;
import com.brilevik.hermesdroid.data.model.SessionSearchResponse;
import com.brilevik.hermesdroid.data.model.SessionStatsResponse;
import com.brilevik.hermesdroid.data.model.SessionTimelineResponse;
import com.brilevik.hermesdroid.data.model.Skill;
import com.brilevik.hermesdroid.data.model.SkillContentResponse;
import com.brilevik.hermesdroid.data.model.SkillHubInstallRequest;
import com.brilevik.hermesdroid.data.model.SkillHubPreviewResponse;
import com.brilevik.hermesdroid.data.model.SkillHubSearchResponse;
import com.brilevik.hermesdroid.data.model.SkillHubSourcesResponse;
import com.brilevik.hermesdroid.data.model.SkillHubUninstallRequest;
import com.brilevik.hermesdroid.data.model.SkillScanResponse;
import com.brilevik.hermesdroid.data.model.StatusResponse;
import com.brilevik.hermesdroid.data.model.SystemStatsResponse;
import com.brilevik.hermesdroid.data.model.TelegramOnboardingApplyRequest;
import com.brilevik.hermesdroid.data.model.TelegramOnboardingApplyResponse;
import com.brilevik.hermesdroid.data.model.TelegramOnboardingStartRequest;
import com.brilevik.hermesdroid.data.model.TelegramOnboardingStartResponse;
import com.brilevik.hermesdroid.data.model.TelegramOnboardingStatusResponse;
import com.brilevik.hermesdroid.data.model.ToggleSkillRequest;
import com.brilevik.hermesdroid.data.model.Toolset;
import com.brilevik.hermesdroid.data.model.ToolsetConfigResponse;
import com.brilevik.hermesdroid.data.model.ToolsetEnvUpdateRequest;
import com.brilevik.hermesdroid.data.model.ToolsetEnvUpdateResponse;
import com.brilevik.hermesdroid.data.model.ToolsetPostSetupRequest;
import com.brilevik.hermesdroid.data.model.ToolsetPostSetupResponse;
import com.brilevik.hermesdroid.data.model.ToolsetProviderSelectRequest;
import com.brilevik.hermesdroid.data.model.ToolsetProviderSelectResponse;
import com.brilevik.hermesdroid.data.model.ToolsetToggleRequest;
import com.brilevik.hermesdroid.data.model.TtsSpeakRequest;
import com.brilevik.hermesdroid.data.model.TtsSpeakResponse;
import com.brilevik.hermesdroid.data.model.UpdateCheckResponse;
import com.brilevik.hermesdroid.data.model.UpdateCronJobRequest;
import com.brilevik.hermesdroid.data.model.UpdateProfileDescriptionRequest;
import com.brilevik.hermesdroid.data.model.UpdateProfileModelRequest;
import com.brilevik.hermesdroid.data.model.UpdateProfileSoulRequest;
import com.brilevik.hermesdroid.data.model.UpdateRawConfigRequest;
import com.brilevik.hermesdroid.data.model.UpdateReceiptResponse;
import com.brilevik.hermesdroid.data.model.WebhookSubscription;
import com.brilevik.hermesdroid.data.model.WebhookToggleSubscriptionRequest;
import com.brilevik.hermesdroid.data.model.WebhooksResponse;

import java.util.List;
import java.util.Map;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.serialization.json.JsonElement;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Response;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Streaming;

/**
 * To Retrofit, a trailing Continuation parameter marks a suspend function. The Response wrapper
 * means an HTTP error status arrives as a value with an error body instead of an exception, while
 * network and conversion failures still throw.
 */
public interface HermesApi extends HttpCall {
    /** The app's client, sending to the server set in the settings. */
    HermesApi client = RemoteApi.create();
    /** The same client under the name the fetchers use. */
    HermesApi service = client;

    /** The app's client, as the session list's page loader asks for it. */
    static HermesApi get() {
        // Returns the object held in client, which is also the object in service, so all three
        // ways in reach one instance and one configuration.
        return client;
    }

    /**
     * Delegates straight to RemoteApi.scopeId() and caches nothing here, so each call returns
     * whatever RemoteApi reports at that moment.
     */
    static String scopeId() {
        return RemoteApi.scopeId();
    }

    /** Called as a suspend function: fetchMessageId(scopeId, sessionId, completionId, api). */
    MessageIdFetch fetchMessageId = new MessageIdFetch();

    @GET("api/sessions")
    Object getSessions(@Query("limit") int limit, @Query("offset") int offset, @Query("order") String order, @Query("source") String source, @Query("exclude_sources") String excludeSources, @Query("archived") String archived, Continuation<? super Response<SessionListResponse>> continuation);

    /**
     * Builds a recent-first first page and forwards it to getSessions: offset is fixed at 0, order
     * is "recent", and the three filters are null, so they are left out. For example, mask 1 gives
     * api/sessions?limit=20&offset=0&order=recent, and mask 0 gives limit=100.
     */
    static Object getRecentSessions$default(HermesApi _this, Continuation continuation, int mask) {
        // Bit 0 of the mask selects the smaller default page size.
        int limit = 100;
        if ((mask & 1) != 0) {
            limit = 20;
        }
        // The caller supplies no limit, so through this helper the page size can only be 20 or
        // 100.
        return _this.getSessions(limit, 0, "recent", null, null, null, continuation);
    }

    /**
     * With encoded = true, Retrofit inserts the id without percent-escaping it, so an id that
     * holds a slash, space or question mark must be encoded by the caller or it will change the
     * path. A null profile is omitted.
     */
    @GET("api/sessions/{id}")
    Object getSessionDetail(@Path(encoded = true, value = "id") String id, @Query("profile") String profile, Continuation<? super Response<SessionDetailResponse>> continuation);

    /**
     * Fetches a window of messages centred on one row. row_id and limit are ints and are sent on
     * every call; only profile can be dropped, by passing null.
     */
    @GET("api/sessions/{id}/messages/around")
    Object getSessionMessagesAround(@Path(encoded = true, value = "id") String id, @Query("row_id") int rowId, @Query("profile") String profile, @Query("limit") int limit, Continuation<? super Response<SessionMessagesAroundResponse>> continuation);

    /**
     * The free-text query goes out as q and is escaped by Retrofit, unlike the encoded session
     * ids. limit and offset are primitives and always appear, which makes paging a matter of
     * stepping offset by limit.
     */
    @GET("api/sessions/search")
    Object searchSessions(@Query("q") String query, @Query("profile") String profile, @Query("source") String source, @Query("exclude_sources") String excludeSources, @Query("limit") int limit, @Query("offset") int offset, Continuation<? super Response<SessionSearchResponse>> continuation);

    @GET("api/sessions/stats")
    Object getSessionStats(Continuation<? super Response<SessionStatsResponse>> continuation);

    /**
     * Returns a count only; the matching removal is the separate bodiless DELETE on
     * api/sessions/empty.
     */
    @GET("api/sessions/empty/count")
    Object countEmptySessions(Continuation<? super Response<EmptySessionsCountResponse>> continuation);

    /**
     * Carries no ids or filters, so which sessions are removed is decided entirely on the server;
     * the response type reports the outcome.
     */
    @DELETE("api/sessions/empty")
    Object deleteEmptySessions(Continuation<? super Response<EmptySessionsDeleteResponse>> continuation);

    /**
     * limit and after_row_id are primitives and appear on every request, so a caller cannot leave
     * the cursor off. Only profile is dropped when null.
     */
    @GET("api/sessions/{id}/timeline")
    Object getSessionTimeline(@Path(encoded = true, value = "id") String id, @Query("profile") String profile, @Query("limit") int limit, @Query("after_row_id") int afterRowId, Continuation<? super Response<SessionTimelineResponse>> continuation);

    /**
     * updateSessionName, renameSession and changeSessionName all send the same PATCH with the same
     * SessionRenameRequest body, so a change to this request has to be made in all three.
     */
    @PATCH("api/sessions/{id}")
    Object updateSessionName(@Path(encoded = true, value = "id") String id, @Body SessionRenameRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * The Unit result carries no data, so success can only be read from the Response status.
     */
    @DELETE("api/sessions/{id}")
    Object deleteSession(@Path(encoded = true, value = "id") String id, Continuation<? super Response<Unit>> continuation);

    /**
     * Sent as a POST with a JSON body rather than as a DELETE, so the list of ids travels in
     * BulkDeleteRequest.
     */
    @POST("api/sessions/bulk-delete")
    Object bulkDeleteSessions(@Body BulkDeleteRequest request, Continuation<? super Response<BulkDeleteResponse>> continuation);

    /**
     * Same request as updateSessionName, under another name.
     */
    @PATCH("api/sessions/{id}")
    Object renameSession(@Path(encoded = true, value = "id") String id, @Body SessionRenameRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * Same request as updateSessionName, under a third name.
     */
    @PATCH("api/sessions/{id}")
    Object changeSessionName(@Path(encoded = true, value = "id") String id, @Body SessionRenameRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * limit is a nullable Integer here, so null leaves it off and lets the server choose the page
     * size. include_compacted is a nullable Boolean with the same rule.
     */
    @GET("api/sessions/{id}/messages")
    Object getSessionMessages(@Path(encoded = true, value = "id") String id, @Query("limit") Integer limit, @Query("offset") int offset, @Query("order") String order, @Query("include_compacted") Boolean includeCompacted, @Query("profile") String profile, Continuation<? super Response<SessionMessagesResponse>> continuation);

    /**
     * Forwards to getSessionMessages with include_compacted forced to true whatever the mask
     * holds, and passes limit and order through unchanged. For example, mask 36 (bits 4 and 32)
     * resets offset to 0 and profile to null, giving ...?offset=0&order=...&include_compacted=true
     * with no profile parameter.
     */
    static Object getSessionMessages$default(HermesApi _this, String id, Integer limit, int offset, String order, String profile, Continuation continuation, int mask) {
        // Bits of the mask mark arguments that fall back to their defaults.
        if ((mask & 4) != 0) {
            offset = 0;
        }
        // Clearing profile to null removes the profile query parameter entirely, rather than
        // sending an empty value.
        if ((mask & 32) != 0) {
            profile = null;
        }
        return _this.getSessionMessages(id, limit, offset, order, Boolean.TRUE, profile, continuation);
    }

    /**
     * Same path and query as getSessionDetail, but the JSON is decoded into SessionInfo, so the
     * two must stay compatible with one server response.
     */
    @GET("api/sessions/{id}")
    Object getSessionInfo(@Path(encoded = true, value = "id") String id, @Query("profile") String profile, Continuation<? super Response<SessionInfo>> continuation);

    @GET("api/status")
    Object getStatus(Continuation<? super Response<StatusResponse>> continuation);

    /**
     * A null profile leaves the query off the URL.
     */
    @GET("api/model/info")
    Object getModelInfo(@Query("profile") String profile, Continuation<? super Response<ModelInfoResponse>> continuation);

    /**
     * Both flags are primitive booleans, so refresh and include_unconfigured are always sent as
     * true or false.
     */
    @GET("api/model/options")
    Object getModelOptions(@Query("refresh") boolean refresh, @Query("include_unconfigured") boolean includeUnconfigured, Continuation<? super Response<ModelOptionsResponse>> continuation);

    /**
     * The assignment goes in the request body, and the reply reports the resulting assignment.
     */
    @POST("api/model/set")
    Object setModelAssignment(@Body ModelAssignmentRequest request, Continuation<? super Response<ModelAssignmentResponse>> continuation);

    @GET("api/model/auxiliary")
    Object getAuxiliaryModels(Continuation<? super Response<AuxiliaryModelsResponse>> continuation);

    @GET("api/model/moa")
    Object getMoaConfig(Continuation<? super Response<MoaConfigResponse>> continuation);

    /**
     * The body and the reply share the MoaConfigResponse type, so a caller can fetch the config
     * with getMoaConfig, edit it and send the same object back.
     */
    @PUT("api/model/moa")
    Object updateMoaConfig(@Body MoaConfigResponse request, Continuation<? super Response<MoaConfigResponse>> continuation);

    /**
     * Reads the migration plan without changing anything; startGatewayMigration below is the call
     * that acts on it.
     */
    @GET("api/gateway/migrate/plan")
    Object getGatewayMigrationPlan(Continuation<? super Response<GatewayMigrationPlan>> continuation);

    /**
     * Sends no body, so the migration runs on state the server already holds rather than on
     * anything passed from here.
     */
    @POST("api/gateway/migrate")
    Object startGatewayMigration(Continuation<? super Response<GatewayMigrationStartResponse>> continuation);

    /**
     * Returns a bare JSON array, decoded straight into a List of CronJob.
     */
    @GET("api/cron/jobs")
    Object getCronJobs(Continuation<? super Response<List<CronJob>>> continuation);

    @POST("api/cron/jobs")
    Object createCronJob(@Body CreateCronJobRequest request, Continuation<? super Response<CronJob>> continuation);

    @GET("api/cron/blueprints")
    Object getCronBlueprints(Continuation<? super Response<CronBlueprintListResponse>> continuation);

    /**
     * Creates a job from a blueprint and returns the new CronJob, the same type that createCronJob
     * returns.
     */
    @POST("api/cron/blueprints/instantiate")
    Object instantiateCronBlueprint(@Body InstantiateBlueprintRequest request, Continuation<? super Response<CronJob>> continuation);

    @GET("api/cron/delivery-targets")
    Object getDeliveryTargets(Continuation<? super Response<DeliveryTargetsResponse>> continuation);

    @GET("api/cron/jobs/{id}")
    Object getCronJob(@Path("id") String id, Continuation<? super Response<CronJob>> continuation);

    /**
     * A PUT on the job's path; the reply holds the job as the server stored it.
     */
    @PUT("api/cron/jobs/{id}")
    Object updateCronJob(@Path("id") String id, @Body UpdateCronJobRequest request, Continuation<? super Response<CronJob>> continuation);

    @DELETE("api/cron/jobs/{id}")
    Object deleteCronJob(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    /**
     * Pause, resume and trigger are bodiless POSTs on the job's own path, and each returns only a
     * status.
     */
    @POST("api/cron/jobs/{id}/pause")
    Object pauseCronJob(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @POST("api/cron/jobs/{id}/resume")
    Object resumeCronJob(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    @POST("api/cron/jobs/{id}/trigger")
    Object triggerCronJob(@Path("id") String id, Continuation<? super Response<Unit>> continuation);

    /**
     * Returns a bare JSON array of Skill objects.
     */
    @GET("api/skills")
    Object getSkills(Continuation<? super Response<List<Skill>>> continuation);

    /**
     * The skill is picked by the name query parameter rather than by a path segment, so Retrofit
     * escapes it as a query value.
     */
    @GET("api/skills/content")
    Object getSkillContent(@Query("name") String name, Continuation<? super Response<SkillContentResponse>> continuation);

    /**
     * Saving goes to the same api/skills/content path as reading, and the skill is identified
     * inside SaveSkillContentRequest.
     */
    @PUT("api/skills/content")
    Object saveSkillContent(@Body SaveSkillContentRequest request, Continuation<? super Response<Unit>> continuation);

    @PUT("api/skills/toggle")
    Object toggleSkill(@Body ToggleSkillRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * limit is a nullable Integer, so null leaves the count to the server; a null source likewise
     * drops that filter.
     */
    @GET("api/skills/hub/search")
    Object searchSkillHub(@Query("q") String query, @Query("source") String source, @Query("limit") Integer limit, Continuation<? super Response<SkillHubSearchResponse>> continuation);

    @GET("api/skills/hub/preview")
    Object previewSkillHub(@Query("identifier") String identifier, Continuation<? super Response<SkillHubPreviewResponse>> continuation);

    /**
     * Takes the same identifier as previewSkillHub, so one hub entry can be previewed and then
     * scanned.
     */
    @GET("api/skills/hub/scan")
    Object scanSkillHub(@Query("identifier") String identifier, Continuation<? super Response<SkillScanResponse>> continuation);

    @GET("api/skills/hub/sources")
    Object getSkillHubSources(Continuation<? super Response<SkillHubSourcesResponse>> continuation);

    @POST("api/skills/hub/install")
    Object installSkillFromHub(@Body SkillHubInstallRequest request, Continuation<? super Response<ActionResponse>> continuation);

    @POST("api/skills/hub/uninstall")
    Object uninstallSkillFromHub(@Body SkillHubUninstallRequest request, Continuation<? super Response<ActionResponse>> continuation);

    /**
     * The body is a plain string map, serialized as a flat JSON object, so its keys are not
     * checked at compile time.
     */
    @POST("api/skills/hub/update")
    Object updateSkillHub(@Body Map<String, String> request, Continuation<? super Response<ActionResponse>> continuation);

    /**
     * The body is a string-to-boolean map, sent as a one-level JSON object.
     */
    @PUT("api/curator/paused")
    Object setCuratorPaused(@Body Map<String, Boolean> request, Continuation<? super Response<ActionResponse>> continuation);

    /**
     * Values come back as raw JsonElement, so each setting's type is worked out by the caller, for
     * instance against getConfigSchema.
     */
    @GET("api/config")
    Object getConfig(Continuation<? super Response<Map<String, JsonElement>>> continuation);

    /**
     * Same path as getConfig; include_defaults is a primitive and is always sent, and a null
     * profile is omitted.
     */
    @GET("api/config")
    Object getConfigWithOptions(@Query("profile") String profile, @Query("include_defaults") boolean includeDefaults, Continuation<? super Response<Map<String, JsonElement>>> continuation);

    /**
     * Sends the structured config update, while updateRawConfig below replaces the raw form.
     */
    @PUT("api/config")
    Object updateConfig(@Body ConfigUpdateRequest request, Continuation<? super Response<Unit>> continuation);

    @GET("api/config/defaults")
    Object getConfigDefaults(Continuation<? super Response<Map<String, JsonElement>>> continuation);

    @GET("api/config/schema")
    Object getConfigSchema(Continuation<? super Response<ConfigSchemaResponse>> continuation);

    /**
     * The raw form is a separate resource from the parsed map that getConfig returns.
     */
    @GET("api/config/raw")
    Object getRawConfig(Continuation<? super Response<RawConfigResponse>> continuation);

    @PUT("api/config/raw")
    Object updateRawConfig(@Body UpdateRawConfigRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * A null profile omits the query.
     */
    @GET("api/messaging/platforms")
    Object getMessagingPlatforms(@Query("profile") String profile, Continuation<? super Response<MessagingPlatformResponse>> continuation);

    /**
     * The platform id is an escaped path segment, and the reply type differs from the request
     * type.
     */
    @PUT("api/messaging/platforms/{platform_id}")
    Object updateMessagingPlatform(@Path("platform_id") String platformId, @Body MessagingPlatformUpdate request, Continuation<? super Response<MessagingPlatformUpdateResponse>> continuation);

    /**
     * A bodiless POST: the test runs against whatever settings the server already holds for that
     * platform.
     */
    @POST("api/messaging/platforms/{platform_id}/test")
    Object testMessagingPlatform(@Path("platform_id") String platformId, Continuation<? super Response<MessagingPlatformTestResult>> continuation);

    /**
     * Starts onboarding; the status, apply and cancel calls below all take a pairing id in their
     * path.
     */
    @POST("api/messaging/telegram/onboarding/start")
    Object startTelegramOnboarding(@Body TelegramOnboardingStartRequest request, Continuation<? super Response<TelegramOnboardingStartResponse>> continuation);

    /**
     * Reads onboarding progress by pairing id and can be called repeatedly to poll.
     */
    @GET("api/messaging/telegram/onboarding/{pairing_id}")
    Object getTelegramOnboardingStatus(@Path("pairing_id") String pairingId, Continuation<? super Response<TelegramOnboardingStatusResponse>> continuation);

    @POST("api/messaging/telegram/onboarding/{pairing_id}/apply")
    Object applyTelegramOnboarding(@Path("pairing_id") String pairingId, @Body TelegramOnboardingApplyRequest request, Continuation<? super Response<TelegramOnboardingApplyResponse>> continuation);

    @HTTP(hasBody = false, method = "DELETE", path = "api/messaging/telegram/onboarding/{pairing_id}")
    Object cancelTelegramOnboarding(@Path("pairing_id") String pairingId, Continuation<? super Response<Unit>> continuation);

    @GET("api/mcp/catalog")
    Object getMcpCatalog(Continuation<? super Response<McpCatalogResponse>> continuation);

    /**
     * Installs a catalog entry and reports the outcome as an ActionResponse.
     */
    @POST("api/mcp/catalog/install")
    Object installMcpCatalogEntry(@Body McpCatalogInstallRequest request, Continuation<? super Response<ActionResponse>> continuation);

    @GET("api/mcp/servers")
    Object getMcpServers(Continuation<? super Response<McpServersResponse>> continuation);

    /**
     * Adds one server and returns it as the server stored it.
     */
    @POST("api/mcp/servers")
    Object addMcpServer(@Body AddMcpServerRequest request, Continuation<? super Response<McpServer>> continuation);

    /**
     * A PUT of the whole collection in one body, as opposed to addMcpServer's single entry.
     */
    @PUT("api/mcp/servers")
    Object replaceMcpServers(@Body McpServersReplaceRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * The server name is escaped into the path, so a name with a slash stays one segment.
     */
    @DELETE("api/mcp/servers/{name}")
    Object deleteMcpServer(@Path("name") String name, Continuation<? super Response<Unit>> continuation);

    @PUT("api/mcp/servers/{name}/enabled")
    Object setMcpServerEnabled(@Path("name") String name, @Body McpServerToggleRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * Runs a test of the named server and returns its result.
     */
    @POST("api/mcp/servers/{name}/test")
    Object testMcpServer(@Path("name") String name, Continuation<? super Response<McpServerTestResponse>> continuation);

    /**
     * Returns the same McpOAuthFlowResponse type as getMcpOAuthFlow, so the flow it starts can be
     * re-read by flow id and cancelled below.
     */
    @POST("api/mcp/servers/{name}/auth")
    Object authenticateMcpServer(@Path("name") String name, Continuation<? super Response<McpOAuthFlowResponse>> continuation);

    @GET("api/mcp/oauth/flows/{flow_id}")
    Object getMcpOAuthFlow(@Path("flow_id") String flowId, Continuation<? super Response<McpOAuthFlowResponse>> continuation);

    /**
     * Cancelling uses the flow id, not the server name.
     */
    @DELETE("api/mcp/oauth/flows/{flow_id}")
    Object cancelMcpOAuthFlow(@Path("flow_id") String flowId, Continuation<? super Response<McpOAuthCancelResponse>> continuation);

    /**
     * Start, restart and stop are bodiless POSTs that return only a status.
     */
    @POST("api/gateway/start")
    Object startGateway(Continuation<? super Response<Unit>> continuation);

    @POST("api/gateway/restart")
    Object restartGateway(Continuation<? super Response<Unit>> continuation);

    @POST("api/gateway/stop")
    Object stopGateway(Continuation<? super Response<Unit>> continuation);

    @GET("api/pairing")
    Object getPairing(Continuation<? super Response<PairingResponse>> continuation);

    /**
     * Approve and revoke each carry their target in a JSON body.
     */
    @POST("api/pairing/approve")
    Object approvePairing(@Body PairingApproveRequest request, Continuation<? super Response<Unit>> continuation);

    @POST("api/pairing/revoke")
    Object revokePairing(@Body PairingRevokeRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * Bodiless POST that acts on all pending requests at once.
     */
    @POST("api/pairing/clear-pending")
    Object clearPendingPairings(Continuation<? super Response<Unit>> continuation);

    @GET("api/portal")
    Object getPortal(Continuation<? super Response<PortalResponse>> continuation);

    /**
     * A null profile leaves the query off the URL.
     */
    @GET("api/learning/graph")
    Object getLearningGraph(@Query("profile") String profile, Continuation<? super Response<LearningGraphResponse>> continuation);

    /**
     * The node is picked by the id query parameter, not by a path segment.
     */
    @GET("api/learning/node")
    Object getLearningNode(@Query("id") String id, @Query("profile") String profile, Continuation<? super Response<LearningNodeDetail>> continuation);

    /**
     * Edits go to the same path that getLearningNode reads, and the node is identified inside the
     * body.
     */
    @PUT("api/learning/node")
    Object editLearningNode(@Body LearningNodeEditRequest request, Continuation<? super Response<LearningMutationResponse>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "api/learning/node")
    Object deleteLearningNode(@Body LearningNodeRefRequest request, Continuation<? super Response<LearningMutationResponse>> continuation);

    @GET("api/memory")
    Object getMemory(Continuation<? super Response<MemoryResponse>> continuation);

    /**
     * The provider name is an escaped path segment, shared by the config read, the config update
     * and the setup call.
     */
    @GET("api/memory/providers/{name}/config")
    Object getMemoryProviderConfig(@Path("name") String name, Continuation<? super Response<MemoryProviderConfigResponse>> continuation);

    @PUT("api/memory/providers/{name}/config")
    Object updateMemoryProviderConfig(@Path("name") String name, @Body MemoryProviderConfigUpdateRequest request, Continuation<? super Response<MemoryProviderConfigUpdateResponse>> continuation);

    @POST("api/memory/providers/{name}/setup")
    Object setupMemoryProvider(@Path("name") String name, @Body MemoryProviderSetupRequest request, Continuation<? super Response<MemoryProviderSetupResponse>> continuation);

    /**
     * The reset scope is carried in MemoryResetRequest, and the reply reports the result.
     */
    @POST("api/memory/reset")
    Object resetMemory(@Body MemoryResetRequest request, Continuation<? super Response<MemoryResetResponse>> continuation);

    @GET("api/providers/oauth")
    Object getOAuthProviders(Continuation<? super Response<OAuthProvidersResponse>> continuation);

    /**
     * Starts a provider login; the result is followed by poll, submit or cancel calls.
     */
    @POST("api/providers/oauth/{provider_id}/start")
    Object startProviderOAuth(@Path("provider_id") String providerId, Continuation<? super Response<OAuthStartResponse>> continuation);

    /**
     * Submits data for the provider's flow in a JSON body.
     */
    @POST("api/providers/oauth/{provider_id}/submit")
    Object submitProviderOAuth(@Path("provider_id") String providerId, @Body OAuthSubmitRequest request, Continuation<? super Response<OAuthSubmitResponse>> continuation);

    /**
     * Keyed by both provider id and session id, so both must be kept from the earlier steps.
     */
    @GET("api/providers/oauth/{provider_id}/poll/{session_id}")
    Object pollProviderOAuth(@Path("provider_id") String providerId, @Path("session_id") String sessionId, Continuation<? super Response<OAuthPollResponse>> continuation);

    /**
     * Cancelling is keyed only by session id, under a separate sessions path, and sends no body.
     */
    @HTTP(hasBody = false, method = "DELETE", path = "api/providers/oauth/sessions/{session_id}")
    Object cancelProviderOAuth(@Path("session_id") String sessionId, Continuation<? super Response<OAuthCancelResponse>> continuation);

    /**
     * Removes the provider's OAuth entry by provider id, which is separate from cancelling an
     * in-progress session.
     */
    @DELETE("api/providers/oauth/{provider_id}")
    Object deleteProviderOAuth(@Path("provider_id") String providerId, Continuation<? super Response<Unit>> continuation);

    @GET("api/credentials/pool")
    Object getCredentialPool(Continuation<? super Response<CredentialPoolResponse>> continuation);

    /**
     * Adds one entry to the pool; the body says which provider it belongs to.
     */
    @POST("api/credentials/pool")
    Object addCredentialPoolEntry(@Body CredentialPoolAddRequest request, Continuation<? super Response<ActionResponse>> continuation);

    /**
     * The entry is addressed by provider and by an int index in the path, so the index is only
     * valid against the list that was last read.
     */
    @DELETE("api/credentials/pool/{provider}/{index}")
    Object deleteCredentialPoolEntry(@Path("provider") String provider, @Path("index") int index, Continuation<? super Response<ActionResponse>> continuation);

    /**
     * lines is an int and always sent, while a null file, level or component drops that filter.
     */
    @GET("api/logs")
    Object getLogs(@Query("file") String file, @Query("lines") int lines, @Query("level") String level, @Query("component") String component, Continuation<? super Response<LogResponse>> continuation);

    /**
     * lines is a primitive, so the status request always asks for a specific number of lines.
     */
    @GET("api/actions/{name}/status")
    Object getActionStatus(@Path("name") String name, @Query("lines") int lines, Continuation<? super Response<ActionStatusResponse>> continuation);

    /**
     * days is always sent; profile is omitted when null. getModelsAnalytics takes the same pair.
     */
    @GET("api/analytics/usage")
    Object getUsageAnalytics(@Query("days") int days, @Query("profile") String profile, Continuation<? super Response<AnalyticsResponse>> continuation);

    @GET("api/analytics/models")
    Object getModelsAnalytics(@Query("days") int days, @Query("profile") String profile, Continuation<? super Response<ModelsAnalyticsResponse>> continuation);

    @GET("api/profiles")
    Object getProfiles(Continuation<? super Response<ProfilesResponse>> continuation);

    /**
     * Creation returns only a status, so the new profile appears only on a fresh getProfiles call.
     */
    @POST("api/profiles")
    Object createProfile(@Body CreateProfileRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * The profile name is an escaped path segment here and in the calls that follow.
     */
    @DELETE("api/profiles/{name}")
    Object deleteProfile(@Path("name") String name, Continuation<? super Response<Unit>> continuation);

    /**
     * The rename is sent as a PATCH on the profile's path, with the change in
     * RenameProfileRequest.
     */
    @PATCH("api/profiles/{name}")
    Object renameProfile(@Path("name") String name, @Body RenameProfileRequest request, Continuation<? super Response<Unit>> continuation);

    @PUT("api/profiles/{name}/model")
    Object updateProfileModel(@Path("name") String name, @Body UpdateProfileModelRequest request, Continuation<? super Response<Unit>> continuation);

    @PUT("api/profiles/{name}/description")
    Object updateProfileDescription(@Path("name") String name, @Body UpdateProfileDescriptionRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * Reads the soul text that updateProfileSoul below replaces through the same path.
     */
    @GET("api/profiles/{name}/soul")
    Object getProfileSoul(@Path("name") String name, Continuation<? super Response<ProfileSoulResponse>> continuation);

    @PUT("api/profiles/{name}/soul")
    Object updateProfileSoul(@Path("name") String name, @Body UpdateProfileSoulRequest request, Continuation<? super Response<Unit>> continuation);

    /**
     * Reads which profile is active, with no profile argument.
     */
    @GET("api/profiles/active")
    Object getActiveProfile(Continuation<? super Response<ActiveProfileResponse>> continuation);

    /** A bot's sandbox: its state, its start and stop, and a ticket to observe its display. */
    @GET("api/profiles/{name}/sandbox")
    Object getSandboxStatus(@Path("name") String name, Continuation<? super Response<StartResult>> continuation);

    /**
     * Returns the same StartResult type as getSandboxStatus, so a start reply can be read like a
     * status.
     */
    @POST("api/profiles/{name}/sandbox/start")
    Object startSandbox(@Path("name") String name, Continuation<? super Response<StartResult>> continuation);

    /**
     * Stopping returns its own reply type, unlike start and status.
     */
    @POST("api/profiles/{name}/sandbox/stop")
    Object stopSandbox(@Path("name") String name, Continuation<? super Response<SandboxStopResponse>> continuation);

    /**
     * A bodiless POST whose reply is a DisplayObserveDto.
     */
    @POST("api/profiles/{name}/sandbox/display/observe")
    Object observeDisplay(@Path("name") String name, Continuation<? super Response<DisplayObserveDto>> continuation);

    /**
     * Reads the setup command for the named profile.
     */
    @GET("api/profiles/{name}/setup-command")
    Object getProfileSetupCommand(@Path("name") String name, Continuation<? super Response<ProfileSetupCommandResponse>> continuation);

    /**
     * Sends a ProfileDescribeAutoRequest body for the named profile and returns the generated
     * description result.
     */
    @POST("api/profiles/{name}/describe-auto")
    Object describeProfileAuto(@Path("name") String name, @Body ProfileDescribeAutoRequest request, Continuation<? super Response<ProfileDescribeAutoResponse>> continuation);

    /**
     * The hub and the catalog are separate reads under api/dashboard/plugins.
     */
    @GET("api/dashboard/plugins/hub")
    Object getPluginsHub(Continuation<? super Response<PluginsHubResponse>> continuation);

    @GET("api/dashboard/plugins/catalog")
    Object getPluginCatalog(Continuation<? super Response<PluginCatalogResponse>> continuation);

    /**
     * The install target travels in the body, and the reply is status only.
     */
    @POST("api/dashboard/agent-plugins/install")
    Object installAgentPlugin(@Body AgentPluginInstallBody request, Continuation<? super Response<Unit>> continuation);

    /**
     * Plugin names are inserted with encoded = true, unescaped, so a name holding reserved URL
     * characters must be encoded before this call; the same holds for disable and update.
     */
    @POST("api/dashboard/agent-plugins/{name}/enable")
    Object enableAgentPlugin(@Path(encoded = true, value = "name") String name, Continuation<? super Response<Unit>> continuation);

    @POST("api/dashboard/agent-plugins/{name}/disable")
    Object disableAgentPlugin(@Path(encoded = true, value = "name") String name, Continuation<? super Response<Unit>> continuation);

    /**
     * Unlike enable and disable, this call carries a body and returns a result.
     */
    @POST("api/dashboard/agent-plugins/{name}/update")
    Object updateAgentPlugin(@Path(encoded = true, value = "name") String name, @Body PluginUpdateRequest request, Continuation<? super Response<PluginUpdateResult>> continuation);

    /**
     * Replaces the provider settings with one PUT body and returns only a status.
     */
    @PUT("api/dashboard/plugin-providers")
    Object updatePluginProviders(@Body PluginProvidersPutRequest request, Continuation<? super Response<Unit>> continuation);

    /** A plugin's settings for a profile (SessionApiClient's "settings" request); its answer is a PluginSettingsResponse. */
    @PUT("api/dashboard/agent-plugins/{name}/settings")
    Object updatePluginSettings(@Path(encoded = true, value = "name") String name, @Body kotlinx.serialization.json.JsonObject settings, @Query("profile") String profile, Continuation<? super Response<JsonElement>> continuation);

    /** A profile's installed plugins, as {"plugins": [...]} (SessionApiClient's "list" request, a path after the settings'). */
    @GET("api/dashboard/agent-plugins")
    Object listAgentPlugins(@Query("profile") String profile, Continuation<? super Response<JsonElement>> continuation);

    /** Removes an installed plugin (SessionApiClient's "remove" request, a path after the settings'). */
    @DELETE("api/dashboard/agent-plugins/{name}")
    Object removeAgentPlugin(@Path(encoded = true, value = "name") String name, Continuation<? super Response<JsonElement>> continuation);

    /**
     * Visibility is sent as a string-to-boolean map body on a plugins path, not on the
     * agent-plugins path used above.
     */
    @POST("api/dashboard/plugins/{name}/visibility")
    Object setPluginVisibility(@Path(encoded = true, value = "name") String name, @Body Map<String, Boolean> visibility, Continuation<? super Response<Unit>> continuation);

    @GET("api/local-models/status")
    Object getLocalModelsStatus(Continuation<? super Response<LocalModelsStatus>> continuation);

    @GET("api/local-models/hardware")
    Object getLocalModelsHardware(Continuation<? super Response<LocalModelsHardware>> continuation);

    /**
     * Lists download jobs; pause and resume below pick a job through LocalModelJobIdBody.
     */
    @GET("api/local-models/jobs")
    Object getLocalModelJobs(Continuation<? super Response<LocalModelJobsResponse>> continuation);

    /**
     * The job id goes in the JSON body, not in the path, for both pause and resume.
     */
    @POST("api/local-models/download/pause")
    Object pauseLocalModelDownload(@Body LocalModelJobIdBody request, Continuation<? super Response<LocalModelJobActionResponse>> continuation);

    @POST("api/local-models/download/resume")
    Object resumeLocalModelDownload(@Body LocalModelJobIdBody request, Continuation<? super Response<LocalModelJobActionResponse>> continuation);

    @GET("api/webhooks")
    Object getWebhooks(Continuation<? super Response<WebhooksResponse>> continuation);

    /**
     * Returns the stored subscription, which holds the fields the server filled in.
     */
    @POST("api/webhooks")
    Object createWebhook(@Body CreateWebhookRequest request, Continuation<? super Response<WebhookSubscription>> continuation);

    /**
     * The webhook name is an escaped path segment, shared by the enable toggle and delete.
     */
    @PUT("api/webhooks/{name}/enabled")
    Object setWebhookEnabled(@Path("name") String name, @Body WebhookToggleSubscriptionRequest request, Continuation<? super Response<Unit>> continuation);

    @DELETE("api/webhooks/{name}")
    Object deleteWebhook(@Path("name") String name, Continuation<? super Response<DeleteWebhookResponse>> continuation);

    /**
     * Returns a bare JSON array of Toolset objects.
     */
    @GET("api/tools/toolsets")
    Object getToolsets(Continuation<? super Response<List<Toolset>>> continuation);

    /**
     * Enabling or disabling is a PUT on the toolset's own path with a toggle body.
     */
    @PUT("api/tools/toolsets/{name}")
    Object setToolsetEnabled(@Path("name") String name, @Body ToolsetToggleRequest request, Continuation<? super Response<Unit>> continuation);

    @GET("api/tools/toolsets/{name}/config")
    Object getToolsetConfig(@Path("name") String name, Continuation<? super Response<ToolsetConfigResponse>> continuation);

    /**
     * Env updates, provider selection and post-setup each target the toolset's name and return
     * their own reply type.
     */
    @PUT("api/tools/toolsets/{name}/env")
    Object updateToolsetEnv(@Path("name") String name, @Body ToolsetEnvUpdateRequest request, Continuation<? super Response<ToolsetEnvUpdateResponse>> continuation);

    @PUT("api/tools/toolsets/{name}/provider")
    Object selectToolsetProvider(@Path("name") String name, @Body ToolsetProviderSelectRequest request, Continuation<? super Response<ToolsetProviderSelectResponse>> continuation);

    @POST("api/tools/toolsets/{name}/post-setup")
    Object runToolsetPostSetup(@Path("name") String name, @Body ToolsetPostSetupRequest request, Continuation<? super Response<ToolsetPostSetupResponse>> continuation);

    @GET("api/system/stats")
    Object getSystemStats(Continuation<? super Response<SystemStatsResponse>> continuation);

    /**
     * Lists checkpoints; pruneCheckpoints further down removes them with a bodiless POST.
     */
    @GET("api/ops/checkpoints")
    Object getCheckpoints(Continuation<? super Response<CheckpointsResponse>> continuation);

    /**
     * The doctor, security audit, dump and config migration are bodiless POSTs, so each runs on
     * server-side state.
     */
    @POST("api/ops/doctor")
    Object runDoctor(Continuation<? super Response<DoctorResponse>> continuation);

    @POST("api/ops/security-audit")
    Object runSecurityAudit(Continuation<? super Response<ActionResponse>> continuation);

    @POST("api/ops/dump")
    Object dumpDiagnostics(Continuation<? super Response<ActionResponse>> continuation);

    @POST("api/ops/config-migrate")
    Object migrateConfig(Continuation<? super Response<ActionResponse>> continuation);

    /**
     * Sends the share options in a body, and the reply describes the shared report.
     */
    @POST("api/ops/debug-share")
    Object shareDebugReport(@Body DebugShareRequest request, Continuation<? super Response<DebugShareResponse>> continuation);

    /**
     * The backup options go in BackupTriggerRequest, and downloadBackup below fetches an archive
     * by name.
     */
    @POST("api/ops/backup")
    Object triggerBackup(@Body BackupTriggerRequest request, Continuation<? super Response<ActionResponse>> continuation);

    /**
     * A multipart upload: force is a named text part, while the unnamed file part carries its own
     * Content-Disposition header. profile still goes on the URL as a query, not as a part.
     */
    @POST("api/ops/import-upload")
    @Multipart
    Object importUpload(@Part("force") RequestBody force, @Part MultipartBody.Part file, @Query("profile") String profile, Continuation<? super Response<ActionResponse>> continuation);

    @GET("api/ops/backup/download")
    @Streaming
    Object downloadBackup(@Query("archive") String archive, Continuation<? super Response<ResponseBody>> continuation);

    @POST("api/ops/prompt-size")
    Object checkPromptSize(Continuation<? super Response<ActionResponse>> continuation);

    @POST("api/ops/checkpoints/prune")
    Object pruneCheckpoints(Continuation<? super Response<ActionResponse>> continuation);

    /**
     * Pruning sessions takes a PruneRequest body, while the checkpoint prune above takes none.
     */
    @POST("api/sessions/prune")
    Object pruneSessions(@Body PruneRequest requestBody, Continuation<? super Response<Unit>> continuation);

    @GET("api/curator")
    Object getCurator(Continuation<? super Response<CuratorResponse>> continuation);

    /**
     * Runs the curator once; getCurator reads its state.
     */
    @POST("api/curator/run")
    Object runCurator(Continuation<? super Response<ActionResponse>> continuation);

    @POST("api/ops/hooks")
    Object createHook(@Body HookCreateRequest request, Continuation<? super Response<ActionResponse>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "api/ops/hooks")
    Object deleteHook(@Body HookDeleteRequest request, Continuation<? super Response<ActionResponse>> continuation);

    @GET("api/ops/hooks")
    Object getHooks(Continuation<? super Response<HookResponse>> continuation);

    /**
     * Returns a map keyed by variable name, decoded into EnvVarConfig values.
     */
    @GET("api/env")
    Object getEnvVars(Continuation<? super Response<Map<String, EnvVarConfig>>> continuation);

    @PUT("api/env")
    Object updateEnvVars(@Body EnvVarUpdate envVarUpdate, Continuation<? super Response<Unit>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "api/env")
    Object deleteEnvVar(@Body EnvVarDeleteRequest envVarDeleteRequest, Continuation<? super Response<Unit>> continuation);

    /**
     * A POST with the variable named in the body, returning the value in EnvVarRevealResponse.
     */
    @POST("api/env/reveal")
    Object revealEnvVar(@Body EnvVarRevealRequest envVarRevealRequest, Continuation<? super Response<EnvVarRevealResponse>> continuation);

    /**
     * The file path is a query value, so Retrofit escapes its slashes and the server receives it
     * as one parameter.
     */
    @GET("api/files/read")
    Object readManagedFile(@Query("path") String path, Continuation<? super Response<ManagedFileRead>> continuation);

    /**
     * Lists one directory, given as the path query value.
     */
    @GET("api/files")
    Object listManagedFiles(@Query("path") String path, Continuation<? super Response<ManagedFilesListResponse>> continuation);

    /**
     * Multipart with path and overwrite as named text parts and the file as a self-described part;
     * all three must be built as request bodies before the call.
     */
    @POST("api/files/upload-stream")
    @Multipart
    Object uploadFileStream(@Part("path") RequestBody path, @Part("overwrite") RequestBody overwrite, @Part MultipartBody.Part file, Continuation<? super Response<ManagedFileActionResponse>> continuation);

    @HTTP(hasBody = true, method = "DELETE", path = "api/files")
    Object deleteManagedFile(@Body ManagedFileDelete requestBody, Continuation<? super Response<ManagedFileActionResponse>> continuation);

    /**
     * The new directory's location travels in ManagedDirectoryCreate.
     */
    @POST("api/files/mkdir")
    Object createManagedDirectory(@Body ManagedDirectoryCreate requestBody, Continuation<? super Response<ManagedFileActionResponse>> continuation);

    /**
     * The achievements calls all sit under the hermes-achievements plugin path.
     */
    @GET("api/plugins/hermes-achievements/achievements")
    Object getAchievements(Continuation<? super Response<AchievementsResponse>> continuation);

    /**
     * Rescan returns the same AchievementsResponse type as the read, so its reply can stand in for
     * a fresh getAchievements.
     */
    @POST("api/plugins/hermes-achievements/rescan")
    Object rescanAchievements(Continuation<? super Response<AchievementsResponse>> continuation);

    /**
     * Returns a bare JSON array of RecentUnlock objects.
     */
    @GET("api/plugins/hermes-achievements/recent-unlocks")
    Object getRecentUnlocks(Continuation<? super Response<List<RecentUnlock>>> continuation);

    /**
     * A bodiless POST that returns only a status.
     */
    @POST("api/plugins/hermes-achievements/reset-state")
    Object resetAchievementState(Continuation<? super Response<Unit>> continuation);

    /**
     * The text goes in the JSON body and the profile goes on the URL; a null profile is dropped.
     */
    @POST("api/audio/speak")
    Object speakText(@Body TtsSpeakRequest ttsSpeakRequest, @Query("profile") String profile, Continuation<? super Response<TtsSpeakResponse>> continuation);

    /**
     * The audio travels inside a JSON body, not as a multipart upload like the file endpoints.
     */
    @POST("api/audio/transcribe")
    Object transcribeAudio(@Body AudioTranscriptionRequest audioTranscriptionRequest, Continuation<? super Response<AudioTranscriptionResponse>> continuation);

    /**
     * force is a primitive and always sent as true or false.
     */
    @GET("api/hermes/update/check")
    Object checkHermesUpdate(@Query("force") boolean force, Continuation<? super Response<UpdateCheckResponse>> continuation);

    /**
     * Starts the update with a bodiless POST; getUpdateReceipt reads what the update left behind.
     */
    @POST("api/hermes/update")
    Object updateHermes(Continuation<? super Response<ActionResponse>> continuation);

    @GET("api/hermes/update/receipt")
    Object getUpdateReceipt(Continuation<? super Response<UpdateReceiptResponse>> continuation);
}
