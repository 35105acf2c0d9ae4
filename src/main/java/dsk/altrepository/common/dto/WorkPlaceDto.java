/*
 * Describes a workplace: a name, a client count, a host name, a description and active and deleted
 * flags, with the UUID, GUID and organization GUID from the base class. The copy constructor
 * copies every field, and toString returns the name. Unlike the other DTOs here, equality keys on
 * the UUID rather than the GUID.
 */
package dsk.altrepository.common.dto;

import dsk.altrepository.common.dto.base.UUIDOrganizationBaseDto;

import java.io.Serializable;

public class WorkPlaceDto
        extends UUIDOrganizationBaseDto
    implements Serializable
{

    private static final long serialVersionUID = 5049494932947952436L;

    private String name;
    /**
     * Integer rather than int, so it may be null when no count has been set.
     */
    private Integer clientCount;
    private String hostName;
    private String description;
    private boolean fActive;
    private boolean fDelete;

    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }

    public void setClientCount(Integer clientCount) {
        this.clientCount = clientCount;
    }

    public void setDelete(boolean fDelete) {
        this.fDelete = fDelete;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setHostName(String hostName) {
        this.hostName = hostName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public Integer getClientCount() {
        return clientCount;
    }

    public String getHostName() {
        return hostName;
    }

    public String getDescription() {
        return description;
    }

    public boolean isActive() {
        return fActive;
    }

    public boolean isDelete() {
        return fDelete;
    }

    public WorkPlaceDto() {
    }

    public WorkPlaceDto(WorkPlaceDto dto) {
        name = dto.getName();
        clientCount = dto.getClientCount();
        hostName = dto.getHostName();
        description = dto.getDescription();
        setGUID(dto.getGUID());
        setUUID(dto.getUUID());
        setOrganizationGUID(dto.getOrganizationGUID());
        setActive(dto.isActive());
        setDelete(dto.isDelete());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof WorkPlaceDto))
            return false;
        WorkPlaceDto workPlace = (WorkPlaceDto) o;
        // Workplaces with the same UUID are equal even if their GUIDs differ; two with null UUIDs
        // are equal and hash to 0.
        return (getUUID() != null) ? getUUID().equals(workPlace.getUUID()) : workPlace.getUUID() == null;
    }

    @Override
    public int hashCode() {
        return (getUUID() != null) ? getUUID().hashCode() : 0;
    }

    @Override
    public String toString() {
        // Returns the name, which is null until setName is called.
        return name;
    }
}
