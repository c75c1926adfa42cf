/*
 * Maps the user table to UserInfo over the one connection passed in, and DbManager's helper runs
 * CREATE_TABLE when the database file is made. insertUser writes a row with a database-assigned
 * ID, and getUser reads back the row with the lowest ID. updateUser rewrites only the three course
 * counts, found by AccountID, and deleteUserbyID removes a row by ID.
 */
package com.garlazo.trainingbase.scjzzyjsxy.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.garlazo.trainingbase.scjzzyjsxy.db.model.UserInfo;

/**
 * Reads and writes the table "user", which holds the logged-in user (one row).
 */
public class UserDao {
    public static final String TABLE = "user";
    /**
     * Column names here must match the strings used in getUser, insertUser and updateUser;
     * getColumnIndexOrThrow throws IllegalArgumentException when a column it reads is missing.
     */
    public static final String CREATE_TABLE = "CREATE TABLE " + TABLE + " ("
            + "ID INTEGER PRIMARY KEY AUTOINCREMENT, "
            + "AccountID TEXT, RoleID INTEGER, EnName TEXT, CnName TEXT, HeadImage TEXT, "
            + "ClassName TEXT, SchoolName TEXT, DepartmentName TEXT, SubjectName TEXT, "
            + "Readying INTEGER, Running INTEGER, Ended INTEGER)";

    private final SQLiteDatabase db;

    public UserDao(SQLiteDatabase db) {
        this.db = db;
    }

    public int getUserCount() {
        // queryNumEntries returns a long, and the cast to int is exact below 2^31 rows.
        return (int) DatabaseUtils.queryNumEntries(db, TABLE);
    }

    /**
     * The first stored user, or null when there is none.
     */
    public UserInfo getUser() {
        // The query is ordered by ID with limit "1", so with two rows, e.g. IDs 3 and 7, the row
        // with ID 3 is returned. Try-with-resources closes the cursor on every path, including the
        // early null return.
        try (Cursor c = db.query(TABLE, null, null, null, null, null, "ID", "1")) {
            if (!c.moveToFirst()) {
                return null;
            }
            UserInfo info = new UserInfo();
            info.setID(c.getInt(c.getColumnIndexOrThrow("ID")));
            info.setAccountID(c.getString(c.getColumnIndexOrThrow("AccountID")));
            info.setRoleID(c.getInt(c.getColumnIndexOrThrow("RoleID")));
            info.setEnName(c.getString(c.getColumnIndexOrThrow("EnName")));
            info.setCnName(c.getString(c.getColumnIndexOrThrow("CnName")));
            info.setHeadImage(c.getString(c.getColumnIndexOrThrow("HeadImage")));
            info.setClassName(c.getString(c.getColumnIndexOrThrow("ClassName")));
            info.setSchoolName(c.getString(c.getColumnIndexOrThrow("SchoolName")));
            info.setDepartmentName(c.getString(c.getColumnIndexOrThrow("DepartmentName")));
            info.setSubjectName(c.getString(c.getColumnIndexOrThrow("SubjectName")));
            info.setReadying(c.getInt(c.getColumnIndexOrThrow("Readying")));
            info.setRunning(c.getInt(c.getColumnIndexOrThrow("Running")));
            info.setEnded(c.getInt(c.getColumnIndexOrThrow("Ended")));
            return info;
        }
    }

    public void insertUser(UserInfo info) {
        ContentValues values = new ContentValues();
        // ID is not put, so SQLite assigns the next AUTOINCREMENT value. Nothing here checks for
        // an existing row, so a second insert leaves two rows.
        values.put("AccountID", info.getAccountID());
        values.put("RoleID", info.getRoleID());
        values.put("EnName", info.getEnName());
        values.put("CnName", info.getCnName());
        values.put("HeadImage", info.getHeadImage());
        values.put("ClassName", info.getClassName());
        values.put("SchoolName", info.getSchoolName());
        values.put("DepartmentName", info.getDepartmentName());
        values.put("SubjectName", info.getSubjectName());
        values.put("Readying", info.getReadying());
        values.put("Running", info.getRunning());
        values.put("Ended", info.getEnded());
        db.insert(TABLE, null, values);
    }

    public void deleteUserbyID(int id) {
        // The id is bound as a string argument; when no row has that ID the delete changes nothing
        // and raises no error.
        db.delete(TABLE, "ID = ?", new String[]{String.valueOf(id)});
    }

    /**
     * Stores the course-state counts of the user with this AccountID.
     */
    public void updateUser(String accountID, int readying, int running, int ended) {
        ContentValues values = new ContentValues();
        values.put("Readying", readying);
        values.put("Running", running);
        values.put("Ended", ended);
        // Every row whose AccountID equals accountID is updated and all other columns are left as
        // they were; an accountID that matches no row changes nothing.
        db.update(TABLE, values, "AccountID = ?", new String[]{accountID});
    }
}
