/*
 * Static checks on unit-group values built from filial, organization and division GUIDs, where an
 * empty string means the level is unset. The isValidate overloads reject inconsistent filling.
 * isValidateSingle and isValidateGroup classify a UnitGroup by the highest level it names, and
 * isInclude combines them to decide whether an FUnitGroup falls within a UnitGroup.
 */
package dsk.repository.common;

import dsk.common.DSKException;
import dsk.repository.object.FUnitGroup;
import dsk.repository.object.UnitGroup;

public class UnitGroupCommon {
	
	/**
	 * A null argument throws. A filial without an organization is rejected, and so is a division
	 * with neither level above it.
	 */
	public static boolean isValidate(UnitGroup ug) throws DSKException {
		if (ug == null)
			throw new DSKException("Пустое значение UnitGroup");
			
		if (!ug.getFilialGUID().equals("") && ug.getOrganizationGUID().equals(""))
			return false;
			
		if (ug.getFilialGUID().equals("") && ug.getOrganizationGUID().equals("") && !ug.getDivisionGUID().equals(""))
			return false;
		
		return true;
	}

	public static boolean isValidate(FUnitGroup ug) throws DSKException {
		if (ug == null)
			throw new DSKException("Пустое значение FUnitGroup");
		
		if (ug.getFilialGUID().equals(""))
			return false;
		
		if (ug.getOrganizationGUID().equals(""))
			return false;
		
		return true;
	}

	public static boolean isValidateSingle(UnitGroup ug) throws DSKException {
		if (ug == null)
			throw new DSKException("Пустое значение UnitGroup");
		
		if (ug.getFilialGUID().equals(""))
			return false;
		
		return true;
	}

	public static boolean isValidateGroup(UnitGroup ug) throws DSKException {
		if (ug == null)
			throw new DSKException("Пустое значение UnitGroup");
		
		boolean flag = true;
		
		if (!ug.getFilialGUID().equals(""))
			flag = false;
		
		if (ug.getOrganizationGUID().equals(""))
			flag = false;
		
		return flag;
	}
	
	/**
	 * Example: a destination with empty filial, organization A and empty division includes any
	 * valid source in organization A. With division D it also needs source division D.
	 */
	public static boolean isInclude(FUnitGroup source, UnitGroup destination) throws DSKException {
		
		if (!(isValidate(source) && isValidate(destination)))
			return false;
		
		if (destination.isEmpty())
			return true;
		
		if (isValidateSingle(destination)){
			// Если условный "голый" подраздеделение получаем строгое совпадение.
			if (source.getFilialGUID().equals(destination.getFilialGUID()))
				return true;
			return false;
		} else if (isValidateGroup(destination)){
			if (destination.getOrganizationGUID().equals(source.getOrganizationGUID())){
				if (destination.getDivisionGUID().equals("")) return true; // Неполное заполнение
				if (destination.getDivisionGUID().equals(source.getDivisionGUID())) return true;
			}
			return false;
		}
		// Reached when the destination names no filial or organization yet isEmpty did not report
		// it empty.
		return false;
	}
}
