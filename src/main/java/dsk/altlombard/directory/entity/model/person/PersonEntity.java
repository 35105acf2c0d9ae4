package dsk.altlombard.directory.entity.model.person;

import dsk.altlombard.directory.common.enums.Gender;
import dsk.altlombard.entity.common.has.HasFetch;
import dsk.altlombard.entity.common.has.HasKey;
import dsk.altlombard.entity.common.has.HasKeyGUID;
import dsk.altlombard.entity.converter.BooleanIntegerPersistenceConverter;
import dsk.altlombard.entity.converter.LocalDateDatePersistenceConverter;
import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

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
import javax.persistence.OneToMany;
import javax.persistence.OrderBy;
import javax.persistence.Table;

/**
 * Физическое лицо
 */
@Access (AccessType.FIELD)
@Entity
@Table (name = "\"dirPerson\"")
@SuppressWarnings ("MagicConstant")
public class PersonEntity extends OrganizationDelBaseEntity implements HasKey, HasKeyGUID, HasFetch, Serializable
{
    /**
     * Версия
     */
    private static final long serialVersionUID = -8623605103604210336L;

    /**
     * ID физ.лица
     */
    @Column(length = 36, name = "\"GUID\"", nullable = false)
    @Id
    private String guid;

    /**
     * GUID родителя (для отношения между физ.лицами)
     */
    @Column (name = "\"ParentGUID\"", length = 36)
    private String parentGUID;

    /**
     * Краткое (фамилия + инициалы) имя физ.лица
     */
    @Column (name = "\"Name\"", length = 500, nullable = false)
    private String name;

    /**
     * Полное имя физ.лица
     */
    @Column (name = "\"NameFull\"",length = 500, nullable = false)
    private String nameFull;

    /**
     * Дата рождения
     */
    @Column (name = "\"Birthday\"", nullable = true)
    @Convert (converter = LocalDateDatePersistenceConverter.class)
    private LocalDate birthday;

    /**
     * Место рождения
     */
    @Column (name = "\"Birthplace\"", length = 500, nullable = true)
    private String birthplace;

    /**
     * Пустой конструктор
     */
    public PersonEntity()
    {
        super();
    }

    // Copy constructor. Scalar fields are copied by reference, and the requisites and documents
    // lists are new lists holding the same element objects. Fields from the superclass are not
    // copied.
    public PersonEntity(PersonEntity aPersonEntity) {
        super();
        guid = aPersonEntity.getGUID();
        parentGUID = aPersonEntity.getParentGUID();
        name = aPersonEntity.getName();
        nameFull = aPersonEntity.getNameFull();
        birthday = aPersonEntity.getBirthday();
        birthplace = aPersonEntity.getBirthplace();
        gender = aPersonEntity.getGender();
        INN = aPersonEntity.getINN();
        SNILS = aPersonEntity.getSNILS();
        telephone = aPersonEntity.getTelephone();
        fGroup = aPersonEntity.isGroup();
        userGUID = aPersonEntity.getUserGUID();
        // New lists decouple adding and removing elements from the source. Each element is still
        // shared, so a change to one document or requisite shows in both.
        requisites = new ArrayList<>(aPersonEntity.getRequisites());
        documents = new ArrayList<>(aPersonEntity.getDocuments());
    }

    /**
     * Пол физ.лица
     */
    @Column (name = "\"Gender\"", nullable = false)
    @Enumerated (value = EnumType.STRING)
    private Gender gender = Gender.NONE;

    /**
     * Номер телефона
     */
    @Column (name = "\"Telephone\"", length = 50)
    private String telephone;

    /**
     * Пользователь добавивший
     */
    @Column (name = "\"UserGUID\"", length = 36, nullable = false)
    private String userGUID;

    /**
     * Установка даты рождения
     *
     * @param aBirthday - дата рождения
     */
    public void setBirthday(LocalDate aBirthday)
    {
        birthday = aBirthday;
    }

    /**
     * Установка места рождения
     *
     * @param aBirthplace - место рождения
     */
    public void setBirthplace(String aBirthplace)
    {
        birthplace = aBirthplace;
    }

    /**
     * Установка сведений о документах лица
     *
     * @param aDocuments - сведения о документах лица
     */
    public void setDocuments(Collection<PersonDocumentEntity> aDocuments)
    {
        documents = aDocuments;
    }

    /**
     * Установка пола физ.лица
     *
     * @param aGender - пол физ.лица
     */
    public void setGender(Gender aGender)
    {
        gender = aGender;
    }

    public void setGroup(boolean aGroup)
    {
        fGroup = aGroup;
    }

    /**
     * Установка имени физ.лица
     *
     * @param aName - имя физ.лица
     */
    public void setName(String aName)
    {
        name = aName;
    }

    /**
     * Установка полного имени физ.лица
     *
     * @param aNameFull - полное имя физ.лица
     */
    public void setNameFull(String aNameFull)
    {
        nameFull = aNameFull;
    }

    /**
     * Установка уникального ключа физ.лица родителя
     *
     * @param aParentGUID - уникальный ключ физ.лица родителя
     */
    public void setParentGUID(String aParentGUID)
    {
        parentGUID = aParentGUID;
    }

    /**
     * Установка связанных с физ.лицом реквизитов
     *
     * @param aRequisites - связанные с физ.лицом реквизиты
     */
    public void setRequisites(Collection<PersonRequisiteEntity> aRequisites)
    {
        requisites = aRequisites;
    }

    /**
     * Установка номера телефона
     *
     * @param aTelephone - номер телефона
     */
    public void setTelephone(String aTelephone)
    {
        telephone = aTelephone;
    }

    /**
     * Установка пользователя добавившего физ.лицо
     *
     * @param aUserGUID - пользователь добавивший физ.лицо
     */
    public void setUserGUID(String aUserGUID)
    {
        userGUID = aUserGUID;
    }

    /**
     * Получение уникального ключа физ.лица родителя
     *
     * @return уникальный ключ физ.лица родителя
     */
    public String getParentGUID()
    {
        return parentGUID;
    }

    /**
     * Получение имени физ.лица
     *
     * @return имя физ.лица
     */
    public String getName()
    {
        return name;
    }

    /**
     * Получение полного имени физ.лица
     *
     * @return полное имя физ.лица
     */
    public String getNameFull()
    {
        return nameFull;
    }

    /**
     * Получение даты рождения
     *
     * @return дата рождения
     */
    public LocalDate getBirthday()
    {
        return birthday;
    }

    /**
     * Получение места рождения
     *
     * @return место рождения
     */
    public String getBirthplace()
    {
        return birthplace;
    }

    /**
     * Получение пола физ.лица
     *
     * @return пол физ.лица
     */
    public Gender getGender()
    {
        return gender;
    }

    /**
     * Получение номера телефона
     *
     * @return номер телефона
     */
    public String getTelephone()
    {
        return telephone;
    }

    /**
     * Получение пользователя добавившего физ.лицо
     *
     * @return пользователь добавивший физ.лицо
     */
    public String getUserGUID()
    {
        return userGUID;
    }

    /**
     * Признак "Группа"
     */
    @Column (name = "\"fGroup\"", nullable = false)
    @Convert (converter = BooleanIntegerPersistenceConverter.class)
    private boolean fGroup = false;

    /**
     * Признак "Группа"
     *
     * @return Признак "Группа"
     */
    public boolean isGroup()
    {
        return fGroup;
    }

    /**
     * Сведения о документах лица
     */
    @OneToMany (cascade = CascadeType.REMOVE)
    @JoinColumn (name = "\"PersonGUID\"", updatable = false, insertable = false)
    @OrderBy ("date ASC")
    private Collection<PersonDocumentEntity> documents = new ArrayList<>();

    /**
     * Получение сведений о документах лица
     *
     * @return сведения о документах лица
     */
    public Collection<PersonDocumentEntity> getDocuments()
    {
        return documents;
    }

    /**
     * Реквизиты физ.лица (телефоны, адреса, проч...)
     */
    @OneToMany (cascade = CascadeType.REMOVE)
    @JoinColumn (name = "\"PersonGUID\"", updatable = false, insertable = false)
    private Collection<PersonRequisiteEntity> requisites = new ArrayList<>();

    /**
     * Получение связанных с физ.лицом реквизитов
     *
     * @return связанные с физ.лицом реквизиты
     */
    public Collection<PersonRequisiteEntity> getRequisites()
    {
        return requisites;
    }

    // реализация HasKeyGUID

    @Override
    public String getGUID()
    {
        return guid;
    }

    @Override
    public void setGUID(String aGUID)
    {
        guid = aGUID;
    }

    /**
     * ИНН физ.лица
     */
    @Column(name = "\"INN\"", length = 50, nullable = true)
    private String INN;

    /**
     * СНИЛС физ.лица
     */
    @Column(name = "\"SNILS\"", length = 20, nullable = true)
    private String SNILS;

    /**
     * Получение ИНН физ.лица
     *
     * @return ИНН физ.лица
     */
    public String getINN()
    {
        return INN;
    }

    /**
     * Установка ИНН физ.лица
     *
     * @param aINN - ИНН физ.лица
     */
    public void setINN(String aINN)
    {
        INN = aINN;
    }

    /**
     * Получение СНИЛС физ.лица
     *
     * @return СНИЛС физ.лица
     */
    public String getSNILS()
    {
        return SNILS;
    }

    /**
     * Установка СНИЛС физ.лица
     *
     * @param aSNILS - СНИЛС физ.лица
     */
    public void setSNILS(String aSNILS)
    {
        SNILS = aSNILS;
    }

    /**
     * Получение удостоверяющего документа
     *
     * @param aDate - дата, на которую нужно определить удостоверяющий документ
     * @return удостоверяющий документ
     */
    public PersonDocumentEntity getIdentityDocumentForDate(final LocalDate aDate)
    {
        PersonDocumentEntity view = null;
        for (PersonDocumentEntity document : getDocuments())
        {
            // Only documents not marked deleted, whose type is an identity type and whose issue
            // date is on or before aDate, are candidates. Among these, the one with the latest
            // issue date wins.
            if (document.isMarkDelete())
            {
                continue;
            }
            if (!document.getDocumentType().isIdentity())
            {
                continue;
            }
            // A document issued exactly on aDate is kept, because isAfter is strict. Each
            // candidate must have a non-null issue date and a non-null document type, or a
            // NullPointerException is thrown here. aDate must also be non-null.
            if (document.getDate().isAfter(aDate))
            {
                continue;
            }

            if (view == null)
            {
                view = document;
            }
            else
            {
                // сравнить по дате
                if (view.getDate().isBefore(document.getDate()))
                {
                    view = document;
                }
            }
        }
        // Returns null when the person has no matching identity document.
        return view;
    }

    /**
     * Получение удостоверяющего документа физ.лица действующего
     * на момент запроса
     *
     * @return удостоверяющий документ физ.лица
     */
    public PersonDocumentEntity getActualIdentityDocument()
    {
        // Same selection as getIdentityDocumentForDate but with no date cutoff. The latest issued
        // identity document is returned, even one with a future issue date. dateEnd is not
        // checked.
        PersonDocumentEntity view = null;
        for (PersonDocumentEntity document : getDocuments())
        {
            if (document.isMarkDelete())
            {
                continue;
            }
            if (!document.getDocumentType().isIdentity())
            {
                continue;
            }

            if (view == null)
            {
                view = document;
            }
            else
            {
                // сравнить по дате
                if (view.getDate().isBefore(document.getDate()))
                {
                    view = document;
                }
            }
        }
        return view;
    }

    /**
     * Получение ключа объекта
     *
     * @return id объекта
     */
    @Override
    public Object getEntityKey()
    {
        return guid;
    }

    /**
     * Получение набора связанных объектов для удаления
     *
     * @return набор объектов для удаления (документы и реквизиты)
     */
    @SuppressWarnings ("unchecked")
    @Override
    public Collection getEntityForDeleting()
    {
        // Documents come before requisites in the result. The list is a new list, so the caller
        // can modify it without touching the mapped collections.
        List list = new ArrayList<>();
        list.addAll(documents);
        list.addAll(requisites);
        return list;
    }

    @SuppressWarnings ("unchecked")
    @Override
    public <T> T fetch()
    {
        // Calling size() forces the lazily loaded documents collection to initialize while the
        // session is still open. Requisites are initialized one level deeper through their own
        // fetch.
        getDocuments().size();
        for (PersonRequisiteEntity requisite : getRequisites())
        {
            requisite.fetch();
        }
        return (T) this;
    }

    @Override
    public boolean equals(Object o)
    {
        if (this == o)
        {
            return true;
        }
        if (!(o instanceof PersonEntity))
        {
            return false;
        }

        PersonEntity that = (PersonEntity) o;

        // Equality and hashing use guid only, and guid must be set before these are called or a
        // NullPointerException is thrown.
        return guid.equals(that.guid);
    }

    @Override
    public int hashCode()
    {
        return guid.hashCode();
    }
}
