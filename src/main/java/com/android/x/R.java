package com.android.x;

public final class R {
    private R() {
    }

    public static final class array {
        public static int export_option;
        public static int import_option;
        public static int action = 0x7f010000;
        public static int options = 0x7f010006;
        public static int shot_cut_cls = 0x7f010008;
        public static int shortcut = 0x7f010007;
        public static int broadcast = 0x7f010001;
        public static int broadcastName = 0x7f010002;
        public static int operation = 0x7f010005;

        private array() {
        }

        static {
            import_option = 0x7f010004;
            export_option = 0x7f010003;
        }
    }

    public static final class drawable {
        public static int launcher = 0x7f050008;

        public static int ic_launcher_foreground = 0x7f050007;

        public static int ic_android_black_24dp = 0x7f050000;

        private drawable() {
        }
    }

    public static final class id {
        public static int cancel = 0x7f06002a;

        public static int shutdown = 0x7f060044;

        public static int attention_box = 0x7f060028;

        public static int tips = 0x7f060055;

        private id() {
        }
    }

    public static final class layout {
        public static int shutdown_dialog = 0x7f080009;

        private layout() {
        }
    }

    public static final class string {
        public static int export_configs = 0x7f090091;
        public static int success_insert = 0x7f0900e2;
        public static int key = 0x7f0900a2;
        public static int click_down = 0x7f090032;
        public static int click_up = 0x7f090034;
        public static int click_double = 0x7f090031;
        public static int click_long = 0x7f090033;
        public static int auto_power_level = 0x7f09001c;
        public static int cancel = 0x7f09002f;
        public static int delete = 0x7f09005f;
        public static int save = 0x7f0900d2;
        public static int add = 0x7f090002;
        public static int input_model = 0x7f09009d;
        public static int failed_insert = 0x7f090095;
        public static int failed_delete = 0x7f090094;
        public static int failed_update = 0x7f090096;
        public static int success_update = 0x7f0900e3;
        public static int success_delete = 0x7f0900e1;
        public static int empty = 0x7f09008e;
        public static int input_null = 0x7f09009e;
        public static int auto_power_off = 0x7f09001d;
        public static int timed_shutdown = 0x7f0900f5;
        public static int select_file = 0x7f0900d7;
        public static int ota = 0x7f0900bc;
        public static int net_overtime = 0x7f0900af;
        public static int ota_progress = 0x7f0900be;
        public static int ota_error = 0x7f0900bd;
        public static int shut_down = 0x7f0900da;
        public static int reboot = 0x7f0900ce;
        public static int uninstall = 0x7f0900fc;
        public static int install = 0x7f0900a0;
        public static int apn_authtype = 0x7f090008;
        public static int more = 0x7f0900ac;
        public static int document = 0x7f09008c;
        public static int broadcast = 0x7f090025;
        public static int version = 0x7f0900fd;
        public static int delete_dialog_title = 0x7f090060;
        public static int about_version = 0x7f090000;
        public static int next_alarm_hour = 0x7f0900b0;
        public static int next_alarm_minute = 0x7f0900b1;
        public static int export_completed = 0x7f090090;
        public static int app_name = 0x7f09001b;
        public static int password_change = 0x7f0900c0;
        public static int password_old = 0x7f0900c4;
        public static int password_new = 0x7f0900c3;
        public static int password_old_error = 0x7f0900c5;
        public static int password_error = 0x7f0900c2;
        public static int password_change_success = 0x7f0900c1;
        public static int import_configs_failed = 0x7f090099;
        public static int export_configs_failed = 0x7f090092;
        public static int import_configs = 0x7f090098;
        public static int import_completed = 0x7f090097;
        public static int reset = 0x7f0900d0;
        public static int disable_back = 0x7f09006a;
        public static int disable_home = 0x7f090072;
        public static int disable_recent = 0x7f09007a;
        public static int disable_status = 0x7f090083;
        public static int disable_restore_factory = 0x7f09007b;
        public static int disable_wifi = 0x7f090089;
        public static int disable_bluetooth = 0x7f09006b;
        public static int disable_hot_spot = 0x7f090073;
        public static int disable_data = 0x7f09006e;
        public static int disable_portal = 0x7f090079;
        public static int disable_storage = 0x7f090084;
        public static int disable_sim = 0x7f090081;
        public static int disable_tf_card = 0x7f090085;
        public static int disable_cell = 0x7f09006d;
        public static int disable_airplane_mode = 0x7f090069;
        public static int disable_gps = 0x7f090071;
        public static int disable_phone_call = 0x7f090078;
        public static int disable_sms = 0x7f090082;
        public static int disable_install_app = 0x7f090074;
        public static int disable_uninstall_app = 0x7f090086;
        public static int disable_install_unknown_sources = 0x7f090075;
        public static int disable_camera = 0x7f09006c;
        public static int disable_ethernet = 0x7f09006f;
        public static int disable_microphone = 0x7f090076;
        public static int disable_screen_shot = 0x7f09007e;
        public static int disable_vpn = 0x7f090088;
        public static int disable_service = 0x7f09007f;
        public static int disable_screen_capture = 0x7f09007d;
        public static int disable_share = 0x7f090080;
        public static int disable_network_reset = 0x7f090077;
        public static int disable_user_switch = 0x7f090087;
        public static int disable_file_transfer = 0x7f090070;
        public static int disable_safeBoot = 0x7f09007c;
        public static int manager_broadcast = 0x7f0900a7;
        public static int device_manager = 0x7f090061;
        public static int mdm = 0x7f0900a8;
        public static int mdm_active = 0x7f0900a9;
        public static int mdm_open = 0x7f0900ab;
        public static int will_close_mdm = 0x7f0900ff;
        public static int close_mdm = 0x7f090036;
        public static int mdm_admin = 0x7f0900aa;
        public static int interval = 0x7f0900a1;
        public static int toggle = 0x7f0900f7;
        public static int total_1 = 0x7f0900fa;
        public static int total_2 = 0x7f0900fb;
        public static int danger_search_result = 0x7f09003b;
        public static int normal_service = 0x7f0900b4;
        public static int delay_s = 0x7f09005e;
        public static int input_password = 0x7f09009f;
        public static int repeat = 0x7f0900cf;
        public static int apn_carrier_enabled = 0x7f090009;
        public static int apn_mvno_match_data = 0x7f090010;
        public static int apn_list = 0x7f09000a;
        public static int apn_name = 0x7f090012;
        public static int apn_apn = 0x7f090007;
        public static int apn_proxy = 0x7f090016;
        public static int apn_port = 0x7f090014;
        public static int apn_user = 0x7f09001a;
        public static int apn_server = 0x7f090018;
        public static int apn_password = 0x7f090013;
        public static int apn_mmsproxy = 0x7f09000e;
        public static int apn_mmsport = 0x7f09000d;
        public static int apn_mmsc = 0x7f09000c;
        public static int apn_mcc = 0x7f09000b;
        public static int apn_mnc = 0x7f09000f;
        public static int apn_type = 0x7f090019;
        public static int apn_mvno_type = 0x7f090011;
        public static int apn_protocol = 0x7f090015;
        public static int apn_roaming_protocol = 0x7f090017;
        public static int toast_blockStatusBar = 0x7f0900f6;
        public static int shot = 0x7f0900d9;
        public static int version_code = 0x7f0900fe;
        public static int current_version = 0x7f09003a;
        public static int copyright = 0x7f090039;
        public static int check_update = 0x7f090030;
        public static int dialog_login_login = 0x7f090068;
        public static int dialog_login_inputHint = 0x7f090067;
        public static int dialog_login_confirmHint = 0x7f090065;
        public static int dialog_login_confirm_errMsg = 0x7f090066;
        public static int add_broadcast = 0x7f090003;
        public static int broadcast_name = 0x7f090027;
        public static int broadcast_action = 0x7f090026;
        public static int sure = 0x7f0900e5;
        public static int please_enter = 0x7f0900c9;
        public static int do_fail = 0x7f09008a;
        public static int do_success = 0x7f09008b;
        public static int device_model = 0x7f090062;
        public static int off_auto_rotate = 0x7f0900b7;
        public static int on_boot = 0x7f0900b9;
        public static int auto_rotate_on = 0x7f09001e;
        public static int auto_start = 0x7f090020;
        public static int auto_shutdown_tips = 0x7f09001f;
        public static int option = 0x7f0900ba;
        public static int key_map = 0x7f0900a3;
        public static int add_broadcast_map = 0x7f090004;
        public static int add_key = 0x7f090005;
        public static int please_add_key = 0x7f0900c8;
        public static int please_add_a_broadcast = 0x7f0900c6;
        public static int please_add_an_action = 0x7f0900c7;
        public static int please_enter_key = 0x7f0900ca;
        public static int option_is_not_empty = 0x7f0900bb;
        public static int please_input_password = 0x7f0900cb;
        public static int security_showPasswordTitle = 0x7f0900d6;
        public static int screen_rotation = 0x7f0900d4;
        public static int screen_rotate_tips = 0x7f0900d3;
        public static int low_battery_shutdown = 0x7f0900a5;
        public static int shutdown_time = 0x7f0900dd;
        public static int shutdown_now = 0x7f0900dc;
        public static int shutdown_cancel = 0x7f0900db;
        public static int small_battery_auto_shutdown_tips = 0x7f0900de;

        public static int ota_tips = 0x7f0900bf;
        public static int no_attention = 0x7f0900b2;
        public static int no_attention_ten = 0x7f0900b3;
        public static int latest_version = 0x7f0900a4;
        public static int net_error = 0x7f0900ae;
        public static int reset_password = 0x7f0900d1;
        public static int accessibilitylockhelper_description = 0x7f090001;
        public static int danger_service = 0x7f09003c;
        public static int dialog_change_model = 0x7f090064;
        public static int export_tips = 0x7f090093;
        public static int import_tips = 0x7f09009a;

        private string() {
        }
    }

    public static final class style {
        public static int Theme_X = 0x7f0a0008;

        private style() {
        }
    }

    public static final class xml {
        public static int my_admin = 0x7f0c0001;

        public static int accessibilityservice = 0x7f0c0000;

        private xml() {
        }
    }
}
