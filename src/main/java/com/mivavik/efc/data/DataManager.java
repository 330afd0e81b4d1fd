package com.mivavik.efc.data;

import android.content.Context;
import android.content.SharedPreferences;

/** The app's unlock state, kept in SharedPreferences. */
public class DataManager {

    /**
     * 86,400,000 ms. The L makes the final multiplication long.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;
    private final SharedPreferences preferences;

    public DataManager(Context context) {
        preferences = context.getSharedPreferences("efc", Context.MODE_PRIVATE);
    }

    /**
     * True once the app is purchased, or while a free day that began under 24 hours ago lasts;
     * nothing in the app grants that day, so a new install answers false.
     */
    public boolean isAppPurchasedOrFreeFor24Hour() {
        // An absent freeStartTime reads as 0, so age is the whole clock value and falls far past a
        // day. The age >= 0 test keeps a start time later than now from counting as free.
        long age = System.currentTimeMillis() - preferences.getLong("freeStartTime", 0);
        return preferences.getBoolean("purchased", false) || (age >= 0 && age < DAY);
    }

    /** Records a completed purchase. */
    public void setAppPurchased() {
        preferences.edit().putBoolean("purchased", true).apply();
    }
}
