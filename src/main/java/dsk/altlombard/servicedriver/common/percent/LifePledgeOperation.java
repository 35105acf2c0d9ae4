/*
 * Byte codes for operation kinds; the fields are static but not final, so any code can reassign a
 * code at runtime.
 */
package dsk.altlombard.servicedriver.common.percent;

public class LifePledgeOperation
{
    /** операции */
    public static byte none = 0;
    public static byte pledge = 1; /** залог */
    public static byte redemption = 2; /** выкуп */
    public static byte sale = 3; /** продажа  */
    public static byte other = 4; /** другое */
}
