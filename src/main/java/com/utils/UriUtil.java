/*
 * Maps a URI to a file path in three steps. Document URIs (API 19 and up) are split by provider
 * authority and document id. Other content URIs are queried for their _data column. File URIs
 * yield their path. Anything that cannot be mapped ends as null, never as an exception, and
 * getDataColumn runs every provider query and closes its cursor.
 */
package com.utils;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Finds the file path behind a URI returned by the system's picture picker.
 */
public class UriUtil {

    /**
     * The file path of a file:// URI, of a media content URI, or of a document of the external
     * storage, downloads or media providers; null when the URI has no file behind it.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        // isDocumentUri needs API 19, so older versions go straight to the scheme checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // "primary:DCIM/a.jpg"
                String[] split = docId.split(":", 2);
                // With limit 2 any later colons stay in the path. "primary:DCIM/a.jpg" gives the
                // external storage folder plus "/DCIM/a.jpg"; any other volume id gives null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                // Some download ids carry the path itself: "raw:/sdcard/Download/a.jpg" gives
                // "/sdcard/Download/a.jpg".
                if (docId.startsWith("raw:")) {
                    return docId.substring(4);
                }
                try {
                    // A numeric id is looked up in the public downloads table; a non-numeric one
                    // makes parseLong throw and gives null.
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            } else if ("com.android.providers.media.documents".equals(authority)) {
                // "image:42"
                String[] split = docId.split(":", 2);
                Uri contentUri;
                // The prefix chooses the media table, and the part after the colon is the row _id,
                // so "image:42" queries images for _id 42.
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                // An id without a colon has no row number to query.
                if (split.length < 2) {
                    return null;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            // A document from any other provider gives null without trying the plain content
            // query.
            return null;
        }
        // A content URI that is not a document URI is queried directly for its _data column.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            // For a file URI, the path part is the file path.
            return uri.getPath();
        }
        return null;
    }

    /** The _data column (the file path) of the first row the query finds. */
    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            // Only the _data column is requested; a null selection and null args take the URI's
            // own rows.
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row counts; a null column value returns null.
                return cursor.getString(cursor.getColumnIndexOrThrow(column));
            }
        } catch (Exception e) {
            // A missing column, a refused permission or any other query failure is logged and
            // gives null.
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed on every path, including the early return above.
                cursor.close();
            }
        }
        return null;
    }
}
