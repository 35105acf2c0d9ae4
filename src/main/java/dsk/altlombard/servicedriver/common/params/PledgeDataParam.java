/*
 * Pairs one PledgeData with its own calculation date, so a list of these lets each pledge be
 * evaluated at a different date, unlike the ServiceServiceDriver overloads that take one shared
 * date.
 */
package dsk.altlombard.servicedriver.common.params;

import java.io.Serializable;
import java.time.LocalDate;

public class PledgeDataParam implements Serializable {
	
	// Исключаю serialVersionUID из поиска неиспользуемого кода
	@SuppressWarnings("unused")
	private static final long serialVersionUID = -7936007970068028381L;

	private PledgeData pledgeData;
	private LocalDate date;
	
    public void setDate(LocalDate date) {
        this.date = date;
    }

    public void setPledgeData(PledgeData pledgeData) {
        this.pledgeData = pledgeData;
    }

	public PledgeDataParam() {
	}
	
	/**
	 * Neither argument is checked, so either may be stored as null.
	 */
	public PledgeDataParam(PledgeData pledgeData, LocalDate date) {
		this.pledgeData = pledgeData;
		this.date = date;
	}

	public PledgeData getPledgeData() {
		return pledgeData;
	}

	public LocalDate getDate() {
		return date;
	}
}
