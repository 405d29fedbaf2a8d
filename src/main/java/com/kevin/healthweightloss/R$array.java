/*
 * Holds the integer IDs of five array resources, which Android's Resources array lookups take as
 * keys.
 */
package com.kevin.healthweightloss;

public final class R$array {
    public static final int UMageList = 2131165187;
    public static final int UMgenderList = 2131165188;
    public static final int more_options = 2131165184;
    public static final int text_color_describe = 2131165186;
    public static final int text_sizes_describe = 2131165185;
}
