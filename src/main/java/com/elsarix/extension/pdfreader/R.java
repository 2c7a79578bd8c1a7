package com.elsarix.extension.pdfreader;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
    public static final class anim {
        public static final int dock_bottom_enter=0x7f040000;
        public static final int dock_bottom_exit=0x7f040001;
    }
    public static final class attr {
        public static final int buttonSize=0x7f010006;
        public static final int adSize=0x7f010009;
        public static final int colorScheme=0x7f010007;
        public static final int imageAspectRatioAdjust=0x7f010003;
        public static final int adSizes=0x7f01000a;
        public static final int sb_handlerColor=0x7f010000;
        public static final int imageAspectRatio=0x7f010004;
        public static final int scopeUris=0x7f010008;
        public static final int adUnitId=0x7f01000b;
        public static final int circleCrop=0x7f010005;
        public static final int sb_indicatorTextColor=0x7f010002;
        public static final int sb_indicatorColor=0x7f010001;
    }
    public static final class color {
        public static final int elsarix_accent=0x7f070009;
        public static final int pdfViewPager_background_color=0x7f070000;
        public static final int elsarix_icons=0x7f07000b;
        public static final int common_google_signin_btn_text_light_focused=0x7f070007;
        public static final int elsarix_primary_light=0x7f07000e;
        public static final int common_google_signin_btn_text_light_pressed=0x7f070008;
        public static final int elsarix_divider=0x7f07000a;
        public static final int common_google_signin_btn_text_dark_default=0x7f070001;
        public static final int elsarix_primary_text=0x7f07000f;
        public static final int common_google_signin_btn_text_light_default=0x7f070005;
        public static final int common_google_signin_btn_text_dark_pressed=0x7f070004;
        public static final int elsarix_primary_dark=0x7f07000d;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f070002;
        public static final int common_google_signin_btn_text_light_disabled=0x7f070006;
        public static final int common_google_signin_btn_text_dark_focused=0x7f070003;
        public static final int elsarix_primary=0x7f07000c;
        public static final int common_google_signin_btn_text_dark=0x7f070013;
        public static final int elsarix_transparent=0x7f070011;
        public static final int common_google_signin_btn_text_light=0x7f070014;
        public static final int opaque_blue=0x7f070012;
        public static final int elsarix_secondary_text=0x7f070010;
    }
    public static final class drawable {
        public static final int common_google_signin_btn_text_dark_pressed=0x7f020011;
        public static final int common_google_signin_btn_icon_light_pressed=0x7f02000c;
        public static final int common_google_signin_btn_text_light_focused=0x7f020014;
        public static final int common_google_signin_btn_text_dark_disabled=0x7f02000e;
        public static final int common_google_signin_btn_icon_dark_disabled=0x7f020004;
        public static final int common_google_signin_btn_icon_light_normal=0x7f02000b;
        public static final int common_google_signin_btn_text_dark_focused=0x7f02000f;
        public static final int common_google_signin_btn_text_light_disabled=0x7f020013;
        public static final int home=0x7f020018;
        public static final int common_google_signin_btn_icon_dark_normal=0x7f020006;
        public static final int banner=0x7f020001;
        public static final int common_google_signin_btn_text_light_normal=0x7f020015;
        public static final int icon=0x7f020019;
        public static final int common_google_signin_btn_icon_dark_pressed=0x7f020007;
        public static final int notify_panel_notification_icon_bg=0x7f02001b;
        public static final int common_ic_googleplayservices=0x7f020017;
        public static final int air_72px_mobile_eula=0x7f020000;
        public static final int common_full_open_on_phone=0x7f020002;
        public static final int common_google_signin_btn_icon_light_disabled=0x7f020009;
        public static final int common_google_signin_btn_text_dark=0x7f02000d;
        public static final int mp_warning_32x32_n=0x7f02001a;
        public static final int ouya_icon=0x7f02001c;
        public static final int common_google_signin_btn_icon_light_focused=0x7f02000a;
        public static final int common_google_signin_btn_icon_dark=0x7f020003;
        public static final int common_google_signin_btn_text_light=0x7f020012;
        public static final int common_google_signin_btn_icon_dark_focused=0x7f020005;
        public static final int common_google_signin_btn_icon_light=0x7f020008;
        public static final int common_google_signin_btn_text_dark_normal=0x7f020010;
        public static final int common_google_signin_btn_text_light_pressed=0x7f020016;
    }
    public static final class xml {
        public static final int elsarix_paths=0x7f050000;
    }
    public static final class id {
        public static final int status=0x7f0b0023;
        public static final int list=0x7f0b001a;
        public static final int dialogView=0x7f0b0010;
        public static final int file_save_label=0x7f0b0017;
        public static final int button_ok=0x7f0b001c;
        public static final int statusbar=0x7f0b0022;
        public static final int file_save_name=0x7f0b0019;
        public static final int editTextPassword=0x7f0b000a;
        public static final int description=0x7f0b0037;
        public static final int text1=0x7f0b000e;
        public static final int Line1=0x7f0b002c;
        public static final int ROW1=0x7f0b0028;
        public static final int wide=0x7f0b0005;
        public static final int icon_only=0x7f0b0003;
        public static final int Footer=0x7f0b002d;
        public static final int progress_bar=0x7f0b0036;
        public static final int Line2=0x7f0b002f;
        public static final int done=0x7f0b0020;
        public static final int button_cancel=0x7f0b001d;
        public static final int appIcon=0x7f0b0032;
        public static final int imageView=0x7f0b0025;
        public static final int time_remaining=0x7f0b0034;
        public static final int filecheck=0x7f0b0015;
        public static final int ServerName=0x7f0b002b;
        public static final int title=0x7f0b0021;
        public static final int TrustQuestion=0x7f0b0030;
        public static final int filepath=0x7f0b0014;
        public static final int pickersView=0x7f0b0012;
        public static final int ROW2=0x7f0b002a;
        public static final int filename=0x7f0b0013;
        public static final int editTextUserName=0x7f0b0009;
        public static final int standard=0x7f0b0004;
        public static final int pdf_page_container=0x7f0b0024;
        public static final int adjust_height=0x7f0b0000;
        public static final int headerTextView=0x7f0b000c;
        public static final int listView=0x7f0b000d;
        public static final int progressBar=0x7f0b0011;
        public static final int light=0x7f0b0008;
        public static final int editTextInput=0x7f0b000f;
        public static final int pdfViewPager=0x7f0b001e;
        public static final int file_save_panel=0x7f0b0016;
        public static final int toolbar=0x7f0b001f;
        public static final int headerLayout=0x7f0b000b;
        public static final int empty=0x7f0b001b;
        public static final int dark=0x7f0b0007;
        public static final int adjust_width=0x7f0b0001;
        public static final int pdfView=0x7f0b0026;
        public static final int file_save_button=0x7f0b0018;
        public static final int WarningImage=0x7f0b0029;
        public static final int notificationLayout=0x7f0b0031;
        public static final int CertificateDetails=0x7f0b002e;
        public static final int Header=0x7f0b0027;
        public static final int auto=0x7f0b0006;
        public static final int none=0x7f0b0002;
        public static final int progress_text=0x7f0b0033;
        public static final int progress_bar_frame=0x7f0b0035;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int pdfview_page=0x7f03000f;
        public static final int ssl_certificate_warning=0x7f030011;
        public static final int expandable_multiple_chooser_row=0x7f03000b;
        public static final int main=0x7f03000c;
        public static final int multiple_file_selection_panel=0x7f03000d;
        public static final int status_bar_ongoing_event_progress_bar=0x7f030012;
        public static final int expandable_chooser_row=0x7f03000a;
        public static final int pdfview=0x7f03000e;
        public static final int elsarix_dialog_view_alert=0x7f030006;
        public static final int elsarix_dialog_view_picker=0x7f030008;
        public static final int elsarix_dialog_view_activity=0x7f030005;
        public static final int elsarix_dialog_view_actionsheet=0x7f030004;
        public static final int elsarix_dialog_popover=0x7f030001;
        public static final int elsarix_dialog_textinput_dialog=0x7f030003;
        public static final int elsarix_dialog_view_textviewalert=0x7f030009;
        public static final int elsarix_dialog_view_multiselect=0x7f030007;
        public static final int elsarix_dialog_login_dialog=0x7f030000;
        public static final int elsarix_dialog_popover_list_item=0x7f030002;
        public static final int pdfviewalt=0x7f030010;
    }
    public static final class raw {
        public static final int adobelogo=0x7f060000;
        public static final int debugger=0x7f060001;
        public static final int debuginfo=0x7f060002;
        public static final int icon=0x7f060003;
        public static final int mms_cfg=0x7f060004;
        public static final int rgba8888=0x7f060005;
        public static final int ss_cfg=0x7f060006;
        public static final int ss_sgn=0x7f060007;
        public static final int startga=0x7f060008;
    }
    public static final class string {
        public static final int button_install_air_from_playstore=0x7f08005d;
        public static final int elsarix_login=0x7f080019;
        public static final int IDA_APP_WAITING_DEBUGGER_TITLE=0x7f08004d;
        public static final int IDA_CERTIFICATE_DETAILS=0x7f08004c;
        public static final int state_fetching_url=0x7f08001f;
        public static final int IDA_CURL_INTERFACE_THISSESS=0x7f080042;
        public static final int state_paused_network_unavailable=0x7f080023;
        public static final int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE=0x7f08004b;
        public static final int state_downloading=0x7f080021;
        public static final int status_text=0x7f080003;
        public static final int time_remaining=0x7f080030;
        public static final int IDA_APP_UNABLE_LISTEN_ERROR=0x7f08004e;
        public static final int title_text=0x7f080002;
        public static final int notification_download_complete=0x7f08001b;
        public static final int audio_files=0x7f080034;
        public static final int text_install_runtime=0x7f080056;
        public static final int common_google_play_services_unknown_issue=0x7f080005;
        public static final int button_continue=0x7f08003a;
        public static final int state_paused_roaming=0x7f080028;
        public static final int IDA_CURL_INTERFACE_VIEW_CERT=0x7f08004a;
        public static final int common_google_play_services_install_button=0x7f080009;
        public static final int IDA_CURL_INTERFACE_TRUSTSER=0x7f080048;
        public static final int state_idle=0x7f08001e;
        public static final int contentDescription=0x7f080001;
        public static final int flash_browser_plugin=0x7f080033;
        public static final int done=0x7f080000;
        public static final int video_files=0x7f080036;
        public static final int adverts_error=0x7f080004;
        public static final int state_paused_sdcard_unavailable=0x7f080029;
        public static final int IDA_CURL_INTERFACE_NOSESS=0x7f080043;
        public static final int button_install=0x7f080052;
        public static final int text_install_gamepreview_app=0x7f08005a;
        public static final int common_google_play_services_unsupported_title=0x7f08000f;
        public static final int common_signin_button_text_long=0x7f080018;
        public static final int common_google_play_services_update_text=0x7f080011;
        public static final int common_google_play_services_install_text_tablet=0x7f08000b;
        public static final int state_paused_wifi_disabled=0x7f080027;
        public static final int image_files=0x7f080035;
        public static final int state_completed=0x7f080022;
        public static final int state_unknown=0x7f08001d;
        public static final int state_paused_network_setup_failure=0x7f080024;
        public static final int file_download=0x7f08003c;
        public static final int kilobytes_per_second=0x7f08002f;
        public static final int state_failed_unlicensed=0x7f08002a;
        public static final int IDA_APP_DEBUGGER_TIMEOUT_INFO=0x7f080050;
        public static final int common_google_play_services_enable_button=0x7f080006;
        public static final int state_paused_by_request=0x7f080025;
        public static final int IDA_CURL_INTERFACE_OK=0x7f080044;
        public static final int button_no=0x7f08003f;
        public static final int state_paused_wifi_unavailable=0x7f080026;
        public static final int IDA_APP_WAITING_DEBUGGER_WARNING=0x7f08004f;
        public static final int common_signin_button_text=0x7f080017;
        public static final int file_save_as=0x7f08003b;
        public static final int common_google_play_services_enable_text=0x7f080007;
        public static final int common_google_play_services_update_title=0x7f080012;
        public static final int time_remaining_notification=0x7f080031;
        public static final int state_failed_cancelled=0x7f08002d;
        public static final int empty_file_list=0x7f080037;
        public static final int elsarix_password=0x7f08001a;
        public static final int IDA_CURL_INTERFACE_ALLSESS=0x7f080046;
        public static final int application_name=0x7f080032;
        public static final int common_google_play_services_wear_update_text=0x7f080015;
        public static final int state_failed_fetching_url=0x7f08002b;
        public static final int common_google_play_services_install_title=0x7f08000c;
        public static final int button_exit=0x7f080053;
        public static final int state_failed_sdcard_full=0x7f08002c;
        public static final int text_air_missing_header=0x7f08005b;
        public static final int state_connecting=0x7f080020;
        public static final int IDA_CURL_SSL_SECURITY_WARNING=0x7f080041;
        public static final int state_failed=0x7f08002e;
        public static final int button_ok=0x7f080038;
        public static final int notification_download_failed=0x7f08001c;
        public static final int common_google_play_services_notification_ticker=0x7f08000d;
        public static final int IDA_CURL_INTERFACE_SERVER=0x7f080047;
        public static final int app_name=0x7f080040;
        public static final int common_google_play_services_enable_title=0x7f080008;
        public static final int button_cancel=0x7f080039;
        public static final int text_runtime_on_external_storage=0x7f080057;
        public static final int text_gamepreview_loading_error=0x7f080059;
        public static final int title_adobe_air=0x7f080054;
        public static final int text_dont_show_again=0x7f08005e;
        public static final int button_yes=0x7f08003e;
        public static final int text_gamepreview_loading=0x7f080058;
        public static final int IDA_CURL_INTERFACE_UNVERSER_2=0x7f080045;
        public static final int app_version=0x7f080051;
        public static final int text_air_missing_text=0x7f08005c;
        public static final int common_google_play_services_unsupported_text=0x7f08000e;
        public static final int common_google_play_services_update_button=0x7f080010;
        public static final int text_runtime_required=0x7f080055;
        public static final int IDA_CURL_INTERFACE_CNAME_MSG=0x7f080049;
        public static final int common_open_on_phone=0x7f080016;
        public static final int common_google_play_services_updating_text=0x7f080013;
        public static final int common_google_play_services_updating_title=0x7f080014;
        public static final int common_google_play_services_install_text_phone=0x7f08000a;
        public static final int file_upload=0x7f08003d;
    }
    public static final class style {
        public static final int ButtonBackground=0x7f0a000c;
        public static final int Theme_NoShadow=0x7f0a000e;
        public static final int Theme_IAPTheme=0x7f0a0008;
        public static final int DialogThemeBase=0x7f0a0000;
        public static final int DialogThemeBaseTheme=0x7f0a0002;
        public static final int DialogThemeBase_Light=0x7f0a0001;
        public static final int ElsarixDialog=0x7f0a0003;
        public static final int ElsarixDialog_ActionSheet=0x7f0a0004;
        public static final int ElsarixDialog_ActionSheet_Animation=0x7f0a0005;
        public static final int ElsarixDialog_ThemeBase=0x7f0a0006;
        public static final int ElsarixDialog_ThemeBase_Light=0x7f0a0007;
        public static final int NotificationText=0x7f0a0009;
        public static final int NotificationTextSecondary=0x7f0a000d;
        public static final int NotificationTextShadow=0x7f0a000a;
        public static final int NotificationTitle=0x7f0a000b;
    }
    public static final class styleable {
    }
}
