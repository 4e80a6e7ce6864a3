package com.tortatix.permission;

public final class R {
    private R() {}

    public static final class layout {
        public static final int activity_permission_support = 0x7f0b001c;

        private layout() {}
    }

    public static final class string {
        public static final int perm_cancel = 0x7f0d012e;
        public static final int perm_confirm = 0x7f0d012f;
        public static final int perm_retry = 0x7f0d0130;
        public static final int perm_setting = 0x7f0d0138;
        public static final int perm_warn = 0x7f0d0139;

        private string() {}
    }
}
