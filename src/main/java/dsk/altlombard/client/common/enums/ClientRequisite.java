package dsk.altlombard.client.common.enums;

import dsk.altlombard.dto.common.Requisite;

/**
 * Список идентификаторов свойств клиента
 */
public enum ClientRequisite  implements Requisite {

    /**
     * адрес регистрации
     */
    address_registration,
    /**
     * адрес фактический
     */
    address_actual,
    /**
     * адрес фактический равен адресу регистрации
     */
    address_actual_equal_registration

}
