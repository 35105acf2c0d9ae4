package dsk.altlombard.module.pledge.common;

/**
 * Свойства для модуля залоговой базы
 */
public class Properties {
    /**
     * Service names for the two module interfaces, the pledge base and the pledge valuation; the
     * fields are not final, so any code can reassign them.
     */
    public static String SERVICE_NAME = "AltLombardPledge";
    public static String SERVICE_NAME_1 = "AltLombardPledgeValue";
}
