/*
 * Lists resource IDs for two activity margins and eight text sizes, used as keys when asking
 * Android's Resources for a dimension value.
 */
package com.kevin.healthweightloss;

public final class R$dimen {
    public static final int activity_horizontal_margin = 2131034112;
    public static final int activity_vertical_margin = 2131034113;
    /**
     * The text_size_ IDs do not rise with the size names, so comparing two IDs says nothing about
     * which size is larger.
     */
    public static final int text_size_large = 2131034120;
    public static final int text_size_medium = 2131034118;
    public static final int text_size_micro = 2131034115;
    public static final int text_size_small = 2131034116;
    public static final int text_size_smallest = 2131034114;
    public static final int text_size_xlarge = 2131034121;
    public static final int text_size_xmedium = 2131034119;
    public static final int text_size_xsmall = 2131034117;
}
