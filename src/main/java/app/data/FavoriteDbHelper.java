/*
 * Stores favorite images in a SQLite table and reads them back as FavoriteItem lists. The helper
 * creates the table the first time the database is opened. getAll and getFavoritesByUrl each run a
 * two-column query and pass the cursor to read, which builds the list and closes the cursor. The
 * nested Connection singleton holds one writable database for the whole process, and its closed
 * flag tells whether open has run since the last close.
 */
package app.data;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.util.ArrayList;

/**
 * The favorites database: table Favorite with the image's category (imagecatname) and file name
 * (imageurl).
 */
public final class FavoriteDbHelper extends SQLiteOpenHelper {

    public FavoriteDbHelper(Context context) {
        super(context, "favorites.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The AUTOINCREMENT id keeps insertion order, which getAll sorts by to return the oldest
        // favorite first.
        db.execSQL("CREATE TABLE Favorite (id INTEGER PRIMARY KEY AUTOINCREMENT, imagecatname TEXT, imageurl TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /** Every favorite, oldest first. */
    public ArrayList<FavoriteItem> getAll() {
        return read(getReadableDatabase().rawQuery("SELECT imageurl, imagecatname FROM Favorite ORDER BY id", null));
    }

    /** The favorites whose image name is url. */
    public ArrayList<FavoriteItem> getFavoritesByUrl(String url) {
        return read(getReadableDatabase().rawQuery("SELECT imageurl, imagecatname FROM Favorite WHERE imageurl = ?", new String[]{url}));
    }

    public static ArrayList<FavoriteItem> read(Cursor cursor) {
        ArrayList<FavoriteItem> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column 0 is imageurl and column 1 is imagecatname, in the order both queries select
            // them, so the constructor gets the file name first and then the category.
            items.add(new FavoriteItem(cursor.getString(0), cursor.getString(1)));
        }
        // read closes the cursor itself, so a caller must not use the cursor after passing it in.
        // A query with no rows gives an empty list.
        cursor.close();
        return items;
    }

    /** Process-wide open/close of the favorites database; closed until the first open. */
    public enum Connection {
        INSTANCE;

        public SQLiteDatabase database;
        public boolean closed = true;

        public void open(Context context) {
            // The application context keeps the helper from holding the calling activity. Each
            // call to open makes a new helper and replaces database.
            database = new FavoriteDbHelper(context.getApplicationContext()).getWritableDatabase();
            closed = false;
        }

        public void close() {
            database.close();
            closed = true;
        }
    }
}
