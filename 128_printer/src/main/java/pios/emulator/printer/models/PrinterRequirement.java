/*
 * Names the requirement keys that PrinterRequirementModel looks up in its requirement Properties.
 * Each value equals its constant's name, so a key in the properties source must be spelled exactly
 * as the constant, with matching case, because Properties lookups are case-sensitive.
 * PrinterRequirementModel implements this interface so it can use the names unqualified, as
 * validateRequirements does with the font keys.
 */
package pios.emulator.printer.models;

public interface PrinterRequirement {
    /**
     * LINE_MODE drives the lineMode capability, and LINE_ALIGNMENT, LINE_SPACING and
     * LINE_PRINT_TRANSIENT_IMAGES drive the capabilities grouped under it.
     */
    public static final String LINE_MODE_OPTIONS = "LINE_MODE_OPTIONS";
    public static final String LINE_MODE = "LINE_MODE";
    public static final String LINE_ALIGNMENT = "LINE_ALIGNMENT";
    public static final String LINE_SPACING = "LINE_SPACING";
    public static final String LINE_PRINT_TRANSIENT_IMAGES = "LINE_PRINT_TRANSIENT_IMAGES";
    public static final String GRAPHIC_MODE_OPTIONS = "GRAPHIC_MODE_OPTIONS";
    /**
     * GRAPHIC_MODE drives the xyMode capability; the rotation, graphics, diagonal line and graphic
     * transient image keys drive its child capabilities.
     */
    public static final String GRAPHIC_MODE = "GRAPHIC_MODE";
    public static final String TEXT_ROTATION = "TEXT_ROTATION";
    public static final String BARCODE_ROTATION = "BARCODE_ROTATION";
    public static final String IMAGE_ROTATION = "IMAGE_ROTATION";
    public static final String GRAPHIC_PRINT_TRANSIENT_IMAGES = "GRAPHIC_PRINT_TRANSIENT_IMAGES";
    public static final String LINE_THICKNESS = "LINE_THICKNESS";
    public static final String GRAPHICS = "GRAPHICS";
    public static final String DRAW_DIAGONAL_LINES = "DRAW_DIAGONAL_LINES";

    /**
     * When neither font key is selected, validateRequirements rewrites both from FontModel's
     * current font enablement before any model is reset.
     */
    public static final String FONT_BITMAPPED = "FONT_BITMAPPED";
    public static final String FONT_SCALABLE = "FONT_SCALABLE";

    /**
     * IMAGE_PRINT drives the image capability and the load, delete, BMP and PCX keys drive its
     * children. If printing is selected with neither format, both format keys are rewritten from
     * the current format enablement.
     */
    public static final String IMAGE_PRINT_OPTIONS = "IMAGE_PRINT_OPTIONS";
    public static final String IMAGE_PRINT = "IMAGE_PRINT";
    public static final String IMAGE_LOAD = "IMAGE_LOAD";
    public static final String IMAGE_DELETE = "IMAGE_DELETE";
    public static final String IMAGE_BMP = "IMAGE_BMP";
    public static final String IMAGE_PCX = "IMAGE_PCX";

    /**
     * Each of these general keys except CONTINUOUS_PAPER is the requirement of a top-level
     * capability in PrinterCapability, such as ADVANCE_BACK for backward.
     */
    public static final String CLEAR_PRINTER_ERROR = "CLEAR_PRINTER_ERROR";
    public static final String SEND_RAW_BYTES = "SEND_RAW_BYTES";
    public static final String ADVANCE_FORWARD = "ADVANCE_FORWARD";
    public static final String ADVANCE_BACK = "ADVANCE_BACK";
    public static final String CONTINUOUS_PAPER = "CONTINUOUS_PAPER";
    public static final String PAGE_METRICS = "PAGE_METRICS";

    /**
     * As with every key here, a head width counts as selected only when its value is 1, yes,
     * enabled or true, ignoring case; any other value or a missing key counts as not selected.
     */
    public static final String PRINTER_HEAD_WIDTH_OPTIONS = "PRINTER_HEAD_WIDTH_OPTIONS";
    public static final String PRINTER_HEAD_WIDTH_TWO = "PRINTER_HEAD_WIDTH_TWO";
    public static final String PRINTER_HEAD_WIDTH_THREE = "PRINTER_HEAD_WIDTH_THREE";
    public static final String PRINTER_HEAD_WIDTH_FOUR = "PRINTER_HEAD_WIDTH_FOUR";
    public static final String PRINTER_HEAD_WIDTH_A4 = "PRINTER_HEAD_WIDTH_A4";
    public static final String PRINTER_HEAD_WIDTH_EIGHT_AND_HALF = "PRINTER_HEAD_WIDTH_EIGHT_AND_HALF";

    /**
     * Barcode keys come in one block per symbology: an options key, the bare symbology name, then
     * keys prefixed with that name for scaling, human-readable text and check digits.
     */
    public static final String CODABAR_OPTIONS = "CODABAR_OPTIONS";
    public static final String CODABAR = "CODABAR";
    public static final String CODABAR_SCALABLE = "CODABAR_SCALABLE";
    public static final String CODABAR_HUMAN_READABLE_BELOW = "CODABAR_HUMAN_READABLE_BELOW";
    public static final String CODABAR_HUMAN_READABLE_ABOVE = "CODABAR_HUMAN_READABLE_ABOVE";
    /**
     * Check-digit and display keys are separate entries, each selected on its own.
     */
    public static final String CODABAR_CHECK_DIGIT_MOD16 = "CODABAR_CHECK_DIGIT_MOD16";
    public static final String CODABAR_HUMAN_READABLE_SHOW_CHECK_DIGIT = "CODABAR_HUMAN_READABLE_SHOW_CHECK_DIGIT";
    public static final String CODABAR_HUMAN_READABLE_SHOW_START_STOP = "CODABAR_HUMAN_READABLE_SHOW_START_STOP";

    public static final String CODE128_OPTIONS = "CODE128_OPTIONS";
    public static final String CODE128 = "CODE128";
    public static final String CODE128_SCALABLE = "CODE128_SCALABLE";
    public static final String CODE128_HUMAN_READABLE_BELOW = "CODE128_HUMAN_READABLE_BELOW";
    public static final String CODE128_HUMAN_READABLE_ABOVE = "CODE128_HUMAN_READABLE_ABOVE";
    /**
     * The manual and auto start-codeset keys are checked independently, so nothing here prevents
     * both from being selected at once.
     */
    public static final String CODE128_START_CODESET_MANUAL = "CODE128_START_CODESET_MANUAL";
    public static final String CODE128_START_CODESET_AUTO = "CODE128_START_CODESET_AUTO";

    public static final String CODE39_OPTIONS = "CODE39_OPTIONS";
    public static final String CODE39 = "CODE39";
    public static final String CODE39_SCALABLE = "CODE39_SCALABLE";
    public static final String CODE39_HUMAN_READABLE_BELOW = "CODE39_HUMAN_READABLE_BELOW";
    public static final String CODE39_HUMAN_READABLE_ABOVE = "CODE39_HUMAN_READABLE_ABOVE";
    public static final String CODE39_HUMAN_READABLE_SHOW_CHECK_DIGIT = "CODE39_HUMAN_READABLE_SHOW_CHECK_DIGIT";
    public static final String CODE39_HUMAN_READABLE_SHOW_START_STOP = "CODE39_HUMAN_READABLE_SHOW_START_STOP";
    /**
     * Standard and full ASCII are separate keys, as are the two check-digit schemes;
     * isRequirementSelected reads one key at a time and does not enforce a choice between them.
     */
    public static final String CODE39_STANDARD = "CODE39_STANDARD";
    public static final String CODE39_FULLASCII = "CODE39_FULLASCII";
    public static final String CODE39_CHECK_DIGIT_MOD43 = "CODE39_CHECK_DIGIT_MOD43";
    public static final String CODE39_CHECK_DIGIT_FRENCH_CIP = "CODE39_CHECK_DIGIT_FRENCH_CIP";

    public static final String EAN13_OPTIONS = "EAN13_OPTIONS";
    public static final String EAN13 = "EAN13";
    public static final String EAN13_SCALABLE = "EAN13_SCALABLE";
    public static final String EAN13_SHOW_HUMAN_READABLE = "EAN13_SHOW_HUMAN_READABLE";
    /**
     * The two-digit and five-digit add-ons are independent keys, so a requirement set may select
     * either, both or neither.
     */
    public static final String EAN13_TWO_DIGIT_ADDON = "EAN13_TWO_DIGIT_ADDON";
    public static final String EAN13_FIVE_DIGIT_ADDON= "EAN13_FIVE_DIGIT_ADDON";

    public static final String EAN8_OPTIONS = "EAN8_OPTIONS";
    public static final String EAN8 = "EAN8";
    public static final String EAN8_SCALABLE = "EAN8_SCALABLE";
    public static final String EAN8_SHOW_HUMAN_READABLE = "EAN8_SHOW_HUMAN_READABLE";
    public static final String EAN8_TWO_DIGIT_ADDON = "EAN8_TWO_DIGIT_ADDON";
    public static final String EAN8_FIVE_DIGIT_ADDON= "EAN8_FIVE_DIGIT_ADDON";

    public static final String INTERLEAVED2OF5_OPTIONS = "INTERLEAVED2OF5_OPTIONS";
    public static final String INTERLEAVED2OF5 = "INTERLEAVED2OF5";
    public static final String INTERLEAVED2OF5_SCALABLE = "INTERLEAVED2OF5_SCALABLE";
    public static final String INTERLEAVED2OF5_HUMAN_READABLE_BELOW = "INTERLEAVED2OF5_HUMAN_READABLE_BELOW";
    public static final String INTERLEAVED2OF5_HUMAN_READABLE_ABOVE = "INTERLEAVED2OF5_HUMAN_READABLE_ABOVE";
    public static final String INTERLEAVED2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT = "INTERLEAVED2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT";
    /**
     * The USS and OPCC check-digit keys are each tested separately, like every pair in this block.
     */
    public static final String INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS = "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS";
    public static final String INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC= "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC";

    public static final String PDF417_OPTIONS = "PDF417_OPTIONS";
    public static final String PDF417 = "PDF417";
    public static final String PDF417_SCALABLE = "PDF417_SCALABLE";
    /**
     * Truncation and automatic security level are separate flags under PDF417.
     */
    public static final String PDF417_TRUNCATE = "PDF417_TRUNCATE";
    public static final String PDF417_SECURITY_LEVEL_AUTOMATIC = "PDF417_SECURITY_LEVEL_AUTOMATIC";

    public static final String UCCEAN128_OPTIONS = "UCCEAN128_OPTIONS";
    public static final String UCCEAN128 = "UCCEAN128";
    public static final String UCCEAN128_SCALABLE = "UCCEAN128_SCALABLE";
    /**
     * Below and above placement of readable text are separate keys, so both can be selected.
     */
    public static final String UCCEAN128_HUMAN_READABLE_BELOW = "UCCEAN128_HUMAN_READABLE_BELOW";
    public static final String UCCEAN128_HUMAN_READABLE_ABOVE = "UCCEAN128_HUMAN_READABLE_ABOVE";

    public static final String UPC_A_OPTIONS = "UPC_A_OPTIONS";
    public static final String UPC_A = "UPC_A";
    public static final String UPC_A_SCALABLE = "UPC_A_SCALABLE";
    public static final String UPC_A_SHOW_HUMAN_READABLE = "UPC_A_SHOW_HUMAN_READABLE";
    /**
     * The UPC-A add-ons follow the same independent two-digit and five-digit pattern as the EAN
     * blocks.
     */
    public static final String UPC_A_TWO_DIGIT_ADDON = "UPC_A_TWO_DIGIT_ADDON";
    public static final String UPC_A_FIVE_DIGIT_ADDON= "UPC_A_FIVE_DIGIT_ADDON";

}
