package dsk.altlombard.module.pledge.common;

import dsk.altlombard.entity.common.Propertie;

/**
 * Системные параметры для модуля залогов
 *
 */
public enum PledgeSystemPropertie implements Propertie {

  /**
   * Versions of the pledge database schema and of its data are kept as separate system parameters.
   */
  pledge_db_version,
  pledge_data_version;

}
