/*
 * Lists coming-soon products in a grid. onCreate inflates the layout, wires the back and image
 * buttons to their listeners, and shows the progress bar. It then starts RemoteApi.loadComingSoon
 * with a ProductListCallback that receives this activity and that progress bar.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.GridView;
import android.widget.ProgressBar;

import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.adapter.ProductListAdapter;
import com.Aldenex.TVRemoteControl.AllRemotes.api.RemoteApi;

public class coming_soon extends CameraEmailBaseActivity {

    /**
     * Both fields are package-private. onCreate only assigns gridView, and adapter is not set in
     * this class.
     */
    GridView gridView;
    ProductListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coming_soon);

        gridView = (GridView) findViewById(R.id.comingsoon_grid);
        findViewById(R.id.comingsoon_back).setOnClickListener(new ComingSoonCloseListener(this));
        findViewById(R.id.imageButton).setOnClickListener(new ComingSoonBackListener(this));

        ProgressBar progressBar = (ProgressBar) findViewById(R.id.coming_soon_progress);
        // The spinner is made visible before the load starts, so it shows for the whole request.
        progressBar.setVisibility(View.VISIBLE);

        // The load is started last, after the grid and listeners exist.
        RemoteApi.loadComingSoon(new ProductListCallback(this, progressBar));

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_coming_soon, menu);
        // Returning true lets the inflated menu be displayed.
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle action bar item clicks here.
        int id = item.getItemId();


        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings) {
            // The settings item is consumed without any action, and every other item goes to the
            // superclass.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
