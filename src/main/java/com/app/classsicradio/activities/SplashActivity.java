/*
 * Shows the splash layout edge to edge for two seconds, then opens MainActivity and finishes
 * itself, so Back from the main screen doesn't return here.
 */
package com.app.classsicradio.activities;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.ViewCompat;

import com.app.mer.R;

import unnamed.ObjectAdapter;

public class SplashActivity extends AppCompatActivity {

    public static final int DEFAULT_VALUE = 0;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_splash);
        View mainView = findViewById(R.id.main);
        ObjectAdapter insetsListener = new ObjectAdapter(16);
        ViewCompat.setOnApplyWindowInsetsListener(mainView, insetsListener);

        // Handler() binds to the looper of the thread running onCreate, which is the main thread,
        // and the task runs after 2000 ms.
        new Handler().postDelayed(() -> {
            // Back during the delay has finished the splash; the main screen then stays closed.
            if (isFinishing()) return;
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }, 2000);
    }
}
