/*
 * Names the layout resources as IDs that setContentView or a LayoutInflater takes to build a view
 * tree. The 26 values run consecutively from 2130903040 (activity_favorite) to 2130903065
 * (umeng_fb_send_feedback) in name order, so no two layouts share an ID.
 */
package com.kevin.healthweightloss;

public final class R$layout {
    public static final int activity_favorite = 2130903040;
    public static final int activity_main = 2130903041;
    public static final int activity_webview = 2130903042;
    public static final int layout_dialog_common = 2130903043;
    public static final int layout_dialog_single_choice = 2130903044;
    public static final int layout_list_item = 2130903045;
    public static final int layout_list_item_category = 2130903046;
    public static final int layout_list_item_favorite = 2130903047;
    public static final int layout_single_list_item = 2130903048;
    /**
     * layout_title_bar and layout_title_bar_main are two distinct layouts, 2130903049 and
     * 2130903050.
     */
    public static final int layout_title_bar = 2130903049;
    public static final int layout_title_bar_main = 2130903050;
    public static final int rent_apkdetail_layout = 2130903051;
    public static final int rent_footer_loading_bar = 2130903052;
    public static final int rent_wall_offer_content_layout = 2130903053;
    public static final int rent_wall_offer_item = 2130903054;
    public static final int rent_wall_offer_layout = 2130903055;
    public static final int rent_wall_offerssign_item = 2130903056;
    public static final int rent_wall_recommend_item = 2130903057;
    public static final int umeng_fb_atom = 2130903058;
    public static final int umeng_fb_conversation = 2130903059;
    public static final int umeng_fb_conversation_item = 2130903060;
    public static final int umeng_fb_conversations = 2130903061;
    public static final int umeng_fb_conversations_item = 2130903062;
    /**
     * umeng_fb_list_item also exists in R$drawable with another value; the two constants are not
     * interchangeable.
     */
    public static final int umeng_fb_list_item = 2130903063;
    public static final int umeng_fb_new_reply_alert_dialog = 2130903064;
    public static final int umeng_fb_send_feedback = 2130903065;
}
