// Stand-in for the device's media store (MediaStore's "media" authority), which the app only reads:
// images rows (_id, _data, date_added) for MediaStore.Images.Media.EXTERNAL_CONTENT_URI, kept in an
// in-memory SQLite table. Queries honour projection, selection and sort order; each insert tells
// the observers of that URI. The start and the tests register it and add the pictures.
package device;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

public class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase database;

    @Override
    public boolean onCreate() {
        database = SQLiteDatabase.create(null);
        database.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                + " _data TEXT, date_added INTEGER)");
        return true;
    }

    private static void checkUri(Uri uri) {
        if (!MediaStore.Images.Media.EXTERNAL_CONTENT_URI.equals(uri)) {
            throw new IllegalArgumentException("Unknown URI " + uri);
        }
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs,
                        String sortOrder) {
        checkUri(uri);
        return database.query("images", projection, selection, selectionArgs, null, null, sortOrder);
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        checkUri(uri);
        long id = database.insertOrThrow("images", null, values);
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(uri, id);
    }

    @Override
    public String getType(Uri uri) {
        // Gives null for every URI; the platform's media store names a MIME type for its image
        // tables.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Always throws here, where the platform's media store deletes the matching rows and
        // returns their count.
        throw new UnsupportedOperationException("The app deletes no media");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("The app updates no media");
    }
}
