package com.dorberen.goalreplay;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Common base of the app's screens: each gives its layout, and the theme's action bar shows the
 * icon that the screen sets.
 */
public abstract class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutResource());
    }

    protected abstract int getLayoutResource();

    protected void setActionBarIcon(int iconRes) {
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setIcon(iconRes);
    }
}
