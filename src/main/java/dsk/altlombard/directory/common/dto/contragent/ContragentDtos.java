/*
 * Serializable wrapper around a list of contragent DTOs. The no-argument constructor leaves the
 * list null until setContragents is called, and both that setter and the list constructor keep the
 * given list itself.
 */
package dsk.altlombard.directory.common.dto.contragent;

import java.io.Serializable;
import java.util.List;

public class ContragentDtos implements Serializable {
    private static final long serialVersionUID = -3767162275117680263L;

    private List<ContragentDto> contragents;

    public void setContragents(List<ContragentDto> contragents) {
        this.contragents = contragents;
    }

    public List<ContragentDto> getContragents() {
        return contragents;
    }

    public ContragentDtos() {

    }

    public ContragentDtos(List<ContragentDto> contragents) {
        this.contragents = contragents;
    }
}
