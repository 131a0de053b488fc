/*
 * Lays out a Code 93 barcode as bar and space widths. Each input character goes through the
 * full-ASCII shift table and becomes one or two symbol values. The data sits between start and
 * stop symbols and is followed by two modulo-47 check symbols. create(BarcodeParameters) stores
 * the human-readable settings and the uniwidth bar parameters; createLayout reads those
 * parameters, so create must run first. The static capabilities, each sub-capability built with
 * the main CODE93 capability as its last argument, decide whether the symbology is enabled,
 * whether it scales and which human-readable parts show.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

public final class Code93Printout extends BarcodePrintout {
  /**
   * Looked up once, when the class initialises, and used as the main capability's display name.
   */
  private static final String DISPLAY_NAME = PrinterPerf.getResourceString("Code93Printout_Code93");

  final static private PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "CODE93", null);
  final static private PrinterCapability showCheckDigit = new PrinterCapability("ShowCheckDigit", BarcodePrintout.SHOWCHECKDIGIT, "CODE93_HUMAN_READABLE_SHOW_CHECK_DIGIT", capability);
  final static private PrinterCapability showStartStop = new PrinterCapability("ShowStartStop", BarcodePrintout.SHOWSTARTSTOP, "CODE93_HUMAN_READABLE_SHOW_START_STOP", capability);
  final static private PrinterCapability scalable = new PrinterCapability("Scalable", BarcodePrintout.SCALABLE, "CODE93_SCALABLE", capability);

  public final static long CHECK_DIGIT_TRANSMIT = 1;

  /**
   * Ids 1 and 2 select text below and text above the bars; registerCapability also adds these
   * entries.
   */
  private final static OptionCapability[] barcodeOptions = new OptionCapability[] {
    new OptionCapability(1L, "TextBelow", BarcodePrintout.TEXTBELOW, capability, "CODE93_HUMAN_READABLE_BELOW"),
    new OptionCapability(2L, "TextAbove", BarcodePrintout.TEXTABOVE, capability, "CODE93_HUMAN_READABLE_ABOVE"),
  };
  
  /**
   * Shift markers that sit in valueCharMap at values 43 to 46; START and STOP take values 47 and
   * 48.
   */
  private final static char S1 = (char)296;
  private final static char S2 = (char)297;
  private final static char S3 = (char)304;
  private final static char S4 = (char)320;
  private final static char START = (char)321;
  private final static char STOP = (char)322;
  /**
   * A symbol's value is its index here, and the same index picks its width pattern in charPattern.
   */
  private final static char[] valueCharMap;
  private final static String[] charPattern;
  private BarParameters barParameters;
  /**
   * Indexed by character code; each entry holds one symbol character, or a shift marker followed
   * by a letter.
   */
  private static String[] fullAsciiSet;

  // static init
  static {
    valueCharMap = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F', 'G',
      'H', 'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P', 'Q', 'R', 'S', 'T', 'U', 'V', 'W',
      'X', 'Y', 'Z', '-', '.', ' ', '$', '/', '+', '%',
      S1, S2, S3, S4, START, STOP};

    // Each digit is a width in modules, alternating bar and space. Every data pattern sums to 9
    // modules; the stop pattern has a seventh digit and sums to 10.
    charPattern = new String[]{
      // 0 1 2 3 4 5 6 7 8 9 A B C D E F G H I J K L M N O P Q R S T U V W X Y Z - . SPACE $ / + % S1 S2 S3 S4
      "131112", "111213", "111312", "111411", "121113", "121212", "121311", "111114", "131211", "141111",
      "211113", "211212","211311", "221112", "221211", "231111", "112113", "112212", "112311", "122112",
      "132111", "111123", "111222", "111321", "121122", "131121", "212112", "212211", "211122", "211221",
      "221121", "222111", "112122", "112221", "122121", "123111", "121131", "311112", "311211", "321111",
      "112131", "113121", "211131", "121221", "312111", "311121", "122211",
      "111141",  // start
      "1111411"};// stop

    // For example, code 0 maps to S2 plus "U", giving values 44 and 30, while 'a' (97) maps to S4
    // plus "A", giving values 46 and 10.
    fullAsciiSet = new String[]{(S2+"U"), (S1+"A"), (S1+"B"), (S1+"C"), (S1+"D"), (S1+"E"),
      (S1+"F"), (S1+"G"), (S1+"H"), (S1+"I"), (S1+"J"), (S1+"K"),
      (S1+"L"), (S1+"M"), (S1+"N"), (S1+"O"), (S1+"P"), (S1+"Q"),
      (S1+"R"), (S1+"S"), (S1+"T"), (S1+"U"), (S1+"V"), (S1+"W"),
      (S1+"X"), (S1+"Y"), (S1+"Z"), (S2+"A"), (S2+"B"), (S2+"C"),
      (S2+"D"), (S2+"E")," ", (S3+"A"), (S3+"B"), (S3+"C"), "$", "%",
      (S3+"F"),(S3+"G"),(S3+"H"),(S3+"I"),(S3+"J"),"+",
      (S3+"L"), "-", ".", "/", "0", "1", "2", "3", "4", "5", "6",
      "7", "8", "9", (S3+"Z"), (S2+"F"),(S2+"G"),(S2+"H"),
      (S2+"I"),(S2+"J"),(S2+"V"),"A", "B", "C", "D", "E", "F", "G",
      "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S",
      "T", "U", "V", "W", "X", "Y", "Z", (S2+"K"),(S2+"L"),(S2+"M"),
      (S2+"N"),(S2+"O"),(S2+"W"),(S4+"A"), (S4+"B"), (S4+"C"), (S4+"D"), (S4+"E"),
      (S4+"F"), (S4+"G"), (S4+"H"), (S4+"I"), (S4+"J"),
      (S4+"K"),(S4+"L"), (S4+"M"), (S4+"N"), (S4+"O"), (S4+"P"),
      (S4+"Q"), (S4+"R"), (S4+"S"), (S4+"T"), (S4+"U"), (S4+"V"),
      (S4+"W"), (S4+"X"), (S4+"Y"), (S4+"Z"), (S2+"P"), (S2+"Q"),
      (S2+"R"),(S2+"S"),(S2+"T"), (S2+"X"), (S2+"Y"), (S2+"Z")
    };
  }

  protected boolean isEnabled() {
    return capability.getEnabled();
  }

  public boolean isScalable() {
    return scalable.getEnabled();
  }

  protected OptionCapability[] getOptionCapabilities() {
    // No generic options; only the barcode-specific entries are offered.
    return null;
  }

  protected OptionCapability[] getBarcodeOptionCapabilities() {
    return barcodeOptions;
  }

  public static void registerCapability(Vector capabilities) {
    capabilities.addElement(capability);
    capabilities.addElement(scalable);
    capabilities.addElement(showCheckDigit);
    capabilities.addElement(showStartStop);

    for(int label = 0; label < barcodeOptions.length; label++) {
      capabilities.addElement(barcodeOptions[label]);    
    }
    
  }

  /**
   * Builds the human-readable settings, hands the data to the inherited create, then keeps the bar
   * parameters that createLayout needs.
   */
  public void create(BarcodeParameters barcodeParameters) throws PrinterRemoteException {
    HumanreadableOptions humanreadableOptions = new HumanreadableOptions(barcodeParameters.getBarcodeOptions());
    humanreadableOptions.setShowCheckDigit(showCheckDigit.getEnabled());
    humanreadableOptions.setShowCheckStartStop(showStartStop.getEnabled());
    // the same placeholder symbol is shown for start and stop
    char startStart = (char) 9723;
    char stopStart = (char) 9723;
    humanreadableOptions.setStartStop(String.valueOf(startStart), String.valueOf(stopStart));
    create(barcodeParameters.getUserData(), humanreadableOptions, barcodeParameters.getSymbologyOptions());
    // Assigned only here; createLayout dereferences it.
    barParameters = barcodeParameters.getUniwidthBarParameters();
    setHeight(barParameters.getHeight());
  }

  protected void verifyCapability() throws PrinterRemoteException {
    if(!capability.getEnabled()) {
      // Error code 2 marks an unsupported symbology; validateUserData uses code 3 for bad data.
      throw new PrinterRemoteException(2, BarcodePrintout.NOTSUPPORTED + ":" + getName());
    }
  }

  protected void validateUserData(String userData) throws PrinterRemoteException {
    for(int label = 0; label < userData.length(); label++) {
      if(!ByteChar.isAscii(userData.charAt(label))) {
        throw new PrinterRemoteException(3, BarcodePrintout.INVALIDDATA + ":not Ascii" + userData.charAt(label));
      }
    }
  }

  public String getSymbology() {
    return getName();
  }

  public static String getName() {
    return "CODE93";
  }
  
  private int[] encodeFullAscii(String rawData) {
    StringBuffer sb = new StringBuffer();
    for(int label = 0; label < rawData.length(); ++label) {
      char ch = rawData.charAt(label);
      // The character code is the array index, so a code outside fullAsciiSet throws
      // ArrayIndexOutOfBoundsException.
      sb.append(fullAsciiSet[ch]);
    }
    // Second pass: every symbol character, shift markers included, becomes its value via
    // charToValue.
    int[] vals = new int[sb.length()];
    for(int label = 0; label < sb.length(); ++label) {
      vals[label] = charToValue(sb.charAt(label));
    }
    return vals;
  }
  
  /**
   * Advances currentX through each part in order, since every helper call returns the position
   * where the next part starts.
   */
  public void createLayout() {
    double currentX = 0;
    currentX = createBarQuietZone(currentX, barParameters);
    
    // start char
    currentX = createBarSpace(layoutShapes, charPattern[charToValue('\u0141')], currentX, barParameters);
    
    // user data
    int[] userDataValues = encodeFullAscii(getUserData());
    // Draws the encoded symbols, so a shifted character takes two patterns.
    for (int label = 0; label < userDataValues.length; label++) {
      currentX = createBarSpace(layoutShapes, charPattern[userDataValues[label]], currentX, barParameters);
    }
    
    // check digits
    //  C check digit
    int c = calCheckValue(userDataValues, 0, 0);
    // C is computed over the data values only.
    currentX = createBarSpace(layoutShapes, charPattern[c], currentX, barParameters);
    // K check digit
    int k = calCheckValue(userDataValues, c, 1);
    // K is computed over the data values with C passed in as startValue.
    currentX = createBarSpace(layoutShapes, charPattern[k], currentX, barParameters);
    // For data "AB" this gives "V-". A check value from 43 to 46 shows as one of the shift
    // markers.
    String checkDigits = String.valueOf(valueToChar(c)) + valueToChar(k);
    getHumanreadableOptions().setCheckDigits(checkDigits);
   
    // stop char
    currentX = createBarSpace(layoutShapes, charPattern[charToValue('\u0142')], currentX, barParameters);

    // trailing quiet zone
    currentX = createBarQuietZone(currentX, barParameters);
    // The final x after the trailing quiet zone is the total width.
    setWidthPixel(currentX);

    if(PrinterPerf.isDebugMode()) {
      double ex = 0;
      int totalModule = (4+userDataValues.length) * 9 + 1;
      ex += barParameters.getBarWidthPixel(0) * totalModule;
      
      // quiet zones
      ex += barParameters.getBarWidthPixel(0) * 10 * 2; // 2 quiet zones, 10 modules wide each
    }
    
    // Runs after the width has been set.
    super.createLayout();
  }

  private static char valueToChar(int k) {
    // k must lie between 0 and 48; any other value throws.
    return valueCharMap[k];
  }

  private static int charToValue(char ch) {
    for (int label = 0; label < valueCharMap.length; ++label) {
      if(ch == valueCharMap[label]) {
        return label;
      }
    }
    // An unmatched character yields 0, the same value as '0'.
    return 0;

  }
  
  /**
   * Rightmost value gets the lowest weight and weights restart at 1 after 20 for C and after 15 for K. For C, startValue is
   * multiplied by 0 and data weights start at 1. For K, C itself enters with weight 1 and data
   * weights start at 2. For data "AB" (values 10, 11): C = 11*1 + 10*2 = 31 ('V'), and K = 31*1 +
   * 11*2 + 10*3 = 83 % 47 = 36 ('-').
   */
  private int calCheckValue(int[] userDataValues, int startValue, int initialWeight) {
    // For C the initial weight is 0, so startValue contributes nothing.
    int checkValue = startValue * initialWeight;
    int weight = 1+initialWeight;
    for (int label = userDataValues.length - 1; label >= 0; --label) {
      checkValue += weight * userDataValues[label];
      weight += 1;
      // Counting from the right, C's 21st symbol and K's 15th symbol get weight 1.
      if (weight > (initialWeight == 0 ? 20 : 15)) {
        weight = 1;
      }
    }
    // The result lies between 0 and 46, so it always indexes a data pattern, never start or stop.
    checkValue %= 47;
    return checkValue;
  }
}
