package com.google.android.gms.ads;

public final class R {
    public static final class anim {
        public static final int dock_bottom_enter = 2130968576;
        public static final int dock_bottom_exit = 2130968577;
    }

    public static final class attr {
        public static final int adSize = 2130771977;
        public static final int adSizes = 2130771978;
        public static final int adUnitId = 2130771979;
        public static final int buttonSize = 2130771974;
        public static final int circleCrop = 2130771973;
        public static final int colorScheme = 2130771975;
        public static final int imageAspectRatio = 2130771972;
        public static final int imageAspectRatioAdjust = 2130771971;
        public static final int sb_handlerColor = 2130771968;
        public static final int sb_indicatorColor = 2130771969;
        public static final int sb_indicatorTextColor = 2130771970;
        public static final int scopeUris = 2130771976;
    }

    public static final class color {
        public static final int common_google_signin_btn_text_dark = 2131165203;
        public static final int common_google_signin_btn_text_dark_default = 2131165185;
        public static final int common_google_signin_btn_text_dark_disabled = 2131165186;
        public static final int common_google_signin_btn_text_dark_focused = 2131165187;
        public static final int common_google_signin_btn_text_dark_pressed = 2131165188;
        public static final int common_google_signin_btn_text_light = 2131165204;
        public static final int common_google_signin_btn_text_light_default = 2131165189;
        public static final int common_google_signin_btn_text_light_disabled = 2131165190;
        public static final int common_google_signin_btn_text_light_focused = 2131165191;
        public static final int common_google_signin_btn_text_light_pressed = 2131165192;
        public static final int elsarix_accent = 2131165193;
        public static final int elsarix_divider = 2131165194;
        public static final int elsarix_icons = 2131165195;
        public static final int elsarix_primary = 2131165196;
        public static final int elsarix_primary_dark = 2131165197;
        public static final int elsarix_primary_light = 2131165198;
        public static final int elsarix_primary_text = 2131165199;
        public static final int elsarix_secondary_text = 2131165200;
        public static final int elsarix_transparent = 2131165201;
        public static final int opaque_blue = 2131165202;
        public static final int pdfViewPager_background_color = 2131165184;
    }

    public static final class drawable {
        public static final int air_72px_mobile_eula = 2130837504;
        public static final int banner = 2130837505;
        public static final int common_full_open_on_phone = 2130837506;
        public static final int common_google_signin_btn_icon_dark = 2130837507;
        public static final int common_google_signin_btn_icon_dark_disabled = 2130837508;
        public static final int common_google_signin_btn_icon_dark_focused = 2130837509;
        public static final int common_google_signin_btn_icon_dark_normal = 2130837510;
        public static final int common_google_signin_btn_icon_dark_pressed = 2130837511;
        public static final int common_google_signin_btn_icon_light = 2130837512;
        public static final int common_google_signin_btn_icon_light_disabled = 2130837513;
        public static final int common_google_signin_btn_icon_light_focused = 2130837514;
        public static final int common_google_signin_btn_icon_light_normal = 2130837515;
        public static final int common_google_signin_btn_icon_light_pressed = 2130837516;
        public static final int common_google_signin_btn_text_dark = 2130837517;
        public static final int common_google_signin_btn_text_dark_disabled = 2130837518;
        public static final int common_google_signin_btn_text_dark_focused = 2130837519;
        public static final int common_google_signin_btn_text_dark_normal = 2130837520;
        public static final int common_google_signin_btn_text_dark_pressed = 2130837521;
        public static final int common_google_signin_btn_text_light = 2130837522;
        public static final int common_google_signin_btn_text_light_disabled = 2130837523;
        public static final int common_google_signin_btn_text_light_focused = 2130837524;
        public static final int common_google_signin_btn_text_light_normal = 2130837525;
        public static final int common_google_signin_btn_text_light_pressed = 2130837526;
        public static final int common_ic_googleplayservices = 2130837527;
        public static final int home = 2130837528;
        public static final int icon = 2130837529;
        public static final int mp_warning_32x32_n = 2130837530;
        public static final int notify_panel_notification_icon_bg = 2130837531;
        public static final int ouya_icon = 2130837532;
    }

    public static final class id {
        public static final int CertificateDetails = 2131427374;
        public static final int Footer = 2131427373;
        public static final int Header = 2131427367;
        public static final int Line1 = 2131427372;
        public static final int Line2 = 2131427375;
        public static final int ROW1 = 2131427368;
        public static final int ROW2 = 2131427370;
        public static final int ServerName = 2131427371;
        public static final int TrustQuestion = 2131427376;
        public static final int WarningImage = 2131427369;
        public static final int adjust_height = 2131427328;
        public static final int adjust_width = 2131427329;
        public static final int appIcon = 2131427378;
        public static final int auto = 2131427334;
        public static final int button_cancel = 2131427357;
        public static final int button_ok = 2131427356;
        public static final int dark = 2131427335;
        public static final int description = 2131427383;
        public static final int dialogView = 2131427344;
        public static final int done = 2131427360;
        public static final int editTextInput = 2131427343;
        public static final int editTextPassword = 2131427338;
        public static final int editTextUserName = 2131427337;
        public static final int empty = 2131427355;
        public static final int file_save_button = 2131427352;
        public static final int file_save_label = 2131427351;
        public static final int file_save_name = 2131427353;
        public static final int file_save_panel = 2131427350;
        public static final int filecheck = 2131427349;
        public static final int filename = 2131427347;
        public static final int filepath = 2131427348;
        public static final int headerLayout = 2131427339;
        public static final int headerTextView = 2131427340;
        public static final int icon_only = 2131427331;
        public static final int imageView = 2131427365;
        public static final int light = 2131427336;
        public static final int list = 2131427354;
        public static final int listView = 2131427341;
        public static final int none = 2131427330;
        public static final int notificationLayout = 2131427377;
        public static final int pdfView = 2131427366;
        public static final int pdfViewPager = 2131427358;
        public static final int pdf_page_container = 2131427364;
        public static final int pickersView = 2131427346;
        public static final int progressBar = 2131427345;
        public static final int progress_bar = 2131427382;
        public static final int progress_bar_frame = 2131427381;
        public static final int progress_text = 2131427379;
        public static final int standard = 2131427332;
        public static final int status = 2131427363;
        public static final int statusbar = 2131427362;
        public static final int text1 = 2131427342;
        public static final int time_remaining = 2131427380;
        public static final int title = 2131427361;
        public static final int toolbar = 2131427359;
        public static final int wide = 2131427333;
    }

    public static final class integer {
        public static final int google_play_services_version = 2131296256;
    }

    public static final class layout {
        public static final int elsarix_dialog_login_dialog = 2130903040;
        public static final int elsarix_dialog_popover = 2130903041;
        public static final int elsarix_dialog_popover_list_item = 2130903042;
        public static final int elsarix_dialog_textinput_dialog = 2130903043;
        public static final int elsarix_dialog_view_actionsheet = 2130903044;
        public static final int elsarix_dialog_view_activity = 2130903045;
        public static final int elsarix_dialog_view_alert = 2130903046;
        public static final int elsarix_dialog_view_multiselect = 2130903047;
        public static final int elsarix_dialog_view_picker = 2130903048;
        public static final int elsarix_dialog_view_textviewalert = 2130903049;
        public static final int expandable_chooser_row = 2130903050;
        public static final int expandable_multiple_chooser_row = 2130903051;
        public static final int main = 2130903052;
        public static final int multiple_file_selection_panel = 2130903053;
        public static final int pdfview = 2130903054;
        public static final int pdfview_page = 2130903055;
        public static final int pdfviewalt = 2130903056;
        public static final int ssl_certificate_warning = 2130903057;
        public static final int status_bar_ongoing_event_progress_bar = 2130903058;
    }

    public static final class raw {
        public static final int adobelogo = 2131099648;
        public static final int debugger = 2131099649;
        public static final int debuginfo = 2131099650;
        public static final int icon = 2131099651;
        public static final int mms_cfg = 2131099652;
        public static final int rgba8888 = 2131099653;
        public static final int ss_cfg = 2131099654;
        public static final int ss_sgn = 2131099655;
        public static final int startga = 2131099656;
    }

    public static final class string {
        public static final int IDA_APP_DEBUGGER_TIMEOUT_INFO = 2131230800;
        public static final int IDA_APP_UNABLE_LISTEN_ERROR = 2131230798;
        public static final int IDA_APP_WAITING_DEBUGGER_TITLE = 2131230797;
        public static final int IDA_APP_WAITING_DEBUGGER_WARNING = 2131230799;
        public static final int IDA_CERTIFICATE_DETAILS = 2131230796;
        public static final int IDA_CURL_INTERFACE_ALLSESS = 2131230790;
        public static final int IDA_CURL_INTERFACE_CERTIFICATE_DETAILS_TITLE = 2131230795;
        public static final int IDA_CURL_INTERFACE_CNAME_MSG = 2131230793;
        public static final int IDA_CURL_INTERFACE_NOSESS = 2131230787;
        public static final int IDA_CURL_INTERFACE_OK = 2131230788;
        public static final int IDA_CURL_INTERFACE_SERVER = 2131230791;
        public static final int IDA_CURL_INTERFACE_THISSESS = 2131230786;
        public static final int IDA_CURL_INTERFACE_TRUSTSER = 2131230792;
        public static final int IDA_CURL_INTERFACE_UNVERSER_2 = 2131230789;
        public static final int IDA_CURL_INTERFACE_VIEW_CERT = 2131230794;
        public static final int IDA_CURL_SSL_SECURITY_WARNING = 2131230785;
        public static final int adverts_error = 2131230724;
        public static final int app_name = 2131230784;
        public static final int app_version = 2131230801;
        public static final int application_name = 2131230770;
        public static final int audio_files = 2131230772;
        public static final int button_cancel = 2131230777;
        public static final int button_continue = 2131230778;
        public static final int button_exit = 2131230803;
        public static final int button_install = 2131230802;
        public static final int button_install_air_from_playstore = 2131230813;
        public static final int button_no = 2131230783;
        public static final int button_ok = 2131230776;
        public static final int button_yes = 2131230782;
        public static final int common_google_play_services_enable_button = 2131230726;
        public static final int common_google_play_services_enable_text = 2131230727;
        public static final int common_google_play_services_enable_title = 2131230728;
        public static final int common_google_play_services_install_button = 2131230729;
        public static final int common_google_play_services_install_text_phone = 2131230730;
        public static final int common_google_play_services_install_text_tablet = 2131230731;
        public static final int common_google_play_services_install_title = 2131230732;
        public static final int common_google_play_services_notification_ticker = 2131230733;
        public static final int common_google_play_services_unknown_issue = 2131230725;
        public static final int common_google_play_services_unsupported_text = 2131230734;
        public static final int common_google_play_services_unsupported_title = 2131230735;
        public static final int common_google_play_services_update_button = 2131230736;
        public static final int common_google_play_services_update_text = 2131230737;
        public static final int common_google_play_services_update_title = 2131230738;
        public static final int common_google_play_services_updating_text = 2131230739;
        public static final int common_google_play_services_updating_title = 2131230740;
        public static final int common_google_play_services_wear_update_text = 2131230741;
        public static final int common_open_on_phone = 2131230742;
        public static final int common_signin_button_text = 2131230743;
        public static final int common_signin_button_text_long = 2131230744;
        public static final int contentDescription = 2131230721;
        public static final int elsarix_login = 2131230745;
        public static final int elsarix_password = 2131230746;
        public static final int done = 2131230720;
        public static final int empty_file_list = 2131230775;
        public static final int file_download = 2131230780;
        public static final int file_save_as = 2131230779;
        public static final int file_upload = 2131230781;
        public static final int flash_browser_plugin = 2131230771;
        public static final int image_files = 2131230773;
        public static final int kilobytes_per_second = 2131230767;
        public static final int notification_download_complete = 2131230747;
        public static final int notification_download_failed = 2131230748;
        public static final int state_completed = 2131230754;
        public static final int state_connecting = 2131230752;
        public static final int state_downloading = 2131230753;
        public static final int state_failed = 2131230766;
        public static final int state_failed_cancelled = 2131230765;
        public static final int state_failed_fetching_url = 2131230763;
        public static final int state_failed_sdcard_full = 2131230764;
        public static final int state_failed_unlicensed = 2131230762;
        public static final int state_fetching_url = 2131230751;
        public static final int state_idle = 2131230750;
        public static final int state_paused_by_request = 2131230757;
        public static final int state_paused_network_setup_failure = 2131230756;
        public static final int state_paused_network_unavailable = 2131230755;
        public static final int state_paused_roaming = 2131230760;
        public static final int state_paused_sdcard_unavailable = 2131230761;
        public static final int state_paused_wifi_disabled = 2131230759;
        public static final int state_paused_wifi_unavailable = 2131230758;
        public static final int state_unknown = 2131230749;
        public static final int status_text = 2131230723;
        public static final int text_air_missing_header = 2131230811;
        public static final int text_air_missing_text = 2131230812;
        public static final int text_dont_show_again = 2131230814;
        public static final int text_gamepreview_loading = 2131230808;
        public static final int text_gamepreview_loading_error = 2131230809;
        public static final int text_install_gamepreview_app = 2131230810;
        public static final int text_install_runtime = 2131230806;
        public static final int text_runtime_on_external_storage = 2131230807;
        public static final int text_runtime_required = 2131230805;
        public static final int time_remaining = 2131230768;
        public static final int time_remaining_notification = 2131230769;
        public static final int title_adobe_air = 2131230804;
        public static final int title_text = 2131230722;
        public static final int video_files = 2131230774;
    }

    public static final class style {
        public static final int ButtonBackground = 2131361804;
        public static final int DialogThemeBase = 2131361792;
        public static final int DialogThemeBaseTheme = 2131361794;
        public static final int DialogThemeBase_Light = 2131361793;
        public static final int ElsarixDialog = 2131361795;
        public static final int ElsarixDialog_ActionSheet = 2131361796;
        public static final int ElsarixDialog_ActionSheet_Animation = 2131361797;
        public static final int ElsarixDialog_ThemeBase = 2131361798;
        public static final int ElsarixDialog_ThemeBase_Light = 2131361799;
        public static final int NotificationText = 2131361801;
        public static final int NotificationTextSecondary = 2131361805;
        public static final int NotificationTextShadow = 2131361802;
        public static final int NotificationTitle = 2131361803;
        public static final int Theme_IAPTheme = 2131361800;
        public static final int Theme_NoShadow = 2131361806;
    }

    public static final class xml {
        public static final int elsarix_paths = 2131034112;
    }

    public static final class styleable {
    }
}
