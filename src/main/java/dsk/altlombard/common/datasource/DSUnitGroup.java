/*
 * Identifies a data source by organization, division and filial, passing the three to UnitGroup
 * with each null replaced by an empty string.
 */
package dsk.altlombard.common.datasource;

import dsk.common.DSKException;
import dsk.repository.object.UnitGroup;

import java.io.Serializable;

/**
 * Класс для идентификации источника данных в контексте организации, подразделения, филиала
 *
 */
public class DSUnitGroup extends UnitGroup implements Serializable
{

	private static final long serialVersionUID = -1905450905884067903L;

	public DSUnitGroup(String organization, String division, String filial) throws DSKException
	{
		// For example, ("A", null, null) reaches UnitGroup as ("A", "", "").
		super (organization != null ? organization : ""
				, division != null ? division : ""
				, filial != null ? filial : "");
	}	
}
