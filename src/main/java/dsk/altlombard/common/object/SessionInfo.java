/*
 * Serializable holder of one session's state: identifier, user, groups, shift date, time zone and
 * unit groups, each set and read through plain accessors. getFUnitGroupForUnitGUID searches the
 * stored unit-group list by filial GUID, and toString yields only the session identifier.
 */
package dsk.altlombard.common.object;

import dsk.altlombard.common.datasource.DSUnitGroup;
import dsk.repository.entity.Group;
import dsk.repository.entity.User;
import dsk.repository.object.FUnitGroup;

import java.io.Serializable;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.List;

public class SessionInfo implements Serializable {

	private static final long			serialVersionUID	= -676039807561295762L;
	
	/**
	 * Starts empty rather than null so the lookup loop works before any list is set; dsUnitGroups
	 * has no such default and stays null until assigned.
	 */
	private List<FUnitGroup>			fUnitGroups = new ArrayList<FUnitGroup>();
	private List<DSUnitGroup>			dsUnitGroups;
	
	private ZoneId							zoneId;
	private String							sid = "";
	private User							user = null;
	private List<Group>					groups = new ArrayList<Group>();
	private LocalDate						dateSmena;
	private FUnitGroup					defaultFUnitGroup = null;

	public List<FUnitGroup> 	getFUnitGroups() {
		return fUnitGroups;
	}

	public void setFUnitGroups(List<FUnitGroup> fUnitGroups) {
		this.fUnitGroups = fUnitGroups;
	}

	public List<DSUnitGroup> getDSUnitGroups() {
		return dsUnitGroups;
	}

	public void setDSUnitGroups(List<DSUnitGroup> dsUnitGroups) {
		this.dsUnitGroups = dsUnitGroups;
	}
	
	public String getSID() {
		return sid;
	}
	
	public void setSID(String sid) {
		this.sid = sid;
	}
	
	public User getUser() {
	    return user;
	}
	
	public void setUser(User user) {
	    this.user = user;
	}
	
	public List<Group> getGroups() {
	    return groups;
	}
	
	public void setGroups(List<Group> groups) {
	    this.groups = groups;
	}

	public FUnitGroup getDefaultFUnitGroup() {
    return defaultFUnitGroup;
  }

  public void setDefaultFUnitGroup(FUnitGroup fUnitGroupDefault) {
    this.defaultFUnitGroup = fUnitGroupDefault;
  }
	
	public LocalDate getDateSmena() {
		return dateSmena;
	}
	
	public void setDateSmena(LocalDate dateSmena) {
		this.dateSmena = dateSmena;
	}

	public ZoneId getZoneId() {
		return zoneId;
	}

	public void setZoneId(ZoneId zoneId) {
		this.zoneId = zoneId;
	}

	/**
	 * Returns the first group in list order whose filial GUID equals unitGUID, compared with
	 * equals so a null unitGUID matches nothing; returns null when no group matches, for example
	 * on an empty list.
	 */
	public FUnitGroup getFUnitGroupForUnitGUID(String unitGUID) {
		for (FUnitGroup fUnitGroup: getFUnitGroups() ) {
			if (fUnitGroup.getFilialGUID().equals(unitGUID)) {
				return fUnitGroup;
			}
		}
		
		return null;
	}

	@Override
	public String toString() {
		return sid;
	}
}
