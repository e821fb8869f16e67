package unnamed

import com.brilevik.hermesdroid.Settle.settle
import com.brilevik.hermesdroid.data.model.CronJob
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** McpDataLoader's retries and failures, and a cron job delete and blueprints that the server refuses. */
@RunWith(RobolectricTestRunner::class)
class AutomationLoadsTest : ScriptedServerTest(listOf("/api/webhooks", "/api/cron/jobs", "/api/cron/blueprints"),
    """{"enabled":true,"base_url":"http://h/hooks","subscriptions":[{"name":"deploy","enabled":false}]}""", """{"detail":"nope"}""") {

    private fun loadWebhooks(viewModel: WebhooksViewModel) = runBlocking {
        McpDataLoader(null, ResponseCache(), null, true, null, viewModel, 9).load(this)
    }

    @Test
    fun aBusyServerIsAskedAgainAndTheWebhooksArrive() {
        statuses += listOf(503, 429)
        val viewModel = WebhooksViewModel()
        loadWebhooks(viewModel)
        val state = viewModel.state.value
        assertEquals(3, requests.size)
        assertEquals(false, state.isLoading)
        assertEquals("http://h/hooks", state.baseUrl)
        assertEquals(listOf("deploy" to false), state.subscriptions.map { it.name to it.enabled })
    }

    @Test
    fun aClientErrorFailsAtOnceWithItsStatus() {
        statuses += 404
        val viewModel = WebhooksViewModel()
        loadWebhooks(viewModel)
        assertEquals(1, requests.size)
        assertEquals("Failed to load webhooks: HTTP 404: {\"detail\":\"nope\"}", viewModel.state.value.errorMessage)
    }

    @Test
    fun theBlueprintListsFailureAndAnUnknownBlueprintShowTheServersRefusal() {
        val viewModel = CronJobViewModel()
        statuses += listOf(404, 404)
        viewModel.loadBlueprints()
        settle { viewModel.uiState.value.message != null }
        assertEquals("Failed: HTTP 404: {\"detail\":\"nope\"}", viewModel.uiState.value.message)
        viewModel.uiState.value = CronJobUiState(isLoading = false)
        viewModel.instantiate("gone")
        settle { viewModel.uiState.value.message != null }
        assertEquals(listOf("GET /api/cron/blueprints", "POST /api/cron/blueprints/instantiate"), requests)
        assertEquals("Failed: HTTP 404: {\"detail\":\"nope\"}", viewModel.uiState.value.message)
    }

    @Test
    fun aRefusedDeleteBringsTheJobBack() {
        val job = CronJob(id = "job9", name = "Gone", scheduleText = "0 * * * *")
        val viewModel = CronJobViewModel()
        viewModel.uiState.value = CronJobUiState(isLoading = false, jobs = listOf(job), selectedJob = job)
        statuses += 404
        ScheduleActionTask(viewModel, 8).a()
        // The list drops the job at once and the prompt closes, before the server answers.
        assertEquals(emptyList<CronJob>(), viewModel.uiState.value.jobs)
        assertEquals(null, viewModel.uiState.value.selectedJob)
        settle { viewModel.uiState.value.errorMessage != null }
        assertEquals("DELETE /api/cron/jobs/job9", requests.single())
        assertEquals(listOf(job), viewModel.uiState.value.jobs)
        assertEquals("Failed to delete cron job: HTTP 404: {\"detail\":\"nope\"}", viewModel.uiState.value.errorMessage)
    }
}
