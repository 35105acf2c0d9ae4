/*
 * Carries creation and modification audit data, namely two timestamps and the GUIDs of the users
 * involved, as a serializable base for other DTOs. None of the setters checks for null.
 */
package dsk.altlombard.dto.common.dto.basic;

import com.fasterxml.jackson.annotation.JsonFormat;

import java.io.Serializable;
import java.time.LocalDateTime;

public class BaseDto implements Serializable {
    private static final long serialVersionUID = 8455757649162068268L;

    /**
     * Jackson writes these timestamps as strings in the yyyy-MM-dd HH:mm pattern, so seconds and
     * smaller units are dropped on output. Input must match the same pattern.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    private LocalDateTime dateCreate;

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    private LocalDateTime dateModify;

    private String userGUIDCreate;
    private String userGUIDModify;

    public BaseDto() {
    }

    /**
     * The pattern is repeated on the setters so that deserialization through them parses with the
     * same format as the field.
     */
    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    public void setDateCreate(LocalDateTime dateCreate) {
        this.dateCreate = dateCreate;
    }

    @JsonFormat(pattern = "yyyy-MM-dd HH:mm", shape = JsonFormat.Shape.STRING)
    public void setDateModify(LocalDateTime dateModify) {
        this.dateModify = dateModify;
    }

    public void setUserGUIDCreate(String userGUIDCreate) {
        this.userGUIDCreate = userGUIDCreate;
    }

    public void setUserGUIDModify(String userGUIDModify) {
        this.userGUIDModify = userGUIDModify;
    }

    public LocalDateTime getDateCreate() {
        return dateCreate;
    }

    public LocalDateTime getDateModify() {
        return dateModify;
    }

    public String getUserGUIDCreate() {
        return userGUIDCreate;
    }

    public String getUserGUIDModify() {
        return userGUIDModify;
    }
}
