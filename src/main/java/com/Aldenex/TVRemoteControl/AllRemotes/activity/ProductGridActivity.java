/*
 * Shows a product grid filled by ProductAdapter, whose withListener call hands selections to
 * ProductSelectListener with this activity, while the back button gets CloseClickListener. When a
 * child started with request code 4 returns RESULT_OK, its result intent is passed up unchanged to
 * this screen's caller and the screen closes. Any other code or result leaves it open.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.GridView;

import com.Aldenex.TVRemoteControl.AllRemotes.R;

public class ProductGridActivity extends com.Aldenex.TVRemoteControl.AllRemotes.activity.CameraEmailBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.product_grid_layout);

        GridView grid = (GridView) findViewById(R.id.product_grid);

        findViewById(R.id.product_back_button).setOnClickListener(new com.Aldenex.TVRemoteControl.AllRemotes.activity.CloseClickListener(this));

        com.Aldenex.TVRemoteControl.AllRemotes.menu.ProductAdapter adapter = new com.Aldenex.TVRemoteControl.AllRemotes.menu.ProductAdapter();

        grid.setAdapter(adapter.withListener(new com.Aldenex.TVRemoteControl.AllRemotes.activity.ProductSelectListener(this)));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 4) {
            if (resultCode == RESULT_OK) {
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }
}
