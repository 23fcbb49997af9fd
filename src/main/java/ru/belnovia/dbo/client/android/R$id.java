/*
 * Declares 1120 int constants, one for each view id name, each a fixed 32-bit Android resource id
 * of the kind that view lookups such as findViewById take. Every value shares the top bytes 0x7f0a
 * and has a low 16-bit entry number running from 0x0000 to 0x045f. The numbers rise by one per
 * field in strict ASCII order of the field names, so the table is also a sorted, gap-free index.
 * No code runs and no state changes here, and the private constructor means the class is never
 * instantiated. Each field is a compile-time constant, so Java copies its number into every class
 * that reads it.
 */
package ru.belnovia.dbo.client.android;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated; its fields are read through the class name.
 */
public final class R$id {
  /**
   * Entry 0 of the table. In the Android resource id layout, 0x7f0a0000 splits into package byte
   * 0x7f, type byte 0x0a and entry 0x0000, and every field here keeps the first two bytes. Names
   * in capitals come first because 'A' to 'Z' (0x41 to 0x5A) sort before any lowercase letter.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * BOTTOM_END (entry 1) sorts before BOTTOM_START (entry 2) because 'E' is below 'S' at the first
   * differing character. This is the same character-by-character comparison that sets every value
   * below.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS take entries 8, 9 and 0x0a (10). "PA" sorts before "PR",
   * which puts SHOW_PATH ahead of SHOW_PROGRESS.
   */
  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  public static final int TOP_START = 0x7f0a000d;

  /**
   * This is the first lowercase name, at entry 0x0e (14), directly after the fourteen capitalised
   * names at entries 0 to 13. Its neighbour accessibility_action_clickable_span holds 0x0f, so no
   * spare number lies between them.
   */
  public static final int accelerate = 0x7f0a000e;

  /**
   * "accessibility_action_..." sorts before "accessibility_custom_action_..." because 'a' is below
   * 'c' at the first character where they differ.
   */
  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * The numbered custom actions are ordered as strings, not as numbers, so entry 0 is 0x10 but
   * entry 2 is 0x1c. Subtracting gives 0x1c - 0x10 = 12, not 2, so code cannot reach the constant
   * for suffix n as the suffix-0 value plus n.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  /**
   * "_1" is a prefix of "_10", so _1 (0x11) comes right before _10 (0x12), and _10 to _19 fill
   * 0x12 to 0x1b before _2 appears.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  /**
   * The suffix _2 lands at 0x1c, after _19 at 0x1b, because the character '2' is compared against
   * '1' before the string lengths matter.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  /**
   * The suffixes _30 and _31 take 0x28 and 0x29 and sit between _3 (0x27) and _4 (0x2a). The last
   * numbered action, _9, ends at 0x2f, which makes 32 custom-action entries from 0x10 through
   * 0x2f.
   */
  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  public static final int accountCardList = 0x7f0a0030;

  public static final int accountContainer = 0x7f0a0031;

  public static final int accountReport = 0x7f0a0032;

  /**
   * The "action" family shows the ASCII ranks in one run. The bare "action" is at 0x33. "action0"
   * follows at 0x34 because a prefix sorts first and '0' (0x30) is below any letter. The
   * capitalised suffixes run up to actionUp at 0x3d. "action_bar" is at 0x3e because '_' (0x5F)
   * ranks above 'U' (0x55).
   */
  public static final int action = 0x7f0a0033;

  public static final int action0 = 0x7f0a0034;

  public static final int actionButton = 0x7f0a0035;

  public static final int actionContainer = 0x7f0a0036;

  public static final int actionDown = 0x7f0a0037;

  public static final int actionDownUp = 0x7f0a0038;

  public static final int actionIcon = 0x7f0a0039;

  public static final int actionLabel = 0x7f0a003a;

  public static final int actionText = 0x7f0a003b;

  public static final int actionTitle = 0x7f0a003c;

  public static final int actionUp = 0x7f0a003d;

  /**
   * The "action_bar..." names hold 0x3e to 0x44. "action_bar" comes before
   * "action_bar_activity_content" because a prefix sorts before any longer name that extends it.
   */
  public static final int action_bar = 0x7f0a003e;

  public static final int action_bar_activity_content = 0x7f0a003f;

  public static final int action_bar_container = 0x7f0a0040;

  public static final int action_bar_root = 0x7f0a0041;

  public static final int action_bar_spinner = 0x7f0a0042;

  public static final int action_bar_subtitle = 0x7f0a0043;

  public static final int action_bar_title = 0x7f0a0044;

  public static final int action_container = 0x7f0a0045;

  public static final int action_context_bar = 0x7f0a0046;

  public static final int action_divider = 0x7f0a0047;

  public static final int action_image = 0x7f0a0048;

  public static final int action_menu_divider = 0x7f0a0049;

  public static final int action_menu_presenter = 0x7f0a004a;

  public static final int action_mode_bar = 0x7f0a004b;

  public static final int action_mode_bar_stub = 0x7f0a004c;

  public static final int action_mode_close_button = 0x7f0a004d;

  public static final int action_text = 0x7f0a004e;

  /**
   * "actions" (0x4f) sorts after "action_text" (0x4e) because lowercase 's' (0x73) ranks above '_'
   * (0x5F).
   */
  public static final int actions = 0x7f0a004f;

  public static final int actionsContainer = 0x7f0a0050;

  public static final int actionsList = 0x7f0a0051;

  public static final int actionsRecycler = 0x7f0a0052;

  public static final int actionsTab = 0x7f0a0053;

  public static final int activeItem = 0x7f0a0054;

  public static final int activityRoot = 0x7f0a0055;

  /**
   * "activity_chooser_view_content" sorts after "activityRoot" because '_' ranks above 'R'. The
   * values run 0x55 then 0x56.
   */
  public static final int activity_chooser_view_content = 0x7f0a0056;

  public static final int add = 0x7f0a0057;

  public static final int addAdditionalDataAction = 0x7f0a0058;

  public static final int addBasket = 0x7f0a0059;

  public static final int addContactActionContainer = 0x7f0a005a;

  public static final int addContactActionName = 0x7f0a005b;

  public static final int addContactIcon = 0x7f0a005c;

  public static final int addToBasketButton = 0x7f0a005d;

  public static final int addToGooglePay = 0x7f0a005e;

  public static final int addToGooglePayContainer = 0x7f0a005f;

  public static final int addToSamsungPay = 0x7f0a0060;

  public static final int addToSamsungPayContainer = 0x7f0a0061;

  public static final int adjust_height = 0x7f0a0062;

  public static final int adjust_width = 0x7f0a0063;

  public static final int advertisingBanner = 0x7f0a0064;

  public static final int advertisingProgressPanel = 0x7f0a0065;

  public static final int advertisingView = 0x7f0a0066;

  public static final int advertisingViewContainer = 0x7f0a0067;

  public static final int alertTitle = 0x7f0a0068;

  public static final int alias = 0x7f0a0069;

  public static final int aligned = 0x7f0a006a;

  /**
   * The single words all, always and amount take 0x6b, 0x6d and 0x6e. Between all and always sits
   * allStates at 0x6c, because 'S' ranks below 'w' at the fourth character.
   */
  public static final int all = 0x7f0a006b;

  public static final int allStates = 0x7f0a006c;

  public static final int always = 0x7f0a006d;

  public static final int amount = 0x7f0a006e;

  public static final int amountPerPaper = 0x7f0a006f;

  public static final int amountPerPaperTitle = 0x7f0a0070;

  public static final int amountPickerFrom = 0x7f0a0071;

  public static final int amountPickerTo = 0x7f0a0072;

  public static final int animateToEnd = 0x7f0a0073;

  public static final int animateToStart = 0x7f0a0074;

  public static final int annualPriceDynamicContainer = 0x7f0a0075;

  public static final int annualPriceDynamics = 0x7f0a0076;

  public static final int annualPriceDynamicsValue = 0x7f0a0077;

  public static final int antiClockwise = 0x7f0a0078;

  public static final int anticipate = 0x7f0a0079;

  public static final int apply = 0x7f0a007a;

  public static final int applyAction = 0x7f0a007b;

  public static final int applyButton = 0x7f0a007c;

  public static final int applyPin = 0x7f0a007d;

  public static final int applyPinError = 0x7f0a007e;

  public static final int applyPinLabel = 0x7f0a007f;

  public static final int applyPinLayout = 0x7f0a0080;

  public static final int arc = 0x7f0a0081;

  public static final int arrow = 0x7f0a0082;

  public static final int asConfigured = 0x7f0a0083;

  public static final int async = 0x7f0a0084;

  public static final int attach = 0x7f0a0085;

  public static final int attachmentContainer = 0x7f0a0086;

  public static final int attachments = 0x7f0a0087;

  public static final int attributes = 0x7f0a0088;

  public static final int authorship = 0x7f0a0089;

  public static final int auto = 0x7f0a008a;

  public static final int autoComplete = 0x7f0a008b;

  public static final int autoCompleteToEnd = 0x7f0a008c;

  public static final int autoCompleteToStart = 0x7f0a008d;

  /**
   * The last "a" name, avatar, holds 0x8e and the first "b" name, back, holds 0x8f. The
   * initial-letter blocks therefore abut with no gap between them.
   */
  public static final int avatar = 0x7f0a008e;

  public static final int back = 0x7f0a008f;

  public static final int backAction = 0x7f0a0090;

  public static final int backContainer = 0x7f0a0091;

  public static final int balance = 0x7f0a0092;

  public static final int bankContacts = 0x7f0a0093;

  public static final int bankEx = 0x7f0a0094;

  public static final int bankExActions = 0x7f0a0095;

  public static final int bankExTab = 0x7f0a0096;

  public static final int bankLogo = 0x7f0a0097;

  public static final int banner = 0x7f0a0098;

  public static final int bannerContainer = 0x7f0a0099;

  public static final int bannerImage = 0x7f0a009a;

  public static final int barChart = 0x7f0a009b;

  public static final int barcode = 0x7f0a009c;

  public static final int barcodeScannerLabel = 0x7f0a009d;

  public static final int barcodeTextView = 0x7f0a009e;

  public static final int barrier = 0x7f0a009f;

  public static final int baseline = 0x7f0a00a0;

  public static final int basketName = 0x7f0a00a1;

  public static final int basketsRecycler = 0x7f0a00a2;

  public static final int beginOnFirstDraw = 0x7f0a00a3;

  public static final int beginning = 0x7f0a00a4;

  public static final int benefitDescription = 0x7f0a00a5;

  public static final int bestChoice = 0x7f0a00a6;

  public static final int binderIdTag = 0x7f0a00a7;

  public static final int blocking = 0x7f0a00a8;

  public static final int bonus = 0x7f0a00a9;

  public static final int bonusAmount = 0x7f0a00aa;

  public static final int bonusCount = 0x7f0a00ab;

  public static final int bonusesAmount = 0x7f0a00ac;

  public static final int bottom = 0x7f0a00ad;

  public static final int bottomMenu = 0x7f0a00ae;

  public static final int bounce = 0x7f0a00af;

  public static final int bounceBoth = 0x7f0a00b0;

  public static final int bounceEnd = 0x7f0a00b1;

  public static final int bounceStart = 0x7f0a00b2;

  public static final int button = 0x7f0a00b3;

  public static final int buttonPanel = 0x7f0a00b4;

  public static final int buy = 0x7f0a00b5;

  public static final int cache_measures = 0x7f0a00b6;

  public static final int callActionContainer = 0x7f0a00b7;

  public static final int callActionName = 0x7f0a00b8;

  public static final int callIcon = 0x7f0a00b9;

  public static final int callMeasure = 0x7f0a00ba;

  public static final int callNumber = 0x7f0a00bb;

  public static final int camera = 0x7f0a00bc;

  public static final int cameraBox = 0x7f0a00bd;

  public static final int cancel = 0x7f0a00be;

  public static final int cancelButton = 0x7f0a00bf;

  public static final int cancel_action = 0x7f0a00c0;

  public static final int cancel_button = 0x7f0a00c1;

  public static final int cardBlock = 0x7f0a00c2;

  public static final int cardContainer = 0x7f0a00c3;

  public static final int cardNumber = 0x7f0a00c4;

  public static final int cardPicker = 0x7f0a00c5;

  public static final int cardReport = 0x7f0a00c6;

  public static final int cardView = 0x7f0a00c7;

  public static final int carryVelocity = 0x7f0a00c8;

  public static final int categories = 0x7f0a00c9;

  public static final int categoriesList = 0x7f0a00ca;

  public static final int categoryContainer = 0x7f0a00cb;

  public static final int categoryIcon = 0x7f0a00cc;

  public static final int categoryName = 0x7f0a00cd;

  public static final int categoryPicker = 0x7f0a00ce;

  /**
   * "center" (0xcf) is a prefix of "centerCrop" and "centerInside", so it precedes them.
   * "center_horizontal" and "center_vertical" follow at 0xd2 and 0xd3 because '_' ranks above 'C'
   * and 'I'.
   */
  public static final int center = 0x7f0a00cf;

  public static final int centerCrop = 0x7f0a00d0;

  public static final int centerInside = 0x7f0a00d1;

  public static final int center_horizontal = 0x7f0a00d2;

  public static final int center_vertical = 0x7f0a00d3;

  public static final int chain = 0x7f0a00d4;

  public static final int chain2 = 0x7f0a00d5;

  public static final int chains = 0x7f0a00d6;

  public static final int changeLimitsAction = 0x7f0a00d7;

  public static final int changeNotificationChannel = 0x7f0a00d8;

  public static final int changePasswordAction = 0x7f0a00d9;

  public static final int changeReceiverBankForSbp = 0x7f0a00da;

  public static final int changeTheme = 0x7f0a00db;

  public static final int chart = 0x7f0a00dc;

  public static final int chartContainer = 0x7f0a00dd;

  public static final int chat = 0x7f0a00de;

  public static final int chatAction = 0x7f0a00df;

  public static final int chatInfo = 0x7f0a00e0;

  public static final int check = 0x7f0a00e1;

  public static final int checkbox = 0x7f0a00e2;

  public static final int checked = 0x7f0a00e3;

  public static final int checkmark = 0x7f0a00e4;

  public static final int chronometer = 0x7f0a00e5;

  public static final int circle_center = 0x7f0a00e6;

  public static final int circular = 0x7f0a00e7;

  public static final int claimAction = 0x7f0a00e8;

  public static final int clamp = 0x7f0a00e9;

  public static final int clear = 0x7f0a00ea;

  public static final int clearAction = 0x7f0a00eb;

  public static final int clearButton = 0x7f0a00ec;

  public static final int clearIcon = 0x7f0a00ed;

  public static final int clearImageButton = 0x7f0a00ee;

  public static final int clear_text = 0x7f0a00ef;

  public static final int clip_horizontal = 0x7f0a00f0;

  public static final int clip_vertical = 0x7f0a00f1;

  public static final int clockwise = 0x7f0a00f2;

  public static final int close = 0x7f0a00f3;

  public static final int closeAction = 0x7f0a00f4;

  public static final int closeActionView = 0x7f0a00f5;

  public static final int closeButton = 0x7f0a00f6;

  public static final int closest = 0x7f0a00f7;

  public static final int collapseActionView = 0x7f0a00f8;

  public static final int color = 0x7f0a00f9;

  public static final int comboButton = 0x7f0a00fa;

  public static final int comboEditText = 0x7f0a00fb;

  public static final int compatible = 0x7f0a00fc;

  public static final int completedPaymentsLabel = 0x7f0a00fd;

  public static final int completedPaymentsList = 0x7f0a00fe;

  public static final int compress = 0x7f0a00ff;

  public static final int confirm_button = 0x7f0a0100;

  public static final int constraint = 0x7f0a0101;

  public static final int contactContainer = 0x7f0a0102;

  /**
   * "container" (0x103) is the first entry past 0xff. The low 16 bits carry past a byte boundary
   * without touching the 0x7f0a prefix, since the entry field spans four hex digits.
   */
  public static final int container = 0x7f0a0103;

  public static final int content = 0x7f0a0104;

  public static final int contentContainer = 0x7f0a0105;

  public static final int contentPanel = 0x7f0a0106;

  public static final int contiguous = 0x7f0a0107;

  public static final int continuousVelocity = 0x7f0a0108;

  public static final int conversion = 0x7f0a0109;

  public static final int coordinator = 0x7f0a010a;

  public static final int coordinatorLayout = 0x7f0a010b;

  public static final int copyableIcon = 0x7f0a010c;

  public static final int cos = 0x7f0a010d;

  public static final int counter = 0x7f0a010e;

  public static final int counterclockwise = 0x7f0a010f;

  public static final int cradle = 0x7f0a0110;

  public static final int createDate = 0x7f0a0111;

  public static final int createNewProduct = 0x7f0a0112;

  public static final int currencyBuy = 0x7f0a0113;

  public static final int currencyInput = 0x7f0a0114;

  public static final int currencyName = 0x7f0a0115;

  public static final int currencySell = 0x7f0a0116;

  public static final int currentState = 0x7f0a0117;

  public static final int currentValue = 0x7f0a0118;

  public static final int custom = 0x7f0a0119;

  public static final int customPanel = 0x7f0a011a;

  public static final int customTitle = 0x7f0a011b;

  public static final int cut = 0x7f0a011c;

  public static final int dark = 0x7f0a011d;

  public static final int darkThemeAction = 0x7f0a011e;

  public static final int darkThemeContainer = 0x7f0a011f;

  public static final int darkThemeText = 0x7f0a0120;

  public static final int dashboardEmptyView = 0x7f0a0121;

  public static final int date = 0x7f0a0122;

  public static final int dateButton = 0x7f0a0123;

  public static final int dateDescription = 0x7f0a0124;

  public static final int dateFrom = 0x7f0a0125;

  public static final int dateFromError = 0x7f0a0126;

  public static final int dateIcon = 0x7f0a0127;

  public static final int datePicker = 0x7f0a0128;

  public static final int dateRangeFilter = 0x7f0a0129;

  public static final int dateRangePicker = 0x7f0a012a;

  public static final int dateRangePickerContainer = 0x7f0a012b;

  public static final int dateRangeTypePicker = 0x7f0a012c;

  public static final int dateText = 0x7f0a012d;

  public static final int dateTo = 0x7f0a012e;

  public static final int dateToError = 0x7f0a012f;

  public static final int date_picker_actions = 0x7f0a0130;

  public static final int debtNotificationSwitch = 0x7f0a0131;

  public static final int debts = 0x7f0a0132;

  public static final int debugMenu = 0x7f0a0133;

  public static final int debugMenuGroup = 0x7f0a0134;

  public static final int decelerate = 0x7f0a0135;

  public static final int decelerateAndComplete = 0x7f0a0136;

  public static final int decor_content_parent = 0x7f0a0137;

  public static final int defaultDivider = 0x7f0a0138;

  public static final int defaultModeActions = 0x7f0a0139;

  public static final int defaultThemeAction = 0x7f0a013a;

  public static final int defaultThemeContainer = 0x7f0a013b;

  public static final int defaultThemeText = 0x7f0a013c;

  public static final int default_activity_button = 0x7f0a013d;

  public static final int deleteAction = 0x7f0a013e;

  public static final int deleteCheckedButton = 0x7f0a013f;

  public static final int deltaRelative = 0x7f0a0140;

  public static final int dependency_ordering = 0x7f0a0141;

  public static final int description = 0x7f0a0142;

  public static final int descriptionContainer = 0x7f0a0143;

  public static final int descriptionView = 0x7f0a0144;

  public static final int design_bottom_sheet = 0x7f0a0145;

  public static final int design_menu_item_action_area = 0x7f0a0146;

  public static final int design_menu_item_action_area_stub = 0x7f0a0147;

  public static final int design_menu_item_text = 0x7f0a0148;

  public static final int design_navigation_view = 0x7f0a0149;

  public static final int details = 0x7f0a014a;

  public static final int detailsContainer = 0x7f0a014b;

  public static final int detailsEmptyView = 0x7f0a014c;

  public static final int detailsTab = 0x7f0a014d;

  public static final int dialog_button = 0x7f0a014e;

  public static final int digit = 0x7f0a014f;

  public static final int dimensions = 0x7f0a0150;

  public static final int direct = 0x7f0a0151;

  public static final int disableHome = 0x7f0a0152;

  public static final int disableIntraAutoTransition = 0x7f0a0153;

  public static final int disablePostScroll = 0x7f0a0154;

  public static final int disableScroll = 0x7f0a0155;

  public static final int discountIndicatorTabs = 0x7f0a0156;

  public static final int discountTitle = 0x7f0a0157;

  public static final int disjoint = 0x7f0a0158;

  public static final int divider = 0x7f0a0159;

  public static final int dragAnticlockwise = 0x7f0a015a;

  public static final int dragClockwise = 0x7f0a015b;

  public static final int dragDown = 0x7f0a015c;

  public static final int dragEnd = 0x7f0a015d;

  public static final int dragLeft = 0x7f0a015e;

  public static final int dragRight = 0x7f0a015f;

  public static final int dragStart = 0x7f0a0160;

  public static final int dragUp = 0x7f0a0161;

  public static final int drop = 0x7f0a0162;

  public static final int dropdown_menu = 0x7f0a0163;

  public static final int dynamic = 0x7f0a0164;

  public static final int easeIn = 0x7f0a0165;

  public static final int easeInOut = 0x7f0a0166;

  public static final int easeOut = 0x7f0a0167;

  public static final int east = 0x7f0a0168;

  public static final int edge = 0x7f0a0169;

  public static final int editActionsContainer = 0x7f0a016a;

  public static final int editInfoAdvertisingNotifications = 0x7f0a016b;

  public static final int edit_query = 0x7f0a016c;

  public static final int edit_text_id = 0x7f0a016d;

  public static final int elastic = 0x7f0a016e;

  public static final int emailActionContainer = 0x7f0a016f;

  public static final int emailActionName = 0x7f0a0170;

  public static final int emailIcon = 0x7f0a0171;

  public static final int embed = 0x7f0a0172;

  public static final int empty = 0x7f0a0173;

  public static final int emptyItem = 0x7f0a0174;

  public static final int emptyListView = 0x7f0a0175;

  public static final int emptyText = 0x7f0a0176;

  public static final int emptyView = 0x7f0a0177;

  public static final int emptyViewContainer = 0x7f0a0178;

  public static final int end = 0x7f0a0179;

  public static final int endBalance = 0x7f0a017a;

  public static final int endBlock = 0x7f0a017b;

  public static final int endToStart = 0x7f0a017c;

  public static final int endValue = 0x7f0a017d;

  public static final int end_padder = 0x7f0a017e;

  public static final int enrollmentPicker = 0x7f0a017f;

  public static final int enterAlways = 0x7f0a0180;

  public static final int enterAlwaysCollapsed = 0x7f0a0181;

  public static final int error = 0x7f0a0182;

  public static final int errorItem = 0x7f0a0183;

  public static final int errorMessage = 0x7f0a0184;

  public static final int errorText = 0x7f0a0185;

  public static final int errorView = 0x7f0a0186;

  public static final int escape = 0x7f0a0187;

  public static final int exitUntilCollapsed = 0x7f0a0188;

  public static final int expand_activities_button = 0x7f0a0189;

  public static final int expandableSection = 0x7f0a018a;

  public static final int expanded_menu = 0x7f0a018b;

  public static final int expireDate = 0x7f0a018c;

  public static final int expireName = 0x7f0a018d;

  public static final int expiredSum = 0x7f0a018e;

  public static final int explanation = 0x7f0a018f;

  public static final int extension = 0x7f0a0190;

  public static final int extraInfo = 0x7f0a0191;

  public static final int extraLeftButton = 0x7f0a0192;

  public static final int fade = 0x7f0a0193;

  public static final int favoriteIcon = 0x7f0a0194;

  public static final int favoriteSwitch = 0x7f0a0195;

  public static final int fill = 0x7f0a0196;

  public static final int fillCenter = 0x7f0a0197;

  public static final int fillEnd = 0x7f0a0198;

  public static final int fillStart = 0x7f0a0199;

  public static final int fill_horizontal = 0x7f0a019a;

  public static final int fill_vertical = 0x7f0a019b;

  public static final int filled = 0x7f0a019c;

  public static final int filter = 0x7f0a019d;

  public static final int filterAction = 0x7f0a019e;

  public static final int filterDescription = 0x7f0a019f;

  public static final int filterDescriptionContainer = 0x7f0a01a0;

  public static final int filterView = 0x7f0a01a1;

  public static final int fingerprintActionContainer = 0x7f0a01a2;

  public static final int fingerprintIcon = 0x7f0a01a3;

  /**
   * "first" (0x1a4) precedes firstGroup, firstRow, firstStart and firstStop, whose suffix capitals
   * all rank below lowercase. "fitCenter" follows at 0x1a9 because 'r' is below 't' at the third
   * character.
   */
  public static final int first = 0x7f0a01a4;

  public static final int firstGroup = 0x7f0a01a5;

  public static final int firstRow = 0x7f0a01a6;

  public static final int firstStart = 0x7f0a01a7;

  public static final int firstStop = 0x7f0a01a8;

  public static final int fitCenter = 0x7f0a01a9;

  public static final int fitEnd = 0x7f0a01aa;

  public static final int fitStart = 0x7f0a01ab;

  public static final int fitToContents = 0x7f0a01ac;

  public static final int fitXY = 0x7f0a01ad;

  public static final int fixed = 0x7f0a01ae;

  public static final int flip = 0x7f0a01af;

  public static final int floating = 0x7f0a01b0;

  public static final int flow = 0x7f0a01b1;

  public static final int follow_system = 0x7f0a01b2;

  public static final int forever = 0x7f0a01b3;

  public static final int forgetUserAction = 0x7f0a01b4;

  public static final int forward = 0x7f0a01b5;

  public static final int forwardContainer = 0x7f0a01b6;

  public static final int fourthRow = 0x7f0a01b7;

  public static final int fragmentContainer = 0x7f0a01b8;

  public static final int fragment_container_view_tag = 0x7f0a01b9;

  public static final int freeOfChargeDetailsHeader = 0x7f0a01ba;

  public static final int freeOfChargeTitle = 0x7f0a01bb;

  public static final int frost = 0x7f0a01bc;

  public static final int fullName = 0x7f0a01bd;

  public static final int fullscreen_header = 0x7f0a01be;

  public static final int ghost_view = 0x7f0a01bf;

  public static final int ghost_view_holder = 0x7f0a01c0;

  public static final int gone = 0x7f0a01c1;

  public static final int googleTitle = 0x7f0a01c2;

  public static final int graph = 0x7f0a01c3;

  public static final int graph_wrap = 0x7f0a01c4;

  public static final int groupTitle = 0x7f0a01c5;

  public static final int group_divider = 0x7f0a01c6;

  public static final int grouping = 0x7f0a01c7;

  public static final int groups = 0x7f0a01c8;

  public static final int header = 0x7f0a01c9;

  public static final int headerActions = 0x7f0a01ca;

  public static final int headerContainer = 0x7f0a01cb;

  public static final int headerContent = 0x7f0a01cc;

  public static final int header_title = 0x7f0a01cd;

  public static final int hide_ime_id = 0x7f0a01ce;

  public static final int hideable = 0x7f0a01cf;

  public static final int hint = 0x7f0a01d0;

  public static final int historyActions = 0x7f0a01d1;

  public static final int historyTab = 0x7f0a01d2;

  public static final int home = 0x7f0a01d3;

  public static final int homeAsUp = 0x7f0a01d4;

  public static final int honorRequest = 0x7f0a01d5;

  public static final int horizontal = 0x7f0a01d6;

  public static final int horizontal_only = 0x7f0a01d7;

  public static final int hybrid = 0x7f0a01d8;

  public static final int icon = 0x7f0a01d9;

  public static final int iconContainer = 0x7f0a01da;

  public static final int iconLoaderIdTag = 0x7f0a01db;

  public static final int icon_group = 0x7f0a01dc;

  public static final int icon_only = 0x7f0a01dd;

  public static final int icons = 0x7f0a01de;

  public static final int iconsContainer = 0x7f0a01df;

  public static final int iconsGrid = 0x7f0a01e0;

  public static final int ifRoom = 0x7f0a01e1;

  public static final int ignore = 0x7f0a01e2;

  public static final int ignoreRequest = 0x7f0a01e3;

  public static final int image = 0x7f0a01e4;

  public static final int immediateStop = 0x7f0a01e5;

  public static final int inProcessBalance = 0x7f0a01e6;

  public static final int inProcessBalanceBlock = 0x7f0a01e7;

  public static final int included = 0x7f0a01e8;

  public static final int indeterminate = 0x7f0a01e9;

  public static final int indicator = 0x7f0a01ea;

  public static final int info = 0x7f0a01eb;

  public static final int infoContainer = 0x7f0a01ec;

  public static final int information = 0x7f0a01ed;

  public static final int innerSearchView = 0x7f0a01ee;

  public static final int input = 0x7f0a01ef;

  public static final int insuranceContainer = 0x7f0a01f0;

  public static final int insuranceList = 0x7f0a01f1;

  public static final int invisible = 0x7f0a01f2;

  public static final int inward = 0x7f0a01f3;

  public static final int is_pooling_container_tag = 0x7f0a01f4;

  public static final int italic = 0x7f0a01f5;

  /**
   * item_touch_helper_previous_elevation holds 0x1f6, that is 502 after subtracting the base
   * 0x7f0a0000. Each field's entry number equals its position in the list counted from zero.
   */
  public static final int item_touch_helper_previous_elevation = 0x7f0a01f6;

  public static final int itemsContainer = 0x7f0a01f7;

  public static final int jumpToEnd = 0x7f0a01f8;

  public static final int jumpToStart = 0x7f0a01f9;

  public static final int keyboard = 0x7f0a01fa;

  public static final int keyboardActionContainer = 0x7f0a01fb;

  public static final int keyboardNextAction = 0x7f0a01fc;

  public static final int label = 0x7f0a01fd;

  public static final int labeled = 0x7f0a01fe;

  public static final int lastDealContainer = 0x7f0a01ff;

  public static final int lastDealLabel = 0x7f0a0200;

  public static final int lastDealValue = 0x7f0a0201;

  public static final int latestTransactionsTitle = 0x7f0a0202;

  public static final int layout = 0x7f0a0203;

  public static final int left = 0x7f0a0204;

  public static final int leftButton = 0x7f0a0205;

  public static final int leftButtonsContainer = 0x7f0a0206;

  public static final int leftLabel = 0x7f0a0207;

  public static final int leftToRight = 0x7f0a0208;

  public static final int left_right = 0x7f0a0209;

  public static final int legacy = 0x7f0a020a;

  public static final int legend = 0x7f0a020b;

  public static final int legendContainer = 0x7f0a020c;

  public static final int license = 0x7f0a020d;

  public static final int light = 0x7f0a020e;

  public static final int lightThemeAction = 0x7f0a020f;

  public static final int lightThemeContainer = 0x7f0a0210;

  public static final int lightThemeText = 0x7f0a0211;

  /**
   * line1 at 0x212 and line3 at 0x213 hold adjacent numbers, because each field takes the next
   * entry after the previous name whatever its suffix digit.
   */
  public static final int line1 = 0x7f0a0212;

  public static final int line3 = 0x7f0a0213;

  public static final int linear = 0x7f0a0214;

  public static final int link = 0x7f0a0215;

  public static final int linkContainer = 0x7f0a0216;

  public static final int links = 0x7f0a0217;

  public static final int list = 0x7f0a0218;

  public static final int listContainer = 0x7f0a0219;

  public static final int listMode = 0x7f0a021a;

  public static final int listTitle = 0x7f0a021b;

  public static final int listView = 0x7f0a021c;

  public static final int list_item = 0x7f0a021d;

  public static final int listview_background_shape = 0x7f0a021e;

  public static final int load = 0x7f0a021f;

  public static final int loanContainer = 0x7f0a0220;

  public static final int loanReport = 0x7f0a0221;

  public static final int logOutOnAllDevices = 0x7f0a0222;

  public static final int loginByFingerprint = 0x7f0a0223;

  public static final int loginError = 0x7f0a0224;

  public static final int loginErrorView = 0x7f0a0225;

  public static final int loginFrameContainer = 0x7f0a0226;

  public static final int loginLabel = 0x7f0a0227;

  public static final int loginOperationErrorMessage = 0x7f0a0228;

  public static final int loginTypeValue = 0x7f0a0229;

  public static final int loginValue = 0x7f0a022a;

  public static final int logoContainer = 0x7f0a022b;

  public static final int lotPrice = 0x7f0a022c;

  public static final int lotPriceLabel = 0x7f0a022d;

  public static final int loyaltyIcon = 0x7f0a022e;

  public static final int loyaltyProgram = 0x7f0a022f;

  public static final int loyaltyReport = 0x7f0a0230;

  public static final int m3_side_sheet = 0x7f0a0231;

  /**
   * m3_side_sheet (0x231) comes before mainActivityRoot (0x232) because the digit '3' (0x33) ranks
   * below the letter 'a' (0x61) at the second character.
   */
  public static final int mainActivityRoot = 0x7f0a0232;

  public static final int mainContentHolder = 0x7f0a0233;

  public static final int mainMenu = 0x7f0a0234;

  public static final int market = 0x7f0a0235;

  public static final int marquee = 0x7f0a0236;

  public static final int masked = 0x7f0a0237;

  public static final int match_constraint = 0x7f0a0238;

  public static final int match_parent = 0x7f0a0239;

  public static final int material_clock_display = 0x7f0a023a;

  public static final int material_clock_display_and_toggle = 0x7f0a023b;

  public static final int material_clock_face = 0x7f0a023c;

  public static final int material_clock_hand = 0x7f0a023d;

  public static final int material_clock_level = 0x7f0a023e;

  public static final int material_clock_period_am_button = 0x7f0a023f;

  public static final int material_clock_period_pm_button = 0x7f0a0240;

  public static final int material_clock_period_toggle = 0x7f0a0241;

  public static final int material_hour_text_input = 0x7f0a0242;

  public static final int material_hour_tv = 0x7f0a0243;

  public static final int material_label = 0x7f0a0244;

  public static final int material_minute_text_input = 0x7f0a0245;

  public static final int material_minute_tv = 0x7f0a0246;

  public static final int material_textinput_timepicker = 0x7f0a0247;

  public static final int material_timepicker_cancel_button = 0x7f0a0248;

  public static final int material_timepicker_container = 0x7f0a0249;

  public static final int material_timepicker_mode_button = 0x7f0a024a;

  public static final int material_timepicker_ok_button = 0x7f0a024b;

  public static final int material_timepicker_view = 0x7f0a024c;

  public static final int material_value_index = 0x7f0a024d;

  public static final int matrix = 0x7f0a024e;

  public static final int md_buttonDefaultNegative = 0x7f0a024f;

  public static final int md_buttonDefaultNeutral = 0x7f0a0250;

  public static final int md_buttonDefaultPositive = 0x7f0a0251;

  /**
   * Inside the "md_color" run, the single capitals order the names A, B, C, G, I, R, from
   * md_colorA at 0x252 to md_colorRValue at 0x25f. "md_colorA" precedes "md_colorALabel" and
   * "md_colorAValue" because a prefix sorts first and 'L' ranks below 'V'.
   */
  public static final int md_colorA = 0x7f0a0252;

  public static final int md_colorALabel = 0x7f0a0253;

  public static final int md_colorAValue = 0x7f0a0254;

  public static final int md_colorB = 0x7f0a0255;

  public static final int md_colorBLabel = 0x7f0a0256;

  public static final int md_colorBValue = 0x7f0a0257;

  public static final int md_colorChooserCustomFrame = 0x7f0a0258;

  public static final int md_colorG = 0x7f0a0259;

  public static final int md_colorGLabel = 0x7f0a025a;

  public static final int md_colorGValue = 0x7f0a025b;

  public static final int md_colorIndicator = 0x7f0a025c;

  public static final int md_colorR = 0x7f0a025d;

  public static final int md_colorRLabel = 0x7f0a025e;

  public static final int md_colorRValue = 0x7f0a025f;

  /**
   * md_content (0x260) is a prefix of md_contentListViewFrame, md_contentRecyclerView and
   * md_contentScrollView, so it takes the lowest of the four numbers, with L, R and S following at
   * 0x261 to 0x263.
   */
  public static final int md_content = 0x7f0a0260;

  public static final int md_contentListViewFrame = 0x7f0a0261;

  public static final int md_contentRecyclerView = 0x7f0a0262;

  public static final int md_contentScrollView = 0x7f0a0263;

  public static final int md_control = 0x7f0a0264;

  public static final int md_customViewFrame = 0x7f0a0265;

  public static final int md_grid = 0x7f0a0266;

  public static final int md_hexInput = 0x7f0a0267;

  public static final int md_icon = 0x7f0a0268;

  public static final int md_imageView = 0x7f0a0269;

  public static final int md_label = 0x7f0a026a;

  public static final int md_minMax = 0x7f0a026b;

  public static final int md_promptCheckbox = 0x7f0a026c;

  public static final int md_root = 0x7f0a026d;

  public static final int md_title = 0x7f0a026e;

  public static final int md_titleFrame = 0x7f0a026f;

  public static final int media_actions = 0x7f0a0270;

  public static final int media_controller_compat_view_tag = 0x7f0a0271;

  public static final int menu = 0x7f0a0272;

  public static final int merchant = 0x7f0a0273;

  public static final int message = 0x7f0a0274;

  public static final int messageDate = 0x7f0a0275;

  public static final int messageText = 0x7f0a0276;

  public static final int messageTitle = 0x7f0a0277;

  public static final int messages = 0x7f0a0278;

  public static final int metadataView = 0x7f0a0279;

  public static final int middle = 0x7f0a027a;

  public static final int mileAmount = 0x7f0a027b;

  public static final int milesAmount = 0x7f0a027c;

  public static final int mini = 0x7f0a027d;

  public static final int mirror = 0x7f0a027e;

  public static final int moExActions = 0x7f0a027f;

  public static final int monthPicker = 0x7f0a0280;

  public static final int month_grid = 0x7f0a0281;

  public static final int month_navigation_bar = 0x7f0a0282;

  public static final int month_navigation_fragment_toggle = 0x7f0a0283;

  public static final int month_navigation_next = 0x7f0a0284;

  public static final int month_navigation_previous = 0x7f0a0285;

  public static final int month_title = 0x7f0a0286;

  public static final int moreAction = 0x7f0a0287;

  public static final int mosEx = 0x7f0a0288;

  public static final int mosExTab = 0x7f0a0289;

  public static final int motion_base = 0x7f0a028a;

  public static final int moveCheckedButton = 0x7f0a028b;

  /**
   * "moveCheckedButton" (0x28b) precedes "mtrl_anchor_parent" (0x28c) because 'o' ranks below 't'.
   * Every "mtrl_" name then runs contiguously from 0x28c to 0x2a2.
   */
  public static final int mtrl_anchor_parent = 0x7f0a028c;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a028d;

  public static final int mtrl_calendar_days_of_week = 0x7f0a028e;

  public static final int mtrl_calendar_frame = 0x7f0a028f;

  public static final int mtrl_calendar_main_pane = 0x7f0a0290;

  public static final int mtrl_calendar_months = 0x7f0a0291;

  public static final int mtrl_calendar_selection_frame = 0x7f0a0292;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a0293;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a0294;

  public static final int mtrl_card_checked_layer_id = 0x7f0a0295;

  public static final int mtrl_child_content_container = 0x7f0a0296;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a0297;

  public static final int mtrl_motion_snapshot_view = 0x7f0a0298;

  public static final int mtrl_picker_fullscreen = 0x7f0a0299;

  public static final int mtrl_picker_header = 0x7f0a029a;

  public static final int mtrl_picker_header_selection_text = 0x7f0a029b;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a029c;

  public static final int mtrl_picker_header_toggle = 0x7f0a029d;

  public static final int mtrl_picker_text_input_date = 0x7f0a029e;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a029f;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a02a0;

  public static final int mtrl_picker_title_text = 0x7f0a02a1;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a02a2;

  public static final int multiply = 0x7f0a02a3;

  public static final int name = 0x7f0a02a4;

  public static final int navigation = 0x7f0a02a5;

  public static final int navigationContainer = 0x7f0a02a6;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a02a7;

  public static final int navigation_bar_item_icon_container = 0x7f0a02a8;

  public static final int navigation_bar_item_icon_view = 0x7f0a02a9;

  public static final int navigation_bar_item_labels_group = 0x7f0a02aa;

  public static final int navigation_bar_item_large_label_view = 0x7f0a02ab;

  public static final int navigation_bar_item_small_label_view = 0x7f0a02ac;

  public static final int navigation_header_container = 0x7f0a02ad;

  public static final int never = 0x7f0a02ae;

  public static final int neverCompleteToEnd = 0x7f0a02af;

  public static final int neverCompleteToStart = 0x7f0a02b0;

  public static final int newPinLayout = 0x7f0a02b1;

  public static final int nextAction = 0x7f0a02b2;

  public static final int nextMonth = 0x7f0a02b3;

  public static final int nextPaymentsList = 0x7f0a02b4;

  public static final int nextPayouts = 0x7f0a02b5;

  public static final int nextPayoutsContainer = 0x7f0a02b6;

  public static final int nextPayoutsGroupTitle = 0x7f0a02b7;

  public static final int nfc = 0x7f0a02b8;

  public static final int nfcState = 0x7f0a02b9;

  public static final int noScroll = 0x7f0a02ba;

  public static final int noState = 0x7f0a02bb;

  public static final int none = 0x7f0a02bc;

  public static final int normal = 0x7f0a02bd;

  public static final int north = 0x7f0a02be;

  public static final int nothing = 0x7f0a02bf;

  public static final int notificationActions = 0x7f0a02c0;

  public static final int notification_background = 0x7f0a02c1;

  public static final int notification_main_column = 0x7f0a02c2;

  public static final int notification_main_column_container = 0x7f0a02c3;

  public static final int number = 0x7f0a02c4;

  public static final int numberLabel = 0x7f0a02c5;

  public static final int numberValue = 0x7f0a02c6;

  /**
   * off, okButton and on take 0x2c7, 0x2c8 and 0x2c9 in the order 'f' < 'k' < 'n' at the second
   * character.
   */
  public static final int off = 0x7f0a02c7;

  public static final int okButton = 0x7f0a02c8;

  public static final int on = 0x7f0a02c9;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a02ca;

  public static final int onlyMinus = 0x7f0a02cb;

  public static final int onlyPlus = 0x7f0a02cc;

  public static final int openBrowserContainer = 0x7f0a02cd;

  /**
   * "open_search_bar_text_view" (0x2ce) sorts after "openBrowserContainer" (0x2cd) because '_'
   * ranks above 'B'. The fourteen "open_search_view_" names then fill 0x2cf to 0x2db.
   */
  public static final int open_search_bar_text_view = 0x7f0a02ce;

  public static final int open_search_view_background = 0x7f0a02cf;

  public static final int open_search_view_clear_button = 0x7f0a02d0;

  public static final int open_search_view_content_container = 0x7f0a02d1;

  public static final int open_search_view_divider = 0x7f0a02d2;

  public static final int open_search_view_dummy_toolbar = 0x7f0a02d3;

  public static final int open_search_view_edit_text = 0x7f0a02d4;

  public static final int open_search_view_header_container = 0x7f0a02d5;

  public static final int open_search_view_root = 0x7f0a02d6;

  public static final int open_search_view_scrim = 0x7f0a02d7;

  public static final int open_search_view_search_prefix = 0x7f0a02d8;

  public static final int open_search_view_status_bar_spacer = 0x7f0a02d9;

  public static final int open_search_view_toolbar = 0x7f0a02da;

  public static final int open_search_view_toolbar_container = 0x7f0a02db;

  public static final int operationActionId = 0x7f0a02dc;

  public static final int operationCount = 0x7f0a02dd;

  public static final int operationFrame = 0x7f0a02de;

  public static final int operationGlobalErrorContainer = 0x7f0a02df;

  public static final int operationName = 0x7f0a02e0;

  public static final int operationPlayer = 0x7f0a02e1;

  public static final int operationStepsView = 0x7f0a02e2;

  public static final int operationTitleTextView = 0x7f0a02e3;

  public static final int operations = 0x7f0a02e4;

  public static final int operationsRecycler = 0x7f0a02e5;

  public static final int orders = 0x7f0a02e6;

  public static final int ordersAction = 0x7f0a02e7;

  public static final int otpCodeNumber = 0x7f0a02e8;

  public static final int otpInput = 0x7f0a02e9;

  public static final int outline = 0x7f0a02ea;

  public static final int outward = 0x7f0a02eb;

  public static final int overshoot = 0x7f0a02ec;

  public static final int packed = 0x7f0a02ed;

  public static final int pagerBody = 0x7f0a02ee;

  public static final int pagerHeader = 0x7f0a02ef;

  public static final int paidContainer = 0x7f0a02f0;

  public static final int paidName = 0x7f0a02f1;

  public static final int paidSum = 0x7f0a02f2;

  public static final int paperContainer = 0x7f0a02f3;

  public static final int parallax = 0x7f0a02f4;

  public static final int parent = 0x7f0a02f5;

  public static final int parentLayout = 0x7f0a02f6;

  public static final int parentPanel = 0x7f0a02f7;

  public static final int parentRelative = 0x7f0a02f8;

  public static final int parent_matrix = 0x7f0a02f9;

  public static final int partners = 0x7f0a02fa;

  public static final int partnersCategories = 0x7f0a02fb;

  public static final int partnersIndicatorTabs = 0x7f0a02fc;

  public static final int passwordError = 0x7f0a02fd;

  public static final int passwordLabel = 0x7f0a02fe;

  public static final int passwordValue = 0x7f0a02ff;

  public static final int password_toggle = 0x7f0a0300;

  public static final int path = 0x7f0a0301;

  public static final int pathRelative = 0x7f0a0302;

  public static final int payByBarcodeAction = 0x7f0a0303;

  public static final int paymentBaskets = 0x7f0a0304;

  public static final int paymentSystem = 0x7f0a0305;

  public static final int payments = 0x7f0a0306;

  public static final int paymentsSearchView = 0x7f0a0307;

  public static final int payouts = 0x7f0a0308;

  public static final int peekHeight = 0x7f0a0309;

  public static final int percent = 0x7f0a030a;

  public static final int percentage = 0x7f0a030b;

  public static final int performance = 0x7f0a030c;

  public static final int phone = 0x7f0a030d;

  public static final int phoneError = 0x7f0a030e;

  public static final int phoneInput = 0x7f0a030f;

  public static final int phoneLabel = 0x7f0a0310;

  public static final int phoneValue = 0x7f0a0311;

  public static final int pin = 0x7f0a0312;

  public static final int pinError = 0x7f0a0313;

  public static final int pinKeySquareContainer = 0x7f0a0314;

  public static final int pinKeyboard = 0x7f0a0315;

  public static final int pinLabel = 0x7f0a0316;

  public static final int pinVisualiser = 0x7f0a0317;

  public static final int plusMinus = 0x7f0a0318;

  public static final int pooling_container_listener_holder_tag = 0x7f0a0319;

  /**
   * position holds 0x31a, which is 794. Subtracting any two fields' values gives how many names
   * lie between them plus one.
   */
  public static final int position = 0x7f0a031a;

  public static final int postLayout = 0x7f0a031b;

  public static final int pressed = 0x7f0a031c;

  public static final int preview_view = 0x7f0a031d;

  public static final int previousMonth = 0x7f0a031e;

  public static final int previousPayouts = 0x7f0a031f;

  public static final int previousPayoutsContainer = 0x7f0a0320;

  public static final int previousPayoutsGroupTitle = 0x7f0a0321;

  public static final int price = 0x7f0a0322;

  public static final int primaryMenu = 0x7f0a0323;

  public static final int productNumber = 0x7f0a0324;

  public static final int productReport = 0x7f0a0325;

  public static final int products = 0x7f0a0326;

  public static final int productsSettings = 0x7f0a0327;

  public static final int productsSettingsGroups = 0x7f0a0328;

  public static final int progress = 0x7f0a0329;

  public static final int progressBar = 0x7f0a032a;

  public static final int progressContainer = 0x7f0a032b;

  public static final int progress_circular = 0x7f0a032c;

  public static final int progress_horizontal = 0x7f0a032d;

  public static final int promotions = 0x7f0a032e;

  public static final int promotionsCatalog = 0x7f0a032f;

  public static final int publicServicesLogo = 0x7f0a0330;

  public static final int quantity = 0x7f0a0331;

  public static final int question = 0x7f0a0332;

  public static final int radio = 0x7f0a0333;

  public static final int ratesTable = 0x7f0a0334;

  public static final int ratingLabel = 0x7f0a0335;

  public static final int ratingProgress = 0x7f0a0336;

  public static final int ratio = 0x7f0a0337;

  public static final int recipient = 0x7f0a0338;

  public static final int recipientContainer = 0x7f0a0339;

  public static final int recipientIcon = 0x7f0a033a;

  public static final int recipientName = 0x7f0a033b;

  public static final int recipients = 0x7f0a033c;

  public static final int recipientsList = 0x7f0a033d;

  public static final int recipientsView = 0x7f0a033e;

  public static final int rectangles = 0x7f0a033f;

  public static final int recycler = 0x7f0a0340;

  public static final int redirectAction = 0x7f0a0341;

  public static final int refresh = 0x7f0a0342;

  public static final int refreshLayout = 0x7f0a0343;

  public static final int registerUserAction = 0x7f0a0344;

  public static final int remove = 0x7f0a0345;

  public static final int repeat = 0x7f0a0346;

  public static final int repeatButton = 0x7f0a0347;

  public static final int reportContainer = 0x7f0a0348;

  public static final int reportTypePicker = 0x7f0a0349;

  public static final int report_drawn = 0x7f0a034a;

  public static final int resend = 0x7f0a034b;

  public static final int resendHint = 0x7f0a034c;

  public static final int restartLogin = 0x7f0a034d;

  public static final int restorePasswordAction = 0x7f0a034e;

  public static final int reverse = 0x7f0a034f;

  public static final int reverseSawtooth = 0x7f0a0350;

  public static final int right = 0x7f0a0351;

  public static final int rightToLeft = 0x7f0a0352;

  public static final int right_icon = 0x7f0a0353;

  public static final int right_side = 0x7f0a0354;

  public static final int root = 0x7f0a0355;

  public static final int rootContainer = 0x7f0a0356;

  public static final int rounded = 0x7f0a0357;

  public static final int row_index_key = 0x7f0a0358;

  public static final int samsungTitle = 0x7f0a0359;

  public static final int satellite = 0x7f0a035a;

  public static final int save = 0x7f0a035b;

  public static final int saveSettings = 0x7f0a035c;

  public static final int save_non_transition_alpha = 0x7f0a035d;

  public static final int save_overlay_view = 0x7f0a035e;

  public static final int sawtooth = 0x7f0a035f;

  public static final int sbpContainer = 0x7f0a0360;

  public static final int sbpIcon = 0x7f0a0361;

  public static final int sbpInfo = 0x7f0a0362;

  public static final int scale = 0x7f0a0363;

  public static final int scanResultText = 0x7f0a0364;

  public static final int scannerPreviewView = 0x7f0a0365;

  public static final int scannerView = 0x7f0a0366;

  public static final int screen = 0x7f0a0367;

  public static final int scroll = 0x7f0a0368;

  public static final int scrollContainer = 0x7f0a0369;

  public static final int scrollIndicatorDown = 0x7f0a036a;

  public static final int scrollIndicatorUp = 0x7f0a036b;

  public static final int scrollView = 0x7f0a036c;

  public static final int scrollViewContainer = 0x7f0a036d;

  public static final int scrollable = 0x7f0a036e;

  public static final int search = 0x7f0a036f;

  public static final int searchAction = 0x7f0a0370;

  public static final int searchBar = 0x7f0a0371;

  public static final int searchButton = 0x7f0a0372;

  public static final int searchContainer = 0x7f0a0373;

  public static final int searchEditText = 0x7f0a0374;

  public static final int searchEmptyView = 0x7f0a0375;

  public static final int searchHeader = 0x7f0a0376;

  /**
   * "search_badge" (0x378) sorts after "searchView" (0x377) because '_' ranks above 'V'. The whole
   * "searchX" run therefore ends before the first "search_" name begins.
   */
  public static final int searchView = 0x7f0a0377;

  public static final int search_badge = 0x7f0a0378;

  public static final int search_bar = 0x7f0a0379;

  public static final int search_button = 0x7f0a037a;

  public static final int search_close_btn = 0x7f0a037b;

  public static final int search_edit_frame = 0x7f0a037c;

  public static final int search_go_btn = 0x7f0a037d;

  public static final int search_mag_icon = 0x7f0a037e;

  public static final int search_plate = 0x7f0a037f;

  public static final int search_src_text = 0x7f0a0380;

  public static final int search_voice_btn = 0x7f0a0381;

  /**
   * "second" (0x382) leads secondGroup, secondRow, secondStart and secondStop. "secondaryDrawer"
   * (0x387) comes after them because its 'a' ranks above every capital.
   */
  public static final int second = 0x7f0a0382;

  public static final int secondGroup = 0x7f0a0383;

  public static final int secondRow = 0x7f0a0384;

  public static final int secondStart = 0x7f0a0385;

  public static final int secondStop = 0x7f0a0386;

  public static final int secondaryDrawer = 0x7f0a0387;

  public static final int secondaryMenu = 0x7f0a0388;

  public static final int securityInfoAction = 0x7f0a0389;

  public static final int securityPapers = 0x7f0a038a;

  public static final int securityPapersBlock = 0x7f0a038b;

  public static final int securityPapersEmptyView = 0x7f0a038c;

  public static final int securityPapersList = 0x7f0a038d;

  public static final int securityPapersSearchView = 0x7f0a038e;

  public static final int select_dialog_listview = 0x7f0a038f;

  public static final int selected = 0x7f0a0390;

  public static final int selection_type = 0x7f0a0391;

  public static final int sell = 0x7f0a0392;

  public static final int send = 0x7f0a0393;

  public static final int sendReport = 0x7f0a0394;

  public static final int sender = 0x7f0a0395;

  public static final int settings = 0x7f0a0396;

  public static final int setupFingerprintAction = 0x7f0a0397;

  public static final int setupPinAction = 0x7f0a0398;

  public static final int shape = 0x7f0a0399;

  public static final int share = 0x7f0a039a;

  public static final int shareAction = 0x7f0a039b;

  public static final int sharedValueSet = 0x7f0a039c;

  public static final int sharedValueUnset = 0x7f0a039d;

  public static final int shortcut = 0x7f0a039e;

  public static final int showAll = 0x7f0a039f;

  public static final int showCalendarIcon = 0x7f0a03a0;

  public static final int showCustom = 0x7f0a03a1;

  public static final int showEditModeAction = 0x7f0a03a2;

  public static final int showHome = 0x7f0a03a3;

  public static final int showPhoneBook = 0x7f0a03a4;

  public static final int showTitle = 0x7f0a03a5;

  public static final int signalActionContainer = 0x7f0a03a6;

  public static final int signalActionName = 0x7f0a03a7;

  public static final int signalIcon = 0x7f0a03a8;

  public static final int sin = 0x7f0a03a9;

  public static final int skip = 0x7f0a03aa;

  public static final int skipCollapsed = 0x7f0a03ab;

  public static final int skipped = 0x7f0a03ac;

  public static final int slide = 0x7f0a03ad;

  public static final int snackbar_action = 0x7f0a03ae;

  public static final int snackbar_text = 0x7f0a03af;

  public static final int snap = 0x7f0a03b0;

  public static final int snapMargins = 0x7f0a03b1;

  public static final int sngb = 0x7f0a03b2;

  public static final int sourcePicker = 0x7f0a03b3;

  public static final int south = 0x7f0a03b4;

  public static final int space = 0x7f0a03b5;

  public static final int spacer = 0x7f0a03b6;

  public static final int spbLogoContainer = 0x7f0a03b7;

  public static final int special_effects_controller_view_tag = 0x7f0a03b8;

  public static final int spline = 0x7f0a03b9;

  public static final int split_action_bar = 0x7f0a03ba;

  public static final int spread = 0x7f0a03bb;

  public static final int spread_inside = 0x7f0a03bc;

  public static final int spring = 0x7f0a03bd;

  public static final int square = 0x7f0a03be;

  public static final int src_atop = 0x7f0a03bf;

  public static final int src_in = 0x7f0a03c0;

  public static final int src_over = 0x7f0a03c1;

  public static final int stageViewHolder = 0x7f0a03c2;

  public static final int standard = 0x7f0a03c3;

  public static final int star = 0x7f0a03c4;

  public static final int start = 0x7f0a03c5;

  public static final int startBalance = 0x7f0a03c6;

  public static final int startBlock = 0x7f0a03c7;

  public static final int startHorizontal = 0x7f0a03c8;

  public static final int startToEnd = 0x7f0a03c9;

  public static final int startValue = 0x7f0a03ca;

  public static final int startVertical = 0x7f0a03cb;

  public static final int statementsList = 0x7f0a03cc;

  public static final int staticLayout = 0x7f0a03cd;

  public static final int staticPostLayout = 0x7f0a03ce;

  public static final int statistics = 0x7f0a03cf;

  public static final int status = 0x7f0a03d0;

  public static final int statusIcon = 0x7f0a03d1;

  public static final int status_bar_latest_event_content = 0x7f0a03d2;

  public static final int stop = 0x7f0a03d3;

  public static final int storage = 0x7f0a03d4;

  public static final int stretch = 0x7f0a03d5;

  public static final int subTitle = 0x7f0a03d6;

  public static final int submenuarrow = 0x7f0a03d7;

  public static final int submit_area = 0x7f0a03d8;

  public static final int subtitle = 0x7f0a03d9;

  public static final int success = 0x7f0a03da;

  public static final int sumFromError = 0x7f0a03db;

  public static final int sumInput = 0x7f0a03dc;

  public static final int sumToError = 0x7f0a03dd;

  public static final int summaryIcon = 0x7f0a03de;

  public static final int summaryTable = 0x7f0a03df;

  public static final int supportScrollUp = 0x7f0a03e0;

  public static final int swap = 0x7f0a03e1;

  public static final int switchModeAction = 0x7f0a03e2;

  public static final int switcher = 0x7f0a03e3;

  public static final int tabLayout = 0x7f0a03e4;

  public static final int tabLayoutContainer = 0x7f0a03e5;

  public static final int tabMode = 0x7f0a03e6;

  public static final int tableBuilderBindable = 0x7f0a03e7;

  public static final int tableBuilderBinderValueModer = 0x7f0a03e8;

  public static final int tabs = 0x7f0a03e9;

  /**
   * tag_accessibility_actions at 0x3ea follows tabs at 0x3e9 because 'b' ranks below 'g'. The
   * thirteen "tag_" names fill 0x3ea to 0x3f6.
   */
  public static final int tag_accessibility_actions = 0x7f0a03ea;

  public static final int tag_accessibility_clickable_spans = 0x7f0a03eb;

  public static final int tag_accessibility_heading = 0x7f0a03ec;

  public static final int tag_accessibility_pane_title = 0x7f0a03ed;

  public static final int tag_on_apply_window_listener = 0x7f0a03ee;

  public static final int tag_on_receive_content_listener = 0x7f0a03ef;

  public static final int tag_on_receive_content_mime_types = 0x7f0a03f0;

  public static final int tag_screen_reader_focusable = 0x7f0a03f1;

  public static final int tag_state_description = 0x7f0a03f2;

  public static final int tag_transition_group = 0x7f0a03f3;

  public static final int tag_unhandled_key_event_manager = 0x7f0a03f4;

  public static final int tag_unhandled_key_listeners = 0x7f0a03f5;

  public static final int tag_window_insets_animation_callback = 0x7f0a03f6;

  public static final int telegram = 0x7f0a03f7;

  public static final int templatesList = 0x7f0a03f8;

  public static final int templatesTab = 0x7f0a03f9;

  public static final int termProgress = 0x7f0a03fa;

  public static final int terrain = 0x7f0a03fb;

  /**
   * The text names show all three ranks. "text" (0x3fc) is followed by "text2" (digit), then
   * textEnd, textSpacerNoButtons, textSpacerNoTitle, textStart and textTop (capitals). The
   * "text_input_" names come next because '_' ranks above capitals, and "textinput_" names come
   * last because 'i' ranks above '_'.
   */
  public static final int text = 0x7f0a03fc;

  public static final int text2 = 0x7f0a03fd;

  public static final int textEnd = 0x7f0a03fe;

  public static final int textSpacerNoButtons = 0x7f0a03ff;

  public static final int textSpacerNoTitle = 0x7f0a0400;

  public static final int textStart = 0x7f0a0401;

  public static final int textTop = 0x7f0a0402;

  public static final int text_input_end_icon = 0x7f0a0403;

  public static final int text_input_error_icon = 0x7f0a0404;

  public static final int text_input_start_icon = 0x7f0a0405;

  public static final int textinput_counter = 0x7f0a0406;

  public static final int textinput_error = 0x7f0a0407;

  public static final int textinput_helper_text = 0x7f0a0408;

  public static final int textinput_placeholder = 0x7f0a0409;

  public static final int textinput_prefix_text = 0x7f0a040a;

  public static final int textinput_suffix_text = 0x7f0a040b;

  public static final int thinWorm = 0x7f0a040c;

  public static final int thirdRow = 0x7f0a040d;

  public static final int time = 0x7f0a040e;

  public static final int timestamp = 0x7f0a040f;

  /**
   * title holds 0x7f0a0410. Being a constant, this number is copied into each reading class when
   * that class is compiled, so a change here reaches a reader only after the reader is compiled
   * again.
   */
  public static final int title = 0x7f0a0410;

  public static final int titleContainer = 0x7f0a0411;

  public static final int titleDividerNoCustom = 0x7f0a0412;

  public static final int title_template = 0x7f0a0413;

  public static final int toggle = 0x7f0a0414;

  public static final int toolbarActions = 0x7f0a0415;

  public static final int top = 0x7f0a0416;

  public static final int topPanel = 0x7f0a0417;

  public static final int totalAmount = 0x7f0a0418;

  public static final int totalAmountContainer = 0x7f0a0419;

  public static final int totalContainer = 0x7f0a041a;

  public static final int touch_outside = 0x7f0a041b;

  public static final int transactionStatusPicker = 0x7f0a041c;

  public static final int transactionTypePicker = 0x7f0a041d;

  public static final int transactions = 0x7f0a041e;

  public static final int transitionToEnd = 0x7f0a041f;

  public static final int transitionToStart = 0x7f0a0420;

  public static final int transition_clip = 0x7f0a0421;

  public static final int transition_current_scene = 0x7f0a0422;

  public static final int transition_image_transform = 0x7f0a0423;

  public static final int transition_layout_save = 0x7f0a0424;

  public static final int transition_pause_alpha = 0x7f0a0425;

  public static final int transition_position = 0x7f0a0426;

  public static final int transition_scene_layoutid_cache = 0x7f0a0427;

  public static final int transition_transform = 0x7f0a0428;

  public static final int triangle = 0x7f0a0429;

  public static final int turnoverBlock = 0x7f0a042a;

  public static final int turnoverView = 0x7f0a042b;

  public static final int type = 0x7f0a042c;

  public static final int typeChooser = 0x7f0a042d;

  public static final int typePicker = 0x7f0a042e;

  public static final int unchecked = 0x7f0a042f;

  public static final int underline = 0x7f0a0430;

  public static final int underlineView = 0x7f0a0431;

  public static final int unifiedInput = 0x7f0a0432;

  public static final int unifiedInputError = 0x7f0a0433;

  public static final int uniform = 0x7f0a0434;

  public static final int unlabeled = 0x7f0a0435;

  public static final int unmappedThanksValue = 0x7f0a0436;

  public static final int unrestricted = 0x7f0a0437;

  public static final int up = 0x7f0a0438;

  public static final int updateDate = 0x7f0a0439;

  public static final int updateInfoContainer = 0x7f0a043a;

  public static final int updateTextLabel = 0x7f0a043b;

  public static final int urlAction = 0x7f0a043c;

  public static final int useLogo = 0x7f0a043d;

  public static final int userPayments = 0x7f0a043e;

  public static final int value = 0x7f0a043f;

  public static final int version = 0x7f0a0440;

  public static final int vertical = 0x7f0a0441;

  public static final int vertical_only = 0x7f0a0442;

  public static final int viewPager = 0x7f0a0443;

  public static final int view_offset_helper = 0x7f0a0444;

  public static final int view_transition = 0x7f0a0445;

  /**
   * "view_transition" (0x445) precedes the "view_tree_" names (0x446 to 0x449) because 'a' ranks
   * below 'e' at the eighth character.
   */
  public static final int view_tree_lifecycle_owner = 0x7f0a0446;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f0a0447;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a0448;

  public static final int view_tree_view_model_store_owner = 0x7f0a0449;

  public static final int visibilitySwitch = 0x7f0a044a;

  public static final int visible = 0x7f0a044b;

  public static final int visible_removing_fragment_view_tag = 0x7f0a044c;

  public static final int vk = 0x7f0a044d;

  public static final int webFrame = 0x7f0a044e;

  public static final int webView = 0x7f0a044f;

  public static final int west = 0x7f0a0450;

  public static final int wide = 0x7f0a0451;

  public static final int widgetContainer = 0x7f0a0452;

  public static final int widgetsList = 0x7f0a0453;

  public static final int widgetsSettings = 0x7f0a0454;

  public static final int withText = 0x7f0a0455;

  public static final int with_icon = 0x7f0a0456;

  public static final int withinBounds = 0x7f0a0457;

  public static final int worm = 0x7f0a0458;

  public static final int wrap = 0x7f0a0459;

  public static final int wrap_content = 0x7f0a045a;

  public static final int wrap_content_constrained = 0x7f0a045b;

  /**
   * x_left (0x45c) and x_right (0x45d) come after withinBounds, worm and the "wrap" names, because
   * 'x' ranks above 'w'.
   */
  public static final int x_left = 0x7f0a045c;

  public static final int x_right = 0x7f0a045d;

  public static final int yearPicker = 0x7f0a045e;

  /**
   * The last and highest entry is 0x045f, which is 1119. Counting from entry 0 gives 1120 fields,
   * and no two share a value because each one is one above the field before it.
   */
  public static final int youtube = 0x7f0a045f;

  /**
   * This empty private constructor is the only constructor, so no code outside the class can
   * create an instance. The fields carry all the data, and nothing needs an object to read them.
   */
  private R$id() {}
}
