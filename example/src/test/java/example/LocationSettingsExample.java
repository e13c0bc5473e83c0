/*
 * Prints GPSUtils.isGpsOpen with the GPS provider switched on and then off through Robolectric's
 * shadow LocationManager, then prints a LocationConfig built by chaining its setters.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import com.ralvalor.jwt.location.LocationConfig;
import com.ralvalor.jwt.location.utils.GPSUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** 003_location: the GPS check as the provider is switched, and a chained LocationConfig. */
@RunWith(RobolectricTestRunner.class)
public class LocationSettingsExample {

    @Test
    public void run() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        for (boolean on : new boolean[]{true, false}) {
            shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, on);
            System.out.println("GPS provider " + (on ? "on " : "off") + " -> isGpsOpen: " + GPSUtils.isGpsOpen(context));
        }

        // Each setter returns the config, so the calls chain; the two other server address pairs
        // are never set here and print whatever LocationConfig starts with.
        LocationConfig config = new LocationConfig()
                .setLbsServerIp("127.0.0.1").setLbsServerPort("8097")
                .setUploadLoopTime(5000).setUserId("user-1");
        System.out.println("LocationConfig: lbs " + config.getLbsServerIp() + ":" + config.getLbsServerPort()
                + ", CMCC " + config.getCMCCIp() + ":" + config.getCMCCPort()
                + ", UNICOM " + config.getUNICOMEIp() + ":" + config.getUNICOMEPort()
                + ", upload every " + config.getUploadLoopTime() + " ms, user " + config.getUserId());
    }
}
