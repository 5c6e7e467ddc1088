/*
 * Only inflates the layout. The lists' times, locks and click targets come from the fragments in
 * that layout, not from this class.
 */
package com.belvinex.picturematch;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

/**
 * The level lists of the chosen difficulty: its layout holds FirstFragment, SecondFragment and
 * ThirdFragment one under another.
 */
public class SecondActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_second);
    }
}
