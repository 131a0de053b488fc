/*
 * Describes one font family by its name, a type code, the style codes it offers and the point
 * sizes it offers. It renders these as display strings and turns them into emulated FontParameters
 * and AWT Font objects. createFont returns a Font only when the requested style is listed and, for
 * any type other than 2, the exact size is listed too. isSupported depends on whether FontModel's
 * bitmapped or scalable capability toggle is enabled.
 */
package pios.emulator.printer.models;

import java.awt.Font;

import pios.emulator.printer.PrinterPerf;
import pios.emulator.printer.Units;
import pios.emulator.printer.rmi.FontParameters;
import pios.emulator.printer.rmi.FontTypes;

public class FontFamily implements FontTypes
{
  private static final String PLAIN        = PrinterPerf.getResourceBundle().getString("FontFamily_PLAIN");
  
  private static final String BOLD         = PrinterPerf.getResourceBundle().getString("FontFamily_BOLD");
  
  private static final String ITALIC       = PrinterPerf.getResourceBundle().getString("FontFamily_ITALIC");
  
  private static final String UNKNOWN      = PrinterPerf.getResourceBundle().getString("FontFamily_Unknown");
  
  private static final String STR_SCALABLE = PrinterPerf.getResourceBundle().getString("FontFamily_Scalable");
  
  private static final String STR_BITMAPPED = PrinterPerf.getResourceBundle().getString("FontFamily_Bitmapped");

  public static final int     OPTION_PLAIN       = Font.PLAIN;

  public static final int     OPTION_BOLD        = Font.BOLD;

  public static final int     OPTION_ITALIC      = Font.ITALIC;

  public static final int     OPTION_BOLD_ITALIC = Font.BOLD | Font.ITALIC;

  /**
   * fontStyles and styleStrings share positions 0 to 3, and Font.PLAIN, BOLD, ITALIC and
   * BOLD|ITALIC are 0, 1, 2 and 3, so a style code is also its own index; for example,
   * styleToString(Font.BOLD) gives the bold label.
   */
  private static final int fontStyles[]          = { OPTION_PLAIN, OPTION_BOLD, OPTION_ITALIC, OPTION_BOLD_ITALIC };

  private static final String styleStrings[]     = { PLAIN, BOLD, ITALIC, BOLD + "+" + ITALIC };

  /**
   * Indexed by the type code, so getTypeString throws for any type outside 0 to 2.
   */
  private static final String typeStrings[] = { UNKNOWN, STR_BITMAPPED, STR_SCALABLE};

  private String              familyName;

  private int                 type;

  private int                 styles[];

  private double              sizes[];

  private FontParameters      emulatedOne;

  public FontFamily(String familyName, int type, int[] styles, double[] sizes)
  {
	this.familyName = familyName;
	this.type = type;
	this.styles = styles;
	this.sizes = sizes;
  }

  public static String styleToString(int i)
  {
	return styleStrings[i];
  }

  /**
   * get an emulated font for this family and a specific size Depend on the type
   * of Font
   */
  public FontParameters getEmulatedFont(double d)
  {
	// One cached instance keyed only on size: asking for 10.0 twice returns the same object, and
	// then asking for 12.0 replaces it.
	if (null == emulatedOne || d != emulatedOne.getSize())
	{
	  // type 2 is scalable
	  if (type == 2)
		emulatedOne = new FontParameters(this.familyName, 1L, d);
	  else
		emulatedOne = new FontParameters(this.familyName, 1L, d, 1, 1);
	}
	return emulatedOne;
  }

  public String getFamilyName()
  {
	return familyName;
  }

  public int[] getStyles()
  {
	return styles;
  }

  public String getStylesString(boolean flag)
  {
	StringBuffer s = new StringBuffer();
	//
	// convert the styles to string and put it to one string
	//
	for (int i = 0; i < styles.length; i++)
	{
	  // With flag true, styles {0, 1} give "0,1"; with flag false they give the plain and bold
	  // labels, joined by a comma.
	  if (flag)
		s.append(Integer.toString(styles[i]));
	  else
		s.append(styleStrings[styles[i]]);
	  if (i < styles.length - 1)
		s.append(",");
	}
	return s.toString();
  }

  public double[] getSizes()
  {
	return sizes;
  }

  public String getSizesString()
  {
	StringBuffer s = new StringBuffer();
	for (int i = 0; i < sizes.length; i++)
	{
	  s.append(Double.toString(sizes[i]));
	  if (i < sizes.length -1)
		s.append(",");
	}
	return s.toString();
  }

  public int getType()
  {
	return type;
  }

  public boolean isSupported()
  {
	// type 1 is bitmapped, type 2 is scalable
	if ((FontModel.bitmappedFont.getEnabled() && 1 == this.type)
			|| (FontModel.scalableFont.getEnabled() && 2 == this.type))
		return true;
	return false;
  }
  public String getTypeString()
  {
	return this.typeStrings[type];
  }

  public Font createFont(int i, double d)
  {
	Font f = null;
	// create a Java Font object for a font within this family.
	// if it's a scalable font, just supply the style
	// if it's a bitmapped font, supply both style and size
	if (isAvailable(i, styles))
	{
	  // A scalable family accepts any size, but other types need an exact double match in sizes.
	  // Points are converted to pixels and rounded up, and the method returns null when either
	  // check fails.
	  if (2 == this.type || isAvailable(d, sizes))
		f = new Font(familyName, fontStyles[i], (int) Math.ceil(Units.pointToPixel(d)));
	}
	return f;
  }

  private boolean isAvailable(int i, int ai[])
  {
	boolean flag = false;
	// A null array counts as not available, so the method returns false.
	if (ai != null)
	{
	  for (int j = 0; j < ai.length; j++)
		if (i == ai[j]) return true;
	}
	return flag;
  }

  private boolean isAvailable(double d, double ad[])
  {
	boolean flag = false;
	if (ad != null)
	{
	  for (int i = 0; i < ad.length; i++)
		if (d == ad[i]) return true;
	}
	return flag;
  }

}
