/*
 * Selects, among requisite records whose getRequisiteName equals requisite.toString(), the
 * non-deleted one with the latest date. findActual considers every date, and find considers only
 * records dated at or before a given moment. Both return null when nothing qualifies. A null
 * collection throws NullPointerException from the loop.
 */
package dsk.altlombard.entity.common.utils;

import dsk.altlombard.entity.common.Requisite;
import dsk.altlombard.entity.common.has.HasRequisite;

import java.time.LocalDateTime;
import java.util.Collection;

public class RequisitesUtils {
    public static  <T extends HasRequisite> T findActual(Collection<T> requisites, Requisite requisite) {
        HasRequisite find = null;
        for (T rv : requisites) {
            if (rv.isMarkDelete()) {
                continue;
            }
            if (!rv.getRequisiteName().equals(requisite.toString())) {
                continue;
            }
            if (find == null) {
                find = rv;
            } else {
                // isBefore is strict, so on equal dates the record met first is kept. For example,
                // times 10:00, 12:00 and 12:00 yield the first 12:00 record.
                if (find.getDate().isBefore(rv.getDate())) {
                    find = rv;
                }
            }
        }
        return (T) find;
    }

    public static  <T extends HasRequisite> T find(LocalDateTime dateTime, Collection<T> requisites, Requisite requisite) {
        HasRequisite find = null;
        for (T rv : requisites) {
            if (rv.isMarkDelete()) {
                continue;
            }
            // isAfter is strict, so a record dated exactly at dateTime still counts.
            if (rv.getDate().isAfter(dateTime)) {
                continue;
            }
            if (!rv.getRequisiteName().equals(requisite.toString())) {
                continue;
            }
            if (find == null) {
                find = rv;
            } else {
                if (find.getDate().isBefore(rv.getDate())) {
                    find = rv;
                }
            }
        }
        return (T) find;
    }

}
