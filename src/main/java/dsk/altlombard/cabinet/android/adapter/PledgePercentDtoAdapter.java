/*
 * Builds a PledgePercentDto from a Gson JSON object by reading seventeen fixed keys and copying
 * each into the matching setter. Nullable fields map JSON null to Java null. Text dates are parsed
 * with fixed patterns, amounts go through double into BigDecimal, and the three deletion flags are
 * read as plain booleans. Any conversion or parse failure propagates out of deserialize as an
 * unchecked exception and aborts this object.
 */
package dsk.altlombard.cabinet.android.adapter;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import dsk.altlombard.pledge.common.dto.PledgePercentDto;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

public class PledgePercentDtoAdapter implements JsonDeserializer<PledgePercentDto> {
    @Override
    public PledgePercentDto deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // Each lookup returns a Java null for an absent key, and the isJsonNull checks below would
        // then throw NullPointerException, so every key must be present even when its value is
        // null.
        JsonElement organizationGUIDJson = jsonObject.get("organizationGUID");
        JsonElement versionJson = jsonObject.get("version");
        JsonElement guidJson = jsonObject.get("guid");
        JsonElement unitGUIDJson = jsonObject.get("unitGUID");
        JsonElement userGUIDJson = jsonObject.get("userGUID");
        JsonElement dataJson = jsonObject.get("data");
        JsonElement summaJson = jsonObject.get("summa");
        JsonElement dataSmenaJson = jsonObject.get("dataSmena");
        JsonElement paymentMethodJson = jsonObject.get("paymentMethod");
        JsonElement paymentTransactionIDJson = jsonObject.get("paymentTransactionID");
        JsonElement paymentNumberJson  = jsonObject.get("paymentNumber");
        JsonElement paymentDateJson = jsonObject.get("paymentDate");
        JsonElement pledgeGUIDJson = jsonObject.get("pledgeGUID");
        JsonElement pledgePaymentGUIDJson = jsonObject.get("pledgePaymentGUID");
        JsonElement fdeleteJson = jsonObject.get("fdelete");
        JsonElement deleteJson = jsonObject.get("delete");
        JsonElement deletedJson = jsonObject.get("deleted");

        // The timestamp must use a space between date and time and include seconds, exactly as
        // yyyy-MM-dd HH:mm:ss. A string with a T separator or fractional seconds makes
        // LocalDateTime.parse throw DateTimeParseException.
        final DateTimeFormatter formatterForLocaDarewTime = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
        final DateTimeFormatter formatterForLocalDate = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        PledgePercentDto resutPledgePercent = new PledgePercentDto();

        resutPledgePercent.setOrganizationGUID(organizationGUIDJson.isJsonNull() ?  null : organizationGUIDJson.getAsString());
        resutPledgePercent.setVersion(versionJson.isJsonNull() ? null : versionJson.getAsInt());
        resutPledgePercent.setGUID(guidJson.isJsonNull() ? null : guidJson.getAsString());
        resutPledgePercent.setUnitGUID(unitGUIDJson.isJsonNull() ? null : unitGUIDJson.getAsString());
        resutPledgePercent.setUserGUID(userGUIDJson.isJsonNull() ? null : userGUIDJson.getAsString());
        resutPledgePercent.setData(dataJson.isJsonNull() ? null : LocalDateTime.parse(dataJson.getAsString(), formatterForLocaDarewTime));
        // As in PledgeOperationAdapter, the string is parsed to double first, so "250" is stored
        // as 250.0 with scale 1.
        resutPledgePercent.setSumma(summaJson.isJsonNull() ? null : BigDecimal.valueOf(Double.parseDouble(summaJson.getAsString())));
        resutPledgePercent.setDataSmena(dataSmenaJson.isJsonNull() ? null : LocalDate.parse(dataSmenaJson.getAsString(), formatterForLocalDate));
        resutPledgePercent.setPaymentMethod(paymentMethodJson.isJsonNull() ? null : paymentMethodJson.getAsInt());
        resutPledgePercent.setPaymentTransactionID(paymentTransactionIDJson.isJsonNull() ? null : paymentTransactionIDJson.getAsString());
        resutPledgePercent.setPaymentNumber(paymentNumberJson.isJsonNull() ? null : paymentNumberJson.getAsString());
        resutPledgePercent.setPaymentDate(paymentDateJson.isJsonNull() ? null : LocalDate.parse(paymentDateJson.getAsString(), formatterForLocalDate));
        resutPledgePercent.setPledgeGUID(pledgeGUIDJson.isJsonNull() ? null : pledgeGUIDJson.getAsString());
        resutPledgePercent.setPledgePaymentGUID(pledgePaymentGUIDJson.isJsonNull() ? null : pledgePaymentGUIDJson.getAsString());
        // The three flags have no null check: a JSON null here makes getAsBoolean throw, so the
        // source must send true or false for each of them.
        resutPledgePercent.setFDelete(fdeleteJson.getAsBoolean());
        resutPledgePercent.setDelete(deleteJson.getAsBoolean());
        resutPledgePercent.setDeleted(deletedJson.getAsBoolean());

        return resutPledgePercent;
    }
}
