/*
 * Unit tests of how LocationPool chooses between its GPS, Wi-Fi and GSM slots, using values whose
 * age is set relative to the current time. setUp fills every slot with an all-zero FounderLocation
 * on the pool obtained for a 5000 ms span. The pool's private handler is read by reflection to see
 * whether message 1002 is queued.
 */
package com.galvovex.location.engine;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.galvovex.location.FounderLocationClientOption;
import com.galvovex.location.entity.FounderLocation;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class LocationPoolTest {

    private final FounderLocationClientOption option = new FounderLocationClientOption();
    private LocationPool pool;

    @Before
    public void setUp() {
        option.setScanSpan(5000);
        pool = LocationPool.getInstance(option, new Handler(Looper.getMainLooper()));
        pool.setOption(option);
        pool.setGpsLocation(new FounderLocation());
        pool.setWifiLocation(new FounderLocation());
        pool.setGsmLocation(new FounderLocation());
        // Idling handles messages queued before this test, so handlerHas1002 reflects only the
        // current test.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static FounderLocation aged(long ageMs) {
        // The coordinates are fixed, and only the time varies, set ageMs before now.
        return new FounderLocation(30.5, 114.3, System.currentTimeMillis() - ageMs);
    }

    private boolean handlerHas1002() {
        Handler handler = ReflectionHelpers.getField(pool, "handler");
        return handler.hasMessages(1002);
    }

    @Test
    public void freshGpsFixIsServedFirst() {
        FounderLocation gps = aged(1000);
        pool.setGpsLocation(gps);
        pool.setWifiLocation(aged(1000));
        assertSame(gps, pool.getLocationFromPool());
        assertFalse(handlerHas1002());
    }

    @Test
    public void staleGpsFallsToWifiWithMessage1002() {
        pool.setGpsLocation(aged(12500)); // older than twice the span (and under three spans)
        FounderLocation wifi = aged(1000);
        pool.setWifiLocation(wifi);
        assertSame(wifi, pool.getLocationFromPool());
        // Falling back from a stale GPS value leaves message 1002 on the pool's handler, while the
        // fresh case above leaves none.
        assertTrue(handlerHas1002());
    }

    @Test
    public void freshGpsWithASpanOfThirtySecondsGivesNothing() {
        // The span is changed on the same option object given to the pool in setUp. Both values
        // are one second old, yet the pool is expected to return null.
        option.setScanSpan(30 * 1000);
        pool.setGpsLocation(aged(1000));
        pool.setWifiLocation(aged(1000));
        assertNull(pool.getLocationFromPool());
    }

    @Test
    public void gsmIsServedWhenGpsAndWifiHaveNoFreshFix() {
        // GPS stays empty from setUp and Wi-Fi is four spans old, so the one-second-old GSM value
        // is the one expected.
        pool.setWifiLocation(aged(20000));
        FounderLocation gsm = aged(1000);
        pool.setGsmLocation(gsm);
        assertSame(gsm, pool.getLocationFromPool());
    }

    @Test
    public void emptyFutureOrNegativeFixesGiveNothing() {
        assertNull(pool.getLocationFromPool());
        // A negative latitude and a time one minute in the future are each expected to be passed
        // over, so the pool again gives null.
        pool.setGpsLocation(new FounderLocation(-33.9, 151.2, System.currentTimeMillis() - 1000));
        pool.setWifiLocation(new FounderLocation(30.5, 114.3, System.currentTimeMillis() + 60000));
        assertNull(pool.getLocationFromPool());
    }
}
