package dsk.altlombard.directory.entity.model.person;

import dsk.altlombard.directory.common.enums.PersonRequisite;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.LocalDateTimeTimestampPersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Collection;

import javax.persistence.Access;
import javax.persistence.AccessType;
import javax.persistence.CascadeType;
import javax.persistence.Column;
import javax.persistence.Convert;
import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Реквизиты физ.лица
 */
@Access (AccessType.FIELD)
@Entity
@Table (name = "\"dirPersonRequisite\"")
@SuppressWarnings ("MagicConstant")
public class PersonRequisiteEntity extends OrganizationDelBaseEntity implements HasKeyGUID, HasFetch, Serializable
{
    /**
     * Версия
     */
    private static final long serialVersionUID = -1260896235532681900L;

    /**
     * Дата добавления реквизита (во время)
     */
    @Column (name = "\"Date\"", nullable = false)
    @Convert (converter = LocalDateTimeTimestampPersistenceConverter.class)
    private LocalDateTime date;

    /**
     * Тип реквизита
     */
    @Column (name = "\"Name\"", length = 1000, nullable = false)
    @Enumerated (EnumType.STRING)
    private PersonRequisite name;

    /**
     * Номер телефона, адрес, прочее (в зависимости от валидатора)
     */
    @Column (name = "\"Value\"", length = 2000, nullable = false)
    private String value;

    /**
     * Пояснение, примечание, прочее
     */
    @Column (name = "\"Description\"", length = 2000, nullable = true)
    private String description;

    /**
     * Например Screenshot
     */
    @Column (name = "\"Registrator\"", length = 2000, nullable = true)
    private String registrator;

    /**
     * Пользователь, добавивший запись
     */
    @Column (name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * Установка даты добавления реквизита (во время)
     *
     * @param aDate - дата добавления реквизита (во время)
     */
    public void setDate(LocalDateTime aDate)
    {
        date = aDate;
    }

    /**
     * Установка дополнительного описания реквизита
     *
     * @param aDescription - дополнительное описание реквизита
     */
    public void setDescription(String aDescription)
    {
        description = aDescription;
    }

    /**
     * Установка наименования реквизита
     *
     * @param aName - наименование реквизита
     */
    public void setName(PersonRequisite aName)
    {
        name = aName;
    }

    /**
     * Установка владельца реквизита
     *
     * @param aPerson - владелец реквизита
     */
    public void setPerson(PersonEntity aPerson)
    {
        person = aPerson;
    }

    /**
     * Установка наименования регистратора реквизита (например, Screenshot)
     *
     * @param aRegistrator - наименование регистратора реквизита (например, Screenshot)
     */
    public void setRegistrator(String aRegistrator)
    {
        registrator = aRegistrator;
    }
    
    /**
     * Установка реквизита человека
     *
     * @param aRequisiteValues - реквизит человека
     */
    public void setRequisiteValues(Collection<PersonRequisiteValueEntity> aRequisiteValues)
    {
        requisiteValues = aRequisiteValues;
    }

    /**
     * Установка пользователя добавившего реквизит человека
     *
     * @param aUserGUID - пользователь добавивший реквизит человека
     */
    public void setUserGUID(String aUserGUID)
    {
        userGUID = aUserGUID;
    }

    /**
     * Установка структурированного значения реквизита
     *
     * @param aValue - структурированное значения реквизита
     */
    public void setValue(String aValue)
    {
        value = aValue;
    }

    /**
     * Получение даты добавления реквизита (во время)
     *
     * @return дата добавления реквизита (во время)
     */
    public LocalDateTime getDate()
    {
        return date;
    }

    /**
     * Получение наименования реквизита
     *
     * @return наименование реквизита
     */
    public PersonRequisite getName()
    {
        return name;
    }

    /**
     * Получение структурированного значения реквизита
     *
     * @return структурированное значения реквизита
     */
    public String getValue()
    {
        return value;
    }

    /**
     * Получение дополнительного описания реквизита
     *
     * @return дополнительное описание реквизита
     */
    public String getDescription()
    {
        return description;
    }

    /**
     * Получение наименования регистратора реквизита (например, Screenshot)
     *
     * @return наименование регистратора реквизита (например, Screenshot)
     */
    public String getRegistrator()
    {
        return registrator;
    }
    
    /**
     * Получение пользователя добавившего реквизит человека
     *
     * @return пользователь добавивший реквизит человека
     */
    public String getUserGUID()
    {
        return userGUID;
    }

    /**
     * Физ.лицо
     */
    @JoinColumn (name = "\"PersonGUID\"", nullable = false)
    @ManyToOne
    private PersonEntity person;

    /**
     * Получение владельца реквизита
     *
     * @return владелец реквизита
     */
    public PersonEntity getPerson()
    {
        return person;
    }

    /**
     * Создание пустого реквизита
     */
    public PersonRequisiteEntity()
    {
        super();
    }

    /**
     * Создание реквизита
     *
     * @param aName   - тип реквизита (например, Адрес)
     * @param aValue  - структурированное значение (например, области, города,)
     */
    public PersonRequisiteEntity(PersonRequisite aName, String aValue)
    {
        super();
        name = aName;
        value = aValue;
    }

	/**
	 * Копирующий конструктор
	 *
	 * @param aPersonRequisiteEntity - Сущность PersonRequisiteEntity
	 */
	public PersonRequisiteEntity(PersonRequisiteEntity aPersonRequisiteEntity)
	{
		// This copy gets no guid, person, userGUID or superclass fields, so it is a new unsaved
		// requisite. guid, person and userGUID must be set before persisting, since person and
		// userGUID are declared non-null and equals and hashCode dereference guid.
		super();
		date = aPersonRequisiteEntity.getDate();
		name = aPersonRequisiteEntity.getName();
		value = aPersonRequisiteEntity.getValue();
		description = aPersonRequisiteEntity.getDescription();
        registrator = aPersonRequisiteEntity.getRegistrator();

        // The value collection is always rebuilt, even when the source has no values. Each value
        // becomes a new object built from name and value only, so the copies carry no identity
        // from the source values.
        requisiteValues = new ArrayList<>();
        if (!aPersonRequisiteEntity.getRequisiteValues().isEmpty())
        {
            for (PersonRequisiteValueEntity prve : aPersonRequisiteEntity.getRequisiteValues())
                requisiteValues.add(new PersonRequisiteValueEntity(prve.getName(), prve.getValue()));
        }
	}

    /**
     * Создание копии реквизита в историю
     *
     * @param aPersonRequisiteEntity - копируемый реквизит
     * @param aHistory               - признак, что копия в историю (текущее значение не имеет значения)
     */
    @SuppressWarnings ("UnusedParameters")
    public PersonRequisiteEntity(PersonRequisiteEntity aPersonRequisiteEntity, boolean aHistory)
    {
        super();
        // This history copy keeps guid, owner, user, the organization, the delete flags and the
        // creation and modification dates. It mirrors the source record exactly, unlike the
        // one-argument constructor, which starts a fresh record.
        guid = aPersonRequisiteEntity.getGUID();
        person = aPersonRequisiteEntity.getPerson();
        userGUID = aPersonRequisiteEntity.getUserGUID();
        name = aPersonRequisiteEntity.getName();
        date = aPersonRequisiteEntity.getDate();
        description = aPersonRequisiteEntity.getDescription();
        registrator = aPersonRequisiteEntity.getRegistrator();
        value = aPersonRequisiteEntity.getValue();
        setOrganizationGUID(aPersonRequisiteEntity.getOrganizationGUID());
        setDelete(aPersonRequisiteEntity.isDelete());
        setDeleted(aPersonRequisiteEntity.isDeleted());
        setDateCreate(aPersonRequisiteEntity.getDateCreate());
        setDateModify(aPersonRequisiteEntity.getDateModify());

        requisiteValues = new ArrayList<>();
        if (!aPersonRequisiteEntity.getRequisiteValues().isEmpty())
        {
            // Values are copied with the PersonRequisiteValueEntity copy constructor rather than
            // by name and value, so whatever that constructor carries over is preserved for the
            // history copy.
            for (PersonRequisiteValueEntity prve : aPersonRequisiteEntity.getRequisiteValues())
                requisiteValues.add(new PersonRequisiteValueEntity(prve));
        }
    }

    /**
     * Реквизит человека
     */
    @OneToMany (cascade = CascadeType.REMOVE)
    @JoinColumn (name = "\"PersonRequisiteGUID\"", updatable = false, insertable = false)
    private Collection<PersonRequisiteValueEntity> requisiteValues = new ArrayList<>();

    /**
     * Получение реквизита человека
     *
     * @return реквизит человека
     */
    public Collection<PersonRequisiteValueEntity> getRequisiteValues()
    {
        return requisiteValues;
    }

    /** GUID */
    @Column (name = "\"GUID\"", length = 36, nullable = false)
    @Id
    private String guid;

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

    @Override
    public Object getEntityKey()
    {
        return guid;
    }

    @SuppressWarnings ("unchecked")
    @Override
    public <T> T fetch()
    {
        // Calling size() initializes the lazily loaded value collection while the session is open.
        getRequisiteValues().size();
        return (T) this;
    }

    @Override
    public Collection getEntityForDeleting()
    {
        // The live mapped collection is returned, not a copy, so changes made by the caller affect
        // this entity.
        return requisiteValues;
    }

    @Override
    public String toString()
    {
        // The string form is the raw value, which may be null for an unsaved instance.
        return value;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof PersonRequisiteEntity))
        {
            return false;
        }

        PersonRequisiteEntity that = (PersonRequisiteEntity) o;

        // Equality is by guid only. An instance made with the one-argument copy constructor has a
        // null guid and throws a NullPointerException here until a guid is assigned.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode()
    {
        return guid.hashCode();
    }
}
