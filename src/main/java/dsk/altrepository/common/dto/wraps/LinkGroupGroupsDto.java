/*
 * Serializable holder for a list of LinkGroupGroupDto links; the setter stores the given list
 * reference unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.link.LinkGroupGroupDto;

import java.io.Serializable;
import java.util.List;

public class LinkGroupGroupsDto implements Serializable {
    private static final long serialVersionUID = 3206181872831191467L;

    List<LinkGroupGroupDto> links;

    public void setLinks(List<LinkGroupGroupDto> links) {
        this.links = links;
    }

    public List<LinkGroupGroupDto> getLinks() {
        return links;
    }

}
