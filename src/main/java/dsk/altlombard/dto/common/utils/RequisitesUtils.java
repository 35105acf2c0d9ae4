/*
 * Picks one requisite from a collection by name and date. Entries marked deleted are skipped,
 * names are compared with requisite.toString(), and among the matches the latest requisite date
 * wins. find also ignores entries dated after the given moment. Both methods return null when
 * nothing matches.
 */
package dsk.altlombard.dto.common.utils;

import dsk.altlombard.dto.common.Requisite;
import dsk.altlombard.dto.common.has.HasRequisite;

import java.time.LocalDateTime;
import java.util.Collection;
import java.util.Iterator;

public class RequisitesUtils {

    public static <T extends HasRequisite> T findActual (Collection<T> requisites, Requisite requisite) {
        Iterator<T> iterator = requisites.iterator();
        HasRequisite find = null;

        while (iterator.hasNext()) {
            T rv = iterator.next();

            if (rv.isMarkDelete()) continue;
            if (!rv.getRequisiteName().equals(requisite.toString())) continue;

            if (find == null) {
                find = rv;
                continue;
            }

            // берем самый поздний по дате
            if (find.getRequisiteDate().isBefore(rv.getRequisiteDate())) {
                find = rv;
            }
        }

        return (T) find;
    }

    public static <T extends HasRequisite> T find(LocalDateTime dateTime, Collection<T> requisites, Requisite requisite) {
        Iterator<T> iterator = requisites.iterator();
        HasRequisite find = null;

        while (iterator.hasNext()) {
            T rv = iterator.next();

            if (rv.isMarkDelete()) continue;
            if (rv.getRequisiteDate().isAfter(dateTime)) continue;
            if (!rv.getRequisiteName().equals(requisite.toString())) continue;

            if (find == null) {
                find = rv;
                continue;
            }

            // берем самый поздний, не позже указанной даты
            if (!find.getRequisiteDate().isAfter(rv.getRequisiteDate())) {
                find = rv;
            }
        }

        return (T) find;
    }
}
