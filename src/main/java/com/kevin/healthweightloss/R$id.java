/*
 * Holds the view IDs that findViewById and similar Android calls use to find widgets and other
 * items declared in the app's resources. The 92 values span 2131361792 (text_list_empty) to
 * 2131361883 (action_exit) but are not in name order, so an ID's size says nothing about its name.
 * As static final int fields they are compile-time constants, usable as case labels when one
 * handler switches on a clicked view's ID, and copied into referencing classes when those are
 * compiled.
 */
package com.kevin.healthweightloss;

public final class R$id {
    /**
     * action_exit here is a different value from action_exit in R$string; a view ID and a string
     * ID are not interchangeable even when the names match.
     */
    public static final int action_exit = 2131361883;
    public static final int adlayout2 = 2131361793;
    public static final int android_adgame_apkName = 2131361817;
    public static final int android_adgame_btnClose = 2131361816;
    /**
     * android_adgame_btnDownload and android_adgame_btnDownload1 are separate IDs, 2131361838 and
     * 2131361825, and so refer to different views.
     */
    public static final int android_adgame_btnDownload = 2131361838;
    public static final int android_adgame_btnDownload1 = 2131361825;
    public static final int android_adgame_btnNext = 2131361818;
    /**
     * android_adgame_downloadLayout differs from the plain downloadLayout ID further down
     * (2131361819 versus 2131361844).
     */
    public static final int android_adgame_downloadLayout = 2131361819;
    public static final int android_adgame_imgIcon = 2131361820;
    public static final int android_adgame_layoutTips = 2131361832;
    public static final int android_adgame_leftImage = 2131361835;
    public static final int android_adgame_rightImage = 2131361836;
    public static final int android_adgame_scrollContentLayout = 2131361833;
    public static final int android_adgame_txtDetail = 2131361834;
    public static final int android_adgame_txtDowming = 2131361824;
    public static final int android_adgame_txtMemo = 2131361831;
    public static final int android_adgame_txtName = 2131361821;
    public static final int android_adgame_txtPoint = 2131361826;
    public static final int android_adgame_txtSize = 2131361823;
    public static final int android_adgame_txtVer = 2131361822;
    public static final int android_adgame_txtdownPercent = 2131361830;
    public static final int android_adgame_txtdownSize = 2131361829;
    public static final int btnBack = 2131361848;
    public static final int btnOperation = 2131361856;
    /**
     * The btn_title_ IDs split into left/right and f/s/t names; each is its own view ID.
     */
    public static final int btn_favorite = 2131361812;
    public static final int btn_recommend = 2131361795;
    public static final int btn_title_f = 2131361849;
    public static final int btn_title_left = 2131361813;
    public static final int btn_title_right = 2131361815;
    public static final int btn_title_s = 2131361850;
    public static final int btn_title_t = 2131361851;
    /**
     * The btn_webview_ IDs are view IDs, distinct from the webview_ string IDs in R$string with
     * the same endings.
     */
    public static final int btn_webview_background = 2131361800;
    public static final int btn_webview_font = 2131361801;
    public static final int btn_webview_next = 2131361802;
    public static final int btn_webview_previous = 2131361799;
    public static final int button_negative = 2131361805;
    public static final int button_positive = 2131361804;
    public static final int dialog_cancel = 2131361809;
    public static final int dialog_content = 2131361807;
    public static final int dialog_listview = 2131361808;
    public static final int dialog_title = 2131361806;
    public static final int downingRL = 2131361827;
    public static final int downloadLayout = 2131361844;
    public static final int footer = 2131361839;
    public static final int headLayout = 2131361846;
    public static final int icon = 2131361841;
    public static final int ivGold = 2131361847;
    public static final int layout_webview_btn_bar = 2131361798;
    public static final int layout_webview_title_bar = 2131361796;
    public static final int listview_item_loading_result = 2131361840;
    public static final int ll_bottom = 2131361837;
    /**
     * progressBar and progressBar2 are two different IDs, so code must name the bar it means.
     */
    public static final int progressBar = 2131361828;
    public static final int progressBar2 = 2131361855;
    public static final int rightLayout = 2131361854;
    public static final int signLayout = 2131361852;
    public static final int textView1 = 2131361842;
    public static final int textView2 = 2131361843;
    public static final int text_category = 2131361811;
    public static final int text_item_name = 2131361810;
    public static final int text_list_empty = 2131361792;
    public static final int text_message = 2131361803;
    public static final int text_title_name = 2131361814;
    /**
     * title_bar is a view ID; the similarly named layout_title_bar and layout_title_bar_main are
     * layout IDs in R$layout and go to different calls.
     */
    public static final int title_bar = 2131361794;
    public static final int txtOperation = 2131361845;
    public static final int txtSignOrOpen = 2131361853;
    /**
     * Fields prefixed umeng_fb_ occupy 2131361857 through 2131361882 with no other name in
     * between.
     */
    public static final int umeng_fb_age_spinner = 2131361880;
    public static final int umeng_fb_atomLinearLayout = 2131361857;
    public static final int umeng_fb_atom_left_margin = 2131361858;
    public static final int umeng_fb_atom_right_margin = 2131361862;
    public static final int umeng_fb_atomtxt = 2131361860;
    public static final int umeng_fb_bottom_sub = 2131361864;
    public static final int umeng_fb_btnSendFb = 2131361866;
    public static final int umeng_fb_bubble = 2131361859;
    public static final int umeng_fb_content = 2131361879;
    public static final int umeng_fb_conversation_title = 2131361863;
    public static final int umeng_fb_dev_reply = 2131361870;
    public static final int umeng_fb_editTxtFb = 2131361865;
    public static final int umeng_fb_exitBtn = 2131361874;
    public static final int umeng_fb_feedbackpreview = 2131361869;
    public static final int umeng_fb_gender_spinner = 2131361881;
    public static final int umeng_fb_goback_btn = 2131361877;
    public static final int umeng_fb_imgBtn_submitFb = 2131361867;
    public static final int umeng_fb_new_dev_reply_box = 2131361873;
    public static final int umeng_fb_new_reply_alert_title = 2131361872;
    public static final int umeng_fb_new_reply_notifier = 2131361868;
    public static final int umeng_fb_rootId = 2131361876;
    public static final int umeng_fb_see_detail_btn = 2131361875;
    public static final int umeng_fb_see_list_btn = 2131361878;
    /**
     * umeng_fb_stateOrTime and umeng_fb_state_or_date are different IDs (2131361861 and
     * 2131361871) despite the similar names.
     */
    public static final int umeng_fb_stateOrTime = 2131361861;
    public static final int umeng_fb_state_or_date = 2131361871;
    public static final int umeng_fb_submit = 2131361882;
    public static final int webview_content = 2131361797;
}
