/*
 * Wraps a list of gemstone colours for return as one serializable value; the list is kept by
 * reference and is null after the no-argument constructor.
 */
package dsk.altlombard.directory.common.dto.gemstone;

import java.io.Serializable;
import java.util.List;

/**
 * The package-private field is set only through the constructor or the setter.
 */
public class GemStoneColorDtos implements Serializable {
    private static final long serialVersionUID = -4611908027718003053L;
    List<GemStoneColorDto> gemStoneColorDtos;

    public void setGemStoneColorDtos(List<GemStoneColorDto> gemStoneColorDtos) {
        this.gemStoneColorDtos = gemStoneColorDtos;
    }

    public List<GemStoneColorDto> getGemStoneColorDtos() {
        return gemStoneColorDtos;
    }

    public GemStoneColorDtos() {
    }

    public GemStoneColorDtos(List<GemStoneColorDto> gemStoneColorDtos) {
        this.gemStoneColorDtos = gemStoneColorDtos;
    }
}
