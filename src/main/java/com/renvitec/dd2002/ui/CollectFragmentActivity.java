package com.renvitec.dd2002.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain host of CollectFragment, the favourites page (its layout is a whole screen); nothing else
 * hosts it.
 */
public class CollectFragmentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CollectFragment()).commit();
        }
    }
}
