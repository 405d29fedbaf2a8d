/*
 * Maps string resource names to IDs that getString and similar Android calls use to load text. The
 * 69 values fill 2131099648 (app_name) to 2131099716 (UMFb_Atom_State_Resending) but not in name
 * order. Being compile-time constants, they are copied into referencing classes, and a caller must
 * use the ID from this class, not a same-named field in another one.
 */
package com.kevin.healthweightloss;

public final class R$string {
    /**
     * The UM-prefixed strings sit at 2131099688 through 2131099716, above every other string in
     * this class.
     */
    public static final int UMContentTooLong = 2131099689;
    public static final int UMDeleteFeedback = 2131099710;
    public static final int UMDeleteMsg = 2131099712;
    public static final int UMDeleteThread = 2131099708;
    public static final int UMEmptyFbNotAllowed = 2131099688;
    public static final int UMFbList_ListItem_State_Fail = 2131099693;
    public static final int UMFbList_ListItem_State_ReSend = 2131099690;
    public static final int UMFbList_ListItem_State_Resending = 2131099692;
    public static final int UMFbList_ListItem_State_Sending = 2131099691;
    public static final int UMFb_Atom_State_Fail = 2131099694;
    public static final int UMFb_Atom_State_Resend = 2131099696;
    /**
     * UMFb_Atom_State_Resending is numbered apart from its sibling UMFb_Atom_State_ strings
     * (2131099716 versus 2131099694 to 2131099696), so the state strings are not contiguous.
     */
    public static final int UMFb_Atom_State_Resending = 2131099716;
    public static final int UMFb_Atom_State_Sending = 2131099695;
    public static final int UMFeedbackContent = 2131099701;
    public static final int UMFeedbackConversationTitle = 2131099699;
    public static final int UMFeedbackGoBack = 2131099703;
    public static final int UMFeedbackGotIt = 2131099704;
    public static final int UMFeedbackListTitle = 2131099698;
    public static final int UMFeedbackSeeDetail = 2131099705;
    public static final int UMFeedbackSummit = 2131099702;
    public static final int UMFeedbackTitle = 2131099700;
    public static final int UMFeedbackUmengTitle = 2131099697;
    public static final int UMNewReplyAlertTitle = 2131099707;
    public static final int UMNewReplyFlick = 2131099713;
    public static final int UMNewReplyHint = 2131099715;
    public static final int UMNewReplyTitle = 2131099714;
    public static final int UMResendFeedback = 2131099711;
    public static final int UMViewFeedback = 2131099709;
    public static final int UMViewThread = 2131099706;
    /**
     * action_exit here is a string ID and differs from R$id.action_exit, so the two cannot be
     * swapped.
     */
    public static final int action_exit = 2131099650;
    public static final int app_name = 2131099648;
    public static final int app_name_desktop = 2131099649;
    public static final int cancel_favorite = 2131099674;
    public static final int cancel_no = 2131099676;
    public static final int cancel_yes = 2131099675;
    public static final int choose_text_color = 2131099683;
    public static final int choose_text_sizes = 2131099682;
    public static final int exit_dialog_btn_exit = 2131099666;
    public static final int exit_dialog_btn_stay = 2131099667;
    public static final int exit_dialog_msg = 2131099665;
    public static final int favorite = 2131099677;
    public static final int favorite_cancel = 2131099678;
    public static final int favorite_save_cancel = 2131099673;
    public static final int favorite_save_ok = 2131099672;
    public static final int first_page = 2131099680;
    /**
     * fx, fx_title and fx_msg are three separate IDs, 2131099657 to 2131099659.
     */
    public static final int fx = 2131099657;
    public static final int fx_msg = 2131099659;
    public static final int fx_title = 2131099658;
    public static final int hello_world = 2131099651;
    public static final int last_page = 2131099681;
    /**
     * main_btn_recommend and main_title_btn_recommend are distinct strings, 2131099654 and
     * 2131099669.
     */
    public static final int main_btn_recommend = 2131099654;
    public static final int main_title_btn_back = 2131099668;
    public static final int main_title_btn_more = 2131099653;
    public static final int main_title_btn_recommend = 2131099669;
    public static final int main_title_name = 2131099652;
    public static final int more_options_cancel = 2131099656;
    public static final int more_options_title = 2131099655;
    public static final int my_favorite = 2131099670;
    public static final int my_favorite_empty = 2131099671;
    /**
     * The updatestatus_ IDs run 2131099660 to 2131099663 in the order error, no, yes, nonewifi,
     * which is not alphabetical.
     */
    public static final int updatemsg_title = 2131099664;
    public static final int updatestatus_error = 2131099660;
    public static final int updatestatus_no = 2131099661;
    public static final int updatestatus_nonewifi = 2131099663;
    public static final int updatestatus_yes = 2131099662;
    public static final int visible_yes = 2131099679;
    /**
     * webview_previous, background, font and next take 2131099684 through 2131099687 in that
     * order; these are texts, separate from the btn_webview_ view IDs in R$id.
     */
    public static final int webview_background = 2131099685;
    public static final int webview_font = 2131099686;
    public static final int webview_next = 2131099687;
    public static final int webview_previous = 2131099684;
}
