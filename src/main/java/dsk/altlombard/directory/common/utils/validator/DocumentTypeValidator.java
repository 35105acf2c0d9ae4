/*
 * Checks a document type and throws DSKException at the first rule it breaks. Code and name must
 * be non-empty. An identity document needs a type other than NONE, and a PASSPORT_RF type also
 * needs a default country code.
 */
package dsk.altlombard.directory.common.utils.validator;

import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;
import dsk.altlombard.directory.common.enums.TypeDocumentIdentity;
import dsk.common.DSKException;

//------ Класс проверки типа документа ---------------------------------
public class DocumentTypeValidator {
	public static void validate(DocumentTypeDto documenttype) throws DSKException{
		// Only null and the exact empty string are rejected, so a blank value such as " " passes.
		if(documenttype.getCode() == null) throw new DSKException("У вида документа не указан код");
		else if(documenttype.getCode().equals("")) throw new DSKException("У вида документа не указан код");
		
		if(documenttype.getName() == null) throw new DSKException("У вида документа не указано наименование");
		else if(documenttype.getName().equals("")) throw new DSKException("У вида документа не указано наименование");
		
		//-- Если вид документа является удостоверяющим личность ---
		if(documenttype.isIdentity()){
			if(documenttype.getTypeDocumentIdentity() == TypeDocumentIdentity.NONE)
				throw new DSKException("Для вида документа удостоверяющего личность должен быть указан тип");
			else{
				if(documenttype.getTypeDocumentIdentity() == TypeDocumentIdentity.PASSPORT_RF){
					// The null check has to come first, or the equals call below would throw
					// NullPointerException instead of DSKException.
					if(documenttype.getDefaultCountryISO() == null) throw new DSKException("Не указано гражданство");
					if(documenttype.getDefaultCountryISO().equals("")) throw new DSKException("Не указано гражданство");
					
				}
			}
		}
	}
}
