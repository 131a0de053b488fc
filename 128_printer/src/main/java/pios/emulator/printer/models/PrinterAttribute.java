/*
 * Declares the string constants that name printer capabilities and message attributes. The first
 * group covers barcode symbologies with their check-digit and add-on variants, print modes, paper
 * movement, raw output, image formats and operations, font kinds, rotations and line drawing
 * options. The second group names per-symbology options: scaling, placement of human-readable
 * text, code set selection and PDF417 settings. Each constant's value is the same text as its
 * identifier. Classes that implement the interface, such as the attributes model, can therefore
 * use the names unqualified.
 */
package pios.emulator.printer.models;

/**
 * interface for printer message attributes
 */
public interface PrinterAttribute 
{
  /**
   * Fields in an interface are implicitly public, static and final, so the modifiers written here
   * add nothing. Removing them does not change the constants.
   */
  public static final String CODABAR          = "CODABAR";
  public static final String CODABAR_CHECK_DIGIT_MOD16 = "CODABAR_CHECK_DIGIT_MOD16";
  public static final String CODE128          = "CODE128";
  public static final String CODE39           = "CODE39"; 
  public static final String CODE39_STANDARD = "CODE39_STANDARD";  
  public static final String CODE39_FULLASCII = "CODE39_FULLASCII";  
  /**
   * Variants that pair a symbology with a check-digit scheme share the symbology's name as a
   * prefix, for example CODE39 followed by the scheme.
   */
  public static final String CODE39_CHECK_DIGIT_MOD43  = "CODE39_CHECK_DIGIT_MOD43";
  public static final String CODE39_CHECK_DIGIT_FRENCH_CIP = "CODE39_CHECK_DIGIT_FRENCH_CIP";
  public static final String EAN13            = "EAN13"; 
  public static final String EAN13_TWO_DIGIT_ADDON  = "EAN13_TWO_DIGIT_ADDON";
  /**
   * EAN13, EAN8 and UPC_A each have separate two-digit and five-digit add-on names rather than one
   * add-on flag with a length.
   */
  public static final String EAN13_FIVE_DIGIT_ADDON = "EAN13_FIVE_DIGIT_ADDON";  
  public static final String EAN8             = "EAN8";
  public static final String EAN8_TWO_DIGIT_ADDON = "EAN8_TWO_DIGIT_ADDON"; 
  public static final String EAN8_FIVE_DIGIT_ADDON = "EAN8_FIVE_DIGIT_ADDON";  
  public static final String INTERLEAVED2OF5  = "INTERLEAVED2OF5"; 
  public static final String INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS  = "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_USS"; 
  public static final String INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC = "INTERLEAVED2OF5_CHECK_DIGIT_MOD10_OPCC";
  public static final String PDF417           = "PDF417";
  public static final String UCCEAN128        = "UCCEAN128";
  public static final String UPC_A            = "UPC_A";
  public static final String UPC_A_TWO_DIGIT_ADDON  = "UPC_A_TWO_DIGIT_ADDON";
  public static final String UPC_A_FIVE_DIGIT_ADDON = "UPC_A_FIVE_DIGIT_ADDON";
  /**
   * Graphic and line mode are separate names. Print layout elsewhere branches on which mode is
   * active.
   */
  public static final String GRAPHIC_MODE = "GRAPHIC_MODE";
  public static final String LINE_MODE = "LINE_MODE";
  /**
   * Forward and backward paper advance are named independently, so either can be present without
   * the other.
   */
  public static final String ADVANCE_BACK = "ADVANCE_BACK";
  public static final String ADVANCE_FORWARD = "ADVANCE_FORWARD";
  public static final String CONTINUOUS_PAPER = "CONTINUOUS_PAPER";
  public static final String SEND_RAW_BYTES = "SEND_RAW_BYTES";
  public static final String PAGE_METRICS = "PAGE_METRICS";
  public static final String CLEAR_PRINTER_ERROR = "CLEAR_PRINTER_ERROR";
  /**
   * Image loading, deletion and printing are distinct names, and BMP and PCX are named as separate
   * formats.
   */
  public static final String IMAGE_LOAD = "IMAGE_LOAD";
  public static final String IMAGE_BMP =  "IMAGE_BMP";
  public static final String IMAGE_PCX = "IMAGE_PCX";
  public static final String IMAGE_DELETE = "IMAGE_DELETE";
  public static final String IMAGE_PRINT = "IMAGE_PRINT";
  /**
   * Scalable and bitmapped fonts are separate names. Rotation is likewise named separately for
   * text, barcodes and images.
   */
  public static final String FONT_SCALABLE = "FONT_SCALABLE";
  public static final String FONT_BITMAPPED = "FONT_BITMAPPED";
  public static final String TEXT_ROTATION = "TEXT_ROTATION";
  public static final String BARCODE_ROTATION = "BARCODE_ROTATION";
  public static final String IMAGE_ROTATION = "IMAGE_ROTATION";
  public static final String LINE_THICKNESS = "LINE_THICKNESS";
  /**
   * LINE_ALIGNMENT and LINE_SPACING name the per-line options that line mode layout reads from
   * each printout.
   */
  public static final String LINE_ALIGNMENT = "LINE_ALIGNMENT";
  public static final String GRAPHICS = "GRAPHICS";
  public static final String DRAW_DIAGONAL_LINES = "DRAW_DIAGONAL_LINES";
  public static final String LINE_SPACING = "LINE_SPACING";
  
  /**
   * From here on the names are options of a particular symbology. Each starts with the symbology's
   * prefix from the first group.
   */
  public static final String CODABAR_SCALABLE = "CODABAR_SCALABLE";
  /**
   * Human-readable text has separate BELOW and ABOVE names where a symbology supports both
   * positions. EAN13, EAN8 and UPC_A have only a single SHOW name.
   */
  public static final String CODABAR_HUMAN_READABLE_BELOW  = "CODABAR_HUMAN_READABLE_BELOW";
  public static final String CODABAR_HUMAN_READABLE_ABOVE  = "CODABAR_HUMAN_READABLE_ABOVE";
  public static final String CODABAR_HUMAN_READABLE_SHOW_CHECK_DIGIT = "CODABAR_HUMAN_READABLE_SHOW_CHECK_DIGIT";
  public static final String CODABAR_HUMAN_READABLE_SHOW_START_STOP  = "CODABAR_HUMAN_READABLE_SHOW_START_STOP";
  public static final String CODE128_SCALABLE = "CODE128_SCALABLE";
  /**
   * CODE128 has both an automatic and a manual start code set name. They are independent
   * constants, so nothing here makes them exclusive.
   */
  public static final String CODE128_START_CODESET_AUTO = "CODE128_START_CODESET_AUTO";
  public static final String CODE128_START_CODESET_MANUAL = "CODE128_START_CODESET_MANUAL";
  public static final String CODE128_HUMAN_READABLE_BELOW = "CODE128_HUMAN_READABLE_BELOW";
  public static final String CODE128_HUMAN_READABLE_ABOVE = "CODE128_HUMAN_READABLE_ABOVE";
  public static final String CODE39_SCALABLE = "CODE39_SCALABLE";
  public static final String CODE39_HUMAN_READABLE_BELOW  = "CODE39_HUMAN_READABLE_BELOW";
  public static final String CODE39_HUMAN_READABLE_ABOVE  = "CODE39_HUMAN_READABLE_ABOVE";
  public static final String CODE39_HUMAN_READABLE_SHOW_CHECK_DIGIT = "CODE39_HUMAN_READABLE_SHOW_CHECK_DIGIT";
  public static final String CODE39_HUMAN_READABLE_SHOW_START_STOP = "CODE39_HUMAN_READABLE_SHOW_START_STOP";
  public static final String EAN13_SCALABLE = "EAN13_SCALABLE";
  public static final String EAN13_SHOW_HUMAN_READABLE  = "EAN13_SHOW_HUMAN_READABLE";
  public static final String EAN8_SCALABLE = "EAN8_SCALABLE";
  public static final String EAN8_SHOW_HUMAN_READABLE = "EAN8_SHOW_HUMAN_READABLE";
  public static final String INTERLEAVED2OF5_SCALABLE  = "INTERLEAVED2OF5_SCALABLE";  
  public static final String INTERLEAVED2OF5_HUMAN_READABLE_BELOW  = "INTERLEAVED2OF5_HUMAN_READABLE_BELOW";
  public static final String INTERLEAVED2OF5_HUMAN_READABLE_ABOVE  = "INTERLEAVED2OF5_HUMAN_READABLE_ABOVE";
  public static final String INTERLEAVED2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT = "INTERLEAVED2OF5_HUMAN_READABLE_SHOW_CHECK_DIGIT";
  public static final String PDF417_SCALABLE = "PDF417_SCALABLE";
  /**
   * PDF417 options cover truncation and automatic security level alongside scaling.
   */
  public static final String PDF417_TRUNCATE = "PDF417_TRUNCATE";
  public static final String PDF417_SECURITY_LEVEL_AUTOMATIC  = "PDF417_SECURITY_LEVEL_AUTOMATIC";
  public static final String UCCEAN128_SCALABLE = "UCCEAN128_SCALABLE";
  public static final String UCCEAN128_HUMAN_READABLE_BELOW  = "UCCEAN128_HUMAN_READABLE_BELOW";
  public static final String UCCEAN128_HUMAN_READABLE_ABOVE  = "UCCEAN128_HUMAN_READABLE_ABOVE";
  public static final String UPC_A_SCALABLE = "UPC_A_SCALABLE";
  public static final String UPC_A_SHOW_HUMAN_READABLE  = "UPC_A_SHOW_HUMAN_READABLE";
  /**
   * Transient image printing has one name per print mode, so it can be present in line mode,
   * graphic mode or both.
   */
  public static final String LINE_PRINT_TRANSIENT_IMAGES = "LINE_PRINT_TRANSIENT_IMAGES";
  public static final String GRAPHIC_PRINT_TRANSIENT_IMAGES = "GRAPHIC_PRINT_TRANSIENT_IMAGES";  
}
