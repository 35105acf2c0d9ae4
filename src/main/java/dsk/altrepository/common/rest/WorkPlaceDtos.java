package dsk.altrepository.common.rest;

import dsk.altrepository.common.dto.WorkPlaceDto;

import java.io.Serializable;
import java.util.List;

/**
 *
 * Рабочие места
 *
 */
public class WorkPlaceDtos implements Serializable {
	
	/**
	 * This value equals the serialVersionUID of UserDtos; each class still checks its own stream
	 * independently.
	 */
	private static final long serialVersionUID = -2916960382115257258L;

	/**
	 * Рабочие места
	 */
	private List<WorkPlaceDto> workPlaces;
	
	/**
	 * Рабочие места
	 * 
	 * @param workPlaces Рабочие места
	 */
	public void setWorkPlaces(List<WorkPlaceDto> workPlaces) {
		this.workPlaces = workPlaces;
	}

	/**
	 * Рабочие места
	 * 
	 * @param workPlaces Рабочие места
	 */
	public WorkPlaceDtos(List<WorkPlaceDto> workPlaces) {
		// The list is held by reference, so the caller's later changes show through getWorkPlaces.
		this.workPlaces = workPlaces;
	}

	/**
	 * Рабочие места
	 */
	public WorkPlaceDtos() {
	}

	/**
	 * Получить рабочие места
	 * 
	 * @return Рабочие места
	 */
	public List<WorkPlaceDto> getWorkPlaces() {
		return workPlaces;
	}

}
