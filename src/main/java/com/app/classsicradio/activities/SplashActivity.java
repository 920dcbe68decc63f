package com.app.classsicradio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import com.app.mer.R;

import java.util.WeakHashMap;

import unnamed.BaseActivity;
import unnamed.InsetsListener;
import unnamed.WindowHelper;
import unnamed.fa1;
import unnamed.na1;

public class SplashActivity extends BaseActivity {

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowHelper.applyEdgeToEdge(getWindow());
        setContentView(R.layout.activity_splash);
        View mainView = findViewById(R.id.main);
        InsetsListener insetsListener = new InsetsListener(16);
        WeakHashMap viewMap = na1.a;
        fa1.k(mainView, insetsListener);

        // After 2000 ms on the main looper, opens MainActivity and finishes this one so Back
        // doesn't return to the splash.
        new Handler().postDelayed(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 2000);
    }
}
