/*
 * Serializable name-value pair whose name is narrowed to CommonRequisiteValue. The value is kept
 * as the string it was given, with no conversion or checks. Either constructor can be used, and
 * both fields stay null until set.
 */
package dsk.altlombard.entity.common.objects;

import dsk.altlombard.entity.common.RequisiteValue;
import dsk.altlombard.entity.common.enums.CommonRequisiteValue;
import dsk.altlombard.entity.common.has.HasRequisiteValue;

import java.io.Serializable;

/**Реквизита
 *
 */
public class SimpleRequisiteValue  implements HasRequisiteValue, Serializable{

	private static final long serialVersionUID = 920248548658248484L;
	
	private CommonRequisiteValue name;
	
	private String value;

	
	public SimpleRequisiteValue(){
		super();
	}
	
	public SimpleRequisiteValue(CommonRequisiteValue name, String value){
		super();
		this.name = name;
		this.value = value;
	}

	@Override
	public CommonRequisiteValue getName() {
		return name;
		
	}

	@Override
	public void setName(RequisiteValue value) {
		// Casts to CommonRequisiteValue, so any other RequisiteValue implementation throws
		// ClassCastException here, while null passes through.
		this.name = (CommonRequisiteValue) value;
	}
	
	public void setName(CommonRequisiteValue value) {
		this.name = value;
	}

	@Override
	public String getValue() {
		 return this.value;
	}

	@Override
	public boolean isMarkDelete() {
		// Always false, because this pair keeps no deletion state.
		return false;
	}

	@Override
	public void setValue(String value) {
		this.value = value;
	}

	@Override
	public String toString() {
		// Prints only the value, so a pair with a null value gives null here.
		return value;
	}
	
}
