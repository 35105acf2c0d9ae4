/*
 * Converts postal addresses and authorized-person details between a map of editable string fields
 * and the requisite DTOs of four owner kinds: contragent, organization, person and organization
 * unit. It also checks whether such requisites have changed. Reading goes through
 * fillAddressRequisiteMap or fillAuthorizedPersonRequisiteMap, which turn a DTO's named values
 * into a map. Writing goes through saveAddressRequisites or saveAuthorizedPersonRequisites, which
 * put the map back as named values and set the DTO's single display value from
 * assembleFullAddressValue or assembleAuthorizedPersonValue. Compound parts are stored as one
 * space-joined string of the part and its type, and the reading side splits them back, so both
 * sides must keep the same word order. The class holds no state, and the map passed between calls
 * is all they share.
 */
package dsk.altlombard.directory.common.utils;

import dsk.altlombard.directory.common.dto.contragent.ContragentRequisiteDto;
import dsk.altlombard.directory.common.dto.contragent.ContragentRequisiteValueDto;
import dsk.altlombard.directory.common.dto.organization.OrganizationRequisiteDto;
import dsk.altlombard.directory.common.dto.organization.OrganizationRequisiteValueDto;
import dsk.altlombard.directory.common.dto.organizationunit.OrganizationUnitRequisiteDto;
import dsk.altlombard.directory.common.dto.organizationunit.OrganizationUnitRequisiteValueDto;
import dsk.altlombard.directory.common.dto.person.PersonRequisiteDto;
import dsk.altlombard.directory.common.dto.person.PersonRequisiteValueDto;
import dsk.altlombard.directory.common.enums.CommonRequisiteValue;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * There are only instance methods and no fields, so one instance can serve any number of calls.
 * The map keys used throughout are the 17 string keys that clearAddressForEdit creates. The DTO
 * side uses the address_* and authorized_person_* constants of CommonRequisiteValue.
 */
public class RequisiteUtils {

    /**
     * Builds a new map holding every address key that the other methods read, each set to the
     * empty string. assembleFullAddressValue and saveAddressRequisites call equals on looked-up
     * values, so a map from here can be passed to them without a NullPointerException. A caller
     * who fills a map by hand must supply the same keys. Each call returns a fresh map, so editing
     * one result does not touch another.
     */
    public HashMap<String, String> clearAddressForEdit() {
        HashMap<String, String> addressRequisiteValuesMap = new HashMap<>();
        addressRequisiteValuesMap.put("country", "");
        addressRequisiteValuesMap.put("countryISO", "");
        addressRequisiteValuesMap.put("subject", "");
        addressRequisiteValuesMap.put("subjectNumber", "");
        addressRequisiteValuesMap.put("district", "");
        addressRequisiteValuesMap.put("city", "");
        addressRequisiteValuesMap.put("settlement", "");
        addressRequisiteValuesMap.put("street", "");
        addressRequisiteValuesMap.put("home", "");
        addressRequisiteValuesMap.put("housing", "");
        addressRequisiteValuesMap.put("apartment", "");
        // The five type keys hold the word written beside a part. It goes after the name for
        // settlement and street, and before the number for home, housing and apartment.
        addressRequisiteValuesMap.put("settlementType", "");
        addressRequisiteValuesMap.put("streetType", "");
        addressRequisiteValuesMap.put("homeType", "");
        addressRequisiteValuesMap.put("housingType", "");
        addressRequisiteValuesMap.put("apartmentType", "");
        addressRequisiteValuesMap.put("coordinates", "");
        return addressRequisiteValuesMap;
    }

    /**
     * Writes the map into the DTO's list of address values and sets the DTO's display value to the
     * full address string. An empty list gets all 12 address parts appended in a fixed order. A
     * non-empty list only has the parts it already contains overwritten by name, except that
     * organization units first get their missing parts appended. Values with other names are left
     * as they are. The map must hold every key that clearAddressForEdit creates, since several
     * lookups are followed by equals.
     */
    public <T> T saveAddressRequisites(T addressForEdit, HashMap<String, String> addressRequisiteValuesMap) {
        // The contragent, organization and person branches share one shape and differ only in the
        // DTO and value classes. A change to one formatting rule therefore appears in each branch
        // and in the matching split in fillAddressRequisiteMapValues.
        if (addressForEdit instanceof ContragentRequisiteDto) {
            // Empty list: append the 12 parts. District and city get the fixed suffixes " р-н" and
            // " г". Settlement and street get their type word after the name, and home, housing
            // and apartment get it before the number. An empty part is stored as the empty string
            // with no type; for example city "Kazan" is stored as "Kazan г", and home "5" with
            // homeType "d" as "d 5".
            if (((ContragentRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_country_name, addressRequisiteValuesMap.get("country")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_country_iso, addressRequisiteValuesMap.get("countryISO")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_subject_name, addressRequisiteValuesMap.get("subject")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_subject_number, addressRequisiteValuesMap.get("subjectNumber")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_district, addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н"));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_city, addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г"));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_settlement, addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_street, addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_home, addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_housing, addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing")));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_apartment, !addressRequisiteValuesMap.get("apartment").equals("") ? addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment") : ""));
                ((ContragentRequisiteDto) addressForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.address_coordinates, addressRequisiteValuesMap.get("coordinates")));
            } else {
                // Non-empty list: each existing value is overwritten using the same formatting as
                // the append path. A part whose name is absent from the list is not created here
                // and stays absent. If a name occurs twice, both entries get the same new value.
                for (ContragentRequisiteValueDto crvd : ((ContragentRequisiteDto) addressForEdit).getRequisiteValues()) {
                    // Enum constants are compared with ==, which matches each constant by
                    // identity. The checks are separate ifs, but a value has one name, so at most
                    // one of them fires per value.
                    if (crvd.getName() == CommonRequisiteValue.address_country_name)
                        crvd.setValue(addressRequisiteValuesMap.get("country"));
                    if (crvd.getName() == CommonRequisiteValue.address_country_iso)
                        crvd.setValue(addressRequisiteValuesMap.get("countryISO"));
                    if (crvd.getName() == CommonRequisiteValue.address_subject_name)
                        crvd.setValue(addressRequisiteValuesMap.get("subject"));
                    if (crvd.getName() == CommonRequisiteValue.address_subject_number)
                        crvd.setValue(addressRequisiteValuesMap.get("subjectNumber"));
                    // District and city take a fixed suffix instead of a type from the map.
                    // fillAddressRequisiteMapValues later strips the last word to get the name
                    // back, so "Old Town р-н" returns "Old Town".
                    if (crvd.getName() == CommonRequisiteValue.address_district)
                        crvd.setValue(addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н");
                    if (crvd.getName() == CommonRequisiteValue.address_city)
                        crvd.setValue(addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г");
                    // Settlement and street put the type after the name, so "Pine Grove" with type
                    // "village" becomes "Pine Grove village". With an empty type the stored value
                    // ends in a space, and the reading side keeps that as an empty type.
                    if (crvd.getName() == CommonRequisiteValue.address_settlement)
                        crvd.setValue(addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType"));
                    if (crvd.getName() == CommonRequisiteValue.address_street)
                        crvd.setValue(addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType"));
                    // Home, housing and apartment put the type first. The reading side therefore
                    // takes the first word as the type and joins the remaining words as the
                    // number.
                    if (crvd.getName() == CommonRequisiteValue.address_home)
                        crvd.setValue(addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home"));
                    if (crvd.getName() == CommonRequisiteValue.address_housing)
                        crvd.setValue(addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing"));
                    if (crvd.getName() == CommonRequisiteValue.address_apartment)
                        crvd.setValue(addressRequisiteValuesMap.get("apartment").equals("") ? "" : addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment"));
                    // Coordinates are stored as given, with no type or suffix, and
                    // assembleFullAddressValue does not include them in the display string.
                    if (crvd.getName() == CommonRequisiteValue.address_coordinates)
                        crvd.setValue(addressRequisiteValuesMap.get("coordinates").equals("") ? "" : addressRequisiteValuesMap.get("coordinates"));
                }
            }
            ((ContragentRequisiteDto) addressForEdit).setValue(assembleFullAddressValue(addressRequisiteValuesMap));
        } else if (addressForEdit instanceof OrganizationRequisiteDto) {
            // Organization DTOs take the same two paths as contragent DTOs: append all 12 parts to
            // an empty list, otherwise overwrite the parts already present.
            if (((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_country_name, addressRequisiteValuesMap.get("country")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_country_iso, addressRequisiteValuesMap.get("countryISO")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_subject_name, addressRequisiteValuesMap.get("subject")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_subject_number, addressRequisiteValuesMap.get("subjectNumber")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_district, addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н"));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_city, addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г"));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_settlement, addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_street, addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_home, addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_housing, addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing")));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_apartment, !addressRequisiteValuesMap.get("apartment").equals("") ? addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment") : ""));
                ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.address_coordinates, addressRequisiteValuesMap.get("coordinates")));
            } else {
                // As in the contragent branch, parts missing from a non-empty list are not added
                // here.
                for (OrganizationRequisiteValueDto orvd : ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues()) {
                    if (orvd.getName() == CommonRequisiteValue.address_country_name)
                        orvd.setValue(addressRequisiteValuesMap.get("country"));
                    if (orvd.getName() == CommonRequisiteValue.address_country_iso)
                        orvd.setValue(addressRequisiteValuesMap.get("countryISO"));
                    if (orvd.getName() == CommonRequisiteValue.address_subject_name)
                        orvd.setValue(addressRequisiteValuesMap.get("subject"));
                    if (orvd.getName() == CommonRequisiteValue.address_subject_number)
                        orvd.setValue(addressRequisiteValuesMap.get("subjectNumber"));
                    if (orvd.getName() == CommonRequisiteValue.address_district)
                        orvd.setValue(addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н");
                    if (orvd.getName() == CommonRequisiteValue.address_city)
                        orvd.setValue(addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г");
                    if (orvd.getName() == CommonRequisiteValue.address_settlement)
                        orvd.setValue(addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType"));
                    if (orvd.getName() == CommonRequisiteValue.address_street)
                        orvd.setValue(addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType"));
                    if (orvd.getName() == CommonRequisiteValue.address_home)
                        orvd.setValue(addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home"));
                    if (orvd.getName() == CommonRequisiteValue.address_housing)
                        orvd.setValue(addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing"));
                    if (orvd.getName() == CommonRequisiteValue.address_apartment)
                        orvd.setValue(addressRequisiteValuesMap.get("apartment").equals("") ? "" : addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment"));
                    if (orvd.getName() == CommonRequisiteValue.address_coordinates)
                        orvd.setValue(addressRequisiteValuesMap.get("coordinates").equals("") ? "" : addressRequisiteValuesMap.get("coordinates"));
                }
            }
            ((OrganizationRequisiteDto) addressForEdit).setValue(assembleFullAddressValue(addressRequisiteValuesMap));
        } else if (addressForEdit instanceof PersonRequisiteDto) {
            // Person DTOs take the same two paths. Among the two save methods only this one
            // handles them, since saveAuthorizedPersonRequisites has no person branch.
            if (((PersonRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_country_name, addressRequisiteValuesMap.get("country")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_country_iso, addressRequisiteValuesMap.get("countryISO")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_subject_name, addressRequisiteValuesMap.get("subject")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_subject_number, addressRequisiteValuesMap.get("subjectNumber")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_district, addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н"));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_city, addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г"));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_settlement, addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_street, addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_home, addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_housing, addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing")));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_apartment, !addressRequisiteValuesMap.get("apartment").equals("") ? addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment") : ""));
                ((PersonRequisiteDto) addressForEdit).getRequisiteValues().add(new PersonRequisiteValueDto(CommonRequisiteValue.address_coordinates, addressRequisiteValuesMap.get("coordinates")));
            } else {
                // Overwrites by name and leaves other values and absent parts untouched.
                for (PersonRequisiteValueDto prvd : ((PersonRequisiteDto) addressForEdit).getRequisiteValues()) {
                    if (prvd.getName() == CommonRequisiteValue.address_country_name)
                        prvd.setValue(addressRequisiteValuesMap.get("country"));
                    if (prvd.getName() == CommonRequisiteValue.address_country_iso)
                        prvd.setValue(addressRequisiteValuesMap.get("countryISO"));
                    if (prvd.getName() == CommonRequisiteValue.address_subject_name)
                        prvd.setValue(addressRequisiteValuesMap.get("subject"));
                    if (prvd.getName() == CommonRequisiteValue.address_subject_number)
                        prvd.setValue(addressRequisiteValuesMap.get("subjectNumber"));
                    if (prvd.getName() == CommonRequisiteValue.address_district)
                        prvd.setValue(addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н");
                    if (prvd.getName() == CommonRequisiteValue.address_city)
                        prvd.setValue(addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г");
                    if (prvd.getName() == CommonRequisiteValue.address_settlement)
                        prvd.setValue(addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType"));
                    if (prvd.getName() == CommonRequisiteValue.address_street)
                        prvd.setValue(addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType"));
                    if (prvd.getName() == CommonRequisiteValue.address_home)
                        prvd.setValue(addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home"));
                    if (prvd.getName() == CommonRequisiteValue.address_housing)
                        prvd.setValue(addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing"));
                    if (prvd.getName() == CommonRequisiteValue.address_apartment)
                        prvd.setValue(addressRequisiteValuesMap.get("apartment").equals("") ? "" : addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment"));
                    if (prvd.getName() == CommonRequisiteValue.address_coordinates)
                        prvd.setValue(addressRequisiteValuesMap.get("coordinates").equals("") ? "" : addressRequisiteValuesMap.get("coordinates"));
                }
            }
            ((PersonRequisiteDto) addressForEdit).setValue(assembleFullAddressValue(addressRequisiteValuesMap));
        } else if (addressForEdit instanceof OrganizationUnitRequisiteDto) {
            // Organization units append all 12 parts to an empty list like the other types, but a
            // non-empty list is first checked for the parts it lacks.
            if (((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_country_name, addressRequisiteValuesMap.get("country")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_country_iso, addressRequisiteValuesMap.get("countryISO")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_subject_name, addressRequisiteValuesMap.get("subject")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_subject_number, addressRequisiteValuesMap.get("subjectNumber")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_district, addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н"));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_city, addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г"));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_settlement, addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_street, addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_home, addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_housing, addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing")));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_apartment, !addressRequisiteValuesMap.get("apartment").equals("") ? addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment") : ""));
                ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_coordinates, addressRequisiteValuesMap.get("coordinates")));
            } else {
                // The check uses only the list size. A list of 12 or more values, whatever names
                // they carry, goes straight to the overwrite loop. For example, a list of 5
                // address parts passes the check, is counted, and gets the other 7 appended,
                // giving 12.
                if (((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().size() < 12) {
                // Incomplete set: count existing address values and add only the missing ones
                int address_country_name = 0;
                int address_country_iso = 0;
                int address_subject_name = 0;
                int address_subject_number = 0;
                int address_district = 0;
                int address_city = 0;
                int address_settlement = 0;
                int address_street = 0;
                int address_home = 0;
                int address_housing = 0;
                int address_apartment = 0;
                int address_coordinates = 0;
                // Counts how many values carry each address name. Only whether a counter is zero
                // is used afterwards, so a part stored twice counts as present just like one
                // stored once.
                for (OrganizationUnitRequisiteValueDto reqVal : ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues()) {
                    if (reqVal.getName() == CommonRequisiteValue.address_country_name)
                        address_country_name = address_country_name + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_country_iso)
                        address_country_iso = address_country_iso + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_subject_name)
                        address_subject_name = address_subject_name + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_subject_number)
                        address_subject_number = address_subject_number + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_district)
                        address_district = address_district + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_city)
                        address_city = address_city + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_settlement)
                        address_settlement = address_settlement + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_street)
                        address_street = address_street + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_home)
                        address_home = address_home + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_housing)
                        address_housing = address_housing + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_apartment)
                        address_apartment = address_apartment + 1;
                    if (reqVal.getName() == CommonRequisiteValue.address_coordinates)
                        address_coordinates = address_coordinates + 1;
                }
                // Each missing part is added with the same value rule as the empty-list path, so a
                // unit that already had some parts gets the rest appended. Parts that are already
                // present get the new map values in the loop below.
                if (address_country_name == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_country_name, addressRequisiteValuesMap.get("country")));
                if (address_country_iso == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_country_iso, addressRequisiteValuesMap.get("countryISO")));
                if (address_subject_name == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_subject_name, addressRequisiteValuesMap.get("subject")));
                if (address_subject_number == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_subject_number, addressRequisiteValuesMap.get("subjectNumber")));
                if (address_district == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_district, addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н"));
                if (address_city == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_city, addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г"));
                if (address_settlement == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_settlement, addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType")));
                if (address_street == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_street, addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType")));
                if (address_home == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_home, addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home")));
                if (address_housing == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_housing, addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing")));
                if (address_apartment == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_apartment, !addressRequisiteValuesMap.get("apartment").equals("") ? addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment") : ""));
                if (address_coordinates == 0)
                    ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.address_coordinates, addressRequisiteValuesMap.get("coordinates")));
                }
                // The parts present are overwritten by name as in the other DTO types.
                for (OrganizationUnitRequisiteValueDto orvd : ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues()) {
                    if (orvd.getName() == CommonRequisiteValue.address_country_name)
                        orvd.setValue(addressRequisiteValuesMap.get("country"));
                    if (orvd.getName() == CommonRequisiteValue.address_country_iso)
                        orvd.setValue(addressRequisiteValuesMap.get("countryISO"));
                    if (orvd.getName() == CommonRequisiteValue.address_subject_name)
                        orvd.setValue(addressRequisiteValuesMap.get("subject"));
                    if (orvd.getName() == CommonRequisiteValue.address_subject_number)
                        orvd.setValue(addressRequisiteValuesMap.get("subjectNumber"));
                    if (orvd.getName() == CommonRequisiteValue.address_district)
                        orvd.setValue(addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н");
                    if (orvd.getName() == CommonRequisiteValue.address_city)
                        orvd.setValue(addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г");
                    if (orvd.getName() == CommonRequisiteValue.address_settlement)
                        orvd.setValue(addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType"));
                    if (orvd.getName() == CommonRequisiteValue.address_street)
                        orvd.setValue(addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType"));
                    if (orvd.getName() == CommonRequisiteValue.address_home)
                        orvd.setValue(addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home"));
                    if (orvd.getName() == CommonRequisiteValue.address_housing)
                        orvd.setValue(addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing"));
                    if (orvd.getName() == CommonRequisiteValue.address_apartment)
                        orvd.setValue(addressRequisiteValuesMap.get("apartment").equals("") ? "" : addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment"));
                    if (orvd.getName() == CommonRequisiteValue.address_coordinates)
                        orvd.setValue(addressRequisiteValuesMap.get("coordinates").equals("") ? "" : addressRequisiteValuesMap.get("coordinates"));
                }
            }
            ((OrganizationUnitRequisiteDto) addressForEdit).setValue(assembleFullAddressValue(addressRequisiteValuesMap));
        }
        // The argument itself is returned after being changed in place, so callers may ignore the
        // result. An object of none of the four types comes back unchanged.
        return addressForEdit;
    }

    /**
     * Builds the one-line display form from the map. It takes country, subject, district, city,
     * settlement, street, home, housing and apartment in that order, skips empty parts, and ends
     * each piece with ", ". countryISO, subjectNumber and coordinates are not used. Every key that
     * is read must be present, because equals is called on its value.
     */
    public String assembleFullAddressValue(HashMap<String, String> addressRequisiteValuesMap) {
        String result = "";
        // Example: country "Russia", city "Kazan", street "Lenina" with type "ul", home "5" with
        // type "d", all else empty. This builds "Russia, Kazan г, Lenina ul, d 5, ", which the
        // return trims to "Russia, Kazan г, Lenina ul, d 5".
        result = result + (addressRequisiteValuesMap.get("country").equals("") ? "" : addressRequisiteValuesMap.get("country") + ", ");
        result = result + (addressRequisiteValuesMap.get("subject").equals("") ? "" : addressRequisiteValuesMap.get("subject") + ", ");
        // District and city use the same fixed suffixes as the stored part values, so the display
        // text and the stored parts read alike.
        result = result + (addressRequisiteValuesMap.get("district").equals("") ? "" : addressRequisiteValuesMap.get("district") + " р-н, ");
        result = result + (addressRequisiteValuesMap.get("city").equals("") ? "" : addressRequisiteValuesMap.get("city") + " г, ");
        // The emptiness check looks only at the name. When the name is set, the type word is
        // appended after it whatever it holds.
        result = result + (addressRequisiteValuesMap.get("settlement").equals("") ? "" : addressRequisiteValuesMap.get("settlement") + " " + addressRequisiteValuesMap.get("settlementType") + ", ");
        result = result + (addressRequisiteValuesMap.get("street").equals("") ? "" : addressRequisiteValuesMap.get("street") + " " + addressRequisiteValuesMap.get("streetType") + ", ");
        // Home, housing and apartment put the type word before the number, matching how
        // saveAddressRequisites stores those parts.
        result = result + (addressRequisiteValuesMap.get("home").equals("") ? "" : addressRequisiteValuesMap.get("homeType") + " " + addressRequisiteValuesMap.get("home") + ", ");
        result = result + (addressRequisiteValuesMap.get("housing").equals("") ? "" : addressRequisiteValuesMap.get("housingType") + " " + addressRequisiteValuesMap.get("housing") + ", ");
        // Every non-empty piece ends in ", ". The result is therefore either empty or ends in
        // exactly those two characters, which is what the length-minus-2 cut below relies on.
        result = result + (addressRequisiteValuesMap.get("apartment").equals("") ? "" : addressRequisiteValuesMap.get("apartmentType") + " " + addressRequisiteValuesMap.get("apartment") + ", ");
        // Drop the trailing ", "
        return !result.equals("") ? result.substring(0, result.length() - 2) : "";
    }

    /**
     * Reads a DTO's address values into a map for editing. An empty value list yields the full
     * blank map from clearAddressForEdit. A non-empty list yields only the keys for the parts it
     * contains, so a list lacking some parts needs those keys added before
     * assembleFullAddressValue or saveAddressRequisites can read the map. Any other type yields an
     * empty map.
     */
    public <T> HashMap<String, String> fillAddressRequisiteMap(T addressForEdit) {
        // This map is replaced by the blank map when the list is empty; otherwise
        // fillAddressRequisiteMapValues fills it in place.
        HashMap<String, String> addressRequisiteValuesMap = new HashMap<>();
        if (addressForEdit instanceof OrganizationRequisiteDto) {
            // Values with non-address names pass through fillAddressRequisiteMapValues without
            // effect. When a name repeats, the later value wins because put replaces the earlier
            // one.
            if (!((OrganizationRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                for (OrganizationRequisiteValueDto orvd : ((OrganizationRequisiteDto) addressForEdit).getRequisiteValues())
                    fillAddressRequisiteMapValues(addressRequisiteValuesMap, orvd.getName(), orvd.getValue());
            } else addressRequisiteValuesMap = clearAddressForEdit();
        } else if (addressForEdit instanceof ContragentRequisiteDto) {
            // For a list holding all 12 parts, reading fills all 17 keys, because settlement,
            // street, home, housing and apartment each set both a name key and a type key.
            if (!((ContragentRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                for (ContragentRequisiteValueDto crvd : ((ContragentRequisiteDto) addressForEdit).getRequisiteValues())
                    fillAddressRequisiteMapValues(addressRequisiteValuesMap, crvd.getName(), crvd.getValue());
            } else addressRequisiteValuesMap = clearAddressForEdit();
        } else if (addressForEdit instanceof PersonRequisiteDto) {
            if (!((PersonRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                for (PersonRequisiteValueDto prvd : ((PersonRequisiteDto) addressForEdit).getRequisiteValues())
                    fillAddressRequisiteMapValues(addressRequisiteValuesMap, prvd.getName(), prvd.getValue());
            } else addressRequisiteValuesMap = clearAddressForEdit();
        } else if (addressForEdit instanceof OrganizationUnitRequisiteDto) {
            if (!((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues().isEmpty()) {
                for (OrganizationUnitRequisiteValueDto orvd : ((OrganizationUnitRequisiteDto) addressForEdit).getRequisiteValues())
                    fillAddressRequisiteMapValues(addressRequisiteValuesMap, orvd.getName(), orvd.getValue());
            } else addressRequisiteValuesMap = clearAddressForEdit();
        }
        // The map is new on each call, so the caller may edit it freely before handing it to
        // saveAddressRequisites.
        return addressRequisiteValuesMap;
    }

    // Splits stored values back into name and type: the type is the last word for
    // district/city/settlement/street and the first word for home/housing/apartment
    private void fillAddressRequisiteMapValues(HashMap<String, String> addressRequisiteValuesMap, CommonRequisiteValue name, String value) {
        // The four plain parts are copied unchanged. The seven parts below are split, and for them
        // the value must be non-null, since equals is called on it.
        if (name == CommonRequisiteValue.address_country_name) addressRequisiteValuesMap.put("country", value);
        if (name == CommonRequisiteValue.address_country_iso) addressRequisiteValuesMap.put("countryISO", value);
        if (name == CommonRequisiteValue.address_subject_name) addressRequisiteValuesMap.put("subject", value);
        if (name == CommonRequisiteValue.address_subject_number)
            addressRequisiteValuesMap.put("subjectNumber", value);
        // District and city drop the last word, which is the fixed suffix written on save. "Old
        // Town р-н" splits into three words, and the first two are joined back as "Old Town". A
        // one-word value leaves nothing after the drop and gives an empty name.
        if (name == CommonRequisiteValue.address_district && !value.equals("")) {
            String[] temp = value.split(" ");
            addressRequisiteValuesMap.put("district", String.join(" ", Arrays.copyOf(temp, temp.length - 1)));
        } else if (name == CommonRequisiteValue.address_district) addressRequisiteValuesMap.put("district", "");
        // City follows the district rule, so "Kazan г" gives "Kazan". An empty stored value still
        // writes the key, as the empty string.
        if (name == CommonRequisiteValue.address_city && !value.equals("")) {
            String[] temp = value.split(" ");
            addressRequisiteValuesMap.put("city", String.join(" ", Arrays.copyOf(temp, temp.length - 1)));
        } else if (name == CommonRequisiteValue.address_city) addressRequisiteValuesMap.put("city", "");
        // Both branches write the name key and its type key, so any settlement value, empty or
        // not, leaves the pair in the map.
        if (name == CommonRequisiteValue.address_settlement && !value.equals("")) {
            // The settlement is stored as "name type", so the last word is the type and the rest
            // is the name. If the settlement type was blank when saving, the stored value ends in
            // a space. The limit of -1 keeps the trailing empty string, so the type is then read
            // as blank.
            String[] temp = value.split(" ", -1);
            // With the blank-type value "Pine ", the split gives ["Pine", ""], so the type is ""
            // and the name "Pine". A split without the limit would drop the empty entry and return
            // type "Pine" with an empty name.
            addressRequisiteValuesMap.put("settlementType", temp[temp.length - 1]);
            addressRequisiteValuesMap.put("settlement", String.join(" ", Arrays.copyOf(temp, temp.length - 1)));
        } else if (name == CommonRequisiteValue.address_settlement) {
            addressRequisiteValuesMap.put("settlementType", "");
            addressRequisiteValuesMap.put("settlement", "");
        }
        if (name == CommonRequisiteValue.address_street && !value.equals("")) {
            // Street uses the same -1 limit as settlement. "Lenina ul" gives street "Lenina" and
            // type "ul", and "Lenina " gives an empty type.
            String[] temp = value.split(" ", -1);
            addressRequisiteValuesMap.put("streetType", temp[temp.length - 1]);
            addressRequisiteValuesMap.put("street", String.join(" ", Arrays.copyOf(temp, temp.length - 1)));
        } else if (name == CommonRequisiteValue.address_street) {
            addressRequisiteValuesMap.put("streetType", "");
            addressRequisiteValuesMap.put("street", "");
        }
        // Home, housing and apartment split the other way: the first word is the type and the
        // remaining words, joined by single spaces, are the number. "d 5" gives type "d" and home
        // "5". " 5", saved with an empty type, splits into ["", "5"] because split keeps leading
        // empty strings, so the type comes back empty.
        if (name == CommonRequisiteValue.address_home && !value.equals("")) {
            String[] temp = value.split(" ");
            addressRequisiteValuesMap.put("homeType", temp[0]);
            // copyOfRange from index 1 keeps every word after the type, so "d 5 a" yields home "5
            // a". A value of one word gives an empty number.
            addressRequisiteValuesMap.put("home", String.join(" ", Arrays.copyOfRange(temp, 1, temp.length)));
        } else if (name == CommonRequisiteValue.address_home) {
            addressRequisiteValuesMap.put("homeType", "");
            addressRequisiteValuesMap.put("home", "");
        }
        // Housing reads the same way as home: "k 2" gives type "k" and housing "2".
        if (name == CommonRequisiteValue.address_housing && !value.equals("")) {
            String[] temp = value.split(" ");
            addressRequisiteValuesMap.put("housingType", temp[0]);
            addressRequisiteValuesMap.put("housing", String.join(" ", Arrays.copyOfRange(temp, 1, temp.length)));
        } else if (name == CommonRequisiteValue.address_housing) {
            addressRequisiteValuesMap.put("housingType", "");
            addressRequisiteValuesMap.put("housing", "");
        }
        // Apartment likewise takes its type from the first word and its number from the rest.
        if (name == CommonRequisiteValue.address_apartment && !value.equals("")) {
            String[] temp = value.split(" ");
            addressRequisiteValuesMap.put("apartmentType", temp[0]);
            addressRequisiteValuesMap.put("apartment", String.join(" ", Arrays.copyOfRange(temp, 1, temp.length)));
        } else if (name == CommonRequisiteValue.address_apartment) {
            addressRequisiteValuesMap.put("apartmentType", "");
            addressRequisiteValuesMap.put("apartment", "");
        }
        // Coordinates are copied unchanged, mirroring the save side, which writes them without a
        // type or suffix.
        if (name == CommonRequisiteValue.address_coordinates)
            addressRequisiteValuesMap.put("coordinates", value);
    }

    /**
     * Sets the DTO's value list to a new list of three authorized-person values (post, name and
     * document, in that order) taken from the map. It then sets the display value from
     * assembleAuthorizedPersonValue. Earlier values, address parts included, are not carried over,
     * unlike saveAddressRequisites, which edits the list it finds. Only contragent, organization
     * and organization-unit DTOs are handled. The map needs all three keys with non-null values.
     */
    public <T> void saveAuthorizedPersonRequisites(T authPersonForEdit, HashMap<String, String> authPersonRequisiteValuesMap) {
        // A new empty list is set first, so the three values below start from nothing rather than
        // being added after earlier ones.
        if (authPersonForEdit instanceof ContragentRequisiteDto) {
            ((ContragentRequisiteDto) authPersonForEdit).setRequisiteValues(new ArrayList<>());
            ((ContragentRequisiteDto) authPersonForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.authorized_person_post, authPersonRequisiteValuesMap.get("post")));
            ((ContragentRequisiteDto) authPersonForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.authorized_person_name, authPersonRequisiteValuesMap.get("name")));
            ((ContragentRequisiteDto) authPersonForEdit).getRequisiteValues().add(new ContragentRequisiteValueDto(CommonRequisiteValue.authorized_person_document, authPersonRequisiteValuesMap.get("document")));
            ((ContragentRequisiteDto) authPersonForEdit).setValue(assembleAuthorizedPersonValue(authPersonRequisiteValuesMap));
        } else if (authPersonForEdit instanceof OrganizationRequisiteDto) {
            ((OrganizationRequisiteDto) authPersonForEdit).setRequisiteValues(new ArrayList<>());
            ((OrganizationRequisiteDto) authPersonForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.authorized_person_post, authPersonRequisiteValuesMap.get("post")));
            ((OrganizationRequisiteDto) authPersonForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.authorized_person_name, authPersonRequisiteValuesMap.get("name")));
            ((OrganizationRequisiteDto) authPersonForEdit).getRequisiteValues().add(new OrganizationRequisiteValueDto(CommonRequisiteValue.authorized_person_document, authPersonRequisiteValuesMap.get("document")));
            ((OrganizationRequisiteDto) authPersonForEdit).setValue(assembleAuthorizedPersonValue(authPersonRequisiteValuesMap));
        } else if (authPersonForEdit instanceof OrganizationUnitRequisiteDto) {
            ((OrganizationUnitRequisiteDto) authPersonForEdit).setRequisiteValues(new ArrayList<>());
            ((OrganizationUnitRequisiteDto) authPersonForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.authorized_person_post, authPersonRequisiteValuesMap.get("post")));
            ((OrganizationUnitRequisiteDto) authPersonForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.authorized_person_name, authPersonRequisiteValuesMap.get("name")));
            ((OrganizationUnitRequisiteDto) authPersonForEdit).getRequisiteValues().add(new OrganizationUnitRequisiteValueDto(CommonRequisiteValue.authorized_person_document, authPersonRequisiteValuesMap.get("document")));
            ((OrganizationUnitRequisiteDto) authPersonForEdit).setValue(assembleAuthorizedPersonValue(authPersonRequisiteValuesMap));
        }
    }

    /**
     * Builds the phrase shown for an authorized person from post, name and document, choosing one
     * of five templates by which fields are empty. All three keys must map to non-null strings,
     * since each is compared with equals.
     */
    public String assembleAuthorizedPersonValue(HashMap<String, String> authPersonRequisiteValuesMap) {
        // All three fields empty gives the empty string, so a cleared record displays nothing.
        if (authPersonRequisiteValuesMap.get("post").equals("") && authPersonRequisiteValuesMap.get("name").equals("") && authPersonRequisiteValuesMap.get("document").equals(""))
            return "";
        // No post, but a name and a document: the name follows "в лице ", then the document clause
        // follows.
        if (authPersonRequisiteValuesMap.get("post").equals("") && !authPersonRequisiteValuesMap.get("name").equals("") && !authPersonRequisiteValuesMap.get("document").equals(""))
            return "в лице " + authPersonRequisiteValuesMap.get("name") + ", действующего на основании " + authPersonRequisiteValuesMap.get("document");
        // Post and name without a document: post and name are joined by one space, with no
        // document clause.
        if (!authPersonRequisiteValuesMap.get("post").equals("") && !authPersonRequisiteValuesMap.get("name").equals("") && authPersonRequisiteValuesMap.get("document").equals(""))
            return "в лице " + authPersonRequisiteValuesMap.get("post") + " " + authPersonRequisiteValuesMap.get("name");
        // Name only gives "в лице " followed by the name.
        if (authPersonRequisiteValuesMap.get("post").equals("") && !authPersonRequisiteValuesMap.get("name").equals("") && authPersonRequisiteValuesMap.get("document").equals(""))
            return "в лице " + authPersonRequisiteValuesMap.get("name");
        // Every other combination, including those with an empty name, takes the full form with
        // empty fields inserted as they are. Example: post "director", name "K. L.", document
        // "charter" gives "в лице director K. L., действующего на основании charter".
        return "в лице " + authPersonRequisiteValuesMap.get("post") + " " + authPersonRequisiteValuesMap.get("name") + ", действующего на основании " + authPersonRequisiteValuesMap.get("document");
    }

    /**
     * Reads a DTO's three authorized-person values into a map under the keys post, name and
     * document. Only names that occur in the list add a key, so an empty list gives an empty map,
     * not the blank map the address side builds. Callers that pass the result to
     * assembleAuthorizedPersonValue need all three keys. Person DTOs and other types also give an
     * empty map, and a repeated name keeps its last value.
     */
    public <T> HashMap<String, String> fillAuthorizedPersonRequisiteMap(T authPersonForEdit) {
        HashMap<String, String> authPersonRequisiteValuesMap = new HashMap<>();
        if (authPersonForEdit instanceof ContragentRequisiteDto) {
            // Values with other names, such as address parts, are skipped.
            for (ContragentRequisiteValueDto crvd : ((ContragentRequisiteDto) authPersonForEdit).getRequisiteValues()) {
                if (crvd.getName() == CommonRequisiteValue.authorized_person_post)
                    authPersonRequisiteValuesMap.put("post", crvd.getValue());
                if (crvd.getName() == CommonRequisiteValue.authorized_person_name)
                    authPersonRequisiteValuesMap.put("name", crvd.getValue());
                if (crvd.getName() == CommonRequisiteValue.authorized_person_document)
                    authPersonRequisiteValuesMap.put("document", crvd.getValue());
            }
        } else if (authPersonForEdit instanceof OrganizationRequisiteDto) {
            for (OrganizationRequisiteValueDto orvd : ((OrganizationRequisiteDto) authPersonForEdit).getRequisiteValues()) {
                if (orvd.getName() == CommonRequisiteValue.authorized_person_post)
                    authPersonRequisiteValuesMap.put("post", orvd.getValue());
                if (orvd.getName() == CommonRequisiteValue.authorized_person_name)
                    authPersonRequisiteValuesMap.put("name", orvd.getValue());
                if (orvd.getName() == CommonRequisiteValue.authorized_person_document)
                    authPersonRequisiteValuesMap.put("document", orvd.getValue());
            }
        } else if (authPersonForEdit instanceof OrganizationUnitRequisiteDto) {
            for (OrganizationUnitRequisiteValueDto orvd : ((OrganizationUnitRequisiteDto) authPersonForEdit).getRequisiteValues()) {
                if (orvd.getName() == CommonRequisiteValue.authorized_person_post)
                    authPersonRequisiteValuesMap.put("post", orvd.getValue());
                if (orvd.getName() == CommonRequisiteValue.authorized_person_name)
                    authPersonRequisiteValuesMap.put("name", orvd.getValue());
                if (orvd.getName() == CommonRequisiteValue.authorized_person_document)
                    authPersonRequisiteValuesMap.put("document", orvd.getValue());
            }
        }
        return authPersonRequisiteValuesMap;
    }

    /**
     * Reports whether an address set has changed. The list holds the earlier state as three DTOs
     * in a fixed order: index 0 is checked against registrationAddress, index 1 against
     * actualAddress, and index 2 against registrationAddressEqualsActual, each by display value.
     * It returns true at the first difference. Organization units must also match on coordinates.
     * The type of element 0 decides the casts for every element and argument, and a non-empty list
     * must hold at least three entries.
     */
    public <T> boolean compareAddresses(List<T> addressComparison, T registrationAddress, T actualAddress, T registrationAddressEqualsActual) {
        // An empty list means there is no earlier state, and that is reported as a change.
        if (addressComparison.isEmpty()) return true;
        else {
            // Display values are compared with equals called on the list side, so each listed DTO
            // needs a non-null value. An argument's null value compares as different.
            if (addressComparison.get(0) instanceof OrganizationRequisiteDto) {
                if (!((OrganizationRequisiteDto) addressComparison.get(0)).getValue().equals(((OrganizationRequisiteDto) registrationAddress).getValue()))
                    return true;
                if (!((OrganizationRequisiteDto) addressComparison.get(1)).getValue().equals(((OrganizationRequisiteDto) actualAddress).getValue()))
                    return true;
                if (!((OrganizationRequisiteDto) addressComparison.get(2)).getValue().equals(((OrganizationRequisiteDto) registrationAddressEqualsActual).getValue()))
                    return true;
            } else if (addressComparison.get(0) instanceof ContragentRequisiteDto) {
                if (!((ContragentRequisiteDto) addressComparison.get(0)).getValue().equals(((ContragentRequisiteDto) registrationAddress).getValue()))
                    return true;
                if (!((ContragentRequisiteDto) addressComparison.get(1)).getValue().equals(((ContragentRequisiteDto) actualAddress).getValue()))
                    return true;
                if (!((ContragentRequisiteDto) addressComparison.get(2)).getValue().equals(((ContragentRequisiteDto) registrationAddressEqualsActual).getValue()))
                    return true;
            } else if (addressComparison.get(0) instanceof PersonRequisiteDto) {
                if (!((PersonRequisiteDto) addressComparison.get(0)).getValue().equals(((PersonRequisiteDto) registrationAddress).getValue()))
                    return true;
                if (!((PersonRequisiteDto) addressComparison.get(1)).getValue().equals(((PersonRequisiteDto) actualAddress).getValue()))
                    return true;
                if (!((PersonRequisiteDto) addressComparison.get(2)).getValue().equals(((PersonRequisiteDto) registrationAddressEqualsActual).getValue()))
                    return true;
            } else if (addressComparison.get(0) instanceof OrganizationUnitRequisiteDto) {
                // Organization units first compare the three display values like the other types.
                // They then go on to the coordinate checks below instead of reaching the shared
                // false at the end.
                if (!((OrganizationUnitRequisiteDto) addressComparison.get(0)).getValue().equals(((OrganizationUnitRequisiteDto) registrationAddress).getValue()))
                    return true;
                if (!((OrganizationUnitRequisiteDto) addressComparison.get(1)).getValue().equals(((OrganizationUnitRequisiteDto) actualAddress).getValue()))
                    return true;
                if (!((OrganizationUnitRequisiteDto) addressComparison.get(2)).getValue().equals(((OrganizationUnitRequisiteDto) registrationAddressEqualsActual).getValue()))
                    return true;

                // Organization units also compare the stored coordinates
                String val1 = "";
                String val2 = "";
                // The last value named address_coordinates wins. A list with none leaves the empty
                // string, so two lists that both lack coordinates compare as equal.
                for (OrganizationUnitRequisiteValueDto reqVal : ((OrganizationUnitRequisiteDto) addressComparison.get(0)).getRequisiteValues()) {
                    if (reqVal.getName() == CommonRequisiteValue.address_coordinates)
                        val1 = reqVal.getValue();
                }
                for (OrganizationUnitRequisiteValueDto reqVal : ((OrganizationUnitRequisiteDto) registrationAddress).getRequisiteValues()) {
                    if (reqVal.getName() == CommonRequisiteValue.address_coordinates)
                        val2 = reqVal.getValue();
                }
                // Coordinates are compared as exact strings, so any difference in spacing or
                // digits counts as a change.
                if (!val1.equals(val2)) return true;

                // Repeats the same lookup for the actual address, pairing index 1 with
                // actualAddress.
                String val3 = "";
                String val4 = "";
                for (OrganizationUnitRequisiteValueDto reqVal : ((OrganizationUnitRequisiteDto) addressComparison.get(1)).getRequisiteValues()) {
                    if (reqVal.getName() == CommonRequisiteValue.address_coordinates)
                        val3 = reqVal.getValue();
                }
                for (OrganizationUnitRequisiteValueDto reqVal : ((OrganizationUnitRequisiteDto) actualAddress).getRequisiteValues()) {
                    if (reqVal.getName() == CommonRequisiteValue.address_coordinates)
                        val4 = reqVal.getValue();
                }
                if (!val3.equals(val4)) return true;

                // Repeats the lookup for the third entry, pairing index 2 with
                // registrationAddressEqualsActual.
                String val5 = "";
                String val6 = "";
                for (OrganizationUnitRequisiteValueDto reqVal : ((OrganizationUnitRequisiteDto) addressComparison.get(2)).getRequisiteValues()) {
                    if (reqVal.getName() == CommonRequisiteValue.address_coordinates)
                        val5 = reqVal.getValue();
                }
                for (OrganizationUnitRequisiteValueDto reqVal : ((OrganizationUnitRequisiteDto) registrationAddressEqualsActual).getRequisiteValues()) {
                    if (reqVal.getName() == CommonRequisiteValue.address_coordinates)
                        val6 = reqVal.getValue();
                }
                // This last comparison is the whole result for organization units once everything
                // before it has matched.
                return !val5.equals(val6);
            }
            // Reached by organization, contragent and person DTOs whose three display values all
            // match, and by a list whose first element is none of the four types.
            return false;
        }
    }

    /**
     * Reports whether the authorized person differs from the earlier state held in
     * authorizedPersonComparison by comparing the two display values. Both arguments must be of
     * the same DTO type, since the second is cast to the type of the first.
     */
    public <T> boolean compareAuthorizedPersons(T authorizedPersonComparison, T authorizedPerson) {
        // Having no earlier state counts as a change, like the empty-list case of
        // compareAddresses.
        if (authorizedPersonComparison == null)
            return true;

        // The earlier display value must be non-null because equals is called on it. A null
        // current value compares as different.
        if (authorizedPersonComparison instanceof OrganizationRequisiteDto)
            return !((OrganizationRequisiteDto) authorizedPersonComparison).getValue().equals(((OrganizationRequisiteDto) authorizedPerson).getValue());
        else if (authorizedPersonComparison instanceof ContragentRequisiteDto)
            return !((ContragentRequisiteDto) authorizedPersonComparison).getValue().equals(((ContragentRequisiteDto) authorizedPerson).getValue());
        else if (authorizedPersonComparison instanceof OrganizationUnitRequisiteDto)
            return !((OrganizationUnitRequisiteDto) authorizedPersonComparison).getValue().equals(((OrganizationUnitRequisiteDto) authorizedPerson).getValue());
        // Person DTOs and any other type end up here and are reported as unchanged; only the three
        // types that saveAuthorizedPersonRequisites writes are compared.
        return false;
    }
}
