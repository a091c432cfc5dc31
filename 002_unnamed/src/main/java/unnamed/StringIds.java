/*
 * Holds a flat table of named int identifiers as public static final fields, with no methods and
 * no state that changes after class initialization. Most fields carry their value in the
 * declaration, which makes them compile-time constants that javac copies into any class that reads
 * them. A smaller set is declared blank and filled in by the static block at the end. Callers only
 * read these fields, but the two kinds behave differently: a blank field is read at run time and
 * triggers initialization of the class, while an inline one is replaced by its literal and never
 * does.
 */
package unnamed;

/**
 * Every hex literal here begins with 0x7f10, so its top byte 0x7f is below 0x80 and each value is
 * a positive int. For example, 0x7f100002 equals 2131755010, well under Integer.MAX_VALUE, so
 * comparing or sorting these ids as signed ints keeps their hex order.
 */
public final class StringIds {
  /**
   * Neighbouring names often hold neighbouring values, but the sequence has gaps. After
   * abc_toolbar_collapse_description at 0x7f100029, the next field, action_cancel, holds
   * 0x7f100032, leaving eight values with no field here. No id should be computed by adding an
   * offset to a neighbour's value; refer to each field by name.
   */
  public static final int VideoView_error_text_unknown = 0x7f100002;
  public static final int abc_action_bar_home_description = 0x7f100003;
  public static final int abc_action_bar_up_description = 0x7f100004;
  public static final int abc_action_menu_overflow_description = 0x7f100005;
  public static final int abc_action_mode_done = 0x7f100006;
  public static final int abc_activity_chooser_view_see_all = 0x7f100007;
  public static final int abc_activitychooserview_choose_application = 0x7f100008;
  public static final int abc_capital_off = 0x7f100009;
  public static final int abc_capital_on = 0x7f10000a;
  public static final int abc_font_family_body_1_material = 0x7f10000b;
  public static final int abc_font_family_body_2_material = 0x7f10000c;
  public static final int abc_font_family_button_material = 0x7f10000d;
  public static final int abc_font_family_caption_material = 0x7f10000e;
  public static final int abc_font_family_display_1_material = 0x7f10000f;
  public static final int abc_font_family_display_2_material = 0x7f100010;
  public static final int abc_font_family_display_3_material = 0x7f100011;
  public static final int abc_font_family_display_4_material = 0x7f100012;
  public static final int abc_font_family_headline_material = 0x7f100013;
  public static final int abc_font_family_menu_material = 0x7f100014;
  public static final int abc_font_family_subhead_material = 0x7f100015;
  public static final int abc_font_family_title_material = 0x7f100016;
  public static final int abc_menu_alt_shortcut_label = 0x7f100017;
  public static final int abc_menu_ctrl_shortcut_label = 0x7f100018;
  public static final int abc_menu_delete_shortcut_label = 0x7f100019;
  public static final int abc_menu_enter_shortcut_label = 0x7f10001a;
  public static final int abc_menu_function_shortcut_label = 0x7f10001b;
  public static final int abc_menu_meta_shortcut_label = 0x7f10001c;
  public static final int abc_menu_shift_shortcut_label = 0x7f10001d;
  public static final int abc_menu_space_shortcut_label = 0x7f10001e;
  public static final int abc_menu_sym_shortcut_label = 0x7f10001f;
  public static final int abc_prepend_shortcut_label = 0x7f100020;
  public static final int abc_search_hint = 0x7f100021;
  public static final int abc_searchview_description_clear = 0x7f100022;
  public static final int abc_searchview_description_query = 0x7f100023;
  public static final int abc_searchview_description_search = 0x7f100024;
  public static final int abc_searchview_description_submit = 0x7f100025;
  public static final int abc_searchview_description_voice = 0x7f100026;
  public static final int abc_shareactionprovider_share_with = 0x7f100027;
  public static final int abc_shareactionprovider_share_with_application = 0x7f100028;
  public static final int abc_toolbar_collapse_description = 0x7f100029;
  /**
   * action_cancel is a blank final that gets 0x7f100032 in the static block. It is therefore not a
   * constant expression and cannot appear as a case label in a switch or as an annotation element
   * value, unlike action_continue on the next line.
   */
  public static final int action_cancel;
  public static final int action_continue = 0x7f100033;
  public static final int action_download = 0x7f100038;
  /**
   * action_ok receives 0x7f100044 at class initialization, one below action_open's 0x7f100045.
   * Reading it from another class loads and initializes StringIds first, whereas a read of
   * action_open is replaced by the literal when the caller is compiled.
   */
  public static final int action_ok;
  public static final int action_open = 0x7f100045;
  public static final int ad_consent_dialog_title = 0x7f10004a;
  public static final int ad_consent_tip = 0x7f10004b;
  public static final int ad_continue = 0x7f10004c;
  public static final int ad_privacy_policy = 0x7f10004d;
  public static final int ad_showing_ads = 0x7f10004e;
  public static final int add_to_download_queue = 0x7f10004f;
  public static final int album = 0x7f100056;
  public static final int allow = 0x7f100058;
  public static final int android_player = 0x7f10005c;
  public static final int animals = 0x7f10005d;
  public static final int anime = 0x7f10005e;
  public static final int app_forcibly_stopped = 0x7f100060;
  public static final int app_name = 0x7f100061;
  public static final int appbar_scrolling_view_behavior = 0x7f100063;
  public static final int audio = 0x7f100064;
  public static final int auto_rotate = 0x7f100065;
  public static final int back_here = 0x7f100066;
  public static final int basis_btn_submit = 0x7f100067;
  public static final int basis_feedback_hint_tip = 0x7f100068;
  public static final int basis_install = 0x7f100069;
  public static final int basis_install_other = 0x7f10006a;
  public static final int basis_no_webview = 0x7f10006b;
  public static final int blocked_1_ad = 0x7f100070;
  public static final int blocked_ads = 0x7f100071;
  public static final int bottom_sheet_behavior = 0x7f100075;
  public static final int brightness = 0x7f100076;
  public static final int brightness_simple = 0x7f100077;
  public static final int buy_it_now = 0x7f100079;
  public static final int cant_download_tip = 0x7f10007e;
  public static final int car = 0x7f10007f;
  public static final int character_counter_content_description = 0x7f100080;
  public static final int character_counter_pattern = 0x7f100081;
  public static final int click_dot_copy_link = 0x7f100089;
  public static final int click_share_button = 0x7f10008b;
  public static final int click_share_copy_link = 0x7f10008c;
  public static final int click_the_download_button = 0x7f10008d;
  public static final int clipbroad_listener = 0x7f10008e;
  public static final int common_google_play_services_enable_button = 0x7f100094;
  public static final int common_google_play_services_enable_text = 0x7f100095;
  public static final int common_google_play_services_enable_title = 0x7f100096;
  public static final int common_google_play_services_install_button = 0x7f100097;
  public static final int common_google_play_services_install_text = 0x7f100098;
  public static final int common_google_play_services_install_title = 0x7f100099;
  public static final int common_google_play_services_notification_channel_name = 0x7f10009a;
  public static final int common_google_play_services_notification_ticker = 0x7f10009b;
  public static final int common_google_play_services_unknown_issue = 0x7f10009c;
  public static final int common_google_play_services_unsupported_text = 0x7f10009d;
  public static final int common_google_play_services_update_button = 0x7f10009e;
  public static final int common_google_play_services_update_text = 0x7f10009f;
  public static final int common_google_play_services_update_title = 0x7f1000a0;
  public static final int common_google_play_services_updating_text = 0x7f1000a1;
  public static final int common_google_play_services_wear_update_text = 0x7f1000a2;
  public static final int common_open_on_phone = 0x7f1000a3;
  public static final int common_signin_button_text = 0x7f1000a4;
  public static final int common_signin_button_text_long = 0x7f1000a5;
  public static final int completed = 0x7f1000a6;
  public static final int congratulations_successfully_downloaded = 0x7f1000a9;
  /**
   * contact_us is blank; its value 0x7f1000ac, assigned below, falls between
   * congratulations_successfully_downloaded at 0x7f1000a9 and copy_video_link at 0x7f1000b1.
   */
  public static final int contact_us;
  public static final int copy_video_link = 0x7f1000b1;
  public static final int current_speed = 0x7f1000b3;
  public static final int default_filedownloader_notification_content = 0x7f1000b9;
  public static final int default_filedownloader_notification_title = 0x7f1000ba;
  /**
   * delete and delete_tip are blank while delete_failed and delete_hint are inline. Changing an
   * inline value here leaves already compiled callers with the old number until they are
   * recompiled. A new value for delete reaches any caller that reads the field at run time.
   */
  public static final int delete;
  public static final int delete_failed = 0x7f1000bd;
  public static final int delete_hint = 0x7f1000be;
  public static final int delete_tip;
  public static final int done;
  public static final int download_complete = 0x7f1000dc;
  public static final int download_from_app_below = 0x7f1000de;
  public static final int downloaded = 0x7f1000e7;
  public static final int downloader_open_notification_bar_permission = 0x7f1000e8;
  public static final int downloader_share_text = 0x7f1000e9;
  public static final int downloading_task = 0x7f1000eb;
  public static final int downloading_tasks = 0x7f1000ec;
  public static final int downloading_text = 0x7f1000ed;
  public static final int downloads = 0x7f1000ee;
  /**
   * email_auto is the only email_ field with an inline value. The thirteen after it are blank and
   * take the consecutive values 0x7f1000f0 through 0x7f1000fc in the static block, continuing
   * directly from email_auto's 0x7f1000ef and ending just before empty_video at 0x7f1000fd.
   */
  public static final int email_auto = 0x7f1000ef;
  public static final int email_error;
  public static final int email_format_error;
  public static final int email_input;
  public static final int email_input_again;
  public static final int email_input_forget;
  public static final int email_sent_desc;
  public static final int email_sent_title;
  public static final int email_wrong_email;
  public static final int email_wrong_email_desc;
  public static final int email_wrong_net;
  public static final int email_wrong_net_desc;
  public static final int email_wrong_server;
  public static final int email_wrong_server_desc;
  public static final int empty_video = 0x7f1000fd;
  public static final int empty_video_import = 0x7f1000fe;
  public static final int enjoy_6x_speed = 0x7f1000ff;
  public static final int enjoy_6x_speed_des = 0x7f100100;
  public static final int enjoy_6x_speed_red_color = 0x7f100101;
  public static final int exit_tip = 0x7f100105;
  public static final int expired_link = 0x7f100107;
  public static final int fab_transformation_scrim_behavior = 0x7f100109;
  public static final int fab_transformation_sheet_behavior = 0x7f10010a;
  public static final int facebook_login = 0x7f10010b;
  public static final int failed_to_unlock_tip = 0x7f10010d;
  public static final int family_apps = 0x7f10010e;
  public static final int fast_smart = 0x7f100113;
  public static final int feedback = 0x7f100114;
  public static final int feedback_mail_text = 0x7f100115;
  public static final int feedback_or_questions_report = 0x7f100116;
  public static final int file_downloaded = 0x7f100117;
  /**
   * file_not_exist is blank and gets 0x7f100118, which slots between file_downloaded at 0x7f100117
   * and file_transfer at 0x7f100119.
   */
  public static final int file_not_exist;
  public static final int file_transfer = 0x7f100119;
  public static final int files_path_core_ad = 0x7f10011a;
  public static final int flowers = 0x7f10011e;
  public static final int folder_default = 0x7f100121;
  public static final int for_background_downloading = 0x7f100123;
  public static final int format_is_not_supported = 0x7f100124;
  public static final int free = 0x7f100125;
  public static final int games = 0x7f10012b;
  public static final int generating_links = 0x7f10012d;
  public static final int go_to_website = 0x7f100132;
  public static final int hide_bottom_view_on_scroll_behavior = 0x7f10013b;
  public static final int how_it_works = 0x7f100144;
  public static final int how_it_works_des = 0x7f100145;
  public static final int how_to_download_instagram = 0x7f100147;
  public static final int how_to_download_instagram_color = 0x7f100148;
  public static final int how_to_download_twitter = 0x7f100149;
  public static final int how_to_get_link = 0x7f10014a;
  public static final int how_to_use = 0x7f10014b;
  public static final int image = 0x7f100150;
  public static final int image_size = 0x7f100151;
  public static final int incognito_hint = 0x7f100156;
  public static final int incognito_hint_title = 0x7f100157;
  public static final int incognito_mode = 0x7f100158;
  public static final int incognito_tab = 0x7f100159;
  public static final int install = 0x7f10015a;
  public static final int install_video_player_for_all_format = 0x7f10015d;
  public static final int install_video_player_on_google_play = 0x7f10015e;
  public static final int landscape = 0x7f100163;
  public static final int landscape_locked = 0x7f100164;
  public static final int later = 0x7f100166;
  public static final int lib_rate_btn_cancel = 0x7f100169;
  public static final int lib_rate_btn_close = 0x7f10016a;
  public static final int lib_rate_btn_go_market = 0x7f10016b;
  public static final int lib_rate_btn_rate = 0x7f10016c;
  public static final int lib_rate_btn_submit = 0x7f10016d;
  public static final int lib_rate_dialog_tip = 0x7f10016e;
  public static final int lib_rate_dislike = 0x7f10016f;
  public static final int lib_rate_feedback_option_1 = 0x7f100170;
  public static final int lib_rate_feedback_option_2 = 0x7f100171;
  public static final int lib_rate_feedback_option_3 = 0x7f100172;
  public static final int lib_rate_feedback_option_4 = 0x7f100173;
  /**
   * lib_rate_feedback_option_6 holds 0x7f100174, the value right after option_4's 0x7f100173, and
   * there is no option_5 field. The numeric suffix therefore does not give the position, so option
   * ids cannot be built from their suffix.
   */
  public static final int lib_rate_feedback_option_6 = 0x7f100174;
  public static final int lib_rate_feedback_title = 0x7f100175;
  public static final int lib_rate_five_stars_confirm_tip = 0x7f100176;
  public static final int lib_rate_five_stars_tip = 0x7f100177;
  public static final int lib_rate_hate_it = 0x7f100178;
  public static final int lib_rate_it_is_ok = 0x7f100179;
  public static final int lib_rate_leave_feedback = 0x7f10017a;
  public static final int lib_rate_like_it = 0x7f10017b;
  public static final int lib_rate_like_you = 0x7f10017c;
  public static final int lib_rate_love_it = 0x7f10017d;
  public static final int lib_rate_oh_no = 0x7f10017e;
  public static final int lib_rate_roboto_medium = 0x7f10017f;
  public static final int lib_rate_roboto_regular = 0x7f100180;
  public static final int lib_rate_thanks_feedback = 0x7f100181;
  public static final int link_not_supported = 0x7f100188;
  /**
   * The lock group mixes both kinds. lock and lock_failed (0x7f10018c, 0x7f10018d) are blank, and
   * lock_tips is inline at 0x7f10018e. The six blank fields from lock_video_desc to
   * lock_videos_title take 0x7f10018f to 0x7f100194, ending just before locked at 0x7f100195.
   */
  public static final int lock;
  public static final int lock_failed;
  /**
   * Being a compile-time constant, lock_tips can serve as a switch case label, while lock,
   * lock_failed and the lock_video fields around it cannot.
   */
  public static final int lock_tips = 0x7f10018e;
  public static final int lock_video_desc;
  public static final int lock_video_desc2;
  public static final int lock_video_success;
  public static final int lock_video_success_desc;
  public static final int lock_video_title;
  public static final int lock_videos_title;
  public static final int locked = 0x7f100195;
  public static final int login_btn_desc = 0x7f100196;
  public static final int login_tip = 0x7f100197;
  public static final int long_press_download = 0x7f100198;
  public static final int minimalism = 0x7f1001b1;
  public static final int model = 0x7f1001b3;
  /**
   * modify_pin through modify_pin_success are six blank fields with consecutive values 0x7f1001b4
   * to 0x7f1001b9. model sits just below at 0x7f1001b3, and more_settings resumes at 0x7f1001bb,
   * so 0x7f1001ba is held by no field here.
   */
  public static final int modify_pin;
  public static final int modify_pin_again;
  public static final int modify_pin_current;
  public static final int modify_pin_error;
  public static final int modify_pin_new;
  public static final int modify_pin_success;
  public static final int more_settings = 0x7f1001bb;
  public static final int mtrl_chip_close_icon_content_description = 0x7f1001be;
  public static final int music = 0x7f1001bf;
  public static final int mute = 0x7f1001c0;
  public static final int mute_off = 0x7f1001c1;
  public static final int mute_on = 0x7f1001c2;
  public static final int my_files = 0x7f1001c3;
  public static final int n_videos = 0x7f1001c4;
  public static final int network = 0x7f1001ca;
  public static final int new_incognito_tab = 0x7f1001cc;
  public static final int new_login = 0x7f1001cd;
  public static final int new_login_tip = 0x7f1001ce;
  public static final int next = 0x7f1001cf;
  public static final int no_instagram_video_found = 0x7f1001d3;
  public static final int no_next_video = 0x7f1001d5;
  public static final int no_previous_video = 0x7f1001d6;
  public static final int no_thanks = 0x7f1001d7;
  public static final int no_twitter_video_found = 0x7f1001d8;
  public static final int normal_tab = 0x7f1001dc;
  public static final int not_connected_to_wifi = 0x7f1001dd;
  public static final int not_detected_whatsapp = 0x7f1001de;
  public static final int not_enough_space = 0x7f1001df;
  public static final int off = 0x7f1001e0;
  public static final int one_video = 0x7f1001e4;
  public static final int open_instagram = 0x7f1001e6;
  public static final int open_instagram_copy_link = 0x7f1001e7;
  public static final int open_something = 0x7f1001e9;
  public static final int open_whatsapp = 0x7f1001ea;
  public static final int password_toggle_content_description = 0x7f1001f1;
  public static final int paste_link = 0x7f1001f2;
  public static final int paste_share_url = 0x7f1001f3;
  public static final int path_password_eye = 0x7f1001f4;
  public static final int path_password_eye_mask_strike_through = 0x7f1001f5;
  public static final int path_password_eye_mask_visible = 0x7f1001f6;
  public static final int path_password_strike_through = 0x7f1001f7;
  public static final int pg_permission_dialog_title = 0x7f1001fd;
  public static final int phone_memery_low = 0x7f1001ff;
  public static final int photo = 0x7f100200;
  /**
   * pin_enter, pin_error, pin_forget and pin_text are blank and take 0x7f100201 to 0x7f100204,
   * between photo at 0x7f100200 and play at 0x7f100205.
   */
  public static final int pin_enter;
  public static final int pin_error;
  public static final int pin_forget;
  public static final int pin_text;
  public static final int play = 0x7f100205;
  public static final int play_now = 0x7f100206;
  public static final int play_option = 0x7f100207;
  public static final int play_with_xplayer = 0x7f10020a;
  public static final int playlist = 0x7f10020b;
  /**
   * please_select_one is blank and gets 0x7f10020d, between playlist at 0x7f10020b and
   * please_try_again_later at 0x7f10020e.
   */
  public static final int please_select_one;
  public static final int please_try_again_later = 0x7f10020e;
  public static final int please_wait_it_may_take_a_while = 0x7f10020f;
  public static final int portrait = 0x7f100211;
  public static final int portrait_locked = 0x7f100212;
  public static final int previous_page = 0x7f100216;
  public static final int private_account = 0x7f100218;
  public static final int private_account_dis = 0x7f100219;
  public static final int private_account_title = 0x7f10021a;
  /**
   * private_videos is blank and gets 0x7f10021b, directly after private_account_title at
   * 0x7f10021a.
   */
  public static final int private_videos;
  public static final int property = 0x7f100220;
  public static final int quick_open = 0x7f100224;
  public static final int recover_it = 0x7f10022a;
  public static final int remove_ad = 0x7f10022e;
  public static final int remove_ads_forever = 0x7f10022f;
  public static final int rename_failed = 0x7f100231;
  public static final int rename_success = 0x7f100232;
  public static final int repeat_loop = 0x7f100234;
  public static final int repeat_mode_hint = 0x7f100235;
  public static final int repeat_order = 0x7f100236;
  public static final int repeat_repeat = 0x7f100237;
  public static final int repeat_shuffle = 0x7f100238;
  public static final int resolution = 0x7f10023b;
  public static final int resume_auto = 0x7f10023e;
  public static final int retention_desc_0 = 0x7f10023f;
  public static final int retention_desc_1 = 0x7f100240;
  public static final int retention_title = 0x7f100241;
  /**
   * retrieve is blank and gets 0x7f100242, between retention_title at 0x7f100241 and retry at
   * 0x7f100243.
   */
  public static final int retrieve;
  public static final int retry = 0x7f100243;
  public static final int roboto_condensed = 0x7f100245;
  public static final int roboto_light = 0x7f100246;
  public static final int roboto_medium = 0x7f100247;
  public static final int roboto_regular = 0x7f100248;
  public static final int rotate = 0x7f100249;
  public static final int s1 = 0x7f10024a;
  public static final int s2 = 0x7f10024b;
  public static final int s3 = 0x7f10024c;
  public static final int s4 = 0x7f10024d;
  public static final int s5 = 0x7f10024e;
  public static final int s6 = 0x7f10024f;
  public static final int s7 = 0x7f100250;
  public static final int saved_to_gallery = 0x7f100252;
  public static final int scan = 0x7f100253;
  public static final int search_menu_title = 0x7f100258;
  public static final int seek_progress = 0x7f10025c;
  /**
   * select and selected are blank (0x7f10025d and 0x7f100260), while select_all between them is
   * inline at 0x7f10025e. A switch over these ids can have a case for select_all but not for
   * select or selected; those must be compared with if statements.
   */
  public static final int select;
  public static final int select_all = 0x7f10025e;
  public static final int selected;
  public static final int service_started = 0x7f100261;
  public static final int set_as_home_screen = 0x7f100262;
  public static final int set_as_lock_screen = 0x7f100263;
  public static final int set_as_wallpaper = 0x7f100264;
  /**
   * set_email at 0x7f100265 and set_pin at 0x7f100268 are blank and interleaved with inline set_
   * fields. For example, set_as_wallpaper at 0x7f100264 sits before set_email, and
   * set_lock_screen_success at 0x7f100267 sits before set_pin.
   */
  public static final int set_email;
  public static final int set_home_screen_success = 0x7f100266;
  public static final int set_lock_screen_success = 0x7f100267;
  public static final int set_pin;
  public static final int set_wallpaper_hint = 0x7f100269;
  public static final int setup = 0x7f100273;
  public static final int share = 0x7f100274;
  public static final int share_dialog = 0x7f100275;
  public static final int share_dialog_title = 0x7f100276;
  public static final int share_now = 0x7f100277;
  public static final int share_with_app = 0x7f100278;
  public static final int share_with_friend = 0x7f100279;
  public static final int small_problem = 0x7f100280;
  public static final int song = 0x7f100282;
  public static final int space_free = 0x7f100283;
  public static final int special_offer = 0x7f100284;
  public static final int speed_downloading = 0x7f100285;
  public static final int start_6x_speed_download = 0x7f100287;
  public static final int start_over = 0x7f10028b;
  public static final int status_bar_notification_info_overflow = 0x7f10028c;
  public static final int status_saver_app_name = 0x7f10028d;
  public static final int steps_to_download_twitter_video = 0x7f10028e;
  public static final int subtitle_download = 0x7f100292;
  public static final int system_alert_window_permission = 0x7f100298;
  public static final int tap_again_to_exit = 0x7f10029c;
  public static final int tap_to_download_video = 0x7f10029e;
  public static final int td_tip = 0x7f10029f;
  public static final int time_duration = 0x7f1002a6;
  public static final int time_remaining_1 = 0x7f1002a7;
  public static final int toast_download_post_success = 0x7f1002bb;
  public static final int toast_message = 0x7f1002bc;
  public static final int trending = 0x7f1002bd;
  public static final int try_downloading_from_others = 0x7f1002be;
  public static final int tw__login_btn_txt = 0x7f1002c0;
  public static final int two_steps_complete_download = 0x7f1002c2;
  public static final int two_steps_download_instagram = 0x7f1002c3;
  /**
   * unlock and unlock_failed (0x7f1002c5, 0x7f1002c6) are blank. unlock_success and
   * unlock_success_tip are inline at 0x7f1002c7 and 0x7f1002c8. The five blank fields from
   * unlock_video_desc to unlock_videos_title take 0x7f1002c9 to 0x7f1002cd, and
   * unsuccessful_unlocking follows at 0x7f1002cf.
   */
  public static final int unlock;
  public static final int unlock_failed;
  public static final int unlock_success = 0x7f1002c7;
  public static final int unlock_success_tip = 0x7f1002c8;
  public static final int unlock_video_desc;
  public static final int unlock_video_desc2;
  public static final int unlock_video_success;
  public static final int unlock_video_title;
  public static final int unlock_videos_title;
  public static final int unsuccessful_unlocking = 0x7f1002cf;
  public static final int update_settings = 0x7f1002d2;
  public static final int use_copy_link_to_download = 0x7f1002d5;
  public static final int video_cannot_download = 0x7f1002da;
  public static final int view_on_whatsapp = 0x7f1002dd;
  public static final int volume = 0x7f1002de;
  public static final int wallpaper = 0x7f1002e2;
  public static final int watch_ad = 0x7f1002e5;
  public static final int watch_ad_unlock_speed = 0x7f1002e6;
  public static final int xcast_ad_desc = 0x7f1002eb;
  public static final int xcast_ad_title = 0x7f1002ec;
  /**
   * youtube_video_not_supported at 0x7f1002ee holds the largest value in the table, inline or
   * blank, so any range check over these ids has this as its upper end.
   */
  public static final int youtube_video_not_supported = 0x7f1002ee;

  // Assigned at class initialization, so these ids are not compile-time constants.
  static {
    // Each blank final above must be assigned exactly once here. javac rejects the class if any is
    // left unassigned or assigned twice, so adding a new blank field needs a matching line in this
    // block. No assignment reads another field, so the order of these lines has no effect on the
    // results.
    action_cancel = 0x7f100032;
    action_ok = 0x7f100044;
    contact_us = 0x7f1000ac;
    delete = 0x7f1000bc;
    delete_tip = 0x7f1000bf;
    done = 0x7f1000da;
    // Values in this block rise strictly from 0x7f100032 for action_cancel to 0x7f1002cd for
    // unlock_videos_title, so no two blank fields share a value. Keeping the lines sorted this way
    // makes a duplicate easy to spot when an entry is added.
    email_error = 0x7f1000f0;
    email_format_error = 0x7f1000f1;
    email_input = 0x7f1000f2;
    email_input_again = 0x7f1000f3;
    email_input_forget = 0x7f1000f4;
    email_sent_desc = 0x7f1000f5;
    email_sent_title = 0x7f1000f6;
    email_wrong_email = 0x7f1000f7;
    email_wrong_email_desc = 0x7f1000f8;
    email_wrong_net = 0x7f1000f9;
    email_wrong_net_desc = 0x7f1000fa;
    email_wrong_server = 0x7f1000fb;
    email_wrong_server_desc = 0x7f1000fc;
    // Java initializes StringIds before any outside read of a blank field completes. Callers never
    // see the default 0 that file_not_exist and the other blank fields hold until these
    // assignments run.
    file_not_exist = 0x7f100118;
    lock = 0x7f10018c;
    lock_failed = 0x7f10018d;
    lock_video_desc = 0x7f10018f;
    lock_video_desc2 = 0x7f100190;
    lock_video_success = 0x7f100191;
    lock_video_success_desc = 0x7f100192;
    lock_video_title = 0x7f100193;
    lock_videos_title = 0x7f100194;
    // These six lines give the modify_pin fields their consecutive values. Because the fields are
    // read at run time, editing a value here changes what callers see without recompiling them.
    modify_pin = 0x7f1001b4;
    modify_pin_again = 0x7f1001b5;
    modify_pin_current = 0x7f1001b6;
    modify_pin_error = 0x7f1001b7;
    modify_pin_new = 0x7f1001b8;
    modify_pin_success = 0x7f1001b9;
    // The four pin_ assignments fill 0x7f100201 to 0x7f100204, one per field in declaration order.
    pin_enter = 0x7f100201;
    pin_error = 0x7f100202;
    pin_forget = 0x7f100203;
    pin_text = 0x7f100204;
    // please_select_one, private_videos, retrieve, select, selected, set_email and set_pin are
    // single blank fields scattered through the alphabet. Each lands exactly between the inline
    // values of its declared neighbours, as the checks on their declarations show.
    please_select_one = 0x7f10020d;
    private_videos = 0x7f10021b;
    retrieve = 0x7f100242;
    select = 0x7f10025d;
    selected = 0x7f100260;
    set_email = 0x7f100265;
    set_pin = 0x7f100268;
    // The unlock assignments skip 0x7f1002c7 and 0x7f1002c8, because unlock_success and
    // unlock_success_tip already hold those values inline.
    unlock = 0x7f1002c5;
    unlock_failed = 0x7f1002c6;
    unlock_video_desc = 0x7f1002c9;
    unlock_video_desc2 = 0x7f1002ca;
    unlock_video_success = 0x7f1002cb;
    unlock_video_title = 0x7f1002cc;
    // This is the last assignment. The whole block runs once, when StringIds is first initialized,
    // so a later read of unlock_videos_title simply returns 0x7f1002cd.
    unlock_videos_title = 0x7f1002cd;
  }
}
