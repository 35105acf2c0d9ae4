/*
 * A read-only view of one operation on a pledge: its date, GUID, pledge period string and sums of
 * estimations, percents and repayments. Jackson deserializes it as SimplePledgeOperation.
 * Validation requires the date, the GUID and all three sums.
 */
package dsk.altlombard.servicedriver.common.params;

import com.fasterxml.jackson.annotation.JsonFormat;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.LocalDate;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Pattern;

@JsonDeserialize(as=SimplePledgeOperation.class)
public interface PledgeOperation {

	@NotNull(message = "Не указана дата операции")
	@JsonFormat(shape=JsonFormat.Shape.STRING, pattern="yyyy-MM-dd")
	LocalDate getDate();

	@NotNull(message = "Не указана идентификатор операции")
	String getGUID();

	/**
	 * A null period passes this check; only an empty or whitespace-only string fails.
	 */
	@Pattern(regexp="^(?!\\s*$).+", message = "Не указан период залога")
	String getPeriodPledge();

	@NotNull(message = "Не указана сумма оценки в операции")
	BigDecimal getSummaEstimations();

	@NotNull(message = "Не указана сумма процентов в операции")
	BigDecimal getSummaPercents();

	@NotNull(message = "Не указана сумма выкупа в операции")
	BigDecimal getSummaRepayments();
}
