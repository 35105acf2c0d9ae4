package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.general.SectionDto;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable wrapper for a list of SectionDto; the list is stored and returned as given, and may
 * be null.
 */
public class SectionsDto implements Serializable {
    private static final long serialVersionUID = 3360911428370549706L;
    /**
     * The field is package-private. JSON binding goes through the accessors, which give the
     * property name sections.
     */
    List<SectionDto> sections;

    public void setSections(List<SectionDto> sections) {
        this.sections = sections;
    }

    public List<SectionDto> getSections() {
        return sections;
    }
}
