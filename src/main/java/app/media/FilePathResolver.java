/*
 * Picks a path by the Uri's shape: a file Uri yields its own path, a document Uri is split by its
 * provider authority, and any other content Uri is queried for its DATA column. getDataColumn runs
 * every query, reads only the first row and closes the cursor on all paths; failures there yield
 * null rather than an exception.
 */
package app.media;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

/**
 * Resolves a picked Uri to the path of the local file behind it.
 */
public class FilePathResolver {

    /**
     * Handles file Uris, storage, download and media documents, and MediaStore content Uris.
     * Returns null when no local file stands behind the Uri.
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null)
            return null;
        if ("file".equalsIgnoreCase(uri.getScheme()))
            return uri.getPath();
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            // Document ids look like "primary:DCIM/a.jpg" or "image:34": the part before the colon
            // picks the volume or media type.
            String[] split = docId.split(":");
            if ("com.android.externalstorage.documents".equals(uri.getAuthority())) {
                // Only the primary volume maps to a path, e.g. "primary:DCIM/a.jpg" to the
                // external storage folder plus "/DCIM/a.jpg"; other volumes give null.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1)
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                return null;
            }
            if ("com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // A "raw:" id carries the file path itself after its four-character prefix.
                if (docId.startsWith("raw:"))
                    return docId.substring(4);
                try {
                    // Other ids must be numeric; a non-numeric id ends in NumberFormatException
                    // and null.
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), Long.parseLong(docId));
                    return getDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    return null;
                }
            }
            if ("com.android.providers.media.documents".equals(uri.getAuthority()) && split.length > 1) {
                Uri contentUri;
                if ("image".equals(split[0]))
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                else if ("video".equals(split[0]))
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                else if ("audio".equals(split[0]))
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                else
                    contentUri = MediaStore.Files.getContentUri("external");
                // The media row is looked up by its _id, e.g. "image:34" becomes _id 34 in the
                // images table.
                return getDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme()))
            return getDataColumn(context, uri, null, null);
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection, selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                // A provider without a DATA column gives index -1 and so null.
                if (index >= 0)
                    return cursor.getString(index);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }
}
