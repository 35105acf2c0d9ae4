/*
 * Pairs a RequisiteValue name with a string value and adds a mark-delete query.
 */
package dsk.altlombard.entity.common.has;

import dsk.altlombard.entity.common.RequisiteValue;

public interface HasRequisiteValue{

	void setName(RequisiteValue value);
	
	RequisiteValue getName(); 
	
	void setValue(String value);
	
	String getValue(); 
	
	boolean isMarkDelete();
	
}
