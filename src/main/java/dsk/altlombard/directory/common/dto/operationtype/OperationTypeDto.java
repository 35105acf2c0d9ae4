/*
 * Carries one operation type: an integer code, order and operation enums, debit and credit account
 * strings, a display name and an active flag, plus the organization GUID, version and deletion
 * fields held by BaseDto. Plain setters and getters hold the state and check no value. The copy
 * constructor builds a field-by-field duplicate, and toString returns only the name, so a list or
 * combo box shows the operation by its name.
 */
package dsk.altlombard.directory.common.dto.operationtype;

import dsk.altlombard.directory.common.dto.base.BaseDto;
import dsk.altlombard.directory.common.enums.TypeOperation;
import dsk.altlombard.directory.common.enums.TypeOrder;

import java.io.Serializable;

public class OperationTypeDto  extends BaseDto implements Serializable{
	private static final long serialVersionUID = -270446926357694055L;

	/**
	 * Starts false, so a DTO built without calling setActive reads as inactive; it is read through
	 * isActive and written through setActive.
	 */
	private boolean fActive = false;
	private String guid;
	
	private Integer code;
	private TypeOrder typeOrder;
	private TypeOperation typeOperation;
	private String debitAccount;
	private String creditAccount;
	private String name;

	   
	public void setActive(boolean fActive) {
		this.fActive = fActive;
	}

	public void setCode(Integer code) {
		this.code = code;
	}

	public void setCreditAccount(String creditAccount) {
		this.creditAccount = creditAccount;
	}

	public void setDebitAccount(String debitAccount) {
		this.debitAccount = debitAccount;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setTypeOperation(TypeOperation typeOperation) {
		this.typeOperation = typeOperation;
	}

	public void setTypeOrder(TypeOrder typeOrder) {
		this.typeOrder = typeOrder;
	}

	public Integer getCode() {
		return code;
	}

	public TypeOrder getTypeOrder() {
		return typeOrder;
	}

	public TypeOperation getTypeOperation() {
		return typeOperation;
	}

	public String getName() {
		return name;
	}

	public String getDebitAccount() {
		return debitAccount;
	}

	public String getCreditAccount() {
		return creditAccount;
	}

	public OperationTypeDto() {
		super();
	}

	/**
	 * Copies every own field and, through the inherited setters, the organization GUID, version
	 * and both deletion flags. String, Integer and enum values are shared with the source, which
	 * is harmless because they are immutable.
	 */
	public OperationTypeDto(OperationTypeDto operationType) {
		this.guid = operationType.getGUID();
		this.code = operationType.getCode();
		this.typeOrder = operationType.typeOrder;
		this.typeOperation = operationType.typeOperation;
		this.debitAccount = operationType.getDebitAccount();
		this.creditAccount = operationType.getCreditAccount();
		this.name = operationType.getName();
		this.fActive = operationType.isActive();
		this.setOrganizationGUID(operationType.getOrganizationGUID());
		this.setVersion(operationType.getVersion());
		this.setDelete(operationType.isDelete());
		this.setDeleted(operationType.isDeleted());
		this.setVersion(operationType.getVersion());		
	}

	public boolean isActive() {
		return fActive;
	}

	public String getGUID() {
		return guid;
	}

	public void setGUID(String guid) {
		this.guid = guid;
	}
	
	/**
	 * Returns null while no name has been set.
	 */
	@Override
	public String toString() {
		return name;
	}
}
