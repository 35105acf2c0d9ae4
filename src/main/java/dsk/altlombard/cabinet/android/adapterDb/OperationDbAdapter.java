/*
 * Persists OperationEntity records in the operation table of mainDatabase.db and reads them back
 * through the nested SQLiteAssetHelper subclass, which holds the table and column names. Every
 * public method opens a writable database from that one helper, does a single insert, query or
 * delete, and closes the handle before returning. Because of this, calls need no particular order
 * and no connection stays open between them. Dates are written as LocalDate.toString() text and
 * parsed back on read, while percent and loan stay text throughout.
 */
package dsk.altlombard.cabinet.android.adapterDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import dsk.altlombard.cabinet.android.odjects.entity.OperationEntity;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;

public class OperationDbAdapter {
    /**
     * Created in the constructor and reused by every method, each of which opens and closes its
     * own database handle from it.
     */
    private DbOperationHelper dbOperationHelper;

    public OperationDbAdapter(Context context) {
        this.dbOperationHelper = new DbOperationHelper(context);
    }

    /**
     * Inserts one row and returns the new row ID. SQLiteDatabase.insert returns -1 instead of
     * throwing when the row is rejected, for example on a guid already stored. getDate() must be
     * non-null because toString() is called on it.
     */
    public long saveOperation(OperationEntity operation) {
        SQLiteDatabase dblite = dbOperationHelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(DbOperationHelper.GUID, operation.getGuid());
        contentValues.put(DbOperationHelper.PLEDGEGUID, operation.getPledgeGuid());
        contentValues.put(DbOperationHelper.DATE, operation.getDate().toString());
        contentValues.put(DbOperationHelper.PERCENT, operation.getPercent());
        contentValues.put(DbOperationHelper.LOAN, operation.getLoan());

        long id = dblite.insert(DbOperationHelper.TABLE_NAME,null,contentValues);
        dblite.close();

        return id;
    }

    /**
     * Inserts each operation on one open handle and closes it once after the loop. Insert results
     * are not checked, so a rejected row such as a duplicate guid is skipped and the rest are
     * still written. An empty list only opens and closes the database.
     */
    public void saveOperations(List<OperationEntity> operations) {
        SQLiteDatabase dblite = dbOperationHelper.getWritableDatabase();

        for(OperationEntity operation:operations) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DbOperationHelper.GUID, operation.getGuid());
            contentValues.put(DbOperationHelper.PLEDGEGUID, operation.getPledgeGuid());
            contentValues.put(DbOperationHelper.DATE, operation.getDate().toString());
            contentValues.put(DbOperationHelper.PERCENT, operation.getPercent());
            contentValues.put(DbOperationHelper.LOAN, operation.getLoan());

            dblite.insert(DbOperationHelper.TABLE_NAME,null,contentValues);
        }
        dblite.close();
    }

    /**
     * Reads every row with no filter and no ORDER BY, so the list order is whatever SQLite
     * returns. An empty table yields an empty list.
     */
    public List<OperationEntity> getOperations() {
        SQLiteDatabase dblite = dbOperationHelper.getWritableDatabase();

        String[] collums = {DbOperationHelper.GUID,
                            DbOperationHelper.PLEDGEGUID,
                            DbOperationHelper.DATE,
                            DbOperationHelper.PERCENT,
                            DbOperationHelper.LOAN};

        Cursor cursor = dblite.query(DbOperationHelper.TABLE_NAME,collums,null,null,null,null,null);

        List<OperationEntity> operations = new ArrayList<>();

        while (cursor.moveToNext()) {
            OperationEntity operation = new OperationEntity();

            // guid and pledgeGuid are trimmed without a null check, so every stored row needs both
            // set.
            String guid = cursor.getString(cursor.getColumnIndex(DbOperationHelper.GUID));
            operation.setGuid(guid.trim());
            String pledgeGuid = cursor.getString(cursor.getColumnIndex(DbOperationHelper.PLEDGEGUID));
            operation.setPledgeGuid(pledgeGuid.trim());
            String date = cursor.getString(cursor.getColumnIndex(DbOperationHelper.DATE));
            // The single d in the pattern accepts a day of one or two digits, so the two-digit day
            // written by LocalDate.toString(), such as 05, parses back to the same date.
            operation.setDate(LocalDate.parse(date.trim(), DateTimeFormatter.ofPattern("yyyy-MM-d")));
            String percent = cursor.getString(cursor.getColumnIndex(DbOperationHelper.PERCENT));
            // A NULL percent or loan comes back as the text -- rather than null.
            operation.setPercent(percent == null ? "--" : percent.trim());
            String loan = cursor.getString(cursor.getColumnIndex(DbOperationHelper.LOAN));
            operation.setLoan(loan == null ? "--" : loan.trim());

            operations.add(operation);
        }

        cursor.close();
        dblite.close();
        return operations;
    }

    /**
     * Removes every operation of one pledge and returns how many rows were deleted, or 0 when none
     * match. The value is bound as a ? argument rather than joined into the SQL.
     */
    public int deleteByPledgeGuid(String pledgeGuid) {
        SQLiteDatabase db = dbOperationHelper.getWritableDatabase();
        String[] whereArgs = {pledgeGuid};
        int count =db.delete(DbOperationHelper.TABLE_NAME,DbOperationHelper.PLEDGEGUID+" = ?",whereArgs);
        db.close();
        return count;
    }

    /**
     * Empties the table but keeps it, and unlike deleteByPledgeGuid it returns no count.
     */
    public void deleteAll() {
        SQLiteDatabase dblite = dbOperationHelper.getWritableDatabase();
        dblite.execSQL("delete from "+ DbOperationHelper.TABLE_NAME);
        dblite.close();
    }

    /**
     * All three helpers share the file name and version 1. SQLiteAssetHelper copies the database
     * from the app's assets, so the tables come from that file. A version bump runs onUpgrade,
     * which drops this table with all its rows and creates it again empty.
     */
    static class DbOperationHelper extends SQLiteAssetHelper {

        private static final String DATABASE_NAME = "mainDatabase.db";
        private static final String TABLE_NAME = "operation";
        private static final int DATABASE_Version = 1;
        private static final String GUID = "guid";
        private static final String PLEDGEGUID = "pledgeGuid";
        private static final String DATE = "date";
        private static final String PERCENT = "percent";
        private static final String LOAN = "loan";


        /**
         * Used only by onUpgrade. Its column names are the same constants every query in the
         * adapter uses.
         */
        private static final String CREATE_TABLE =
                "CREATE TABLE "+TABLE_NAME+
                        " ("+GUID+" VARCHAR(36) PRIMARY KEY , "+
                        PLEDGEGUID+" VARCHAR(36) ,"+
                        DATE+" VARCHAR(10) ,"+
                        PERCENT+" VARCHAR(10) ,"+
                        LOAN+" VARCHAR(10));";

        /**
         * IF EXISTS keeps the drop from failing when the table is not there.
         */
        private static final String DROP_TABLE ="DROP TABLE IF EXISTS "+TABLE_NAME;
        private Context context;

        public DbOperationHelper(Context context) {
            super(context, DATABASE_NAME,null,DATABASE_Version);
            this.context = context;
        }

        @Override
        public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
            try {
                // The drop must come before CREATE_TABLE, or creating the table again fails as it
                // already exists. Any exception is printed and swallowed, which can leave the
                // table missing.
                sqLiteDatabase.execSQL(DROP_TABLE);
                sqLiteDatabase.execSQL(CREATE_TABLE);
            }catch (Exception e) {
                e.printStackTrace();;

            }
        }
    }
}
