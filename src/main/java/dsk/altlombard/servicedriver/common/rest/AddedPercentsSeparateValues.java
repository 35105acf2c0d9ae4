/*
 * Object with one list property of AddedPercentsSeparateValue, filled through the constructor or
 * the setter. The getter returns the stored list itself, so changes made by a caller show up here.
 */
package dsk.altlombard.servicedriver.common.rest;

import dsk.altlombard.servicedriver.common.value.AddedPercentsSeparateValue;

import java.util.List;

public class AddedPercentsSeparateValues {
	/**
	 * Package-private and with no initial list, so it stays null after the no-arg constructor
	 * until the setter runs.
	 */
	List<AddedPercentsSeparateValue> addedPercentsSeparateValues;

	public void setAddedPercentsSeparateValues(List<AddedPercentsSeparateValue> addedPercentsSeparateValues) {
		this.addedPercentsSeparateValues = addedPercentsSeparateValues;
	}

	public AddedPercentsSeparateValues() {
	}

	public AddedPercentsSeparateValues(List<AddedPercentsSeparateValue> addedPercentsSeparateValues) {
		this.addedPercentsSeparateValues = addedPercentsSeparateValues;
	}

	public List<AddedPercentsSeparateValue> getAddedPercentsSeparateValues() {
		return addedPercentsSeparateValues;
	}

}
