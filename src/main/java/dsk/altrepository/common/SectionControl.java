/*
 * Walks a chain of sections by parent code. control looks up the current code first in the user's
 * list, then in the full list, and recurses with the parent code of the section it finds. The walk
 * ends once a code is null or is found in neither list.
 */
package dsk.altrepository.common;

import dsk.altrepository.common.dto.general.SectionDto;

import java.util.List;

public class SectionControl {

    public static boolean control(List<SectionDto> sectionAll, List<SectionDto> sectionUser, String codeSection,
                                  String codeAction) {
        if (sectionAll == null) {
            return false;
        }
        if (sectionUser == null) {
            return false;
        }
        // This check is also where the recursion normally stops, since a section with a null
        // parent code leads here.
        if (codeSection == null) {
            return false;
        }
        if (codeAction == null) {
            return false;
        }
        // Example: the user list holds A (parent B) and the full list holds B (parent null). A
        // leads to B, and B leads to null. Parent codes that form a cycle recurse until a
        // StackOverflowError.
        SectionDto sec = getSection(sectionUser, codeSection);
        if (sec != null) {
            return control(sectionAll, sectionUser, sec.getParentCode(), codeAction);
        } else {
            sec = getSection(sectionAll, codeSection);
            if (sec != null) {
                return control(sectionAll, sectionUser, sec.getParentCode(), codeAction);
            }
        }
        return Boolean.valueOf(false);
    }

    /**
     * Получить раздел по коду.
     *
     * @param sectionAll  Разделы.
     * @param codeSection Код раздела.
     * @return Раздел.
     */
    private static SectionDto getSection(List<SectionDto> sectionAll, String codeSection) {
        SectionDto sec = null;
        // Linear scan that returns the first match. A null element, or a section whose code is
        // null, throws a NullPointerException.
        for (SectionDto s : sectionAll) {
            if (s.getCode().equals(codeSection)) {
                sec = s;
                break;
            }
        }
        return sec;
    }

}
