/*
 * On each broadcast, builds a CardViewDelegate over the context and, if its preferences hold
 * isTimerOn as true, saves the sleep timer with false and zero values and stops the radio service.
 */
package com.app.classsicradio.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.app.classsicradio.activities.MainActivity;

import unnamed.CardViewDelegate;

public class SleepTimeReceiver extends BroadcastReceiver {

    public CardViewDelegate sleepTimer;

    @Override
    public final void onReceive(Context context, Intent intent) {
        sleepTimer = new CardViewDelegate(context, 25);
        // A missing isTimerOn flag reads as false, so nothing is changed.
        if (!((SharedPreferences) sleepTimer.prefs).getBoolean("isTimerOn", false)) return;
        sleepTimer.saveSleepTimer(Boolean.FALSE, 0L, 0);
        MainActivity.stopRadioService(context);
    }
}
