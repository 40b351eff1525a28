/*
 * Stores pop-up ads in a local SQLite table keyed by adId, with a shown flag. saveDB brings the
 * table in line with the server's list in one transaction, findall returns the rows whose flag is
 * still 0 in insertion order, and upodate sets the flag after an ad is displayed, so an ad appears
 * at most once while it stays in the server's list. Each call opens its own connection through the
 * application context and closes it before returning.
 */
package com.lanlatra.yyoga.dbflow;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

import com.lanlatra.yyoga.MyApplication;
import com.lanlatra.yyoga.bean.AdvertiesBean;
import com.lanlatra.yyoga.bean.AdvertiesDataBase;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The pop-up ads of sys/ad, kept in SQLite: each ad is shown once, on a start after it was saved.
 */
public class AdvertiesDb extends SQLiteOpenHelper {
    private static final String TABLE = "adverties";

    /**
     * The constructor is private; instances exist only inside open.
     */
    private AdvertiesDb(Context context) {
        super(context, "adverties.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE adverties (adId TEXT PRIMARY KEY, imageUrl TEXT, linkUrl TEXT, shown INTEGER NOT NULL DEFAULT 0)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    /**
     * A new helper and connection for each call; callers must close what they get.
     */
    private static SQLiteDatabase open() {
        return new AdvertiesDb(MyApplication.getContext()).getWritableDatabase();
    }

    /**
     * Keeps the server's current ads: new ones are added unshown, the others are dropped.
     */
    public static void saveDB(List<AdvertiesBean> ads) {
        SQLiteDatabase db = open();
        // One transaction, so the upserts and the delete commit together.
        db.beginTransaction();
        try {
            List<String> ids = new ArrayList<>();
            for (AdvertiesBean ad : ads) {
                ContentValues values = new ContentValues();
                values.put("adId", ad.adId);
                values.put("imageUrl", ad.imageUrl);
                values.put("linkUrl", ad.linkUrl);
                // The update leaves shown untouched, so an ad already displayed keeps 1; only when
                // no row matched is it inserted, and its shown then takes the default 0.
                if (db.update(TABLE, values, "adId = ?", new String[]{ad.adId}) == 0) {
                    db.insert(TABLE, null, values);
                }
                ids.add(ad.adId);
            }
            // With three ads the clause is "adId NOT IN (?,?,?)" bound to their ids; with an empty
            // list the clause is null and every row is deleted.
            db.delete(TABLE, ids.isEmpty() ? null : "adId NOT IN (" + TextUtils.join(",", Collections.nCopies(ids.size(), "?")) + ")",
                    ids.toArray(new String[0]));
            // Without this mark endTransaction rolls back, so an exception in the loop leaves the
            // table as it was.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            db.close();
        }
    }

    /**
     * The saved ads not shown yet, oldest first.
     */
    public static List<AdvertiesDataBase> findall() {
        SQLiteDatabase db = open();
        List<AdvertiesDataBase> list = new ArrayList<>();
        // Sorted by rowid, which is insertion order; an update keeps a row's rowid, so a refreshed
        // ad keeps its place.
        Cursor cursor = db.query(TABLE, new String[]{"adId", "imageUrl", "linkUrl"}, "shown = 0", null, null, null, "rowid");
        while (cursor.moveToNext()) {
            AdvertiesDataBase ad = new AdvertiesDataBase();
            // Column indexes follow the projection order above.
            ad.adId = cursor.getString(0);
            ad.imageUrl = cursor.getString(1);
            ad.linkUrl = cursor.getString(2);
            list.add(ad);
        }
        cursor.close();
        db.close();
        return list;
    }

    /**
     * Marks the ad as shown.
     */
    public static void upodate(AdvertiesDataBase ad) {
        SQLiteDatabase db = open();
        ContentValues values = new ContentValues();
        values.put("shown", 1);
        // Matches by adId; an id no longer in the table updates nothing.
        db.update(TABLE, values, "adId = ?", new String[]{ad.adId});
        db.close();
    }
}
