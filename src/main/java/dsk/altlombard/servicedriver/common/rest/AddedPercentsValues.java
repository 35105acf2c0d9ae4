/*
 * Object with one list property of AddedPercentsValue, set through the constructor or the setter;
 * the getter returns the same list reference.
 */
package dsk.altlombard.servicedriver.common.rest;

import dsk.altlombard.servicedriver.common.value.AddedPercentsValue;

import java.util.List;

public class AddedPercentsValues {
	/**
	 * Null until set when the no-arg constructor is used.
	 */
	List<AddedPercentsValue> addedPercentsValues;

	public void setAddedPercentsValues(List<AddedPercentsValue> addedPercentsValues) {
		this.addedPercentsValues = addedPercentsValues;
	}

	public AddedPercentsValues() {
	}

	public AddedPercentsValues(List<AddedPercentsValue> addedPercentsValues) {
		this.addedPercentsValues = addedPercentsValues;
	}

	public List<AddedPercentsValue> getAddedPercentsValues() {
		return addedPercentsValues;
	}

}
