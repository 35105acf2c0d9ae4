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
                // When both names are null, falls back to comparing the person names. Any other
                // mix of null and non-null names compares as equal, so such elements keep their
                // relative order.
                if(o1.getName() == null && o2.getName() == null){
                    if(o1.getPerson() != null && o2.getPerson() != null 
                    && o1.getPerson().getName() != null && o2.getPerson().getName() != null){
                        return o1.getPerson().getName().compareTo(o2.getPerson().getName());
                    }
                }else{
                    if(o1.getName() != null && o2.getName() != null)
                        return o1.getName().compareTo(o2.getName());
				}
				// Reached when either side lacks a comparable name. Returning 0 means such
				// elements are treated as equal to everything, which can leave the list only
				// partly ordered.
				return 0;
            } 
        });
    
    return list;
	} 
}
