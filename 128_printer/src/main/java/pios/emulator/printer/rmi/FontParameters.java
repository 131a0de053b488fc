/*
 * Carries a client's font request. A constructor marks it scalable or, with enlargement factors,
 * bitmapped. hasOption tests the option bits. The emulator attaches an AWT Font through setFont,
 * but that field is transient, so after serialization it is null until set again.
 */
package pios.emulator.printer.rmi;

import java.awt.Font;
import java.io.Serializable;

/**
 * The font a client asks for: family, option bits (bold, italic, underline...), size in points and,
 * for a bitmapped font, its width and height factors. The emulator sets the AWT font it implements
 * it with; that font is not sent.
 */
public class FontParameters implements Serializable, FontTypes {
	private String familyName;
	private long options;
	private double size;
	/**
	 * Both factors stay 1 for a scalable font.
	 */
	private int factorX = 1;
	private int factorY = 1;
	private int type = SCALABLE;
	/**
	 * Not serialized, so a copy on the other side starts with null.
	 */
	private transient Font font = null;

	/**
	 * A scalable font.
	 */
	public FontParameters(String familyName, long options, double size) {
		this.familyName = familyName;
		this.options = options;
		this.size = size;
	}

	/**
	 * A bitmapped font, enlarged by the factors.
	 */
	public FontParameters(String familyName, long options, double size, int factorX, int factorY) {
		this(familyName, options, size);
		this.factorX = factorX;
		this.factorY = factorY;
		this.type = BITMAPPED;
	}

	public String getFamilyName() {
		return familyName;
	}

	public long getOptions() {
		return options;
	}

	/**
	 * Option 0 stands for none set; any other option is set when its bits are.
	 */
	public boolean hasOption(long option) {
		// With options 5 (bits 1 and 4), hasOption(1) is true, hasOption(3) is false because bit 2
		// is missing, and hasOption(0) is false.
		if (0L == option)
			return 0L == options;
		return (options & option) == option;
	}

	public double getSize() {
		return size;
	}

	public int getFactorX() {
		return factorX;
	}

	public int getFactorY() {
		return factorY;
	}

	public int getType() {
		return type;
	}

	public Font getFont() {
		return font;
	}

	public void setFont(Font font) {
		this.font = font;
	}
}
