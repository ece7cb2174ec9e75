/*
 * Displays one image whose URL arrives in the EXTRA_URL extra; ImageLoader fetches it on another
 * thread and sets it on the main thread later.
 */
package com.bj.questionbank.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.bj.questionbank.R;
import com.bj.questionbank.utils.ImageLoader;

/**
 * Shows one image, loaded from its URL.
 */
public class ViewImageActivity extends AppCompatActivity {
    public static final String EXTRA_URL = "url";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_image);
        ImageLoader.load(findViewById(R.id.iv_image), getIntent().getStringExtra(EXTRA_URL));
    }
}
