/*
 * JPA entity for the dirPersonDocument table describing one identity document: the holder's name
 * parts, series and number, issue date, issuing department, country, and links to its document
 * type and owning person. Accessors are plain; getNameFull assembles a display name from the three
 * name fields, and equality and the entity key rest on the GUID column alone.
 */
package dsk.altlombard.directory.view.model.person;

import dsk.altlombard.directory.entity.model.documenttype.DocumentTypeEntity;
import dsk.altlombard.directory.entity.model.person.PersonEntity;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.basic.DelBaseEntity;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;

@Access(AccessType.FIELD)
@Entity
@Table(name = "\"dirPersonDocument\"")
public class PersonDocumentView extends OrganizationDelBaseEntity implements HasKey, HasFetch, Serializable {

    private static final long serialVersionUID = -3384474560420914537L;

    @Id
    @Column(name = "\"GUID\"", length = 36, nullable = false)
    private String guid;

    @Column(name = "\"Surname\"", length = 200, nullable = true)
    private String surname;

    @Column(name = "\"Name\"", length = 200, nullable = true)
    private String name;

    @Column(name = "\"Patronymic\"", length = 200, nullable = true)
    private String patronymic;

    @Column(name = "\"Seria\"", length = 50, nullable = true)
    private String seria;

    @Column(name = "\"Number\"", length = 50, nullable = true)
    private String number;

    /**
     * Converted through LocalDateDatePersistenceConverter instead of the provider's own handling
     * of LocalDate; the column may be null.
     */
    @Convert(converter = LocalDateDatePersistenceConverter.class)
    @Column(name = "\"Date\"", nullable = true)
    private LocalDate date;

    @Column(name = "\"Departament\"", length = 1000, nullable = true)
    private String departament;

    @Column(name = "\"DepartamentCode\"", length = 50, nullable = true)
    private String departamentCode;

    /**
     * Marked insertable and updatable false, so JPA never writes DocumentTypeGUID from this field;
     * setDocumentType changes only the loaded object, not the stored column. Like any ManyToOne
     * without a fetch setting, it loads eagerly.
     */
    @ManyToOne
    @JoinColumn(name = "\"DocumentTypeGUID\"", insertable = false, updatable = false, nullable = false)
    private DocumentTypeEntity documentType;

    /**
     * Unlike documentType, this join is writable, so setPerson changes PersonGUID on the next
     * flush; the column is declared non-null, so a document needs a person before it is saved.
     */
    @ManyToOne
    @JoinColumn(name = "\"PersonGUID\"", nullable = false)
    private PersonEntity person;

    @Column(name = "\"CountryISO\"", length = 3, nullable = true)
    private String countryISO;

    @Column(name = "\"Country\"", length = 200, nullable = true)
    private String country;

    /**
     * Declared non-null, so the user GUID must be set before the document is inserted.
     */
    @Column(name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    public String getGUID() {
        return guid;
    }

    public void setGUID(String guid) {
        this.guid = guid;
    }

    public String getSurname() {
        return surname;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public String getSeria() {
        return seria;
    }

    public void setSeria(String seria) {
        this.seria = seria;
    }

    public String getNumber() {
        return number;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public LocalDate getDate() {
        return date;
    }

    public void setDate(LocalDate date) {
        this.date = date;
    }

    public String getDepartament() {
        return departament;
    }

    public void setDepartament(String departament) {
        this.departament = departament;
    }

    public String getDepartamentCode() {
        return departamentCode;
    }

    public void setDepartamentCode(String departamentCode) {
        this.departamentCode = departamentCode;
    }

    public DocumentTypeEntity getDocumentType() {
        return documentType;
    }

    public void setDocumentType(DocumentTypeEntity documentType) {
        this.documentType = documentType;
    }

    public PersonEntity getPerson() {
        return person;
    }

    public void setPerson(PersonEntity person) {
        this.person = person;
    }

    public String getCountryISO() {
        return countryISO;
    }

    public void setCountryISO(String countryISO) {
        this.countryISO = countryISO;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    /**
     * Joins surname, name and patronymic, putting a space before name and patronymic only when
     * each is non-null and adding nothing for a null field. For example surname "A", name "B",
     * patronymic null gives "A B"; surname null, name "B", patronymic "C" gives " B C" with a
     * leading space; all three null give an empty string.
     */
    public String getNameFull() {
        return new StringBuilder()
                .append((getSurname() == null) ? "" : getSurname())
                .append((getName() == null) ? "" : " " + getName())
                .append((getPatronymic() != null) ? " " + getPatronymic() : "")
                .toString();
    }

    @Override
    public Object getEntityKey() {
        return guid;
    }

    /**
     * Hands back this instance under an unchecked cast to the caller's expected type.
     */
    @Override
    public <T> T fetch() {
        return (T) this;
    }

    /**
     * Equality and hashCode use only guid, which must be non-null before either is called since
     * both dereference it; the instanceof check admits subclass instances.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PersonDocumentView)) return false;

        PersonDocumentView that = (PersonDocumentView) o;

        return guid.equals(that.guid);

    }

    @Override
    public int hashCode() {
        return guid.hashCode();
    }

    /**
     * Returns null instead of a collection; callers must handle null.
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting() {
        return null;
    }
}
