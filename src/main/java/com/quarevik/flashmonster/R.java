package com.quarevik.flashmonster;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class anim {
        public static final int blue_help=0x7f040000;
        public static final int disc=0x7f040001;
        public static final int green_help=0x7f040002;
        public static final int rotation=0x7f040003;
    }
    public static final class attr {
        /**  Used to set the ad size for an AdView. Accepts values defined in AdSize. 
         */
        public static final int adSize=0x7f010000;
        public static final int adSizes=0x7f010001;
        /**  User-controlled unique ID of the ad unit.
 */
        public static final int adUnitId=0x7f010002;
        public static final int imageAspectRatioAdjust=0x7f010003;
        /**  Sets the aspect ratio for this view. */
        public static final int imageAspectRatio=0x7f010004;
        /**  Sets the circle crop in this view. */
        public static final int circleCrop=0x7f010005;
        public static final int mapType=0x7f010006;
        public static final int cameraBearing=0x7f010007;
        public static final int cameraTargetLat=0x7f010008;
        public static final int cameraTargetLng=0x7f010009;
        public static final int cameraTilt=0x7f01000a;
        public static final int cameraZoom=0x7f01000b;
        public static final int liteMode=0x7f01000c;
        public static final int uiCompass=0x7f01000d;
        public static final int uiRotateGestures=0x7f01000e;
        public static final int uiScrollGestures=0x7f01000f;
        public static final int uiTiltGestures=0x7f010010;
        public static final int uiZoomControls=0x7f010011;
        public static final int uiZoomGestures=0x7f010012;
        public static final int useViewLifecycle=0x7f010013;
        public static final int zOrderOnTop=0x7f010014;
        public static final int uiMapToolbar=0x7f010015;
        public static final int environment=0x7f010017;
        public static final int appTheme=0x7f010016;
        public static final int fragmentStyle=0x7f010018;
        public static final int fragmentMode=0x7f010019;
        /**  Force a width */
        public static final int buyButtonWidth=0x7f01001b;
        /**  Force a height */
        public static final int buyButtonHeight=0x7f01001a;
        public static final int buyButtonText=0x7f01001c;
        public static final int buyButtonAppearance=0x7f01001d;
        /**  Text appearance to use everywhere within the masked wallet, unless alternate color/size information is given, usually based off of this information. */
        public static final int maskedWalletDetailsTextAppearance=0x7f01001e;
        /**  Text appearance for the headers in the MaskedWalletDetails, such as "Payment Method" */
        public static final int maskedWalletDetailsHeaderTextAppearance=0x7f01001f;
        /**  The drawable for the background */
        public static final int maskedWalletDetailsBackground=0x7f010020;
        /**  Text appearance for the edit button text */
        public static final int maskedWalletDetailsButtonTextAppearance=0x7f010021;
        /**  The drawable for the edit button */
        public static final int maskedWalletDetailsButtonBackground=0x7f010022;
        /**  Text color of the 'Android Pay' logo */
        public static final int maskedWalletDetailsLogoTextColor=0x7f010023;
        public static final int maskedWalletDetailsLogoImageType=0x7f010024;
        /** Theme to associate with the menu drawer. */
        public static final int menuDrawerStyle=0x7f010025;
        /** Color to draw the active view indicator in. */
        public static final int mdActiveIndicator=0x7f010029;
        /** Whether or not the drawer contents and indicator shows a drop shadow. */
        public static final int mdDropShadowEnabled=0x7f01002a;
        /** The size of drop shadow in pixels. */
        public static final int mdDropShadowSize=0x7f01002b;
        /** Color of drop shadow. */
        public static final int mdDropShadowColor=0x7f01002c;
        /** Drawable to use for the drop shadow. */
        public static final int mdDropShadow=0x7f01002d;
        /** Size of area around the menu drawer for the touch events that should be considered part of the drawer. */
        public static final int mdTouchBezelSize=0x7f01002e;
        /** True if the MenuDrawer should allow indicator animation between views. This will make the indicator
 animate across views not directly adjacent. */
        public static final int mdAllowIndicatorAnimation=0x7f01002f;
        /** The max animation duration for sliding the indicator and drawer, in milliseconds. */
        public static final int mdMaxAnimationDuration=0x7f010030;
        /** Drawable to use for the slide effect. */
        public static final int mdSlideDrawable=0x7f010031;
        /** The resource used as the content description for the indicator when the drawer is opened. */
        public static final int mdDrawerOpenUpContentDescription=0x7f010032;
        /** The resource used as the content description for the indicator when the drawer is closed. */
        public static final int mdDrawerClosedUpContentDescription=0x7f010033;
        /** True if the MenuDrawer should instead of revealing the content layout cover the dragged component. */
        public static final int mdDrawOverlay=0x7f010034;
        /** Drawer position. */
        public static final int mdPosition=0x7f010035;
        /** Background color of the drawer. */
        public static final int mdContentBackground=0x7f010026;
        /** Background color of the menu. */
        public static final int mdMenuBackground=0x7f010027;
        /** Size of the menu drawer. */
        public static final int mdMenuSize=0x7f010028;
        public static final int buttonBarStyle=0x7f010036;
        public static final int buttonBarButtonStyle=0x7f010037;
    }
    public static final class color {
        public static final int common_action_bar_splitter=0x7f080009;
        public static final int common_signin_btn_dark_text_default=0x7f080000;
        public static final int common_signin_btn_dark_text_disabled=0x7f080002;
        public static final int common_signin_btn_dark_text_focused=0x7f080003;
        public static final int common_signin_btn_dark_text_pressed=0x7f080001;
        public static final int common_signin_btn_default_background=0x7f080008;
        public static final int common_signin_btn_light_text_default=0x7f080004;
        public static final int common_signin_btn_light_text_disabled=0x7f080006;
        public static final int common_signin_btn_light_text_focused=0x7f080007;
        public static final int common_signin_btn_light_text_pressed=0x7f080005;
        public static final int wallet_bright_foreground_disabled_holo_light=0x7f08000f;
        public static final int wallet_bright_foreground_holo_dark=0x7f08000a;
        public static final int wallet_bright_foreground_holo_light=0x7f080010;
        public static final int wallet_dim_foreground_disabled_holo_dark=0x7f08000c;
        public static final int wallet_dim_foreground_holo_dark=0x7f08000b;
        public static final int wallet_dim_foreground_inverse_disabled_holo_dark=0x7f08000e;
        public static final int wallet_dim_foreground_inverse_holo_dark=0x7f08000d;
        public static final int wallet_highlighted_text_holo_dark=0x7f080014;
        public static final int wallet_highlighted_text_holo_light=0x7f080013;
        public static final int wallet_hint_foreground_holo_dark=0x7f080012;
        public static final int wallet_hint_foreground_holo_light=0x7f080011;
        public static final int wallet_holo_blue_light=0x7f080015;
        public static final int wallet_link_text_light=0x7f080016;
        public static final int md__defaultBackground=0x7f080017;
        public static final int blue=0x7f080018;
        public static final int blue_foc=0x7f080019;
        public static final int green=0x7f08001a;
        public static final int green_foc=0x7f08001b;
        public static final int black=0x7f08001c;
        public static final int black_foc=0x7f08001d;
        public static final int blue_arc=0x7f08001e;
        public static final int black_arc=0x7f08001f;
        public static final int black_overlay=0x7f080020;
        public static final int common_signin_btn_text_dark=0x7f080021;
        public static final int common_signin_btn_text_light=0x7f080022;
        public static final int wallet_primary_text_holo_light=0x7f080023;
        public static final int wallet_secondary_text_holo_dark=0x7f080024;
    }
    public static final class dimen {
        public static final int activity_horizontal_margin=0x7f0b0000;
        public static final int activity_vertical_margin=0x7f0b0001;
    }
    public static final class drawable {
        public static final int about=0x7f020000;
        public static final int arroe=0x7f020001;
        public static final int auto_turn=0x7f020002;
        public static final int battery_100_blue=0x7f020003;
        public static final int battery_100_green=0x7f020004;
        public static final int battery_20_blue=0x7f020005;
        public static final int battery_20_green=0x7f020006;
        public static final int battery_40_blue=0x7f020007;
        public static final int battery_40_green=0x7f020008;
        public static final int battery_60_blue=0x7f020009;
        public static final int battery_60_green=0x7f02000a;
        public static final int battery_80_blue=0x7f02000b;
        public static final int battery_80_green=0x7f02000c;
        public static final int bg_black=0x7f02000d;
        public static final int bg_green=0x7f02000e;
        public static final int black_click=0x7f02000f;
        public static final int black_menu=0x7f020010;
        public static final int black_theme=0x7f020011;
        public static final int blue_camera=0x7f020012;
        public static final int blue_charging=0x7f020013;
        public static final int blue_click=0x7f020014;
        public static final int blue_eyes_1=0x7f020015;
        public static final int blue_eyes_10=0x7f020016;
        public static final int blue_eyes_11=0x7f020017;
        public static final int blue_eyes_2=0x7f020018;
        public static final int blue_eyes_3=0x7f020019;
        public static final int blue_eyes_4=0x7f02001a;
        public static final int blue_eyes_5=0x7f02001b;
        public static final int blue_eyes_6=0x7f02001c;
        public static final int blue_eyes_7=0x7f02001d;
        public static final int blue_eyes_8=0x7f02001e;
        public static final int blue_eyes_9=0x7f02001f;
        public static final int blue_menu=0x7f020020;
        public static final int blue_mouth=0x7f020021;
        public static final int blue_nose_glow1=0x7f020022;
        public static final int blue_nose_glow2=0x7f020023;
        public static final int blue_nose_normal=0x7f020024;
        public static final int blue_nose_press=0x7f020025;
        public static final int blue_theme=0x7f020026;
        public static final int blue_tounge=0x7f020027;
        public static final int button_bg_black=0x7f020028;
        public static final int camera_black=0x7f020029;
        public static final int camera_green=0x7f02002a;
        public static final int candle=0x7f02002b;
        public static final int candle_black=0x7f02002c;
        public static final int character_green=0x7f02002d;
        public static final int check=0x7f02002e;
        public static final int comming_soon=0x7f02002f;
        public static final int common_full_open_on_phone=0x7f020030;
        public static final int common_ic_googleplayservices=0x7f020031;
        public static final int common_signin_btn_icon_dark=0x7f020032;
        public static final int common_signin_btn_icon_disabled_dark=0x7f020033;
        public static final int common_signin_btn_icon_disabled_focus_dark=0x7f020034;
        public static final int common_signin_btn_icon_disabled_focus_light=0x7f020035;
        public static final int common_signin_btn_icon_disabled_light=0x7f020036;
        public static final int common_signin_btn_icon_focus_dark=0x7f020037;
        public static final int common_signin_btn_icon_focus_light=0x7f020038;
        public static final int common_signin_btn_icon_light=0x7f020039;
        public static final int common_signin_btn_icon_normal_dark=0x7f02003a;
        public static final int common_signin_btn_icon_normal_light=0x7f02003b;
        public static final int common_signin_btn_icon_pressed_dark=0x7f02003c;
        public static final int common_signin_btn_icon_pressed_light=0x7f02003d;
        public static final int common_signin_btn_text_dark=0x7f02003e;
        public static final int common_signin_btn_text_disabled_dark=0x7f02003f;
        public static final int common_signin_btn_text_disabled_focus_dark=0x7f020040;
        public static final int common_signin_btn_text_disabled_focus_light=0x7f020041;
        public static final int common_signin_btn_text_disabled_light=0x7f020042;
        public static final int common_signin_btn_text_focus_dark=0x7f020043;
        public static final int common_signin_btn_text_focus_light=0x7f020044;
        public static final int common_signin_btn_text_light=0x7f020045;
        public static final int common_signin_btn_text_normal_dark=0x7f020046;
        public static final int common_signin_btn_text_normal_light=0x7f020047;
        public static final int common_signin_btn_text_pressed_dark=0x7f020048;
        public static final int common_signin_btn_text_pressed_light=0x7f020049;
        public static final int continuos_candle=0x7f02004a;
        public static final int curve=0x7f02004b;
        public static final int download=0x7f02004c;
        public static final int eye_animation=0x7f02004d;
        public static final int eyebrow1=0x7f02004e;
        public static final int eyebrow2=0x7f02004f;
        public static final int eyebrow3=0x7f020050;
        public static final int eyebrow4=0x7f020051;
        public static final int eyebrow_animation=0x7f020052;
        public static final int face_blue=0x7f020053;
        public static final int feedback=0x7f020054;
        public static final int flame1=0x7f020055;
        public static final int flame2=0x7f020056;
        public static final int flash_off_black=0x7f020057;
        public static final int flash_on_black=0x7f020058;
        public static final int flash_white_off=0x7f020059;
        public static final int flash_white_on=0x7f02005a;
        public static final int g3971=0x7f02005b;
        public static final int green_charging=0x7f02005c;
        public static final int green_click=0x7f02005d;
        public static final int green_eye_anim=0x7f02005e;
        public static final int green_mouth=0x7f02005f;
        public static final int green_theme=0x7f020060;
        public static final int green_tounge=0x7f020061;
        public static final int greeneye_frame1=0x7f020062;
        public static final int greeneye_frame10=0x7f020063;
        public static final int greeneye_frame11=0x7f020064;
        public static final int greeneye_frame12=0x7f020065;
        public static final int greeneye_frame13=0x7f020066;
        public static final int greeneye_frame14=0x7f020067;
        public static final int greeneye_frame15=0x7f020068;
        public static final int greeneye_frame2=0x7f020069;
        public static final int greeneye_frame3=0x7f02006a;
        public static final int greeneye_frame4=0x7f02006b;
        public static final int greeneye_frame5=0x7f02006c;
        public static final int greeneye_frame6=0x7f02006d;
        public static final int greeneye_frame7=0x7f02006e;
        public static final int greeneye_frame8=0x7f02006f;
        public static final int greeneye_frame9=0x7f020070;
        public static final int help=0x7f020071;
        public static final int ic_launcher=0x7f020072;
        public static final int ic_plusone_medium_off_client=0x7f020073;
        public static final int ic_plusone_small_off_client=0x7f020074;
        public static final int ic_plusone_standard_off_client=0x7f020075;
        public static final int ic_plusone_tall_off_client=0x7f020076;
        public static final int layout_round_corner=0x7f020077;
        public static final int lock_close_black=0x7f020078;
        public static final int lock_open_black=0x7f020079;
        public static final int loveus=0x7f02007a;
        public static final int menu_green=0x7f02007b;
        public static final int more_apps=0x7f02007c;
        public static final int nobe_button_black=0x7f02007d;
        public static final int nose_animation=0x7f02007e;
        public static final int ok_button=0x7f02007f;
        public static final int powered_by_google_dark=0x7f020080;
        public static final int powered_by_google_light=0x7f020081;
        public static final int pp=0x7f020082;
        public static final int r_black_f=0x7f020083;
        public static final int r_black_t=0x7f020084;
        public static final int r_blue_f=0x7f020085;
        public static final int r_blue_t=0x7f020086;
        public static final int r_g_f=0x7f020087;
        public static final int r_g_t=0x7f020088;
        public static final int remove_ads=0x7f020089;
        public static final int rotation_base=0x7f02008a;
        public static final int rotation_circle=0x7f02008b;
        public static final int round_corner_heading_black=0x7f02008c;
        public static final int round_corner_heading_blue=0x7f02008d;
        public static final int round_corner_heading_loveus_green=0x7f02008e;
        public static final int setting=0x7f02008f;
        public static final int shake_off=0x7f020090;
        public static final int shake_on=0x7f020091;
        public static final int share=0x7f020092;
        public static final int theme=0x7f020093;
        public static final int uncheck=0x7f020094;
        public static final int white_100_battery=0x7f020095;
        public static final int white_20_battery=0x7f020096;
        public static final int white_40_battery=0x7f020097;
        public static final int white_60_battery=0x7f020098;
        public static final int white_80_battery=0x7f020099;
        public static final int white_camera=0x7f02009a;
        public static final int white_candle=0x7f02009b;
        public static final int white_charging=0x7f02009c;
        public static final int white_flachbutton_bg=0x7f02009d;
        public static final int white_lock_off=0x7f02009e;
        public static final int white_lock_on=0x7f02009f;
        public static final int white_menu=0x7f0200a0;
        public static final int white_nobe_button=0x7f0200a1;
        public static final int white_theme=0x7f0200a2;
    }
    public static final class id {
        public static final int holo_dark=0x7f0a000f;
        public static final int holo_light=0x7f0a0010;
        public static final int hybrid=0x7f0a000b;
        public static final int none=0x7f0a000a;
        public static final int normal=0x7f0a000c;
        public static final int satellite=0x7f0a000d;
        public static final int terrain=0x7f0a000e;
        public static final int production=0x7f0a0011;
        public static final int sandbox=0x7f0a0012;
        public static final int strict_sandbox=0x7f0a0013;
        public static final int selectionDetails=0x7f0a0015;
        public static final int match_parent=0x7f0a0016;
        public static final int wrap_content=0x7f0a0017;
        public static final int adjust_height=0x7f0a0008;
        public static final int adjust_width=0x7f0a0009;
        public static final int classic=0x7f0a001c;
        public static final int grayscale=0x7f0a001d;
        public static final int monochrome=0x7f0a001e;
        public static final int book_now=0x7f0a0018;
        public static final int buy_now=0x7f0a0019;
        public static final int buy_with_google=0x7f0a001a;
        public static final int donate_with_google=0x7f0a001b;
        public static final int bottom=0x7f0a001f;
        public static final int end=0x7f0a0020;
        public static final int left=0x7f0a0021;
        public static final int right=0x7f0a0022;
        public static final int start=0x7f0a0023;
        public static final int top=0x7f0a0024;
        public static final int ButtonFinish=0x7f0a00e0;
        public static final int DiscoView=0x7f0a0073;
        public static final int LayoutShakeBlack=0x7f0a008f;
        public static final int LayoutShareBlack=0x7f0a008c;
        public static final int imageView_blue_battery=0x7f0a0034;
        public static final int imageView_blue_menu=0x7f0a0033;
        public static final int imageViewBlackAutoTurn=0x7f0a0093;
        public static final int imageViewBlackBattery=0x7f0a0026;
        public static final int imageViewBlackCamera=0x7f0a0027;
        public static final int imageViewBlackLock=0x7f0a0030;
        public static final int imageViewBlackMenu=0x7f0a0025;
        public static final int imageViewBlackNobe=0x7f0a0029;
        public static final int imageViewBlackThemeSetting=0x7f0a00e7;
        public static final int imageViewBlueAutoTurn=0x7f0a00ad;
        public static final int imageViewBlueCamera=0x7f0a0035;
        public static final int imageViewBlueEye=0x7f0a003b;
        public static final int imageViewBlueFeedback=0x7f0a00b4;
        public static final int imageViewBlueLoveUs=0x7f0a00b7;
        public static final int imageViewBlueMoreApps=0x7f0a00b1;
        public static final int imageViewBlueMouth=0x7f0a0038;
        public static final int imageViewBlueNose=0x7f0a003d;
        public static final int imageViewBlueThemeSetting=0x7f0a00e9;
        public static final int imageViewBlueTounge=0x7f0a0037;
        public static final int imageViewBlueshake=0x7f0a00aa;
        public static final int imageViewBlueshare=0x7f0a00a7;
        public static final int imageViewBluetheme=0x7f0a00a4;
        public static final int imageViewButtonBg=0x7f0a002a;
        public static final int imageViewButtonRotate=0x7f0a002b;
        public static final int imageViewCandleBlack=0x7f0a002f;
        public static final int imageViewCandleWhite=0x7f0a005f;
        public static final int imageViewCameraGreen=0x7f0a0048;
        public static final int imageViewCandle=0x7f0a0045;
        public static final int imageViewComingSoonThemeSetting=0x7f0a00eb;
        public static final int imageViewGreenBattery=0x7f0a0046;
        public static final int imageViewGreenCharacter=0x7f0a004a;
        public static final int imageViewGreenEye=0x7f0a004f;
        public static final int imageViewGreenMenu=0x7f0a0047;
        public static final int imageViewGreenMouth=0x7f0a004d;
        public static final int imageViewGreenThemeSetting=0x7f0a00e3;
        public static final int imageViewGreenTounge=0x7f0a004c;
        public static final int imageViewLight=0x7f0a0044;
        public static final int imageViewMenuBlackPrivacy=0x7f0a00a0;
        public static final int imageViewMenuGreenPrivacy=0x7f0a00d4;
        public static final int imageViewMenublackFeedback=0x7f0a009a;
        public static final int imageViewMenublackLoveUs=0x7f0a009d;
        public static final int imageViewMenublackMoreApps=0x7f0a0097;
        public static final int imageViewMenublackshake=0x7f0a0090;
        public static final int imageViewMenublackshare=0x7f0a008d;
        public static final int imageViewMenublacktheme=0x7f0a008a;
        public static final int imageViewMenugreenAutoTurnOff=0x7f0a00c7;
        public static final int imageViewMenugreenFeedback=0x7f0a00ce;
        public static final int imageViewMenugreenLoveUs=0x7f0a00d1;
        public static final int imageViewMenugreenMoreApps=0x7f0a00cb;
        public static final int imageViewMenugreenshake=0x7f0a00c4;
        public static final int imageViewMenugreenshare=0x7f0a00c1;
        public static final int imageViewMenugreenthemeSelector=0x7f0a00be;
        public static final int imageViewWhiteBattery=0x7f0a0057;
        public static final int imageViewWhiteButtonRotate=0x7f0a005b;
        public static final int imageViewWhiteCamera=0x7f0a0058;
        public static final int imageViewWhiteLock=0x7f0a0060;
        public static final int imageViewWhiteMenu=0x7f0a0056;
        public static final int imageViewWhiteNobe=0x7f0a005a;
        public static final int imageViewWhiteThemeSetting=0x7f0a00e5;
        public static final int imageViewblueEyeBrow=0x7f0a0039;
        public static final int imageViewblueFace=0x7f0a003a;
        public static final int imageviewBlueHelpArrow=0x7f0a0041;
        public static final int imageviewBlueHelpCurve=0x7f0a0042;
        public static final int imageviewGreenHelpArrow=0x7f0a0053;
        public static final int imageviewGreenHelpCurve=0x7f0a0054;
        public static final int layoutBlackAutoTurnOff=0x7f0a0092;
        public static final int layoutBlackControllArea=0x7f0a0028;
        public static final int layoutBlackLoveUs=0x7f0a009c;
        public static final int layoutBlackPrivacy=0x7f0a009f;
        public static final int layoutBlueAutoTurnOff=0x7f0a00ac;
        public static final int layoutBlueFeedback=0x7f0a00b3;
        public static final int layoutBlueHelpScreen=0x7f0a003f;
        public static final int layoutBlueLoveUs=0x7f0a00b6;
        public static final int layoutBlueMoreApps=0x7f0a00b0;
        public static final int layoutBluePrivacy=0x7f0a00b9;
        public static final int layoutBlueShake=0x7f0a00a9;
        public static final int layoutBlueShare=0x7f0a00a6;
        public static final int layoutBluetheme=0x7f0a00a3;
        public static final int layoutCharacterBlue=0x7f0a0036;
        public static final int layoutCharacterGreen=0x7f0a0049;
        public static final int layoutGreenAutoTurnOff=0x7f0a00c6;
        public static final int layoutGreenLoveUs=0x7f0a00d0;
        public static final int layoutGreenPrivacy=0x7f0a00d3;
        public static final int layoutGreenShake=0x7f0a00c3;
        public static final int layoutGreenShare=0x7f0a00c0;
        public static final int layoutHelpScreen=0x7f0a0051;
        public static final int layoutMenuBlackFeedback=0x7f0a0099;
        public static final int layoutMenuGreenMoreApps=0x7f0a00ca;
        public static final int layoutMenuGreenThemeSelector=0x7f0a00bd;
        public static final int layoutMenublackMoreApps=0x7f0a0096;
        public static final int layoutMenublacktheme=0x7f0a0089;
        public static final int layoutMoveBlack=0x7f0a002c;
        public static final int layout_Touch=0x7f0a004e;
        public static final int layout_move=0x7f0a003c;
        public static final int adView=0x7f0a0032;
        public static final int customSurfaceViewWhite=0x7f0a0062;
        public static final int linearLayout1=0x7f0a007c;
        public static final int view1=0x7f0a0074;
        public static final int gridView1=0x7f0a0065;
        public static final int layoutDialog1Min=0x7f0a0069;
        public static final int layoutDialog30Sec=0x7f0a0066;
        public static final int layoutDialog5Min=0x7f0a006c;
        public static final int customSurfaceViewBlack=0x7f0a0031;
        public static final int LayoutSound=0x7f0a00d7;
        public static final int LayoutShake=0x7f0a00da;
        public static final int LayoutRoot=0x7f0a0063;
        public static final int RotationWhiteCircle=0x7f0a005d;
        public static final int mdActiveViewPosition=0x7f0a0005;
        public static final int mdContent=0x7f0a0000;
        public static final int mdMenu=0x7f0a0001;
        public static final int md__content=0x7f0a0002;
        public static final int md__menu=0x7f0a0003;
        public static final int md__drawer=0x7f0a0004;
        public static final int md__translationX=0x7f0a0006;
        public static final int md__translationY=0x7f0a0007;
        public static final int textViewHeading=0x7f0a0064;
        public static final int imageViewDialog30Sec=0x7f0a0067;
        public static final int textViewDialog30Sec=0x7f0a0068;
        public static final int textViewDialog5Min=0x7f0a006e;
        public static final int textViewDialog1Min=0x7f0a006b;
        public static final int buyButton=0x7f0a0014;
        public static final int imageViewSound=0x7f0a00d9;
        public static final int textViewSound=0x7f0a00d8;
        public static final int textViewShake=0x7f0a00db;
        public static final int imageViewShake=0x7f0a00dc;
        public static final int textViewPiratedContent=0x7f0a00de;
        public static final int textViewurl=0x7f0a00df;
        public static final int imageViewSendingAppNmae=0x7f0a0081;
        public static final int layoutWhiteControllArea=0x7f0a0059;
        public static final int layoutMoveWhite=0x7f0a005e;
        public static final int layoutDialogNever=0x7f0a006f;
        public static final int themesettingRoot=0x7f0a00e1;
        public static final int textViewSendingAppNmae=0x7f0a0082;
        public static final int textViewDialogFalse=0x7f0a0071;
        public static final int imageViewDialogFalse=0x7f0a0070;
        public static final int imageViewDialog1Min=0x7f0a006a;
        public static final int imageViewDialog5Min=0x7f0a006d;
        public static final int textViewBlackSetting=0x7f0a00e8;
        public static final int textViewWhiteSetting=0x7f0a00e6;
        public static final int textViewBlueArrowHelp=0x7f0a0040;
        public static final int textViewBlueCurveHelp=0x7f0a0043;
        public static final int textViewSetting=0x7f0a00d6;
        public static final int textViewBlueSetting=0x7f0a00ea;
        public static final int textViewGreenSetting=0x7f0a00e4;
        public static final int textViewComingSoonSetting=0x7f0a00ec;
        public static final int textViewGreenAutoTurnOffStatus=0x7f0a00c9;
        public static final int textViewGreenAutoTurnOff=0x7f0a00c8;
        public static final int imageViewFlashLightButton=0x7f0a005c;
        public static final int textViewMenuWhitePrivacy=0x7f0a00bb;
        public static final int imageViewMenuWhitePrivacy=0x7f0a00ba;
        public static final int imageViewFlashOn=0x7f0a0061;
        public static final int textViewGreenArrowHelp=0x7f0a0052;
        public static final int textViewGreenCurveHelp=0x7f0a0055;
        public static final int textViewPiratedHeading=0x7f0a00dd;
        public static final int linearLayoutPro=0x7f0a0077;
        public static final int textViewGetPro=0x7f0a007a;
        public static final int textViewProHeading=0x7f0a0079;
        public static final int textViewProContent=0x7f0a0078;
        public static final int textViewLaterPro=0x7f0a007b;
        public static final int textViewBlackAutoTurnOffStatus=0x7f0a0095;
        public static final int textViewBlueAutoTurnOffStatus=0x7f0a00af;
        public static final int textViewBlueAutoTurnOff=0x7f0a00ae;
        public static final int textViewThanks=0x7f0a0084;
        public static final int textViewFeedbackHeading=0x7f0a007f;
        public static final int textViewFeedbackContent=0x7f0a007d;
        public static final int textViewLater=0x7f0a0086;
        public static final int textViewMenuGreemPrivacy=0x7f0a00d5;
        public static final int textViewFeedbackId=0x7f0a007e;
        public static final int textViewMenugreenMoreApps=0x7f0a00cc;
        public static final int LayoutMove=0x7f0a002d;
        public static final int action_settings=0x7f0a00ed;
        public static final int imageViewApply=0x7f0a0076;
        public static final int imageViewFeedbackOk=0x7f0a0080;
        public static final int imageViewFlashBlack=0x7f0a002e;
        public static final int imageViewThemeApply=0x7f0a0075;
        public static final int layoutMenugreenFeedback=0x7f0a00cd;
        public static final int surfaceViewBlue=0x7f0a003e;
        public static final int surfaceViewGreen=0x7f0a0050;
        public static final int textViewAutoTimeHeading=0x7f0a0072;
        public static final int textViewBlackAutoTurnOff=0x7f0a0094;
        public static final int textViewBlueFeedback=0x7f0a00b5;
        public static final int textViewBlueHeading=0x7f0a00a2;
        public static final int textViewBlueLoveUs=0x7f0a00b8;
        public static final int textViewBlueMoreApps=0x7f0a00b2;
        public static final int textViewBlueShake=0x7f0a00ab;
        public static final int textViewBlueShare=0x7f0a00a8;
        public static final int textViewBlueThemes=0x7f0a00a5;
        public static final int textViewLoveIt=0x7f0a0087;
        public static final int textViewLoveUSContent=0x7f0a0083;
        public static final int textViewLoveUsHeading=0x7f0a0085;
        public static final int textViewMenublackFeedback=0x7f0a009b;
        public static final int textViewMenublackHeading=0x7f0a0088;
        public static final int textViewMenublackLoveUs=0x7f0a009e;
        public static final int textViewMenublackMoreApps=0x7f0a0098;
        public static final int textViewMenublackPrivacy=0x7f0a00a1;
        public static final int textViewMenublackShake=0x7f0a0091;
        public static final int textViewMenublackShare=0x7f0a008e;
        public static final int textViewMenublackThemes=0x7f0a008b;
        public static final int textViewMenugreenFeedback=0x7f0a00cf;
        public static final int textViewMenugreenHeading=0x7f0a00bc;
        public static final int textViewMenugreenLoveUs=0x7f0a00d2;
        public static final int textViewMenugreenShake=0x7f0a00c5;
        public static final int textViewMenugreenShare=0x7f0a00c2;
        public static final int textViewMenugreenThemesSelector=0x7f0a00bf;
        public static final int themeSettingHeading=0x7f0a00e2;
        public static final int tounge_mouth_parent=0x7f0a004b;
    }
    public static final class integer {
        public static final int google_play_services_version=0x7f090000;
    }
    public static final class layout {
        public static final int activity_black_theme=0x7f030000;
        public static final int activity_blue_theme=0x7f030001;
        public static final int activity_candel=0x7f030002;
        public static final int activity_green_theme=0x7f030003;
        public static final int activity_main=0x7f030004;
        public static final int activity_white_theme=0x7f030005;
        public static final int dialog_send=0x7f030006;
        public static final int dialog_set_auto_time=0x7f030007;
        public static final int disco_view=0x7f030008;
        public static final int download_share_theme=0x7f030009;
        public static final int exit_dialog=0x7f03000a;
        public static final int feedback_dialog=0x7f03000b;
        public static final int grid_view_adapter=0x7f03000c;
        public static final int love_us_dialog=0x7f03000d;
        public static final int menu_black=0x7f03000e;
        public static final int menu_blue=0x7f03000f;
        public static final int menu_green=0x7f030010;
        public static final int menu_setting=0x7f030011;
        public static final int pirated_dialog=0x7f030012;
        public static final int theme_setting=0x7f030013;
    }
    public static final class menu {
        public static final int black_theme=0x7f0c0000;
        public static final int blue_theme=0x7f0c0001;
        public static final int candel=0x7f0c0002;
        public static final int main=0x7f0c0003;
        public static final int white_theme=0x7f0c0004;
    }
    public static final class raw {
        public static final int gtm_analytics=0x7f050000;
    }
    public static final class string {
        public static final int create_calendar_message=0x7f070005;
        public static final int create_calendar_title=0x7f070004;
        public static final int decline=0x7f070003;
        public static final int common_google_play_services_unknown_issue=0x7f07001b;
        public static final int common_google_play_services_notification_ticker=0x7f070006;
        public static final int common_google_play_services_notification_needs_installation_title=0x7f070007;
        public static final int common_google_play_services_notification_needs_update_title=0x7f070008;
        public static final int common_google_play_services_update_button=0x7f07001e;
        public static final int common_android_wear_update_text=0x7f070016;
        public static final int common_google_play_services_network_error_text=0x7f070018;
        public static final int common_google_play_services_invalid_account_text=0x7f07001a;
        public static final int common_google_play_services_needs_enabling_title=0x7f07000a;
        public static final int common_google_play_services_install_title=0x7f07000c;
        public static final int common_android_wear_update_title=0x7f070014;
        public static final int common_google_play_services_update_text=0x7f070015;
        public static final int common_google_play_services_install_text_tablet=0x7f07000e;
        public static final int common_android_wear_notification_needs_update_text=0x7f070009;
        public static final int common_google_play_services_error_notification_requested_by_msg=0x7f07000b;
        public static final int common_google_play_services_install_button=0x7f07000f;
        public static final int dummy_button=0x7f07002b;
        public static final int exit_banner_id=0x7f070035;
        public static final int dummy_content=0x7f07002c;
        public static final int app_name=0x7f070025;
        public static final int title_activity_candel=0x7f07002d;
        public static final int action_settings=0x7f070026;
        public static final int my_goal_id=0x7f07002e;
        public static final int mm_banner_app_id=0x7f07002f;
        public static final int mm_interstial_app_id_image=0x7f070030;
        public static final int publisher_name=0x7f070032;
        public static final int mm_interstial_app_id_both=0x7f070031;
        public static final int share_message=0x7f070033;
        public static final int remove_ads=0x7f070034;
        public static final int banner_ad_unit_id=0x7f070036;
        public static final int title_activity_main=0x7f07002a;
        public static final int title_activity_blue_theme=0x7f070027;
        public static final int title_activity_white_theme=0x7f070029;
        public static final int title_activity_black_theme=0x7f070028;
        public static final int common_open_on_phone=0x7f070021;
        public static final int wallet_buy_button_place_holder=0x7f070022;
        public static final int md__drawerOpenIndicatorDesc=0x7f070023;
        public static final int md__drawerClosedIndicatorDesc=0x7f070024;
        public static final int common_google_play_services_enable_title=0x7f070010;
        public static final int common_google_play_services_enable_button=0x7f070012;
        public static final int common_google_play_services_enable_text=0x7f070011;
        public static final int common_google_play_services_update_title=0x7f070013;
        public static final int common_google_play_services_network_error_title=0x7f070017;
        public static final int common_google_play_services_invalid_account_title=0x7f070019;
        public static final int common_google_play_services_unsupported_title=0x7f07001c;
        public static final int common_google_play_services_unsupported_text=0x7f07001d;
        public static final int common_signin_button_text=0x7f07001f;
        public static final int common_signin_button_text_long=0x7f070020;
        public static final int common_google_play_services_install_text_phone=0x7f07000d;
        public static final int accept=0x7f070002;
        public static final int store_picture_message=0x7f070001;
        public static final int store_picture_title=0x7f070000;
    }
    public static final class style {
        /**
        Base application theme.
*/
        public static final int AppBaseTheme=0x7f060007;
        /**
        Application theme.
    */
        public static final int AppTheme=0x7f060008;
        public static final int Theme_IAPTheme=0x7f060000;
        public static final int WalletFragmentDefaultDetailsTextAppearance=0x7f060001;
        public static final int WalletFragmentDefaultDetailsHeaderTextAppearance=0x7f060002;
        public static final int WalletFragmentDefaultButtonTextAppearance=0x7f060003;
        public static final int WalletFragmentDefaultStyle=0x7f060004;
        public static final int Widget=0x7f060005;
        public static final int Widget_MenuDrawer=0x7f060006;
        public static final int FullscreenTheme=0x7f060009;
        public static final int ButtonBar=0x7f06000a;
        public static final int ButtonBarButton=0x7f06000b;
        public static final int FullscreenActionBarStyle=0x7f06000c;
    }
    public static final class styleable {
        /**  Attributes that can be used with a AdView. */
        public static final int[] AdsAttrs={
            0x7f010000, 0x7f010001, 0x7f010002
        };
         /**  Used to set the ad size for an AdView. Accepts values defined in AdSize. 
         */
        public static final int AdsAttrs_adSize=0;
        public static final int AdsAttrs_adSizes=1;
         /**  User-controlled unique ID of the ad unit.
 */
        public static final int AdsAttrs_adUnitId=2;
        public static final int[] ButtonBarContainerTheme={
            0x7f010036, 0x7f010037
        };
        public static final int ButtonBarContainerTheme_buttonBarStyle=0;
        public static final int ButtonBarContainerTheme_buttonBarButtonStyle=1;
        /**  The set of attributes that specify a LoadingImageView. */
        public static final int[] LoadingImageView={
            0x7f010003, 0x7f010004, 0x7f010005
        };
        public static final int LoadingImageView_imageAspectRatioAdjust=0;
        /**  Sets the aspect ratio for this view. */
        public static final int LoadingImageView_imageAspectRatio=1;
        /**  Sets the circle crop in this view. */
        public static final int LoadingImageView_circleCrop=2;
        /**  The set of attributes for specifying how a Map is configured. */
        public static final int[] MapAttrs={
            0x7f010006, 0x7f010007, 0x7f010008, 0x7f010009,
            0x7f01000a, 0x7f01000b, 0x7f01000c, 0x7f01000d,
            0x7f01000e, 0x7f01000f, 0x7f010010, 0x7f010011,
            0x7f010012, 0x7f010013, 0x7f010014, 0x7f010015
        };
        public static final int MapAttrs_mapType=0;
        public static final int MapAttrs_cameraBearing=1;
        public static final int MapAttrs_cameraTargetLat=2;
        public static final int MapAttrs_cameraTargetLng=3;
        public static final int MapAttrs_cameraTilt=4;
        public static final int MapAttrs_cameraZoom=5;
        public static final int MapAttrs_liteMode=6;
        public static final int MapAttrs_uiCompass=7;
        public static final int MapAttrs_uiRotateGestures=8;
        public static final int MapAttrs_uiScrollGestures=9;
        public static final int MapAttrs_uiTiltGestures=10;
        public static final int MapAttrs_uiZoomControls=11;
        public static final int MapAttrs_uiZoomGestures=12;
        public static final int MapAttrs_useViewLifecycle=13;
        public static final int MapAttrs_zOrderOnTop=14;
        public static final int MapAttrs_uiMapToolbar=15;
        /** The styleable properties of the {@link net.simonvt.menudrawer.MenuDrawer}. */
        public static final int[] MenuDrawer={
            0x7f010026, 0x7f010027, 0x7f010028, 0x7f010029, 
            0x7f01002a, 0x7f01002b, 0x7f01002c, 0x7f01002d, 
            0x7f01002e, 0x7f01002f, 0x7f010030, 0x7f010031, 
            0x7f010032, 0x7f010033, 0x7f010034, 0x7f010035
        };
         /** Color to draw the active view indicator in. */
        public static final int MenuDrawer_mdActiveIndicator=3;
         /** True if the MenuDrawer should allow indicator animation between views. This will make the indicator
 animate across views not directly adjacent. */
        public static final int MenuDrawer_mdAllowIndicatorAnimation=9;
         /** Background color of the drawer. */
        public static final int MenuDrawer_mdContentBackground=0;
         /** True if the MenuDrawer should instead of revealing the content layout cover the dragged component. */
        public static final int MenuDrawer_mdDrawOverlay=14;
         /** The resource used as the content description for the indicator when the drawer is closed. */
        public static final int MenuDrawer_mdDrawerClosedUpContentDescription=13;
         /** The resource used as the content description for the indicator when the drawer is opened. */
        public static final int MenuDrawer_mdDrawerOpenUpContentDescription=12;
         /** Drawable to use for the drop shadow. */
        public static final int MenuDrawer_mdDropShadow=7;
         /** Color of drop shadow. */
        public static final int MenuDrawer_mdDropShadowColor=6;
         /** Whether or not the drawer contents and indicator shows a drop shadow. */
        public static final int MenuDrawer_mdDropShadowEnabled=4;
         /** The size of drop shadow in pixels. */
        public static final int MenuDrawer_mdDropShadowSize=5;
         /** The max animation duration for sliding the indicator and drawer, in milliseconds. */
        public static final int MenuDrawer_mdMaxAnimationDuration=10;
         /** Background color of the menu. */
        public static final int MenuDrawer_mdMenuBackground=1;
         /** Size of the menu drawer. */
        public static final int MenuDrawer_mdMenuSize=2;
         /** Drawer position. */
        public static final int MenuDrawer_mdPosition=15;
         /** Drawable to use for the slide effect. */
        public static final int MenuDrawer_mdSlideDrawable=11;
         /** Size of area around the menu drawer for the touch events that should be considered part of the drawer. */
        public static final int MenuDrawer_mdTouchBezelSize=8;
        public static final int[] WalletFragmentOptions={
            0x7f010016, 0x7f010017, 0x7f010018, 0x7f010019
        };
        public static final int WalletFragmentOptions_appTheme=0;
        public static final int WalletFragmentOptions_environment=1;
        public static final int WalletFragmentOptions_fragmentStyle=2;
        public static final int WalletFragmentOptions_fragmentMode=3;
        public static final int[] WalletFragmentStyle={
            0x7f01001a, 0x7f01001b, 0x7f01001c, 0x7f01001d,
            0x7f01001e, 0x7f01001f, 0x7f010020, 0x7f010021,
            0x7f010022, 0x7f010023, 0x7f010024
        };
        /**  Force a height */
        public static final int WalletFragmentStyle_buyButtonHeight=0;
        /**  Force a width */
        public static final int WalletFragmentStyle_buyButtonWidth=1;
        public static final int WalletFragmentStyle_buyButtonText=2;
        public static final int WalletFragmentStyle_buyButtonAppearance=3;
        /**  Text appearance to use everywhere within the masked wallet, unless alternate color/size information is given, usually based off of this information. */
        public static final int WalletFragmentStyle_maskedWalletDetailsTextAppearance=4;
        /**  Text appearance for the headers in the MaskedWalletDetails, such as "Payment Method" */
        public static final int WalletFragmentStyle_maskedWalletDetailsHeaderTextAppearance=5;
        /**  The drawable for the background */
        public static final int WalletFragmentStyle_maskedWalletDetailsBackground=6;
        /**  Text appearance for the edit button text */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonTextAppearance=7;
        /**  The drawable for the edit button */
        public static final int WalletFragmentStyle_maskedWalletDetailsButtonBackground=8;
        /**  Text color of the 'Android Pay' logo */
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoTextColor=9;
        public static final int WalletFragmentStyle_maskedWalletDetailsLogoImageType=10;
    };
}
