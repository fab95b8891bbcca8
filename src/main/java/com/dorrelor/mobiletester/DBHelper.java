package com.dorrelor.mobiletester;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Reads a database that ships prebuilt with the app. SQLiteAssetHelper provides the file on first
 * open, so this class only queries it.
 */
public class DBHelper extends SQLiteAssetHelper {
    // Database Version
    private static final int DATABASE_VERSION = 1;
    // Database Name
    private static String DB_NAME = "database.db";
    // Table Name
    public static final String BRAND_TABLE_NAME = "brand";
    public static final String MODEL_TABLE_NAME = "model";
    // Column Names
    public static final String BRAND_ID = "brand_id";
    public static final String BRAND_NAME = "brand_name";
    public static final String MODEL_NAME = "model_name";

    private static String TAG = "TAG";
    private static String DB_PATH = "/data/data/com.dorrelor.mobiletester/databases/";
    private SQLiteDatabase mDataBase;
    private final Context mContext;

    /**
     * Constructor
     * Takes and keeps a reference of the passed context in order to access to the application assets and resources.
     */
    public DBHelper(Context context){
        super(context, DB_NAME, null, DATABASE_VERSION);
        this.mContext = context;
    }

    /**
     * Left empty because the version stays at 1, so no migration ever runs.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {}

    /**
     * Get all models by brand id
     */
    public ArrayList<HashMap<String, String>> getModelByBrandId(int brandId) {
        // An empty result gives an empty list. On an empty cursor moveToFirst leaves it after the
        // last row, so the loop body never runs.
        ArrayList<HashMap<String, String>> models = new ArrayList<>();
        // Open database in read mode
        SQLiteDatabase db = this.getReadableDatabase();
        // Select the models of the brand
        String query = "select * from " + MODEL_TABLE_NAME + " where " + BRAND_ID + " = " + brandId;
        // Columns are read by position from "select *". Column 1 must hold the brand id and column
        // 2 the model name, so reordering the model table's columns breaks this mapping.
        Cursor cursor = db.rawQuery(query, null);
        // Move to the first row
        cursor.moveToFirst();
        // Until the end of the last row
        while(cursor.isAfterLast() == false) {
            HashMap<String, String> model = new HashMap<>();
            model.put(BRAND_ID, cursor.getString(1));
            model.put(MODEL_NAME, cursor.getString(2));
            models.add(model);
            // Advance to the next row
            cursor.moveToNext();
        }
        cursor.close();
        return models;
    }

    /**
     * Get numbers of rows for brand table
     */
    public int brandNumberOfRows() {
        // Open database in read mode
        SQLiteDatabase db = this.getReadableDatabase();
        // queryNumEntries returns a long, which is narrowed to int here.
        return (int) DatabaseUtils.queryNumEntries(db, BRAND_TABLE_NAME);
    }

    /**
     * Get all brands
     */
    public ArrayList<HashMap<String, String>> getAllBrands() {
        ArrayList<HashMap<String, String>> brands = new ArrayList<>();
        SQLiteDatabase db = this.getReadableDatabase(); // open database in read mode
        // Select All Query
        String selectQuery = "select * from " + BRAND_TABLE_NAME;
        Cursor cursor = db.rawQuery(selectQuery, null);
        // Move to the first row
        cursor.moveToFirst();
        // Stop when you have reached for the last row
        while(cursor.isAfterLast() == false) {
            HashMap<String, String> brand = new HashMap<>();
            // "id" must hold column 0, the brand id. SearchActivity parses it as an int to fetch
            // that brand's models.
            brand.put("id", cursor.getString(0));
            brand.put(BRAND_NAME, cursor.getString(1));
            brands.add(brand);
            // Advance to the next row
            cursor.moveToNext();
        }
        cursor.close();
        return brands;
    }

}
