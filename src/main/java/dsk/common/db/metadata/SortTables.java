package dsk.common.db.metadata;

import dsk.common.db.metadata.entity.FKey;
import dsk.common.db.metadata.entity.Table;

import java.util.ArrayList;
import java.util.List;

//Сортируем табицы по внешним ключам
public class SortTables {
    /**
     * Orders tables so that each one comes after every table its foreign keys point to. Tables
     * without foreign keys come first, in input order.
     */
    public static List<Table> sortTables(List<Table> tables) {
        List<Table> list_d = new ArrayList<>();
        List<Table> list_s = new ArrayList<>();
        List<Table> list_r = new ArrayList<>();
        list_s.addAll(tables);
        for (Table table : list_s) {
            if (table.getFKeys().size() == 0) {
                list_d.add(table);
                list_r.add(table);
            }
        }
        list_s.removeAll(list_r);
        list_r.clear();

        boolean end = false;
        while (!end) {
            // Only one table is moved per pass, so with n dependent tables this rescans the
            // remainder up to n times.
            for (Table table : list_s) {
                boolean remove = true;
                for (FKey fkey : table.getFKeys()) {
                    if (fkey.getPKey().getTable().getName().equals(table.getName())) continue;
                    boolean find = false;
                    for (Table tb : list_d) {
                        // Matches by table name only; a key with no resolved PKey throws here.
                        if (fkey.getPKey().getTable().getName().equals(tb.getName())) {
                            find = true;
                            break;
                        }
                    }
                    if (!find) {
                        remove = false;
                        break;
                    }
                }
                if (remove) {
                    list_d.add(table);
                    list_r.add(table);
                    break;
                }
            }
            if (list_r.size() > 0) {
                list_s.removeAll(list_r);
                list_r.clear();
            } else if (list_s.size() > 0) {
                list_d.addAll(list_s);
                list_s.clear();
            }
            // If a pass moves nothing while tables remain, those tables are appended in input
            // order; a cycle of foreign keys leads to that.
            if (list_s.size() == 0) end = true;
        }
        return list_d;
    }
}
