package com.brimemex.tool.console;

public final class R {
	private R() {
	}

	public static final class color {
		public static final int log_console_black = 2131034236;
		public static final int log_console_gray = 2131034237;
		public static final int log_console_gray_dark = 2131034238;
		public static final int log_console_gray_deep = 2131034239;
		public static final int log_console_gray_light = 2131034240;
		public static final int log_console_green = 2131034241;
		public static final int log_console_level_all = 2131034242;
		public static final int log_console_level_debug = 2131034243;
		public static final int log_console_level_error = 2131034244;
		public static final int log_console_level_info = 2131034245;
		public static final int log_console_level_warn = 2131034246;
		public static final int log_console_tab_select = 2131034247;
		public static final int log_console_white = 2131034248;

		private color() {
		}
	}

	public static final class dimen {
		public static final int console_height = 2131099754;
		public static final int console_margin_left = 2131099755;
		public static final int console_padding_h = 2131099756;
		public static final int console_padding_v = 2131099757;
		public static final int console_radius = 2131099758;
		public static final int console_width = 2131099759;
		public static final int log_console_divider = 2131099779;
		public static final int log_console_divider_v_margin = 2131099780;
		public static final int log_console_height_tab = 2131099781;
		public static final int log_console_height_tab_second = 2131099782;
		public static final int log_console_indicator_height = 2131099783;
		public static final int log_console_module_width = 2131099784;
		public static final int log_console_text_size_btn = 2131099785;
		public static final int log_console_text_size_log = 2131099786;
		public static final int log_console_text_size_tab = 2131099787;

		private dimen() {
		}
	}

	public static final class drawable {
		public static final int console_input_bg = 2131165321;

		private drawable() {
		}
	}

	public static final class id {
		public static final int console_bottom = 2131230850;
		public static final int console_btn = 2131230851;
		public static final int console_clear = 2131230852;
		public static final int console_hide = 2131230853;
		public static final int console_tab_indicator = 2131230854;
		public static final int console_viewpager = 2131230855;
		public static final int log_console_module = 2131231096;

		private id() {
		}
	}

	public static final class layout {
		public static final int console_log_layout = 2131427364;

		private layout() {
		}
	}

	public static final class string {
		public static final int console_clear = 2131558476;
		public static final int console_hide = 2131558477;
		public static final int console_name = 2131558478;
		public static final int console_tab_all = 2131558479;
		public static final int console_tab_debug = 2131558480;
		public static final int console_tab_error = 2131558481;
		public static final int console_tab_info = 2131558482;
		public static final int console_tab_warn = 2131558483;

		private string() {
		}
	}

	public static final class style {
		public static final int console_average = 2131624315;
		public static final int console_button = 2131624316;
		public static final int console_divider_h = 2131624317;
		public static final int console_divider_v = 2131624318;
		public static final int console_divider_v_base = 2131624319;
		public static final int console_log = 2131624320;
		public static final int console_log2 = 2131624321;
		public static final int console_tab = 2131624322;
		public static final int console_text = 2131624323;

		private style() {
		}
	}
}
