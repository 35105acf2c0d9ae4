/*
 * Turns Boolean, LocalDate, Double, Integer and String values into the strings stored as a
 * requisite's value, and writes them onto a HasRequisite. The get methods do the conversion and
 * reject null with a DSKException. The two-argument set methods check the requisite, convert the
 * value through the matching get method and store the result with setPropertieValue. The
 * three-argument set methods first set the requisite name and then call the two-argument form.
 * Each setter returns the same object it was given, so calls can be chained.
 */
package dsk.altlombard.dto.common.utils;

import dsk.altlombard.dto.common.Requisite;
import dsk.altlombard.dto.common.has.HasRequisite;
import dsk.common.DSKException;
import dsk.common.util.Convert;

import java.time.LocalDate;

public class RequisiteSetValue {

    /**
     * Gives the literal strings "true" or "false"; a null value is rejected rather than mapped to
     * either.
     */
    public static String getBoolean (Boolean value) throws DSKException {
        if (value == null) throw new DSKException("Указано нулевое значение");
        return value ? "true" : "false";
    }

    /**
     * Formatting is left to Convert.convLocalDateToString; any exception it throws is replaced by
     * a DSKException with a fixed message, so callers only ever see DSKException.
     */
    public static String getDate(LocalDate value) throws DSKException{
        if (value == null) throw new DSKException("Указано нулевое значение");
        try {
            return Convert.convLocalDateToString(value);
        } catch (Exception e) {
            throw new DSKException("Не удалось преобразовать значение LocalDate");
        }
    }

    /**
     * Follows the same pattern as getDate, with the formatting done by Convert.doubleToString.
     */
    public static String getDouble(Double value) throws DSKException {
        if (value == null) throw new DSKException("Указано нулевое значение");
        try {
            return dsk.common.util.Convert.doubleToString(value);
        } catch (Exception e) {
            throw new DSKException("Не удалось преобразовать значение Double");
        }
    }

    /**
     * Uses Integer.toString, so 42 becomes "42" and -7 becomes "-7".
     */
    public static String getInteger(Integer value) throws DSKException {
        if (value == null) throw new DSKException("Указан нулевой реквизит");
        try {
            return value.toString();
        } catch (Exception e) {
            throw new DSKException("Не удалось преобразовать значение Integer");
        }
    }

    /**
     * Returns the string unchanged; only null is rejected, so an empty string passes through.
     */
    public static String getString(String value) throws DSKException {
        if (value == null) throw new DSKException("Указан нулевой реквизит");
        return value;
    }

    /**
     * The requisite is checked before the value is converted, so a null requisite is reported even
     * when the value is also null; the value is stored only if conversion succeeds.
     */
    public static HasRequisite setBoolean (HasRequisite requisite, Boolean value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setPropertieValue(RequisiteSetValue.getBoolean(value));
        return requisite;
    }

    public static HasRequisite setDate(HasRequisite requisite, LocalDate value) throws DSKException{
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setPropertieValue(RequisiteSetValue.getDate(value));
        return requisite;
    }

    public static HasRequisite setDouble(HasRequisite requisite, Double value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setPropertieValue(RequisiteSetValue.getDouble(value));
        return requisite;
    }

    public static HasRequisite setInteger(HasRequisite requisite, Integer value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setPropertieValue(RequisiteSetValue.getInteger(value));
        return requisite;
    }

    public static HasRequisite setString(HasRequisite requisite, String value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setPropertieValue(RequisiteSetValue.getString(value));
        return requisite;
    }

    /**
     * The name comes from name.toString() and is written before the value is checked, so a null or
     * unconvertible value leaves the requisite with the new name but its old value; a null name
     * throws NullPointerException rather than DSKException.
     */
    public static HasRequisite setBoolean(HasRequisite requisite, Requisite name, Boolean value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setRequisiteName(name.toString());
        return RequisiteSetValue.setBoolean(requisite, value);
    }

    public static HasRequisite setDate(HasRequisite requisite, Requisite name, LocalDate value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setRequisiteName(name.toString());
        return RequisiteSetValue.setDate(requisite, value);
    }

    public static HasRequisite setDouble(HasRequisite requisite, Requisite name, Double value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setRequisiteName(name.toString());
        return RequisiteSetValue.setDouble(requisite, value);
    }

    public static HasRequisite setInteger(HasRequisite requisite, Requisite name, Integer value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setRequisiteName(name.toString());
        return RequisiteSetValue.setInteger(requisite, value);
    }

    public static HasRequisite setString(HasRequisite requisite, Requisite name, String value) throws DSKException {
        if (requisite == null) throw new DSKException("Указан нулевой реквизит");
        requisite.setRequisiteName(name.toString());
        return RequisiteSetValue.setString(requisite, value);
    }
}
