package com.dorsario.app.footballclublogoquiz;

public final class R {
  private R() {}

  public static final class color {
    public static final int black = 0x7f06002f;
    public static final int coinColor = 0x7f060057;
    public static final int colorAccent = 0x7f060058;
    public static final int colorPrimary = 0x7f060059;
    public static final int colorPrimaryDark = 0x7f06005a;
    public static final int grayTransparentColor = 0x7f0600af;
    public static final int purple_200 = 0x7f06011a;
    public static final int purple_500 = 0x7f06011b;
    public static final int purple_700 = 0x7f06011c;
    public static final int receiveCoinTitleColor = 0x7f060039;
    public static final int stickyAnswer = 0x7f06012f;
    public static final int teal_200 = 0x7f060132;
    public static final int teal_700 = 0x7f060133;
    public static final int topBarButtonColor = 0x7f060139;
    public static final int transparentBackgroundColor = 0x7f06013b;
    public static final int unStickyAnswer = 0x7f060168;
    public static final int white = 0x7f060173;
    public static final int whiteAlphaColor = 0x7f060174;

    private color() {}
  }

  public static final class dimen {
    public static final int additionCoinImgWidth = 0x7f07034a;
    public static final int btnHintMargin = 0x7f070389;
    public static final int btnHintSize = 0x7f07038a;
    public static final int buttonBorderSize = 0x7f07038b;
    public static final int characterMargin = 0x7f07038f;
    public static final int defaultDrawablePadding = 0x7f0703a5;
    public static final int defaultMargin = 0x7f0703a6;
    public static final int defaultPadding = 0x7f0703a7;
    public static final int doubleMargin = 0x7f0703db;
    public static final int giftCoinIconPadding = 0x7f070402;
    public static final int giftCoinTextPadding = 0x7f070403;
    public static final int giftCoinTextSize = 0x7f070404;
    public static final int giftItemPadding = 0x7f070405;
    public static final int halfPadding = 0x7f070406;
    public static final int hintTextSize = 0x7f07040a;
    public static final int imgLoadingSize = 0x7f07040f;
    public static final int imgLogoMaxHeight = 0x7f070410;
    public static final int imgLogoMinHeight = 0x7f070411;
    public static final int itemBorderRadius = 0x7f070412;
    public static final int itemDefaultPadding = 0x7f070413;
    public static final int itemLevelHeight = 0x7f070414;
    public static final int levelImageMargin = 0x7f070418;
    public static final int levelNameTextSize = 0x7f070419;
    public static final int levelProgressMargin = 0x7f07041a;
    public static final int logoImageMargin = 0x7f07041b;
    public static final int logoNavigationButtonAlpha = 0x7f07041c;
    public static final int logoNavigationButtonSize = 0x7f07041d;
    public static final int receiveCoinIconHeight = 0x7f070514;
    public static final int receiveCoinIconTextSize = 0x7f070515;
    public static final int topBarIconHeight = 0x7f070531;
    public static final int topBarTextSize = 0x7f070532;
    public static final int topBarTitleTextSize = 0x7f070533;

    private dimen() {}
  }

  public static final class drawable {
    public static final int background = 0x7f08008a;
    public static final int ic_ask = 0x7f080113;
    public static final int ic_ask_press = 0x7f080114;
    public static final int ic_ask_selector = 0x7f080115;
    public static final int ic_back = 0x7f080116;
    public static final int ic_backward = 0x7f080117;
    public static final int ic_buy = 0x7f080118;
    public static final int ic_buy_press = 0x7f080119;
    public static final int ic_buy_selector = 0x7f08011a;
    public static final int ic_coin = 0x7f08011c;
    public static final int ic_coins = 0x7f08011d;
    public static final int ic_coins_small = 0x7f08011e;
    public static final int ic_exit = 0x7f08011f;
    public static final int ic_fb_share = 0x7f080120;
    public static final int ic_fb_share_small = 0x7f080121;
    public static final int ic_forward = 0x7f080122;
    public static final int ic_gift = 0x7f080123;
    public static final int ic_gift_small = 0x7f080124;
    public static final int ic_hint1 = 0x7f080125;
    public static final int ic_hint1_selector = 0x7f080126;
    public static final int ic_hint1_used = 0x7f080127;
    public static final int ic_hint2 = 0x7f080128;
    public static final int ic_hint2_selector = 0x7f080129;
    public static final int ic_hint2_used = 0x7f08012a;
    public static final int ic_http = 0x7f08012b;
    public static final int ic_http_press = 0x7f08012c;
    public static final int ic_http_selector = 0x7f08012d;
    public static final int ic_launcher_background = 0x7f08012f;
    public static final int ic_launcher_foreground = 0x7f080130;
    public static final int ic_like = 0x7f080131;
    public static final int ic_more_app = 0x7f080132;
    public static final int ic_passed = 0x7f080137;
    public static final int ic_play = 0x7f080138;
    public static final int ic_rate_us = 0x7f080139;
    public static final int ic_remove_wrong_character = 0x7f08013a;
    public static final int ic_remove_wrong_character_selector = 0x7f08013b;
    public static final int ic_remove_wrong_character_used = 0x7f08013c;
    public static final int ic_reset = 0x7f08013d;
    public static final int ic_settings = 0x7f08013e;
    public static final int ic_share = 0x7f08013f;
    public static final int ic_show_character = 0x7f080140;
    public static final int ic_start_video = 0x7f080141;
    public static final int ic_tick = 0x7f080143;
    public static final int ic_vibrate = 0x7f080144;
    public static final int ic_video = 0x7f080145;
    public static final int ic_volume_off = 0x7f080146;
    public static final int ic_volume_on = 0x7f080147;
    public static final int ic_whistle = 0x7f080148;
    public static final int ic_wiki = 0x7f080149;
    public static final int ic_wiki_press = 0x7f08014a;
    public static final int ic_wiki_selector = 0x7f08014b;
    public static final int transparent_border_background = 0x7f08017d;
    public static final int transparent_border_background_selector = 0x7f08017e;
    public static final int transparent_gray_border_background = 0x7f08017f;
    public static final int white_border_background = 0x7f080213;
    public static final int white_border_background_pressed = 0x7f080214;
    public static final int white_border_background_selector = 0x7f080215;

    private drawable() {}
  }

  public static final class id {
    public static final int adMobBannerView = 0x7f0a0049;
    public static final int answerCharactersContainer = 0x7f0a0058;
    public static final int applicationViewContainer = 0x7f0a005b;
    public static final int appodealBannerView = 0x7f0a005c;
    public static final int btnAskFacebook = 0x7f0a0079;
    public static final int btnBack = 0x7f0a007a;
    public static final int btnBuyCoin = 0x7f0a007b;
    public static final int btnClose = 0x7f0a007c;
    public static final int btnDoubleCoins = 0x7f0a007d;
    public static final int btnExit = 0x7f0a007e;
    public static final int btnFacebookShare = 0x7f0a007f;
    public static final int btnMoreApp = 0x7f0a0080;
    public static final int btnNextLogo = 0x7f0a0081;
    public static final int btnNumCoins = 0x7f0a0082;
    public static final int btnPreviousLogo = 0x7f0a0083;
    public static final int btnRateUs = 0x7f0a0084;
    public static final int btnRemoveWrongCharactersHint = 0x7f0a0085;
    public static final int btnResetGame = 0x7f0a0086;
    public static final int btnSettings = 0x7f0a0087;
    public static final int btnShare = 0x7f0a0088;
    public static final int btnSharePlusCoin = 0x7f0a0089;
    public static final int btnShowACharacterHint = 0x7f0a008a;
    public static final int btnShowClubInfoHint = 0x7f0a008b;
    public static final int btnShowPlayerInfoHint = 0x7f0a008c;
    public static final int btnSound = 0x7f0a008d;
    public static final int btnSoundStatus = 0x7f0a008e;
    public static final int btnStartGame = 0x7f0a008f;
    public static final int btnSystemShare = 0x7f0a0090;
    public static final int btnUseHint = 0x7f0a0091;
    public static final int btnVibrate = 0x7f0a0092;
    public static final int btnVibrateStatus = 0x7f0a0093;
    public static final int btnWatchVideoToUseHint = 0x7f0a0094;
    public static final int btnWiki = 0x7f0a0095;
    public static final int character = 0x7f0a00a2;
    public static final int character_tag = 0x7f0a00a3;
    public static final int dailyGift = 0x7f0a00ce;
    public static final int doubleCoinsLoading = 0x7f0a00e6;
    public static final int facebookShareAppGift = 0x7f0a03e8;
    public static final int facebookShareAppGiftBonusCoin = 0x7f0a03e9;
    public static final int footerBar = 0x7f0a03f6;
    public static final int gamePlayContainer = 0x7f0a03fa;
    public static final int giftItemContainer = 0x7f0a03fd;
    public static final int hourlyGift = 0x7f0a0417;
    public static final int imgAdditionCoin = 0x7f0a0421;
    public static final int imgApplicationLogo = 0x7f0a0422;
    public static final int imgComplete = 0x7f0a0423;
    public static final int imgLevel = 0x7f0a0424;
    public static final int imgLoading = 0x7f0a0425;
    public static final int imgLogo = 0x7f0a0426;
    public static final int imgPassed = 0x7f0a0427;
    public static final int leftHintPanel = 0x7f0a043e;
    public static final int left_guideline = 0x7f0a0440;
    public static final int levelItemContainer = 0x7f0a0442;
    public static final int logoAndHintContainer = 0x7f0a044c;
    public static final int logoItemContainer = 0x7f0a044d;
    public static final int lvApplication = 0x7f0a044e;
    public static final int lvLevels = 0x7f0a044f;
    public static final int lvLogos = 0x7f0a0450;
    public static final int pbLevelProgress = 0x7f0a0866;
    public static final int progressBar = 0x7f0a086d;
    public static final int questionCharactersContainer = 0x7f0a0873;
    public static final int questionContainer = 0x7f0a0874;
    public static final int rightHintPanel = 0x7f0a0881;
    public static final int right_guideline = 0x7f0a0883;
    public static final int topBar = 0x7f0a0902;
    public static final int top_guideline = 0x7f0a0904;
    public static final int txtAdditionCoin = 0x7f0a0a01;
    public static final int txtApplicationName = 0x7f0a0a02;
    public static final int txtClubName = 0x7f0a0a03;
    public static final int txtCollectCoinTitle = 0x7f0a0a04;
    public static final int txtCollectMoreCoinFirst = 0x7f0a0a05;
    public static final int txtHintCost = 0x7f0a0a06;
    public static final int txtLevelName = 0x7f0a0a07;
    public static final int txtLevelProgress = 0x7f0a0a08;
    public static final int txtMoreAppTitle = 0x7f0a0a09;
    public static final int txtNumCoins = 0x7f0a0a0a;
    public static final int txtReceiveCoinMsg = 0x7f0a0a0b;
    public static final int txtSelectCharacterToolTip = 0x7f0a0a0c;
    public static final int txtTitle = 0x7f0a0a0d;
    public static final int txtUseHintConfirmMessage = 0x7f0a0a0e;
    public static final int txtUseHintDescription = 0x7f0a0a0f;
    public static final int watchVideoGift = 0x7f0a0b72;
    public static final int watchVideoGiftBonusCoin = 0x7f0a0b73;
    public static final int watchVideoGiftLoading = 0x7f0a0b74;
    public static final int watchVideoToUseHintLoading = 0x7f0a0b75;
    public static final int webView = 0x7f0a0b7c;

    private id() {}
  }

  public static final class integer {
    public static final int day_to_millisecond = 0x7f0b0006;
    public static final int hour_to_millisecond = 0x7f0b000d;

    private integer() {}
  }

  public static final class layout {
    public static final int activity_level_list = 0x7f0d001d;
    public static final int activity_logo_list = 0x7f0d001e;
    public static final int activity_play = 0x7f0d001f;
    public static final int activity_settings = 0x7f0d0020;
    public static final int activity_start = 0x7f0d0021;
    public static final int activity_wiki = 0x7f0d0022;
    public static final int dialog_application_list = 0x7f0d003b;
    public static final int dialog_collect_coin_layout = 0x7f0d003c;
    public static final int dialog_confirm_use_hint_layout = 0x7f0d003d;
    public static final int dialog_passed_logo_layout = 0x7f0d003e;
    public static final int dialog_play_loading_layout = 0x7f0d003f;
    public static final int dialog_receive_coin_layout = 0x7f0d0040;
    public static final int item_application_layout = 0x7f0d004e;
    public static final int item_level_layout = 0x7f0d004f;
    public static final int item_logo_layout = 0x7f0d0050;
    public static final int layout_addition_coin = 0x7f0d0051;
    public static final int layout_character_answer = 0x7f0d0052;
    public static final int layout_character_question = 0x7f0d0053;
    public static final int layout_footer = 0x7f0d0054;
    public static final int layout_top_bar = 0x7f0d0055;

    private layout() {}
  }

  public static final class mipmap {
    public static final int ic_launcher = 0x7f0f0000;
    public static final int ic_launcher_round = 0x7f0f0001;

    private mipmap() {}
  }

  public static final class raw {
    public static final int click = 0x7f110000;
    public static final int congratulation = 0x7f110001;
    public static final int effect = 0x7f110002;
    public static final int error = 0x7f110003;
    public static final int tick = 0x7f110006;
    public static final int whistle = 0x7f110007;

    private raw() {}
  }

  public static final class string {
    public static final int admobBannerId = 0x7f12001d;
    public static final int admobFullscreenId = 0x7f12001e;
    public static final int admobRewardedId = 0x7f12001f;
    public static final int app_name = 0x7f120021;
    public static final int appodealAppKey = 0x7f120024;
    public static final int askFriendDescription = 0x7f120025;
    public static final int askFriendTitle = 0x7f120026;
    public static final int bonusCoins = 0x7f120027;
    public static final int brandLogoQuiz = 0x7f12002a;
    public static final int cancel = 0x7f12002b;
    public static final int cancelRewardedAd = 0x7f12002c;
    public static final int characterTooltip = 0x7f12002d;
    public static final int chooseClub = 0x7f120032;
    public static final int chooseLevel = 0x7f120033;
    public static final int close = 0x7f120035;
    public static final int clubInformationTitle = 0x7f120037;
    public static final int collect = 0x7f120038;
    public static final int collectMoreCoin = 0x7f120039;
    public static final int collectMoreCoinBeforeUseHintMessage = 0x7f12003a;
    public static final int com_crashlytics_android_build_id = 0x7f12003b;
    public static final int confirmChangeLogoMessage = 0x7f120065;
    public static final int confirmChangeLogoTitle = 0x7f120066;
    public static final int confirmExitGameDescription = 0x7f120067;
    public static final int confirmExitGameTitle = 0x7f120068;
    public static final int confirmQuitQuizMessage = 0x7f120069;
    public static final int confirmResetGameDescription = 0x7f12006a;
    public static final int confirmResetGameTitle = 0x7f12006b;
    public static final int confirmUseHintMessage = 0x7f12006c;
    public static final int continuePlayGameMsg = 0x7f12006d;
    public static final int continuePlayGameTitle = 0x7f12006e;
    public static final int correctAnswer = 0x7f120070;
    public static final int correctAnswerMessage = 0x7f120071;
    public static final int dailyGiftDescription = 0x7f120072;
    public static final int dailyGiftNotificationMsg = 0x7f120073;
    public static final int dailyGiftNotificationTitle = 0x7f120074;
    public static final int dailyGiftTitle = 0x7f120075;
    public static final int defaultNotificationChanelDescription = 0x7f120076;
    public static final int defaultNotificationChanelName = 0x7f120077;
    public static final int default_web_client_id = 0x7f120079;
    public static final int doubleCoins = 0x7f12007d;
    public static final int englishSpellingQuiz = 0x7f12007e;
    public static final int englishWordle = 0x7f12007f;
    public static final int exit = 0x7f120081;
    public static final int facebookAppClientToken = 0x7f1200b8;
    public static final int facebookAppId = 0x7f1200b9;
    public static final int facebookShareAppGiftTitle = 0x7f1200ba;
    public static final int gameService100ClubsId = 0x7f1200be;
    public static final int gameService10ClubsId = 0x7f1200bf;
    public static final int gameService200ClubsId = 0x7f1200c0;
    public static final int gameService20ClubsId = 0x7f1200c1;
    public static final int gameService50ClubsId = 0x7f1200c2;
    public static final int gameService5ClubsId = 0x7f1200c3;
    public static final int gameServiceAppId = 0x7f1200c4;
    public static final int gcm_defaultSenderId = 0x7f1200c5;
    public static final int google_api_key = 0x7f1200c6;
    public static final int google_app_id = 0x7f1200c7;
    public static final int google_crash_reporting_api_key = 0x7f1200c8;
    public static final int google_storage_bucket = 0x7f1200c9;
    public static final int guideLine = 0x7f1200ca;
    public static final int hint = 0x7f1200cc;
    public static final int hintTooltip = 0x7f1200cd;
    public static final int hourTimeFormat = 0x7f1200ce;
    public static final int hourlyGiftTitle = 0x7f1200cf;
    public static final int imgLogoTooltip = 0x7f1200d1;
    public static final int inMobiAppId = 0x7f1200d2;
    public static final int inMobiBannerId = 0x7f1200d3;
    public static final int inMobiFullscreenId = 0x7f1200d4;
    public static final int inMobiRewardedId = 0x7f1200d5;
    public static final int letStartMsg = 0x7f1200d7;
    public static final int loading = 0x7f1200d8;
    public static final int moreApp = 0x7f1200ed;
    public static final int next = 0x7f120111;
    public static final int no = 0x7f120112;
    public static final int noThank = 0x7f120113;
    public static final int notEnoughCoinToUseHintMessage = 0x7f120115;
    public static final int off = 0x7f120116;
    public static final int ok = 0x7f12011e;
    public static final int on = 0x7f12011f;
    public static final int passedAllMessage = 0x7f120120;
    public static final int pleaseWaitUntilRewardedAdEnd = 0x7f120126;
    public static final int previous = 0x7f120127;
    public static final int project_id = 0x7f120128;
    public static final int quit = 0x7f120129;
    public static final int rateAppDialogContent = 0x7f12012a;
    public static final int rateAppDialogTitle = 0x7f12012b;
    public static final int rateNow = 0x7f12012c;
    public static final int rate_us = 0x7f12012d;
    public static final int receiveCoinMessage = 0x7f12012e;
    public static final int remindMeLater = 0x7f12012f;
    public static final int removeWrongCharactersHintDescription = 0x7f120130;
    public static final int removeWrongCharactersHintName = 0x7f120131;
    public static final int reset = 0x7f120132;
    public static final int resetGame = 0x7f120133;
    public static final int resetGameDone = 0x7f120134;
    public static final int resetGameDoneMessage = 0x7f120135;
    public static final int resetGameMessage = 0x7f120136;
    public static final int rewardedAdLoadFail = 0x7f120137;
    public static final int rewardedAdLoadFailMessage = 0x7f120138;
    public static final int rewardedAdLoadingMessage = 0x7f120139;
    public static final int selectCharacterToShowMessage = 0x7f120142;
    public static final int selectOtherCharacterToShowMessage = 0x7f120143;
    public static final int settings = 0x7f120144;
    public static final int share = 0x7f120145;
    public static final int shareFacebookDescription = 0x7f120146;
    public static final int shareFacebookTitle = 0x7f120147;
    public static final int sharePassedDescription = 0x7f120148;
    public static final int sharePassedTitle = 0x7f120149;
    public static final int sharePlusCoins = 0x7f12014a;
    public static final int showACharacterHintDescription = 0x7f12014b;
    public static final int showACharacterHintName = 0x7f12014c;
    public static final int showClubInfoHintDescription = 0x7f12014d;
    public static final int showClubInfoHintName = 0x7f12014e;
    public static final int showPlayerInfoHintDescription = 0x7f12014f;
    public static final int showPlayerInfoHintName = 0x7f120150;
    public static final int somethingWrongDescription = 0x7f120151;
    public static final int somethingWrongTitle = 0x7f120152;
    public static final int sound = 0x7f120153;
    public static final int start_game = 0x7f120156;
    public static final int tapxxAppKey = 0x7f120158;
    public static final int time = 0x7f120159;
    public static final int useHint = 0x7f1201e0;
    public static final int useHintConfirm = 0x7f1201e1;
    public static final int useHintDescription = 0x7f1201e2;
    public static final int vibrate = 0x7f1201e3;
    public static final int watchVideoGiftDescription = 0x7f1201e4;
    public static final int watchVideoGiftTitle = 0x7f1201e5;
    public static final int watchVideoToUseHint = 0x7f1201e6;
    public static final int worldFlagQuiz = 0x7f1201e7;
    public static final int yes = 0x7f1201e8;

    private string() {}
  }

  public static final class style {
    public static final int AppDialogNoTitleTheme = 0x7f130008;
    public static final int FullScreenDialog = 0x7f13010b;
    public static final int Theme_FootballClubLogoQuiz = 0x7f1301ce;
    public static final int Theme_FootballClubLogoQuiz_ActionBarActivity = 0x7f1301cf;

    private style() {}
  }

  public static final class xml {
    public static final int network_security_config = 0x7f150001;
    public static final int provider_paths = 0x7f150002;

    private xml() {}
  }
}
