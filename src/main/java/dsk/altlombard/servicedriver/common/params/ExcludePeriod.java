/*
 * A date interval with loan and estimation sums, exposed through getters only. Jackson builds a
 * SimpleExcludePeriod when deserializing this type. Validation requires a begin date and a GUID,
 * while the end date and both sums may be null.
 */
package dsk.altlombard.servicedriver.common.params;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.NotNull;

@JsonDeserialize(as=SimpleExcludePeriod.class)
public interface ExcludePeriod {
	@NotNull(message = "Не указана дата изъятия")
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	LocalDate getDateBegin();
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	LocalDate getDateEnd();
	@NotNull(message = "Не указана идентификатор операции")
	String getGUID();
	BigDecimal getSummaEstimation();
	BigDecimal getSummaLoan();
}
