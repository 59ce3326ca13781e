/*
 * Placeholder receiver that accepts broadcasts but does nothing with them when they arrive.
 */
package com.zaltedex.science_questions_answers.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyBroadcastReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
