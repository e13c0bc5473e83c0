/*
 * Checks under Robolectric that GPSUtils.isGpsOpen reports whether the GPS provider is enabled, by
 * switching that provider on and then off through the shadow LocationManager and reading the
 * result after each change.
 */
package com.ralvalor.jwt.location.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.LocationManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GPSUtilsTest {

    @Test
    public void isGpsOpenFollowsTheGpsProvider() {
        Context context = RuntimeEnvironment.getApplication();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);

        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        assertTrue(GPSUtils.isGpsOpen(context));

        // Turning the provider off must flip the result, so a method that always answers true
        // fails here.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        assertFalse(GPSUtils.isGpsOpen(context));
    }
}
