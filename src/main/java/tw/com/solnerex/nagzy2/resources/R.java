package tw.com.solnerex.nagzy2.resources;

public final class R {
    private R() {}

    public static final class array {
        public static final int base_url_logx = 0x7f020000;

        private array() {}
    }

    public static final class drawable {
        public static final int onesdk_ic_launcher = 0x7f07010a;
        public static final int onesdk_welcome = 0x7f07010b;

        private drawable() {}
    }

    public static final class id {
        public static final int add_log_btn = 0x7f080041;
        public static final int adultBtn = 0x7f080044;
        public static final int biName = 0x7f080056;
        public static final int changeRoleBtn = 0x7f08006b;
        public static final int channelInfo = 0x7f08006c;
        public static final int channel_edit_text = 0x7f08006d;
        public static final int channel_id = 0x7f08006e;
        public static final int channel_name = 0x7f08006f;
        public static final int channel_text = 0x7f080070;
        public static final int container = 0x7f080089;
        public static final int crash_btn = 0x7f08008e;
        public static final int demo_callFunction = 0x7f080098;
        public static final int demo_callOneSDKFunction = 0x7f080099;
        public static final int demo_changeAccount = 0x7f08009a;
        public static final int demo_channelconfig = 0x7f08009b;
        public static final int demo_channelid = 0x7f08009c;
        public static final int demo_channelname = 0x7f08009d;
        public static final int demo_deviceid = 0x7f08009e;
        public static final int demo_haslogin = 0x7f08009f;
        public static final int demo_init = 0x7f0800a0;
        public static final int demo_login = 0x7f0800a1;
        public static final int demo_logout = 0x7f0800a2;
        public static final int demo_logout_listener = 0x7f0800a3;
        public static final int demo_pay = 0x7f0800a4;
        public static final int demo_submitCreateRoleInfo = 0x7f0800a5;
        public static final int demo_submitEnterServer = 0x7f0800a6;
        public static final int demo_submitExitServerInfo = 0x7f0800a7;
        public static final int demo_submitRoleLevelChangeInfo = 0x7f0800a8;
        public static final int demo_submituserinfo_createrole = 0x7f0800a9;
        public static final int demo_submituserinfo_levelchange = 0x7f0800aa;
        public static final int demo_submituserinfo_login = 0x7f0800ab;
        public static final int demo_userInfo = 0x7f0800ac;
        public static final int demo_userid = 0x7f0800ad;
        public static final int demo_userpassword = 0x7f0800ae;
        public static final int demo_usertoken = 0x7f0800af;
        public static final int deviceUUID = 0x7f0800b1;
        public static final int device_id = 0x7f0800b2;
        public static final int edit_code = 0x7f08013c;
        public static final int edit_ip_port = 0x7f08013d;
        public static final int edit_message = 0x7f08013e;
        public static final int edit_text = 0x7f080140;
        public static final int extended_text = 0x7f080145;
        public static final int extended_text1 = 0x7f080146;
        public static final int extended_text2 = 0x7f080147;
        public static final int extended_text3 = 0x7f080148;
        public static final int gameloginerror_btn = 0x7f08014e;
        public static final int get_channel_btn = 0x7f080150;
        public static final int loginBtn = 0x7f080179;
        public static final int login_msg = 0x7f08017a;
        public static final int logoutBtn = 0x7f08017b;
        public static final int message = 0x7f08017d;
        public static final int method_edit_text = 0x7f08017e;
        public static final int old_demo_btn = 0x7f08018b;
        public static final int payBtn = 0x7f080195;
        public static final int payEditText = 0x7f080196;
        public static final int pay_price = 0x7f080197;
        public static final int price_1 = 0x7f08019b;
        public static final int price_2 = 0x7f08019c;
        public static final int price_3 = 0x7f08019d;
        public static final int price_4 = 0x7f08019e;
        public static final int price_5 = 0x7f08019f;
        public static final int price_any = 0x7f0801a0;
        public static final int price_group = 0x7f0801a1;
        public static final int select_server = 0x7f0801bd;
        public static final int share_image_tosina = 0x7f0801be;
        public static final int share_image_towx = 0x7f0801bf;
        public static final int share_image_towxm = 0x7f0801c0;
        public static final int submitCreateRoleInfoBtn = 0x7f0801d9;
        public static final int submitLoginInfoBtn = 0x7f0801da;
        public static final int submitRoleLevelChangeInfoBtn = 0x7f0801db;
        public static final int token = 0x7f0801ef;
        public static final int upload_btn = 0x7f0801fd;
        public static final int user_id = 0x7f0801ff;

        private id() {}
    }

    public static final class integer {
        public static final int easdk_media_id = 0x7f090004;

        private integer() {}
    }

    public static final class layout {
        public static final int onesdk_activity_main = 0x7f0b0059;
        public static final int onesdk_create_role_fragment = 0x7f0b005a;
        public static final int onesdk_demo_new = 0x7f0b005b;
        public static final int onesdk_demo_old = 0x7f0b005c;
        public static final int onesdk_dialog = 0x7f0b005d;
        public static final int onesdk_login_fragment = 0x7f0b005e;
        public static final int onesdk_pay_fragment = 0x7f0b005f;

        private layout() {}
    }

    public static final class string {
        public static final int af_dev_key = 0x7f0d001b;
        public static final int base_url_client_log = 0x7f0d001d;
        public static final int base_url_gateway = 0x7f0d001e;
        public static final int base_url_new = 0x7f0d001f;
        public static final int channelId = 0x7f0d0020;
        public static final int channelName = 0x7f0d0021;
        public static final int deepLink_scheme = 0x7f0d0054;
        public static final int deviceId = 0x7f0d0056;
        public static final int easdk_custom_service_url = 0x7f0d0104;
        public static final int enterGame = 0x7f0d0105;
        public static final int facebook_app_id = 0x7f0d0106;
        public static final int fb_login_protocol_scheme = 0x7f0d0107;
        public static final int gameServer = 0x7f0d0109;
        public static final int google_web_client_id = 0x7f0d0111;
        public static final int msg = 0x7f0d0112;
        public static final int newDemoHasLogin = 0x7f0d0113;
        public static final int newDemoInit = 0x7f0d0114;
        public static final int newDemoLogin = 0x7f0d0115;
        public static final int newDemoLogout = 0x7f0d0116;
        public static final int newDemoPay = 0x7f0d0117;
        public static final int newDemoUserInfo = 0x7f0d0118;
        public static final int oldDemoAddLog = 0x7f0d0119;
        public static final int oldDemoCrashLog = 0x7f0d011a;
        public static final int oldDemoGePassword = 0x7f0d011b;
        public static final int oldDemoGetChannelId = 0x7f0d011c;
        public static final int oldDemoGetChannelconfig = 0x7f0d011d;
        public static final int oldDemoGetChannelname = 0x7f0d011e;
        public static final int oldDemoGetDeviceId = 0x7f0d011f;
        public static final int oldDemoGetoken = 0x7f0d0120;
        public static final int oldDemoGetuserid = 0x7f0d0121;
        public static final int oldDemoInit = 0x7f0d0122;
        public static final int oldDemoLog = 0x7f0d0123;
        public static final int oldDemoLogin = 0x7f0d0124;
        public static final int oldDemoLogout = 0x7f0d0125;
        public static final int oldDemoLogoutListener = 0x7f0d0126;
        public static final int oldDemoPay = 0x7f0d0127;
        public static final int oldDemoSubmituserinfocreaterole = 0x7f0d0128;
        public static final int oldDemoSubmituserinfolevelchange = 0x7f0d0129;
        public static final int oldDemoSubmituserinfologin = 0x7f0d012a;
        public static final int oldDemoUploadLog = 0x7f0d012b;
        public static final int one_app_name = 0x7f0d012c;
        public static final int pw_push_sdk_string_push_sdk_permission = 0x7f0d013b;
        public static final int pw_push_sdk_string_read_external_storage = 0x7f0d013c;
        public static final int pw_push_sdk_string_read_phone_state = 0x7f0d013d;
        public static final int pw_push_sdk_string_read_write_storage = 0x7f0d013e;
        public static final int pw_push_sdk_string_retry_permission = 0x7f0d013f;
        public static final int pw_push_sdk_string_write_external_storage = 0x7f0d0140;
        public static final int selectServer = 0x7f0d0142;
        public static final int submitCreateRoleInfo = 0x7f0d0144;
        public static final int submitLoginInfo = 0x7f0d0145;
        public static final int submitRoleLevelChangeInfo = 0x7f0d0146;
        public static final int token = 0x7f0d0147;
        public static final int userId = 0x7f0d0148;

        private string() {}
    }

    public static final class style {
        public static final int OneSDKTheme = 0x7f0e00ad;

        private style() {}
    }

    public static final class xml {
        public static final int network_security1_config = 0x7f100002;

        private xml() {}
    }
}
