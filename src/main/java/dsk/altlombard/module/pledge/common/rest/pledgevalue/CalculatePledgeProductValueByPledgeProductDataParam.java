/*
 * Request body pairing one PledgeProductData with a date; Lombok supplies a getter and setter for
 * each field, and the empty constructor lets Jackson create it before calling the setters.
 */
package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeProductData;

import java.time.LocalDate;

import lombok.Getter;
import lombok.Setter;

/**
 * Value of one pledge product given by its PledgeProductData at a date.
 */
@Setter
@Getter
public class CalculatePledgeProductValueByPledgeProductDataParam {

    private PledgeProductData pledgeProductData;
    /**
     * Read and written as a yyyy-MM-dd string, with no time or zone.
     */
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;

    public CalculatePledgeProductValueByPledgeProductDataParam(PledgeProductData pledgeProductData, LocalDate date) {
        this.pledgeProductData = pledgeProductData;
        this.date = date;
    }

    public CalculatePledgeProductValueByPledgeProductDataParam() {
    }
}
