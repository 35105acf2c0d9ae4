/*
 * Carries a list of EmployeeView objects as one Serializable value. The default constructor leaves
 * the list null, and the other constructor and the setter keep the passed list reference as is.
 */
package dsk.altlombard.directory.view.model.employee;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Список сотрудников организации
 *
 */
public class EmployeeViews implements Serializable {
	private static final long serialVersionUID = -3767162275117680263L;

	private List<EmployeeView> employeeViews;

	public EmployeeViews() {

	}

	public EmployeeViews( List<EmployeeView> employeeViews ) {
		this.employeeViews = employeeViews;
	}

	public void setEmployeeViews(List<EmployeeView> employeeViews) {
		this.employeeViews = employeeViews;
	}

	public List<EmployeeView> getEmployeeViews() {
		return employeeViews;
	}
}
