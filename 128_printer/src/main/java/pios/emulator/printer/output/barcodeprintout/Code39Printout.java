/*
 * Encodes data as Code 39. create fills the human readable options, with '*' as start and stop,
 * and reads dual-width bar sizes. createLayout optionally expands the data into full ASCII pairs
 * and draws '*', each symbol and an optional modulo-43 check character, each followed by a narrow
 * gap. It ends with a closing '*' and the quiet zones. create must precede createLayout, which
 * reads barParameters.
 */
package pios.emulator.printer.output.barcodeprintout;

import java.awt.Color;
import java.util.Vector;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.models.PrinterCapability;
import pios.emulator.printer.rmi.BarcodeParameters;
import pios.emulator.printer.rmi.PrinterRemoteException;

/**
 * Code 39: each character nine elements (five bars, four spaces), three of them wide, characters
 * separated by a narrow gap, between start and stop characters '*'. Full ASCII encodes the other
 * ASCII characters as pairs; the modulo-43 check character is optional.
 */
public final class Code39Printout extends BarcodePrintout {
  private static final String DISPLAY_NAME = PrinterPerf.getResourceString("Code39Printout_Code39");

  final static private PrinterCapability capability = new PrinterCapability(getName(), DISPLAY_NAME, "CODE39", null);
  final static private PrinterCapability showCheckDigit = new PrinterCapability("ShowCheckDigit", BarcodePrintout.SHOWCHECKDIGIT, "CODE39_HUMAN_READABLE_SHOW_CHECK_DIGIT", capability);
  final static private PrinterCapability showStartStop = new PrinterCapability("ShowStartStop", BarcodePrintout.SHOWSTARTSTOP, "CODE39_HUMAN_READABLE_SHOW_START_STOP", capability);
  final static private PrinterCapability scalable = new PrinterCapability("Scalable", BarcodePrintout.SCALABLE, "CODE39_SCALABLE", capability);

  /**
   * Option bits. FULLASCII changes both validation and encode; either CHECK_DIGIT_MOD43 or
   * CHECK_DIGIT_FRENCH_CIP makes createLayout append the getCheckCharacter result.
   */
  public final static long STANDARD = 1;
  public final static long FULLASCII = 2;
  public final static long CHECK_DIGIT_MOD43 = 4;
  public final static long CHECK_DIGIT_FRENCH_CIP = 8;
  public final static long CHECK_DIGIT_TRANSMIT = 16;

  private final static OptionCapability[] options = new OptionCapability[] {
    new OptionCapability(STANDARD, "Standard", PrinterPerf.getResourceString("Code39Printout_Standard"), capability, "CODE39_STANDARD"),
    new OptionCapability(FULLASCII, "FullAscii", PrinterPerf.getResourceString("Code39Printout_FullAscii"), capability, "CODE39_FULLASCII"),
    new OptionCapability(CHECK_DIGIT_MOD43, "CheckDigitMod43", PrinterPerf.getResourceString("Code39Printout_CheckDigitMod43"), capability, "CODE39_CHECK_DIGIT_MOD43"),
    new OptionCapability(CHECK_DIGIT_FRENCH_CIP, "CheckDigitFrenchCIP", PrinterPerf.getResourceString("Code39Printout_CheckDigitFrenchCIP"), capability, "CODE39_CHECK_DIGIT_FRENCH_CIP"),
  };

  private final static OptionCapability[] barcodeOptions = new OptionCapability[] {
    new OptionCapability(1L, "TextBelow", BarcodePrintout.TEXTBELOW, capability, "CODE39_HUMAN_READABLE_BELOW"),
    new OptionCapability(2L, "TextAbove", BarcodePrintout.TEXTABOVE, capability, "CODE39_HUMAN_READABLE_ABOVE"),
  };

  /**
   * The index of a character is its modulo-43 value; '*' (start and stop) comes last.
   */
  private final static String CHARSET = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ-. $/+%*";

  /**
   * Element widths per character of CHARSET, bar first: 0 narrow, 1 wide.
   */
  private final static String[] charPattern = {
    "000110100", "100100001", "001100001", "101100000", "000110001", "100110000", "001110000", "000100101",
    "100100100", "001100100", "100001001", "001001001", "101001000", "000011001", "100011000", "001011000",
    "000001101", "100001100", "001001100", "000011100", "100000011", "001000011", "101000010", "000010011",
    "100010010", "001010010", "000000111", "100000110", "001000110", "000010110", "110000001", "011000001",
    "111000000", "010010001", "110010000", "011010000", "010000101", "110000100", "011000100", "010101000",
    "010100010", "010001010", "000101010", "010010100"};

  /**
   * The full ASCII pairs of the characters 0 to 127.
   */
  private final static String[] fullAsciiSet = {
    "%U", "$A", "$B", "$C", "$D", "$E", "$F", "$G", "$H", "$I", "$J", "$K", "$L", "$M", "$N", "$O",
    "$P", "$Q", "$R", "$S", "$T", "$U", "$V", "$W", "$X", "$Y", "$Z", "%A", "%B", "%C", "%D", "%E",
    " ", "/A", "/B", "/C", "/D", "/E", "/F", "/G", "/H", "/I", "/J", "/K", "/L", "-", ".", "/O",
    "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "/Z", "%F", "%G", "%H", "%I", "%J",
    "%V", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O",
    "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "%K", "%L", "%M", "%N", "%O",
    "%W", "+A", "+B", "+C", "+D", "+E", "+F", "+G", "+H", "+I", "+J", "+K", "+L", "+M", "+N", "+O",
    "+P", "+Q", "+R", "+S", "+T", "+U", "+V", "+W", "+X", "+Y", "+Z", "%P", "%Q", "%R", "%S", "%T"};

  /**
   * Set by create and read while laying out characters.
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
    capabilities.addElement(showCheckDigit);
    capabilities.addElement(showStartStop);
    for (int i = 0; i < barcodeOptions.length; i++)
      capabilities.addElement(barcodeOptions[i]);
    for (int i = 0; i < options.length; i++)
      capabilities.addElement(options[i]);
  }

  public void create(BarcodeParameters barcodeParameters) throws PrinterRemoteException {
    HumanreadableOptions humanreadableOptions = new HumanreadableOptions(barcodeParameters.getBarcodeOptions());
    // The check digit and the '*' start and stop appear in the text only when their capabilities
    // are enabled.
    humanreadableOptions.setShowCheckDigit(showCheckDigit.getEnabled());
    humanreadableOptions.setShowCheckStartStop(showStartStop.getEnabled());
    humanreadableOptions.setStartStop("*", "*");
    create(barcodeParameters.getUserData(), humanreadableOptions, barcodeParameters.getSymbologyOptions());
    barParameters = barcodeParameters.getDualwidthBarParameters();
    setHeight(barParameters.getHeight());
  }

  /**
   * Full ASCII takes any ASCII character, the standard set only the 43 of CHARSET before '*'.
   */
  protected void validateUserData(String userData) throws PrinterRemoteException {
    for (int i = 0; i < userData.length(); i++) {
      char c = userData.charAt(i);
      // Full ASCII accepts '*' too, which encode turns into "/J"; the standard set rejects it and
      // lowercase letters.
      boolean valid = checkSymbologyOption(FULLASCII) ? ByteChar.isAscii(c) : (CHARSET.indexOf(c) >= 0 && c != '*');
      if (!valid) {
        throw new PrinterRemoteException(3, BarcodePrintout.INVALIDDATA + ":" + c);
      }
    }
  }

  public String getSymbology() {
    return getName();
  }

  public static String getName() {
    return "CODE39";
  }

  /**
   * Every character must be below 128, or the table lookup goes out of bounds; with FULLASCII,
   * validateUserData ensures this.
   */
  private String encode(String userData) {
    if (!checkSymbologyOption(FULLASCII))
      return userData;
    StringBuffer sb = new StringBuffer();
    for (int i = 0; i < userData.length(); i++)
      sb.append(fullAsciiSet[userData.charAt(i)]);
    return sb.toString();
  }

  /**
   * Sum of the values modulo 43, e.g. "CODE39" gives 12+24+13+14+3+9 = 75, so 32, 'W'.
   */
  private static char getCheckCharacter(String symbols) {
    int sum = 0;
    for (int i = 0; i < symbols.length(); i++)
      sum += CHARSET.indexOf(symbols.charAt(i));
    return CHARSET.charAt(sum % 43);
  }

  private double createCharacter(char c, double x) {
    // Every character is followed by the white inter-character gap, which is included in the
    // returned x.
    x = createBarSpace(layoutShapes, charPattern[CHARSET.indexOf(c)], x, barParameters);
    // the narrow space between characters
    double gap = barParameters.getInterCharGapPixel();
    layoutShapes.addElement(new LayoutShape(x, 0, gap, barParameters.getHeightPixel(), Color.white));
    return x + gap;
  }

  public void createLayout() {
    String symbols = encode(getUserData());
    double currentX = createBarQuietZone(0, barParameters);
    currentX = createCharacter('*', currentX);
    for (int i = 0; i < symbols.length(); i++)
      currentX = createCharacter(symbols.charAt(i), currentX);
    // The check character follows the data, is drawn like any symbol, and is handed to the human
    // readable options for display.
    if (checkSymbologyOption(CHECK_DIGIT_MOD43) || checkSymbologyOption(CHECK_DIGIT_FRENCH_CIP)) {
      char check = getCheckCharacter(symbols);
      currentX = createCharacter(check, currentX);
      getHumanreadableOptions().setCheckDigits(String.valueOf(check));
    }
    // The closing '*' is drawn directly, with no trailing gap, so the quiet zone follows its last
    // bar.
    currentX = createBarSpace(layoutShapes, charPattern[CHARSET.indexOf('*')], currentX, barParameters);
    currentX = createBarQuietZone(currentX, barParameters);
    setWidthPixel(currentX);
    super.createLayout();
  }
}
