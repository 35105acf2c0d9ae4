/*
 * Request body holding a list of PledgeProductData and a single date for the whole list; Lombok
 * supplies accessors for both fields, and the empty constructor lets Jackson build it through the
 * setters.
 */
package dsk.altlombard.module.pledge.common.rest.pledgevalue;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.servicedriver.common.params.PledgeProductData;

import java.time.LocalDate;
import java.util.List;

import lombok.Getter;
import lombok.Setter;

/**
 * Values of several pledge products at a date. The list is stored as passed, not copied.
 */
@Setter
@Getter
public class CalculatePledgeProductValuesByPledgeProductDatasParam {

    /**
     * May be null or empty; nothing in this class checks it.
     */
    private List<PledgeProductData> pledgeProductDatas;
    @JsonFormat(pattern = "yyyy-MM-dd", shape = JsonFormat.Shape.STRING)
    private LocalDate date;

    public CalculatePledgeProductValuesByPledgeProductDatasParam(List<PledgeProductData> pledgeProductDatas, LocalDate date) {
        this.pledgeProductDatas = pledgeProductDatas;
        this.date = date;
    }

    public CalculatePledgeProductValuesByPledgeProductDatasParam() {
    }
}
