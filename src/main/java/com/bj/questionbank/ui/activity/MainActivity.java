/*
 * Builds the main screen by inflating two fragment layouts as plain views into the activity's
 * LinearLayout, one after the other, with no fragment objects involved.
 */
package com.bj.questionbank.ui.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.bj.questionbank.R;
import com.bj.questionbank.databinding.FragmentMineBinding;
import com.bj.questionbank.databinding.FragmentShenlunBinding;

/**
 * The main screen: the 申论 screen above the 我的 screen.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        LinearLayout main = findViewById(R.id.ll_main);
        // Each inflate with attachToParent true appends its root to ll_main, so call order sets
        // the layouts' order.
        FragmentShenlunBinding.inflate(getLayoutInflater(), main, true);
        FragmentMineBinding.inflate(getLayoutInflater(), main, true);
    }
}
