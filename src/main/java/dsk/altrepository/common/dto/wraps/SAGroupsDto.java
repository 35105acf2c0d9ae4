/*
 * Serializable holder for a list of SAGroupDto items; the setter stores the given list reference
 * unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.SAGroupDto;

import java.io.Serializable;
import java.util.List;

public class SAGroupsDto implements Serializable {
    private static final long serialVersionUID = -824154859275534002L;

    List<SAGroupDto> saGroups;

    public void setSaGroups(List<SAGroupDto> saGroups) {
        this.saGroups = saGroups;
    }

    public List<SAGroupDto> getSaGroups() {
        return saGroups;
    }

}
