/*
 * Serializable wrapper that carries a list of PersonView as one object; its constructor and setter
 * keep the passed list reference unchanged, and the no-argument form leaves it null.
 */
package dsk.altlombard.directory.view.model.person;

import java.io.Serializable;
import java.util.List;

public class PersonViews implements Serializable {

    private static final long serialVersionUID = -1668939566219229097L;

    private List<PersonView> personViews;

    public void setPersonViews(List<PersonView> personViews) {
        this.personViews = personViews;
    }

    public List<PersonView> getPersonViews() {
        return personViews;
    }

    public PersonViews() {
    }

    public PersonViews(List<PersonView> personViews) {
        this.personViews = personViews;
    }
}
