/*
 * Stores per-head-unit vehicle data in one local SQLite table keyed by huIdentifier, passing most
 * column values through MbKeyStore encryption before writing and decryption after reading. Callers
 * reach a single shared helper through getInstance. Every getter and setter takes a cached
 * database handle from obtainReadableDatabase or obtainWritableDatabase, which reopen it through
 * the current singleton when it is missing or closed. A row must first be created by saveVehicle
 * or saveVehicleModel, because the setters only update and change nothing for an unknown head
 * unit. The fuel, tire-pressure and hybrid setters also broadcast the new plaintext value within
 * the process, and close clears the singleton so the next getInstance builds a fresh helper.
 */
package com.ixtatia.companion.bluetooth.framework;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.ixtatia.companion.bluetooth.models.TirePressure;
import com.ixtatia.companion.bluetooth.models.VehicleModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

class VehicleDatabaseHelper extends SQLiteOpenHelper {

    private static final String tag = VehicleDatabaseHelper.class.getSimpleName();

    /**
     * Raising this number makes SQLiteOpenHelper call onUpgrade on the next open, and onUpgrade
     * here drops every stored vehicle row.
     */
    private static final int DATABASE_VERSION = 7;
    private static final String DATABASE_NAME = "MbCompanionDatabaseFramework.db";

    /**
     * The one shared helper. It stays null until getInstance is called with a non-null context,
     * and becomes null again after close.
     */
    private static VehicleDatabaseHelper instance;

    /**
     * Handles cached between calls so each query does not ask the helper again. The obtain methods
     * replace them when they are null or closed, and closeDatabases resets them to null.
     */
    private SQLiteDatabase writableDatabase = null;
    private SQLiteDatabase readableDatabase = null;


    private VehicleDatabaseHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }


    /**
     * Synchronized on the class, so two threads making the first call concurrently still create
     * only one helper. When no instance exists and the context is null, it returns null.
     */
    protected synchronized static VehicleDatabaseHelper getInstance(Context context) {
        if (instance == null && context != null) {
            MbLog.d(tag, "Opening Vehicle Database Framework");
            // Keeps the application context rather than the caller's, so the long-lived singleton
            // does not hold on to a short-lived context.
            instance = new VehicleDatabaseHelper(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Synchronized on this helper, so concurrent callers do not both replace the cached readable
     * handle.
     */
    private synchronized SQLiteDatabase obtainReadableDatabase() {
        if (readableDatabase == null || !readableDatabase.isOpen()) {
            // Opens through getInstance with the context from DataStore rather than through this
            // object. After close has cleared the singleton, the handle therefore comes from a
            // newly built helper but is still cached here.
            readableDatabase = getInstance(DataStore.getAppContext()).getReadableDatabase();
        }
        // Only logs. A handle that is still closed is returned as is.
        if (!readableDatabase.isOpen()) {
            MbLog.e(tag, "MB Readable database is closed " + readableDatabase.isOpen());
        }
        return readableDatabase;
    }

    /**
     * Mirrors obtainReadableDatabase for the writable handle and is synchronized on the same lock,
     * so reads and writes never swap handles at the same time.
     */
    private synchronized SQLiteDatabase obtainWritableDatabase() {
        // isClosed also reports true while either cached handle has not been obtained yet, so this
        // log can appear on an ordinary first write.
        if (isClosed()) {
            MbLog.e(tag, "MB database is closed " + isClosed());
        }
        if (writableDatabase == null || !writableDatabase.isOpen()) {
            writableDatabase = getInstance(DataStore.getAppContext()).getWritableDatabase();
        }
        if (!writableDatabase.isOpen()) {
            MbLog.e(tag, "MB Writable database is closed " + writableDatabase.isOpen());
        }
        return writableDatabase;
    }



    /**
     * Called only from close, which already holds the lock. It clears the singleton first, so
     * later getInstance calls build a new helper, then closes and nulls each cached handle so the
     * obtain methods reopen on next use.
     */
    private void closeDatabases() {
        instance = null;

        if (this.readableDatabase != null) {
            this.readableDatabase.close();
            this.readableDatabase = null;
        }
        if (this.writableDatabase != null) {
            this.writableDatabase.close();
            this.writableDatabase = null;
        }
    }


    @Override
    public synchronized void close() {
        // Lets SQLiteOpenHelper close its own database before the cached references on this object
        // are dropped and closed.
        super.close();

        MbLog.d(tag, "Closing database");
        closeDatabases();
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        MbLog.d(tag, "onCreate");
        // huIdentifier is the primary key, so each head unit has at most one row, and a second
        // insert with the same id is rejected. Every other column except imageToSend holds text
        // produced by encrypt. The two timestamp columns default to SQLite's CURRENT_TIMESTAMP
        // text, in the form year-month-day then hours:minutes:seconds, whenever an insert does not
        // supply them.
        db.execSQL("CREATE TABLE IF NOT EXISTS VehicleDatabaseTable ( "
                + "huIdentifier TEXT PRIMARY KEY, "
                + "version TEXT, "
                + "carline TEXT, "
                + "telematics TEXT, "
                + "screenSize TEXT, "
                + "vline TEXT, "
                + "bstyle TEXT, "
                + "vin TEXT, "
                + "fuelLevel TEXT, "
                + "timeStampFuelLevel DATETIME DEFAULT CURRENT_TIMESTAMP, "
                + "tirePressure TEXT, "
                + "timeStampTirePressure DATETIME DEFAULT CURRENT_TIMESTAMP, "
                + "rangeInfo TEXT, "
                + "tempSpeedInfo TEXT, "
                + "hybridInfo TEXT, "
                + "tripCompInfo TEXT, "
                + "huLangInfo TEXT, "
                + "countryInfo TEXT, "
                + "hashedPin TEXT, "
                + "enabled TEXT, "
                + "poiToSend TEXT, "
                + "imageToSend TEXT, "
                + "odometer TEXT, "
                + "maintenanceInfo TEXT);");
        // Holds only head-unit ids, with no key and no other columns. No method in this class
        // reads or writes it.
        db.execSQL("CREATE TABLE IF NOT EXISTS DeclinedVehicleDatabaseTable ( "
                + "huIdentifier TEXT );");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards all vehicle rows and recreates the table empty. The declined
        // table keeps its contents, because it is not dropped here and onCreate's IF NOT EXISTS
        // leaves it in place.
        db.execSQL("DROP TABLE IF EXISTS VehicleDatabaseTable");
        onCreate(db);
    }


    /**
     * Returns the decrypted vin for the head unit, or null when no row matches.
     */
    String getVin(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT vin FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        String vin = null;
        // Reads each matching row and keeps the last value. Because huIdentifier is the primary
        // key there is at most one row, so for an unknown id moveToFirst is false and the result
        // stays null. The other single-column getters below use the same loop.
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                vin = cursor.getString(cursor.getColumnIndex("vin"));
                vin = decrypt(vin);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return vin;
    }

    /**
     * Returns true whatever the outcome. For an id with no row the update matches zero rows and
     * nothing is stored.
     */
    boolean setVin(String huId, String vin) {
        ContentValues values = new ContentValues();
        values.put("vin", encrypt(vin));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        return true;
    }

    /**
     * Same lookup as getVin on the carline column. The result is null when no row exists.
     */
    String getCarline(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT carline FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        String carline = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                carline = cursor.getString(cursor.getColumnIndex("carline"));
                carline = decrypt(carline);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return carline;
    }

    /**
     * Same lookup on the telematics column, which saveVehicleModel fills with the telematics code
     * name.
     */
    String getTelematics(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT telematics FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        String telematics = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                telematics = cursor.getString(cursor.getColumnIndex("telematics"));
                telematics = decrypt(telematics);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return telematics;
    }

    /**
     * Returns the screenSize text as stored by saveVehicle, for example the decimal form of the
     * diagonal size written by saveVehicleModel, or null for an unknown id.
     */
    String getScreenSize2(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT screenSize FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        String screenSize = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                screenSize = cursor.getString(cursor.getColumnIndex("screenSize"));
                screenSize = decrypt(screenSize);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return screenSize;
    }

    /**
     * Writes the encrypted level and a fresh timestamp in one update, so the pair read back by
     * getFuelLevelWithTimestamp always comes from the same call.
     */
    boolean setFuelLevel(String huId, String fuelLevel) {
        MbLog.d(tag, "[Fuel] Newly update fuel level " + fuelLevel);
        ContentValues values = new ContentValues();
        values.put("fuelLevel", encrypt(fuelLevel));
        // The timestamp string from LibUtils replaces the column default that applied when the row
        // was inserted.
        values.put("timeStampFuelLevel", LibUtils.getTimeStampStringForDatabase());

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        // send a broadcast
        Intent intent = new Intent("mb_bluetooth_INTENT_ACTION_FUEL_INFO");
        intent.putExtra("mb_bluetooth_INTENT_EXTRA_KEY_FUEL_INFO", fuelLevel);
        // The extra carries the plaintext argument, not the encrypted column value.
        // LocalBroadcastManager delivers it only to receivers in this process, and it is sent even
        // when the update matched no row.
        LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);

        return true;
    }

    /**
     * Like setFuelLevel, but the value and timestamp go to the tire-pressure columns that
     * getTirePressureWithTimestamp and getTirePressureInfo read.
     */
    boolean setTirePressure(String huId, String tirePressure) {
        ContentValues values = new ContentValues();
        values.put("tirePressure", encrypt(tirePressure));
        values.put("timeStampTirePressure", LibUtils.getTimeStampStringForDatabase());

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        // send a broadcast
        Intent intent = new Intent("mb_bluetooth_INTENT_ACTION_TIRE_PRESSURE_INFO");
        // Receivers must look up the extra with exactly this key string.
        intent.putExtra("mb_bluetooth_INTENT_EXTRA_KEY_TIRE_PRESURE_INFO", tirePressure);
        LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);

        return true;
    }

    /**
     * Plain encrypted update with no timestamp and no broadcast. It returns true even for an
     * unknown id.
     */
    boolean setTempSpeedInfo(String huId, String tempSpeedInfo) {
        ContentValues values = new ContentValues();
        values.put("tempSpeedInfo", encrypt(tempSpeedInfo));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        return true;
    }

    boolean setHybridInfo(String huId, String hybridInfo) {
        ContentValues values = new ContentValues();
        values.put("hybridInfo", encrypt(hybridInfo));
        // Hybrid data shares timeStampFuelLevel with fuel level, so writing either value changes
        // the timestamp that getFuelLevelWithTimestamp and getHybridInfoWithTimestamp both return.
        values.put("timeStampFuelLevel", LibUtils.getTimeStampStringForDatabase());

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        // send a broadcast
        Intent intent = new Intent("mb_bluetooth_INTENT_ACTION_HYBRID_INFO");
        intent.putExtra("mb_bluetooth_INTENT_EXTRA_KEY_HYBRID_INFO", hybridInfo);
        // Sent after the update like the fuel broadcast, carrying the plaintext hybrid value.
        LocalBroadcastManager.getInstance(DataStore.getAppContext()).sendBroadcast(intent);

        return true;
    }

    /**
     * Encrypted update only. Nothing records when trip-computer data last changed.
     */
    boolean setTripCompInfo(String huId, String tripCompInfo) {
        ContentValues values = new ContentValues();
        values.put("tripCompInfo", encrypt(tripCompInfo));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        return true;
    }

    /**
     * Encrypted update only. The WHERE clause with a space before the placeholder matches the same
     * row as the other setters.
     */
    boolean setRangeInfo(String huId, String rangeInfo) {
        ContentValues values = new ContentValues();
        values.put("rangeInfo", encrypt(rangeInfo));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier =?", new String[]{huId});

        return true;
    }

    /**
     * Encrypted update only, read back through getMaintenanceInfo.
     */
    boolean setMaintenanceInfo(String huId, String maintenanceInfo) {
        ContentValues values = new ContentValues();
        values.put("maintenanceInfo", encrypt(maintenanceInfo));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        return true;
    }

    /**
     * Encrypted update only. The odometer is stored as the caller's text, with no numeric check.
     */
    boolean setOdometer(String huId, String odometer) {
        ContentValues values = new ContentValues();
        values.put("odometer", encrypt(odometer));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        return true;
    }

    /**
     * Stores the POI (encrypted) and the image (as is) to send for the given head unit.
     * Returns true if a row was updated.
     */
    boolean setPoiAndImage(String huId, String poiToSend, String imageToSend) {
        ContentValues values = new ContentValues();
        values.put("poiToSend", encrypt(poiToSend));
        // The image is the one value saved without encrypt, and getImageToSend returns it without
        // decrypt, so both sides must change together.
        values.put("imageToSend", imageToSend);

        SQLiteDatabase db = obtainWritableDatabase();
        int res = db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});
        // The count of updated rows is 0 or 1 because huIdentifier is the primary key. Unlike the
        // other setters, this returns false for an unknown id.
        return  (res > 0);
    }

    /**
     * Returns the raw imageToSend text, or null when no row exists or no image was saved.
     */
    String getImageToSend(String huId) {
        String result = null;
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT imageToSend FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                // No decrypt step here, matching setPoiAndImage, which stores the image
                // unencrypted.
                result = cursor.getString(cursor.getColumnIndex("imageToSend"));
                cursor.moveToNext();
            }
        }

        cursor.close();
        return result;
    }

    /**
     * Returns the decrypted POI saved by setPoiAndImage, or null for an unknown id.
     */
    String getPoiToSend(String huId) {
        String result = null;
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT poiToSend FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                result = cursor.getString(cursor.getColumnIndex("poiToSend"));
                result = decrypt(result);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return result;
    }

    /**
     * Returns a two-element array, with the value at index 0 and its timestamp at index 1. The
     * array itself is never null. For an unknown id both elements stay null.
     */
    String[] getFuelLevelWithTimestamp(String huId) {
        String[] result = new String[2];
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT fuelLevel, timeStampFuelLevel FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                result[0] = cursor.getString(cursor.getColumnIndex("fuelLevel"));
                result[0] = decrypt(result[0]);
                result[1] = cursor.getString(cursor.getColumnIndex("timeStampFuelLevel"));
                result[1] = decrypt(result[1]);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return result;
    }

    String[] getHybridInfoWithTimestamp(String huId) {
        String[] result = new String[2];
        SQLiteDatabase db = obtainReadableDatabase();

        // Reads the shared fuel timestamp, so index 1 shows the time of the latest fuel or hybrid
        // write, whichever came last.
        Cursor cursor = db.rawQuery("SELECT hybridInfo, timeStampFuelLevel FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                result[0] = cursor.getString(cursor.getColumnIndex("hybridInfo"));
                result[0] = decrypt(result[0]);
                result[1] = cursor.getString(cursor.getColumnIndex("timeStampFuelLevel"));
                result[1] = decrypt(result[1]);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return result;
    }

    /**
     * Same two-element layout as getFuelLevelWithTimestamp, using the tire-pressure columns. It is
     * the data source for getTirePressureInfo.
     */
    String[] getTirePressureWithTimestamp(String huId) {
        String[] result = new String[2];
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT tirePressure, timeStampTirePressure FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                result[0] = cursor.getString(cursor.getColumnIndex("tirePressure"));
                result[0] = decrypt(result[0]);
                result[1] = cursor.getString(cursor.getColumnIndex("timeStampTirePressure"));
                result[1] = decrypt(result[1]);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return result;
    }

    /**
     * Returns only the decrypted fuel level. Use getFuelLevelWithTimestamp when the time of the
     * reading is also needed.
     */
    String getFuelLevel(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT fuelLevel FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String fuelLevel = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                fuelLevel = cursor.getString(cursor.getColumnIndex("fuelLevel"));
                fuelLevel = decrypt(fuelLevel);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return fuelLevel;
    }

    /**
     * Returns only the decrypted tire-pressure text, with no parsing and no timestamp.
     */
    String getTirePressure(String huId) {

        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT tirePressure FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        String tirePressure = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                tirePressure = cursor.getString(cursor.getColumnIndex("tirePressure"));
                tirePressure = decrypt(tirePressure);
                cursor.moveToNext();
            }
        }

        cursor.close();
        return tirePressure;
    }

    /**
     * Combines the stored tire-pressure text with its timestamp converted to epoch milliseconds.
     */
    TirePressure getTirePressureInfo(String huid) {
        String[] tirePressureValues = getTirePressureWithTimestamp(huid);
        String tirePressureInfo = tirePressureValues[0];
        String tirePressureTimestamp = tirePressureValues[1];

        // This pattern matches the text SQLite's CURRENT_TIMESTAMP produces. Locale.US keeps the
        // digit parsing independent of the device language.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);

        Long tirePressureTimestampLong = null;
        try {
            // parse throws ParseException for text that does not match and NullPointerException
            // for a null string, and both leave the time null. For example, an unknown huid gives
            // {null, null} from getTirePressureWithTimestamp, parse(null) throws, and the result
            // is a TirePressure built from null and null.
            tirePressureTimestampLong = sdf.parse(tirePressureTimestamp).getTime();
        } catch (ParseException | NullPointerException e) {
            MbLog.d(tag, "Can't parse tire pressure readTime: " + tirePressureTimestamp);
            // tirePressureTimestampLong is deliberately null here
        }

        return new TirePressure(tirePressureInfo, tirePressureTimestampLong);
    }

    /**
     * Same single-row lookup on the vline column written by saveVehicle. The result is null for an
     * unknown id.
     */
    String getVline(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT vline FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String vline = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                vline = cursor.getString(cursor.getColumnIndex("vline"));
                vline = decrypt(vline);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return vline;
    }

    /**
     * Same single-row lookup on the bstyle column.
     */
    String getBstyle(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT bstyle FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});

        String bstyle = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                bstyle = cursor.getString(cursor.getColumnIndex("bstyle"));
                bstyle = decrypt(bstyle);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return bstyle;
    }

    /**
     * Returns the decrypted rangeInfo written by setRangeInfo, or null for an unknown id.
     */
    String getRangeInfo(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();
        Cursor cursor = db.rawQuery("SELECT rangeInfo FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String rangeInfo = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                rangeInfo = cursor.getString(cursor.getColumnIndex("rangeInfo"));
                rangeInfo = decrypt(rangeInfo);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return rangeInfo;
    }

    /**
     * Returns the decrypted maintenanceInfo written by setMaintenanceInfo, or null for an unknown
     * id.
     */
    String getMaintenanceInfo(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT maintenanceInfo FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String maintenanceInfo = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                maintenanceInfo = cursor.getString(cursor.getColumnIndex("maintenanceInfo"));
                maintenanceInfo = decrypt(maintenanceInfo);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return maintenanceInfo;
    }

    /**
     * Returns the decrypted odometer text. It stays null until setOdometer has run for this head
     * unit, because saveVehicle does not fill this column.
     */
    String getOdometer(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT odometer FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String odometer = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                odometer = cursor.getString(cursor.getColumnIndex("odometer"));
                odometer = decrypt(odometer);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return odometer;
    }

    /**
     * Returns the decrypted tempSpeedInfo, or null for an unknown id.
     */
    String getTempSpeedInfo(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT tempSpeedInfo FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String tempSpeedInfo = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                tempSpeedInfo = cursor.getString(cursor.getColumnIndex("tempSpeedInfo"));
                tempSpeedInfo = decrypt(tempSpeedInfo);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return tempSpeedInfo;
    }

    /**
     * Returns only the decrypted hybrid value. getHybridInfoWithTimestamp adds the shared fuel
     * timestamp.
     */
    String getHybridInfo(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT hybridInfo FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String hybridInfo = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                hybridInfo = cursor.getString(cursor.getColumnIndex("hybridInfo"));
                hybridInfo = decrypt(hybridInfo);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return hybridInfo;
    }

    /**
     * Returns the decrypted tripCompInfo, or null for an unknown id.
     */
    String getTripCompInfo(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT tripCompInfo FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String tripCompInfo = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                tripCompInfo = cursor.getString(cursor.getColumnIndex("tripCompInfo"));
                tripCompInfo = decrypt(tripCompInfo);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return tripCompInfo;
    }

    /**
     * Returns the decrypted huLangInfo written by setHuLangInfo, or null for an unknown id.
     */
    String getHuLangInfo(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT huLangInfo FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String huLangInfo = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                huLangInfo = cursor.getString(cursor.getColumnIndex("huLangInfo"));
                huLangInfo = decrypt(huLangInfo);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return huLangInfo;
    }

    /**
     * Encrypted update only. It returns true even when no row matches.
     */
    boolean setHuLangInfo(String huId, String huLangInfo) {
        ContentValues values = new ContentValues();
        values.put("huLangInfo", encrypt(huLangInfo));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        return true;
    }

    /**
     * Encrypted update only. It returns true even when no row matches.
     */
    boolean setCountryInfo(String huId, String countryInfo) {
        ContentValues values = new ContentValues();
        values.put("countryInfo", encrypt(countryInfo));

        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier=?", new String[]{huId});

        return true;
    }

    /**
     * Returns the decrypted countryInfo, or null for an unknown id.
     */
    String getCountryInfo(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT countryInfo FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String countryInfo = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                countryInfo = cursor.getString(cursor.getColumnIndex("countryInfo"));
                countryInfo = decrypt(countryInfo);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return countryInfo;
    }

    /**
     * Selects every column but reads only hashedPin by name, so column order does not matter.
     */
    String getHashedPin(String huId) {
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT * FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String hashedPin = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                hashedPin = cursor.getString(cursor.getColumnIndex("hashedPin"));
                hashedPin = decrypt(hashedPin);
                cursor.moveToNext();
            }
        }
        cursor.close();
        Cursor c = db.query("VehicleDatabaseTable",
                null,
                "huIdentifier=?",
                new String[]{huId},
                null,
                null,
                null,
                null);
        c.close();
        return hashedPin;
    }


    /**
     * Overwrites the pin that saveVehicle stored when the row was created. It returns true even
     * when no row matches.
     */
    boolean setHashedPin(String huId, String hashedPin) {
        ContentValues values = new ContentValues();
        values.put("hashedPin", encrypt(hashedPin));
        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier =?", new String[]{huId});
        return true;
    }

    /**
     * Unlike the other getters, this rejects a null id with its own message before any query runs.
     */
    String getEnabled(String huId) {
        if (huId == null) {
            throw new NullPointerException("HU Id must not be null");
        }
        SQLiteDatabase db = obtainReadableDatabase();

        Cursor cursor = db.rawQuery("SELECT enabled FROM VehicleDatabaseTable WHERE huIdentifier =?", new String[]{huId});
        String enabled = null;
        if (cursor.moveToFirst()) {
            while (!cursor.isAfterLast()) {
                enabled = cursor.getString(cursor.getColumnIndex("enabled"));
                enabled = decrypt(enabled);
                cursor.moveToNext();
            }
        }
        cursor.close();
        return enabled;
    }

    /**
     * Encrypted update only. The enabled flag is stored as whatever text the caller passes, and
     * getEnabled returns it decrypted.
     */
    boolean setEnabled(String huId, String enabled) {
        ContentValues values = new ContentValues();
        values.put("enabled", encrypt(enabled));
        SQLiteDatabase db = obtainWritableDatabase();
        db.update("VehicleDatabaseTable", values, "huIdentifier =?", new String[]{huId});
        return true;
    }

    /**
     * Return true if VehicleInfo entry exists for hu id
     */
    boolean hasVehicle(String huId) {

        // A null id returns false without touching the database.
        if (huId == null) {
            return false;
        }

            SQLiteDatabase db = obtainWritableDatabase();

        Cursor cursor = db.query("VehicleDatabaseTable",
                null,
                "huIdentifier =?",
                new String[]{huId},
                null,
                null,
                null,
                null);

            // Because huIdentifier is the primary key the count is 0 or 1. The cursor is closed on
            // both branches before returning.
            if (cursor.getCount()>0) {
                cursor.close();
                return true;
            } else {
                cursor.close();
                return false;
            }
    }

    /**
     * Save vehicle model (version, carline, telematics, screen size, vline, bstyle) with the hashed pin
     */
    boolean saveVehicleModel(VehicleModel vehicleModel, String hashedPin) {

        // Flattens the model into saveVehicle's arguments. Telematics is stored as its code name,
        // the screen size as the decimal text of its diagonal size, and vin as null. Any existing
        // row for the id is left as it is.
        return saveVehicle(vehicleModel.getHuIdentifier(),
                    vehicleModel.getVersion(),
                    vehicleModel.getCarline(),
                    vehicleModel.getTelematics().getCodeName(),
                    String.valueOf(vehicleModel.getTelematics().getScreenSize().getDiagonalSize()),
                    vehicleModel.getVline(),
                    vehicleModel.getBstyle(),
                null,
                hashedPin);
    }

    /**
     * Save vehicle information; an existing entry for the hu id is left unchanged
     */
    boolean saveVehicle(String huId, String version, String carline, String telematics, String screenSize, String vline, String bstyle, String vin, String hashedPin) {

        // A null id returns false and creates no row.
        if (huId == null) {
            return false;
        }

        SQLiteDatabase db = obtainWritableDatabase();

        Cursor c = db.query("VehicleDatabaseTable", null, "huIdentifier =?", new String[]{huId}, null, null, null, null);
        // Only an absent row leads to an insert. An existing row keeps all its values, so later
        // changes must go through the individual setters.
        if ((c == null) || (c.getCount()<=0)) {
            // create new vehicle entry
            ContentValues values = new ContentValues();

            // huId is non-null at this point, so the concatenation only yields the same text. The
            // id is the one column stored without encrypt, which lets the WHERE clauses match it
            // directly.
            values.put("huIdentifier", "" + huId);
            values.put("version", encrypt(version));
            values.put("carline", encrypt(carline));
            values.put("telematics", encrypt(telematics));
            values.put("screenSize", encrypt(screenSize));
            values.put("vline", encrypt(vline));
            values.put("bstyle", encrypt(bstyle));
            values.put("vin", encrypt(vin));
            values.put("hashedPin", encrypt(hashedPin));

            // Insert the new row
            obtainWritableDatabase().insert("VehicleDatabaseTable", null, values);
        }

        // Returns true for any non-null huId, whether a row was inserted or already existed.
        c.close();
        return true;
    }

    /**
     * Each column except huIdentifier and imageToSend passes through this on write and through
     * decrypt on read, so stored values can only be read back through the same MbKeyStore.
     */
    protected String encrypt(String data) {
        return MbKeyStore.getInstance().encryptData(data);
    }

    /**
     * The counterpart of encrypt, applied to every value the getters read back except imageToSend.
     */
    protected String decrypt(String data) {
        return MbKeyStore.getInstance().decryptData(data);
    }

    /**
     * Returns true when either cached handle is missing or closed. It therefore stays true until
     * both obtainReadableDatabase and obtainWritableDatabase have run at least once.
     */
    public boolean isClosed() {
        return ((readableDatabase == null) || !readableDatabase.isOpen() || (writableDatabase == null) || !writableDatabase.isOpen());
    }
}
