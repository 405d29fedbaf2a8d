/*
 * Maps five color names to resource IDs; each value is a lookup key, not the color itself.
 */
package com.kevin.healthweightloss;

public final class R$color {
    public static final int background = 2130968577;
    public static final int black = 2130968579;
    public static final int font = 2130968576;
    public static final int gray = 2130968580;
    public static final int white = 2130968578;
}
