/*
 * Stores PledgeFullInformation records in the pledges table of mainDatabase.db and turns rows back
 * into those objects, with the nested SQLiteAssetHelper subclass holding the table and column
 * names. Each public method opens a writable database, runs one insert, update, query or delete,
 * and closes it, so no connection is kept between calls. Every value is kept as text: dates as
 * LocalDate.toString() output read back with the yyyy-MM-d pattern, and the rest as the strings
 * the getters return. Name, phone and registration are the only fields whose empty or NULL values
 * get mapped on the way in or out.
 */
package dsk.altlombard.cabinet.android.adapterDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import dsk.altlombard.cabinet.android.odjects.dto.fromEthernet.PledgeFullInformation;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class PledgeDbAdapter {
    /**
     * Shared by every method; each call opens and closes its own handle from it.
     */
    private DbPledgeHelper dbPledgeHelper;

    public PledgeDbAdapter(Context context) {
        this.dbPledgeHelper = new DbPledgeHelper(context);
    }

    /**
     * Inserts one pledge and returns its row ID, or -1 when SQLite rejects the row, for example a
     * guid already present. receiving, returning and grace must be non-null because toString() is
     * called on each.
     */
    public long savePledge(PledgeFullInformation pledge) {
        SQLiteDatabase dblite = dbPledgeHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DbPledgeHelper.GUID, pledge.getGuid());
        contentValues.put(DbPledgeHelper.UNITGUID, pledge.getUnitGuid());
        contentValues.put(DbPledgeHelper.NUMBER, pledge.getNumber());
        contentValues.put(DbPledgeHelper.PLEDGE, pledge.getPledge());
        contentValues.put(DbPledgeHelper.PERCENT, pledge.getPercent());
        contentValues.put(DbPledgeHelper.REMAINS, pledge.getRemains());
        contentValues.put(DbPledgeHelper.PAYMENT, pledge.getPayment());
        contentValues.put(DbPledgeHelper.BET, pledge.getBet());
        // Only this method turns a null name or phone into an empty string. savePledges and
        // updatePledge put the null as is, which stores NULL, and getPledges reads both forms back
        // as an empty string.
        contentValues.put(DbPledgeHelper.NAMEPERSON, pledge.getNamePerson() == null ? "" : pledge.getNamePerson());
        contentValues.put(DbPledgeHelper.PHONENUMBER, pledge.getPhoneNumber() == null ? "" : pledge.getPhoneNumber());
        // A missing registration date is stored as an empty string, which getPledges turns back
        // into null.
        contentValues.put(DbPledgeHelper.REGISTRATION, pledge.getRegistration() == null ? "" : pledge.getRegistration().toString());
        contentValues.put(DbPledgeHelper.RECEIVING, pledge.getReceiving().toString());
        contentValues.put(DbPledgeHelper.RETURNING, pledge.getReturning().toString());
        contentValues.put(DbPledgeHelper.GRACE, pledge.getGrace().toString());
        contentValues.put(DbPledgeHelper.ACTIVE, pledge.getActive());
        contentValues.put(DbPledgeHelper.COUNTDAYS, pledge.getCountDays());

        long id = dblite.insert(DbPledgeHelper.TABLE_NAME,null,contentValues);
        dblite.close();

        return id;
    }

    /**
     * Maps fields as savePledge does except for name and phone, and inserts all rows on one handle
     * that is closed after the loop. Insert results are not checked, so one rejected row does not
     * stop the rest.
     */
    public void savePledges(List<PledgeFullInformation> pledges) {
        SQLiteDatabase dblite = dbPledgeHelper.getWritableDatabase();

        for(PledgeFullInformation pledge:pledges) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DbPledgeHelper.GUID, pledge.getGuid());
            contentValues.put(DbPledgeHelper.UNITGUID, pledge.getUnitGuid());
            contentValues.put(DbPledgeHelper.NUMBER, pledge.getNumber());
            contentValues.put(DbPledgeHelper.PLEDGE, pledge.getPledge());
            contentValues.put(DbPledgeHelper.PERCENT, pledge.getPercent());
            contentValues.put(DbPledgeHelper.REMAINS, pledge.getRemains());
            contentValues.put(DbPledgeHelper.PAYMENT, pledge.getPayment());
            contentValues.put(DbPledgeHelper.BET, pledge.getBet());
            contentValues.put(DbPledgeHelper.NAMEPERSON, pledge.getNamePerson());
            contentValues.put(DbPledgeHelper.PHONENUMBER, pledge.getPhoneNumber());
            contentValues.put(DbPledgeHelper.REGISTRATION, pledge.getRegistration() == null ? "" : pledge.getRegistration().toString());
            contentValues.put(DbPledgeHelper.RECEIVING, pledge.getReceiving().toString());
            contentValues.put(DbPledgeHelper.RETURNING, pledge.getReturning().toString());
            contentValues.put(DbPledgeHelper.GRACE, pledge.getGrace().toString());
            contentValues.put(DbPledgeHelper.ACTIVE, pledge.getActive());
            contentValues.put(DbPledgeHelper.COUNTDAYS, pledge.getCountDays());

            dblite.insert(DbPledgeHelper.TABLE_NAME,null,contentValues);
        }
        dblite.close();
    }

    /**
     * Loads every row, unfiltered and unordered. Most columns are trimmed or parsed without a null
     * check, so a NULL in any of them makes this throw. Only name, phone and registration tolerate
     * NULL.
     */
    public List<PledgeFullInformation> getPledges() {
        SQLiteDatabase dblite = dbPledgeHelper.getWritableDatabase();

        String[] collums = {DbPledgeHelper.GUID,
                            DbPledgeHelper.UNITGUID,
                            DbPledgeHelper.NUMBER,
                            DbPledgeHelper.PLEDGE,
                            DbPledgeHelper.PERCENT,
                            DbPledgeHelper.REMAINS,
                            DbPledgeHelper.PAYMENT,
                            DbPledgeHelper.BET,
                            DbPledgeHelper.NAMEPERSON,
                            DbPledgeHelper.PHONENUMBER,
                            DbPledgeHelper.REGISTRATION,
                            DbPledgeHelper.RECEIVING,
                            DbPledgeHelper.RETURNING,
                            DbPledgeHelper.GRACE,
                            DbPledgeHelper.ACTIVE,
                            DbPledgeHelper.COUNTDAYS};

        Cursor cursor = dblite.query(DbPledgeHelper.TABLE_NAME,collums,null,null,null,null,null);

        List<PledgeFullInformation> pledges = new ArrayList<>();

        while (cursor.moveToNext()) {
            PledgeFullInformation pledge = new PledgeFullInformation();

            String guid = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.GUID));
            pledge.setGuid(guid.trim());
            String unitGuid = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.UNITGUID));
            pledge.setUnitGuid(unitGuid.trim());
            String number = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.NUMBER));
            pledge.setNumber(number.trim());
            String _pledge = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.PLEDGE));
            pledge.setPledge(_pledge.trim());
            String percent = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.PERCENT));
            pledge.setPercent(percent.trim());
            String remains = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.REMAINS));
            pledge.setRemains(remains.trim());
            String payment = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.PAYMENT));
            pledge.setPayment(payment.trim());
            String bet = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.BET));
            pledge.setBet(bet.trim());
            String namePerson = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.NAMEPERSON));
            // NULL becomes an empty string, the same value savePledge writes for a null name or
            // phone.
            pledge.setNamePerson(namePerson == null ? "" : namePerson.trim());
            String phoneNumber = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.PHONENUMBER));
            pledge.setPhoneNumber(phoneNumber == null ? "" : phoneNumber.trim());
            String registration = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.REGISTRATION));
            // Both NULL and the empty string that the save and update methods write for a missing
            // date give null. Any other value is parsed like the dates below.
            pledge.setRegistration(registration == null || registration.isEmpty() ? null : LocalDate.parse(registration.trim(),DateTimeFormatter.ofPattern("yyyy-MM-d")));
            String receiving = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.RECEIVING));
            // The single d in the pattern reads a one- or two-digit day, so the two-digit day from
            // LocalDate.toString() round-trips. receiving, returning and grace have no null guard,
            // unlike registration.
            pledge.setReceiving(LocalDate.parse(receiving.trim(),DateTimeFormatter.ofPattern("yyyy-MM-d")));
            String returning = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.RETURNING));
            pledge.setReturning(LocalDate.parse(returning.trim(),DateTimeFormatter.ofPattern("yyyy-MM-d")));
            String grace = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.GRACE));
            pledge.setGrace(LocalDate.parse(grace.trim(),DateTimeFormatter.ofPattern("yyyy-MM-d")));
            // active and countDays stay as text; nothing here converts them to numbers or
            // booleans.
            String active = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.ACTIVE));
            pledge.setActive(active.trim());
            String countDays = cursor.getString(cursor.getColumnIndex(DbPledgeHelper.COUNTDAYS));
            pledge.setCountDays(countDays.trim());

            pledges.add(pledge);
        }

        cursor.close();
        dblite.close();
        return pledges;
    }

    /**
     * Deletes by guid and returns the number of rows removed: 0 if the guid is absent, and at most
     * 1 while guid is the primary key as CREATE_TABLE declares.
     */
    public int deletePledgeByGuid(String guid) {
        SQLiteDatabase db = dbPledgeHelper.getWritableDatabase();
        String[] whereArgs = {guid};
        int count = db.delete(DbPledgeHelper.TABLE_NAME,DbPledgeHelper.GUID+" = ?",whereArgs);
        db.close();
        return count;
    }

    /**
     * Clears the whole table with plain SQL and returns no count; the table itself stays.
     */
    public void deleteAll() {
        SQLiteDatabase db = dbPledgeHelper.getWritableDatabase();
        db.execSQL("delete from "+ DbPledgeHelper.TABLE_NAME);
        db.close();
    }

    /**
     * Overwrites every column of the row whose guid matches and returns how many rows changed. A
     * guid not yet stored gives 0 and nothing is inserted. GUID is written with the same value it
     * matches on, so the key stays the same.
     */
    public int updatePledge(PledgeFullInformation pledge) {
        SQLiteDatabase dblite = dbPledgeHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DbPledgeHelper.GUID, pledge.getGuid());
        contentValues.put(DbPledgeHelper.UNITGUID, pledge.getUnitGuid());
        contentValues.put(DbPledgeHelper.NUMBER, pledge.getNumber());
        contentValues.put(DbPledgeHelper.PLEDGE, pledge.getPledge());
        contentValues.put(DbPledgeHelper.PERCENT, pledge.getPercent());
        contentValues.put(DbPledgeHelper.REMAINS, pledge.getRemains());
        contentValues.put(DbPledgeHelper.PAYMENT, pledge.getPayment());
        contentValues.put(DbPledgeHelper.BET, pledge.getBet());
        // Name and phone go in without the null-to-empty mapping that savePledge uses.
        contentValues.put(DbPledgeHelper.NAMEPERSON, pledge.getNamePerson());
        contentValues.put(DbPledgeHelper.PHONENUMBER, pledge.getPhoneNumber());
        contentValues.put(DbPledgeHelper.REGISTRATION, pledge.getRegistration() == null ? "" : pledge.getRegistration().toString());
        contentValues.put(DbPledgeHelper.RECEIVING, pledge.getReceiving().toString());
        contentValues.put(DbPledgeHelper.RETURNING, pledge.getReturning().toString());
        contentValues.put(DbPledgeHelper.GRACE, pledge.getGrace().toString());
        contentValues.put(DbPledgeHelper.ACTIVE, pledge.getActive());
        contentValues.put(DbPledgeHelper.COUNTDAYS, pledge.getCountDays());

        // The guid is bound as a ? argument, so quotes in it need no escaping.
        int i = dblite.update(DbPledgeHelper.TABLE_NAME,contentValues,DbPledgeHelper.GUID+" = ?",new String[]{pledge.getGuid()});
        dblite.close();
        return i;
    }

    /**
     * Uses the same database file and version as the operation and unit helpers. Its onUpgrade
     * rebuilds only the pledges table, and leaves it empty.
     */
    static class DbPledgeHelper extends SQLiteAssetHelper {

        private static final String DATABASE_NAME = "mainDatabase.db";
        private static final String TABLE_NAME = "pledges";
        private static final int DATABASE_Version = 1;
        private static final String GUID = "guid";
        private static final String UNITGUID = "unitGuid";
        private static final String NUMBER = "number";
        private static final String PLEDGE = "pledge";
        private static final String PERCENT = "percent";
        private static final String REMAINS = "remains";
        private static final String PAYMENT = "payment";
        private static final String BET = "bet";
        private static final String NAMEPERSON = "namePerson";
        private static final String PHONENUMBER = "phoneNumber";
        private static final String REGISTRATION = "registration";
        private static final String RECEIVING = "receiving";
        /**
         * The column name is spelled retturning. CREATE_TABLE and every query use this string, so
         * it has to match the column in the stored table.
         */
        private static final String RETURNING = "retturning";
        private static final String GRACE = "grace";
        private static final String ACTIVE = "active";
        private static final String COUNTDAYS = "countDays";


        /**
         * Run only from onUpgrade. SQLite does not enforce VARCHAR lengths, so text longer than
         * the sizes given here is still stored whole.
         */
        private static final String CREATE_TABLE =
                "CREATE TABLE "+TABLE_NAME+
                " ("+GUID+" VARCHAR(36) PRIMARY KEY , "+
                      UNITGUID+" VARCHAR(36) ,"+
                      NUMBER+" VARCHAR(40) ,"+
                      PLEDGE+" VARCHAR(10) ,"+
                      PERCENT+" VARCHAR(10) ,"+
                      REMAINS+" VARCHAR(10) ,"+
                      PAYMENT+" VARCHAR(10) ,"+
                      BET+" VARCHAR(10) ,"+
                      NAMEPERSON+" VARCHAR(50) ,"+
                      PHONENUMBER+" VARCHAR(25) ,"+
                      REGISTRATION+" VARCHAR(10) ,"+
                      RECEIVING+" VARCHAR(10) ,"+
                      RETURNING+" VARCHAR(10) ,"+
                      GRACE+" VARCHAR(10) ,"+
                      ACTIVE+" VARCHAR(2) ,"+
                      COUNTDAYS+" VARCHAR(10));";

        /**
         * IF EXISTS keeps the drop from failing when the table is absent.
         */
        private static final String DROP_TABLE ="DROP TABLE IF EXISTS "+TABLE_NAME;

        public DbPledgeHelper(Context context) {
            super(context, DATABASE_NAME,null,DATABASE_Version);
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            // Uses the same drop-then-create order as the operation helper. A failure is printed
            // and the upgrade carries on.
            try {
                sqLiteDatabase.execSQL(DROP_TABLE);
                sqLiteDatabase.execSQL(CREATE_TABLE);
            }catch (Exception e) {
                e.printStackTrace();;

            }
        }
    }
}
