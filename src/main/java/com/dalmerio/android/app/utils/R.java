package com.dalmerio.android.app.utils;

public final class R {
    private R() {}

    public static final class attr {
        public static final int countdownTime = 2130968879;
        public static final int giftLayout = 2130969030;
        public static final int giftName = 2130969031;
        public static final int icon = 2130969056;
        public static final int textColor = 2130969566;
        public static final int textSize = 2130969578;
        public static final int timeFormat = 2130969602;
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
        public static final int[] CountDownGiftCoinView = { 2130968879,
                2130969030, 2130969031, 2130969056,
                2130969566, 2130969578, 2130969602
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
