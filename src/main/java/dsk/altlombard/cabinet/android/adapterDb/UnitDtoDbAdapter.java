/*
 * Saves UnitDto records into the units table of mainDatabase.db and rebuilds them from it, with
 * the nested myDbHelper holding the table and column names. Each method opens a writable database
 * from that helper, performs one insert, query or table-wide delete, and closes it. The number is
 * stored as decimal text and the UnitType as its constant name, and both are converted back on
 * read.
 */
package dsk.altlombard.cabinet.android.adapterDb;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.readystatesoftware.sqliteasset.SQLiteAssetHelper;

import dsk.altrepository.common.dto.UnitDto;
import dsk.repository.entity.UnitType;

import java.util.ArrayList;
import java.util.List;

public class UnitDtoDbAdapter {
    private myDbHelper myhelper;

    public UnitDtoDbAdapter(Context context) {
        myhelper = new myDbHelper(context);
    }

    /**
     * Inserts one unit and returns its row ID, or -1 when the insert is rejected, such as on a
     * repeated guid. getType() must be non-null because its name() is stored.
     */
    public long saveUnit(UnitDto unit) {
        SQLiteDatabase db = myhelper.getWritableDatabase();

        ContentValues contentValues = new ContentValues();
        contentValues.put(myDbHelper.ORGANIZATIONGUID, unit.getOrganizationGUID());
        contentValues.put(myDbHelper.UUID, unit.getUUID());
        contentValues.put(myDbHelper.GUID, unit.getGUID());
        contentValues.put(myDbHelper.NAME, unit.getName());
        contentValues.put(myDbHelper.ADDRESS, unit.getAddress());
        contentValues.put(myDbHelper.DESCRIPTION, unit.getDescription());
        contentValues.put(myDbHelper.PARENTGUID, unit.getParentGUID());
        contentValues.put(myDbHelper.CODE, unit.getCode());
        // Stored as decimal text: for example 12 becomes "12", which getUnits turns back into 12
        // with Integer.parseInt.
        contentValues.put(myDbHelper.NUMBER, String.valueOf(unit.getNumber()));
        // The enum constant's name is stored so UnitType.valueOf can map it back. Renaming a
        // constant stops rows saved under the old name from loading.
        contentValues.put(myDbHelper.TYPE, unit.getType().name());

        long id = db.insert(myDbHelper.TABLE_NAME,null,contentValues);
        db.close();

        return id;
    }

    /**
     * Loads all rows, unordered. organizationGUID, uuid, guid, name, code, number and type are
     * trimmed without a null check and must be present. address, description and parentGUID read
     * NULL as an empty string.
     */
    public List<UnitDto> getUnits() {
        SQLiteDatabase db = myhelper.getWritableDatabase();

        String[] collums = {myDbHelper.ORGANIZATIONGUID,
                            myDbHelper.UUID,
                            myDbHelper.GUID,
                            myDbHelper.NAME,
                            myDbHelper.ADDRESS,
                            myDbHelper.DESCRIPTION,
                            myDbHelper.PARENTGUID,
                            myDbHelper.CODE,
                            myDbHelper.NUMBER,
                            myDbHelper.TYPE};

        Cursor cursor = db.query(myDbHelper.TABLE_NAME,collums,null,null,null,null,null);

        List<UnitDto> units = new ArrayList<>();

        while (cursor.moveToNext()) {
            UnitDto unit = new UnitDto();

            String organizationGUID = cursor.getString(cursor.getColumnIndex(myDbHelper.ORGANIZATIONGUID));
            unit.setOrganizationGUID(organizationGUID.trim());
            String uuid = cursor.getString(cursor.getColumnIndex(myDbHelper.UUID));
            unit.setUUID(uuid.trim());
            String guid = cursor.getString(cursor.getColumnIndex(myDbHelper.GUID));
            unit.setGUID(guid.trim());
            String name = cursor.getString(cursor.getColumnIndex(myDbHelper.NAME));
            unit.setName(name.trim());
            String address = cursor.getString(cursor.getColumnIndex(myDbHelper.ADDRESS));
            unit.setAddress(address == null ? "" : address.trim());
            String description = cursor.getString(cursor.getColumnIndex(myDbHelper.DESCRIPTION));
            unit.setDescription(description == null ? "" : description.trim());
            String parentGUID = cursor.getString(cursor.getColumnIndex(myDbHelper.PARENTGUID));
            unit.setParentGUID(parentGUID == null ? "" : parentGUID.trim());
            String code = cursor.getString(cursor.getColumnIndex(myDbHelper.CODE));
            unit.setCode(code.trim());
            String number = cursor.getString(cursor.getColumnIndex(myDbHelper.NUMBER));
            // parseInt throws NumberFormatException if the text is not a whole number, for example
            // an empty string.
            unit.setNumber(Integer.parseInt(number.trim()));
            String type = cursor.getString(cursor.getColumnIndex(myDbHelper.TYPE));
            // valueOf needs the exact constant name after trimming and throws
            // IllegalArgumentException otherwise.
            unit.setType(UnitType.valueOf(type.trim()));

            units.add(unit);
        }

        cursor.close();
        db.close();
        return units;
    }

    /**
     * Removes every unit row; this adapter has no per-unit delete or update.
     */
    public void deleteAll() {
        SQLiteDatabase db = myhelper.getWritableDatabase();
        db.execSQL("delete from "+ myDbHelper.TABLE_NAME);
        db.close();
    }

    /**
     * The third helper on mainDatabase.db at version 1. Its onUpgrade drops and recreates only
     * units, so an upgrade loses all saved units.
     */
    static class myDbHelper extends SQLiteAssetHelper {

        private static final String DATABASE_NAME = "mainDatabase.db";
        private static final String TABLE_NAME = "units";
        private static final int DATABASE_Version = 1;
        private static final String ORGANIZATIONGUID = "organizationGUID";
        private static final String UUID = "uuid";
        private static final String GUID = "guid";
        private static final String NAME = "name";
        private static final String ADDRESS = "address";
        private static final String DESCRIPTION = "description";
        private static final String PARENTGUID = "parentGUID";
        private static final String CODE = "code";
        private static final String NUMBER = "number";
        private static final String TYPE = "type";

        /**
         * Used only in onUpgrade. Here guid, not uuid, is the primary key, and it is the third
         * column.
         */
        private static final String CREATE_TABLE =
                "CREATE TABLE "+TABLE_NAME+
                     " ("+ORGANIZATIONGUID+" VARCHAR(36) ,"+
                           UUID+" VARCHAR(36) ,"+
                           GUID+" VARCHAR(36) PRIMARY KEY , "+
                           NAME+" VARCHAR(100) ,"+
                           ADDRESS+" VARCHAR(255) ,"+
                           DESCRIPTION+" VARCHAR(255) ,"+
                           PARENTGUID+" VARCHAR(36) ,"+
                           CODE+" VARCHAR(50) ,"+
                         NUMBER+" VARCHAR(50) ,"+
                           TYPE+" VARCHAR(20));";

        private static final String DROP_TABLE ="DROP TABLE IF EXISTS "+TABLE_NAME;
        private Context context;

        public myDbHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_Version);
            this.context = context;
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            // A failed drop or create is printed and otherwise ignored.
            try {
                db.execSQL(DROP_TABLE);
                db.execSQL(CREATE_TABLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
