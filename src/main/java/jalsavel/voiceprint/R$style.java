package jalsavel.voiceprint;

/** 
 * 资源样式
 * 
 * */
public final class R$style {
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
