package com.renvitec.dd2002.ui;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Plain host of a fragment whose layout is a whole screen and that no other screen hosts:
 * TcyFragment (the magnetometer) and CollectFragment (the favourites page). The fragment's class
 * name comes as the EXTRA_FRAGMENT extra.
 */
public class FragmentHostActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "fragment";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only on first creation: after a recreation the fragment manager restores the fragment,
        // and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // The extra must name a Fragment class with a public no-argument constructor, or
            // instantiate throws.
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), getIntent().getStringExtra(EXTRA_FRAGMENT))).commit();
        }
    }
}
