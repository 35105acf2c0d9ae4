package dsk.altlombard.directory.view.model.contactperson;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Списко контактных лиц
 *
 */
public class ContactPersonViews implements Serializable {
	private static final long serialVersionUID = 3304830070770234388L;

	/**
	 * Holds the list reference as given, without copying. It stays null after the no-argument
	 * constructor.
	 */
	private List<ContactPersonView> contactPersonViews;

	public ContactPersonViews() {

	}

	public ContactPersonViews( List<ContactPersonView> contactPersonViews ) {
		this.contactPersonViews = contactPersonViews;
	}

	public void setContactPersonViews(List<ContactPersonView> contactPersonViews) {
		this.contactPersonViews = contactPersonViews;
	}

	public List<ContactPersonView> getContactPersonViews() {
		return contactPersonViews;
	}

}
