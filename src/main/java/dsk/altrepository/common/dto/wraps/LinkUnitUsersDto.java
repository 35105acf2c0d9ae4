/*
 * Serializable holder for a list of LinkUnitUserDto links; the setter stores the given list
 * reference unchanged, and the getter returns it, null before any set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.link.LinkUnitUserDto;

import java.io.Serializable;
import java.util.List;

public class LinkUnitUsersDto implements Serializable {
    private static final long serialVersionUID = 4336492889356858139L;

    List<LinkUnitUserDto> links;

    public void setLinks(List<LinkUnitUserDto> links) {
        this.links = links;
    }

    public List<LinkUnitUserDto> getLinks() {
        return links;
    }
}
