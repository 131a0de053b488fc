/*
 * Writes the default configuration files for the emulated printer driver, each named from one base
 * path plus a suffix. installDefault builds each file in a StringBuffer as key=value lines ending
 * in CRLF. It writes, in order, the .prmd meta file naming config types and their parameter keys,
 * the .fntcfg file with sixteen font configs, the .barcfg file with barcode density configs, and
 * finally an empty .md and a .cfg holding only "Configs=". initConfigDir creates the parent folder
 * and must run first. createConfigFile writes a file only when none exists yet, so configurations
 * already on disk are never overwritten.
 */
package com.sap.ip.me.api.pios.impl.emulator.printer;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.Date;

public final class ConfigSetup {
  /**
   * Suffixes appended to the base path for the barcode, font and meta files; only installDefault
   * writes these three.
   */
  final static String SUFFIX_BARCODE_CONFIG = ".barcfg";
  final static String SUFFIX_FONT_CONFIG = ".fntcfg";
  final static String SUFFIX_META_CONFIG = ".prmd";
  /**
   * These repeat the .md and .cfg suffixes of EmulatorDriverInfo. EmulatedPrinterDriverInfo calls
   * installDefault and then the superclass installer, and that second write of both files is
   * skipped because the files already exist.
   */
  final static String SUFFIX_DRIVER_META = ".md";
  final static String SUFFIX_DRIVER_CONFIG = ".cfg";
  /**
   * Line separator for every written line, including the date header that createConfigFile adds at
   * the top of each file.
   */
  final static String CR = "\r\n";
  /**
   * Separates the values of list properties such as Types, Configs and Parameters.<type>.
   */
  private final static String COMMA = ",";
  
  /**
   * A density config name is a symbology prefix plus one of these suffixes. For example, PDF417 +
   * _DENSITY_LOW gives PDF417_DENSITY_LOW, which is both listed in Configs and used as the key
   * stem of its block.
   */
  public final static String SurfixDefault = "_DENSITY_DEFAULT";
  public final static String SurfixLow = "_DENSITY_LOW";
  public final static String SurfixHigh = "_DENSITY_HIGH";
  /**
   * Config type names. Each appears in the meta file's Types list, has its own Parameters.<type>
   * line there, and is the _Type value of every barcode block of that kind, so all three places
   * must use the same name.
   */
  public final static String TYPE_LINEAR = "LinearBarcodeDensity";
  public final static String TYPE_MAXICODE = "MaxiCodeDensity";
  public final static String TYPE_MODULE = "ModuleDensity";
  /**
   * Prefix of the linear barcode configs shared by all linear symbologies. Only this prefix is
   * public; the 2-D prefixes below are private to this class.
   */
  public final static String PrefixShared = "SHARED";
  private final static String PrefixPDF417 = "PDF417";
  private final static String PrefixMicroPDF417 = "MICROPDF417";
  private final static String PrefixMaxiCode = "MAXICODE";
  private final static String PrefixDataMatrix = "DATAMATRIX";
  /**
   * Expects the base path without a suffix. EmulatorDriverInfo passes the emulator config dir plus
   * the driver name, which for the printer is "pipremulator", so files such as pipremulator.fntcfg
   * are created side by side.
   */
  public static void installDefault(String path){
    // The parent folder must exist before any FileWriter opens a file in it. Without it, each
    // write fails with an IOException that createConfigFile only prints, and no file is created.
    ConfigSetup.initConfigDir(path);
    
    StringBuffer content = new StringBuffer();
    // Each file gets this comment line after the date line that createConfigFile writes, so every
    // file starts with two comment lines.
    content.append("#Initial Installation").append(CR);
    // Produces Types=Font,LinearBarcodeDensity,MaxiCodeDensity,ModuleDensity. Every type listed
    // here has its own Parameters line below, so adding a type means adding both the name and its
    // Parameters line.
    content.append("Types").append("=").
    append("Font");
    content.append(COMMA).append(TYPE_LINEAR);
    content.append(COMMA).append(TYPE_MAXICODE);
    content.append(COMMA).append(TYPE_MODULE);
    content.append(CR);
    
    // Parameters.Font names the five keys that each font block in the font file sets: Name,
    // Description, FontType, Options and Size.
    content.append("Parameters").
      append(".").append("Font").append("=").
      append("Name");
    content.append(COMMA).append("Description");
    content.append(COMMA).append("FontType");
    content.append(COMMA).append("Options");
    content.append(COMMA).append("Size");
    content.append(CR);
    
    // Keys of the linear density configs, matching the four values set in each SHARED block of the
    // barcode file.
    content.append("Parameters").
      append(".").append(ConfigSetup.TYPE_LINEAR).append("=").
      append("NarrowElementWidth");
    content.append(COMMA).append("WideToNarrowRatio");
    content.append(COMMA).append("InterCharGap");
    content.append(COMMA).append("InterBarGap");
    content.append(CR);

    // MaxiCode configs carry only a fixed Width and Height, with no density-dependent module size.
    content.append("Parameters").
      append(".").append(ConfigSetup.TYPE_MAXICODE).append("=").
      append("Width");
    content.append(COMMA).append("Height");
    content.append(CR);
    
    // Module configs carry the module width X and the RowHeight; the PDF417, MicroPDF417 and
    // DataMatrix blocks use this type.
    content.append("Parameters").
      append(".").append(ConfigSetup.TYPE_MODULE).append("=").
      append("X");
    content.append(COMMA).append("RowHeight");
    content.append(CR);
    
    // The meta file is complete at this point; the buffer is then replaced with a new one for the
    // font file.
    ConfigSetup.createConfigFile(path + SUFFIX_META_CONFIG, content.toString());
    
    // Font config file
    content = new StringBuffer();
    content.append("#Initial Installation").append(CR);
    // The Configs list must name every font block written below, and every block must appear in
    // it, so a font that is added or renamed needs changes in both places.
    content.append("Configs").append("=");
    // Sixteen names: eight Bitmapped and eight Scalable, each half covering every combination of
    // Bold, Italic and Underline in the same order.
    content.append("Bitmapped,BitmappedBold,BitmappedItalic,BitmappedBoldItalic,BitmappedUnderline,BitmappedBoldUnderline,BitmappedItalicUnderline,BitmappedBoldItalicUnderline,Scalable,ScalableBold,ScalableItalic,ScalableBoldItalic,ScalableUnderline,ScalableBoldUnderline,ScalableItalicUnderline,ScalableBoldItalicUnderline");
    content.append(CR);
            
    // font 1
    content.append("Bitmapped=");content.append(CR);
    // Each font block opens with a "<name>=" line with an empty value, then sets _Type=Font and
    // the five Font parameters as <name>.<key>=value.
    content.append("Bitmapped").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    // All eight bitmapped configs use Courier New, FontType 1 and Size 10, and differ only in
    // Options and Description.
    content.append("Bitmapped").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);
    content.append("Bitmapped").append(".").append("Description");
    content.append("=").append("plain bimapped font");content.append(CR);
    content.append("Bitmapped").append(".").append("Options");
    // In this file the Options values pair with the descriptions as flags that add up: plain 0,
    // bold 2, italic 4, underline 8. So bold plus italic gives 2+4=6, and all three give 14.
    content.append("=").append("0");content.append(CR);
    content.append("Bitmapped").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("Bitmapped").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 2
    content.append("BitmappedBold=");content.append(CR);
    content.append("BitmappedBold").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("BitmappedBold").append(".").append("Description");
    content.append("=").append("bold bitmapped font");content.append(CR);
    content.append("BitmappedBold").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);
    content.append("BitmappedBold").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("BitmappedBold").append(".").append("Options");
    content.append("=").append("2");content.append(CR);
    content.append("BitmappedBold").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 3
    content.append("BitmappedItalic=");content.append(CR);
    content.append("BitmappedItalic").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("BitmappedItalic").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);
    content.append("BitmappedItalic").append(".").append("Description");
    content.append("=").append("italic bitmapped font");content.append(CR);
    content.append("BitmappedItalic").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("BitmappedItalic").append(".").append("Options");
    content.append("=").append("4");content.append(CR);
    content.append("BitmappedItalic").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 4
    content.append("BitmappedBoldItalic=");content.append(CR);
    content.append("BitmappedBoldItalic").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("BitmappedBoldItalic").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);    
    content.append("BitmappedBoldItalic").append(".").append("Description");
    content.append("=").append("bold&italic bitmapped font");content.append(CR);
    content.append("BitmappedBoldItalic").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("BitmappedBoldItalic").append(".").append("Options");
    // 6 = bold 2 + italic 4.
    content.append("=").append("6");content.append(CR);
    content.append("BitmappedBoldItalic").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 5
    content.append("BitmappedUnderline=");content.append(CR);
    content.append("BitmappedUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);    
    content.append("BitmappedUnderline").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);
    content.append("BitmappedUnderline").append(".").append("Description");
    content.append("=").append("underlined plain bimapped font");content.append(CR);
    content.append("BitmappedUnderline").append(".").append("Options");
    content.append("=").append("8");content.append(CR);
    content.append("BitmappedUnderline").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("BitmappedUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 6
    content.append("BitmappedBoldUnderline=");content.append(CR);
    content.append("BitmappedBoldUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("BitmappedBoldUnderline").append(".").append("Description");
    content.append("=").append("underlined bold bitmapped font");content.append(CR);
    content.append("BitmappedBoldUnderline").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);
    content.append("BitmappedBoldUnderline").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("BitmappedBoldUnderline").append(".").append("Options");
    // 10 = bold 2 + underline 8.
    content.append("=").append("10");content.append(CR);
    content.append("BitmappedBoldUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 7
    content.append("BitmappedItalicUnderline=");content.append(CR);
    content.append("BitmappedItalicUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("BitmappedItalicUnderline").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);
    content.append("BitmappedItalicUnderline").append(".").append("Description");
    content.append("=").append("underlined italic bitmapped font");content.append(CR);
    content.append("BitmappedItalicUnderline").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("BitmappedItalicUnderline").append(".").append("Options");
    // 12 = italic 4 + underline 8.
    content.append("=").append("12");content.append(CR);
    content.append("BitmappedItalicUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 8
    content.append("BitmappedBoldItalicUnderline=");content.append(CR);
    content.append("BitmappedBoldItalicUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("BitmappedBoldItalicUnderline").append(".").append("Name");
    content.append("=").append("Courier New");content.append(CR);
    content.append("BitmappedBoldItalicUnderline").append(".").append("Description");
    content.append("=").append("underlined bold&italic bitmapped font");content.append(CR);
    content.append("BitmappedBoldItalicUnderline").append(".").append("FontType");
    content.append("=").append("1");content.append(CR);
    content.append("BitmappedBoldItalicUnderline").append(".").append("Options");
    // 14 = bold 2 + italic 4 + underline 8, the largest Options value written.
    content.append("=").append("14");content.append(CR);
    content.append("BitmappedBoldItalicUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);    
    
    
    // font 9
    content.append("Scalable=");content.append(CR);
    content.append("Scalable").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("Scalable").append(".").append("Name");
    content.append("=").append("SansSerif");
    content.append(CR);
    content.append("Scalable").append(".").append("Description");
    content.append("=").append("plain scalable font");content.append(CR);
    content.append("Scalable").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("Scalable").append(".").append("Options");
    content.append("=").append("0");content.append(CR);
    content.append("Scalable").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 10
    content.append("ScalableBold=");content.append(CR);
    content.append("ScalableBold").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("ScalableBold").append(".").append("Description");
    content.append("=").append("bold scalable font");content.append(CR);
    content.append("ScalableBold").append(".").append("Name");
    content.append("=").append("SansSerif");content.append(CR);
    content.append("ScalableBold").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableBold").append(".").append("Options");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableBold").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 11
    content.append("ScalableItalic=");content.append(CR);
    content.append("ScalableItalic").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("ScalableItalic").append(".").append("Name");
    content.append("=").append("SansSerif");content.append(CR);
    content.append("ScalableItalic").append(".").append("Description");
    content.append("=").append("italic scalable font");content.append(CR);
    content.append("ScalableItalic").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableItalic").append(".").append("Options");
    content.append("=").append("4");content.append(CR);
    content.append("ScalableItalic").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 12
    content.append("ScalableBoldItalic=");content.append(CR);
    content.append("ScalableBoldItalic").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("ScalableBoldItalic").append(".").append("Name");
    content.append("=").append("SansSerif");content.append(CR);    
    content.append("ScalableBoldItalic").append(".").append("Description");
    content.append("=").append("bold&italic scalable font");content.append(CR);
    content.append("ScalableBoldItalic").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableBoldItalic").append(".").append("Options");
    content.append("=").append("6");content.append(CR);
    content.append("ScalableBoldItalic").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 13
    content.append("ScalableUnderline=");content.append(CR);
    content.append("ScalableUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);    
    content.append("ScalableUnderline").append(".").append("Name");
    content.append("=").append("SansSerif");content.append(CR);
    content.append("ScalableUnderline").append(".").append("Description");
    content.append("=").append("underlined plain scalable font");content.append(CR);
    content.append("ScalableUnderline").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableUnderline").append(".").append("Options");
    content.append("=").append("8");content.append(CR);
    content.append("ScalableUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 14
    content.append("ScalableBoldUnderline=");content.append(CR);
    content.append("ScalableBoldUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("ScalableBoldUnderline").append(".").append("Description");
    content.append("=").append("underlined bold scalable font");content.append(CR);
    content.append("ScalableBoldUnderline").append(".").append("Name");
    content.append("=").append("SansSerif");content.append(CR);
    content.append("ScalableBoldUnderline").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableBoldUnderline").append(".").append("Options");
    content.append("=").append("10");content.append(CR);
    content.append("ScalableBoldUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // font 15
    content.append("ScalableItalicUnderline=");content.append(CR);
    content.append("ScalableItalicUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("ScalableItalicUnderline").append(".").append("Name");
    content.append("=").append("SansSerif");content.append(CR);
    content.append("ScalableItalicUnderline").append(".").append("Description");
    content.append("=").append("underlined italic scalable font");content.append(CR);
    content.append("ScalableItalicUnderline").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableItalicUnderline").append(".").append("Options");
    content.append("=").append("12");content.append(CR);
    content.append("ScalableItalicUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);

    // font 16
    content.append("ScalableBoldItalicUnderline=");content.append(CR);
    content.append("ScalableBoldItalicUnderline").append(".").append("_Type");
    content.append("=").append("Font");content.append(CR);
    content.append("ScalableBoldItalicUnderline").append(".").append("Name");
    content.append("=").append("SansSerif");content.append(CR);
    content.append("ScalableBoldItalicUnderline").append(".").append("Description");
    content.append("=").append("underlined bold&italic scalable font");content.append(CR);
    content.append("ScalableBoldItalicUnderline").append(".").append("FontType");
    content.append("=").append("2");content.append(CR);
    content.append("ScalableBoldItalicUnderline").append(".").append("Options");
    content.append("=").append("14");content.append(CR);
    content.append("ScalableBoldItalicUnderline").append(".").append("Size");
    content.append("=").append("10");content.append(CR);
    
    // The font file is complete; a fresh buffer follows for the barcode file.
    ConfigSetup.createConfigFile(path + SUFFIX_FONT_CONFIG, content.toString());

    // Linear Barcode config file
    content = new StringBuffer();
    content.append("#Initial Installation").append(CR);
    // These lines go into the file itself as comments, so anyone editing the .barcfg file sees the
    // naming and fallback rules next to the values.
    content.append("#each config name uses the pattern: XXX_DENSITY_YYY");content.append(CR);
    content.append("#XXX is the symbology name");content.append(CR);
    content.append("#YYY is one of DEFAULT/LOW/HIGH");content.append(CR);
    content.append("#For one printer, all linear barcodes most likely shares the same density setting.");content.append(CR);
    content.append("#A set of configs with names SHARED_DENSITY_YYY reprent this shared settings");content.append(CR);
    content.append("#In case of needing a specific setting for a individual linear barcode, a config with sysmbology name XXX is needed");content.append(CR);
    content.append("#In another word, if there is no CODE39_DENSITY_YYY config, the shared SHARED_DENSITY_YYY will be used");content.append(CR);
    content.append("#There is no shared setting for 2-D barcodes (because they are most likely different)");content.append(CR);
    content.append("#If any non default config is not found, the one with DENSITY_DEFAULT is used");content.append(CR);
    content.append("#In another word, only XXX_DENSITY_DEFAULT is required and XXX_DENSITY_LOW/HIGH are optional ");content.append(CR);
    content.append("#The unit (if there is one) is dot.");content.append(CR);
    
    // Lists thirteen configs: three SHARED, one MAXICODE, and three each for MICROPDF417, PDF417
    // and DATAMATRIX. The order of this list differs from the order of the blocks written below.
    content.append("Configs").append("=");
    content.append(PrefixShared + SurfixLow);
    content.append(COMMA).append(PrefixShared + SurfixDefault);
    content.append(COMMA).append(PrefixShared + SurfixHigh);
    content.append(COMMA).append(PrefixMaxiCode + SurfixDefault);
    content.append(COMMA).append(PrefixMicroPDF417 + SurfixLow);
    content.append(COMMA).append(PrefixMicroPDF417 + SurfixDefault);
    content.append(COMMA).append(PrefixMicroPDF417 + SurfixHigh);
    content.append(COMMA).append(PrefixPDF417 + SurfixLow);
    content.append(COMMA).append(PrefixPDF417 + SurfixDefault);
    content.append(COMMA).append(PrefixPDF417 + SurfixHigh);
    content.append(COMMA).append(PrefixDataMatrix + SurfixLow);
    content.append(COMMA).append(PrefixDataMatrix + SurfixDefault);
    content.append(COMMA).append(PrefixDataMatrix + SurfixHigh);    
    content.append(COMMA);

    content.append(CR);

    // linear barcode shared low
    content.append(PrefixShared + SurfixLow).append("=");content.append(CR);
    content.append(PrefixShared + SurfixLow).append(".").append("_Type");
    // _Type is TYPE_LINEAR, so these blocks carry exactly the four keys listed under
    // Parameters.LinearBarcodeDensity in the meta file.
    content.append("=").append(ConfigSetup.TYPE_LINEAR);content.append(CR);
    content.append(PrefixShared + SurfixLow).append(".").append("NarrowElementWidth");
    content.append("=").append("4");content.append(CR);
    content.append(PrefixShared + SurfixLow).append(".").append("WideToNarrowRatio");
    content.append("=").append("3");content.append(CR);
    content.append(PrefixShared + SurfixLow).append(".").append("InterCharGap");
    content.append("=").append("4");content.append(CR);
    content.append(PrefixShared + SurfixLow).append(".").append("InterBarGap");
    content.append("=").append("4");content.append(CR);

    // linear barcode shared default
    content.append(PrefixShared + SurfixDefault).append("=");content.append(CR);
    content.append(PrefixShared + SurfixDefault).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_LINEAR);content.append(CR);
    content.append(PrefixShared + SurfixDefault).append(".").append("NarrowElementWidth");
    content.append("=").append("2");content.append(CR);
    content.append(PrefixShared + SurfixDefault).append(".").append("WideToNarrowRatio");
    // Written as the text 2.5, the only decimal value in any of these files.
    content.append("=").append("2.5");content.append(CR);
    content.append(PrefixShared + SurfixDefault).append(".").append("InterCharGap");
    content.append("=").append("2");content.append(CR);
    content.append(PrefixShared + SurfixDefault).append(".").append("InterBarGap");
    content.append("=").append("2");content.append(CR);

    // linear barcode shared high
    content.append(PrefixShared + SurfixHigh).append("=");content.append(CR);
    content.append(PrefixShared + SurfixHigh).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_LINEAR);content.append(CR);
    content.append(PrefixShared + SurfixHigh).append(".").append("NarrowElementWidth");
    content.append("=").append("1");content.append(CR);
    content.append(PrefixShared + SurfixHigh).append(".").append("WideToNarrowRatio");
    content.append("=").append("2");content.append(CR);
    content.append(PrefixShared + SurfixHigh).append(".").append("InterCharGap");
    content.append("=").append("1");content.append(CR);
    content.append(PrefixShared + SurfixHigh).append(".").append("InterBarGap");
    content.append("=").append("1");content.append(CR);   
    
    // PDF417 default LOW
    content.append("#PDF417");content.append(CR);
    content.append("#RowHeight >=3X");content.append(CR);
    content.append("#The unit is \"dot\".");content.append(CR);
    
    // PDF417 rows are exactly three modules high at each density. LOW X=4 gives RowHeight 12,
    // DEFAULT X=2 gives 6, and HIGH X=1 gives 3, which is the minimum the written note allows. Any
    // new X needs a RowHeight of at least 3X.
    content.append(PrefixPDF417 + SurfixLow).append("=");content.append(CR);
    content.append(PrefixPDF417 + SurfixLow).append(".").append("_Type");
    // _Type ModuleDensity, so each block sets only X and RowHeight, as declared in the meta file.
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixPDF417 + SurfixLow).append(".").append("X");
    content.append("=").append("4");content.append(CR);
    content.append(PrefixPDF417 + SurfixLow).append(".").append("RowHeight");
    content.append("=").append("12");content.append(CR);

    // PDF417 default 
    content.append(PrefixPDF417 + SurfixDefault).append("=");content.append(CR);
    content.append(PrefixPDF417 + SurfixDefault).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixPDF417 + SurfixDefault).append(".").append("X");
    content.append("=").append("2");content.append(CR);
    content.append(PrefixPDF417 + SurfixDefault).append(".").append("RowHeight");
    content.append("=").append("6");content.append(CR);
    
    // PDF417 default HIGH
    content.append(PrefixPDF417 + SurfixHigh).append("=");content.append(CR);
    content.append(PrefixPDF417 + SurfixHigh).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixPDF417 + SurfixHigh).append(".").append("X");
    content.append("=").append("1");content.append(CR);
    content.append(PrefixPDF417 + SurfixHigh).append(".").append("RowHeight");
    content.append("=").append("3");content.append(CR);

    // MicroPDF417 LOW
    content.append("#MicroPDF417");content.append(CR);
    content.append("#RowHeight >=2X");content.append(CR);
    content.append("#The unit is \"dot\".");content.append(CR);

    // MicroPDF417 uses RowHeight = 2X at each density: X 4 gives 8, X 2 gives 4, and X 1 gives 2,
    // each exactly the written minimum.
    content.append(PrefixMicroPDF417 + SurfixLow).append("=");content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixLow).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixLow).append(".").append("X");
    content.append("=").append("4");content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixLow).append(".").append("RowHeight");
    content.append("=").append("8");content.append(CR);

    // MicroPDF417 default
    content.append(PrefixMicroPDF417 + SurfixDefault).append("=");content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixDefault).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixDefault).append(".").append("X");
    content.append("=").append("2");content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixDefault).append(".").append("RowHeight");
    content.append("=").append("4");content.append(CR);

    // MicroPDF417 HIGH
    content.append(PrefixMicroPDF417 + SurfixHigh).append("=");content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixHigh).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixHigh).append(".").append("X");
    content.append("=").append("1");content.append(CR);
    content.append(PrefixMicroPDF417 + SurfixHigh).append(".").append("RowHeight");
    content.append("=").append("2");content.append(CR);

    // DataMatrix LOW
    content.append("#DataMatrix");content.append(CR);
    content.append("#The modules are square: RowHeight = X");content.append(CR);
    content.append("#The unit is \"dot\".");content.append(CR);

    // DataMatrix modules are square, so RowHeight equals X at every density: 4, 2 and 1 dots.
    content.append(PrefixDataMatrix + SurfixLow).append("=");content.append(CR);
    content.append(PrefixDataMatrix + SurfixLow).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixDataMatrix + SurfixLow).append(".").append("X");
    content.append("=").append("4");content.append(CR);
    content.append(PrefixDataMatrix + SurfixLow).append(".").append("RowHeight");
    content.append("=").append("4");content.append(CR);

    // DataMatrix default
    content.append(PrefixDataMatrix + SurfixDefault).append("=");content.append(CR);
    content.append(PrefixDataMatrix + SurfixDefault).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixDataMatrix + SurfixDefault).append(".").append("X");
    content.append("=").append("2");content.append(CR);
    content.append(PrefixDataMatrix + SurfixDefault).append(".").append("RowHeight");
    content.append("=").append("2");content.append(CR);

    // DataMatrix HIGH
    content.append(PrefixDataMatrix + SurfixHigh).append("=");content.append(CR);
    content.append(PrefixDataMatrix + SurfixHigh).append(".").append("_Type");
    content.append("=").append(ConfigSetup.TYPE_MODULE);content.append(CR);
    content.append(PrefixDataMatrix + SurfixHigh).append(".").append("X");
    content.append("=").append("1");content.append(CR);
    content.append(PrefixDataMatrix + SurfixHigh).append(".").append("RowHeight");
    content.append("=").append("1");content.append(CR);

    // MaxiCode default
    content.append("#MaxiCode");content.append(CR);
    content.append("#The symbol has a fixed size of about 1.11 x 1.05 inch, here at 300 dpi");content.append(CR);
    content.append("#The unit is \"dot\".");content.append(CR);

    // Only a DEFAULT MaxiCode config is written, matching the single MAXICODE entry in Configs.
    // Width 333 is 1.11 inch times 300 dpi, and Height 316 is close to 1.05 × 300 = 315, as the
    // written note's "about" allows.
    content.append(PrefixMaxiCode + SurfixDefault).append("=");content.append(CR);
    content.append(PrefixMaxiCode + SurfixDefault).append(".").append("_Type");
    // _Type MaxiCodeDensity, whose only keys in the meta file are Width and Height.
    content.append("=").append(ConfigSetup.TYPE_MAXICODE);content.append(CR);
    content.append(PrefixMaxiCode + SurfixDefault).append(".").append("Width");
    content.append("=").append("333");content.append(CR);
    content.append(PrefixMaxiCode + SurfixDefault).append(".").append("Height");
    content.append("=").append("316");content.append(CR);
        
    // The barcode file is written before the two driver files.
    ConfigSetup.createConfigFile(path + SUFFIX_BARCODE_CONFIG, content.toString());
    // The driver .md is empty and the .cfg holds only "Configs=", the same contents
    // EmulatorDriverInfo.installDefaultConfig writes. Whichever method runs first creates them,
    // and the other then leaves them as they are.
    ConfigSetup.createConfigFile(path + SUFFIX_DRIVER_META, "");
    ConfigSetup.createConfigFile(path + SUFFIX_DRIVER_CONFIG, "Configs=");   
  }
  
  /**
   * Creates the parent directory of path, cutting at the last backslash or slash, e.g.
   * "C:\emu\cfg\pipremulator" creates "C:\emu\cfg". The path must contain a separator, because
   * substring(0, -1) throws otherwise.
   */
  public static void initConfigDir(String path) {
    // Takes the later of the two separator positions, so mixed separators still work: for
    // C:\emu/cfg\x, the cut falls before x and C:\emu/cfg is created.
    int pos = Math.max(path.lastIndexOf('\\'), path.lastIndexOf('/'));
    File dir = new File(path.substring(0, pos));
    // mkdirs also creates missing ancestor folders. If creation fails, the later FileWriter fails
    // with an IOException, which createConfigFile prints and skips.
    if(!dir.exists()) dir.mkdirs();
  }
  
  /**
   * Writes content to path only when no file exists there. An existing file is left unchanged even
   * if its content differs, so later changes to these defaults do not reach a folder that already
   * has the files.
   */
  public static void createConfigFile(String path, String content){
    File f = new File(path);
    if(!f.exists()){
      try {
        FileWriter fwriter = new FileWriter(f);
        // Each created file starts with a "#" line holding Date.toString() of the creation time,
        // followed by CRLF.
        fwriter.write("#" + new Date() + ConfigSetup.CR);
        // Content is written exactly as given. installDefault ends every line with CR itself,
        // while the driver .cfg text "Configs=" is written with no line end.
        fwriter.write(content);
        fwriter.close();
      } catch (IOException e){
        // The error is printed and not rethrown, so installDefault continues with the next file
        // and its callers get no sign that a file is missing.
        e.printStackTrace();        
      } 
    }
  }
}
