package dsk.altlombard.directory.common.address;

import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

/**
 * Значения реквизита адреса. The arrays are shared and returned as is, so a caller that writes
 * into one changes it for every later caller.
 */
public class AddressCommonRequisiteValues {
    /**
     * All values an address requisite is made of.
     */
    private static CommonRequisiteValue[] commonRequisiteValues = new CommonRequisiteValue[]{
            CommonRequisiteValue.address_postcode,          // Индекс
            CommonRequisiteValue.address_country_iso,       // Код страны ISO-3166
            CommonRequisiteValue.address_country_name,      // Страна
            CommonRequisiteValue.address_subject_number,    // Номер субъекта
            CommonRequisiteValue.address_subject_name,      // Субъект
            CommonRequisiteValue.address_district,          // Район
            CommonRequisiteValue.address_city,              // Город
            CommonRequisiteValue.address_settlement,        // Населённый пункт
            CommonRequisiteValue.address_street,            // Улица
            CommonRequisiteValue.address_home,              // Дом
            CommonRequisiteValue.address_housing,           // Корпус
            CommonRequisiteValue.address_apartment,         // Квартира
            CommonRequisiteValue.address_coordinates        // Координаты
    };

    /**
     * Parts of an address in the default country, in display order; the country itself is implied.
     */
    private static CommonRequisiteValue[] commonRequisiteValuesForAddress = new CommonRequisiteValue[]{
            CommonRequisiteValue.address_subject_name,
            CommonRequisiteValue.address_district,
            CommonRequisiteValue.address_city,
            CommonRequisiteValue.address_settlement,
            CommonRequisiteValue.address_street,
            CommonRequisiteValue.address_home,
            CommonRequisiteValue.address_housing,
            CommonRequisiteValue.address_apartment
    };

    /**
     * Parts of a post address in display order: the postcode first, then the address parts.
     */
    private static CommonRequisiteValue[] commonRequisiteValuesForPostAddress = new CommonRequisiteValue[]{
            CommonRequisiteValue.address_postcode,
            CommonRequisiteValue.address_subject_name,
            CommonRequisiteValue.address_district,
            CommonRequisiteValue.address_city,
            CommonRequisiteValue.address_settlement,
            CommonRequisiteValue.address_street,
            CommonRequisiteValue.address_home,
            CommonRequisiteValue.address_housing,
            CommonRequisiteValue.address_apartment
    };

    /**
     * The full set, including country ISO and name, subject number and coordinates, which the
     * display lists leave out. The same array is returned on every call.
     */
    public static CommonRequisiteValue[] getCommonRequisiteValues() {
        return commonRequisiteValues;
    }

    /**
     * Unlike the full set, this has no postcode, country, subject number or coordinates. Adding a
     * part here without adding it to the post address list makes the two display forms differ by
     * more than the postcode.
     */
    public static CommonRequisiteValue[] getCommonRequisiteValuesForAddress() {
        return commonRequisiteValuesForAddress;
    }

    /**
     * The address list with the postcode in front. Keep it in step with the address list when
     * parts change.
     */
    public static CommonRequisiteValue[] getCommonRequisiteValuesForPostAddress() {
        return commonRequisiteValuesForPostAddress;
    }
}
