/*
 * Stores address records in the address table of a SQLite file bundled in the app assets and reads
 * them back as AddressDto objects. Every public method opens the database through the nested
 * helper, does one piece of work and closes the handle before returning. No connection is held
 * between calls, and callers need nothing beyond a Context. Writes only insert, so replacing the
 * stored list means calling deleteAll before saveAddresses, since the guid primary key rejects a
 * repeated guid.
 */
package dsk.altlombard.cabinet.android.adapterDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import dsk.altlombard.cabinet.android.odjects.dto.AddressDto;

import java.util.ArrayList;
import java.util.List;

public class AddressDbAdapter {

    /**
     * Created once per adapter; every method asks it for a fresh writable handle.
     */
    private DbAddressHelper dbAddressHelper;

    public AddressDbAdapter(Context context) {
        dbAddressHelper = new DbAddressHelper(context); //Конструктор
    }

    public long saveAddress(AddressDto addressDto){
        SQLiteDatabase db = dbAddressHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(dbAddressHelper.GUID, addressDto.getGuid());
        contentValues.put(dbAddressHelper.LOMBARDNAME, addressDto.getLombardName());
        contentValues.put(dbAddressHelper.FULLADDRESS, addressDto.getFullAddress());
        contentValues.put(dbAddressHelper.CITY, addressDto.getCity());
        contentValues.put(dbAddressHelper.PHONENUMBER, addressDto.getPhoneNumber());
        contentValues.put(dbAddressHelper.OPERATINGMODE, addressDto.getOperatingMode());
        contentValues.put(dbAddressHelper.LATITUDE, addressDto.getLatitude());
        contentValues.put(dbAddressHelper.LONGITUDE, addressDto.getLongitude());

        // SQLiteDatabase.insert returns the new row id, or -1 when the insert fails, for example
        // when a row with the same guid already exists.
        long result = db.insert(dbAddressHelper.TABLE_NAME,null,contentValues);
        db.close();
        return result;
    }

    /**
     * Each row is inserted on its own and its result is ignored, so a duplicate guid skips just
     * that row while the rest are still written. An empty list only opens and closes the database.
     */
    public void saveAddresses(List<AddressDto> addressDtos){
        SQLiteDatabase db = dbAddressHelper.getWritableDatabase();

        for (AddressDto addressDto: addressDtos) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(dbAddressHelper.GUID, addressDto.getGuid());
            contentValues.put(dbAddressHelper.LOMBARDNAME, addressDto.getLombardName());
            contentValues.put(dbAddressHelper.FULLADDRESS, addressDto.getFullAddress());
            contentValues.put(dbAddressHelper.CITY, addressDto.getCity());
            contentValues.put(dbAddressHelper.PHONENUMBER, addressDto.getPhoneNumber());
            contentValues.put(dbAddressHelper.OPERATINGMODE, addressDto.getOperatingMode());
            contentValues.put(dbAddressHelper.LATITUDE, addressDto.getLatitude());
            contentValues.put(dbAddressHelper.LONGITUDE, addressDto.getLongitude());

            db.insert(dbAddressHelper.TABLE_NAME,null,contentValues);
        }

        db.close();
    }

    public List<AddressDto> getAddresses(){
        SQLiteDatabase db = dbAddressHelper.getWritableDatabase();
        String columns [] = {DbAddressHelper.GUID, DbAddressHelper.LOMBARDNAME, DbAddressHelper.FULLADDRESS, DbAddressHelper.CITY
                , DbAddressHelper.PHONENUMBER, DbAddressHelper.OPERATINGMODE, DbAddressHelper.LATITUDE, DbAddressHelper.LONGITUDE};
        // No selection or ordering is given, so every row comes back in SQLite's storage order.
        Cursor cursor = db.query(DbAddressHelper.TABLE_NAME, columns, null, null, null, null, null);
        List<AddressDto> addressDtos = new ArrayList<>();
        while (cursor.moveToNext()){
            AddressDto addressDto = new AddressDto();
            String guid = cursor.getString(cursor.getColumnIndex(DbAddressHelper.GUID));
            // Every text column is normalised the same way: NULL becomes an empty string and other
            // values are trimmed, so callers never see null fields. Latitude and longitude stay
            // strings.
            addressDto.setGuid(guid == null ? "" : guid.trim());

            String lombardName = cursor.getString(cursor.getColumnIndex(DbAddressHelper.LOMBARDNAME));
            addressDto.setLombardName(lombardName == null ? "" : lombardName.trim());

            String fullAddress = cursor.getString(cursor.getColumnIndex(DbAddressHelper.FULLADDRESS));
            addressDto.setFullAddress(fullAddress == null ? "" : fullAddress.trim());

            String city = cursor.getString(cursor.getColumnIndex(DbAddressHelper.CITY));
            addressDto.setCity(city == null ? "" : city.trim());

            String phoneNumber = cursor.getString(cursor.getColumnIndex(DbAddressHelper.PHONENUMBER));
            addressDto.setPhoneNumber(phoneNumber == null ? "" : phoneNumber.trim());

            String operatingMode = cursor.getString(cursor.getColumnIndex(DbAddressHelper.OPERATINGMODE));
            addressDto.setOperatingMode(operatingMode == null ? "" : operatingMode.trim());

            String latitude = cursor.getString(cursor.getColumnIndex(DbAddressHelper.LATITUDE));
            addressDto.setLatitude(latitude == null ? "" : latitude.trim());

            String longitude = cursor.getString(cursor.getColumnIndex(DbAddressHelper.LONGITUDE));
            addressDto.setLongitude(longitude == null ? "" : longitude.trim());

            addressDtos.add(addressDto);
        }
        // The cursor is closed before the database; the DTOs are already filled, so they stay
        // usable after both are closed.
        cursor.close();
        db.close();
        return addressDtos;
    }

    public void deleteAll(){
        SQLiteDatabase db = dbAddressHelper.getWritableDatabase();
        // Removes every row but keeps the table, so later inserts need no schema work.
        db.execSQL("delete from " + DbAddressHelper.TABLE_NAME);
        db.close();
    }

    /**
     * SQLiteAssetHelper opens mainDatabase.db, which is shipped with the app assets; CREATE_TABLE
     * is run only by onUpgrade.
     */
    static class DbAddressHelper extends SQLiteAssetHelper{
        /**
         * LoanOperationDbAdapter's helper uses the same name, so both open one asset database
         * file.
         */
        private static final String  DATABASE_NAME = "mainDatabase.db";
        /**
         * This number is compared with the version stored in the file, and raising it is what
         * leads to onUpgrade, which drops this table and its rows. Both helpers share the file and
         * the version. Whichever helper opens the file first after a bump runs its own onUpgrade
         * and records the new version, so the other helper's onUpgrade does not run for that bump.
         */
        private static final int DATABASE_Version = 1;
        private static final String TABLE_NAME = "address";
        private static final String GUID = "guid";
        private static final String LOMBARDNAME = "lombardName";
        private static final String FULLADDRESS = "fullAddress";
        private static final String CITY = "city";
        private static final String PHONENUMBER = "phoneNumber";
        private static final String OPERATINGMODE = "operatingMode";
        private static final String LATITUDE = "latitude";
        private static final String LONGITUDE = "longitude";
        /**
         * SQLite gives VARCHAR(n) columns text affinity and does not enforce the length n; in this
         * schema only the guid primary key constrains inserts.
         */
        private static final String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" + GUID + " VARCHAR(36) PRIMARY KEY," +
                                                            LOMBARDNAME + " VARCHAR(200) " + ", " +
                                                            FULLADDRESS + " VARCHAR(500) " + "," +
                        CITY + " VARCHAR(100) " + "," +
                        PHONENUMBER + " VARCHAR(50) " + "," +
                        OPERATINGMODE + " VARCHAR(200) " + "," +
                        LATITUDE + " VARCHAR(200) " + "," +
                        LONGITUDE + " VARCHAR(200)" +
                        ");";
        private static final String DROP_TABLE =  "DROP TABLE IF EXISTS "+ TABLE_NAME;

        private Context context;

        public DbAddressHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_Version);
            this.context = context;
        }

        /**
         * On a version change only the address table is dropped and recreated; errors are
         * printed and swallowed, leaving the upgrade marked as done.
         */
        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            try {
                sqLiteDatabase.execSQL(DROP_TABLE);
                sqLiteDatabase.execSQL(CREATE_TABLE);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    } //Класс помощник по работе с бд
}
