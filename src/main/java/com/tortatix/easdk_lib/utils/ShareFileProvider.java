/*
 * Writes shared bitmaps as PNG files into a "share" folder of the cache directory and serves them
 * through content URIs whose authority is the package name plus ".easdk.share". save runs in the
 * sharing app and builds the URI; openFile maps it back to the file when the receiving app reads.
 * Only reading works, since query, insert, update and delete do nothing.
 */
package com.tortatix.easdk_lib.utils;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Hands the images that the SDK shares to the app that receives them, read-only.
 */
public class ShareFileProvider extends ContentProvider {

    /**
     * mkdirs leaves an existing folder as it is, so every call returns the same folder.
     */
    private static File getDir(Context context) {
        File dir = new File(context.getCacheDir(), "share");
        dir.mkdirs();
        return dir;
    }

    /**
     * Writes the image to the app's storage and returns the address the receiving app reads it at.
     */
    public static Uri save(Context context, Bitmap bitmap) throws IOException {
        // The name carries the current time in milliseconds, so saves made in different
        // milliseconds get separate files.
        File file = new File(getDir(context), "share_" + System.currentTimeMillis() + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.parse("content://" + context.getPackageName() + ".easdk.share/" + file.getName());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        // Only the last path segment is used, so the file is always looked for directly in the
        // share folder, and it opens read-only whatever mode is asked.
        return ParcelFileDescriptor.open(new File(getDir(getContext()), new File(uri.getPath()).getName()), ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public String getType(Uri uri) {
        return "image/png";
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
