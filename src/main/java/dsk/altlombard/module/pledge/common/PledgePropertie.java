package dsk.altlombard.module.pledge.common;

import dsk.altlombard.entity.common.Propertie;

/**
 * Параметры для модуля залогов
 *
 */
public enum PledgePropertie implements Propertie {
    /**
     * Period length in days used to decide whether a loan has restructurings.
     */
    restructuring_period	 // период времени в днях для анализа того, что по заемке есть реструктуризации

}
