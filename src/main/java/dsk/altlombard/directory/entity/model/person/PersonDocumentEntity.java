package dsk.altlombard.directory.entity.model.person;

import dsk.altlombard.directory.entity.model.documenttype.DocumentTypeEntity;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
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

/**
 * документ физ.лица, Паспорт и прочее
 */
@Access (AccessType.FIELD)
@Entity
@Table (name = "\"dirPersonDocument\"")
public class PersonDocumentEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable
{
    /**
     * Версия
     */
    private static final long serialVersionUID = -3384474560420914537L;

    /**
     * Фамилия владельца документа
     */
    @Column (name = "\"Surname\"", length = 200, nullable = true)
    private String surname;

    /**
     * Имя владельца документа
     */
    @Column (name = "\"Name\"", length = 200, nullable = true)
    private String name;

    /**
     * Отчество владельца документа
     */
    @Column (name = "\"Patronymic\"", length = 200, nullable = true)
    private String patronymic;

    /**
     * Серия документа
     */
    @Column (name = "\"Seria\"", length = 50, nullable = true)
    private String seria;

    /**
     * Номер документа
     */
    @Column (name = "\"Number\"", length = 50, nullable = true)
    private String number;

    /**
     * Дата выдачи документа
     */
    @Column (name = "\"Date\"", nullable = true)
    @Convert (converter = LocalDateDatePersistenceConverter.class)
    private LocalDate date;

    /**
     * Дата начала действия документа
     */
    @Column (name = "\"DateBegin\"", nullable = true)
    @Convert (converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dateBegin;

    /**
     * Дата окончания действия документа
     */
    @Column (name = "\"DateEnd\"", nullable = true)
    @Convert (converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dateEnd;

    /**
     * Структурное подразделение, выдавшее документ
     */
    @Column (name = "\"Departament\"", length = 1000, nullable = true)
    private String departament;

    /**
     * код подразделения, выдавшее документ
     */
    @Column (name = "\"DepartamentCode\"", length = 50, nullable = true)
    private String departamentCode;

    /**
     * Код страны ISO
     */
    @Column (name = "\"CountryISO\"", length = 3, nullable = true)
    private String countryISO;

    /**
     * Страна выдачи документа
     */
    @Column (name = "\"Country\"", length = 200, nullable = true)
    private String country;

    /**
     * Дата ввода документа
     */
    @Column (name = "\"DateRegistration\"", nullable = false)
    @Convert (converter = LocalDateDatePersistenceConverter.class)
    private LocalDate dateRegistration;

    /**
     * Пользователь добавивший
     */
    @Column (name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * Тип документа
     */
    @JoinColumn (name = "\"DocumentTypeGUID\"", nullable = false)
    @ManyToOne
    private DocumentTypeEntity documentType;

    /**
     * Владелец документа
     */
    @JoinColumn (name = "\"PersonGUID\"", nullable = false)
    @ManyToOne
    private PersonEntity person;

    /** GUID документа */
    @Column (name = "\"GUID\"", length = 36, nullable = false)
    @Id
    private String guid;

    /**
     * Установка страны, выдавшей документ
     *
     * @param aCountry - страна, выдавшей документ
     */
    public void setCountry(String aCountry)
    {
        country = aCountry;
    }

    /**
     * Установка ISOкода страны, выдавшей документ
     *
     * @param aCountryISO - ISOкод страны, выдавшей документ
     */
    public void setCountryISO(String aCountryISO)
    {
        countryISO = aCountryISO;
    }

    /**
     * Установка даты выдачи документа
     *
     * @param aDate - дата выдачи документа
     */
    public void setDate(LocalDate aDate)
    {
        date = aDate;
    }

    /**
     * Установка даты начала действия документа
     *
     * @param aDateBegin - дата начала действия документа
     */
    public void setDateBegin(LocalDate aDateBegin)
    {
        dateBegin = aDateBegin;
    }

    /**
     * Установка даты окончания действия документа
     *
     * @param aDateEnd - дата окончания действия документа
     */
    public void setDateEnd(LocalDate aDateEnd)
    {
        dateEnd = aDateEnd;
    }

    /**
     * Установка даты ввода документа
     *
     * @param aDateRegistration - дата ввода документа
     */
    public void setDateRegistration(LocalDate aDateRegistration)
    {
        dateRegistration = aDateRegistration;
    }

    /**
     * Установка структурного подразделения, выдавшего документ
     *
     * @param aDepartament - структурное подразделение, выдавшего документ
     */
    public void setDepartament(String aDepartament)
    {
        departament = aDepartament;
    }

    /**
     * Установка кода структурного подразделения, выдавшего документ
     *
     * @param aDepartamentCode - код структурного подразделения, выдавшего документ
     */
    public void setDepartamentCode(String aDepartamentCode)
    {
        departamentCode = aDepartamentCode;
    }

    /**
     * Установка типа документа
     *
     * @param aDocumentType - тип документа
     */
    public void setDocumentType(DocumentTypeEntity aDocumentType)
    {
        documentType = aDocumentType;
    }

    /**
     * Установка имени владельца документа
     *
     * @param aName - имя владельца документа
     */
    public void setName(String aName)
    {
        name = aName;
    }

    /**
     * Установка номера документа
     *
     * @param aNumber - номер документа
     */
    public void setNumber(String aNumber)
    {
        number = aNumber;
    }

    /**
     * Установка отчества владельца документа
     *
     * @param aPatronymic - отчество владельца документа
     */
    public void setPatronymic(String aPatronymic)
    {
        patronymic = aPatronymic;
    }

    /**
     * Установка владельца документа
     *
     * @param aPerson - владелец документа
     */
    public void setPerson(PersonEntity aPerson)
    {
        person = aPerson;
    }

    /**
     * Установка серии документа
     *
     * @param aSeria - серия документа
     */
    public void setSeria(String aSeria)
    {
        seria = aSeria;
    }

    /**
     * Установка фамилии владельца документа
     *
     * @param aSurname - фамилия владельца документа
     */
    public void setSurname(String aSurname)
    {
        surname = aSurname;
    }

    /**
     * Установка пользователя добавившего документ
     *
     * @param aUserGUID - пользователь добавивший документ
     */
    public void setUserGUID(String aUserGUID)
    {
        userGUID = aUserGUID;
    }

    /**
     * Получение фамилии владельца документа
     *
     * @return фамилия владельца документа
     */
    public String getSurname()
    {
        return surname;
    }

    /**
     * Получение имени владельца документа
     *
     * @return имя владельца документа
     */
    public String getName()
    {
        return name;
    }

    /**
     * Получение отчества владельца документа
     *
     * @return отчество владельца документа
     */
    public String getPatronymic()
    {
        return patronymic;
    }

    /**
     * Получение серии документа
     *
     * @return серия документа
     */
    public String getSeria()
    {
        return seria;
    }

    /**
     * Получение номера документа
     *
     * @return номер документа
     */
    public String getNumber()
    {
        return number;
    }

    /**
     * Получение даты выдачи документа
     *
     * @return дата выдачи документа
     */
    public LocalDate getDate()
    {
        return date;
    }

    /**
     * Получение даты начала действия документа
     *
     * @return дата начала действия документа
     */
    public LocalDate getDateBegin()
    {
        return dateBegin;
    }

    /**
     * Получение даты окончания действия документа
     *
     * @return дата окончания действия документа
     */
    public LocalDate getDateEnd()
    {
        return dateEnd;
    }

    /**
     * Получение структурного подразделения, выдавшего документ
     *
     * @return структурное подразделение, выдавшего документ
     */
    public String getDepartament()
    {
        return departament;
    }

    /**
     * Получение кода структурного подразделения, выдавшего документ
     *
     * @return код структурного подразделения, выдавшего документ
     */
    public String getDepartamentCode()
    {
        return departamentCode;
    }

    /**
     * Получение даты ввода документа
     *
     * @return дата ввода документа
     */
    public LocalDate getDateRegistration()
    {
        return dateRegistration;
    }

    /**
     * Получение ISOкода страны, выдавшей документ
     *
     * @return ISOкод страны, выдавшей документ
     */
    public String getCountryISO()
    {
        return countryISO;
    }

    /**
     * Получение страны, выдавшей документ
     *
     * @return страна, выдавшей документ
     */
    public String getCountry()
    {
        return country;
    }

    /**
     * Получение пользователя добавившего документ
     *
     * @return пользователь добавивший документ
     */
    public String getUserGUID()
    {
        return userGUID;
    }

    /**
     * Получение типа документа
     *
     * @return тип документа
     */
    public DocumentTypeEntity getDocumentType()
    {
        return documentType;
    }

    /**
     * Получение владельца документа
     *
     * @return владелец документа
     */
    public PersonEntity getPerson()
    {
        return person;
    }

    /**
     * Создание пустого документа
     */
    public PersonDocumentEntity()
    {
        super();
    }

    /**
     * Получение набора связанных объектов для удаления
     *
     * @return null - связанных объектов для удаления нет
     */
    @Override
    public Collection<DelBaseEntity> getEntityForDeleting()
    {
        // A document has no dependent entities, so nothing is cascaded when it is deleted. Callers
        // must accept null here rather than an empty collection.
        return null;
    }

    /**
     * Конструктор по документу физ.лица
     *
     * @param aPersonDocumentEntity - документ физ.лица
     */
    public PersonDocumentEntity(PersonDocumentEntity aPersonDocumentEntity)
    {
        // Copies the source field by field. Fields from the superclass, such as organization and
        // delete flags, are not copied.
        super();
        // The copy keeps the same guid as the source, so equals and hashCode treat the copy and
        // the original as the same entity.
        guid = aPersonDocumentEntity.getGUID();
        surname = aPersonDocumentEntity.getSurname();
        name = aPersonDocumentEntity.getName();
        patronymic = aPersonDocumentEntity.getPatronymic();
        seria = aPersonDocumentEntity.getSeria();
        number = aPersonDocumentEntity.getNumber();
        date = aPersonDocumentEntity.getDate();
        dateBegin = aPersonDocumentEntity.getDateBegin();
        dateEnd = aPersonDocumentEntity.getDateEnd();
        dateRegistration = aPersonDocumentEntity.getDateRegistration();
        departament = aPersonDocumentEntity.getDepartament();
        departamentCode = aPersonDocumentEntity.getDepartamentCode();
        countryISO = aPersonDocumentEntity.getCountryISO();
        country = aPersonDocumentEntity.getCountry();
        userGUID = aPersonDocumentEntity.getUserGUID();
        // documentType and person are shared references, not copies. Changing the referenced
        // objects through the copy also changes them for the original.
        documentType = aPersonDocumentEntity.getDocumentType();
        person = aPersonDocumentEntity.getPerson();
    }

    @Override
    public String getGUID()
    {
        return guid;
    }

    @Override
    public void setGUID(String aNewGUID)
    {
        guid = aNewGUID;
    }

    /**
     * Получение полного имени владельца документа
     *
     * @return полное имя владельца документа
     */
    public String getNameFull()
    {
        // Parts are joined with a single space and null parts are skipped. Surname "Ivanov", name
        // "Petr" and patronymic null give "Ivanov Petr". If all three are null the result is "". A
        // null surname with a non-null name gives a leading space, as in " Petr".
        return (getSurname() == null ? "" : getSurname())
                + (getName() == null ? "" : " " + getName())
                + (getPatronymic() == null ? "" : " " + getPatronymic());
    }

    @Override
    public Object getEntityKey()
    {
        // The entity key is the same value as the @Id column guid.
        return this.guid;
    }

    @SuppressWarnings ("unchecked")
    @Override
    public <T> T fetch()
    {
        // A document holds no lazy collections of its own, so there is nothing to initialize
        // before returning itself.
        return (T) this;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof PersonDocumentEntity))
        {
            return false;
        }

        PersonDocumentEntity that = (PersonDocumentEntity) o;

        // Equality rests only on guid. An instance whose guid has not been set equals only
        // itself.
        return guid != null && guid.equals(that.guid);
    }

    @Override
    public int hashCode()
    {
        // The hash must stay consistent with equals, so it uses guid alone. Changing the guid
        // after the object is placed in a HashSet or HashMap makes it unreachable there.
        return guid == null ? 0 : guid.hashCode();
    }
}
