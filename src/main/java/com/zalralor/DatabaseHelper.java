package com.zalralor;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/* The app's database: the table shoppinglist, whose schema ships in assets/shoppinglist.sql */
public class DatabaseHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "zalralor.db";
    private static final int DB_VERSION = 1;
    private final Context mContext;

    public DatabaseHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
        mContext = context;
    }

    /* Brings a database of an older version (none yet: version 0) up to the current one */
    public void updateDataBase() throws IOException {
        SQLiteDatabase db = mContext.openOrCreateDatabase(DB_NAME, Context.MODE_PRIVATE, null);
        try {
            if (db.getVersion() < DB_VERSION) {
                for (String statement : readSchema().split(";")) {
                    if (!statement.trim().isEmpty()) {
                        db.execSQL(statement);
                    }
                }
                db.setVersion(DB_VERSION);
            }
        } finally {
            db.close();
        }
    }

    private String readSchema() throws IOException {
        try (InputStream in = mContext.getAssets().open("shoppinglist.sql")) {
            ByteArrayOutputStream schema = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                schema.write(buffer, 0, n);
            }
            return schema.toString("UTF-8");
        }
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // updateDataBase() lays the schema down before the first getWritableDatabase()
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // likewise
    }
}
