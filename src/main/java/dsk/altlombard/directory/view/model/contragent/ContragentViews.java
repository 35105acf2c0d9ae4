/*
 * Holds a list of ContragentView objects as one Serializable value. The default constructor leaves
 * the list null, and the other constructor and the setter store the given list itself rather than
 * a copy.
 */
package dsk.altlombard.directory.view.model.contragent;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Список контрагентов
 *
 */
public class ContragentViews implements Serializable {
	private static final long serialVersionUID = -3767162275117680263L;

	private List<ContragentView> contragentViews;

	public ContragentViews() {

	}

	public ContragentViews( List<ContragentView> contragentViews ) {
		this.contragentViews = contragentViews;
	}

	public void setContragentViews(List<ContragentView> contragentViews) {
		this.contragentViews = contragentViews;
	}

	public List<ContragentView> getContragentViews() {
		return contragentViews;
	}

}
