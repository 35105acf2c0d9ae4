/*
 * Serializable holder for a list of LinkUnitGroupDto links; the setter stores the given list
 * reference unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.link.LinkUnitGroupDto;

import java.io.Serializable;
import java.util.List;

public class LinkUnitGroupsDto implements Serializable {
    private static final long serialVersionUID = 83958125694789086L;

    List<LinkUnitGroupDto> links;

    public void setLinks(List<LinkUnitGroupDto> links) {
        this.links = links;
    }

    public List<LinkUnitGroupDto> getLinks() {
        return links;
    }

}
