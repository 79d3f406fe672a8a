/*
 * Base activity that joins lifecycle tracking with photo-based and plain feedback emails. Resume
 * and pause write timestamps to static fields shared by every subclass, and pause posts an
 * AppClosedNotifier to run 1.5 s later. Photos come back through onActivityResult: request 2 reads
 * the temp.jpg that openCamera asked for, request 3 decodes the album Uri with a full-size
 * fallback, and both end in processPhoto. Each email helper opens an ACTION_SEND chooser and shows
 * a toast when no app can take it.
 */
package com.Aldenex.TVRemoteControl.AllRemotes.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.widget.Toast;

import com.Aldenex.TVRemoteControl.AllRemotes.App;
import com.Aldenex.TVRemoteControl.AllRemotes.R;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.DialogUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.ImageFileUtils;
import com.Aldenex.TVRemoteControl.AllRemotes.utils.tracking.AppStateTracker;
import com.facebook.CallbackManager;
import com.facebook.appevents.AppEventsLogger;

import io.branch.indexing.BranchUniversalObject;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public abstract class CameraEmailBaseActivity extends AppCompatActivity {

    /**
     * Facebook callback manager; null unless a subclass sets it, and when set, every activity
     * result is forwarded to it before the request codes below are checked.
     */
    CallbackManager callbackManager;

    /**
     * Static, so this flag and the two timestamps are shared by all subclasses; this class only
     * ever sets the flag to true.
     */
    static boolean isResumed = false;
    /**
     * Wall-clock milliseconds of the latest resume, and below of the latest pause, of any
     * subclass.
     */
    static long resumedAt;
    static long pausedAt;

    @Override
    protected void onResume() {
        super.onResume();
        isResumed = true;
        resumedAt = System.currentTimeMillis();
        AppStateTracker.onAppResumed();

        // Implicit broadcast with action app_shown, sent on every resume so that receivers can
        // react to the app coming to the foreground.
        Intent i = new Intent();
        i.setAction("app_shown");
        sendBroadcast(i);

        AppEventsLogger.activateApp(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        AppEventsLogger.deactivateApp(this);
        
        pausedAt = System.currentTimeMillis();

        // The Handler uses the calling thread's looper, so AppClosedNotifier runs on the main
        // thread 1500 ms after the pause; pausedAt is already set before the post.
        Handler handler = new Handler();
        handler.postDelayed(new AppClosedNotifier(this), 1500);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        // Request codes 100 and 111 only log a share event, and only on RESULT_OK; they are
        // checked separately from the photo branches below.
        if (requestCode == 100) {

            if (resultCode == Activity.RESULT_OK) {
                if (App.analytics != null) {
                    App.analytics.a("share", "twitter");
                }
            }
        }
        if (requestCode == 111) {

            if (resultCode == Activity.RESULT_OK) {

                if (App.analytics != null) {
                    App.analytics.a("share", "googleplus");
                }
            }
        }
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 2) {// Camera
                Log.i("Controlit", "Camera photo response");


                // Scans the root of external storage for temp.jpg, the file openCamera asked the
                // camera to write. If nothing matches, file stays the directory and the decode
                // below returns null.
                File file = new File(Environment.getExternalStorageDirectory().toString());
                for (File temp : file.listFiles()) {
                    if (temp.getName().equals("temp.jpg")) {
                        file = temp;
                        break;
                    }
                }
                try {
                    BitmapFactory.Options options = new BitmapFactory.Options();
                    // inSampleSize 8 decodes at one eighth of the width and height, for example
                    // 4000x3000 becomes 500x375, which keeps the attachment small.
                    options.inSampleSize = 8;
                    Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                    // Nothing is mailed when the picture is missing or cannot be decoded.
                    if (bitmap == null) {
                        return;
                    }
                    // The rotation angle comes from the file's EXIF tag, read through its path.
                    bitmap = rotateByExif(this, bitmap, Uri.fromFile(file));
                    processPhoto(bitmap);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            } else if (requestCode == 3) {  // Photo library
                Log.i("Controlit", "Selecting a photo from album response");
                // data holds the Uri of the chosen image.
                Uri selectedImageUri = data.getData();

                Bitmap bitmap = null;
                try {
                    // A scaled decode is tried first. A null result or an IOException falls back
                    // to a full-size decode, which itself returns null on failure, so only a
                    // non-null bitmap reaches processPhoto.
                    bitmap = decodeScaledBitmap(this, selectedImageUri);
                    if (bitmap == null)
                        bitmap = loadBitmapFromUri(selectedImageUri);
                } catch (IOException e) {
                    e.printStackTrace();
                    bitmap = loadBitmapFromUri(selectedImageUri);
                }

                if (bitmap != null) {
                    processPhoto(bitmap);
                }
            }
        }
    }

    /**
     * Decodes the whole stream at full size. Any exception is logged and gives null, and the
     * stream is closed in finally.
     */
    public Bitmap loadBitmapFromUri(Uri uri) {
        Bitmap bitmap = null;
        InputStream in = null;
        try {
            in = getContentResolver().openInputStream(uri);
            bitmap = BitmapFactory.decodeStream(in);
        } catch (Exception e) {
            Log.e("Controlit", "Can not load image from Internet");
        } finally {
            try {
                if (in != null) in.close();
            } catch (IOException e) {
            }
        }
        return bitmap;
    }

    public void pickPhotoFromAlbum() {
        DialogUtils.showOptionsDialog(this, new GridItemClickListener(this));
    }

    /**
     * Request code 2 sends the result to the camera branch of onActivityResult, which reads this
     * same temp.jpg back from the external storage root.
     */
    public void openCamera(){
        Intent photoPickerIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(Environment.getExternalStorageDirectory(), "temp.jpg")));
        startActivityForResult(photoPickerIntent, 2);
    }

    /**
     * Decodes in two passes so that the longer side ends up near 512 px. Width and height are
     * swapped for 90 and 270 degree rotations so that the limit applies to the upright shape.
     * Example: 3000x2000 gives scales 5.86 and 3.91; the maximum is truncated to inSampleSize 5,
     * which the decoder may round down to the power of two 4.
     */
    public static Bitmap decodeScaledBitmap(Context context, Uri src) throws IOException {
        InputStream is = context.getContentResolver().openInputStream(src);
        BitmapFactory.Options opts = new BitmapFactory.Options();
        // The bounds-only pass fills outWidth and outHeight without allocating pixels; the stream
        // is then closed and reopened because this pass consumed it.
        opts.inJustDecodeBounds = true;
        BitmapFactory.decodeStream(is, null, opts);
        is.close();

        int width = 0;
        int height = 0;
        // A result of -1 means no single row was found and is treated like 0: no swap and no
        // rotation.
        int rotation = queryMediaOrientation(context, src);
        Bitmap rotatedBitmap = null;

        if (rotation == 90 || rotation == 270) {
            width = opts.outHeight;
            height = opts.outWidth;
        } else {
            width = opts.outWidth;
            height = opts.outHeight;
        }

        int targetSize = 512;
        is = context.getContentResolver().openInputStream(src);
        if (width > targetSize || height > targetSize) {
            float scaleW = (float) width / (float) targetSize;
            float scaleH = (float) height / (float) targetSize;
            float scale = Math.max(scaleW, scaleH);
            opts = new BitmapFactory.Options();
            opts.inSampleSize = (int) scale;
            rotatedBitmap = BitmapFactory.decodeStream(is, null, opts);
        } else {
            rotatedBitmap = BitmapFactory.decodeStream(is);
        }
        is.close();

        // Only positive angles rotate; createBitmap with the matrix makes an upright copy, and the
        // filter flag smooths it.
        if (rotation > 0) {
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate(rotation);
            rotatedBitmap = Bitmap.createBitmap(rotatedBitmap, 0, 0, rotatedBitmap.getWidth(), rotatedBitmap.getHeight(), rotationMatrix, true);
        }

        return rotatedBitmap;
    }

    /**
     * Rotates the bitmap by the EXIF orientation of the image at the given uri.
     */
    private static Bitmap rotateByExif(Context context, Bitmap src, Uri imageSource) {
        // Zero returns the source unchanged. Otherwise the source is recycled after copying, so
        // the caller must use only the returned bitmap.
        int orientation = readExifRotation(context, imageSource);
        if (orientation != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            Bitmap rotatedImg = Bitmap.createBitmap(src, 0, 0, src.getWidth(), src.getHeight(), matrix, true);
            src.recycle();
            return rotatedImg;
        }
        return src;
    }

    /**
     * 从uri读取媒体旋转角度
     */
    private static int readExifRotation(Context context, Uri imageSource) {
        try {
            // ExifInterface reads a filesystem path. An IOException, or any orientation other than
            // the three rotations (including the default 1), gives 0.
            ExifInterface exif = new ExifInterface(imageSource.getPath());
            int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1);
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    return 90;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    return 180;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    return 270;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * 从uri读取图片本身旋转角度, querys the rotation angle of the picture.
     *
     * @return 顺时针旋转的角度，一般为0, 90, 180, 270，-1表示未指定
     */
    public static int queryMediaOrientation(Context context, Uri uri) {
        // Stays -1 when the query returns no cursor or a row count other than one; the cursor is
        // closed in both cases.
        int result = -1;
        Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION},
                null,
                null,
                null);

        if (cursor != null
                && cursor.getCount() == 1) {
            cursor.moveToFirst();
            result = cursor.getInt(0);
        }
        if (cursor != null) {
            cursor.close();
        }

        return result;
    }

    /**
     * Hook for subclasses; by default every camera or album photo is mailed through
     * sendBitmapEmail.
     */
    public void processPhoto(Bitmap bitmap) {
        sendBitmapEmail(bitmap);
    }

    public void sendFeedbackEmail(String size) {
        // The subject ends with the SIM's ISO country code, for example the feedback title, then
        // the size, then us.
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        String country = telephonyManager.getSimCountryIso();

        Intent i = new Intent(Intent.ACTION_SEND);
        // message/rfc822 narrows the chooser toward email apps.
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@acme.example"});

        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.user_feedback_title) + " " + size + "  " + country);

        try {
            // Catching ActivityNotFoundException turns a device with no matching app into a toast
            // instead of a crash.
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(App.getAppContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendUnknownRemoteEmail() {
        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        String country = telephonyManager.getSimCountryIso();

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@acme.example"});

        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.cant_find_your_remote) + "  " + country);
        // A blank form for the user to fill in: model, company and device type.
        i.putExtra(Intent.EXTRA_TEXT, "Remote Model/Device Model:\nCompany Name:\nDevice Type (TV,DVD,etc.):");

        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(App.getAppContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendPlainEmail() {
        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@acme.example"});

        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(App.getAppContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void sendBitmapEmail(Bitmap bitmap) {

        TelephonyManager telephonyManager = ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE));
        String country = telephonyManager.getSimCountryIso();

        String filePath = ImageFileUtils.saveBitmap("send_email.png", bitmap);

        Intent i = new Intent(Intent.ACTION_SEND);
        i.setType("message/rfc822");
        i.putExtra(Intent.EXTRA_EMAIL, new String[]{"info@acme.example"});

        i.putExtra(Intent.EXTRA_SUBJECT, getResources().getString(R.string.cant_find_your_remote) + "  " + country);
        i.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:///" + filePath));
        i.putExtra(Intent.EXTRA_TEXT, "Remote Model/Device Model:" + "\n\nCompany Name:" + "\n\nDevice Type (TV,DVD,etc.):");

        try {
            startActivity(Intent.createChooser(i, "Send mail..."));
        } catch (android.content.ActivityNotFoundException ex) {
            Toast.makeText(App.getAppContext(), "There are no email clients installed.", Toast.LENGTH_SHORT).show();
        }
    }

    public void showFeedbackDialog() {
        // Feedback and Branch sharing use the same options dialog and differ only in the listener
        // they pass.
        DialogUtils.showOptionsDialog(this, new ShareOptionListener(this));
    }

    public void shareBranchLink(BranchUniversalObject b){
        DialogUtils.showOptionsDialog(this, new BranchShareOptionListener(this, b));
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply custom fonts to the views this activity
        // and its subclasses inflate.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }
}
