/*
 * Turns the Uri of a picked image into a file path. getRealPathFromUri chooses how to look the Uri
 * up, and getDataColumn runs the content resolver query that every branch except the file: one
 * ends in. Nothing is kept between calls.
 */
package com.telvovex.na.test.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

public class Uri2PathUtil {

    /**
     * The file path behind a picked image: a file: Uri gives its path, a content: Uri the _data
     * column that the resolver gives for it (a media document is looked up by its id). Never
     * null: "" when no path is found.
     */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id reads "image:42".
            String id = DocumentsContract.getDocumentId(uri).split(":")[1];
            // The images table is queried with the id as the only selection argument, so a
            // document id such as "image:42" looks up the row with _id 42.
            return getDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "_id=?", new String[]{id});
        }
        // Any other Uri, such as a plain content: Uri or a document from another authority, is
        // queried as it stands with no selection.
        return getDataColumn(context, uri, null, null);
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        // try-with-resources closes the cursor on every path, and it also accepts a null cursor,
        // skipping the close.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                // getColumnIndexOrThrow throws IllegalArgumentException when the result has no
                // _data column, so that case does not reach the "" fallback.
                String path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
                if (path != null) {
                    return path;
                }
            }
        }
        // A null cursor, no rows or a null value all end here.
        return "";
    }
}
