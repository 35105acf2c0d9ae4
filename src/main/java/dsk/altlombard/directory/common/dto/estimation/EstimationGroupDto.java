/*
 * Carries one estimation group between layers as a serializable bean: descriptive fields, a
 * validity date range, an active flag and three child collections of metal rows, stone rows and
 * unit links. Jackson writes both dates as strings in the "yyyy-MM-dd" pattern. The child
 * collections start as empty ArrayLists, so a new instance returns empty, non-null collections
 * until a setter replaces them. Each collection setter keeps the caller's own collection object,
 * so later changes made through either reference show up in both places.
 */
package dsk.altlombard.directory.common.dto.estimation;

import com.fasterxml.jackson.annotation.JsonFormat;

import dsk.altlombard.directory.common.dto.base.BaseDto;

import java.io.Serializable;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Collection;

/**
 * Описание методики оценки
 *
 */
public class EstimationGroupDto extends BaseDto implements Serializable {
    /**
     * Fixed so that Java serialization keeps accepting streams written with this value; changing
     * it makes earlier serialized groups unreadable.
     */
    private static final long serialVersionUID = -2907532510832887136L;
    /**
     * guid записи
     */
    private String guid;
    /**
     * Br Наименование группы оценки
     */
    private String name;
    /**
     * Br Назначение (класс)
     */
    private Integer service;
    /**
     * Br guid отдела
     */
    private String unitGUID;
    /**
     * Br Действует с
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate dateBegin;
    /**
     * Br Действует по
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    private LocalDate dateEnd;
    /**
     * Br Действующая методика?
     */
    private boolean fActive;
    /**
     * Br guid пользователя системы
     */
    private String userGUID;

    /**
     * Starting with empty lists lets callers add children straight away; only a setter given null
     * makes the matching getter return null.
     */
    private Collection<EstimationMetalDto> estimationMetals = new ArrayList<>();
    private Collection<EstimationStoneDto> estimationStones = new ArrayList<>();
    private Collection<EstimationUnitDto> estimationUnits = new ArrayList<>();

    public EstimationGroupDto() {
    }

    /**
     * With Jackson's default bean naming this setter and isActive form the property "active", not
     * the field name fActive.
     */
    public void setActive(boolean fActive) {
        this.fActive = fActive;
    }
    /**
     * The pattern is repeated here so that incoming JSON is parsed as a four-digit year, two-digit
     * month and two-digit day joined by hyphens.
     */
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public void setDateBegin(LocalDate dateBegin) {
        this.dateBegin = dateBegin;
    }
    @JsonFormat(shape = JsonFormat.Shape.STRING, pattern = "yyyy-MM-dd")
    public void setDateEnd(LocalDate dateEnd) {
        this.dateEnd = dateEnd;
    }
    /**
     * Stores the given reference without copying it, replacing the initial empty list.
     */
    public void setEstimationMetals(Collection<EstimationMetalDto> estimationMetals) {
        this.estimationMetals = estimationMetals;
    }
    public void setEstimationStones(Collection<EstimationStoneDto> estimationStones) {
        this.estimationStones = estimationStones;
    }
    public void setEstimationUnits(Collection<EstimationUnitDto> estimationUnits) {
        this.estimationUnits = estimationUnits;
    }
    public void setName(String name) {
        this.name = name;
    }
    public void setService(Integer service) {
        this.service = service;
    }
    public void setUnitGUID(String unitGUID) {
        this.unitGUID = unitGUID;
    }
    public void setUserGUID(String userGUID) {
        this.userGUID = userGUID;
    }

    public String getName() {
        return name;
    }

    public Integer getService() {
        return service;
    }

    public String getUnitGUID() {
        return unitGUID;
    }

    public LocalDate getDateBegin() {
        return dateBegin;
    }

    public LocalDate getDateEnd() {
        return dateEnd;
    }

    public boolean isActive() {
        return fActive;
    }

    public String getUserGUID() {
        return userGUID;
    }

    public Collection<EstimationMetalDto> getEstimationMetals() {
        return estimationMetals;
    }

    public Collection<EstimationStoneDto> getEstimationStones() {
        return estimationStones;
    }

    public Collection<EstimationUnitDto> getEstimationUnits() {
        return estimationUnits;
    }

    /**
     * Implements the identifier accessors declared in BaseDto against this class's own guid field.
     */
    @Override
    public String getGUID() { return guid;}

    @Override
    public void setGUID(String guid) { this.guid = guid;}

    /**
     * Returns only the name, so an instance whose name was never set prints as null.
     */
    @Override
    public String toString() {
        return name;
    }
}
