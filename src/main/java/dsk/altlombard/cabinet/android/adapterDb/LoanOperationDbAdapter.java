/*
 * Keeps loan operation records in the loanOperation table of the same asset database the address
 * adapter uses, keyed by guid and linked to a pledge through pledgeGuid. Each method opens a
 * writable handle from the nested helper, performs one insert, query or delete and closes it, so
 * calls are independent and hold no open connection. Inserts never overwrite, so refreshing one
 * pledge's rows takes deleteByPledgeGuid followed by saveOperations.
 */
package dsk.altlombard.cabinet.android.adapterDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import dsk.altlombard.cabinet.android.odjects.entity.ProductLoanOperationEntity;

import java.util.ArrayList;
import java.util.List;

public class LoanOperationDbAdapter {

    private DbLoanOperationHelper dbLoanOperationHelper;

    public LoanOperationDbAdapter(Context context){
        dbLoanOperationHelper = new DbLoanOperationHelper(context); //Конструктор
    }

    public long saveOperation(ProductLoanOperationEntity productLoanOperation){
        SQLiteDatabase dblite = dbLoanOperationHelper.getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put(DbLoanOperationHelper.GUID, productLoanOperation.getGuid());
        contentValues.put(DbLoanOperationHelper.PLEDGEGUID, productLoanOperation.getPledgeGuid());
        contentValues.put(DbLoanOperationHelper.NAME, productLoanOperation.getName());
        contentValues.put(DbLoanOperationHelper.LOAN, productLoanOperation.getLoan());
        contentValues.put(DbLoanOperationHelper.PAIDONLOAN, productLoanOperation.getPaidOnLoan());

        // Returns the new row id, or -1 if SQLite rejects the row, for example when the guid is
        // already stored.
        long result = dblite.insert(DbLoanOperationHelper.TABLE_NAME,null,contentValues);
        dblite.close();
        return result;
    }

    public void saveOperations(List<ProductLoanOperationEntity> productLoanOperations){
        SQLiteDatabase dblite = dbLoanOperationHelper.getWritableDatabase();
        // Rows are inserted one by one, without a transaction and without checking results, so a
        // rejected row does not stop the loop.
        for (ProductLoanOperationEntity productLoanOperation : productLoanOperations) {
            ContentValues contentValues = new ContentValues();
            contentValues.put(DbLoanOperationHelper.GUID, productLoanOperation.getGuid());
            contentValues.put(DbLoanOperationHelper.PLEDGEGUID, productLoanOperation.getPledgeGuid());
            contentValues.put(DbLoanOperationHelper.NAME, productLoanOperation.getName());
            contentValues.put(DbLoanOperationHelper.LOAN, productLoanOperation.getLoan());
            contentValues.put(DbLoanOperationHelper.PAIDONLOAN, productLoanOperation.getPaidOnLoan());

            dblite.insert(DbLoanOperationHelper.TABLE_NAME,null,contentValues);
        }
        dblite.close();
    }

    public List<ProductLoanOperationEntity> getProductLoanOperations(){
        SQLiteDatabase dblite = dbLoanOperationHelper.getWritableDatabase();
        String columns [] = {DbLoanOperationHelper.GUID, DbLoanOperationHelper.PLEDGEGUID, DbLoanOperationHelper.NAME, DbLoanOperationHelper.LOAN
                , DbLoanOperationHelper.PAIDONLOAN};
        // Returns all rows with no filter, in storage order; filtering by pledge is left to the
        // caller.
        Cursor cursor = dblite.query(DbLoanOperationHelper.TABLE_NAME, columns, null, null, null, null, null);
        List<ProductLoanOperationEntity> productLoanOperations = new ArrayList<>();
        // Only the loan amount columns are null-checked: a NULL in any other column throws
        // NullPointerException on trim.
        while (cursor.moveToNext()){
            ProductLoanOperationEntity productLoanOperation = new ProductLoanOperationEntity();
            String guid = cursor.getString(cursor.getColumnIndex(DbLoanOperationHelper.GUID));
            productLoanOperation.setGuid(guid.trim());

            String pledgeguid = cursor.getString(cursor.getColumnIndex(DbLoanOperationHelper.PLEDGEGUID));
            productLoanOperation.setPledgeGuid(pledgeguid.trim());

            String name = cursor.getString(cursor.getColumnIndex(DbLoanOperationHelper.NAME));
            productLoanOperation.setName(name.trim());

            String loan = cursor.getString(cursor.getColumnIndex(DbLoanOperationHelper.LOAN));
            // Loan amounts keep null as null, unlike the address adapter, which turns NULL into an
            // empty string.
            productLoanOperation.setLoan(loan == null ? null : loan.trim());

            String paidLoan = cursor.getString(cursor.getColumnIndex(DbLoanOperationHelper.PAIDONLOAN));
            productLoanOperation.setPaidOnLoan(paidLoan == null ? null : paidLoan.trim());

            productLoanOperations.add(productLoanOperation);
        }
        cursor.close();
        dblite.close();
        return productLoanOperations;
    }

    public int deleteByPledgeGuid(String pledgeGuid){
        SQLiteDatabase db = dbLoanOperationHelper.getWritableDatabase();
        String[] whereArgs = { pledgeGuid };
        // The pledge guid is bound as a parameter rather than concatenated into the SQL. The
        // return value is the number of rows removed, 0 when the pledge has none. Rows whose
        // pledgeGuid is NULL never match, because = ? is not true for NULL in SQL.
        int count = db.delete(dbLoanOperationHelper.TABLE_NAME, DbLoanOperationHelper.PLEDGEGUID + " = ?", whereArgs);
        db.close();
        return count;
    }

    public void deleteAll(){
        SQLiteDatabase dblite = dbLoanOperationHelper.getWritableDatabase();
        // Empties the table without returning a row count; deleteByPledgeGuid clears a single
        // pledge instead.
        dblite.execSQL("delete from " + DbLoanOperationHelper.TABLE_NAME);
        dblite.close();
    }

    static class DbLoanOperationHelper extends SQLiteAssetHelper {
        /**
         * Same file name as the address helper, so both tables live in one database and share one
         * stored version number.
         */
        private static final String  DATABASE_NAME = "mainDatabase.db";
        /**
         * A version bump triggers onUpgrade only in whichever of the two helpers opens the shared
         * file first, because the stored version is updated right after.
         */
        private static final int DATABASE_Version = 1;
        private static final String TABLE_NAME = "loanOperation";
        private static final String GUID = "guid";
        private static final String PLEDGEGUID = "pledgeGuid";
        private static final String NAME = "name";
        private static final String LOAN = "loan";
        private static final String PAIDONLOAN = "paidOnLoan";
        /**
         * SQLite does not enforce these column lengths, and guid is the one constraint, so saving
         * an operation whose guid is already stored fails.
         */
        private static final String CREATE_TABLE =
                "CREATE TABLE " + TABLE_NAME + " (" + GUID + " VARCHAR(36) PRIMARY KEY , " +
                        PLEDGEGUID + " VARCHAR(36) ," +
                        NAME + " VARCHAR(30) ," +
                        LOAN + " VARCHAR(10) ," +
                        PAIDONLOAN + " VARCHAR(10)" +
                        ");";
        private static final String DROP_TABLE =  "DROP TABLE IF EXISTS "+ TABLE_NAME;

        private Context context;

        public DbLoanOperationHelper(Context context){
            super(context, DATABASE_NAME, null, DATABASE_Version);
            this.context = context;
        }

        /**
         * Drops and recreates only loanOperation on a version change; any exception is printed
         * and ignored.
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
