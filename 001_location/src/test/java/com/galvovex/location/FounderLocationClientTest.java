/*
 * Robolectric test that drives the client end to end. start binds the real FounderLocationService
 * through the shadow application, registers a recording listener and idles the main looper. fix
 * simulates a GPS location through the shadow LocationManager and idles again so the provider
 * listener runs. The tests check delivery, unregistering, stop, GCJ-02 conversion inside and
 * outside the box, and posting to a local HTTP stub.
 */
package com.galvovex.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.galvovex.location.entity.FounderLocation;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.EchoHttpServer;

@RunWith(RobolectricTestRunner.class)
public class FounderLocationClientTest {

    private Application app;
    private FounderLocationClientOption option;
    private FounderLocationClient client;
    /**
     * Holds every delivered value in arrival order, and the listener is a method reference onto
     * it.
     */
    private final List<FounderLocation> received = new ArrayList<>();
    private final FounderLocationListener listener = received::add;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        option = new FounderLocationClientOption();
        option.setScanSpan(5000);
        client = new FounderLocationClient(app);
    }

    @After
    public void tearDown() {
        // Unregistering here keeps the recording listener from staying registered with the client
        // after each test.
        client.unRegisterListener(listener);
    }

    /** The host's part of a bind: the real service's binder for the client's bindService. */
    private void start() {
        client.setLocOption(option);
        client.registerListener(listener);
        // The option rides in the bind Intent under the key that FounderLocationService.onBind
        // reads.
        Intent intent = new Intent(app, FounderLocationService.class).putExtra("intent_key_option", option);
        FounderLocationService service = Robolectric.setupService(FounderLocationService.class);
        // The shadow returns this binder for bindService calls to that component, so the client
        // talks to the real service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, FounderLocationService.class), service.onBind(intent));
        client.start();
        // Idling runs whatever the bind queued on the main looper before the first simulated
        // location.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void fix(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(option.getScanSpan())); // the updates' minimum time
        // The location is one second old, which LocationPoolTest shows the pool treats as fresh
        // for a 5000 ms span, so the pool returns this GPS value itself.
        location.setTime(System.currentTimeMillis() - 1000);
        location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        // Provider listeners were requested on the main looper, so a second idle is needed before
        // received can be checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void startedClientDeliversEachFixUntilStopped() {
        start();
        assertTrue(client.isStarted());
        fix(30.5, 114.3);
        // Rectify is off by default, so the delivered coordinates equal the simulated ones
        // exactly, checked with delta 0.
        assertEquals(1, received.size());
        assertEquals(30.5, received.get(0).getLatitude(), 0);
        assertEquals(114.3, received.get(0).getLongitude(), 0);

        client.stop();
        assertFalse(client.isStarted());
        // After stop, removeUpdates has detached both provider listeners, so this location reaches
        // nobody and the count stays at 1.
        fix(30.6, 114.4);
        assertEquals(1, received.size());
    }

    @Test
    public void unregisteredListenerReceivesNothing() {
        start();
        // Because this runs after start, the provider listeners still fire, but the listener list
        // is empty.
        client.unRegisterListener(listener);
        fix(30.5, 114.3);
        assertTrue(received.isEmpty());
        client.stop();
    }

    @Test
    public void rectifyMovesAPointInChinaAndLeavesOneOutside() {
        client.setLocOption(option);
        client.setRectify(true);
        start();
        // This point lies inside the conversion box, so both coordinates shift by small positive
        // amounts within the asserted ranges.
        fix(39.9, 116.4);
        double dLat = received.get(0).getLatitude() - 39.9;
        double dLon = received.get(0).getLongitude() - 116.4;
        assertTrue("lat moved by " + dLat, dLat > 0.0005 && dLat < 0.005);
        assertTrue("lon moved by " + dLon, dLon > 0.0005 && dLon < 0.01);

        // Longitude 2.35 is below 72.004, so wgs84ToGcj02 returns the point unchanged and the
        // differences are exactly zero.
        fix(48.85, 2.35);
        assertEquals(48.85, received.get(1).getLatitude(), 0);
        assertEquals(2.35, received.get(1).getLongitude(), 0);
        client.stop();
    }

    @Test
    public void sharedFixReachesTheLbsServer() throws Exception {
        // Set before the stub server is created and cleared in finally so that other tests never
        // see it.
        System.setProperty("stubs.http.port", "0");
        try (EchoHttpServer server = new EchoHttpServer()) {
            // server.url() plus lbs is expected to arrive at path /lbs, as the assertion below
            // checks.
            option.setLBSServerUrl(server.url() + "lbs");
            client.setLocOption(option);
            client.setShare(true);
            start();
            fix(30.5, 114.3);
            // Waits for the POST that LocationManager2 sends from its background thread. null
            // means none arrived in time.
            String echo = server.takeRequest(10);
            assertNotNull(echo);
            // share builds latitude=30.5&longitude=114.3 from the default string form of the
            // simulated doubles, followed by the time.
            assertTrue(echo, echo.contains("\"method\":\"POST\"") && echo.contains("\"path\":\"/lbs\"")
                    && echo.contains("latitude=30.5&longitude=114.3"));
            client.stop();
        } finally {
            System.clearProperty("stubs.http.port");
        }
    }
}
