/*
 * Pairs one byte code with its description for the ASCII table; toString gives the description, so
 * lists and combo boxes display that text.
 */
package pios.emulator.scanner.panels;

/**
 * One character of the ASCII table: its code and the text describing it (the character itself, or
 * the name of a control character such as "NUL").
 */
public class ASCIIEntry
{
	private byte code;
	private String description;

	public ASCIIEntry(int code, String description)
	{
		// Keeps only the low eight bits: 200 is stored as -56, which getValue and the hex and
		// decimal helpers mask back to 200.
		this.code = (byte)code;
		this.description = description;
	}

	public byte getCode()
	{
		return code;
	}

	public String getDescription()
	{
		return description;
	}

	/**
	 * The character itself; control characters (below 0x20, and 0x7F) have none and give "".
	 */
	public String getValue()
	{
		int c = code & 0xFF;
		// Masking first matters: without it, codes 128 to 255 would be negative, fall below 0x20
		// and give "".
		if ((c < 0x20) || (c == 0x7F)) return "";
		return String.valueOf((char)c);
	}

	public String getByteHex()
	{
		return getByteHex(code);
	}

	/**
	 * Two hex digits of the byte, e.g. "0a" or "ff".
	 */
	public static String getByteHex(byte b)
	{
		String hex = Integer.toHexString(b & 0xFF);
		return (hex.length() < 2) ? "0" + hex : hex;
	}

	/**
	 * The byte's unsigned decimal value, e.g. "255".
	 */
	public static String getByteDecimal(byte b)
	{
		return String.valueOf(b & 0xFF);
	}

	public String toString()
	{
		return getDescription();
	}
}
