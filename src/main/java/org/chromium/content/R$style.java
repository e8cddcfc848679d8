/*
 * Holds named int constants for style names, built the same way as the layout table. Each is a
 * public static final literal that the compiler copies into every reader, so those readers must be
 * recompiled after a value changes. The values run from 2131492864 to 2131492972, all above the
 * largest layout value of 2130968743. That range split guarantees that no style number shown
 * equals any layout number shown.
 */
package org.chromium.content;

/**
 * As with R$layout, the '$' makes the binary name match that of a nested class style inside R.
 * Reflection with "org.chromium.content.R$style" resolves to this top-level class. An instance
 * holds nothing, since every field is static.
 */
public final class R$style {
    /**
     * The order is alphabetical, not numeric. ActionBar is 2131492936 while the next name,
     * ActionBarActionButton, is 2131492925, so the position of a field says nothing about its
     * value.
     */
    public static final int ActionBar = 2131492936;
    public static final int ActionBarActionButton = 2131492925;
    public static final int ActionBarActions = 2131492926;
    public static final int ActionBarCabDivider = 2131492923;
    public static final int ActionBarCabIcon = 2131492924;
    public static final int ActionBarMenuButton = 2131492927;
    public static final int ActionBarTitle = 2131492922;
    public static final int ActionBarTitle_Dialog_Tablet = 2131492921;
    /**
     * An underscore such as ActionBar_Contextual is just part of an ordinary Java identifier.
     * Nothing in this class ties this constant's value to ActionBar's value (2131492936 against
     * 2131492933).
     */
    public static final int ActionBar_Contextual = 2131492933;
    public static final int ActionBar_Contextual_Dialog_Tablet = 2131492934;
    public static final int ActionBar_Dialog = 2131492932;
    public static final int ActionBar_Dialog_Tablet = 2131492931;
    public static final int ActionBar_Flat = 2131492935;
    public static final int ActivityHeader = 2131492920;
    public static final int AlertDialog = 2131492906;
    public static final int AppTheme = 2131492965;
    public static final int AppThemeBase = 2131492867;
    public static final int BrowserEntry = 2131492956;
    public static final int CertificateInfoContent = 2131492938;
    public static final int CertificateInfoTitle = 2131492937;
    public static final int DataSavingsCount = 2131492961;
    public static final int DataSavingsInfoBox = 2131492962;
    public static final int DataSavingsResetButton = 2131492963;
    public static final int DialogThemeBase = 2131492868;
    public static final int DiscoverButton = 2131492942;
    public static final int DiscoverCategoryButton = 2131492876;
    public static final int DownloadItem = 2131492896;
    public static final int DownloadItemActionContainer = 2131492902;
    public static final int DownloadItemButton = 2131492903;
    public static final int DownloadItemFile = 2131492898;
    public static final int DownloadItemImage = 2131492897;
    public static final int DownloadItemProgressBar = 2131492901;
    public static final int DownloadItemProgressLabel = 2131492899;
    public static final int DownloadItemStatus = 2131492900;
    public static final int DragAreaDropButton = 2131492957;
    public static final int DropdownMenu = 2131492930;
    public static final int DropdownMenuItem = 2131492928;
    /**
     * This is the smallest style value, 2131492864. SelectPopupDialog (2131492865),
     * LanguageGravityCenterVerticalStart (2131492866) and AppThemeBase (2131492867) follow it
     * numerically, though they sit far apart in the list.
     */
    public static final int DropdownPopupWindow = 2131492864;
    public static final int EllipsizedSingleLineTextView = 2131492966;
    public static final int Form = 2131492944;
    public static final int FormButton = 2131492955;
    public static final int FormButtonDivider = 2131492954;
    public static final int FormButtons = 2131492953;
    public static final int FormButtonsTable = 2131492952;
    public static final int FormEditText = 2131492948;
    public static final int FormInput = 2131492951;
    public static final int FormLabel = 2131492946;
    public static final int FormLabelTable = 2131492945;
    public static final int FormSpinner = 2131492950;
    public static final int FormSpinnerButton = 2131492949;
    public static final int FormTable = 2131492943;
    public static final int FormUrlEditText = 2131492947;
    public static final int HistoryListViewHeader = 2131492960;
    public static final int IconSettingsChoiceDialog = 2131492911;
    /**
     * This is the largest style value, 2131492972, one above UndobarButton at 2131492971. Any
     * check that a number falls in this table's range uses it as the upper bound.
     */
    public static final int ImprovedOffroadModeDialogTitle = 2131492972;
    public static final int IntroHeader = 2131492918;
    public static final int IntroText = 2131492919;
    public static final int LanguageGravityCenterVerticalStart = 2131492866;
    public static final int ListEmptyText = 2131492905;
    public static final int ListEmptyTextHeader = 2131492904;
    public static final int ListViewHeader = 2131492959;
    public static final int MenuButton = 2131492872;
    public static final int MenuButtonTablet = 2131492873;
    public static final int MenuItem = 2131492964;
    public static final int MenuItemSeparator = 2131492929;
    public static final int MenuPopupAnimationLeftTop = 2131492939;
    public static final int MenuPopupAnimationRightTop = 2131492940;
    public static final int MenuSeparator = 2131492870;
    public static final int MenuSeparatorTablet = 2131492871;
    public static final int MenuText = 2131492869;
    public static final int NavstackButton = 2131492878;
    public static final int NavstackDecor = 2131492879;
    public static final int NewsBannerTextViewStyle = 2131492941;
    public static final int OperaDialog = 2131492908;
    public static final int OperaDialogContent = 2131492913;
    public static final int OperaDialogContentSmall = 2131492914;
    public static final int OperaDialogTitle = 2131492912;
    public static final int OperaMenuCompressionDataSaved = 2131492875;
    public static final int OperaMenuCompressionPercentage = 2131492874;
    public static final int OperaSettingsChoiceDialog = 2131492910;
    public static final int PagerTabStripText = 2131492907;
    public static final int PopupItem = 2131492877;
    public static final int PopupItemHorizontal = 2131492880;
    public static final int RecentlyClosedTabsDialog = 2131492909;
    public static final int SelectPopupDialog = 2131492865;
    public static final int SettingsCheckBox = 2131492894;
    public static final int SettingsItem = 2131492890;
    public static final int SettingsLarge = 2131492888;
    public static final int SettingsMedium = 2131492887;
    public static final int SettingsRadioButton = 2131492895;
    public static final int SettingsSection = 2131492891;
    public static final int SettingsSeparator = 2131492889;
    public static final int SettingsSmall = 2131492886;
    public static final int SettingsStatusButton = 2131492892;
    public static final int SettingsStylePadded = 2131492885;
    public static final int SettingsToggleSwitch = 2131492893;
    public static final int StartupButtonStyle = 2131492884;
    public static final int SuggestionText = 2131492881;
    public static final int SuggestionTitle = 2131492882;
    public static final int SuggestionURL = 2131492883;
    public static final int TabCountButton = 2131492916;
    public static final int TabCountButtonBottom = 2131492917;
    public static final int TabMenuItem = 2131492915;
    /**
     * The Undobar constants hold 2131492967 to 2131492971 in the order Root, Message,
     * ButtonWrapper, Divider, Button. Sorting by name gives Button, ButtonWrapper, Divider,
     * Message, Root instead, which again shows that declaration order and value order differ.
     */
    public static final int UndobarButton = 2131492971;
    public static final int UndobarButtonWrapper = 2131492969;
    public static final int UndobarDivider = 2131492970;
    public static final int UndobarMessage = 2131492968;
    public static final int UndobarRoot = 2131492967;
    /**
     * This is the last field, and its value of 2131492958 sits in the middle of the range. Adding
     * a constant at the end of the class therefore does not require it to carry the next-higher
     * number.
     */
    public static final int VerticalDivider = 2131492958;
}
