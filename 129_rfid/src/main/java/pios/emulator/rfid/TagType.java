/*
 * Describes an RFID tag type: TID size, prefix and password size, whether the TID can be written
 * or locked, and a user memory of per-byte access masks and values. The same class serves as the
 * shared type definition and as each tag's runtime copy of memory. Masks are stored as 0-3 and
 * shown as the letters S, L, R and W. Values are serialized as two hex digits per byte.
 */
package pios.emulator.rfid;

import pios.emulator.PeripheralHelpers;

public class TagType {

	// Properties apply to all tags of the type
	private String	name = null;			// the name of the type
	private boolean enabled = true;	// false if user wants to disable it temporarily
	private int 		tidSize = 8;			// bytes of tag id, valid tag id length
	private int		tidPwdSize = 0;		// TID password size
	private boolean	tidWritable = false;
	private boolean	tidLockable = false;
	private byte[] 	tidPrefix = new byte[0];		// the leading bytes of the TID
	
	private int		memorySize;		// size of the user memory
	private int		bytesPerBlock = 1;
	private byte[]	memoryMask = null;	// read-only / writable / locked
	private byte[]	memoryValue = null;	// initial value, HEX bytes
	
	/**
	 * The mask codes double as indexes into maskStrings and maskChars, so their order must match
	 * those arrays.
	 */
	public static final int MASK_RESERVED = 0;
	public static final int MASK_LOCKED = 1;
	public static final int MASK_READONLY = 2;
	public static final int MASK_WRITABLE = 3;

	/**
	 * Loaded once when the class initializes, so RfidPerf's resource bundle must already be
	 * available at that point.
	 */
	private static String[] maskStrings = {
		RfidPerf.getResourceBundle().getString("MEMORY_RESERVED"),
		RfidPerf.getResourceBundle().getString("MEMORY_LOCKED"),
		RfidPerf.getResourceBundle().getString("MEMORY_READONLY"),
		RfidPerf.getResourceBundle().getString("MEMORY_WRITABLE")
	};
	private static char[] maskChars = {
		'S',	// Reserved, System
		'L',	// Locked
		'R',	// Read Only
		'W',	// Writable
	};

	public static final byte VALUE_BLANK = (byte)0xFF;
	
	public TagType(String name, int memSize) {
		setName(name);
		setMemorySize(memSize);
		enabled = true;
	}

	public String getName() {
		return name;
	}
	
	public void setName(String _name) {
		name = _name;
	}
	
	public void setEnabled(boolean _enabled) {
		enabled = _enabled;
	}

	public boolean getEnabled() {
		return enabled;
	}
	
	/**
	 * Discards any existing memory. Both arrays are reallocated, and every byte is set writable
	 * with the value VALUE_BLANK.
	 */
	public void setMemorySize(int size) {
		memorySize = size;
		
		memoryMask = new byte[memorySize];
		memoryValue = new byte[memorySize];
		
		for(int i=0; i<memorySize; i++)	{
			memoryMask[i] = MASK_WRITABLE;
			memoryValue[i] = VALUE_BLANK;
		}
	}
	
	public int getMemorySize() {
		return memorySize;
	}

	/**
	 * Gives one letter per byte; for example, masks {3,3,2} give "WWR".
	 */
	public String getMemoryMasks() {
		StringBuffer masks = new StringBuffer(memorySize);
		for(int i=0; i< memorySize; i++)
			masks.append(maskChars[memoryMask[i]]);
		
		return masks.toString();
	}
	
	/**
	 * Character i sets the mask of byte i. Characters other than S, L, R or W leave that byte's
	 * mask unchanged.
	 */
	public void setMemoryMasks(String masks) {
		
		for(int i=0; i< masks.length(); i++) {
			for(int j=0; j< maskChars.length; j++)
				if(masks.charAt(i)==maskChars[j])
					setMemoryMask(i, (byte)j);
		}
	}

	public void setMemoryMask(int offset, byte mask) {
		memoryMask[offset] = mask;
	}

	public String getMemoryValues() {
		StringBuffer values = new StringBuffer();
		for(int i=0; i< memorySize; i++)
			values.append(PeripheralHelpers.getByteHex(memoryValue[i]));
		
		return values.toString();
	}
	
	/**
	 * Reads exactly memorySize pairs of hex digits; for example, "0AFF" for two bytes gives 0x0A
	 * and 0xFF. A shorter string throws.
	 */
	public void setMemoryValues(String values) {
		
		for(int i=0; i< memorySize; i++)
			setMemoryValue(i, (byte)Integer.parseInt(values.substring(i*2, i*2+2), 16));
	}

	public void setMemoryValue(int offset, byte value) {
		memoryValue[offset] = value;
	}
		
	public byte getMask(int offset) {
		return memoryMask[offset];
	}

	public byte getValue(int offset) {
		return memoryValue[offset];
	}

	/**
	 * Maps signed bytes to 0-255; for example, (byte)0xFF, which is -1, becomes 255.
	 */
	private int byteToInteger(byte value) {
		int result = (int)value;
		if(result < 0) result += 256;
		return result;
	}
	
	/**
	 * Pads to two upper-case digits; for example, 10 becomes "0A".
	 */
	public String getValueHex(int offset) {
		String hex = Integer.toHexString(byteToInteger(memoryValue[offset]));
		if(hex.length() == 1)
			hex = "0" + hex;
		
		return hex.toUpperCase();
	}
	
	public String getValueDec(int offset) {
		return Integer.toString(byteToInteger(memoryValue[offset]));
	}
	
	public String getValueAsc(int offset) {
		return String.valueOf((char)byteToInteger(memoryValue[offset]));
	}
	
	/**
	 * Codes past the known masks fall back to their decimal number.
	 */
	public static String getMask(byte mask) {
		
		if(mask < maskStrings.length)
			return maskStrings[mask];
		else
			return Byte.toString(mask).toUpperCase();
	}
	
	public int getBytesPerBlock() {
		return bytesPerBlock;
	}
	
	public void setBytesPerBlock(int bytes) {
		bytesPerBlock = bytes;
	}
	
	public void setTidSize(int bytes) {
		tidSize = bytes;
	}
	
	public int getTidSize() {
		return tidSize;
	}
	
	public void setTidPrefix(byte[] tidPfx) {
		tidPrefix = tidPfx;
	}
	
	public byte[] getTidPrefix() {
		return tidPrefix;
	}
	
	public String getTidPrefixString() {
		return PeripheralHelpers.getByteHexString(tidPrefix);
	}

	public int getTidPwdSize() {
		return tidPwdSize;
	}
	public void setTidPwdSize(int tidPwdSize) {
		this.tidPwdSize = tidPwdSize;
	}
	public boolean isTidWritable() {
		return tidWritable;
	}
	public void setTidWritable(boolean isTidWritable) {
		this.tidWritable = isTidWritable;
	}
	public boolean isTidLockable() {
		return tidLockable;
	}
	public void setTidLockable(boolean isTidLockable) {
		this.tidLockable = isTidLockable;
	}

	/**
	 * UI display the name of object used in the combo box
	 */
	public String toString() {
		return name;
	}
}
