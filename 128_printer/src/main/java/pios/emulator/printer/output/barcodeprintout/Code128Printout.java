/*
 * Encodes ASCII data and FNC1 as Code 128. create reads the client's options and uniform bar
 * widths. createLayout calls encode, which picks the start set, adds set switches and appends the
 * check value, and then draws each value's pattern between quiet zones. registerCapability
 * publishes the static capabilities, and isEnabled and isScalable read their flags. create must
 * run before createLayout, because the layout needs barParameters.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * Code 128: ASCII data in code sets A (control characters and upper case), B (printable
 * characters) and C (digit pairs), between a start character naming the first set and the stop
 * character, with the modulo-103 check character. The start set is the one of the options, or with
 * AUTO (or none) the one that fits the data; the set changes wherever the data needs it. The
 * character FNC1 encodes the function 1 code.
 */
public class Code128Printout extends BarcodePrintout {
  private static final String DISPLAY_NAME = PrinterPerf.getResourceString("Code128Printout_Code128");

  private static final PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "CODE128", null);
  private static final PrinterCapability scalable = new PrinterCapability("Scalable", SCALABLE, "CODE128_SCALABLE", capability);

  /**
   * Option bits of the symbology options; startSet tests AUTO first and then A, B and C in that
   * order, so when A and B are both set without AUTO, A wins.
   */
  public static final long A = 1;
  public static final long B = 2;
  public static final long C = 4;
  public static final long AUTO = 16;

  /** The data character standing for the function 1 code. */
  protected static final Character FNC1 = Character.valueOf((char)0xF1);

  private static final OptionCapability[] options = {
    new OptionCapability(A | B | C, "StartCodesetManual", PrinterPerf.getResourceString("Code128Printout_StartCodesetManual"), capability, "CODE128_START_CODESET_MANUAL"),
    new OptionCapability(AUTO, "StartCodesetAuto", PrinterPerf.getResourceString("Code128Printout_StartCodesetAuto"), capability, "CODE128_START_CODESET_AUTO")
  };

  private static final OptionCapability[] barcodeOptions = {
    new OptionCapability(1L, "TextBelow", TEXTBELOW, capability, "CODE128_HUMAN_READABLE_BELOW"),
    new OptionCapability(2L, "TextAbove", TEXTABOVE, capability, "CODE128_HUMAN_READABLE_ABOVE")
  };

  /**
   * Symbol values of the set switches, FNC1, start and stop. START_A plus a set number 0, 1 or 2
   * gives the start of A, B or C (103, 104, 105).
   */
  private static final int CODE_C = 99;
  private static final int CODE_B = 100;
  private static final int CODE_A = 101;
  private static final int FUNCTION1 = 102;
  private static final int START_A = 103;
  private static final int STOP = 106;

  /**
   * Element widths in modules per symbol value, bar first.
   */
  private static final String[] charPattern = {
    "212222", "222122", "222221", "121223", "121322", "131222", "122213", "122312", "132212", "221213",
    "221312", "231212", "112232", "122132", "122231", "113222", "123122", "123221", "223211", "221132",
    "221231", "213212", "223112", "312131", "311222", "321122", "321221", "312212", "322112", "322211",
    "212123", "212321", "232121", "111323", "131123", "131321", "112313", "132113", "132311", "211313",
    "231113", "231311", "112133", "112331", "132131", "113123", "113321", "133121", "313121", "211331",
    "231131", "213113", "213311", "213131", "311123", "311321", "331121", "312113", "312311", "332111",
    "314111", "221411", "431111", "111224", "111422", "121124", "121421", "141122", "141221", "112214",
    "112412", "122114", "122411", "142112", "142211", "241211", "221114", "413111", "241112", "134111",
    "111242", "121142", "121241", "114212", "124112", "124211", "411212", "421112", "421211", "212141",
    "214121", "412121", "111143", "111341", "131141", "114113", "114311", "411113", "411311", "113141",
    "114131", "311141", "411131", "211412", "211214", "211232", "2331112"};

  /**
   * Set by create and read by createLayout.
   */
  private BarParameters barParameters;

  protected boolean isEnabled() {
    return capability.getEnabled();
  }

  public boolean isScalable() {
    return scalable.getEnabled();
  }

  protected OptionCapability[] getOptionCapabilities() {
    return options;
  }

  protected OptionCapability[] getBarcodeOptionCapabilities() {
    return barcodeOptions;
  }

  public static void registerCapability(Vector capabilities) {
    capabilities.addElement(capability);
    capabilities.addElement(scalable);
    for (int i = 0; i < barcodeOptions.length; i++)
      capabilities.addElement(barcodeOptions[i]);
    for (int i = 0; i < options.length; i++)
      capabilities.addElement(options[i]);
  }

  public void create(BarcodeParameters barcodeParameters) throws PrinterRemoteException {
    HumanreadableOptions humanreadableOptions = new HumanreadableOptions(barcodeParameters.getBarcodeOptions());
    create(barcodeParameters.getUserData(), humanreadableOptions, barcodeParameters.getSymbologyOptions());
    barParameters = barcodeParameters.getUniwidthBarParameters();
    setHeight(barParameters.getHeight());
  }

  /**
   * Every character must be ASCII or FNC1.
   */
  protected void validateUserData(String userData) throws PrinterRemoteException {
    for (int i = 0; i < userData.length(); i++) {
      char c = userData.charAt(i);
      // A character from 128 to 255 other than FNC1 fails with error code 3.
      if (!ByteChar.isAscii(c) && FNC1.charValue() != c)
        throw new PrinterRemoteException(3, INVALIDDATA + ":not Ascii" + c);
    }
  }

  public String getSymbology() {
    return getName();
  }

  public static String getName() {
    return "CODE128";
  }

  /**
   * Returns 0 when from is at or past the end, so callers can probe the next position freely.
   */
  private static int digitRun(String data, int from) {
    int n = 0;
    while (from + n < data.length() && ByteChar.isDigital(data.charAt(from + n)))
      n++;
    return n;
  }

  /**
   * The set of the options, or the one fitting the start of the data: C for four or more digits,
   * A for a control character, else B.
   */
  private int startSet(String data) {
    // Without AUTO and without any of A, B, C, the choice falls through to the automatic rules
    // below.
    if (!checkSymbologyOption(AUTO)) {
      if (checkSymbologyOption(A)) return 0;
      if (checkSymbologyOption(B)) return 1;
      if (checkSymbologyOption(C)) return 2;
    }
    // "1234AB" starts in C, and "12AB" starts in B. Empty data fails at charAt(0), so the data
    // must hold at least one character.
    if (digitRun(data, 0) >= 4) return 2;
    if (data.charAt(0) < ' ') return 0;
    return 1;
  }

  /**
   * The symbol values of the data, the start character first and the check character last.
   */
  private Vector encode(String data) {
    Vector values = new Vector();
    int set = startSet(data);
    // The start value also opens the checksum, with weight 1.
    values.addElement(new Integer(START_A + set));
    int i = 0;
    while (i < data.length()) {
      char c = data.charAt(i);
      // FNC1 has the same value in every set, so the set never changes for it.
      if (FNC1.charValue() == c) {
        values.addElement(new Integer(FUNCTION1));
        i++;
        continue;
      }
      if (2 == set) {
        if (digitRun(data, i) >= 2) {
          // One value carries two digits: "47" becomes 4*10 + 7 = 47.
          values.addElement(new Integer((c - '0') * 10 + (data.charAt(i + 1) - '0')));
          i += 2;
          continue;
        }
        // Leaving C on a lone digit or a non-digit picks A for a control character and B
        // otherwise; i is not advanced, so the next pass encodes the same character in the new
        // set.
        set = (c < ' ') ? 0 : 1;
        values.addElement(new Integer((0 == set) ? CODE_A : CODE_B));
        continue;
      }
      int run = digitRun(data, i);
      // Only an even run of four or more switches to C. "12345" in B encodes '1' in B, after which
      // the remaining run of 4 switches to C for "23" and "45".
      if (run >= 4 && run % 2 == 0) {
        set = 2;
        values.addElement(new Integer(CODE_C));
        continue;
      }
      // A control character forces A, and '`' or above forces B; codes 32 to 95 exist in both
      // sets, so they never cause a switch.
      if (c < ' ' && 1 == set) {
        set = 0;
        values.addElement(new Integer(CODE_A));
      } else if (c >= '`' && 0 == set) {
        set = 1;
        values.addElement(new Integer(CODE_B));
      }
      // Control characters map to c + 64 (0x0D to 77) and others to c - 32 ('A' to 33); these
      // values are shared by sets A and B.
      values.addElement(new Integer((c < ' ') ? c + 64 : c - 32));
      i++;
    }
    // Each value after the start is weighted by its position. "12" in B gives 104 + 1*17 + 2*18 =
    // 157, and 157 % 103 = 54.
    int sum = ((Integer)values.elementAt(0)).intValue();
    for (int k = 1; k < values.size(); k++)
      sum += k * ((Integer)values.elementAt(k)).intValue();
    values.addElement(new Integer(sum % 103));
    return values;
  }

  public void createLayout() {
    Vector values = encode(getUserData());
    // The values, start and check included, are drawn in order, then the stop pattern, which is
    // not in values and so not in the checksum. The final x becomes the width.
    double currentX = createBarQuietZone(0, barParameters);
    for (int i = 0; i < values.size(); i++)
      currentX = createBarSpace(layoutShapes, charPattern[((Integer)values.elementAt(i)).intValue()], currentX, barParameters);
    currentX = createBarSpace(layoutShapes, charPattern[STOP], currentX, barParameters);
    currentX = createBarQuietZone(currentX, barParameters);
    setWidthPixel(currentX);
    super.createLayout();
  }
}
