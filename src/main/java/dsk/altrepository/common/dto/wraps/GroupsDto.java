/*
 * Serializable holder for a list of GroupDto items; the setter keeps the passed list reference,
 * and the getter returns that reference, null until set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.GroupDto;

import java.io.Serializable;
import java.util.List;

public class GroupsDto implements Serializable {

    private static final long serialVersionUID = -1663485323917276523L;

    List<GroupDto> groups;

    public void setGroups(List<GroupDto> groups) {
        this.groups = groups;
    }

    public List<GroupDto> getGroups() {
        return groups;
    }

}
