/*
 * Serializable holder of two BigDecimal values, a percent and a money amount, with no other logic.
 * Both start at zero when the no-arg constructor is used.
 */
package dsk.altlombard.servicedriver.common.percent;

import java.io.Serializable;
import java.math.BigDecimal;

public class PSK implements Serializable
{
    private static final long serialVersionUID = 1738298506450952111L;

    private BigDecimal psk_percent = BigDecimal.ZERO;

    private BigDecimal psk_money = BigDecimal.ZERO;

    public PSK()
    {
    }

    /**
     * Arguments are stored as given, so passing null here leaves a field null instead of the zero
     * default.
     */
    public PSK(BigDecimal psk_percent, BigDecimal psk_money)
    {
        this.psk_percent = psk_percent;
        this.psk_money = psk_money;
    }

    public BigDecimal getPSKPercent()
    {
        return psk_percent;
    }

    public void setPSKPercent(BigDecimal psk_percent)
    {
        this.psk_percent = psk_percent;
    }

    public BigDecimal getPSKMoney()
    {
        return psk_money;
    }

    public void setPSKMoney(BigDecimal psk_money)
    {
        this.psk_money = psk_money;
    }
}
