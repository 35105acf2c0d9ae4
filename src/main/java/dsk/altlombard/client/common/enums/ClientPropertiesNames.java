/*
 * Enum of client property identifiers; each constant carries a human-readable description that
 * both getName and toString return instead of the constant's own name.
 */
package dsk.altlombard.client.common.enums;

/**
 * Список идентификаторов свойств клиента
 */
public enum ClientPropertiesNames {

    /**
     * переоформление паспорта
     */
    client_validate_passport_rf_period_reissue("период переоформления российского паспорта после 20 и 45");

    private String name;

    ClientPropertiesNames(String name) {
        this.name = name;
    }

    public String getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
