/*
 * Wraps a list of gemstone clarity grades for return as one serializable value. The list is held
 * by reference and is null after the no-argument constructor until the setter runs.
 */
package dsk.altlombard.directory.common.dto.gemstone;

import java.io.Serializable;
import java.util.List;

public class GemStoneQualityDtos implements Serializable {
    private static final long serialVersionUID = -799940549380098415L;
    List<GemStoneQualityDto> gemStoneQualityDtos;

    public void setGemStoneQualityDtos(List<GemStoneQualityDto> gemStoneQualityDtos) {
        this.gemStoneQualityDtos = gemStoneQualityDtos;
    }

    public List<GemStoneQualityDto> getGemStoneQualityDtos() {
        return gemStoneQualityDtos;
    }

    public GemStoneQualityDtos() {
    }

    public GemStoneQualityDtos(List<GemStoneQualityDto> gemStoneQualityDtos) {
        this.gemStoneQualityDtos = gemStoneQualityDtos;
    }
}
