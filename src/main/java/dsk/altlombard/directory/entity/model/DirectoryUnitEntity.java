package dsk.altlombard.directory.entity.model;

import dsk.altlombard.entity.mapped.organization.OrganizationDelBaseEntity;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.MappedSuperclass;

//------- Класс Элементов -------------------------------------------
//------- В данных таблицах наименование единое для всех организаций но ссылка только в рамках организации
@MappedSuperclass
public abstract class DirectoryUnitEntity extends OrganizationDelBaseEntity implements Serializable
{
	/**
	 * The unit GUID is required and fits a 36-character GUID string. Each subclass row references
	 * one unit within its organization.
	 */
	@Column(name = "\"UnitGUID\"", length=36, nullable = false)
	private String unitGUID;
	
	//-- Setter ---
	public void setUnitGUID(String unitGUID) {this.unitGUID = unitGUID;}
	
	//--- Getter ---
	public String getUnitGUID() {return this.unitGUID;}
}
