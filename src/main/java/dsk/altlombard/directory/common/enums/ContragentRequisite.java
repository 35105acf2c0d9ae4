/*
 * Enumerates the requisite keys of a contragent, implementing Requisite; each constant's string
 * form is its own identifier, such as address_consignee.
 */
package dsk.altlombard.directory.common.enums;

import dsk.altlombard.dto.common.Requisite;

public enum ContragentRequisite implements Requisite {
	
	// директива сущности: contragent
	
	address_registration,
	address_actual,
	address_actual_equal_registration,
	okved,

	address_consignee,
	
	contragent_auction_representative,
	contragent_auction_proxy,
	
	// данные руководства
	authorized_person,
	director,
	merchandiser
}
