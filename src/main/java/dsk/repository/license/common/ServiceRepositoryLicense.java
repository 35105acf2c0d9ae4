/*
 * Service contract for licenses tied to a work place, looked up by its identification key string.
 */
package dsk.repository.license.common;

import dsk.common.DSKException;
import dsk.repository.entity.License;

public interface ServiceRepositoryLicense {
    void confirmLicenseForWorkPlace(String keyIdentification) throws DSKException;

    License getLicenseForWorkPlace(String keyIdentification) throws DSKException;
}
