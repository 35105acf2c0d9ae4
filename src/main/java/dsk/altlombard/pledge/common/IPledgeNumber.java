/*
 * Exposes a pledge's unit code, Long number and seria through read-only getters.
 */
package dsk.altlombard.pledge.common;

public interface IPledgeNumber {

    public String getPledgeUnitCode();

    public Long getPledgeNumber();

    public String getPledgeSeria();
}
