package com.tortatix.activity;

public final class R {
	private R() {
	}

	public static final class color {
		public static final int wp_act_net_error_tip = 2131034288;
		public static final int wp_act_net_progress_bar = 2131034289;

		private color() {
		}
	}

	public static final class drawable {
		public static final int wp_act_nav_back = 2131165454;
		public static final int wp_act_nav_close = 2131165455;
		public static final int wp_act_nav_front = 2131165456;
		public static final int wp_act_nav_open = 2131165457;
		public static final int wp_act_nav_refresh = 2131165458;
		public static final int wp_act_net_error = 2131165459;
		public static final int wp_act_net_error_retry = 2131165460;

		private drawable() {
		}
	}

	public static final class string {
		public static final int wp_act_dfga_not_impl = 2131558729;
		public static final int wp_act_domain_invalid = 2131558730;
		public static final int wp_act_error_app_not_implement = 2131558731;
		public static final int wp_act_error_cancel = 2131558732;
		public static final int wp_act_error_function_not_exist = 2131558733;
		public static final int wp_act_error_net = 2131558734;
		public static final int wp_act_error_no_permission = 2131558735;
		public static final int wp_act_error_param = 2131558736;
		public static final int wp_act_img_js_failed = 2131558737;
		public static final int wp_act_img_js_success = 2131558738;
		public static final int wp_act_img_select = 2131558739;
		public static final int wp_act_net_error = 2131558740;
		public static final int wp_act_net_error_close = 2131558741;
		public static final int wp_act_net_error_retry = 2131558742;
		public static final int wp_act_net_error_tip = 2131558743;
		public static final int wp_act_security_domain_tip = 2131558744;
		public static final int wp_act_tip_open_camera = 2131558745;
		public static final int wp_act_tip_open_camera_and_storage_permission = 2131558746;
		public static final int wp_act_tip_open_camera_permission = 2131558747;
		public static final int wp_act_tip_read_external_storage = 2131558748;
		public static final int wp_act_tip_read_write_storage = 2131558749;
		public static final int wp_act_tip_retry_permission = 2131558750;
		public static final int wp_act_tip_write_external_storage = 2131558751;
		public static final int wp_act_web_first_page = 2131558752;
		public static final int wp_act_web_last_page = 2131558753;
		public static final int wp_log_start_success = 2131558754;

		private string() {
		}
	}
}
