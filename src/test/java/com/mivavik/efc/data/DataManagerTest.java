/*
 * Checks the unlock rule by writing the free-period start straight into the "efc" preferences and
 * asking a fresh DataManager each time: a start 23 hours ago unlocks, while 25 hours ago or 2
 * hours ahead does not.
 */
package com.mivavik.efc.data;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();
    private final SharedPreferences preferences = context.getSharedPreferences("efc", Context.MODE_PRIVATE);

    private boolean unlockedWithFreeDayStarted(long hoursAgo) {
        // Hours become milliseconds at 3,600,000 each, and a negative count puts the start in the
        // future.
        preferences.edit().putLong("freeStartTime", System.currentTimeMillis() - hoursAgo * 3_600_000).commit();
        return new DataManager(context).isAppPurchasedOrFreeFor24Hour();
    }

    @Test public void unlockedOnlyWhenPurchasedOrWithinAFreeDay() {
        assertFalse(new DataManager(context).isAppPurchasedOrFreeFor24Hour());
        assertTrue(unlockedWithFreeDayStarted(23));
        assertFalse(unlockedWithFreeDayStarted(25));
        assertFalse(unlockedWithFreeDayStarted(-2));
        // The stored start is still 2 hours ahead at this point, so only the purchase can unlock.
        new DataManager(context).setAppPurchased();
        assertTrue(new DataManager(context).isAppPurchasedOrFreeFor24Hour());
    }
}
