package dsk.altlombard.dto.common.utils;

import dsk.altlombard.dto.common.RequisiteValue;
import dsk.altlombard.dto.common.dto.basic.DelBaseDto;
import dsk.altlombard.dto.common.dto.basic.DelDto;
import dsk.altlombard.dto.common.has.HasKey;
import dsk.altlombard.dto.common.has.HasRequisiteValue;
import dsk.common.DSKException;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class RequisiteValuesUtils {

    /**
     * Поиск НЕ удаленного реквизита в списке
     * @param requisiteValues список реквизитов
     * @param requisiteValue искомый реквизит
     * @return найденный реквизит
     */
    public static <T extends HasRequisiteValue> T findRequisiteValue (Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) throw new DSKException("Не указан список значений реквизита");

        Iterator<T> iterator = requisiteValues.iterator();

        while (iterator.hasNext()) {
            T rv = iterator.next();
            // Entries marked deleted are skipped, so a deleted and a live entry with the same name
            // yield the live one.
            if (rv.isMarkDelete()) continue;
            // Calls equals on the element's name, so an element with a null name throws
            // NullPointerException even when the searched value is non-null.
            if (!rv.getRequisiteValueName().equals(requisiteValue)) continue;
            return rv;
        }

        return null;
    }

    /**
     * Поиск реквизита в списке с учетом удаленных реквизитов
     * @param requisiteValues список реквизитов
     * @param requisiteValue искомый реквизит
     * @return найденный реквизит
     */
    public static <T extends HasRequisiteValue> T findSkipDeleteEntityRequisiteValue (Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) throw new DSKException("Не указан список значений реквизита");

        Iterator<T> iterator = requisiteValues.iterator();

        while (iterator.hasNext()) {
            T rv = iterator.next();
            // Deleted entries are not skipped here; the first match in iteration order is returned
            // whatever its delete mark.
            if (!rv.getRequisiteValueName().equals(requisiteValue)) continue;
            return rv;
        }

        return null;
    }
    /**
     * Поиск НЕ удаленного реквизита в списке
     * @param requisiteValues список реквизитов
     * @param requisiteValue искомый реквизит
     * @return найденный реквизит
     */
    public static <T> T find (Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) throw new DSKException("Не указан список значений реквизита");

        Iterator<T> iterator = requisiteValues.iterator();

        while (iterator.hasNext()) {
            T rv = iterator.next();
            // Elements not implementing HasRequisiteValue are ignored rather than rejected, so
            // mixed collections are allowed.
            if (!(rv instanceof HasRequisiteValue)) continue;
            HasRequisiteValue hasRv = (HasRequisiteValue) rv;
            if (hasRv.isMarkDelete()) continue;
            if (!hasRv.getRequisiteValueName().equals(requisiteValue)) continue;
            return rv;
        }

        return null;
    }
    /**
     * Поиск реквизита в списке с учетом удаленных реквизитов
     * @param requisiteValues список реквизитов
     * @param requisiteValue искомый реквизит
     * @return найденный реквизит
     */
    public static <T> T findSkipDelete (Collection<T> requisiteValues, RequisiteValue requisiteValue) throws DSKException {
        if (requisiteValues == null) throw new DSKException("Не указан список значений реквизита");

        Iterator<T> iterator = requisiteValues.iterator();

        while (iterator.hasNext()) {
            T rv = iterator.next();
            if (!(rv instanceof HasRequisiteValue)) continue;
            HasRequisiteValue hasRv = (HasRequisiteValue) rv;
            if (!hasRv.getRequisiteValueName().equals(requisiteValue)) continue;
            return rv;
        }

        return null;
    }

    /**
     * Проверка значений по авторизации и запись значений в сущность
     */
    public static void compareAndFillAutorizedRequisiteValues (RequisiteValue[] commonRequisiteValues, // полный список реквизитов
                                                               Collection requisiteValues, // список реквизитов сущности
                                                               Map<RequisiteValue, String> maps,  // список авторизованных реквизитов
                                                               Class className // класс реквизитов для создания нового реквизита
    ) throws DSKException {
        // Walks the full list of known requisites, so every requisite absent from maps is treated
        // as not authorized and removed or marked deleted.
        for (RequisiteValue commonRequisiteValue : commonRequisiteValues) {
            RequisiteValuesUtils.compareAndFillRequisiteValue(requisiteValues, maps, commonRequisiteValue, className);
        }
    }

    /**
     * Проверка значения реквизита по авторизации и запись значения в сущность
     */
    private static void compareAndFillRequisiteValue (Collection requisiteValues, // список реквизитов сущности
                                                      Map<RequisiteValue, String> maps, // список авторизованных реквизитов
                                                      RequisiteValue commonRequisiteValue, // проверяемый реквизит
                                                      Class className // класс реквизитов для создания нового реквизита
    ) throws DSKException {
        // Searches including deleted entries so that a previously deleted entry is revived instead
        // of duplicated.
        HasRequisiteValue requisiteValue = RequisiteValuesUtils.findSkipDeleteEntityRequisiteValue(requisiteValues, commonRequisiteValue);
        // A null value means the requisite is not authorized; a key mapped to null counts the same
        // as a missing key.
        String value = maps.get(commonRequisiteValue);

        // если не авторизован, а в списке есть
        if (value == null && requisiteValue != null) {
            // An entry without an entity key is removed from the collection outright.
            if (requisiteValue instanceof HasKey && ((HasKey) requisiteValue).getEntityKey() == null) {
                requisiteValues.remove(requisiteValue);
            } else {
                // Other entries are only soft-deleted, and only if they are DelBaseDto or DelDto;
                // any other type is left as is.
                if (requisiteValue instanceof DelBaseDto) {
                    ((DelBaseDto)requisiteValue).setDelete(true);
                }
                if (requisiteValue instanceof DelDto) {
                    ((DelDto)requisiteValue).setDelete(true);
                }
            }
        }
        // если такой есть и авторизован
        if (value != null && requisiteValue != null) {
            // Clears the delete mark before writing the new value, so an authorized entry always
            // ends up live.
            if (requisiteValue instanceof DelBaseDto) {
                ((DelBaseDto)requisiteValue).setDelete(false);
            }
            if (requisiteValue instanceof DelDto) {
                ((DelDto)requisiteValue).setDelete(false);
            }
            requisiteValue.setRequisiteValueValue(value);
        }
        // если авторизован, а в списке такого нет, тогда добавим в список
        if (value != null && requisiteValue == null) {
            try {
                // className must have an accessible no-argument constructor and produce a
                // HasRequisiteValue; any failure, including a bad cast or an add rejected by the
                // collection, is wrapped in DSKException.
                requisiteValue = (HasRequisiteValue) className.newInstance();
                requisiteValue.setRequisiteValueName(commonRequisiteValue);
                requisiteValue.setRequisiteValueValue(value);
                requisiteValues.add(requisiteValue);
            } catch (Exception e) {
                throw new DSKException(e);
            }
        }
    }

    /**
     * Builds the map consumed by compareAndFillAutorizedRequisiteValues from live entries only;
     * requisites with no live entry get no key, so they count as not authorized.
     */
    public static Map<RequisiteValue, String> convertCommonRequisiteValueToMap (RequisiteValue[] commonRequisiteValues, Collection requisiteValues) throws DSKException {
        if (requisiteValues == null) throw new DSKException("Не указан список значений реквизита");

        Map<RequisiteValue, String> maps = new HashMap<>();
        HasRequisiteValue value;

        for (RequisiteValue commonRequisiteValue : commonRequisiteValues) {
            if ((value = RequisiteValuesUtils.findRequisiteValue(requisiteValues, commonRequisiteValue)) != null) {
                // A live entry whose stored value is null still adds a key, but with a null value,
                // which the fill step treats the same as missing.
                maps.put(commonRequisiteValue, value.getRequisiteValueValue());
            }
        }

        return maps;
    }
}
