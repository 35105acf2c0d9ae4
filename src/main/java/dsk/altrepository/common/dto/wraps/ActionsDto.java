/*
 * Serializable holder for a list of ActionDto items; the setter stores the given list reference as
 * is, and the getter returns it, null until set.
 */
package dsk.altrepository.common.dto.wraps;

import dsk.altrepository.common.dto.general.ActionDto;

import java.io.Serializable;
import java.util.List;

public class ActionsDto implements Serializable {
    private static final long serialVersionUID = -7112334820159410967L;
    List<ActionDto> actions;

    public void setActions(List<ActionDto> actions) {
        this.actions = actions;
    }

    public List<ActionDto> getActions() {
        return actions;
    }
}
