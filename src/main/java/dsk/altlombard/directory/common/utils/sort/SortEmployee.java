package dsk.altlombard.directory.common.utils.sort;

import dsk.altlombard.directory.common.dto.employee.EmployeeDto;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

//------ Класс сортировки сотрудников -------------------------------------	
public class SortEmployee {
    // Сортировка по наименованию сотрудника по возрастанию. -----------
    public static List<EmployeeDto> name(List<EmployeeDto> list){
        // Sorts in place and returns the same list instance that was passed in.
        Collections.sort(list, new Comparator<EmployeeDto>(){
            @Override
			public int compare(EmployeeDto o1, EmployeeDto o2){
                // When both names are null, falls back to comparing the person names. Employees
                // without a name are placed after those with one, and likewise for person names.
                if(o1.getName() == null && o2.getName() == null){
                    if(o1.getPerson() != null && o2.getPerson() != null 
                    && o1.getPerson().getName() != null && o2.getPerson().getName() != null){
                        return o1.getPerson().getName().compareTo(o2.getPerson().getName());
                    }
                    boolean hasPersonName1 = o1.getPerson() != null && o1.getPerson().getName() != null;
                    boolean hasPersonName2 = o2.getPerson() != null && o2.getPerson().getName() != null;
                    if(hasPersonName1 != hasPersonName2)
                        return hasPersonName1 ? -1 : 1;
                }else{
                    if(o1.getName() != null && o2.getName() != null)
                        return o1.getName().compareTo(o2.getName());
                    return o1.getName() == null ? 1 : -1;
				}
				// Reached only when neither side has a name or a person name; such elements
				// compare as equal and keep their relative order.
				return 0;
            } 
        });
    
    return list;
	} 
}
