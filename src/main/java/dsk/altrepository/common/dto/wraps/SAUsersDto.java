/*
 * Serializable holder for a list of SAUserDto items; the setter stores the given list reference
 * unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.SAUserDto;

import java.io.Serializable;
import java.util.List;

public class SAUsersDto implements Serializable {
    private static final long serialVersionUID = -5863230199956941175L;

    List<SAUserDto> saUsers;

    public void setSaUsers(List<SAUserDto> saUsers) {
        this.saUsers = saUsers;
    }

    public List<SAUserDto> getSaUsers() {
        return saUsers;
    }

}
