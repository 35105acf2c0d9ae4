/*
 * JPA entity for the quoted "User" table: a login, name parts, a short display name, contacts, a
 * birthday and three Byte flags. Boolean accessors wrap the flags, mapping true and false to 1 and
 * 0 on write and testing for exactly 1 on read. Work periods are loaded eagerly through the
 * UserGUID column that UserWorkPeriod also maps. equals and hashCode use the GUID only, and
 * toString shows the short name.
 */
package dsk.repository.entity;

import dsk.repository.entity.flag.FlagAMD;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;

/**
 * Пользователь.
 */
@Entity
@Table(name = "\"User\"")
public class User extends FlagAMD implements Serializable {

	/**
	 * Fixed so that serialized User instances stay readable while this value is unchanged.
	 */
	private static final long serialVersionUID = -8047623127486727066L;
	
	/**
	 * Глобальный идентификатор.
	 */
	@Id
    @Column(name = "\"GUID\"", length = 40)
    private String guid = "";
		
	/**
	 * Номер.
	 */
	@Column(name = "\"Number\"")
	private Long number;
	
	/**
	 * Логин.
	 * Должен быть уникальным.
	 */
	@Column(name = "\"Login\"", length = 50, nullable = false, unique = true)
	private String login = "";
	
	/**
	 * Фамилия.
	 */
	@Column(name = "\"Surname\"", length = 150)
	private String surname = "";
	
	/**
	 * Имя.
	 */
	@Column(name = "\"Name\"", length = 150)
	private String name = "";
	
	/**
	 * Отчество.
	 */
	@Column(name = "\"Patronymic\"", length = 150)
	private String patronymic = "";
	
	/**
	 * Системное имя для отображения.
	 */
	@Column(name = "\"ShortName\"", length = 100)
	private String shortName = "";
	
	/**
	 * Флаг администратора.
	 */
	@Column(name = "\"Flag_admin\"")
	private Byte flag_admin = (byte) 0;
	
	/**
	 * Пользователь отображается в интерфейсе.
	 */
	@Column(name = "\"Flag_show\"")
	private Byte flag_show = (byte) 1;
	
	/**
	 * Доступно изменение пароля пользователем.
	 */
	@Column(name = "\"Flag_changepassword\"")
	private Byte flag_changepassword = (byte) 1;
	
	/**
	 * Описание.
	 */
	@Column(name = "\"Description\"", length = 200)
	private String description;
			
	/**
	 * Дата рождения.
	 */
	@Column(name = "\"Birthday\"")
	private Date birthday;

	/**
	 * Электронная почта.
	 */
	@Column(name = "\"Email\"", length = 500)
	private String email = "";
	
	/**
	 * Телефон.
	 */
	@Column(name = "\"Telephone\"", length = 500)
	private String telephone = "";
	
	/**
	 * Рабочие периоды сотрудника организации.
	 */
	@OneToMany(fetch = FetchType.EAGER)
	@JoinColumn(name = "\"UserGUID\"")
	private List<UserWorkPeriod> workPeriods;

	public String getGUID() {
        return guid;
    }
	public void setGUID(String value) {
        this.guid = value;
    }
	
	/**
	 * Unlike most fields, the number has no default and stays null until set.
	 */
	public Long getNumber() {
        return number;
    }
	public void setNumber(Long value) {
        this.number = value;
    }
			
	/**
	 * The login column is declared non-null and unique in the mapping; this setter makes no check
	 * of its own.
	 */
	public String getLogin() {
        return login;
    }
	public void setLogin(String value) {
        this.login = value;
    }
	
	public String getSurname() {
        return surname;
    }
	public void setSurname(String value) {
        this.surname = value;
    }
	
	public String getName() {
        return name;
    }
	public void setName(String value) {
        this.name = value;
    }
	
	public String getPatronymic() {
        return patronymic;
    }
	public void setPatronymic(String value) {
        this.patronymic = value;
    }
		
	public String getShortName() {
        return shortName;
    }
	public void setShortName(String value) {
        this.shortName = value;
    }
	
	/**
	 * The raw Byte flags are what gets persisted; any value other than 1, such as 2, reads as
	 * false through the boolean accessors.
	 */
	public Byte getFlag_admin() {
        return flag_admin;
    }
	public void setFlag_admin(Byte value) {
        this.flag_admin = value;
    }
	
	public Byte getFlag_show() {
        return flag_show;
    }
	public void setFlag_show(Byte value) {
        this.flag_show = value;
    }
	
	public Byte getFlag_changepassword() {
        return flag_changepassword;
    }
	public void setFlag_changepassword(Byte value) {
        this.flag_changepassword = value;
    }
	
	public String getDescription() {
        return description;
    }
	public void setDescription(String value) {
        this.description = value;
    }
	
	/**
	 * The (byte) 1 literal is boxed to Byte for equals, so only an exact 1 gives true. A null
	 * flag, from setFlag_show(null) or a null column, throws NullPointerException here. The
	 * default of 1 makes a new User visible.
	 */
	public boolean isShow() {
		return this.getFlag_show().equals((byte) 1);
	}
	/**
	 * Writes only 1 or 0, so values set here always read back unchanged through isShow.
	 */
	public void setShow(boolean value) {
		this.setFlag_show(value ? (byte) 1 : (byte) 0);
	}
	
	/**
	 * The default flag of 0 makes a new User not an administrator; like isShow, a null flag throws
	 * NullPointerException.
	 */
	public boolean isAdmin() {
		return this.getFlag_admin().equals((byte) 1);
	}
	public void setAdmin(boolean value) {
		this.setFlag_admin(value ? (byte) 1 : (byte) 0);
	}

	/**
	 * The default flag of 1 means a new User may change the password; a null flag throws
	 * NullPointerException.
	 */
	public boolean isChangePassword() {
		return this.getFlag_changepassword().equals((byte) 1);
	}
	public void setChangePassword(boolean value) {
		this.setFlag_changepassword(value ? (byte) 1 : (byte) 0);
	}
	
	public Date getBirthday() {
        return birthday;
    }
	public void setBirthday(Date value) {
        this.birthday = value;
    }
	
	public String getEmail() {
        return email;
    }
	public void setEmail(String value) {
        this.email = value;
    }
	
	public String getTelephone() {
        return telephone;
    }
	public void setTelephone(String value) {
        this.telephone = value;
    }
	
	/**
	 * Fetched eagerly with the User; the field is not initialised, so it is null until set or
	 * loaded.
	 */
	public List<UserWorkPeriod> getWorkPeriods() {
        return this.workPeriods;
    }
	public void setWorkPeriods(List<UserWorkPeriod> workPeriods) {
        this.workPeriods = workPeriods;
    }
	
    /**
     * Shows shortName, not the login or full name; with the default it is an empty string.
     */
    @Override
    public String toString() {
        return this.getShortName();
    }

    /**
     * Compares GUIDs only. Because the GUID defaults to "", two new Users that were never given an
     * id compare equal even if their logins differ.
     */
    @Override
    public boolean equals(Object o) {
	    if (this == o) return true;
	    if (!(o instanceof User)) return false;
	    User other = (User) o;
        return this.guid != null 
        		? this.guid.equals(other.guid) 
        		: other.guid == null;
    }

    /**
     * Consistent with equals; a null GUID hashes to 0, and changing the GUID while the User is in
     * a hashed collection makes it unreachable there.
     */
    @Override
    public int hashCode() {
        return this.guid != null 
        		? this.guid.hashCode() 
        		: 0;
    }
}
