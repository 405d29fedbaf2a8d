/*
 * Gives five theme and style resources their IDs, for example as the argument to setTheme or to a
 * dialog constructor.
 */
package com.kevin.healthweightloss;

public final class R$style {
    public static final int AppBaseTheme = 2131230720;
    public static final int AppTheme = 2131230721;
    public static final int CommonDialog = 2131230723;
    public static final int StyleWebviewBtnBar = 2131230724;
    public static final int Theme_Dialog_ListSelect = 2131230722;
}
