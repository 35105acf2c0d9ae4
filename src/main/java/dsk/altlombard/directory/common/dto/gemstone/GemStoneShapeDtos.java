/*
 * Wraps a list of GemStoneShapeDto for return as one serializable value; the list is kept by
 * reference and stays null until set.
 */
package dsk.altlombard.directory.common.dto.gemstone;

import java.io.Serializable;
import java.util.List;

/**
 * The field is package-private and is reached through the constructor or the accessors.
 */
public class GemStoneShapeDtos implements Serializable {
    private static final long serialVersionUID = 2551531840149440604L;
    List<GemStoneShapeDto> gemStoneShapeDtos;

    public void setGemStoneShapeDtos(List<GemStoneShapeDto> gemStoneShapeDtos) {
        this.gemStoneShapeDtos = gemStoneShapeDtos;
    }

    public List<GemStoneShapeDto> getGemStoneShapeDtos() {
        return gemStoneShapeDtos;
    }

    public GemStoneShapeDtos() {
    }

    public GemStoneShapeDtos(List<GemStoneShapeDto> gemStoneShapeDtos) {
        this.gemStoneShapeDtos = gemStoneShapeDtos;
    }
}
