/*
 * Serializable holder for a list of LinkUserGroupDto links; the setter stores the given list
 * reference unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.link.LinkUserGroupDto;

import java.io.Serializable;
import java.util.List;

public class LinkUserGroupsDto implements Serializable {
    private static final long serialVersionUID = 4385092461085265595L;

    List<LinkUserGroupDto> links;

    public void setLinks(List<LinkUserGroupDto> links) {
        this.links = links;
    }

    public List<LinkUserGroupDto> getLinks() {
        return links;
    }

}
