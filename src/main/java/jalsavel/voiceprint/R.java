package jalsavel.voiceprint;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
    public static final class id {
        public static final int HorizontalScrollView01=0x7f070105;
        public static final int abs__action_bar=0x7f07002a;
        public static final int abs__action_bar_container=0x7f070029;
        public static final int abs__action_bar_subtitle=0x7f07001b;
        public static final int abs__action_bar_title=0x7f07001a;
        public static final int abs__action_context_bar=0x7f07002b;
        public static final int abs__action_menu_divider=0x7f070011;
        public static final int abs__action_menu_presenter=0x7f070012;
        public static final int abs__action_mode_bar=0x7f07002f;
        public static final int abs__action_mode_bar_stub=0x7f07002e;
        public static final int abs__action_mode_close_button=0x7f07001e;
        public static final int abs__activity_chooser_view_content=0x7f07001f;
        public static final int abs__checkbox=0x7f070026;
        public static final int abs__content=0x7f07002c;
        public static final int abs__default_activity_button=0x7f070022;
        public static final int abs__expand_activities_button=0x7f070020;
        public static final int abs__home=0x7f07000f;
        public static final int abs__icon=0x7f070024;
        public static final int abs__image=0x7f070021;
        public static final int abs__imageButton=0x7f07001c;
        public static final int abs__list_item=0x7f070023;
        public static final int abs__progress_circular=0x7f070013;
        public static final int abs__progress_horizontal=0x7f070014;
        public static final int abs__radio=0x7f070027;
        public static final int abs__search_badge=0x7f070032;
        public static final int abs__search_bar=0x7f070031;
        public static final int abs__search_button=0x7f070033;
        public static final int abs__search_close_btn=0x7f070038;
        public static final int abs__search_edit_frame=0x7f070034;
        public static final int abs__search_go_btn=0x7f07003a;
        public static final int abs__search_mag_icon=0x7f070035;
        public static final int abs__search_plate=0x7f070036;
        public static final int abs__search_src_text=0x7f070037;
        public static final int abs__search_voice_btn=0x7f07003b;
        public static final int abs__shortcut=0x7f070028;
        public static final int abs__split_action_bar=0x7f07002d;
        public static final int abs__submit_area=0x7f070039;
        public static final int abs__textButton=0x7f07001d;
        public static final int abs__title=0x7f070025;
        public static final int abs__up=0x7f070010;
        public static final int actionbar_center=0x7f07006c;
        public static final int actionbar_left=0x7f070068;
        public static final int actionbar_leftreutn=0x7f070069;
        public static final int actionbar_right=0x7f07006a;
        public static final int actionbar_right_button=0x7f07006b;
        public static final int bottom=0x7f070003;
        public static final int bscreenBox=0x7f0700a7;
        public static final int bscreenLay=0x7f0700a6;
        public static final int button1=0x7f070062;
        public static final int button2=0x7f070063;
        public static final int button3=0x7f070064;
        public static final int button4=0x7f070065;
        public static final int button5=0x7f070066;
        public static final int checkBox=0x7f070067;
        public static final int checkBoxItem=0x7f070047;
        public static final int commCancle=0x7f0700a0;
        public static final int commDelete=0x7f0700a2;
        public static final int commmitBtn=0x7f0700a3;
        public static final int commmitNext=0x7f07008f;
        public static final int content=0x7f0700b5;
        public static final int content_frame=0x7f070074;
        public static final int day=0x7f07005b;
        public static final int diaAlertCancelBtn=0x7f070041;
        public static final int diaFrameList=0x7f070040;
        public static final int diaItemRadio=0x7f070043;
        public static final int diaItemText=0x7f070042;
        public static final int disableHome=0x7f07000e;
        public static final int divider=0x7f0700d5;
        public static final int dlCon=0x7f0700e1;
        public static final int edit_query=0x7f070030;
        public static final int fameLay=0x7f07003f;
        public static final int fullscreen=0x7f070018;
        public static final int helpAbuout=0x7f070072;
        public static final int helpKSurl=0x7f070073;
        public static final int helpNewFeature=0x7f070071;
        public static final int helpOpinion=0x7f070070;
        public static final int helpPLay=0x7f070081;
        public static final int helpRecommend=0x7f07006e;
        public static final int helpShare=0x7f07006f;
        public static final int helpUpdates=0x7f07006d;
        public static final int hlodBtn=0x7f07008e;
        public static final int holdLay=0x7f07008d;
        public static final int homeAsUp=0x7f07000b;
        public static final int horizontalScrolView_list_id=0x7f070106;
        public static final int icon=0x7f0700b2;
        public static final int img=0x7f070044;
        public static final int indicator=0x7f070109;
        public static final int keyboardButton=0x7f070058;
        public static final int lay=0x7f0700b6;
        public static final int left=0x7f070015;
        public static final int left_menu_frame=0x7f0700af;
        public static final int list=0x7f0700b7;
        public static final int listMode=0x7f070007;
        public static final int listView=0x7f070082;
        public static final int main_help=0x7f07007b;
        public static final int main_page=0x7f070076;
        public static final int main_protect=0x7f070078;
        public static final int main_register=0x7f070077;
        public static final int main_systemset=0x7f07007a;
        public static final int main_theme=0x7f070079;
        public static final int margin=0x7f070017;
        public static final int name=0x7f070045;
        public static final int nav_radiogroup=0x7f070075;
        public static final int nodata=0x7f07003c;
        public static final int none=0x7f070000;
        public static final int normal=0x7f070006;
        public static final int numLay=0x7f070090;
        public static final int numScroll=0x7f070091;
        public static final int number0=0x7f0700a1;
        public static final int number1=0x7f070097;
        public static final int number2=0x7f070098;
        public static final int number3=0x7f070099;
        public static final int number4=0x7f07009a;
        public static final int number5=0x7f07009b;
        public static final int number6=0x7f07009c;
        public static final int number7=0x7f07009d;
        public static final int number8=0x7f07009e;
        public static final int number9=0x7f07009f;
        public static final int pageRegister=0x7f07007d;
        public static final int pager=0x7f070108;
        public static final int prBar1=0x7f07004b;
        public static final int prBar2=0x7f070050;
        public static final int prBar3=0x7f070055;
        public static final int protectPLay=0x7f07007e;
        public static final int protectTip=0x7f070083;
        public static final int pwd1=0x7f070093;
        public static final int pwd2=0x7f070094;
        public static final int pwd3=0x7f070095;
        public static final int pwd4=0x7f070096;
        public static final int recordImg=0x7f0700ac;
        public static final int recordText=0x7f0700ad;
        public static final int registerArrow=0x7f070087;
        public static final int registerImg1=0x7f070088;
        public static final int registerImg2=0x7f070089;
        public static final int registerImg3=0x7f07008a;
        public static final int registerInfo=0x7f07008b;
        public static final int registerLay=0x7f070085;
        public static final int registerName=0x7f070086;
        public static final int registerPLay=0x7f07007c;
        public static final int registerTime=0x7f07008c;
        public static final int regsterPwd=0x7f070092;
        public static final int right=0x7f070016;
        public static final int right_menu_frame=0x7f0700b0;
        public static final int selected_view=0x7f070019;
        public static final int setmPLay=0x7f070080;
        public static final int showCustom=0x7f07000d;
        public static final int showHome=0x7f07000a;
        public static final int showTitle=0x7f07000c;
        public static final int slidingmenumain=0x7f0700bc;
        public static final int soundBox=0x7f0700a5;
        public static final int soundLay=0x7f0700a4;
        public static final int start=0x7f0700b1;
        public static final int tLimit=0x7f0700a9;
        public static final int tabMode=0x7f070008;
        public static final int text1=0x7f0700b3;
        public static final int text2=0x7f0700b4;
        public static final int theme=0x7f070059;
        public static final int themeImg1=0x7f070049;
        public static final int themeImg2=0x7f07004e;
        public static final int themeImg3=0x7f070053;
        public static final int themeLay1=0x7f070048;
        public static final int themeLay2=0x7f07004d;
        public static final int themeLay3=0x7f070052;
        public static final int themePLay=0x7f07007f;
        public static final int themeSl1=0x7f07004c;
        public static final int themeSl2=0x7f070051;
        public static final int themeSl3=0x7f070056;
        public static final int themeText1=0x7f07004a;
        public static final int themeText2=0x7f07004f;
        public static final int themeText3=0x7f070054;
        public static final int time=0x7f07005a;
        public static final int tip=0x7f070046;
        public static final int tipIcon=0x7f07003d;
        public static final int tipText=0x7f07003e;
        public static final int tlimitLay=0x7f0700a8;
        public static final int top=0x7f070004;
        public static final int triangle=0x7f070001;
        public static final int umeng_common_icon_view=0x7f0700bd;
        public static final int umeng_common_notification=0x7f0700c1;
        public static final int umeng_common_notification_controller=0x7f0700be;
        public static final int umeng_common_progress_bar=0x7f0700c4;
        public static final int umeng_common_progress_text=0x7f0700c3;
        public static final int umeng_common_rich_notification_cancel=0x7f0700c0;
        public static final int umeng_common_rich_notification_continue=0x7f0700bf;
        public static final int umeng_common_title=0x7f0700c2;
        public static final int umeng_xp_ScrollView=0x7f0700df;
        public static final int umeng_xp_actionBar=0x7f0700cc;
        public static final int umeng_xp_ad_action_btn=0x7f0700bb;
        public static final int umeng_xp_appIcon0=0x7f0700c8;
        public static final int umeng_xp_appname=0x7f0700dd;
        public static final int umeng_xp_back=0x7f0700d3;
        public static final int umeng_xp_banner=0x7f0700da;
        public static final int umeng_xp_banner_bg=0x7f0700c7;
        public static final int umeng_xp_banner_more_txt=0x7f0700e6;
        public static final int umeng_xp_bottom=0x7f0700d2;
        public static final int umeng_xp_button=0x7f0700ee;
        public static final int umeng_xp_cancel=0x7f0700cd;
        public static final int umeng_xp_content=0x7f0700e5;
        public static final int umeng_xp_content0=0x7f0700d9;
        public static final int umeng_xp_des=0x7f0700ba;
        public static final int umeng_xp_des0=0x7f0700e0;
        public static final int umeng_xp_descript=0x7f0700f0;
        public static final int umeng_xp_detail0=0x7f0700db;
        public static final int umeng_xp_dev=0x7f0700de;
        public static final int umeng_xp_display_first=0x7f0700c6;
        public static final int umeng_xp_display_second=0x7f0700ca;
        public static final int umeng_xp_display_switch=0x7f0700c5;
        public static final int umeng_xp_dlCon=0x7f0700e9;
        public static final int umeng_xp_download=0x7f0700dc;
        public static final int umeng_xp_download_popup_title=0x7f0700ed;
        public static final int umeng_xp_flipper=0x7f0700c9;
        public static final int umeng_xp_float_dialog_close=0x7f0700f4;
        public static final int umeng_xp_float_dialog_content=0x7f0700f3;
        public static final int umeng_xp_float_dialog_root=0x7f0700f2;
        public static final int umeng_xp_gallery=0x7f0700f8;
        public static final int umeng_xp_gallery_entity=0x7f0700fd;
        public static final int umeng_xp_gallery_errorpage=0x7f070100;
        public static final int umeng_xp_gallery_page_pointer=0x7f0700f9;
        public static final int umeng_xp_gallery_pointer=0x7f0700fe;
        public static final int umeng_xp_gallery_progress=0x7f0700ff;
        public static final int umeng_xp_handler_grid_item_icon=0x7f0700fa;
        public static final int umeng_xp_handler_grid_item_tv=0x7f0700fb;
        public static final int umeng_xp_icon=0x7f0700b8;
        public static final int umeng_xp_icon_area=0x7f0700e3;
        public static final int umeng_xp_imagev=0x7f0700f1;
        public static final int umeng_xp_large_gallery_item_imv=0x7f070101;
        public static final int umeng_xp_large_gallery_item_progressbar=0x7f070102;
        public static final int umeng_xp_list=0x7f0700f6;
        public static final int umeng_xp_loading=0x7f0700d0;
        public static final int umeng_xp_loading_progress=0x7f0700d1;
        public static final int umeng_xp_loading_view=0x7f0700cf;
        public static final int umeng_xp_message=0x7f0700e8;
        public static final int umeng_xp_more=0x7f0700d4;
        public static final int umeng_xp_name=0x7f0700b9;
        public static final int umeng_xp_name0=0x7f0700d7;
        public static final int umeng_xp_new_tip=0x7f0700e4;
        public static final int umeng_xp_ok=0x7f0700ec;
        public static final int umeng_xp_open_type=0x7f0700fc;
        public static final int umeng_xp_panelHeight=0x7f0700e7;
        public static final int umeng_xp_pb=0x7f0700e2;
        public static final int umeng_xp_photo=0x7f0700ea;
        public static final int umeng_xp_recom=0x7f070104;
        public static final int umeng_xp_rootId=0x7f0700f5;
        public static final int umeng_xp_scroll_view_item_id=0x7f070103;
        public static final int umeng_xp_size=0x7f0700eb;
        public static final int umeng_xp_size0=0x7f0700d8;
        public static final int umeng_xp_template_content=0x7f0700f7;
        public static final int umeng_xp_title=0x7f0700ef;
        public static final int umeng_xp_titleContainer=0x7f0700d6;
        public static final int umeng_xp_web_main=0x7f0700cb;
        public static final int umeng_xp_webview=0x7f070107;
        public static final int unBox=0x7f0700ab;
        public static final int unLay=0x7f0700aa;
        public static final int underline=0x7f070002;
        public static final int useLogo=0x7f070009;
        public static final int vicoeScroll=0x7f070084;
        public static final int voceBottom=0x7f070060;
        public static final int voeceEText=0x7f070061;
        public static final int voiceButton=0x7f070057;
        public static final int voiceError=0x7f07005d;
        public static final int voiceTrack=0x7f07005e;
        public static final int voiceWasher=0x7f07005f;
        public static final int webView=0x7f0700ce;
        public static final int webview=0x7f0700ae;
        public static final int week=0x7f07005c;
        public static final int wrap_content=0x7f070005;
        public static final int xlistview_footer_content=0x7f07010a;
        public static final int xlistview_footer_hint_textview=0x7f07010c;
        public static final int xlistview_footer_progressbar=0x7f07010b;
        public static final int xlistview_header_arrow=0x7f070111;
        public static final int xlistview_header_content=0x7f07010d;
        public static final int xlistview_header_hint_textview=0x7f07010f;
        public static final int xlistview_header_progressbar=0x7f070112;
        public static final int xlistview_header_text=0x7f07010e;
        public static final int xlistview_header_time=0x7f070110;
    }
    public static final class integer {
        public static final int abs__max_action_buttons=0x7f0a0005;
        public static final int default_circle_indicator_orientation=0x7f0a0000;
        public static final int default_title_indicator_footer_indicator_style=0x7f0a0001;
        public static final int default_title_indicator_line_position=0x7f0a0002;
        public static final int default_underline_indicator_fade_delay=0x7f0a0003;
        public static final int default_underline_indicator_fade_length=0x7f0a0004;
        public static final int num_cols=0x7f0a0006;
    }
    public static final class layout {
        public static final int abs__action_bar_home=0x7f030000;
        public static final int abs__action_bar_tab=0x7f030001;
        public static final int abs__action_bar_tab_bar_view=0x7f030002;
        public static final int abs__action_bar_title_item=0x7f030003;
        public static final int abs__action_menu_item_layout=0x7f030004;
        public static final int abs__action_menu_layout=0x7f030005;
        public static final int abs__action_mode_bar=0x7f030006;
        public static final int abs__action_mode_close_item=0x7f030007;
        public static final int abs__activity_chooser_view=0x7f030008;
        public static final int abs__activity_chooser_view_list_item=0x7f030009;
        public static final int abs__list_menu_item_checkbox=0x7f03000a;
        public static final int abs__list_menu_item_icon=0x7f03000b;
        public static final int abs__list_menu_item_radio=0x7f03000c;
        public static final int abs__popup_menu_item_layout=0x7f03000d;
        public static final int abs__screen_action_bar=0x7f03000e;
        public static final int abs__screen_action_bar_overlay=0x7f03000f;
        public static final int abs__screen_simple=0x7f030010;
        public static final int abs__screen_simple_overlay_action_mode=0x7f030011;
        public static final int abs__search_dropdown_item_icons_2line=0x7f030012;
        public static final int abs__search_view=0x7f030013;
        public static final int abs__simple_dropdown_hint=0x7f030014;
        public static final int customui_nodata=0x7f030015;
        public static final int dia_frame=0x7f030016;
        public static final int dia_radiolist=0x7f030017;
        public static final int dia_radiolist_item=0x7f030018;
        public static final int index=0x7f030019;
        public static final int listitem_protect=0x7f03001a;
        public static final int listitem_theme=0x7f03001b;
        public static final int lock_password=0x7f03001c;
        public static final int lock_voice=0x7f03001d;
        public static final int main_action_subbar=0x7f03001e;
        public static final int main_actionbar=0x7f03001f;
        public static final int main_help=0x7f030020;
        public static final int main_layout=0x7f030021;
        public static final int main_left=0x7f030022;
        public static final int main_page=0x7f030023;
        public static final int main_protect=0x7f030024;
        public static final int main_register=0x7f030025;
        public static final int main_registervoice=0x7f030026;
        public static final int main_reigsternum=0x7f030027;
        public static final int main_right=0x7f030028;
        public static final int main_systemset=0x7f030029;
        public static final int main_theme=0x7f03002a;
        public static final int main_volume=0x7f03002b;
        public static final int main_webview=0x7f03002c;
        public static final int menu_left=0x7f03002d;
        public static final int menu_right=0x7f03002e;
        public static final int newfeature1=0x7f03002f;
        public static final int newfeature2=0x7f030030;
        public static final int newfeature3=0x7f030031;
        public static final int newfeature4=0x7f030032;
        public static final int newfeature5=0x7f030033;
        public static final int newfeature6=0x7f030034;
        public static final int pc_aboutus=0x7f030035;
        public static final int pc_recommend=0x7f030036;
        public static final int pc_suggest=0x7f030037;
        public static final int recommend_container_banner=0x7f030038;
        public static final int sherlock_spinner_dropdown_item=0x7f030039;
        public static final int sherlock_spinner_item=0x7f03003a;
        public static final int slidingmenumain=0x7f03003b;
        public static final int umeng_common_download_notification=0x7f03003c;
        public static final int umeng_xp_banner=0x7f03003d;
        public static final int umeng_xp_clould_dialog=0x7f03003e;
        public static final int umeng_xp_component_back_bottom=0x7f03003f;
        public static final int umeng_xp_component_back_top=0x7f030040;
        public static final int umeng_xp_component_flipper_content=0x7f030041;
        public static final int umeng_xp_component_focus_banner=0x7f030042;
        public static final int umeng_xp_component_foucused_app=0x7f030043;
        public static final int umeng_xp_container_banner=0x7f030044;
        public static final int umeng_xp_container_banner_more=0x7f030045;
        public static final int umeng_xp_download_dialog=0x7f030046;
        public static final int umeng_xp_download_dialog_landscape=0x7f030047;
        public static final int umeng_xp_fimageview_landscape=0x7f030048;
        public static final int umeng_xp_fimageview_portrait=0x7f030049;
        public static final int umeng_xp_floatdialog_content=0x7f03004a;
        public static final int umeng_xp_full_screen_focus=0x7f03004b;
        public static final int umeng_xp_full_screen_list=0x7f03004c;
        public static final int umeng_xp_full_screen_list_layout=0x7f03004d;
        public static final int umeng_xp_handler_gallery=0x7f03004e;
        public static final int umeng_xp_handler_grid_item=0x7f03004f;
        public static final int umeng_xp_handler_template=0x7f030050;
        public static final int umeng_xp_highlight_banner=0x7f030051;
        public static final int umeng_xp_highlight_banner_more=0x7f030052;
        public static final int umeng_xp_large_gallery=0x7f030053;
        public static final int umeng_xp_large_gallery_item=0x7f030054;
        public static final int umeng_xp_normal_banner=0x7f030055;
        public static final int umeng_xp_partners_banner=0x7f030056;
        public static final int umeng_xp_partners_banner_grid_item=0x7f030057;
        public static final int umeng_xp_recom_header=0x7f030058;
        public static final int umeng_xp_scroll_view_list=0x7f030059;
        public static final int umeng_xp_webview_landing_page=0x7f03005a;
        public static final int viewpager_lock=0x7f03005b;
        public static final int viewpager_newfeature=0x7f03005c;
        public static final int xlistview_footer=0x7f03005d;
        public static final int xlistview_header=0x7f03005e;
    }
    public static final class menu {
        public static final int main=0x7f0e0000;
    }

    public static final class raw {
        public static final int city=0x7f060000;
        public static final int citys=0x7f060001;
        public static final int errorcode=0x7f060002;
        public static final int recordbegin=0x7f060003;
        public static final int recordend=0x7f060004;
        public static final int registerfail=0x7f060005;
        public static final int registersuccess=0x7f060006;
    }
    /**
     * Every field is a static final int initialised with a constant, so the Java compiler copies each
     * value into any class that reads it. If a number here changes, every class that uses it must be
     * recompiled, or it will keep the old number and load the wrong string or fail to find one.
     */
    public static final class string {
        /**
         * Each ID packs three parts: 0x7f in the top byte is the app's own package, 0x0d in the next
         * byte is the string type, and the low 16 bits are the entry index. For example, 0x7f0d0000 is
         * string entry 0. A value is only meaningful when passed to a string lookup such as getString or
         * setText, not when used as a number.
         */
        public static final int abs__action_bar_home_description=0x7f0d0000;
        public static final int abs__action_bar_up_description=0x7f0d0001;
        public static final int abs__action_menu_overflow_description=0x7f0d0002;
        public static final int abs__action_mode_done=0x7f0d0003;
        public static final int abs__activity_chooser_view_see_all=0x7f0d0004;
        public static final int abs__activitychooserview_choose_application=0x7f0d0005;
        /**
         * The fields are in name order, not value order. These four searchview entries run clear 0x000a,
         * query 0x0009, search 0x0008, submit 0x000b. Code must never rely on adjacent fields having
         * consecutive IDs or on doing arithmetic between them.
         */
        public static final int abs__searchview_description_clear=0x7f0d000a;
        public static final int abs__searchview_description_query=0x7f0d0009;
        public static final int abs__searchview_description_search=0x7f0d0008;
        public static final int abs__searchview_description_submit=0x7f0d000b;
        public static final int abs__searchview_description_voice=0x7f0d000c;
        public static final int abs__shareactionprovider_share_with=0x7f0d0006;
        public static final int abs__shareactionprovider_share_with_application=0x7f0d0007;
        public static final int action_settings=0x7f0d000f;
        public static final int app_name=0x7f0d000d;
        public static final int app_versionName=0x7f0d000e;
        /**
         * The indices are not grouped by name prefix: check_callphone is 0x40 while check_quitzixun is
         * 0x3f, between the comm_ and main_ blocks. Renaming or adding a string can change the indices
         * of others, so store the field name, never the raw number.
         */
        public static final int check_callphone=0x7f0d0040;
        public static final int check_quitzixun=0x7f0d003f;
        public static final int comm_alert=0x7f0d001d;
        public static final int comm_cancle=0x7f0d0021;
        public static final int comm_cancleupdate=0x7f0d0027;
        public static final int comm_commit=0x7f0d0023;
        public static final int comm_confirm=0x7f0d001e;
        public static final int comm_delete=0x7f0d0022;
        public static final int comm_download=0x7f0d0028;
        public static final int comm_emptysearch=0x7f0d0019;
        public static final int comm_failure=0x7f0d001a;
        public static final int comm_fulfil=0x7f0d001f;
        public static final int comm_logout=0x7f0d0037;
        public static final int comm_next=0x7f0d0020;
        public static final int comm_no=0x7f0d002f;
        public static final int comm_nodata=0x7f0d001c;
        public static final int comm_nomore=0x7f0d0018;
        public static final int comm_nosend=0x7f0d001b;
        public static final int comm_novoice=0x7f0d002c;
        public static final int comm_novoicetip=0x7f0d002d;
        public static final int comm_updatenow=0x7f0d0029;
        public static final int comm_ver_expired=0x7f0d0024;
        public static final int comm_ver_latest=0x7f0d0026;
        public static final int comm_ver_update=0x7f0d0025;
        public static final int comm_voicbegin=0x7f0d002b;
        /**
         * The seven comm_voiceName entries happen to take the consecutive indices 0x30 to 0x36 in name
         * order. That is true only for this set of numbers, so a loop should still read each field by
         * name rather than adding an offset to the first.
         */
        public static final int comm_voiceName1=0x7f0d0030;
        public static final int comm_voiceName2=0x7f0d0031;
        public static final int comm_voiceName3=0x7f0d0032;
        public static final int comm_voiceName4=0x7f0d0033;
        public static final int comm_voiceName5=0x7f0d0034;
        public static final int comm_voiceName6=0x7f0d0035;
        public static final int comm_voiceName7=0x7f0d0036;
        public static final int comm_voicloading=0x7f0d002a;
        public static final int comm_yes=0x7f0d002e;
        public static final int error_crash=0x7f0d0014;
        public static final int error_network=0x7f0d0013;
        public static final int error_pwd=0x7f0d0017;
        public static final int error_share=0x7f0d0015;
        public static final int error_voice=0x7f0d0016;
        public static final int hello_world=0x7f0d0010;
        /**
         * The help_ entries sit near the end of the range at 0x87 to 0x8e, well away from main_help at
         * 0x4b. Two fields with a similar meaning need not have IDs that are near each other.
         */
        public static final int help_about=0x7f0d008c;
        public static final int help_comeon=0x7f0d0088;
        public static final int help_ksurl=0x7f0d008d;
        public static final int help_newfeature=0x7f0d008b;
        public static final int help_opinion=0x7f0d008a;
        public static final int help_recommend=0x7f0d008e;
        public static final int help_share=0x7f0d0089;
        public static final int help_updates=0x7f0d0087;
        public static final int hint_suggest=0x7f0d008f;
        public static final int main_help=0x7f0d004b;
        public static final int main_helptip=0x7f0d004c;
        public static final int main_page=0x7f0d0041;
        public static final int main_protect=0x7f0d0045;
        public static final int main_protecttip=0x7f0d0046;
        public static final int main_register=0x7f0d0042;
        public static final int main_registertip=0x7f0d0044;
        public static final int main_reset=0x7f0d0043;
        public static final int main_systemset=0x7f0d0049;
        public static final int main_systemsettip=0x7f0d004a;
        public static final int main_theme=0x7f0d0047;
        public static final int main_themetip=0x7f0d0048;
        public static final int network_disconnect=0x7f0d0011;
        public static final int network_distip=0x7f0d0012;
        public static final int pc_checkupdate=0x7f0d003a;
        public static final int process_commit=0x7f0d0039;
        public static final int process_loading=0x7f0d0038;
        public static final int proctect_name=0x7f0d0070;
        public static final int proctect_nametip=0x7f0d0071;
        public static final int proctect_notip=0x7f0d0072;
        public static final int proctect_ststemsoftware=0x7f0d006e;
        public static final int proctect_usersoftware=0x7f0d006f;
        public static final int register_centre=0x7f0d005d;
        public static final int register_entitleerror=0x7f0d006d;
        public static final int register_entitlefial=0x7f0d006c;
        public static final int register_entitlefile=0x7f0d006a;
        public static final int register_entitlesucc=0x7f0d006b;
        public static final int register_fail=0x7f0d005a;
        public static final int register_finish=0x7f0d0068;
        public static final int register_identify=0x7f0d005c;
        public static final int register_instant=0x7f0d0067;
        public static final int register_iputpwd=0x7f0d0060;
        public static final int register_nofail=0x7f0d0063;
        public static final int register_nofailtip=0x7f0d0064;
        public static final int register_numpwd=0x7f0d005e;
        public static final int register_numpwdtip=0x7f0d005f;
        public static final int register_pwd=0x7f0d0055;
        public static final int register_pwdtip=0x7f0d0056;
        public static final int register_sjdr=0x7f0d0069;
        public static final int register_slpwd=0x7f0d0066;
        public static final int register_stillpwd=0x7f0d0061;
        public static final int register_success=0x7f0d005b;
        public static final int register_successnum=0x7f0d0059;
        public static final int register_three=0x7f0d0057;
        public static final int register_threetip=0x7f0d0058;
        public static final int register_time=0x7f0d0065;
        public static final int register_twopwd_error=0x7f0d0062;
        public static final int success_share=0x7f0d003d;
        public static final int success_suggest=0x7f0d003c;
        public static final int system_brightscreen=0x7f0d0076;
        public static final int system_brightscreentip=0x7f0d0077;
        public static final int system_level1=0x7f0d007a;
        public static final int system_level2=0x7f0d007b;
        public static final int system_level3=0x7f0d007c;
        public static final int system_notime=0x7f0d0083;
        public static final int system_safety=0x7f0d0078;
        public static final int system_safetytip=0x7f0d0079;
        public static final int system_sltlimit=0x7f0d007f;
        public static final int system_sound=0x7f0d0074;
        public static final int system_soundtip=0x7f0d0075;
        public static final int system_sund=0x7f0d0073;
        public static final int system_timeh=0x7f0d0086;
        public static final int system_timem=0x7f0d0085;
        public static final int system_times=0x7f0d0084;
        public static final int system_tlimit=0x7f0d007d;
        public static final int system_tlimittip=0x7f0d007e;
        public static final int system_un=0x7f0d0080;
        public static final int system_uninstall=0x7f0d0081;
        public static final int system_uninstalltip=0x7f0d0082;
        public static final int theme_name=0x7f0d0053;
        public static final int theme_nametip=0x7f0d0054;
        public static final int title_ksservice=0x7f0d003b;
        /**
         * The umeng_common_ and umeng_xp_ entries share the same 0x7f package and 0x0d type as the app's
         * own strings, so all strings here live in one ID space. Each value in this class must stay
         * unique within that space.
         */
        public static final int umeng_common_action_cancel=0x7f0d0094;
        public static final int umeng_common_action_continue=0x7f0d0093;
        public static final int umeng_common_action_info_exist=0x7f0d0090;
        public static final int umeng_common_action_pause=0x7f0d0092;
        public static final int umeng_common_download_failed=0x7f0d009a;
        public static final int umeng_common_download_finish=0x7f0d009b;
        public static final int umeng_common_download_notification_prefix=0x7f0d0095;
        public static final int umeng_common_icon=0x7f0d009e;
        public static final int umeng_common_info_interrupt=0x7f0d0091;
        public static final int umeng_common_network_break_alert=0x7f0d0099;
        public static final int umeng_common_patch_finish=0x7f0d009c;
        public static final int umeng_common_pause_notification_prefix=0x7f0d0096;
        public static final int umeng_common_silent_download_finish=0x7f0d009d;
        public static final int umeng_common_start_download_notification=0x7f0d0097;
        public static final int umeng_common_start_patch_notification=0x7f0d0098;
        /**
         * The umeng_xp_action_ fields are listed browse, download, open but hold 0xa1, 0xa2, 0xa0, which
         * is again name order and not value order.
         */
        public static final int umeng_xp_action_browse=0x7f0d00a1;
        public static final int umeng_xp_action_download=0x7f0d00a2;
        public static final int umeng_xp_action_open=0x7f0d00a0;
        public static final int umeng_xp_back=0x7f0d00a6;
        public static final int umeng_xp_back_to_top=0x7f0d00a4;
        public static final int umeng_xp_dowloadOrNot=0x7f0d00aa;
        public static final int umeng_xp_dowload_dialog_cinfo=0x7f0d00a9;
        public static final int umeng_xp_dowload_dialog_dinfo=0x7f0d00a8;
        public static final int umeng_xp_failed_loading=0x7f0d00ab;
        public static final int umeng_xp_info_banner_deprecated=0x7f0d00ad;
        public static final int umeng_xp_more=0x7f0d00a5;
        public static final int umeng_xp_network_break_alert=0x7f0d00a3;
        public static final int umeng_xp_size=0x7f0d009f;
        public static final int umeng_xp_tip_download_pre=0x7f0d00ac;
        public static final int umeng_xp_title_info=0x7f0d00a7;
        public static final int valid_emptycontent=0x7f0d003e;
        public static final int xlistview_footer_hint_normal=0x7f0d0051;
        public static final int xlistview_footer_hint_ready=0x7f0d0052;
        public static final int xlistview_header_hint_loading=0x7f0d004f;
        public static final int xlistview_header_hint_normal=0x7f0d004d;
        public static final int xlistview_header_hint_ready=0x7f0d004e;
        /**
         * The highest index used in this class is 0xad, held by umeng_xp_info_banner_deprecated. A new
         * string gets a fresh index, so none of these constants should be reused for another purpose.
         */
        public static final int xlistview_header_last_time=0x7f0d0050;
    }
    /**
     * 资源样式
     *
     * */
    public static final class style {
        /**
         * The style IDs use type byte 0x0c instead of the 0x0d used for strings. A style ID passed where
         * a string is expected, or the other way round, points at a different resource type even when
         * the low bits look alike.
         */
        public static final int AppBaseTheme=0x7f0c005d;
        /**
         * AppTheme and AppThemeStartLoad are consecutive, 0x5e and 0x5f, after AppBaseTheme at 0x5d. The
         * low bits are only an index within styles, and it is the resource data, not the ID value, that
         * links one theme to its parent.
         */
        public static final int AppTheme=0x7f0c005e;
        public static final int AppThemeStartLoad=0x7f0c005f;
        /**
         * Fields with three underscores come from style names containing a double underscore. The
         * name-to-field mapping turns each dot into one underscore, so the field name cannot be mapped
         * back to the original style name character by character.
         */
        public static final int Sherlock___TextAppearance_Small=0x7f0c004a;
        public static final int Sherlock___Theme=0x7f0c0055;
        public static final int Sherlock___Theme_DarkActionBar=0x7f0c0057;
        public static final int Sherlock___Theme_Light=0x7f0c0056;
        /**
         * Sherlock___Widget_ActionBar at 0x05 sits just before Widget_Sherlock_ActionBar at 0x06, even
         * though their names sort far apart. Name order and value order differ throughout this class.
         */
        public static final int Sherlock___Widget_ActionBar=0x7f0c0005;
        public static final int Sherlock___Widget_ActionMode=0x7f0c001a;
        public static final int Sherlock___Widget_ActivityChooserView=0x7f0c0022;
        public static final int Sherlock___Widget_Holo_DropDownItem=0x7f0c002d;
        public static final int Sherlock___Widget_Holo_ListView=0x7f0c002a;
        public static final int Sherlock___Widget_Holo_Spinner=0x7f0c0027;
        public static final int Sherlock___Widget_SearchAutoCompleteTextView=0x7f0c0037;
        public static final int TextAppearance_Sherlock=0x7f0c004e;
        public static final int TextAppearance_Sherlock_Light_SearchResult=0x7f0c0052;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Subtitle=0x7f0c0054;
        public static final int TextAppearance_Sherlock_Light_SearchResult_Title=0x7f0c0053;
        public static final int TextAppearance_Sherlock_Light_Small=0x7f0c004c;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Large=0x7f0c0045;
        public static final int TextAppearance_Sherlock_Light_Widget_PopupMenu_Small=0x7f0c0047;
        public static final int TextAppearance_Sherlock_SearchResult=0x7f0c004f;
        public static final int TextAppearance_Sherlock_SearchResult_Subtitle=0x7f0c0051;
        public static final int TextAppearance_Sherlock_SearchResult_Title=0x7f0c0050;
        public static final int TextAppearance_Sherlock_Small=0x7f0c004b;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Menu=0x7f0c003a;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle=0x7f0c003d;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Subtitle_Inverse=0x7f0c003e;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title=0x7f0c003b;
        public static final int TextAppearance_Sherlock_Widget_ActionBar_Title_Inverse=0x7f0c003c;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle=0x7f0c0041;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Subtitle_Inverse=0x7f0c0042;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title=0x7f0c003f;
        public static final int TextAppearance_Sherlock_Widget_ActionMode_Title_Inverse=0x7f0c0040;
        public static final int TextAppearance_Sherlock_Widget_DropDownHint=0x7f0c004d;
        public static final int TextAppearance_Sherlock_Widget_DropDownItem=0x7f0c0049;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu=0x7f0c0043;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Large=0x7f0c0044;
        public static final int TextAppearance_Sherlock_Widget_PopupMenu_Small=0x7f0c0046;
        public static final int TextAppearance_Sherlock_Widget_TextView_SpinnerItem=0x7f0c0048;
        /**
         * TextAppearance_TabPageIndicator (0x03), Theme_PageIndicatorDefaults (0x00), Widget (0x01),
         * Widget_TabPageIndicator (0x02) and Widget_IconPageIndicator (0x04) hold the lowest style
         * indices, although they are spread across the alphabetical list.
         */
        public static final int TextAppearance_TabPageIndicator=0x7f0c0003;
        /**
         * 0x7f0c0000 is a real style with index 0, not an empty value. A zero check on the full int is a
         * valid way to detect that no ID is set, but a check on the low 16 bits alone would wrongly
         * treat this style as unset.
         */
        public static final int Theme_PageIndicatorDefaults=0x7f0c0000;
        public static final int Theme_Sherlock=0x7f0c0058;
        public static final int Theme_Sherlock_Light=0x7f0c0059;
        public static final int Theme_Sherlock_Light_DarkActionBar=0x7f0c005a;
        public static final int Theme_Sherlock_Light_NoActionBar=0x7f0c005c;
        public static final int Theme_Sherlock_NoActionBar=0x7f0c005b;
        public static final int Widget=0x7f0c0001;
        public static final int Widget_IconPageIndicator=0x7f0c0004;
        public static final int Widget_Sherlock_ActionBar=0x7f0c0006;
        public static final int Widget_Sherlock_ActionBar_Solid=0x7f0c0007;
        public static final int Widget_Sherlock_ActionBar_TabBar=0x7f0c000e;
        public static final int Widget_Sherlock_ActionBar_TabText=0x7f0c0011;
        public static final int Widget_Sherlock_ActionBar_TabView=0x7f0c000b;
        public static final int Widget_Sherlock_ActionButton=0x7f0c0014;
        public static final int Widget_Sherlock_ActionButton_CloseMode=0x7f0c0016;
        public static final int Widget_Sherlock_ActionButton_Overflow=0x7f0c0018;
        public static final int Widget_Sherlock_ActionMode=0x7f0c001b;
        public static final int Widget_Sherlock_ActivityChooserView=0x7f0c0023;
        public static final int Widget_Sherlock_Button_Small=0x7f0c0025;
        public static final int Widget_Sherlock_DropDownItem_Spinner=0x7f0c002e;
        public static final int Widget_Sherlock_Light_ActionBar=0x7f0c0008;
        public static final int Widget_Sherlock_Light_ActionBar_Solid=0x7f0c0009;
        public static final int Widget_Sherlock_Light_ActionBar_Solid_Inverse=0x7f0c000a;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar=0x7f0c000f;
        public static final int Widget_Sherlock_Light_ActionBar_TabBar_Inverse=0x7f0c0010;
        public static final int Widget_Sherlock_Light_ActionBar_TabText=0x7f0c0012;
        public static final int Widget_Sherlock_Light_ActionBar_TabText_Inverse=0x7f0c0013;
        public static final int Widget_Sherlock_Light_ActionBar_TabView=0x7f0c000c;
        public static final int Widget_Sherlock_Light_ActionBar_TabView_Inverse=0x7f0c000d;
        public static final int Widget_Sherlock_Light_ActionButton=0x7f0c0015;
        public static final int Widget_Sherlock_Light_ActionButton_CloseMode=0x7f0c0017;
        public static final int Widget_Sherlock_Light_ActionButton_Overflow=0x7f0c0019;
        public static final int Widget_Sherlock_Light_ActionMode=0x7f0c001c;
        public static final int Widget_Sherlock_Light_ActionMode_Inverse=0x7f0c001d;
        public static final int Widget_Sherlock_Light_ActivityChooserView=0x7f0c0024;
        public static final int Widget_Sherlock_Light_Button_Small=0x7f0c0026;
        public static final int Widget_Sherlock_Light_DropDownItem_Spinner=0x7f0c002f;
        public static final int Widget_Sherlock_Light_ListPopupWindow=0x7f0c001f;
        public static final int Widget_Sherlock_Light_ListView_DropDown=0x7f0c002c;
        public static final int Widget_Sherlock_Light_PopupMenu=0x7f0c0021;
        public static final int Widget_Sherlock_Light_PopupWindow_ActionMode=0x7f0c0031;
        public static final int Widget_Sherlock_Light_ProgressBar=0x7f0c0033;
        public static final int Widget_Sherlock_Light_ProgressBar_Horizontal=0x7f0c0035;
        public static final int Widget_Sherlock_Light_SearchAutoCompleteTextView=0x7f0c0039;
        public static final int Widget_Sherlock_Light_Spinner_DropDown_ActionBar=0x7f0c0029;
        public static final int Widget_Sherlock_ListPopupWindow=0x7f0c001e;
        public static final int Widget_Sherlock_ListView_DropDown=0x7f0c002b;
        public static final int Widget_Sherlock_PopupMenu=0x7f0c0020;
        public static final int Widget_Sherlock_PopupWindow_ActionMode=0x7f0c0030;
        public static final int Widget_Sherlock_ProgressBar=0x7f0c0032;
        public static final int Widget_Sherlock_ProgressBar_Horizontal=0x7f0c0034;
        public static final int Widget_Sherlock_SearchAutoCompleteTextView=0x7f0c0038;
        public static final int Widget_Sherlock_Spinner_DropDown_ActionBar=0x7f0c0028;
        public static final int Widget_Sherlock_TextView_SpinnerItem=0x7f0c0036;
        public static final int Widget_TabPageIndicator=0x7f0c0002;
        /**
         * The app's own dialog styles at 0x60 to 0x62 follow the Sherlock and page indicator range.
         * Adding or renaming a Sherlock style can move these numbers, so always refer to them by field.
         */
        public static final int dialog=0x7f0c0060;
        /**
         * The field name is spelled voidceDialog. Any code referring to this style must use that exact
         * spelling, because the field name is the only link to the resource.
         */
        public static final int voidceDialog=0x7f0c0061;
        public static final int theme_password=0x7f0c0062;
        /**
         * Within the umeng_xp_ block, dialog_animations has the highest index, 0x6a, while grad_but has
         * the lowest, 0x63. This is the last block of styles in this class.
         */
        public static final int umeng_xp_dialog_animations=0x7f0c006a;
        public static final int umeng_xp_dialog_but=0x7f0c0066;
        public static final int umeng_xp_dialog_cancel=0x7f0c0068;
        public static final int umeng_xp_dialog_download=0x7f0c0067;
        public static final int umeng_xp_dialog_download_window=0x7f0c0069;
        public static final int umeng_xp_download_but=0x7f0c0064;
        public static final int umeng_xp_grad_but=0x7f0c0063;
        public static final int umeng_xp_more_but=0x7f0c0065;
    }
}
