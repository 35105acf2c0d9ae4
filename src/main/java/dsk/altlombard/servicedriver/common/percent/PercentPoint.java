/*
 * Read-only view of a dated rate point; Jackson builds a SimplePercentPoint whenever JSON is read
 * into this interface, including list elements.
 */
package dsk.altlombard.servicedriver.common.percent;

import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

import java.math.BigDecimal;
import java.time.LocalDate;

@JsonDeserialize(as = SimplePercentPoint.class)
public interface PercentPoint 
{
    LocalDate getDate();
    BigDecimal getPercentRate();
    BigDecimal getLoan();
    int getMinDays();
    BigDecimal getMinPercents();
    byte getOperation();
    byte getSection();
}
