package com.wellevia.gateway.core;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int gateway_bg_progressbar = 0x7f0700fa;
        public static final int gateway_dialog_bg = 0x7f0700fb;

        private drawable() {}
    }

    public static final class id {
        public static final int gateway_progress_bar = 0x7f08014f;

        private id() {}
    }

    public static final class layout {
        public static final int gateway_load_dialog = 0x7f0b0046;

        private layout() {}
    }

    public static final class string {
        public static final int gateway_purchase_again = 0x7f0d010b;

        private string() {}
    }

    public static final class style {
        public static final int style_gateway_activity = 0x7f0e018a;
        public static final int style_gateway_load_dialog = 0x7f0e018b;

        private style() {}
    }
}
