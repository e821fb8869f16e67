package unnamed;

/**
 * Super-interface of the Retrofit service HermesApi. The orchestration and kanban endpoints that
 * RetryConnectionCoroutine calls through it (getOrchestrationSettings, getKanbanProfiles,
 * getKanbanProjects) belong here; they arrive with that file.
 */
public interface HttpCall {
}
