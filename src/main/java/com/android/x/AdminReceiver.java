package com.android.x;

import android.app.admin.DeviceAdminReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.android.x.other.ExtKt;

/**
 * Enabling and disabling both pass the intent action on, so setAdminChange tells them apart only
 * by that string.
 */
public class AdminReceiver extends DeviceAdminReceiver {
    @Override
    public void onEnabled(Context context, Intent intent) {
        super.onEnabled(context, intent);
        String action = intent.getAction();
        // Null or empty actions are skipped.
        if (!TextUtils.isEmpty(action)) {
            ExtKt.setAdminChange(action);
        }
    }

    @Override
    public void onDisabled(Context context, Intent intent) {
        super.onDisabled(context, intent);

        String action = intent.getAction();
        if (!TextUtils.isEmpty(action)) {
            ExtKt.setAdminChange(action);
        }
    }
}
