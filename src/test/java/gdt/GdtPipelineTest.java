/*
 * Tests the action-report pipeline and its report policies. Actions logged through GDTAction are
 * buffered, sent to SdkServer when ReportTrigger polls, and not sent again once taken. Report
 * policy levels 0 to 3 filter actions and events. setUp starts a fresh server and resets shared
 * singleton state, partly by reflection, so each test begins uninitialized.
 */
package gdt;

import static org.junit.Assert.*;

import com.qq.gdt.action.GDTAction;
import com.qq.gdt.action.ReportConfig;
import com.qq.gdt.action.SdkContext;
import com.qq.gdt.action.model.ActionParams;
import com.qq.gdt.action.recorder.Recorder;
import com.qq.gdt.action.recorder.ReportPolicy;
import com.qq.gdt.action.recorder.ReportTrigger;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Collections;

import app.analytics.ChannelManager;
import app.analytics.GdtStatistics;
import app.analytics.ToutiaoSdk;
import standin.SdkServer;
import support.Device;

@RunWith(RobolectricTestRunner.class)
public class GdtPipelineTest {
    /**
     * A new server per test; reports holds every row it received, and the test inspects those
     * rows.
     */
    SdkServer server;

    @Before
    public void setUp() throws Exception {
        server = SdkServer.start();
        Device.prepare();
        synchronized (ChannelManager.class) { // report threads of earlier tests find no channel to load
            ChannelManager.statisChannelId = null;
            GdtStatistics.setEnabled(false);
            ToutiaoSdk.setSdkInitialized(false);
        }
        // Clearing initialized on the SdkContext singleton lets this test's GDTAction.init run as
        // a first init.
        Field initialized = SdkContext.class.getDeclaredField("initialized");
        initialized.setAccessible(true);
        initialized.set(SdkContext.getInstance(), false);
        Field handler = Recorder.class.getDeclaredField("handler"); // Robolectric ends each test's loopers
        handler.setAccessible(true);
        handler.set(Recorder.getInstance(), null);
    }

    /**
     * Compares as strings on both sides, so numbers and text match alike: rows("eventId", 906)
     * counts rows whose eventId is 906.
     */
    int rows(String key, Object value) {
        int n = 0;
        for (JSONObject row : server.reports) {
            if (String.valueOf(value).equals(row.optString(key))) n++;
        }
        return n;
    }

    @Test
    public void actionsReachTheEndpointAndLeaveTheBufferOnlyOnCodeZero() throws Exception {
        // Logged before init, so the record waits and is only sent after init once the set is
        // accepted.
        GDTAction.logAction("REGISTER");
        GDTAction.init(RuntimeEnvironment.getApplication(), "set-1", "secret");
        GDTAction.logAction("PURCHASE", new JSONObject().put("value", 600));
        // set-1 is not yet known to the server, so after this poll and a 500 ms wait no report has
        // been stored.
        ReportTrigger.onPoll();
        Thread.sleep(500);
        assertEquals("an unknown action set is refused", 0, server.reports.size());

        // Once the set is registered, the next poll must deliver the purchase row and an event 906
        // row.
        server.addActionSet("set-1");
        ReportTrigger.onPoll();
        assertTrue(Device.waitFor(() -> rows("actionType", "PURCHASE") == 1 && rows("eventId", 906) == 1));
        assertEquals("a record parked before init is sent after it", 1, rows("actionType", "REGISTER"));
        // The first stored report is event 1011, ahead of the actions.
        assertEquals(1011, server.reports.get(0).optInt("eventId"));
        assertEquals("detection start is reported", 1, rows("eventId", 907));
        assertEquals("only one outcome follows", 0, rows("eventId", 904) + rows("eventId", 905));

        // A further poll sends nothing new: PURCHASE still appears in only one row.
        ReportTrigger.onPoll();
        Thread.sleep(500);
        assertEquals("taken records are not sent again", 1, rows("actionType", "PURCHASE"));
    }

    @Test
    public void reportPolicies() throws Exception {
        ReportConfig config = ReportConfig.forKey(SdkContext.getInstance().getConfigKey());
        ActionParams ticket = new ActionParams("TICKET", null);
        ActionParams purchase = new ActionParams("PURCHASE", null);
        JSONObject ticketEvent = new JSONObject().put("actionType", "TICKET");

        // Level 0 refuses TICKET actions and events whose actionType is TICKET, while PURCHASE and
        // a null event pass.
        config.setActionReportPolicy(0);
        config.setEventReportPolicy(0);
        assertFalse(ReportPolicy.allowAction(ticket));
        assertTrue(ReportPolicy.allowAction(purchase));
        assertFalse(ReportPolicy.allowEvent(1, ticketEvent));
        assertTrue(ReportPolicy.allowEvent(1, null));

        // Level 1 with a white list admits only the listed PURCHASE action.
        config.setActionReportPolicy(1);
        config.setWhiteList(Collections.singleton("PURCHASE"));
        assertTrue(ReportPolicy.allowAction(purchase));
        assertFalse(ReportPolicy.allowAction(ticket));

        // Level 2 refuses every action and event, even a PURCHASE and a null event.
        config.setActionReportPolicy(2);
        config.setEventReportPolicy(2);
        assertFalse(ReportPolicy.allowAction(purchase));
        assertFalse(ReportPolicy.allowEvent(1, null));

        // Level 3 admits everything, including a null action and a TICKET event.
        config.setActionReportPolicy(3);
        config.setEventReportPolicy(3);
        assertTrue(ReportPolicy.allowAction(ticket));
        assertTrue(ReportPolicy.allowAction(null));
        assertTrue(ReportPolicy.allowEvent(1, ticketEvent));
        config.setActionReportPolicy(0);
        config.setEventReportPolicy(0);
    }
}
