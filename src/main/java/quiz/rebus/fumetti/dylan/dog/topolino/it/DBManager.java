/*
 * Stores saved games and audio options in a local SQLite database with two tables, opened through
 * the inner SQLiteOpenHelper. Each save inserts a new row rather than updating one, and each load
 * reads only the row with the highest _id, so the latest save wins. The save methods open a
 * writable handle into mDb and close it after the insert; the load methods take their own readable
 * handle and close it in a finally block.
 */
package quiz.rebus.fumetti.dylan.dog.topolino.it;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class DBManager {
    private static final String DB_NAME = "quizAppRebusFumDb";
    private static final int DB_VERSION = 1;
    private static final String OPTIONS_GAME_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS opzioni_salvate(_id integer primary key autoincrement, audio text not null  );";
    private static final String SAVE_GAME_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS partite_salvate(_id integer primary key autoincrement, livello text not null, risposte_esatte text   );";
    SQLiteDatabase mDb;
    Context mContext;
    DbHelper mDbHelper;

    static class SaveGameMetaData {
        static final String ID = "_id";
        static final String LEVEL_GAME = "livello";
        static final String RISP_ESATTE_GAME = "risposte_esatte";
        static final String SAVE_GAME_TABLE = "partite_salvate";
    }

    static class OptionsGameMetaData {
        static final String AUDIO_GAME = "audio";
        static final String ID = "_id";
        static final String OPTIONS_GAME_TABLE = "opzioni_salvate";

        OptionsGameMetaData() {
        }
    }

    private class DbHelper extends SQLiteOpenHelper {
        public DbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
            super(context, name, factory, version);
        }

        @Override
        public void onCreate(SQLiteDatabase _db) {
            _db.execSQL(DBManager.SAVE_GAME_TABLE_CREATE);
            _db.execSQL(DBManager.OPTIONS_GAME_TABLE_CREATE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase _db, int oldVersion, int newVersion) {
            // Re-runs the CREATE statements; IF NOT EXISTS keeps existing tables and rows, so an
            // upgrade only adds a table that is missing.
            _db.execSQL(DBManager.SAVE_GAME_TABLE_CREATE);
            _db.execSQL(DBManager.OPTIONS_GAME_TABLE_CREATE);
        }
    }

    public DBManager(Context ctx) {
        this.mContext = ctx;
        this.mDbHelper = new DbHelper(ctx, DB_NAME, null, DB_VERSION);
    }

    /**
     * Sets mDb, which close() and the save methods rely on; close() must follow open().
     */
    public void open() {
        this.mDb = this.mDbHelper.getWritableDatabase();
    }

    public void close() {
        this.mDb.close();
    }

    public Object[] caricaPartita() {
        // Slots are _id, livello and risposte_esatte, each read as a string; with no saved rows
        // all three stay null.
        Object[] elemResult = new Object[3];
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();
        try {
            Cursor c = db.rawQuery("select * from partite_salvate order by _id DESC ", null);
            if (c.getCount() <= 0) {
                c.close();
                return elemResult;
            }
            // Ordering by _id DESC puts the newest insert first, so only that row is read.
            c.moveToFirst();
            elemResult[0] = c.getString(c.getColumnIndex("_id"));
            elemResult[1] = c.getString(c.getColumnIndex("livello"));
            elemResult[2] = c.getString(c.getColumnIndex("risposte_esatte"));
            c.close();
            return elemResult;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    public Object[] caricaAudio() {
        // Slots are _id and audio; both stay null when no options were saved.
        Object[] elemResult = new Object[2];
        SQLiteDatabase db = this.mDbHelper.getReadableDatabase();
        try {
            Cursor c = db.rawQuery("select * from opzioni_salvate order by _id DESC ", null);
            if (c.getCount() <= 0) {
                c.close();
                return elemResult;
            }
            c.moveToFirst();
            elemResult[0] = c.getString(c.getColumnIndex("_id"));
            elemResult[1] = c.getString(c.getColumnIndex("audio"));
            c.close();
            return elemResult;
        } finally {
            if (db != null) {
                db.close();
            }
        }
    }

    /**
     * Appends a row whose autoincrement _id makes it the row caricaPartita reads until the next
     * save.
     */
    public void salvaPartita(String livello, String rispEsatte) {
        open();
        ContentValues cv = new ContentValues();
        cv.put(SaveGameMetaData.LEVEL_GAME, livello);
        cv.put(SaveGameMetaData.RISP_ESATTE_GAME, rispEsatte);
        this.mDb.insert(SaveGameMetaData.SAVE_GAME_TABLE, null, cv);
        close();
    }

    /**
     * Adds a new options row instead of replacing the old one; caricaAudio reads the newest.
     */
    public void salvaOpzioni(String audio) {
        open();
        ContentValues cv = new ContentValues();
        cv.put(OptionsGameMetaData.AUDIO_GAME, audio);
        this.mDb.insert(OptionsGameMetaData.OPTIONS_GAME_TABLE, null, cv);
        close();
    }
}
