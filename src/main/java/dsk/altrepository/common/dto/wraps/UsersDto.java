package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.UserDto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for a list of UserDto; the list is kept by reference, may be null.
 */
public class UsersDto implements Serializable {
    private static final long serialVersionUID = -4471208473322154127L;

    /**
     * The field is package-private. The accessors give the JSON property users.
     */
    List<UserDto> users;

    public void setUsers(List<UserDto> users) {
        this.users = users;
    }

    public List<UserDto> getUsers() {
        return users;
    }

}
