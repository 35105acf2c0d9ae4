/*
 * Turns a Gson JSON object into a PledgeOperation whose getters read their values lazily from the
 * parsed tree. deserialize looks up the seven keys once and captures the elements. Each conversion
 * (string, date array, decimal, boolean) runs again on every getter call, so a malformed value
 * fails when its getter is called, not during deserialize. The Bean Validation annotations on the
 * getters supply the messages a validator reports for missing values.
 */
package dsk.altlombard.cabinet.android.adapter;

import com.google.gson.JsonArray;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;

import dsk.altlombard.servicedriver.common.params.PledgeOperation;

import java.lang.reflect.Type;
import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

public class PledgeOperationAdapter implements JsonDeserializer<PledgeOperation> {

    @Override
    public PledgeOperation deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject jsonObject = json.getAsJsonObject();

        // A key absent from the object gives a Java null here, not JsonNull, so the matching
        // getter's isJsonNull check would throw NullPointerException.
        final JsonElement guidJson = jsonObject.get("guid");
        final JsonElement dateJson = jsonObject.get("date");
        final JsonElement summaPercentsJson = jsonObject.get("summaPercents");
        final JsonElement summaRepaymentsJson = jsonObject.get("summaRepayments");
        final JsonElement summaEstimationsJson = jsonObject.get("summaEstimations");
        final JsonElement periodPledgeJson = jsonObject.get("periodPledge");
        final JsonElement partialJson = jsonObject.get("partial");

        return new PledgeOperation(){
            @Override
            @NotNull(message = "Не указана идентификатор операции")
            public String getGUID() {
                if (guidJson.isJsonNull()){
                    return null;
                }
                return guidJson.getAsString();
            }

            @Override
            @NotNull(message = "Не указана дата операции")
            public LocalDate getDate() {
                if (dateJson.isJsonNull()){
                    return null;
                }
                // The date must be a JSON array ordered year, month, day. Each part is read as a
                // string and parsed to int, so both numbers and numeric strings work. LocalDate.of
                // throws DateTimeException for an out-of-range month or day.
                JsonArray yearMonthDay = dateJson.getAsJsonArray();
                String year = yearMonthDay.get(0).getAsString();
                String month = yearMonthDay.get(1).getAsString();
                String day = yearMonthDay.get(2).getAsString();

                return LocalDate.of(Integer.parseInt(year), Integer.parseInt(month), Integer.parseInt(day));
            }

            @Override
            @NotNull(message = "Не указана сумма процентов в операции")
            public BigDecimal getSummaPercents() {
                if (summaPercentsJson.isJsonNull()){
                    return null;
                }
                // The value passes through double before BigDecimal.valueOf, which formats it via
                // Double.toString: "100" becomes 100.0 with scale 1, and digits beyond double
                // precision are lost.
                return BigDecimal.valueOf(Double.parseDouble(summaPercentsJson.getAsString()));
            }

            @Override
            @NotNull(message = "Не указана сумма выкупа в операции")
            public BigDecimal getSummaRepayments() {
                if (summaRepaymentsJson.isJsonNull()){
                    return null;
                }
                return BigDecimal.valueOf(Double.parseDouble(summaRepaymentsJson.getAsString()));
            }

            @Override
            @NotNull(message = "Не указана сумма оценки в операции")
            public BigDecimal getSummaEstimations() {
                if (summaEstimationsJson.isJsonNull()){
                    return null;
                }
                return BigDecimal.valueOf(Double.parseDouble(summaEstimationsJson.getAsString()));
            }

            @Override
            @Pattern(regexp = "^(?!\\s*$).+", message =  "Не указан период залога")
            public String getPeriodPledge() {
                if (periodPledgeJson.isJsonNull()){
                    return null;
                }
                return periodPledgeJson.getAsString();
            }

            public boolean isPartial() {
                // JSON null maps to false, because the primitive return type cannot hold null.
                if (partialJson.isJsonNull()){
                    return false;
                }
                return partialJson.getAsBoolean();
            }
        };

    }
}
