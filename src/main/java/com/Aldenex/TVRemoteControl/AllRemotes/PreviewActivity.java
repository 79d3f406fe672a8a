/*
 * Fills a preview layout from two string extras and gives its back and done buttons to separate
 * listeners, each holding this activity.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;

/** Shows one coming-soon product, its "name" and "image" extras; back and done close it. */
public class PreviewActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_preview);

        ((TextView) findViewById(R.id.preview_name)).setText(getIntent().getStringExtra("name"));
        // The "image" extra is a location that Glide loads into the image view asynchronously.
        Glide.with(this).load(getIntent().getStringExtra("image")).into((ImageView) findViewById(R.id.preview_image));
        findViewById(R.id.preview_back).setOnClickListener(new PreviewBackListener(this));
        findViewById(R.id.preview_done).setOnClickListener(new PreviewDoneListener(this));
    }
}
