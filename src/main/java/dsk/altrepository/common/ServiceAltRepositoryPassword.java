/*
 * Declares a password change by organization, login, old password and new password, with no
 * history flag.
 */
package dsk.altrepository.common;

import dsk.common.DSKException;

public abstract interface ServiceAltRepositoryPassword
{
  public abstract void changePassword(String organizationGUID, String login, String oldPassword, String newPassword)
    throws DSKException;

}
