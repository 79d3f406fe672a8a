/*
 * Shows one image ad whose click handler is the activity itself.
 */
package com.Aldenex.TVRemoteControl.AllRemotes;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** The own full-screen ad: shows the "linkBG" image; a tap opens the "linkApp" link and closes the ad. */
public class PwFullInterstitial extends Activity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pw_full);

        ImageView image = (ImageView) findViewById(R.id.full_ad_image);
        Glide.with(this).load(getIntent().getStringExtra("linkBG")).into(image);
        image.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        String linkApp = getIntent().getStringExtra("linkApp");
        // Without a "linkApp" extra nothing is opened, and the tap only closes the ad.
        if (linkApp != null) startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(linkApp)));
        // The ad finishes even after the link opens, so pressing back from the link does not
        // return to it.
        finish();
    }
}
