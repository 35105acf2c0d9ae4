/*
 * Declares replication operations. It reads all entities of an organization, reads an entity by
 * workplace GUID alone, and writes a list of untyped objects for a workplace.
 */
package dsk.altrepository.common;

import dsk.common.DSKException;

import java.util.List;

public abstract interface ServiceAltRepositoryReplication
{
  public abstract Object getAllEntities(String organizationGUID) throws DSKException;

  public abstract Object getEntityForWorkPlace(String workPlaceGUID) throws DSKException;

  public abstract void updateRepository(List<Object> listObjects, String workPlaceGUID) throws DSKException;
}
