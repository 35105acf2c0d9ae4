/*
 * Shared static values: the string "default" and the integer 10 for PROGRAMTYPE.
 */
package dsk.altlombard.directory.common.constant;

public class Constant {
    public static String DEFAULT = "default";
    public static int PROGRAMTYPE = 10;
}
