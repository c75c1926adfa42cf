/*
 * Keeps one process-wide handle to the app's SQLite database. getInstance creates the manager,
 * openDb builds the helper and a UserDao over a writable connection, and closeDb tears both down.
 * Callers must run getInstance and then openDb before getUserDao returns anything. Every instance
 * method locks on the same object, so opening, reading the DAO and closing do not interleave
 * across threads.
 */
package com.garlazo.trainingbase.scjzzyjsxy.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.garlazo.trainingbase.scjzzyjsxy.db.dao.UserDao;

/**
 * Holds the app's local SQLite database. getUserDao is null until openDb has run and again after
 * closeDb.
 */
public class DbManager {
    /**
     * Stored schema version: SQLiteOpenHelper runs onCreate for a new file and onUpgrade when the
     * file's version is lower than this value.
     */
    private static final int DB_VERSION = 1;
    private static DbManager instance;
    private final Context context;
    private DbHelper helper;
    private UserDao userDao;

    private DbManager(Context context) {
        this.context = context;
    }

    public static synchronized DbManager getInstance(Context context) {
        if (instance == null) {
            // The application context is kept, so the singleton does not hold on to the Activity
            // or Service that first asked for it, and later callers' contexts are ignored.
            instance = new DbManager(context.getApplicationContext());
        }
        return instance;
    }

    public synchronized void openDb(String dbName) {
        if (helper != null) {
            return;
        }
        // A second openDb while one is open returns above and keeps the first database even if
        // dbName differs, so closeDb must run first to switch files.
        helper = new DbHelper(context, dbName);
        // getWritableDatabase creates the file on first use, which runs onCreate and so builds the
        // user table before the DAO gets the connection.
        userDao = new UserDao(helper.getWritableDatabase());
    }

    public synchronized UserDao getUserDao() {
        return userDao;
    }

    public synchronized void closeDb() {
        if (helper != null) {
            helper.close();
        }
        // Nulling both lets a later openDb build a fresh helper; closeDb on a never-opened manager
        // only clears fields that are already null.
        helper = null;
        userDao = null;
    }

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context, String name) {
            super(context, name, null, DB_VERSION);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(UserDao.CREATE_TABLE);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
