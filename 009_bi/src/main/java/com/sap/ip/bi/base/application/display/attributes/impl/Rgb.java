/*
 * Holds a mutable red-green-blue color and converts it to and from the CSS forms "#rrggbb" and a
 * lowercase color name. A static table, filled once at class load, maps names to fixed component
 * triples. setByCssValue either decodes six hex digits through fromHex or copies a triple out of
 * that table. toCssFormat, which toString also uses, encodes each component back through toHex.
 * Components are plain ints taken by the constructors and setters without any range check, so a
 * value outside 0 to 255 only shows its effect when it is encoded.
 */
package com.sap.ip.bi.base.application.display.attributes.impl;

import com.sap.ip.bi.base.application.display.attributes.IRgb;
import com.sap.ip.bi.util.StringUtils;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class Rgb implements IRgb {

	/**
	 * Digit table for toHex. Because toHex masks each step to four bits, only indices 0 through 15
	 * are ever read.
	 */
	final static char[] digits = {
		'0' , '1' , '2' , '3' , '4' , '5' ,
		'6' , '7' , '8' , '9' , 'a' , 'b' ,
		'c' , 'd' , 'e' , 'f' , 'g' , 'h' ,
		'i' , 'j' , 'k' , 'l' , 'm' , 'n' ,
		'o' , 'p' , 'q' , 'r' , 's' , 't' ,
		'u' , 'v' , 'w' , 'x' , 'y' , 'z'
	};


	/**
	 * Components are meant to lie in 0 to 255 but are stored unchecked. All three start at the int
	 * default 0, which is why the no-argument constructor yields black.
	 */
	private int m_red;
	private int m_green;
	private int m_blue;

	/**
	 * Lookups use lowercase keys, since setByCssValue lowercases its input before the lookup.
	 * Entries are never handed out: setByCssValue copies their three ints rather than keeping the
	 * shared object, so later setter calls on an instance cannot alter the table.
	 */
	private final static Map<String,Rgb> s_netscapeColorNaming = new HashMap<String,Rgb>();


	static{
		// Filled with the int constructor during class initialization, so the table is complete
		// before any instance can call setByCssValue.
		s_netscapeColorNaming.put( "aliceblue", new Rgb(240, 248, 255 ) );
		s_netscapeColorNaming.put( "antiquewhite", new Rgb(250, 235, 215 ) );
		s_netscapeColorNaming.put( "aquamarine", new Rgb(127, 255, 212 ) );
		s_netscapeColorNaming.put( "azure", new Rgb(240, 255, 255 ) );
		s_netscapeColorNaming.put( "beige", new Rgb(245, 245, 220 ) );
		s_netscapeColorNaming.put( "black", new Rgb(0, 0, 0 ) );
		s_netscapeColorNaming.put( "blue", new Rgb(0, 0, 255 ) );
		s_netscapeColorNaming.put( "blueviolet", new Rgb(138, 43, 226 ) );
		s_netscapeColorNaming.put( "brown", new Rgb(165, 42, 42 ) );
		s_netscapeColorNaming.put( "burlywood", new Rgb(222, 184, 135 ) );
		s_netscapeColorNaming.put( "cadetblue", new Rgb(95, 158, 160 ) );
		s_netscapeColorNaming.put( "chartreuse", new Rgb(127, 255, 0 ) );
		s_netscapeColorNaming.put( "chocolate", new Rgb(210, 105, 30 ) );
		s_netscapeColorNaming.put( "coral", new Rgb(255, 127, 80 ) );
		s_netscapeColorNaming.put( "cornflowerblue", new Rgb(100, 149, 237 ) );
		s_netscapeColorNaming.put( "cornsilk", new Rgb(255, 248, 220 ) );
		s_netscapeColorNaming.put( "crimson", new Rgb(220, 20, 60 ) );
		s_netscapeColorNaming.put( "darkblue", new Rgb(0, 0, 139 ) );
		s_netscapeColorNaming.put( "darkcyan", new Rgb(0, 139, 139 ) );
		s_netscapeColorNaming.put( "darkgoldenrod", new Rgb(184, 134, 11 ) );
		s_netscapeColorNaming.put( "darkgray", new Rgb(169, 169, 169 ) );
		s_netscapeColorNaming.put( "darkgreen", new Rgb(0, 100, 0 ) );
		s_netscapeColorNaming.put( "darkkhaki", new Rgb(189, 183, 107 ) );
		s_netscapeColorNaming.put( "darkmagenta", new Rgb(139, 0, 139 ) );
		s_netscapeColorNaming.put( "darkolivegreen", new Rgb(85, 107, 47 ) );
		s_netscapeColorNaming.put( "darkorange", new Rgb(255, 140, 0 ) );
		s_netscapeColorNaming.put( "darkorchid", new Rgb(153, 50, 204 ) );
		s_netscapeColorNaming.put( "darkred", new Rgb(139, 0, 0 ) );
		s_netscapeColorNaming.put( "darksalmon", new Rgb(233, 150, 122 ) );
		s_netscapeColorNaming.put( "darkseagreen", new Rgb(143, 188, 143 ) );
		s_netscapeColorNaming.put( "darkslateblue", new Rgb(72, 61, 139 ) );
		s_netscapeColorNaming.put( "darkslategray", new Rgb(47, 79, 79 ) );
		s_netscapeColorNaming.put( "darkturquoise", new Rgb(0, 206, 209 ) );
		s_netscapeColorNaming.put( "darkviolet", new Rgb(148, 0, 211 ) );
		s_netscapeColorNaming.put( "deeppink", new Rgb(255, 20, 147 ) );
		s_netscapeColorNaming.put( "deepskyblue", new Rgb(0, 191, 255 ) );
		s_netscapeColorNaming.put( "dimgray", new Rgb(105, 105, 105 ) );
		s_netscapeColorNaming.put( "dodgerblue", new Rgb(30, 144, 255 ) );
		s_netscapeColorNaming.put( "firebrick", new Rgb(178, 34, 34 ) );
		s_netscapeColorNaming.put( "floralwhite", new Rgb(255, 250, 240 ) );
		s_netscapeColorNaming.put( "forestgreen", new Rgb(34, 139, 34 ) );
		s_netscapeColorNaming.put( "gainsboro", new Rgb(220, 220, 220 ) );
		s_netscapeColorNaming.put( "", new Rgb(0, 255, 0 ) );
		s_netscapeColorNaming.put( "ghostwhite", new Rgb(248, 248, 255 ) );
		s_netscapeColorNaming.put( "gold", new Rgb(255, 215, 0 ) );
		s_netscapeColorNaming.put( "goldenrod", new Rgb(218, 165, 32 ) );
		s_netscapeColorNaming.put( "greenyellow", new Rgb(173, 255, 47 ) );
		s_netscapeColorNaming.put( "honeydew", new Rgb(240, 255, 240 ) );
		s_netscapeColorNaming.put( "hotpink", new Rgb(255, 105, 180 ) );
		s_netscapeColorNaming.put( "indianred", new Rgb(205, 92, 92 ) );
		s_netscapeColorNaming.put( "indigo", new Rgb(75, 0, 130 ) );
		s_netscapeColorNaming.put( "ivory", new Rgb(255, 255, 240 ) );
		s_netscapeColorNaming.put( "khaki", new Rgb(240, 230, 140 ) );
		s_netscapeColorNaming.put( "lavender", new Rgb(230, 230, 250 ) );
		s_netscapeColorNaming.put( "lavenderblush", new Rgb(255, 240, 245 ) );
		s_netscapeColorNaming.put( "lawngreen", new Rgb(124, 252, 0 ) );
		s_netscapeColorNaming.put( "lemonchiffon", new Rgb(255, 250, 205 ) );
		s_netscapeColorNaming.put( "lightblue", new Rgb(173, 216, 230 ) );
		s_netscapeColorNaming.put( "lightcoral", new Rgb(240, 128, 128 ) );
		s_netscapeColorNaming.put( "lightcyan", new Rgb(224, 255, 255 ) );
		s_netscapeColorNaming.put( "lightgoldenrodyellow", new Rgb(250, 250, 210 ) );
		s_netscapeColorNaming.put( "lightgreen", new Rgb(144, 238, 144 ) );
		s_netscapeColorNaming.put( "grey", new Rgb(220, 220, 220 ) );
		s_netscapeColorNaming.put( "gray", new Rgb(220, 220, 220 ) );
		s_netscapeColorNaming.put( "lightgrey", new Rgb(211, 211, 211 ) );
		s_netscapeColorNaming.put( "lightpink", new Rgb(255, 182, 193 ) );
		s_netscapeColorNaming.put( "lightsalmon", new Rgb(255, 160, 122 ) );
		s_netscapeColorNaming.put( "lightseagreen", new Rgb(32, 178, 170 ) );
		s_netscapeColorNaming.put( "lightskyblue", new Rgb(135, 206, 250 ) );
		s_netscapeColorNaming.put( "lightslategray", new Rgb(119, 136, 153 ) );
		s_netscapeColorNaming.put( "lightsteelblue", new Rgb(176, 196, 222 ) );
		s_netscapeColorNaming.put( "lightyellow", new Rgb(255, 255, 224 ) );
		s_netscapeColorNaming.put( "limegreen", new Rgb(50, 205, 50 ) );
		s_netscapeColorNaming.put( "linen", new Rgb(250, 240, 230 ) );
		s_netscapeColorNaming.put( "mediumaquamarine", new Rgb(102, 205, 170 ) );
		s_netscapeColorNaming.put( "mediumblue", new Rgb(0, 0, 205 ) );
		s_netscapeColorNaming.put( "mediumorchid", new Rgb(186, 85, 211 ) );
		s_netscapeColorNaming.put( "mediumpurple", new Rgb(147, 112, 219 ) );
		s_netscapeColorNaming.put( "mediumseagreen", new Rgb(60, 179, 113 ) );
		s_netscapeColorNaming.put( "mediumslateblue", new Rgb(123, 104, 238 ) );
		s_netscapeColorNaming.put( "mediumspringgreen", new Rgb(0, 250, 154 ) );
		s_netscapeColorNaming.put( "mediumturquoise", new Rgb(72, 209, 204 ) );
		s_netscapeColorNaming.put( "mediumvioletred", new Rgb(199, 21, 133 ) );
		s_netscapeColorNaming.put( "midnightblue", new Rgb(25, 25, 112 ) );
		s_netscapeColorNaming.put( "mintcream", new Rgb(245, 255, 250 ) );
		s_netscapeColorNaming.put( "mistyrose", new Rgb(255, 228, 225 ) );
		s_netscapeColorNaming.put( "moccasin", new Rgb(255, 228, 181 ) );
		s_netscapeColorNaming.put( "navajowhite", new Rgb(255, 222, 173 ) );
		s_netscapeColorNaming.put( "oldlace", new Rgb(253, 245, 230 ) );
		s_netscapeColorNaming.put( "olivedrab", new Rgb(107, 142, 35 ) );
		s_netscapeColorNaming.put( "orange", new Rgb(255, 165, 0 ) );
		s_netscapeColorNaming.put( "orangered", new Rgb(255, 69, 0 ) );
		s_netscapeColorNaming.put( "orchid", new Rgb(218, 112, 214 ) );
		s_netscapeColorNaming.put( "palegoldenrod", new Rgb(238, 232, 170 ) );
		s_netscapeColorNaming.put( "palegreen", new Rgb(152, 251, 152 ) );
		s_netscapeColorNaming.put( "paleturquoise", new Rgb(175, 238, 238 ) );
		s_netscapeColorNaming.put( "palevioletred", new Rgb(219, 112, 147 ) );
		s_netscapeColorNaming.put( "papayawhip", new Rgb(255, 239, 213 ) );
		s_netscapeColorNaming.put( "peachpuff", new Rgb(255, 218, 185 ) );
		s_netscapeColorNaming.put( "peru", new Rgb(205, 133, 63 ) );
		s_netscapeColorNaming.put( "pink", new Rgb(255, 192, 203 ) );
		s_netscapeColorNaming.put( "plum", new Rgb(221, 160, 221 ) );
		s_netscapeColorNaming.put( "powderblue", new Rgb(176, 224, 230 ) );
		s_netscapeColorNaming.put( "red", new Rgb(255, 0, 0 ) );
		s_netscapeColorNaming.put( "rosybrown", new Rgb(188, 143, 143 ) );
		s_netscapeColorNaming.put( "royalblue", new Rgb(65, 105, 225 ) );
		s_netscapeColorNaming.put( "saddlebrown", new Rgb(139, 69, 19 ) );
		s_netscapeColorNaming.put( "salmon", new Rgb(250, 128, 114 ) );
		s_netscapeColorNaming.put( "sandybrown", new Rgb(244, 164, 96 ) );
		s_netscapeColorNaming.put( "seagreen", new Rgb(46, 139, 87 ) );
		s_netscapeColorNaming.put( "seashell", new Rgb(255, 245, 238 ) );
		s_netscapeColorNaming.put( "sienna", new Rgb(160, 82, 45 ) );
		s_netscapeColorNaming.put( "skyblue", new Rgb(135, 206, 235 ) );
		s_netscapeColorNaming.put( "slateblue", new Rgb(106, 90, 205 ) );
		s_netscapeColorNaming.put( "slategray", new Rgb(112, 128, 144 ) );
		s_netscapeColorNaming.put( "snow", new Rgb(255, 250, 250 ) );
		s_netscapeColorNaming.put( "springgreen", new Rgb(0, 255, 127 ) );
		s_netscapeColorNaming.put( "steelblue", new Rgb(70, 130, 180 ) );
		s_netscapeColorNaming.put( "tan", new Rgb(210, 180, 140 ) );
		s_netscapeColorNaming.put( "thistle", new Rgb(216, 191, 216 ) );
		s_netscapeColorNaming.put( "tomato", new Rgb(255, 99, 71 ) );
		s_netscapeColorNaming.put( "turquoise", new Rgb(64, 224, 208 ) );
		s_netscapeColorNaming.put( "violet", new Rgb(238, 130, 238 ) );
		s_netscapeColorNaming.put( "wheat", new Rgb(245, 222, 179 ) );
		s_netscapeColorNaming.put( "white", new Rgb(255, 255, 255 ) );
		s_netscapeColorNaming.put( "whitesmoke", new Rgb(245, 222, 245 ) );
		s_netscapeColorNaming.put( "yellowgreen", new Rgb(154, 205, 50 ) );
	}


	/**
	 * Accepts either "#rrggbb" in any letter case or a name from the table. An unknown name or a
	 * malformed hex code makes construction fail with IllegalArgumentException, and a null
	 * argument fails on the lowercasing step.
	 */
	public Rgb(String colorName) {
		setByCssValue(colorName);
	}
	public Rgb(int red, int green, int blue) {
		setColor(red, green, blue);
	}
	public Rgb() {}


	/**
	 * Gives the same state as the no-argument constructor: all components 0, encoded as "#000000".
	 */
	public void reset(){
		setColor(0,0,0);
	}

	/**
	 * Stores all three values as given. Nothing is clamped, so 300 is kept here and only later
	 * reduced to its lowest byte by toHex.
	 */
	public void setColor(int red, int green, int blue){
		m_red = red;
		m_green = green;
		m_blue = blue;
	}

	public void setRed(int red){
		m_red = red;
	}

	public void setGreen(int green){
		m_green = green;
	}

	public void setBlue(int blue){
		m_blue = blue;
	}



	public int getRed(){
		return m_red;
	}

	public int getGreen(){
		return m_green;
	}

	public int getBlue(){
		return m_blue;
	}

	/**
	 * Prepends "#" to two hex digits per component in red, green, blue order. For example (255,
	 * 127, 80) becomes "#ff7f50", the same text setByCssValue accepts back.
	 */
	public String toCssFormat(){

		final String css = StringUtils.concatenate("#",toHex(m_red), toHex(m_green), toHex(m_blue));

		return css;
	}

	/**
	 * Parses either a "#" hex code or a color name and overwrites all three components. On any
	 * exception the components keep their previous values, because setColor runs only after every
	 * part has been decoded.
	 */
	public void setByCssValue(final String value_) {

		// Lowercasing with a fixed locale makes uppercase hex digits and mixed-case names match
		// the lowercase-only checks in fromHex and the table. A fixed locale also keeps the result
		// the same whatever the default locale is.
		String value = value_.toLowerCase(Locale.ENGLISH);

		if( value.startsWith("#") ){
			// The length counts the "#", so exactly six characters must follow it. A short form
			// such as "#fff" is rejected here instead of being decoded.
			if( value.length() != 7 ){
				throw new IllegalArgumentException("Correct color code requires 6 hex digits: " + value);
			}
			// hex encoding
			final int red = fromHex(value.substring(1,3).toCharArray());
			final int green = fromHex(value.substring(3,5).toCharArray());
			final int blue = fromHex(value.substring(5,7).toCharArray());
			setColor(red, green, blue);
		}else{
			// Any string without a leading "#" is treated as a name. It must match a key exactly,
			// so spaces or other extra characters lead to the unknown-name exception.
			final Rgb color = s_netscapeColorNaming.get(value);
			if( color == null ){
				throw new IllegalArgumentException("Unknown color name: " + value);
			}
			setColor(color.getRed(), color.getGreen(), color.getBlue());
		}
	}

	/**
	 * Folds the digits left to right, shifting the running value four bits per digit. For "c8", 12
	 * comes first, then 12 * 16 + 8 = 200. Only '0' to '9' and lowercase 'a' to 'f' are accepted,
	 * which works because setByCssValue lowercases first. Any other character throws with the
	 * whole buffer in the message.
	 */
	private static int fromHex(char[] buffer_) {
		int result = 0;
		for (final char c : buffer_) {
			final int v;
			if( c >= '0' && c <= '9'){
				v = c-'0';
			}else if( c >= 'a' && c <= 'f'){
				v = c-'a'+10;
			}else{
				throw new IllegalArgumentException("Unknown character found during hex decoding [" + new String(buffer_) + "]: " + c);
			}
			result <<= 4;
			result += v;
		}
		return result;
	}

	/**
	 * Formats the lowest byte of the value as two lowercase hex digits.
	 */
	static final int HEX_SIZE = 2;
	/**
	 * Takes the lowest four bits into the rightmost slot, then shifts them off for the next slot,
	 * so any int yields exactly two characters. For example, 200 (0xc8) gives '8', then 12 gives
	 * 'c', so the result is "c8". Out-of-range values keep only their lowest byte: 300 (0x12c)
	 * gives "2c", and -1 gives "ff" because the mask never produces a negative index.
	 */
	private static String toHex(int i) {
		int shift = 4;
		char[] buf = new char[HEX_SIZE];
		int charPos = HEX_SIZE;
		int radix = 1 << shift;
		int mask = radix - 1;
		for (int n=0; n<HEX_SIZE; n++) {
			// Filling from the right end puts the high nibble first, so the result reads most
			// significant digit first.
			charPos--;
			buf[charPos] = digits[i & mask];
			// The unsigned shift stops the sign bit of a negative int from spreading into the next
			// nibble, which keeps the result the same as for the value's lowest byte.
			i >>>= shift;
		}
		return new String(buf);
	}

	@Override
	public String toString(){
		return toCssFormat();
	}
}
