/*
 * Picks identity documents from a document collection and formats one document as a single
 * descriptive line. Both pickers skip entries marked deleted and those whose type is not an
 * identity type, then keep the entry with the latest date. getIdentityDocumentForDate also drops
 * documents issued after a cut-off date.
 */
package dsk.altlombard.directory.common.utils;

import dsk.altlombard.directory.common.Document;
import dsk.altlombard.dto.common.has.HasDelete;
import dsk.common.util.Convert;

import java.time.LocalDate;
import java.util.Collection;

public class DocumentUtils {
	//возвращает последний документ, удостоверяющий личность, выданный не позднее даты
	public static<T extends Document & HasDelete> T getIdentityDocumentForDate(Collection<T> documents, LocalDate date) {
		T result = null;
		
		for (T item : documents) {
			if (!item.isMarkDelete()) {
				// The cut-off is inclusive: a document dated exactly on date qualifies, because
				// only dates strictly after it are excluded.
				if (item.getDocumentType().isIdentity() && !item.getDate().isAfter(date)) {
					if (result == null)
						result = item;
					else {
						// Because isBefore is strict, a date tie keeps the document seen first, so
						// among same-day documents the earliest in iteration order wins.
						if (result.getDate().isBefore(item.getDate()))
							result = item; 
					} //if
				} //if
			} //if
		} //for
		return result;
	} //getIdentityDocumentForDate
	
	public static<T extends Document & HasDelete> T getActualIdentityDocument(Collection<T> documents) {
		T result = null;
		
		for (T item : documents) {
			if (!item.isMarkDelete()) {
				if (item.getDocumentType().isIdentity()) {
					if (result == null)
						result = item;
					else {
						if (result.getDate().isBefore(item.getDate()))
							result = item; 
					} //if
				} //if
			} //if
		} //for
		return result;
	} //getActualIdentityDocument
		
	/**
	 * Each non-null field is appended with its Russian label, with ", " in front only when text
	 * already precedes it; series 4510 and number 123456 alone give "серия 4510, номер 123456".
	 */
	public static<T extends Document> String getDocumentFull(T entity) {
		String result = "";

		if (entity.getDocumentType() != null) result = entity.getDocumentType().getName();

		if (entity.getSeria() != null) {
			if (!result.equals("")) result += ", ";
			result += "серия " + entity.getSeria();
		}
		if (entity.getNumber() != null) {
			if (!result.equals("")) result += ", ";
			result += "номер " + entity.getNumber();
		}
		if (entity.getDepartament() != null) {
			if (!result.equals("")) result += ", ";
			result += "выдан " + entity.getDepartament();
		}
		if (entity.getDate() != null) {
			if (!result.equals("")) result += ", ";
			result += "дата выдачи " + Convert.convLocalDateToString(entity.getDate());
		}
		if (entity.getDepartamentCode() != null) {
			if (!result.equals("")) result += ", ";
			result += " код подразделения " + entity.getDepartamentCode();
		}

		return result;
	} //getDocumentFull

} //DocumentUtils
