/*
 * Tier values are picked once, at class initialization, from enabled; changing enabled later
 * leaves them unchanged.
 */
package app.config;

public class AppConstants {

    public static boolean enabled = true;

    public static Integer tierOne = 3;
    public static  Integer tierTwo = enabled ? 1 : 134;
    public static  Integer tierThree = enabled ? 7 : 100;
    public static  Integer tierFour = enabled ? 6 : 99;
    public static  Integer tierFive = enabled ? 8 : 126;

}
