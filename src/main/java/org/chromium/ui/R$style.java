/*
 * Maps each style name to the int resource id taken by Android APIs that expect a style or theme
 * resource, such as Context.setTheme, a Dialog theme argument or the defStyleRes argument of
 * obtainStyledAttributes. The class is only 109 static final int constants with no methods or
 * state, so callers just read a field and pass its value on. Every value shares the high bits
 * 0x7F0C and differs in the low 16 bits. As compile-time constants, the values are copied into
 * each class that reads them.
 */
package org.chromium.ui;

public final class R$style {
    /**
     * Worked example: 0x7F0C0048 keeps the 0x7F0C prefix shared by every field here and entry
     * index 0x0048, which is 72. Fields run alphabetically, not by index.
     */
    public static final int ActionBar = 0x7F0C0048;
    public static final int ActionBarActionButton = 0x7F0C003D;
    public static final int ActionBarActions = 0x7F0C003E;
    public static final int ActionBarCabDivider = 0x7F0C003B;
    public static final int ActionBarCabIcon = 0x7F0C003C;
    public static final int ActionBarMenuButton = 0x7F0C003F;
    public static final int ActionBarTitle = 0x7F0C003A;
    public static final int ActionBarTitle_Dialog_Tablet = 0x7F0C0039;
    /**
     * Names that extend ActionBar with an underscore suffix are their own ids: 0x0045, 0x0046,
     * 0x0044, 0x0043 and 0x0047. None is an offset from ActionBar's 0x0048, so none can be
     * computed from another.
     */
    public static final int ActionBar_Contextual = 0x7F0C0045;
    public static final int ActionBar_Contextual_Dialog_Tablet = 0x7F0C0046;
    public static final int ActionBar_Dialog = 0x7F0C0044;
    public static final int ActionBar_Dialog_Tablet = 0x7F0C0043;
    public static final int ActionBar_Flat = 0x7F0C0047;
    public static final int ActivityHeader = 0x7F0C0038;
    public static final int AlertDialog = 0x7F0C002A;
    /**
     * AppTheme (index 0x0065) and AppThemeBase (0x0003) are different resources. Code that applies
     * a theme must pick the field it means, because a shared name prefix links nothing at this
     * level.
     */
    public static final int AppTheme = 0x7F0C0065;
    public static final int AppThemeBase = 0x7F0C0003;
    public static final int BrowserEntry = 0x7F0C005C;
    public static final int CertificateInfoContent = 0x7F0C004A;
    public static final int CertificateInfoTitle = 0x7F0C0049;
    public static final int DataSavingsCount = 0x7F0C0061;
    public static final int DataSavingsInfoBox = 0x7F0C0062;
    public static final int DataSavingsResetButton = 0x7F0C0063;
    public static final int DialogThemeBase = 0x7F0C0004;
    public static final int DiscoverButton = 0x7F0C004E;
    public static final int DiscoverCategoryButton = 0x7F0C000C;
    public static final int DownloadItem = 0x7F0C0020;
    public static final int DownloadItemActionContainer = 0x7F0C0026;
    public static final int DownloadItemButton = 0x7F0C0027;
    public static final int DownloadItemFile = 0x7F0C0022;
    public static final int DownloadItemImage = 0x7F0C0021;
    public static final int DownloadItemProgressBar = 0x7F0C0025;
    public static final int DownloadItemProgressLabel = 0x7F0C0023;
    public static final int DownloadItemStatus = 0x7F0C0024;
    public static final int DragAreaDropButton = 0x7F0C005D;
    public static final int DropdownMenu = 0x7F0C0042;
    public static final int DropdownMenuItem = 0x7F0C0040;
    /**
     * Index 0x0000 is the lowest value among the styles.
     */
    public static final int DropdownPopupWindow = 0x7F0C0000;
    public static final int EllipsizedSingleLineTextView = 0x7F0C0066;
    public static final int Form = 0x7F0C0050;
    public static final int FormButton = 0x7F0C005B;
    public static final int FormButtonDivider = 0x7F0C005A;
    public static final int FormButtons = 0x7F0C0059;
    public static final int FormButtonsTable = 0x7F0C0058;
    public static final int FormEditText = 0x7F0C0054;
    public static final int FormInput = 0x7F0C0057;
    public static final int FormLabel = 0x7F0C0052;
    public static final int FormLabelTable = 0x7F0C0051;
    public static final int FormSpinner = 0x7F0C0056;
    public static final int FormSpinnerButton = 0x7F0C0055;
    public static final int FormTable = 0x7F0C004F;
    public static final int FormUrlEditText = 0x7F0C0053;
    public static final int HistoryListViewHeader = 0x7F0C0060;
    public static final int IconSettingsChoiceDialog = 0x7F0C002F;
    /**
     * Index 0x006C (108) is the highest value in the class, although the field sits in the middle
     * of the alphabetical listing.
     */
    public static final int ImprovedOffroadModeDialogTitle = 0x7F0C006C;
    public static final int IntroHeader = 0x7F0C0036;
    public static final int IntroText = 0x7F0C0037;
    public static final int LanguageGravityCenterVerticalStart = 0x7F0C0002;
    public static final int ListEmptyText = 0x7F0C0029;
    public static final int ListEmptyTextHeader = 0x7F0C0028;
    public static final int ListViewHeader = 0x7F0C005F;
    public static final int MenuButton = 0x7F0C0008;
    /**
     * Tablet variants such as this one (0x0009 against MenuButton's 0x0008) are separate
     * constants. The caller decides which one applies.
     */
    public static final int MenuButtonTablet = 0x7F0C0009;
    public static final int MenuItem = 0x7F0C0064;
    public static final int MenuItemSeparator = 0x7F0C0041;
    public static final int MenuPopupAnimationLeftTop = 0x7F0C004B;
    public static final int MenuPopupAnimationRightTop = 0x7F0C004C;
    public static final int MenuSeparator = 0x7F0C0006;
    public static final int MenuSeparatorTablet = 0x7F0C0007;
    public static final int MenuText = 0x7F0C0005;
    public static final int NavstackButton = 0x7F0C000E;
    public static final int NavstackDecor = 0x7F0C000F;
    public static final int NewsBannerTextViewStyle = 0x7F0C004D;
    public static final int OperaDialog = 0x7F0C002C;
    public static final int OperaDialogContent = 0x7F0C0031;
    public static final int OperaDialogContentSmall = 0x7F0C0032;
    public static final int OperaDialogTitle = 0x7F0C0030;
    public static final int OperaMenuCompressionDataSaved = 0x7F0C000B;
    public static final int OperaMenuCompressionPercentage = 0x7F0C000A;
    public static final int OperaSettingsChoiceDialog = 0x7F0C002E;
    public static final int PagerTabStripText = 0x7F0C002B;
    public static final int PopupItem = 0x7F0C000D;
    public static final int PopupItemHorizontal = 0x7F0C0010;
    public static final int RecentlyClosedTabsDialog = 0x7F0C002D;
    public static final int SelectPopupDialog = 0x7F0C0001;
    public static final int SettingsCheckBox = 0x7F0C001E;
    public static final int SettingsItem = 0x7F0C001A;
    public static final int SettingsLarge = 0x7F0C0018;
    public static final int SettingsMedium = 0x7F0C0017;
    public static final int SettingsRadioButton = 0x7F0C001F;
    public static final int SettingsSection = 0x7F0C001B;
    public static final int SettingsSeparator = 0x7F0C0019;
    public static final int SettingsSmall = 0x7F0C0016;
    public static final int SettingsStatusButton = 0x7F0C001C;
    public static final int SettingsStylePadded = 0x7F0C0015;
    public static final int SettingsToggleSwitch = 0x7F0C001D;
    public static final int StartupButtonStyle = 0x7F0C0014;
    public static final int SuggestionText = 0x7F0C0011;
    public static final int SuggestionTitle = 0x7F0C0012;
    public static final int SuggestionURL = 0x7F0C0013;
    public static final int TabCountButton = 0x7F0C0034;
    public static final int TabCountButtonBottom = 0x7F0C0035;
    public static final int TabMenuItem = 0x7F0C0033;
    public static final int UndobarButton = 0x7F0C006B;
    public static final int UndobarButtonWrapper = 0x7F0C0069;
    public static final int UndobarDivider = 0x7F0C006A;
    public static final int UndobarMessage = 0x7F0C0068;
    public static final int UndobarRoot = 0x7F0C0067;
    /**
     * This is the last field in the listing, with index 0x005E. Renumbered values reach other
     * classes only when they are recompiled, since each reader holds its own inlined copy.
     */
    public static final int VerticalDivider = 0x7F0C005E;
}
