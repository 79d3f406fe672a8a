/*
 * Collects a request for a remote the app lacks and sends it as an email. The form has model,
 * company and description fields, a type spinner and an optional photo. The camera saves its
 * picture to temp.jpg at the root of external storage. A successful camera result starts the
 * StoragePermissions flow, and findCapturedPhoto then finds that file and decodes it on a
 * background thread. sendUnknownRemoteEmail builds the message from the fields, deviceType, the
 * country code and the photo, when one is set.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DebugLog;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ImageFileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RemoteRequest extends CameraEmailBaseActivity
{

    EditText modelField;
    Spinner typeSpinner;
    EditText companyField;
    EditText descField;
    Button sendButton;
    ImageView remoteImage;
    /**
     * Starts empty and goes into the subject and body unchanged, so without a selection those
     * parts stay blank.
     */
    String deviceType = "";

    /**
     * Null means no photo, and the email then goes without an attachment; onDestroy recycles a
     * bitmap that is set.
     */
    Bitmap photo = null;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Hebrew and Arabic locales get the mirrored form layout.
        if (Locale.getDefault().getLanguage().equals("iw") || Locale.getDefault().getLanguage()
                .equals("ar")) {
            setContentView(R.layout.activity_remote_request_rtl);
        } else {
            setContentView(R.layout.activity_remote_request);
        }

        typeSpinner = (Spinner) findViewById(R.id.spinner);
        remoteImage = (ImageView) findViewById(R.id.remoteimage);
        sendButton = (Button) findViewById(R.id.send);

        modelField = (EditText) findViewById(R.id.model);
        companyField = (EditText) findViewById(R.id.company);
        descField = (EditText) findViewById(R.id.desc);

        ImageButton backButton = (ImageButton) findViewById(R.id.back_request);

        backButton.setOnClickListener(new FinishClickListener(this));

        // Entry 0 is the "select type" prompt, not a device type; the same list object also goes
        // to SubmitClickListener.
        List<String> list = new ArrayList<String>();

        list.add(getResources().getString(R.string.select_type));
        list.add(getResources().getString(R.string.television));
        list.add(getResources().getString(R.string.dvd_player));
        list.add(getResources().getString(R.string.cable_receiver));
        list.add(getResources().getString(R.string.air_conditioner));
        list.add(getResources().getString(R.string.receiver));
        list.add(getResources().getString(R.string.projector));
        list.add(getResources().getString(R.string.streamer));
        list.add(getResources().getString(R.string.stereo_system));
        list.add(getResources().getString(R.string.other));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(this,
                android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        typeSpinner.setAdapter(dataAdapter);

        typeSpinner.setOnItemSelectedListener(new SpinnerItemSelectedListener(this));

        remoteImage.setOnClickListener(new RequestClickListener(this));

        sendButton.setOnClickListener(new SubmitClickListener(this, list));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_remote_request, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.action_settings)
        {
            // The settings entry is consumed without any action.
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void openCamera()
    {
        DebugLog.log("launch camera", "here");
        // With EXTRA_OUTPUT set, the camera app writes the full image to temp.jpg instead of
        // returning a thumbnail; request code 2 links the result to onActivityResult.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new
                File(Environment.getExternalStorageDirectory()
                , "temp.jpg")));
        startActivityForResult(intent, 2);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // Only a successful code-2 result continues, and a cancelled camera leaves photo
        // unchanged; the file is read later through the storage permission step, not here.
        if (resultCode == RESULT_OK)
        {
            if (requestCode == 2)
            {
                Log.i("TvRemote", "Camera photo response");
                StoragePermissions.requestStoragePermissions(this);
            }
        }
    }

    void findCapturedPhoto()
    {
        // photoFile defaults to the directory itself, so the loader gets that directory instead of
        // null when temp.jpg is absent.
        File dir = new File(Environment.getExternalStorageDirectory().toString());
        File photoFile = dir;

        for (File f : dir.listFiles())
        {
            if (f.getName().equals("temp.jpg"))
            {
                photoFile = f;
                break;
            }
        }

        try
        {
            // The bitmap is decoded on a new thread so the file read stays off the main thread.
            new Thread(new LoadBitmapRunnable(this, photoFile)).start();
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    @Override
    public void sendUnknownRemoteEmail()
    {
        final Intent emailIntent = new Intent(Intent.ACTION_SEND);

        emailIntent.setType("message/rfc822");
        // The subject joins company, type and country code with two spaces each; for example
        // "ABC", "TV" and "US" give "ABC  TV  US".
        emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]
                {"info@vendor.example"});
        emailIntent.putExtra(Intent.EXTRA_SUBJECT,
                companyField.getText().toString() + "  " + deviceType + "  " + App.countryCode);

        if (photo != null)
        {
            // The photo is first written to send_mail.png by saveBitmap and attached through a
            // file URI built from the path it returns.
            emailIntent.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + ImageFileUtils
                    .saveBitmap("send_mail.png", photo)));
        }

        emailIntent.putExtra(Intent.EXTRA_TEXT, "Remote Model/Device Model :"
                + modelField.getText().toString() + "\n\n" + "Company Name :"
                + companyField.getText().toString() + "\n\nDevice Type (TV,DVD,etc.): " + deviceType);

        try
        {
            // The chooser lets the user pick a mail app; when no app can take the intent, the
            // catch shows a toast.
            startActivity(Intent.createChooser(emailIntent, "Send mail..."));
        }
        catch (ActivityNotFoundException ex)
        {
            Toast.makeText(App.getAppContext(), "There are no email clients installed.",
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults)
    {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each permission result is forwarded to StoragePermissions, which owns the handling of
        // the storage grant.
        StoragePermissions.handlePermissionResult(this, requestCode, grantResults);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

        // recycle frees the pixel memory, and clearing the field stops later code from using the
        // recycled bitmap.
        if (photo != null)
        {
            photo.recycle();
            photo = null;
        }
    }
}
