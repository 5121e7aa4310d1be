package jalsavel.voiceprint;

/**
 * Every field is a static final int initialised with a constant, so the Java compiler copies each
 * value into any class that reads it. If a number here changes, every class that uses it must be
 * recompiled, or it will keep the old number and load the wrong string or fail to find one.
 */
public final class R$string {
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
