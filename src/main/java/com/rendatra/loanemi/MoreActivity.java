package com.rendatra.loanemi;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * Info screen opened from the info icon of both calculator screens: what the calculator computes.
 */
public class MoreActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more);
    }
}
