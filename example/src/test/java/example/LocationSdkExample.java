/*
 * Runs the location client against its service inside Robolectric. The client gets an option with
 * a 5000 ms scan span, an LBS server URL on a local echo server and sharing on, and is then bound
 * to a service set up by hand. Two GPS fixes are simulated one scan span apart, and after each the
 * test waits for a request at the LBS server. Listener output and the started state are printed.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.galvovex.location.FounderLocationClient;
import com.galvovex.location.FounderLocationClientOption;
import com.galvovex.location.FounderLocationService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import stubs.EchoHttpServer;

/** 001_location: a client bound to the real service; two GPS fixes, shared with the stand-in LBS server. */
@RunWith(RobolectricTestRunner.class)
public class LocationSdkExample {

    @Test
    public void run() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (EchoHttpServer lbsServer = new EchoHttpServer()) {
            FounderLocationClientOption option = new FounderLocationClientOption();
            option.setScanSpan(5000);
            option.setLBSServerUrl(lbsServer.url() + "location");
            option.setShare(true);

            FounderLocationClient client = new FounderLocationClient(app);
            client.setLocOption(option);
            client.registerListener(location -> System.out.println("listener: lat " + location.getLatitude()
                    + ", lon " + location.getLongitude() + ", time " + location.getLocTime()));

            // the host's part of bindService: the real service and its binder
            FounderLocationService service = Robolectric.setupService(FounderLocationService.class);
            // The option reaches the service under the extra intent_key_option. The binder that
            // onBind returns for this intent is the one Robolectric hands the client when it binds
            // to that component.
            Intent intent = new Intent(app, FounderLocationService.class).putExtra("intent_key_option", option);
            shadowOf(app).setComponentNameAndServiceForBindService(
                    new ComponentName(app, FounderLocationService.class), service.onBind(intent));
            client.start();
            // Runs queued main-looper work, so the bind and start complete before isStarted is
            // read.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("started: " + client.isStarted());

            LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            double[][] fixes = {{39.9042, 116.4074}, {31.2304, 121.4737}};
            for (double[] fix : fixes) {
                // Advances the main looper's clock by one scan span before each fix.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(option.getScanSpan()));
                Location location = new Location(LocationManager.GPS_PROVIDER);
                location.setLatitude(fix[0]);
                location.setLongitude(fix[1]);
                // Stamped one second in the past by wall clock and at the current elapsed
                // realtime, so the fix reads as recent.
                location.setTime(System.currentTimeMillis() - 1000);
                location.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
                shadowOf(manager).simulateLocation(location);
                shadowOf(Looper.getMainLooper()).idle();
                // Waits for the request this fix triggers at the LBS server, with a limit of 10 in
                // takeRequest's own unit.
                lbsServer.takeRequest(10);
            }
            client.stop();
            System.out.println("started: " + client.isStarted());
        }
    }
}
