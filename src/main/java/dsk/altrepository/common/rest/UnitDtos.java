package dsk.altrepository.common.rest;

import dsk.altrepository.common.dto.UnitDto;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Подразделения
 *
 */
public class UnitDtos implements Serializable {
	
	private static final long serialVersionUID = -4639324302370659917L;

	/**
	 * Подразделения
	 */
	private List<UnitDto> units;
	
	/**
	 * Подразделения
	 * 
	 * @param units Подразделения
	 */
	public void setUnits(List<UnitDto> units) {
		this.units = units;
	}

	/**
	 * Подразделения
	 * 
	 * @param units Подразделения
	 */
	public UnitDtos(List<UnitDto> units) {
		// The list is held by reference, not copied, so changes made by the caller after
		// construction show through getUnits.
		this.units = units;
	}

	/**
	 * Подразделения
	 */
	public UnitDtos() {
	}

	/**
	 * Получить подразделения
	 * 
	 * @return Подразделения
	 */
	public List<UnitDto> getUnits() {
		return units;
	}

}
