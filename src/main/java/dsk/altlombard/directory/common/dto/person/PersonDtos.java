/*
 * Serializable wrapper that passes a list of person DTOs as one object; the list is held by
 * reference and is null until set.
 */
package dsk.altlombard.directory.common.dto.person;

import java.io.Serializable;
import java.util.List;

public class PersonDtos implements Serializable {

	private static final long serialVersionUID = -1668939566219229097L;
	private List<PersonDto> persons;

	public PersonDtos() {
	}

	public PersonDtos(List<PersonDto> persons) {
		this.persons = persons;
	}

	public void setPersons(List<PersonDto> persons) {
		this.persons = persons;
	}

	public List<PersonDto> getPersons() {
		return persons;
	}

}
