/*
 * Carries a user's login, name parts, short name, contacts, number, description and birthday. It
 * also holds flags for admin access, visibility in lists, forced password change, active and
 * deleted, with the UUID, GUID and organization GUID from the base class. The copy constructor
 * copies every field, equals and hashCode use the GUID only, and toString gives the short name for
 * display.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.UUIDOrganizationBaseDto;

import java.io.Serializable;
import java.util.Date;

public class UserDto
        extends UUIDOrganizationBaseDto
    implements Serializable
{

    private static final long serialVersionUID = 8605444314151018412L;

    /**
     * Text fields start as empty strings rather than null, so a fresh instance returns "" from
     * their getters; the setters accept null, and the getters then return null.
     */
    private String login = "";      // идентификационное имя пользователя
    private String surname = "";    // фамилия пользователя
    private String name = "";       // имя пользователя
    private String patronymic = ""; // отчество пользователя
    private String shortName = "";  // краткое имя пользователя
    private String telephone = "";  // телефон
    private String email = "";      // email
    /**
     * These defaults apply to the no-argument constructor: fAdmin false, fShow true,
     * fChangePassword true, while fActive and fDelete start false as Java boolean fields do.
     */
    private boolean fAdmin = false; // true - пользователь имеет доступ к расширенным функциям
    private boolean fShow = true;          // true - показывать пользователя в списке пользователей
    private boolean fChangePassword = true;// true - изменять пароль при следующем входе в программу
    private boolean fActive;
    private boolean fDelete;
    /**
     * Number, description and birthday start null, unlike the string fields above.
     */
    private Long number;
    private String description;
    private Date birthday;

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setAdmin(boolean fAdmin) {
        this.fAdmin = fAdmin;
    }

    public void setBirthday(Date birthday) {
        this.birthday = birthday;
    }

    public void setChangePassword(boolean fChangePassword) {
        this.fChangePassword = fChangePassword;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(Long number) {
        this.number = number;
    }

    public void setPatronymic(String patronymic) {
        this.patronymic = patronymic;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public void setShow(boolean fShow) {
        this.fShow = fShow;
    }

    public void setSurname(String surname) {
        this.surname = surname;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public Long getNumber() {
        return number;
    }

    public String getDescription() {
        return description;
    }

    public UserDto() {
    }

    /**
     * A null source throws NullPointerException; every field, including the inherited identifiers,
     * is taken from the source.
     */
    public UserDto(UserDto dto) {
        number = dto.getNumber();
        description = dto.getDescription();
        login = dto.getLogin();
        surname = dto.getSurname();
        name = dto.getName();
        patronymic = dto.getPatronymic();
        shortName = dto.getShortName();
        telephone = dto.getTelephone();
        email = dto.getEmail();
        // Only the Date reference is copied, and java.util.Date is mutable, so changing it through
        // one object changes the other's birthday too.
        birthday = dto.getBirthday();
        fAdmin = dto.isAdmin();
        fShow = dto.isShow();
        fChangePassword = dto.isChangePassword();
        setGUID(dto.getGUID());
        setUUID(dto.getUUID());
        setOrganizationGUID(dto.getOrganizationGUID());
        setActive(dto.isActive());
        setDelete(dto.isDelete());
    }

    public String getLogin() {
        return login;
    }

    public String getSurname() {
        return surname;
    }

    public String getName() {
        return name;
    }

    public String getPatronymic() {
        return patronymic;
    }

    public String getShortName() {
        return shortName;
    }

    public String getTelephone() {
        return telephone;
    }

    public String getEmail() {
        return email;
    }

    public Date getBirthday() {
        return birthday;
    }

    public boolean isAdmin() {
        return fAdmin;
    }

    public boolean isShow() {
        return fShow;
    }

    public boolean isChangePassword() {
        return fChangePassword;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isDelete() {
        return fDelete;
    }

    @Override
    public String toString() {
        // Display text is the short name, which is "" by default.
        return getShortName();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof UserDto))
            return false;
        UserDto user = (UserDto) o;
        // Users with the same GUID are equal even if their logins or names differ; two users with
        // null GUIDs are also equal, and both hash to 0.
        return (getGUID() != null) ? getGUID().equals(user.getGUID()) : user.getGUID() == null;
    }

    @Override
    public int hashCode() {
        return (getGUID() != null) ? getGUID().hashCode() : 0;
    }
}
