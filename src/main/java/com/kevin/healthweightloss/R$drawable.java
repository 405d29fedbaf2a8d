/*
 * Names the app's drawable resources as int constants that Android APIs taking a drawable resource
 * ID accept. The 77 values run consecutively from 2130837504 to 2130837580 in alphabetical order
 * of the names, so no two names share an ID. Every field is static final with a constant
 * initializer, so Java copies each value into code that references it; a changed value takes
 * effect there only after that code is recompiled.
 */
package com.kevin.healthweightloss;

public final class R$drawable {
    public static final int bg_arrow = 2130837504;
    public static final int bg_btn_bar = 2130837505;
    /**
     * The bg_chapter_ drawables come in _normal/_pressed pairs for background, font, next and
     * previous, and each pair has a btn_bg_chapter_ counterpart with the same middle word.
     */
    public static final int bg_chapter_background_normal = 2130837506;
    public static final int bg_chapter_background_pressed = 2130837507;
    public static final int bg_chapter_font_normal = 2130837508;
    public static final int bg_chapter_font_pressed = 2130837509;
    public static final int bg_chapter_next_normal = 2130837510;
    public static final int bg_chapter_next_pressed = 2130837511;
    public static final int bg_chapter_previous_normal = 2130837512;
    public static final int bg_chapter_previous_pressed = 2130837513;
    /**
     * bg_dialog_list_item, bg_favorite and bg_more likewise each have a _normal and a _pressed
     * entry.
     */
    public static final int bg_dialog_list_item_normal = 2130837514;
    public static final int bg_dialog_list_item_pressed = 2130837515;
    public static final int bg_favorite_normal = 2130837516;
    public static final int bg_favorite_pressed = 2130837517;
    public static final int bg_list_item_divider = 2130837518;
    public static final int bg_more_normal = 2130837519;
    public static final int bg_more_pressed = 2130837520;
    public static final int bg_title_bar = 2130837521;
    /**
     * btn_bg_cancel is the one btn_bg_ name with no matching bg_ pair in this class.
     */
    public static final int btn_bg_cancel = 2130837522;
    public static final int btn_bg_chapter_background = 2130837523;
    public static final int btn_bg_chapter_font = 2130837524;
    public static final int btn_bg_chapter_next = 2130837525;
    public static final int btn_bg_chapter_previous = 2130837526;
    public static final int btn_bg_favorite = 2130837527;
    public static final int btn_bg_more = 2130837528;
    /**
     * ic_launcher is the only name here without a bg_, btn_bg_, radio_, rent_ or umeng_fb_ prefix.
     */
    public static final int ic_launcher = 2130837529;
    public static final int radio_button_selector = 2130837530;
    public static final int rent_bg = 2130837531;
    /**
     * rent_btn_gray and rent_btn_org each come with _n and _p variants, as does rent_offers_item
     * below; rent_btn_selector is a separate ID.
     */
    public static final int rent_btn_gray = 2130837532;
    public static final int rent_btn_gray_n = 2130837533;
    public static final int rent_btn_gray_p = 2130837534;
    public static final int rent_btn_org = 2130837535;
    public static final int rent_btn_org_n = 2130837536;
    public static final int rent_btn_org_p = 2130837537;
    public static final int rent_btn_selector = 2130837538;
    public static final int rent_detail_gray = 2130837539;
    public static final int rent_detail_tips = 2130837540;
    public static final int rent_free = 2130837541;
    public static final int rent_gold = 2130837542;
    public static final int rent_gray_title = 2130837543;
    public static final int rent_hide = 2130837544;
    public static final int rent_loading = 2130837545;
    public static final int rent_offers_gray = 2130837546;
    public static final int rent_offers_gray_bg = 2130837547;
    public static final int rent_offers_head_bg = 2130837548;
    public static final int rent_offers_item = 2130837549;
    public static final int rent_offers_item_n = 2130837550;
    public static final int rent_offers_item_p = 2130837551;
    public static final int rent_offers_org = 2130837552;
    public static final int rent_offers_org_bg = 2130837553;
    public static final int rent_offers_p = 2130837554;
    /**
     * rent_progress_bg, rent_progressbitmap and rent_progressdrawable are three separate IDs
     * despite the similar names, so code must pick the one whose resource it means.
     */
    public static final int rent_progress_bg = 2130837555;
    public static final int rent_progressbitmap = 2130837556;
    public static final int rent_progressdrawable = 2130837557;
    public static final int rent_safe = 2130837558;
    /**
     * The umeng_fb_ entries keep their own naming: list_item, see_list and write each have pressed
     * and selector variants, while blank and submit appear only as selectors.
     */
    public static final int umeng_fb_bar_bg = 2130837559;
    public static final int umeng_fb_blank_selector = 2130837560;
    public static final int umeng_fb_bottom_banner = 2130837561;
    public static final int umeng_fb_dev_bubble = 2130837562;
    public static final int umeng_fb_gradient_green = 2130837563;
    public static final int umeng_fb_gradient_orange = 2130837564;
    public static final int umeng_fb_gray_frame = 2130837565;
    public static final int umeng_fb_list_item = 2130837566;
    public static final int umeng_fb_list_item_pressed = 2130837567;
    public static final int umeng_fb_list_item_selector = 2130837568;
    public static final int umeng_fb_point_new = 2130837569;
    public static final int umeng_fb_point_normal = 2130837570;
    public static final int umeng_fb_see_list_normal = 2130837571;
    public static final int umeng_fb_see_list_pressed = 2130837572;
    public static final int umeng_fb_see_list_selector = 2130837573;
    public static final int umeng_fb_statusbar_icon = 2130837574;
    public static final int umeng_fb_submit_selector = 2130837575;
    public static final int umeng_fb_top_banner = 2130837576;
    public static final int umeng_fb_user_bubble = 2130837577;
    public static final int umeng_fb_write_normal = 2130837578;
    public static final int umeng_fb_write_pressed = 2130837579;
    public static final int umeng_fb_write_selector = 2130837580;
}
