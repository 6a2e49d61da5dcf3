package com.dalmerio.android.app.utils;

public final class R {
    private R() {}

    public static final class attr {
        public static final int countdownTime = 2130772271;
        public static final int giftLayout = 2130772422;
        public static final int giftName = 2130772423;
        public static final int icon = 2130772448;
        public static final int textColor = 2130772958;
        public static final int textSize = 2130772970;
        public static final int timeFormat = 2130772994;
        private attr() {}
    }

    public static final class id {
        private id() {}

        public static final int viewstub = 2131364717;
        public static final int countdown_text = 2131361988;
        public static final int gift_name = 2131362814;
    }

    public static final class layout {
        private layout() {}

        public static final int gift_coin_layout = 2131558477;
    }

    public static final class styleable {
        private styleable() {}

        public static final int CountDownGiftCoinView_timeFormat = 6;
        public static final int CountDownGiftCoinView_textColor = 4;
        public static final int CountDownGiftCoinView_giftName = 2;
        public static final int CountDownGiftCoinView_countdownTime = 0;
        public static final int CountDownGiftCoinView_giftLayout = 1;
        public static final int CountDownGiftCoinView_icon = 3;
        public static final int CountDownGiftCoinView_textSize = 5;
        public static final int[] CountDownGiftCoinView = { 2130772271,
                2130772422, 2130772423, 2130772448,
                2130772958, 2130772970, 2130772994
        };
    }

    public static final class string {
        private string() {}

        public static final int app_name = 2131886113;


        public static final int remindMeLater = 2131886383;
        public static final int moreApp = 2131886317;
        public static final int rateAppDialogTitle = 2131886379;
        public static final int rateAppDialogContent = 2131886378;
        public static final int noThank = 2131886355;
        public static final int rateNow = 2131886380;


    }
}
