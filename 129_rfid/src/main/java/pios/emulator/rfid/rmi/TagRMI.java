package pios.emulator.rfid.rmi;

import java.io.Serializable;

/**
 * This class is used by the RFID RMI interface to represent tags.
 */
public class TagRMI implements Serializable {
	
	private byte[] id;
	private String typeName;
	
	/**
	 * Class constructor.
	 * @param	id	The tag ID.
	 * @param	typeName	The tag type.
	 */
	public TagRMI(byte[] id, String typeName) {
		// The array is stored as given, so later changes by the caller show in this object.
		this.id = id;
		this.typeName = typeName;
	}

	/**
	 * Gets the tag ID.
	 * @return Array of bytes containing the tag ID.
	 */
	public byte[] getId() {
		return id;
	}

	/**
	 * Gets the tag type.
	 * @return The tag type.
	 */
	public String getTypeName() {
		return typeName;
	}
}
