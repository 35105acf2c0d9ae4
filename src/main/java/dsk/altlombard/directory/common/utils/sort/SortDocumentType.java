/*
 * Sorts a list of document types in place by ascending priority and returns the same list
 * instance.
 */
package dsk.altlombard.directory.common.utils.sort;

import dsk.altlombard.directory.common.dto.documenttype.DocumentTypeDto;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//------ Класс сортировки типов документов ---------------------------------
public class SortDocumentType {
	public static List<DocumentTypeDto> priority(List<DocumentTypeDto> list){
        // Collections.sort is stable, so document types with equal priority keep their input
        // order, and an unmodifiable list throws UnsupportedOperationException.
        Collections.sort(list, new Comparator<DocumentTypeDto>(){
            @Override
			public int compare(DocumentTypeDto o1, DocumentTypeDto o2){
                return o1.getPriority().compareTo(o2.getPriority());
            } 
        });
    return list;
	} 
}
