package com.brilevik.hermesdroid;

import static com.brilevik.hermesdroid.Settle.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.brilevik.hermesdroid.data.model.CronJob;
import com.brilevik.hermesdroid.data.model.WebhooksResponse;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import retrofit2.Response;
import unnamed.ComposeHostView;
import unnamed.HermesApi;

/** The cron jobs, webhooks and pairing routes, opened from the navigation list against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class AutomationScreensTest extends StandInScreenTest {

    @SuppressWarnings("unchecked")
    private static <T> T call(kotlin.jvm.functions.Function1<Continuation, Object> request) throws InterruptedException {
        return ((Response<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, continuation) -> request.invoke((Continuation) continuation))).body();
    }

    @Test
    public void cronJobsShowPauseAndRefuseAJobWithoutSchedule() throws Exception {
        ComposeHostView host = open("Cron jobs", "Morning briefing");
        assertTrue(host.screenText(), host.screenText().contains("Morning briefing\nScheduled\nEvery day at 08:00\n0 8 * * *\n[Run now]\n[Pause]\n"));

        assertTrue(host.click("Pause"));
        settle(() -> host.screenText().contains("[Resume]"));
        assertTrue(host.screenText(), host.screenText().contains("Morning briefing\nPaused\n"));
        List<CronJob> jobs = call(c -> HermesApi.client.getCronJobs(c));
        assertEquals("paused", jobs.get(0).getState());

        // The editor's check: no schedule picked and no name, so nothing is sent.
        assertTrue(host.click("New job"));
        settle(() -> host.screenText().contains("[Save]"));
        assertTrue(host.click("Save"));
        settle(() -> host.screenText().contains("Schedule is required"));
        assertEquals(1, ((List<CronJob>) call(c -> HermesApi.client.getCronJobs(c))).size());
    }

    @Test
    public void aJobIsMadeFromEachOfTheServersBlueprints() throws Exception {
        ComposeHostView host = open("Cron jobs", "Morning briefing");
        assertTrue(host.click("From blueprint"));
        settle(() -> host.screenText().contains("[Weekly review]"));
        assertTrue(host.screenText(), host.screenText().contains("[Daily digest]\nA summary of yesterday's sessions, each morning\n"
                + "[Weekly review]\nThe open tasks, each Monday morning\n"));
        assertTrue(host.click("Daily digest"));
        settle(() -> host.screenText().contains("Daily digest\nScheduled"));
        // The pick closed the menu; it opens again for the other one.
        assertFalse(host.screenText(), host.screenText().contains("[Weekly review]"));
        assertTrue(host.click("From blueprint"));
        settle(() -> host.screenText().contains("[Weekly review]"));
        assertTrue(host.click("Weekly review"));
        settle(() -> host.screenText().contains("Weekly review\nScheduled"));
        assertTrue(host.screenText(), host.screenText().contains("Daily digest\nScheduled\nEvery day at 07:00\n0 7 * * *\n"));
        assertTrue(host.screenText(), host.screenText().contains("Weekly review\nScheduled\nEvery Monday at 09:00\n0 9 * * 1\n"));
        assertEquals(3, ((List<CronJob>) call(c -> HermesApi.client.getCronJobs(c))).size());
    }

    @Test
    public void webhooksShowTheBaseUrlAndASwitchedOffSubscriptionStaysOff() throws Exception {
        ComposeHostView host = open("Webhooks", "deploy");
        assertTrue(host.screenText(), host.screenText().contains(server.getBaseUrl() + "hooks\n"));
        assertTrue(host.screenText(), host.screenText().contains("deploy\n[On]\n[Delete]\n"));

        assertTrue(host.click("On"));
        settle(() -> host.screenText().contains("deploy\n[Off]"));
        WebhooksResponse webhooks = call(c -> HermesApi.client.getWebhooks(c));
        assertFalse(webhooks.getSubscriptions().get(0).getEnabled());

        // Delete asks first: the row turns into its confirmation, and only that sends.
        assertTrue(host.click("Delete"));
        settle(() -> host.screenText().contains("[Confirm delete]"));
        assertEquals(1, ((WebhooksResponse) call(c -> HermesApi.client.getWebhooks(c))).getSubscriptions().size());
    }

    @Test
    public void pairingApprovesAPendingUserAndRevokesThem() throws Exception {
        ComposeHostView host = open("Pairing", "No approved devices");
        assertTrue(host.screenText(), host.screenText().contains("telegram\nann\nABC123\n[Approve]\n[Clear pending]\nApproved\nNo approved devices\n"));

        assertTrue(host.click("Approve"));
        settle(() -> host.screenText().contains("[Revoke]"));
        assertTrue(host.screenText(), host.screenText().endsWith("Approved\nann\ntelegram\n[Revoke]\n"));
        assertFalse(host.screenText().contains("No approved devices"));

        assertTrue(host.click("Revoke"));
        settle(() -> host.screenText().contains("No approved devices"));
        assertTrue(host.screenText(), host.screenText().endsWith("Approved\nNo approved devices\n"));
    }
}
