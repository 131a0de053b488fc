package pios.emulator.rfid.rmi;

import java.io.Serializable;

/**
 * This class is used by the RFID RMI interface to represent tag types.
 */
public class TagTypeRMI implements Serializable {
	
	/**
	 * These fields travel over RMI with the object, so any added field must be serializable too.
	 */
	private String name;
	private String masks;
	private int bytePerBlock;
	private int tidPwdSize;
	private int tidSize;

	/**
	 * Class constructor.
	 * @param	name	The tag type name.
	 * @param	masks	The tag type masks.
	 * @param	bytePerBlock	The number of bytes per block.
	 * @param	tidPwdSize	The TID password size.
	 * @param	tidSize	The TID size.
	 */
	public TagTypeRMI(String name, String masks, int bytePerBlock, int tidPwdSize, int tidSize) {
		// Values are captured once. The object does not follow later changes to the TagType it was
		// built from.
		super();
		this.name = name;
		// Holds the string returned by TagType.getMemoryMasks.
		this.masks = masks;
		this.bytePerBlock = bytePerBlock;
		this.tidPwdSize = tidPwdSize;
		this.tidSize = tidSize;
	}

	/**
	 * Gets the tag type name.
	 * @return The tag type name.
	 */
	public String getName() {
		return name;
	}

	/**
	 * Gets the tag type masks.
	 * @return The tag type masks.
	 */
	public String getMasks() {
		return masks;
	}

	/**
	 * Gets the number of bytes per block of the tag type.
	 * @return The number of bytes per block.
	 */
	public int getBytePerBlock() {
		return bytePerBlock;
	}

	/**
	 * Gets the TID password size.
	 * @return The TID password size.
	 */
	public int getTidPwdSize() {
		return tidPwdSize;
	}

	/**
	 * Gets the TID size.
	 * @return The TID size.
	 */
	public int getTidSize() {
		return tidSize;
	}
}
