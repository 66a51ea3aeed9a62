/*
 * Keeps favourite quotes in one SQLite table, with an auto-incremented ID and the quote text in
 * NAME, and lets callers add them, list them in insertion order and delete them by exact text. The
 * schema version is fixed at 1; if it is raised, onUpgrade drops every stored favourite before
 * recreating the table.
 */
package helper;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Stores the quotes the user marked as favourites, one per row in the NAME column.
 */
public class FavouritesDatabase extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "favourites.db";
	private static final String TABLE_NAME = "favourites";

	public FavouritesDatabase(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("CREATE TABLE " + TABLE_NAME
				+ " (ID INTEGER PRIMARY KEY AUTOINCREMENT, NAME TEXT)");
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		db.execSQL("DROP TABLE IF EXISTS " + TABLE_NAME);
		onCreate(db);
	}

	/* All favourites, oldest first */
	public Cursor getAllFavourites() {
		return getReadableDatabase().rawQuery(
				"SELECT * FROM " + TABLE_NAME + " ORDER BY ID", null);
	}

	public boolean addFavourite(String quote) {
		ContentValues values = new ContentValues();
		values.put("NAME", quote);
		// insert returns -1 on failure, so true means a row was written; the table has no unique
		// constraint, so the same text can be stored twice.
		return getWritableDatabase().insert(TABLE_NAME, null, values) != -1;
	}

	public boolean deleteFavourite(String quote) {
		// Deletes every row whose NAME equals the text exactly, duplicates included, and returns
		// true if at least one row went.
		return getWritableDatabase().delete(TABLE_NAME, "NAME = ?",
				new String[] { quote }) > 0;
	}
}
