/*
 * Finds a contragent's default bank or contract. Each lookup returns the first entry in list order
 * that is not marked deleted and is flagged default, or null when none qualifies or the list is
 * null.
 */
package dsk.altlombard.directory.common.utils;

import dsk.altlombard.directory.common.dto.contragent.ContragentBankDto;
import dsk.altlombard.directory.common.dto.contragent.ContragentContractDto;
import dsk.altlombard.directory.common.dto.contragent.ContragentDto;

public class ContragentUtils {
	
	/**
	 * A null contragent throws NullPointerException.
	 */
	public static ContragentBankDto getBankDefault (ContragentDto contragent) {
		if (contragent.getBanks() != null) {
			for (ContragentBankDto bank : contragent.getBanks()) {
				if (!bank.isMarkDelete()) {
					if (bank.isDefault())
						return bank;
				} //if
			} //for
		} //if
		return null;
	} //getBankDefault

	/**
	 * This is an instance method, unlike getBankDefault, so calling it needs a ContragentUtils
	 * object.
	 */
	public ContragentContractDto getContractDefault (ContragentDto contragent) {
        if (contragent.getContracts() != null) {
            for (ContragentContractDto contract: contragent.getContracts()) {
                if (!contract.isMarkDelete()) { 
                	if (contract.isDefault())
                        return contract;
                } //if
            } //for
        } //if
        return null;
    } //getContractDefault
} //ContragentUtils
