/*
 * Wraps a list of gemstone types for return as one serializable value; the list is shared, not
 * copied, and stays null until set.
 */
package dsk.altlombard.directory.common.dto.gemstone;

import java.io.Serializable;
import java.util.List;

public class GemStoneDtos implements Serializable {
    private static final long serialVersionUID = 3248125841763101258L;
    List<GemStoneDto> gemStoneDtos;

    public void setGemStoneDtos(List<GemStoneDto> gemStoneDtos) {
        this.gemStoneDtos = gemStoneDtos;
    }

    public List<GemStoneDto> getGemStoneDtos() {
        return gemStoneDtos;
    }

    public GemStoneDtos() {
    }

    public GemStoneDtos(List<GemStoneDto> gemStoneDtos) {
        this.gemStoneDtos = gemStoneDtos;
    }
}
