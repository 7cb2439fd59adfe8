/*
 * Reads a prebuilt SQLite database shipped as the asset wpstatus.sqlite. CopyDataBaseFromAsset
 * writes that asset into the app's database directory, whose path the constructor stores in the
 * static DATABASE_PATH, and openDataBase opens that copy into the db field. The query methods read
 * through getReadableDatabase, turn rows into category objects or message strings, and end by
 * closing db. openDataBase must therefore have run on the same helper before any query. onCreate
 * and onUpgrade are empty, so the schema comes only from the copied file.
 */
package com.cynorio.statusforwhatsapp.db;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.cynorio.statusforwhatsapp.config.Utility;
import com.cynorio.statusforwhatsapp.initialize.CatagoryList;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class SqlLiteDbHelper extends SQLiteOpenHelper {

    private static String DATABASE_PATH;
    private static final String DATABASE_NAME = "wpstatus.sqlite";
    private static final int DATABASE_VERSION = 1;
    private Context ctx;
    private SQLiteDatabase db;

    public SqlLiteDbHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, DATABASE_VERSION);
        this.ctx = ctx;
        // The directory of the database file plus a trailing slash; it is static, so each new
        // helper overwrites it for all instances.
        DATABASE_PATH = ctx.getDatabasePath(DATABASE_NAME).getParent() + "/";
    }

    /**
     * Copies the bundled database from assets into the app's database directory.
     */
    public void CopyDataBaseFromAsset() throws IOException {

        // Writing with FileOutputStream replaces any file already at the target path, so calling
        // this again resets the database to the bundled copy.
        InputStream myInput = ctx.getAssets().open(DATABASE_NAME);
        Utility.getInstance().logI("sample", "Starting copying");
        String outFileName = DATABASE_PATH + DATABASE_NAME;
        // Makes only the last directory level; when the directory already exists mkdir returns
        // false, which is ignored, and the copy goes ahead.
        new File(DATABASE_PATH).mkdir();
        OutputStream myOutput = new FileOutputStream(outFileName);
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so the loop ends at the first value that is not above
        // 0.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        Utility.getInstance().logI("sample", "Completed");
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }

    public void openDataBase() throws SQLException {
        String myPath = DATABASE_PATH + DATABASE_NAME;
        // CREATE_IF_NECESSARY creates an empty database file when the copy has not run, and that
        // file then has none of the expected tables.
        db = SQLiteDatabase.openDatabase(myPath, null, SQLiteDatabase.OPEN_READWRITE | SQLiteDatabase.CREATE_IF_NECESSARY | SQLiteDatabase.NO_LOCALIZED_COLLATORS);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    public ArrayList<CatagoryList> GetCategory(String table_Status) {
        ArrayList<CatagoryList> list = new ArrayList<>();
        SQLiteDatabase mydb = this.getReadableDatabase();
        // Table names cannot be bound as ? parameters, so the name is joined into the SQL text.
        String query = "select * from " + table_Status + ";";

        Cursor res = mydb.rawQuery(query, null);
        if(res != null) {
            for (res.moveToFirst(); !res.isAfterLast(); res.moveToNext()) {
                CatagoryList catagoryList = new CatagoryList();
                // Column 0 is read as the id and column 1 as the category name, so the table's
                // first two columns must be in that order.
                catagoryList.setCategoryid(res.getInt(0));
                catagoryList.setCategory(res.getString(1));
                list.add(catagoryList);
            }
            res.close();
        }

        // Closes the db field opened by openDataBase, not mydb; the cursor was already closed
        // above.
        db.close();
        return list;
    }

    public ArrayList<String> GetMessageLIMIT(String catid, Integer offset, Integer limit, String table_Status) {
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase mydb;
        Cursor res;
        String query;
        // Tables named hindistatus or englishstatus, in any letter case, are read from a status
        // column; every other table is read from a message column.
        if (table_Status.equalsIgnoreCase("hindistatus") || table_Status.equalsIgnoreCase("englishstatus")) {
            mydb = this.getReadableDatabase();
            // SQLite's "LIMIT offset,count" form: offset 20 with limit 10 returns rows 21 to 30 of
            // the matches. The category id is bound to the ? parameter.
            query = "select status from " + table_Status + " WHERE cat_id =? LIMIT " + offset + "," + limit;
            res = mydb.rawQuery(query, new String[]{catid});
        } else {
            mydb = this.getReadableDatabase();
            query = "select message from " + table_Status + " WHERE cat_id =? LIMIT " + offset + "," + limit;
            res = mydb.rawQuery(query, new String[]{catid});
        }
        if(res != null) {
            for (res.moveToFirst(); !res.isAfterLast(); res.moveToNext()) {
                list.add(res.getString(0));
            }
            res.close();
        }
        db.close();
        return list;
    }

    /**
     * Uses the same column choice as the paged overload but returns every matching row for the
     * category.
     */
    public ArrayList<String> GetMessageLIMIT(String catid, String table_Status) {
        ArrayList<String> list = new ArrayList<>();
        SQLiteDatabase mydb;
        Cursor res;
        String query;
        if (table_Status.equalsIgnoreCase("hindistatus") || table_Status.equalsIgnoreCase("englishstatus")) {
            mydb = this.getReadableDatabase();
            query = "select status from " + table_Status + " WHERE cat_id = ?";
            res = mydb.rawQuery(query, new String[]{catid});
        } else {
            mydb = this.getReadableDatabase();
            query = "select message from " + table_Status + " WHERE cat_id = ?";
            res = mydb.rawQuery(query, new String[]{catid});
        }
        if(res != null) {
            for (res.moveToFirst(); !res.isAfterLast(); res.moveToNext()) {
                list.add(res.getString(0));
            }
            res.close();
        }
        db.close();
        return list;
    }

}
