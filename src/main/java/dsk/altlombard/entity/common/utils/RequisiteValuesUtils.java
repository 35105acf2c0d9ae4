/*
 * Looks up requisite-value elements in a collection by their requisite name, and keeps such a
 * collection in step with a map of string values keyed by CommonRequisiteValue. Each lookup scans
 * the collection in iteration order and returns the first element whose name matches, or null if
 * none does. The findEntityRequisiteValue and find variants skip elements marked deleted. The two
 * SkipDelete variants match those elements too. convertCommonRequisiteValueToMap reads the live
 * values out into a map, and compareAndFillAutorizedRequisiteValues writes a map back by creating,
 * updating, flagging or removing elements in place.
 */
package dsk.altlombard.entity.common.utils;

import dsk.altlombard.entity.common.RequisiteValue;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.common.has.HasRequisiteValue;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.basic.DelEntity;
import dsk.common.DSKException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class RequisiteValuesUtils {
    /**
     * Returns the first element not marked deleted whose name equals the requested value. A null
     * collection throws DSKException instead of returning null.
     */
    public static <T extends HasRequisiteValue> T findEntityRequisiteValue(Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) {
            throw new DSKException("Не указан список значений реквизита");
        }
        for (T rv : requisiteValues) {
            if (rv.isMarkDelete()) {
                continue;
            }
            // equals is called on the element's name, so the element's name must be non-null,
            // while the requested value may be anything.
            if (rv.getName().equals(requisiteValue)) {
                return rv;
            }
        }
        return null;
    }

    /**
     * Unlike findEntityRequisiteValue, elements marked deleted are matched as well, so a flagged
     * entry can be found and reused.
     */
    public static <T extends HasRequisiteValue> T findSkipDeleteEntityRequisiteValue(Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) {
            throw new DSKException("Не указан список значений реквизита");
        }
        for (T rv : requisiteValues) {
            if (rv.getName().equals(requisiteValue)) {
                return rv;
            }
        }
        return null;
    }

    /**
     * Same search as findEntityRequisiteValue for collections of any type. Elements that do not
     * implement HasRequisiteValue are passed over without error.
     */
    public static <T> T find(Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) {
            throw new DSKException("Не указан список значений реквизита");
        }
        for (T rv : requisiteValues) {
            if (rv instanceof HasRequisiteValue) {
                HasRequisiteValue _rv = (HasRequisiteValue)rv;
                if (_rv.isMarkDelete()) {
                    continue;
                }
                if (_rv.getName().equals(requisiteValue)) {
                    return rv;
                }
            }
        }
        return null;
    }

    /**
     * Like find, but elements marked deleted still match.
     */
    public static <T> T findSkipDelete(Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) {
            throw new DSKException("Не указан список значений реквизита");
        }
        for (T rv : requisiteValues) {
            if (rv instanceof HasRequisiteValue) {
                HasRequisiteValue _rv = (HasRequisiteValue)rv;
                if (_rv.getName().equals(requisiteValue)) {
                    return rv;
                }
            }
        }
        return null;
    }

    /**
     * Runs the per-requisite merge for each listed requisite in array order and modifies
     * requisiteValues in place. className is used to create missing entries, so it must be a
     * HasRequisiteValue type that Class.newInstance can build.
     */
    public static void compareAndFillAutorizedRequisiteValues(final CommonRequisiteValue[] commonRequisiteValues, final Collection requisiteValues, Map<CommonRequisiteValue, String> maps, Class className) throws DSKException {
        for (final CommonRequisiteValue commonRequisiteValue : commonRequisiteValues) {
            compareAndFillRequisiteValue(requisiteValues, maps, commonRequisiteValue, className);
        }
    }

    private static void compareAndFillRequisiteValue(Collection requisiteValues, Map<CommonRequisiteValue, String> maps, CommonRequisiteValue commonRequisiteValue, Class className) throws DSKException {
        // Deleted-marked entries are included so that an existing element is revived rather than a
        // duplicate being added.
        HasRequisiteValue requisiteValue = findSkipDeleteEntityRequisiteValue(requisiteValues, commonRequisiteValue);
        String value = maps.get(commonRequisiteValue);
        // With no value in the map, the requisite is treated as cleared. An entry whose
        // getEntityKey is null is removed from the collection outright, and any other entry is
        // kept and flagged deleted.
        if (value == null && requisiteValue != null) {
            if (requisiteValue instanceof HasKey && ((HasKey) requisiteValue).getEntityKey() == null) {
                requisiteValues.remove(requisiteValue);
            } else {
                // Both flag types are checked independently, so an element implementing neither is
                // left untouched.
                if (requisiteValue instanceof DelBaseEntity) {
                    ((DelBaseEntity) requisiteValue).setDelete(true);
                }
                if (requisiteValue instanceof DelEntity) {
                    ((DelEntity) requisiteValue).setDelete(true);
                }
            }
        }
        // A map value on an existing entry clears its delete flag and overwrites its value. For
        // example, a flagged entry whose map value is "5" becomes live with value "5".
        if (value != null && requisiteValue != null) {
            if (requisiteValue instanceof DelBaseEntity) {
                ((DelBaseEntity) requisiteValue).setDelete(false);
            }
            if (requisiteValue instanceof DelEntity) {
                ((DelEntity) requisiteValue).setDelete(false);
            }
            requisiteValue.setValue(value);
        }
        // With a value and no entry, a new instance of className is named, given the value and
        // appended.
        if (value != null && requisiteValue == null) {
            try {
                requisiteValue = (HasRequisiteValue) className.newInstance();
                requisiteValue.setName(commonRequisiteValue);
                requisiteValue.setValue(value);
                requisiteValues.add(requisiteValue);
            } catch (Exception e) {
                throw new DSKException(e);
            }
        }
    }

    /**
     * Only requisites with a live entry get a key. A requisite with no entry, or only a
     * deleted-marked one, is absent from the map, so passing this map back to
     * compareAndFillAutorizedRequisiteValues unchanged leaves such entries cleared.
     */
    public static Map<CommonRequisiteValue, String> convertCommonRequisiteValueToMap(CommonRequisiteValue[] commonRequisiteValues, Collection requisiteValues) throws DSKException {
        if (requisiteValues == null) {
            throw new DSKException("Не указан список значений реквизита");
        }
        Map<CommonRequisiteValue, String> maps = new HashMap<>();
        for (CommonRequisiteValue commonRequisiteValue : commonRequisiteValues) {
            HasRequisiteValue value;
            // With duplicate live entries, the first one in iteration order supplies the value.
            if ((value = findEntityRequisiteValue(requisiteValues, commonRequisiteValue)) != null) {
                maps.put(commonRequisiteValue, value.getValue());
            }
        }
        return maps;
    }
}
