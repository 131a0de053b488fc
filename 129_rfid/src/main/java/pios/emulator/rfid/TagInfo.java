/*
 * Models one emulated RFID tag: its tag id (TID), TID password, lock flag, and a per-byte user
 * memory held in a runtime TagType copy. A tag is built from an XML node or through setType and
 * setData, and toXML writes it back. validByType checks it against the named type from
 * TagTypeModel and sets the valid flag shown in tables. read, write, programTid, lockTid and
 * resetTid emulate reader commands; they enforce the memory masks and the lock, and throw
 * RfidRemoteException when they refuse.
 */
package pios.emulator.rfid;

import org.w3c.dom.Node;

import pios.emulator.PeripheralHelpers;
import pios.emulator.rfid.rmi.RfidRemoteException;

public class TagInfo {

	private static String TAG_ID = "Id";
	private static String TAG_ID_LOCKED = "TidLocked";
	private static String TAG_ID_PWD = "TidPwd";
	private static String TAG_TYPE = "Type";
	private static String TAG_MASK = "Mask";
	private static String TAG_VALUE = "Value";

	private byte[] tagID = null;
	
	/**
	 * runtimeType holds this tag's own masks and values, which setData and write edit. baseType is
	 * the shared definition looked up by name and is not modified here.
	 */
	private TagType runtimeType = null;	// run-time copy
	private TagType baseType = null;	// reference for validation

	private boolean	valid = true;
	
	private boolean inRange = false;	// On the field of tag reader
	
	private byte[] tidPwd = null;
	private boolean tidLocked = false;

	public TagInfo() {
		tagID = new byte[0];
		tidPwd = new byte[0];
	}
	
	/**
	 * Every attribute read here must exist on the node. The length of the mask string sets the
	 * memory size, and Value needs two hex digits per byte; for example, Mask "WWR" with Value
	 * "0A0B0C" gives three bytes. A mask character that matches no known mask leaves that byte
	 * writable.
	 */
	public TagInfo(Node node) {

		tagID = PeripheralHelpers.getHexStringBytes(node.getAttributes().getNamedItem(TAG_ID).getNodeValue());
		tidLocked = node.getAttributes().getNamedItem(TAG_ID_LOCKED).getNodeValue().equalsIgnoreCase("1");
		tidPwd = PeripheralHelpers.getHexStringBytes(node.getAttributes().getNamedItem(TAG_ID_PWD).getNodeValue());
		
		String type = node.getAttributes().getNamedItem(TAG_TYPE).getNodeValue();
		String mask = node.getAttributes().getNamedItem(TAG_MASK).getNodeValue();
		String value = node.getAttributes().getNamedItem(TAG_VALUE).getNodeValue();

		runtimeType = new TagType(type, mask.length());
		runtimeType.setMemoryMasks(mask);
		runtimeType.setMemoryValues(value);
		
		validByType();
	}
	
	public String toXML() {
		String s;
		
		s = "<tag "
			+ TAG_ID + "=\"" + getTagIdString() + "\" "
			+ TAG_ID_LOCKED + "=\"" + (isTidLocked() ? "1" : "0") + "\" "
			+ TAG_ID_PWD + "=\"" + getTidPwdString() + "\" "
			+ TAG_TYPE + "=\"" + PRfidData.escapeAttr(runtimeType.getName()) + "\" "
			+  TAG_MASK + "=\"" + runtimeType.getMemoryMasks() + "\" "
			+ TAG_VALUE + "=\"" + runtimeType.getMemoryValues() + "\""
			+ ">";
		s += "</tag>";
		return s;
	}
	
	public String getTagIdString() {
		return PeripheralHelpers.getByteHexString(tagID);
	}
	
	public byte[] getTagID() {
		return tagID;
	}
	public void setTagId(byte[] id) {
		tagID = id;
	}
	
	/**
	 * Replaces the memory with a fresh copy of the given size, with every byte writable and blank.
	 * baseType is bound to the registered type of that name, which may be null.
	 */
	public void setType(String typeName, int memorySize) {

		runtimeType = new TagType(typeName, memorySize);
		baseType = TagTypeModel.getInstance().getByName(runtimeType.getName());
		
	}
	
	public void setData(int byteIndex, byte mask, byte value) {
		runtimeType.setMemoryMask(byteIndex, mask);
		runtimeType.setMemoryValue(byteIndex, value);
	}

	public String getTypeName() {
		return runtimeType==null?null:runtimeType.getName();
	}
	
	public String getMaskDisplay() {
		return runtimeType.getMemoryMasks();
	}
	public String getValueDisplayHex() {
		StringBuffer hex = new StringBuffer();
		for(int i = 0; i< runtimeType.getMemorySize(); i++) {
			hex.append(runtimeType.getValueHex(i));
			hex.append("|");
		}
		return hex.toString();
	}
	public String getValueDisplayAsc() {
		StringBuffer asc = new StringBuffer();
		for(int i = 0; i< runtimeType.getMemorySize(); i++) {
			asc.append((char)runtimeType.getValue(i));
		}
		return asc.toString();
	}
	public String getValueDisplayDec() {
		StringBuffer dec = new StringBuffer();
		for(int i = 0; i< runtimeType.getMemorySize(); i++) {
			dec.append(runtimeType.getValueDec(i));
			dec.append("|");
		}
		return dec.toString();
	}

	public boolean isValid() {
		return valid;
	}
	
	/**
	 * Deep-copies the id, the password, the lock flag and the mask and value of every memory byte.
	 * valid and inRange are not copied, so the clone starts valid and out of range.
	 */
	public Object clone() {
		TagInfo cloned = new TagInfo();
		cloned.setType(runtimeType.getName(), runtimeType.getMemorySize());
		byte[] newTagId = new byte[tagID.length];
		System.arraycopy(tagID, 0, newTagId, 0, tagID.length);
		cloned.setTagId(newTagId);
		byte[] newTidPwd = new byte[tidPwd.length];
		System.arraycopy(tidPwd, 0, newTidPwd, 0, tidPwd.length);
		cloned.setTidPwd(newTidPwd);
		cloned.setTidLocked(isTidLocked());

		for(int i=0; i< runtimeType.getMemorySize(); i++)
			cloned.setData(i, runtimeType.getMask(i), runtimeType.getValue(i));
		
		return cloned; 
	}
	
	public void setTidPwd(byte[] pwd) {
		tidPwd = new byte[pwd.length];
		System.arraycopy(pwd, 0, tidPwd, 0, pwd.length);
	}
	public byte[] getTidPwd() {
		return tidPwd;
	}
	public String getTidPwdString() {
		return PeripheralHelpers.getByteHexString(tidPwd);
	}

	public void setTidLocked(boolean locked) {
		tidLocked = locked;
	}
	public boolean isTidLocked() {
		return tidLocked;
	}

	/**
	 * Stops at the first failed check and leaves valid false. Reaching the end sets it true.
	 */
	public void validByType() {
		
		// Get reference from the type model
		baseType = TagTypeModel.getInstance().getByName(runtimeType.getName());
		
		if(null == baseType) {
			valid = false;
			return;
		}
		
		if(!baseType.getEnabled()) {
			valid = false;
			return;
		}
		
		// Check the size of TID
		if(baseType.getTidSize() != getTagID().length) {
			valid = false;
			return;
		}
		
		// Check the size of TID password
		if(baseType.getTidPwdSize() != getTidPwd().length) {
			valid = false;
			return;
		}
		
		// Check the memory size
		if(baseType.getMemorySize() != runtimeType.getMemorySize()) {
			valid = false;
			return;
		}

		// Check the TID prefix
		byte[] prefix = baseType.getTidPrefix();
		// The TID-size check above ensures that tagID has tidSize bytes before the prefix is
		// compared byte by byte.
		for(int i=0; i<prefix.length; i++) {
			if(prefix[i] != tagID[i]) {
				valid = false;
				return;
			}
		}

		// Check the memory bytes one by one
		for(int i=0; i<baseType.getMemorySize(); i++) {
			
			// Check the masks (type base) which can not be changed on the run time.
			byte baseMask = baseType.getMask(i);
			byte runtimeMask = runtimeType.getMask(i);

			// A runtime mask may only be tighter than the type allows. A read-only byte may become
			// locked, and a writable byte may become anything except reserved or read-only. A
			// reserved or locked byte must stay exactly as defined. For example, base W with
			// runtime L passes, while base R with runtime W fails.
			if(baseMask != runtimeMask) {
				if(baseMask == TagType.MASK_READONLY) {
					if(runtimeMask != TagType.MASK_LOCKED) {
						valid = false;
						return;
					}
				} else {
					if(baseMask == TagType.MASK_WRITABLE) {
						if(runtimeMask == TagType.MASK_RESERVED || runtimeMask == TagType.MASK_READONLY) {
							valid = false;
							return;
						}
					} else {	// RESERVED or LOCKED
						valid = false;
						return;
					}
				}
			}
		}
		valid = true;
	}
	
	public TagType getRuntimeType() {
		return runtimeType;
	}
	
	public boolean isSameTagId(byte[] id) {
		if(id.length != tagID.length)
			return false;
		for(int i=0; i< id.length; i++)
			if(id[i] != tagID[i])
				return false;
		return true;
	}

	private void checkOffset(int offset, int errorcode) throws RfidRemoteException {
		
		int memorySize = runtimeType.getMemorySize();
		
		if(offset < 0 || offset >= memorySize)
			throw new RfidRemoteException(3, "Offset is out of memory range", errorcode);
	}

	/**
	 * Each offset from offset to offset+length-1 is range-checked and must not be reserved. The
	 * first failure throws and no data is returned. A length of zero returns an empty array.
	 */
	public byte[] read(int offset, int length) throws RfidRemoteException {
		
		byte[] data = new byte[length];
		
		int idx = 0;
		for(int i=offset; i< offset+length; i++) {
			checkOffset(i, 1048588);

			if(TagType.MASK_RESERVED == runtimeType.getMask(i))
				throw new RfidRemoteException(3, "Can not read - Reserved", 1048588);

			data[idx++] = runtimeType.getValue(i);
		}

		return data;
	}

	/**
	 * Bytes are written in order. If a later offset is out of range or not writable, the earlier
	 * bytes stay written when the exception is thrown.
	 */
	public void	write(int offset, byte[] data) throws RfidRemoteException {
		
		for(int i=0; i<data.length; i++) {
			
			int memoryByteIdx = offset+i;
			
			checkOffset(memoryByteIdx, 1048588);
			
			byte mask = runtimeType.getMask(memoryByteIdx);
			if(TagType.MASK_RESERVED == mask || TagType.MASK_READONLY == mask || TagType.MASK_LOCKED == mask)
				throw new RfidRemoteException(3, "Can not write - Not writable", 1048588);
			
			runtimeType.setMemoryValue(memoryByteIdx, data[i]);
		}
	}
	
	/**
	 * The new id is copied into the existing tagID array, so its length must equal the type's TID
	 * size. Afterwards the data set is asked to keep ids unique among in-range tags.
	 */
	public void programTid(byte[] tid) throws RfidRemoteException {
		
		if(baseType.getTidSize() != tid.length)
			throw new RfidRemoteException(3, "Can not program id - Incompatible tag id size", 1048584);
			
		if(isTidLocked()) {
			throw new RfidRemoteException(3, "Can not program id - Locked", 1048584);
		} else {
			System.arraycopy(tid, 0, tagID, 0, tid.length);
		}
		
		// Possible to have tags with the same id which is invalid
		((PRfidDataSet)RfidPerf.getInstance().getDataSet()).keepUniqueInRange(this);
	}
	
	/**
	 * Stores a copy of pwd. resetTid later needs the same bytes to unlock the tag.
	 */
	public void lockTid(byte[] pwd) throws RfidRemoteException {

		if(pwd.length != baseType.getTidPwdSize())
			throw new RfidRemoteException(3, "Can not lock - Incompatible password length.", 5);

		if(isTidLocked())
			throw new RfidRemoteException(3, "Can not lock a locked one.", 1048585);

		setTidPwd(pwd);
		setTidLocked(true);
	}
	
	/**
	 * Needs a locked tag and a matching password. On success it unlocks the tag and overwrites
	 * both the id and the password in place with VALUE_BLANK, so isBlank then returns true. It
	 * then asks the data set to re-check that ids are unique.
	 */
	public void resetTid(byte[] pwd) throws RfidRemoteException {
		
		
		if(isTidLocked() == false)
			throw new RfidRemoteException(3, "Can not reset tag id - not locked", 1048586);
			
		if(!verifyTidPassword(pwd)) {
			throw new RfidRemoteException(3, "Can not reset tag id - wrong password", 1048586);
		}

		// Succeeded
		setTidLocked(false);

		// reset the TagId to blank
		for(int i=0; i< tagID.length; i++)
			tagID[i] = TagType.VALUE_BLANK;

		// reset tid password to blank
		for(int i=0; i< tidPwd.length; i++)
			tidPwd[i] = TagType.VALUE_BLANK;
		
		// Possible to have tags with the same id which is invalid
		((PRfidDataSet)RfidPerf.getInstance().getDataSet()).keepUniqueInRange(this);
	}
	
	/**
	 * The length is compared with the type's password size first, so a password of the wrong
	 * length never matches.
	 */
	private boolean verifyTidPassword(byte[] pwd) {
		if(pwd.length != baseType.getTidPwdSize())
			return false;
		for(int i=0; i< pwd.length; i++)
			if(tidPwd[i] != pwd[i])
				return false;
		return true;
	}
	
	public void setInRagne(boolean inRange) {
		this.inRange = inRange;
	}
	public boolean isInRange() {
		return inRange;
	}

	public boolean isBlank() {
		for(int i=0; i< tagID.length; i++)
			if(tagID[i] != TagType.VALUE_BLANK)
				return false;
		return true;
	}
	
	public String toString() {
		return getTagIdString();
	}
}
