package com.calnoria.jumpgame.android;

public final class R {

    public static final class anim {
        public static final int com_mixpanel_android_fade_in = 0x7f040000;
        public static final int com_mixpanel_android_fade_out = 0x7f040001;
        public static final int com_mixpanel_android_slide_down = 0x7f040002;
    }

    public static final class attr {

        public static final int circleCrop = 0x7f010002;
        public static final int com_facebook_auxiliary_view_position = 0x7f010007;
        public static final int com_facebook_confirm_logout = 0x7f010009;
        public static final int com_facebook_foreground_color = 0x7f010003;
        public static final int com_facebook_horizontal_alignment = 0x7f010008;
        public static final int com_facebook_is_cropped = 0x7f01000e;
        public static final int com_facebook_login_text = 0x7f01000a;
        public static final int com_facebook_logout_text = 0x7f01000b;
        public static final int com_facebook_object_id = 0x7f010004;
        public static final int com_facebook_object_type = 0x7f010005;
        public static final int com_facebook_preset_size = 0x7f01000d;
        public static final int com_facebook_style = 0x7f010006;
        public static final int com_facebook_tooltip_mode = 0x7f01000c;
        public static final int imageAspectRatio = 0x7f010001;
        public static final int imageAspectRatioAdjust = 0x7f010000;
    }

    public static final class color {
        public static final int com_facebook_blue = 0x7f080000;
        public static final int com_facebook_button_background_color = 0x7f080001;
        public static final int com_facebook_button_background_color_disabled = 0x7f080002;
        public static final int com_facebook_button_background_color_pressed = 0x7f080003;
        public static final int com_facebook_button_like_background_color_selected = 0x7f080004;
        public static final int com_facebook_button_login_silver_background_color = 0x7f080005;
        public static final int com_facebook_button_login_silver_background_color_pressed = 0x7f080006;
        public static final int com_facebook_button_send_background_color = 0x7f080007;
        public static final int com_facebook_button_send_background_color_pressed = 0x7f080008;
        public static final int com_facebook_likeboxcountview_border_color = 0x7f080009;
        public static final int com_facebook_likeboxcountview_text_color = 0x7f08000a;
        public static final int com_facebook_likeview_text_color = 0x7f08000b;
        public static final int com_facebook_share_button_text_color = 0x7f08000c;
        public static final int com_mixpanel_android_selected = 0x7f08000d;
        public static final int common_action_bar_splitter = 0x7f08000e;
        public static final int common_signin_btn_dark_text_default = 0x7f08000f;
        public static final int common_signin_btn_dark_text_disabled = 0x7f080010;
        public static final int common_signin_btn_dark_text_focused = 0x7f080011;
        public static final int common_signin_btn_dark_text_pressed = 0x7f080012;
        public static final int common_signin_btn_default_background = 0x7f080013;
        public static final int common_signin_btn_light_text_default = 0x7f080014;
        public static final int common_signin_btn_light_text_disabled = 0x7f080015;
        public static final int common_signin_btn_light_text_focused = 0x7f080016;
        public static final int common_signin_btn_light_text_pressed = 0x7f080017;
        public static final int common_signin_btn_text_dark = 0x7f080018;
        public static final int common_signin_btn_text_light = 0x7f080019;
    }

    public static final class dimen {
        public static final int com_facebook_likeboxcountview_border_radius = 0x7f090000;
        public static final int com_facebook_likeboxcountview_border_width = 0x7f090001;
        public static final int com_facebook_likeboxcountview_caret_height = 0x7f090002;
        public static final int com_facebook_likeboxcountview_caret_width = 0x7f090003;
        public static final int com_facebook_likeboxcountview_text_padding = 0x7f090004;
        public static final int com_facebook_likeboxcountview_text_size = 0x7f090005;
        public static final int com_facebook_likeview_edge_padding = 0x7f090006;
        public static final int com_facebook_likeview_internal_padding = 0x7f090007;
        public static final int com_facebook_likeview_text_size = 0x7f090008;
        public static final int com_facebook_profilepictureview_preset_size_large = 0x7f090009;
        public static final int com_facebook_profilepictureview_preset_size_normal = 0x7f09000a;
        public static final int com_facebook_profilepictureview_preset_size_small = 0x7f09000b;
        public static final int com_facebook_share_button_compound_drawable_padding = 0x7f09000c;
        public static final int com_facebook_share_button_padding_bottom = 0x7f09000d;
        public static final int com_facebook_share_button_padding_left = 0x7f09000e;
        public static final int com_facebook_share_button_padding_right = 0x7f09000f;
        public static final int com_facebook_share_button_padding_top = 0x7f090010;
        public static final int com_facebook_share_button_text_size = 0x7f090011;
        public static final int com_facebook_tooltip_horizontal_padding = 0x7f090012;
    }

    public static final class drawable {
        public static final int com_facebook_button_background = 0x7f020000;
        public static final int com_facebook_button_icon = 0x7f020001;
        public static final int com_facebook_button_like_background = 0x7f020002;
        public static final int com_facebook_button_like_icon_selected = 0x7f020003;
        public static final int com_facebook_button_login_silver_background = 0x7f020004;
        public static final int com_facebook_button_send_background = 0x7f020005;
        public static final int com_facebook_button_send_icon = 0x7f020006;
        public static final int com_facebook_close = 0x7f020007;
        public static final int com_facebook_profile_picture_blank_portrait = 0x7f020008;
        public static final int com_facebook_profile_picture_blank_square = 0x7f020009;
        public static final int com_facebook_tooltip_black_background = 0x7f02000a;
        public static final int com_facebook_tooltip_black_bottomnub = 0x7f02000b;
        public static final int com_facebook_tooltip_black_topnub = 0x7f02000c;
        public static final int com_facebook_tooltip_black_xout = 0x7f02000d;
        public static final int com_facebook_tooltip_blue_background = 0x7f02000e;
        public static final int com_facebook_tooltip_blue_bottomnub = 0x7f02000f;
        public static final int com_facebook_tooltip_blue_topnub = 0x7f020010;
        public static final int com_facebook_tooltip_blue_xout = 0x7f020011;
        public static final int com_mixpanel_android_arrowleft = 0x7f020012;
        public static final int com_mixpanel_android_arrowleft_faded = 0x7f020013;
        public static final int com_mixpanel_android_arrowleft_insets = 0x7f020014;
        public static final int com_mixpanel_android_arrowleft_states = 0x7f020015;
        public static final int com_mixpanel_android_arrowright = 0x7f020016;
        public static final int com_mixpanel_android_arrowright_faded = 0x7f020017;
        public static final int com_mixpanel_android_arrowright_insets = 0x7f020018;
        public static final int com_mixpanel_android_arrowright_states = 0x7f020019;
        public static final int com_mixpanel_android_checkmark = 0x7f02001a;
        public static final int com_mixpanel_android_checkmark_states = 0x7f02001b;
        public static final int com_mixpanel_android_choice_first_states = 0x7f02001c;
        public static final int com_mixpanel_android_choice_last_states = 0x7f02001d;
        public static final int com_mixpanel_android_choice_middle_states = 0x7f02001e;
        public static final int com_mixpanel_android_close = 0x7f02001f;
        public static final int com_mixpanel_android_cta_button = 0x7f020020;
        public static final int com_mixpanel_android_cta_button_highlight = 0x7f020021;
        public static final int com_mixpanel_android_ic_bell = 0x7f020022;
        public static final int com_mixpanel_android_ic_clipboard_checkmark = 0x7f020023;
        public static final int com_mixpanel_android_ic_coin = 0x7f020024;
        public static final int com_mixpanel_android_ic_flag = 0x7f020025;
        public static final int com_mixpanel_android_ic_gear = 0x7f020026;
        public static final int com_mixpanel_android_ic_inbox = 0x7f020027;
        public static final int com_mixpanel_android_ic_megaphone = 0x7f020028;
        public static final int com_mixpanel_android_ic_phone = 0x7f020029;
        public static final int com_mixpanel_android_ic_rocket = 0x7f02002a;
        public static final int com_mixpanel_android_ic_sale_tag = 0x7f02002b;
        public static final int com_mixpanel_android_ic_sync = 0x7f02002c;
        public static final int com_mixpanel_android_ic_trophy = 0x7f02002d;
        public static final int com_mixpanel_android_ic_vip = 0x7f02002e;
        public static final int com_mixpanel_android_ic_warning = 0x7f02002f;
        public static final int com_mixpanel_android_logo = 0x7f020030;
        public static final int com_mixpanel_android_nocolor_list = 0x7f020031;
        public static final int com_mixpanel_android_rounded_bottom = 0x7f020032;
        public static final int com_mixpanel_android_rounded_bottom_selected = 0x7f020033;
        public static final int com_mixpanel_android_rounded_top = 0x7f020034;
        public static final int com_mixpanel_android_rounded_top_selected = 0x7f020035;
        public static final int com_mixpanel_android_square = 0x7f020036;
        public static final int com_mixpanel_android_square_dropshadow = 0x7f020037;
        public static final int com_mixpanel_android_square_nodropshadow = 0x7f020038;
        public static final int com_mixpanel_android_square_selected = 0x7f020039;
        public static final int com_mixpanel_android_text_answer_border = 0x7f02003a;
        public static final int common_full_open_on_phone = 0x7f02003b;
        public static final int common_ic_googleplayservices = 0x7f02003c;
        public static final int common_signin_btn_icon_dark = 0x7f02003d;
        public static final int common_signin_btn_icon_disabled_dark = 0x7f02003e;
        public static final int common_signin_btn_icon_disabled_focus_dark = 0x7f02003f;
        public static final int common_signin_btn_icon_disabled_focus_light = 0x7f020040;
        public static final int common_signin_btn_icon_disabled_light = 0x7f020041;
        public static final int common_signin_btn_icon_focus_dark = 0x7f020042;
        public static final int common_signin_btn_icon_focus_light = 0x7f020043;
        public static final int common_signin_btn_icon_light = 0x7f020044;
        public static final int common_signin_btn_icon_normal_dark = 0x7f020045;
        public static final int common_signin_btn_icon_normal_light = 0x7f020046;
        public static final int common_signin_btn_icon_pressed_dark = 0x7f020047;
        public static final int common_signin_btn_icon_pressed_light = 0x7f020048;
        public static final int common_signin_btn_text_dark = 0x7f020049;
        public static final int common_signin_btn_text_disabled_dark = 0x7f02004a;
        public static final int common_signin_btn_text_disabled_focus_dark = 0x7f02004b;
        public static final int common_signin_btn_text_disabled_focus_light = 0x7f02004c;
        public static final int common_signin_btn_text_disabled_light = 0x7f02004d;
        public static final int common_signin_btn_text_focus_dark = 0x7f02004e;
        public static final int common_signin_btn_text_focus_light = 0x7f02004f;
        public static final int common_signin_btn_text_light = 0x7f020050;
        public static final int common_signin_btn_text_normal_dark = 0x7f020051;
        public static final int common_signin_btn_text_normal_light = 0x7f020052;
        public static final int common_signin_btn_text_pressed_dark = 0x7f020053;
        public static final int common_signin_btn_text_pressed_light = 0x7f020054;
        public static final int ic_launcher = 0x7f020055;
        public static final int messenger_bubble_large_blue = 0x7f020056;
        public static final int messenger_bubble_large_white = 0x7f020057;
        public static final int messenger_bubble_small_blue = 0x7f020058;
        public static final int messenger_bubble_small_white = 0x7f020059;
        public static final int messenger_button_blue_bg_round = 0x7f02005a;
        public static final int messenger_button_blue_bg_selector = 0x7f02005b;
        public static final int messenger_button_send_round_shadow = 0x7f02005c;
        public static final int messenger_button_white_bg_round = 0x7f02005d;
        public static final int messenger_button_white_bg_selector = 0x7f02005e;
    }

    public static final class id {
        public static final int adjust_height = 0x7f0b0000;
        public static final int adjust_width = 0x7f0b0001;
        public static final int automatic = 0x7f0b000f;
        public static final int bottom = 0x7f0b0009;
        public static final int box_count = 0x7f0b0006;
        public static final int button = 0x7f0b0007;
        public static final int center = 0x7f0b000c;
        public static final int left = 0x7f0b000d;
        public static final int right = 0x7f0b000e;
        public static final int top = 0x7f0b000b;
        public static final int inline = 0x7f0b000a;
        public static final int standard = 0x7f0b0008;
        public static final int none = 0x7f0b0002;
        public static final int open_graph = 0x7f0b0003;
        public static final int page = 0x7f0b0004;
        public static final int unknown = 0x7f0b0005;
        public static final int never_display = 0x7f0b0011;
        public static final int display_always = 0x7f0b0010;
        public static final int large = 0x7f0b0012;
        public static final int normal = 0x7f0b0013;
        public static final int small = 0x7f0b0014;
        public static final int com_facebook_fragment_container = 0x7f0b0015;
        public static final int com_facebook_login_activity_progress_bar = 0x7f0b0016;
        public static final int com_facebook_body_frame = 0x7f0b0017;
        public static final int com_facebook_button_xout = 0x7f0b0019;
        public static final int com_facebook_tooltip_bubble_view_top_pointer = 0x7f0b0018;
        public static final int com_facebook_tooltip_bubble_view_bottom_pointer = 0x7f0b001b;
        public static final int com_facebook_tooltip_bubble_view_text_body = 0x7f0b001a;
        public static final int com_mixpanel_android_notification_gradient = 0x7f0b001c;
        public static final int com_mixpanel_android_button_exit_wrapper = 0x7f0b001d;
        public static final int com_mixpanel_android_notification_bottom_wrapper = 0x7f0b001e;
        public static final int com_mixpanel_android_notification_title = 0x7f0b001f;
        public static final int com_mixpanel_android_notification_subtext = 0x7f0b0020;
        public static final int com_mixpanel_android_notification_button = 0x7f0b0021;
        public static final int com_mixpanel_android_notification_image = 0x7f0b0022;
        public static final int com_mixpanel_android_activity_survey_id = 0x7f0b0023;
        public static final int com_mixpanel_android_button_previous = 0x7f0b0024;
        public static final int com_mixpanel_android_progress_text = 0x7f0b0025;
        public static final int com_mixpanel_android_button_next = 0x7f0b0026;
        public static final int com_mixpanel_android_question_card_holder = 0x7f0b0027;
        public static final int com_mixpanel_android_button_exit = 0x7f0b0028;
        public static final int com_mixpanel_android_multiple_choice_answer_text = 0x7f0b0029;
        public static final int messenger_send_button = 0x7f0b002a;
    }

    public static final class integer {
        public static final int google_play_services_version = 0x7f0a0000;
    }

    public static final class layout {
        public static final int com_facebook_activity_layout = 0x7f030000;
        public static final int com_facebook_login_fragment = 0x7f030001;
        public static final int com_facebook_tooltip_bubble = 0x7f030002;
        public static final int com_mixpanel_android_activity_notification_full = 0x7f030003;
        public static final int com_mixpanel_android_activity_notification_mini = 0x7f030004;
        public static final int com_mixpanel_android_activity_survey = 0x7f030005;
        public static final int com_mixpanel_android_first_choice_answer = 0x7f030006;
        public static final int com_mixpanel_android_last_choice_answer = 0x7f030007;
        public static final int com_mixpanel_android_middle_choice_answer = 0x7f030008;
        public static final int com_mixpanel_android_question_card = 0x7f030009;
        public static final int messenger_button_send_blue_large = 0x7f03000a;
        public static final int messenger_button_send_blue_round = 0x7f03000b;
        public static final int messenger_button_send_blue_small = 0x7f03000c;
        public static final int messenger_button_send_white_large = 0x7f03000d;
        public static final int messenger_button_send_white_round = 0x7f03000e;
        public static final int messenger_button_send_white_small = 0x7f03000f;
    }

    public static final class raw {
        public static final int gtm_analytics = 0x7f050000;
    }

    public static final class string {
        public static final int com_facebook_image_download_unknown_error = 0x7f060000;
        public static final int com_facebook_internet_permission_error_message = 0x7f060001;
        public static final int com_facebook_internet_permission_error_title = 0x7f060002;
        public static final int com_facebook_like_button_liked = 0x7f060003;
        public static final int com_facebook_like_button_not_liked = 0x7f060004;
        public static final int com_facebook_loading = 0x7f060005;
        public static final int com_facebook_loginview_cancel_action = 0x7f060006;
        public static final int com_facebook_loginview_log_in_button = 0x7f060007;
        public static final int com_facebook_loginview_log_in_button_long = 0x7f060008;
        public static final int com_facebook_loginview_log_out_action = 0x7f060009;
        public static final int com_facebook_loginview_log_out_button = 0x7f06000a;
        public static final int com_facebook_loginview_logged_in_as = 0x7f06000b;
        public static final int com_facebook_loginview_logged_in_using_facebook = 0x7f06000c;
        public static final int com_facebook_send_button_text = 0x7f06000d;
        public static final int com_facebook_share_button_text = 0x7f06000e;
        public static final int com_facebook_tooltip_default = 0x7f06000f;
        public static final int common_android_wear_notification_needs_update_text = 0x7f060010;
        public static final int common_android_wear_update_text = 0x7f060011;
        public static final int common_android_wear_update_title = 0x7f060012;
        public static final int common_google_play_services_api_unavailable_text = 0x7f060013;
        public static final int common_google_play_services_enable_button = 0x7f060014;
        public static final int common_google_play_services_enable_text = 0x7f060015;
        public static final int common_google_play_services_enable_title = 0x7f060016;
        public static final int common_google_play_services_error_notification_requested_by_msg = 0x7f060017;
        public static final int common_google_play_services_install_button = 0x7f060018;
        public static final int common_google_play_services_install_text_phone = 0x7f060019;
        public static final int common_google_play_services_install_text_tablet = 0x7f06001a;
        public static final int common_google_play_services_install_title = 0x7f06001b;
        public static final int common_google_play_services_invalid_account_text = 0x7f06001c;
        public static final int common_google_play_services_invalid_account_title = 0x7f06001d;
        public static final int common_google_play_services_needs_enabling_title = 0x7f06001e;
        public static final int common_google_play_services_network_error_text = 0x7f06001f;
        public static final int common_google_play_services_network_error_title = 0x7f060020;
        public static final int common_google_play_services_notification_needs_update_title = 0x7f060021;
        public static final int common_google_play_services_notification_ticker = 0x7f060022;
        public static final int common_google_play_services_sign_in_failed_text = 0x7f060023;
        public static final int common_google_play_services_sign_in_failed_title = 0x7f060024;
        public static final int common_google_play_services_unknown_issue = 0x7f060025;
        public static final int common_google_play_services_unsupported_text = 0x7f060026;
        public static final int common_google_play_services_unsupported_title = 0x7f060027;
        public static final int common_google_play_services_update_button = 0x7f060028;
        public static final int common_google_play_services_update_text = 0x7f060029;
        public static final int common_google_play_services_update_title = 0x7f06002a;
        public static final int common_google_play_services_updating_text = 0x7f06002b;
        public static final int common_google_play_services_updating_title = 0x7f06002c;
        public static final int common_open_on_phone = 0x7f06002d;
        public static final int common_signin_button_text = 0x7f06002e;
        public static final int common_signin_button_text_long = 0x7f06002f;
        public static final int messenger_send_button_text = 0x7f060030;
        public static final int com_mixpanel_android_close = 0x7f060031;
        public static final int com_mixpanel_android_done = 0x7f060032;
        public static final int com_mixpanel_android_exit = 0x7f060033;
        public static final int com_mixpanel_android_logo = 0x7f060034;
        public static final int com_mixpanel_android_next = 0x7f060035;
        public static final int com_mixpanel_android_no_thanks = 0x7f060036;
        public static final int com_mixpanel_android_notification_image = 0x7f060037;
        public static final int com_mixpanel_android_previous = 0x7f060038;
        public static final int com_mixpanel_android_sure = 0x7f060039;
        public static final int com_mixpanel_android_survey_prompt_dialog_message = 0x7f06003a;
        public static final int com_mixpanel_android_survey_prompt_dialog_title = 0x7f06003b;
        public static final int app_fb_id = 0x7f06003c;
        public static final int app_id = 0x7f06003d;
        public static final int app_name = 0x7f06003e;
        public static final int auth_google_play_services_client_facebook_display_name = 0x7f06003f;
        public static final int auth_google_play_services_client_google_display_name = 0x7f060040;
    }

    public static final class style {
        public static final int GdxTheme = 0x7f070001;
        public static final int MessengerButton = 0x7f070002;
        public static final int MessengerButton_Blue = 0x7f070003;
        public static final int MessengerButton_Blue_Large = 0x7f070004;
        public static final int MessengerButton_Blue_Small = 0x7f070005;
        public static final int MessengerButton_White = 0x7f070006;
        public static final int MessengerButton_White_Large = 0x7f070007;
        public static final int MessengerButton_White_Small = 0x7f070008;
        public static final int MessengerButtonText = 0x7f070009;
        public static final int MessengerButtonText_Blue = 0x7f07000a;
        public static final int MessengerButtonText_Blue_Large = 0x7f07000b;
        public static final int MessengerButtonText_Blue_Small = 0x7f07000c;
        public static final int MessengerButtonText_White = 0x7f07000d;
        public static final int MessengerButtonText_White_Large = 0x7f07000e;
        public static final int MessengerButtonText_White_Small = 0x7f07000f;
        public static final int com_facebook_button = 0x7f070010;
        public static final int com_facebook_button_like = 0x7f070011;
        public static final int com_facebook_button_send = 0x7f070012;
        public static final int com_facebook_button_share = 0x7f070013;
        public static final int com_facebook_loginview_default_style = 0x7f070014;
        public static final int com_facebook_loginview_silver_style = 0x7f070015;
        public static final int com_mixpanel_android_SurveyActivityAnimation = 0x7f070016;
        public static final int com_mixpanel_android_SurveyActivityTheme = 0x7f070000;
        public static final int tooltip_bubble_text = 0x7f070017;
    }

    public static final class styleable {

        public static final int[] LoadingImageView = {
                0x7f010000, 0x7f010001, 0x7f010002
        };

        public static final int LoadingImageView_circleCrop = 2;
        public static final int LoadingImageView_imageAspectRatio = 1;
        public static final int LoadingImageView_imageAspectRatioAdjust = 0;
        public static final int[] com_facebook_like_view = {
                0x7f010003, 0x7f010004, 0x7f010005, 0x7f010006, 0x7f010007, 0x7f010008
        };

        public static final int com_facebook_like_view_com_facebook_auxiliary_view_position = 4;
        public static final int com_facebook_like_view_com_facebook_foreground_color = 0;
        public static final int com_facebook_like_view_com_facebook_horizontal_alignment = 5;
        public static final int com_facebook_like_view_com_facebook_object_id = 1;
        public static final int com_facebook_like_view_com_facebook_object_type = 2;
        public static final int com_facebook_like_view_com_facebook_style = 3;
        public static final int[] com_facebook_login_view = {
                0x7f010009, 0x7f01000a, 0x7f01000b, 0x7f01000c
        };

        public static final int com_facebook_login_view_com_facebook_confirm_logout = 0;
        public static final int com_facebook_login_view_com_facebook_login_text = 1;
        public static final int com_facebook_login_view_com_facebook_logout_text = 2;
        public static final int com_facebook_login_view_com_facebook_tooltip_mode = 3;
        public static final int[] com_facebook_profile_picture_view = {
                0x7f01000d, 0x7f01000e
        };

        public static final int com_facebook_profile_picture_view_com_facebook_is_cropped = 1;
        public static final int com_facebook_profile_picture_view_com_facebook_preset_size = 0;
    }
}
