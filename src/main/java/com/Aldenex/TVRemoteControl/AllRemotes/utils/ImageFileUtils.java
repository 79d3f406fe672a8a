package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.content.Context;
import android.graphics.Bitmap;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as PNG files in the app's external files folder (its internal one when there is
 * no external storage) and scales them.
 */
public class ImageFileUtils {
    /** Writes the bitmap under the file name and returns the file's path. */
    public static String saveBitmap(String fileName, Bitmap bitmap) {
        Context context = App.getAppContext();
        File dir = context.getExternalFilesDir(null);
        File file = new File(dir != null ? dir : context.getFilesDir(), fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            DebugLog.log(App.TAG, "Could not save " + file + ": " + e);
        }
        return file.getAbsolutePath();
    }

    /** A size x size copy, e.g. for a shortcut icon. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }
}
