/*
 * Returns an organization's first bank that is not marked deleted and is flagged default, or null;
 * the bank list must not be null, since it is iterated directly.
 */
package dsk.altlombard.directory.common.utils;

import dsk.altlombard.directory.common.dto.organization.OrganizationBankDto;
import dsk.altlombard.directory.common.dto.organization.OrganizationDto;

public class OrganizationUtils {
	
	public static OrganizationBankDto getBankDefault (OrganizationDto organization) {
		for (OrganizationBankDto bank : organization.getBanks()) {
			if (!bank.isMarkDelete()) {
				if (bank.isDefault())
					return bank;
			} //if
		} //for
		return null;
	} //getBankDefault

} //OrganizationUtils
