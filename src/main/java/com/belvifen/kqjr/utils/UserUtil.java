/*
 * Stores the logged-in user in a single-row SQLite table: SaveAndUpdateUser deletes every row and
 * inserts one in a transaction, and getLoginedUser reads at most one row back into a Table_user.
 * Each call reaches its database through db(), which ties the helper to the current Application
 * instance. The other getters derive from getLoginedUser, so each of them runs a fresh query.
 */
package com.belvifen.kqjr.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.belvifen.kqjr.db.Table_user;
import com.qishangzcgl.qishangdai.Application;

/**
 * The logged-in user, kept as the one row of the user table in the app's SQLite database. No row
 * means nobody is logged in.
 */
public class UserUtil {
    private static final String TABLE = "user";
    private static DbHelper dbHelper;
    private static Application dbOwner;

    private static class DbHelper extends SQLiteOpenHelper {
        DbHelper(Context context) {
            super(context, "user.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE " + TABLE + " (phone TEXT, userId TEXT, access_token TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }

    /**
     * The database of the running application; a new application instance opens its own.
     */
    private static synchronized SQLiteDatabase db() {
        // Compares by identity: when the application instance changes, the old helper is closed
        // and a new one is built on the new instance.
        if (dbOwner != Application.getInstance()) {
            if (dbHelper != null) {
                dbHelper.close();
            }
            dbOwner = Application.getInstance();
            dbHelper = new DbHelper(dbOwner);
        }
        return dbHelper.getWritableDatabase();
    }

    /**
     * Replaces whatever user was stored with this one.
     */
    public static void SaveAndUpdateUser(Table_user user) {
        SQLiteDatabase db = db();
        ContentValues values = new ContentValues();
        values.put("phone", user.getPhone());
        values.put("userId", user.getUserId());
        values.put("access_token", user.getAccess_token());
        // Delete and insert commit together; if either throws before setTransactionSuccessful,
        // endTransaction rolls back both and the old row stays.
        db.beginTransaction();
        try {
            db.delete(TABLE, null, null);
            db.insert(TABLE, null, values);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    public static Table_user getLoginedUser() {
        // The limit "1" keeps the read to one row even if the table held several.
        Cursor cursor = db().query(TABLE, new String[]{"phone", "userId", "access_token"}, null, null, null, null, null, "1");
        try {
            if (!cursor.moveToFirst()) {
                return null;
            }
            Table_user user = new Table_user();
            user.setPhone(cursor.getString(0));
            user.setUserId(cursor.getString(1));
            user.setAccess_token(cursor.getString(2));
            return user;
        } finally {
            cursor.close();
        }
    }

    /**
     * Each call queries the database, so a loop should read the user once and keep it.
     */
    public static boolean isLogined() {
        return getLoginedUser() != null;
    }

    public static String getLoginedUserId() {
        Table_user user = getLoginedUser();
        return user == null ? null : user.getUserId();
    }

    public static String getLoginedAssetsToken() {
        Table_user user = getLoginedUser();
        return user == null ? null : user.getAccess_token();
    }
}
