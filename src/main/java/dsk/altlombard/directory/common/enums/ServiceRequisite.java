/*
 * Enumerates service requisites, such as pledge periods, interest rates and the pledge ticket
 * series and blank, each carrying a Russian label that getName() returns.
 */
package dsk.altlombard.directory.common.enums;

import dsk.altlombard.dto.common.Requisite;

public enum ServiceRequisite implements Requisite {
	
	// реквизиты услуг
	period_pledge("период залога"),
	period_re_pledge("период после перезалога"),				
	period_grace("льготный период"),
	percents("список процентных ставок"),
	percent_default("процентная ставка по умолчанию"),
	
	seria("серия залогового билета"),
	blank("бланк залогового билета");
	
	private String name;
	
	private ServiceRequisite(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}
	
	/**
	 * Unlike the other labelled enums, this wraps the label, so period_grace prints as
	 * ServiceRequisite{name='льготный период'}.
	 */
	@Override
	public String toString() {
		return "ServiceRequisite{" + "name='" + name + '\'' + '}';
	}
}
