package com.Aldenex.TVRemoteControl.AllRemotes.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.Aldenex.TVRemoteControl.AllRemotes.App;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves bitmaps as PNG files in the app's external files folder (its internal one when there is
 * no external storage), reads them back and scales them.
 */
public class ImageFileUtils {
    /** Writes the bitmap under the file name and returns the file's path. */
    public static String saveBitmap(String fileName, Bitmap bitmap) {
        File file = file(fileName);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            DebugLog.log(App.TAG, "Could not save " + file + ": " + e);
        }
        return file.getAbsolutePath();
    }

    /** The bitmap saved under the file name, or null when there is none. */
    public static Bitmap loadBitmap(String fileName) {
        File file = fileName != null ? file(fileName) : null;
        return file != null && file.exists() ? BitmapFactory.decodeFile(file.getPath()) : null;
    }

    private static File file(String fileName) {
        Context context = App.getAppContext();
        File dir = context.getExternalFilesDir(null);
        return new File(dir != null ? dir : context.getFilesDir(), fileName);
    }

    /** A size x size copy, e.g. for a shortcut icon. */
    public static Bitmap resizeBitmap(Bitmap bitmap, int size) {
        return Bitmap.createScaledBitmap(bitmap, size, size, true);
    }
}
