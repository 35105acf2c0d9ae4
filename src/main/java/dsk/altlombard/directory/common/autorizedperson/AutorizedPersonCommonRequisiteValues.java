/*
 * Holds the fixed set of common requisite values for an authorized person, which are post, name
 * and document, in that order, and hands them out through a static getter.
 */
package dsk.altlombard.directory.common.autorizedperson;

import dsk.altlombard.directory.common.enums.CommonRequisiteValue;
import dsk.altlombard.dto.common.RequisiteValue;

public class AutorizedPersonCommonRequisiteValues {
    /**
     * The array object is really a CommonRequisiteValue[] behind a RequisiteValue[] type, so
     * storing any other kind of RequisiteValue into it throws ArrayStoreException.
     */
    private static RequisiteValue[] commonRequisiteValues = new CommonRequisiteValue[]{
            CommonRequisiteValue.authorized_person_post,   // Должность уполномоченного лица
            CommonRequisiteValue.authorized_person_name,    // ФИО уполномоченного лица
            CommonRequisiteValue.authorized_person_document     // Документ уполномоченного лица
    };

    /**
     * Returns the same array instance on every call, so an element change made by one caller is
     * seen by every later caller.
     */
    public static RequisiteValue[] getCommonRequisiteValues() {
        return commonRequisiteValues;
    }
}
