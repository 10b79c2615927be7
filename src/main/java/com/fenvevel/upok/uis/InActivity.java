/*
 * Shows the main layout as a short splash screen, then after 1.5 seconds closes itself and opens
 * StatusIntroActivity.
 */
package com.fenvevel.upok.uis;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import androidx.annotation.Nullable;

import com.fenvevel.upok.supermemorycleaner.R;

import app.ui.BaseActivity;

public class InActivity extends BaseActivity {

    public final Handler handler = new Handler();
    public final Runnable jumpToStatusRunnable = () -> {
        finish();
        startActivity(new Intent(context, StatusIntroActivity.class));
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The delay is in milliseconds, and the runnable runs on the main thread where the Handler
        // was created.
        handler.postDelayed(jumpToStatusRunnable, 1500);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the pending runnable stops a destroyed activity from opening the next screen
        // later.
        handler.removeCallbacks(jumpToStatusRunnable);
    }

}
