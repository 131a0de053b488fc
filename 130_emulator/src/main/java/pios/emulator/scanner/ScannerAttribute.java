package pios.emulator.scanner;

/**
 * @file ScannerAttribute.java
 * @brief interface definition of ATTRIBUTE to easy using
 *
 */

public interface ScannerAttribute
{
    // global beep options
    public static final String SOFT_TRIGGER = "SOFT_TRIGGER";
    /**
     * Each value equals its constant's name and is used as a key in the scanner attribute
     * Properties. ScannerCapability repeats the general option keys as literals, so changing a
     * value here means changing them there too.
     */
    public static final String BEEP_OFF = "BEEP_OFF";
    public static final String BEEP_ON_FAIL = "BEEP_ON_FAIL";
    public static final String BEEP_ON_READ = "BEEP_ON_READ";
    // scan mode properties
    public static final String SCAN_AWARE_MODE = "SCAN_AWARE_MODE";
    public static final String WEDGE_MODE = "WEDGE_MODE";


    // Codabar symbology capabilities
    public static final String CODABAR_CLSI_OPTIONAL = "CODABAR_CLSI_OPTIONAL";
    public static final String CODABAR_CLSI_REQUIRED = "CODABAR_CLSI_REQUIRED";
    public static final String CODABAR_NOTIS = "CODABAR_NOTIS";
    public static final String CODABAR_CHECK_DIGIT_TRANSMIT = "CODABAR_CHECK_DIGIT_TRANSMIT";
    // Code39 symbology options
    public static final String CODE39_CHECK_DIGIT_TRANSMIT = "CODE39_CHECK_DIGIT_TRANSMIT";    //code39 Check Digit Transmit
    // EAN13 symbology options
    public static final String EAN13_CHECK_DIGIT_TRANSMIT = "EAN13_CHECK_DIGIT_TRANSMIT";    //ean13 Check Digit Transmit
    // EAN8 symbology options
    public static final String EAN8_CHECK_DIGIT_TRANSMIT = "EAN8_CHECK_DIGIT_TRANSMIT";
    // INTERLEAVED2OF5 symbology options
    public static final String INTERLEAVED2OF5_CHECK_DIGIT_TRANSMIT = "INTERLEAVED2OF5_CHECK_DIGIT_TRANSMIT"; //interleaved2of5 Check Digit Transmit
    // UPC_A symbology options
    public static final String UPC_A_CHECK_DIGIT_TRANSMIT = "UPC_A_CHECK_DIGIT_TRANSMIT";    //upc_a Check Digit Transmit
    // UPC & EAN global symbology options
    public static final String UPC_EAN_TWO_DIGIT_ADDON = "UPC_EAN_TWO_DIGIT_ADDON"; //upc_ean Two Digit Addon
    public static final String UPC_EAN_FIVE_DIGIT_ADDON = "UPC_EAN_FIVE_DIGIT_ADDON";   //upc_ean Five Digit Addon
    public static final String UPC_EAN_ADDON_DIGITS_REQUIRED = "UPC_EAN_ADDON_DIGITS_REQUIRED"; //upc_ean Addon Required
    /**
     * Bare symbology names and their check digit variants. Their values follow the same
     * name-equals-value rule as the keys above.
     */
    public static final String CODABAR = "CODABAR";
    public static final String CODABAR_CHECK_DIGIT_MOD16 = "CODABAR_CHECK_DIGIT_MOD16";
    public static final String CODE128 = "CODE128";
    public static final String CODE39 = "CODE39";
    public static final String CODE39_STANDARD = "CODE39_STANDARD";
    public static final String CODE39_FULLASCII = "CODE39_FULLASCII";
    public static final String CODE39_CHECK_DIGIT_MOD43 = "CODE39_CHECK_DIGIT_MOD43";
    public static final String CODE39_CHECK_DIGIT_FRENCH_CIP = "CODE39_CHECK_DIGIT_FRENCH_CIP";
    public static final String EAN13 = "EAN13";
    public static final String EAN8 = "EAN8";
    public static final String INTERLEAVED2OF5 = "INTERLEAVED2OF5";
    public static final String INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS = "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS";
    public static final String INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC = "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC";
    public static final String PDF417 = "PDF417";
    public static final String UCCEAN128 = "UCCEAN128";
    public static final String UPC_A = "UPC_A";
}
