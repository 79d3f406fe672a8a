package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

/**
 * Lets the user pick the main screen's skin, carousel or grid. Opened from the terms screen
 * ("terms" extra) it goes on to the main screen, otherwise the app restarts.
 */
public class Skin_Chooser extends AppCompatActivity {
    View progressBar;
    boolean fromTerms;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_skin_chooser);
        fromTerms = getIntent().getBooleanExtra("terms", false);
        progressBar = findViewById(R.id.skin_progress);
        findViewById(R.id.skin_carousel).setOnClickListener(new CarouselSkinClickListener(this));
        findViewById(R.id.skin_grid).setOnClickListener(new GridSkinClickListener(this));
        findViewById(R.id.skin_close).setOnClickListener(new SkinChooserCloseListener(this));
    }
}
