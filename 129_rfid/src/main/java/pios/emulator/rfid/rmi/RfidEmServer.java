package pios.emulator.rfid.rmi;

import java.rmi.RemoteException;
import java.rmi.server.UnicastRemoteObject;
import java.util.Enumeration;
import java.util.Vector;

import pios.emulator.PEmulator;
import pios.emulator.PeripheralHelpers;
import pios.emulator.rfid.OperatedTagModel;
import pios.emulator.rfid.OperationHistoryModel;
import pios.emulator.rfid.PRfidData;
import pios.emulator.rfid.PRfidDataSet;
import pios.emulator.rfid.RfidCapability;
import pios.emulator.rfid.RfidEngine;
import pios.emulator.rfid.RfidPerf;
import pios.emulator.rfid.StateModel;
import pios.emulator.rfid.TagInfo;
import pios.emulator.rfid.TagType;
import pios.emulator.rfid.TagTypeModel;
import pios.emulator.rfid.panels.InputView;
import pios.emulator.ui.PResourceBundle;

/**
 * This class is the implementation for the Emulator's <code>RfidEm</code> RMI interface.
 */
public class RfidEmServer extends UnicastRemoteObject implements RfidEm {	
    /**
     * Loaded when the class is initialised. The state names below are read from it, so the bundle
     * must hold these keys before this class is first used.
     */
    private static PResourceBundle rb = RfidPerf.getResourceBundle();

	/**
	 * Name of the state property that indicates the current connection status.
	 */
	private static final String STATE_CONNECTION = rb.getString("STATE_CONNECTION");

	/**
	 * Value of the state property that indicates the connection to the device is open.
	 */
	private static final String STATE_CONNECTION_OPEN = rb.getString("STATE_CONNECTION_OPEN");

	/**
	 * Value of the state property that indicates the connection to the device is closed.
	 */
	private static final String STATE_CONNECTION_CLOSED = rb.getString("STATE_CONNECTION_CLOSED");
	
	/**
	 * Specifies whether or not open() has been called on the server.
	 */
	private boolean open = false;
	
	/**
	 * Class constructor.
	 */
	public RfidEmServer() throws RemoteException {
		super();
		// Publishes the closed state as soon as the server exists, before any client calls open.
		updateStates();
	}
	
	/**
	 * Opens the RFID connection.
	 */
	public void open() throws RfidRemoteException {
		// A second open is rejected with ALREADY_OPENED until doClose clears the flag. close
		// itself never clears it.
		if (open) {
			throw new RfidRemoteException(3, "RFID already opened.", PIOSErrorCode.ALREADY_OPENED);
		} else {
			// The flag is set before switching panels, so if moveToRfidPanel throws, the
			// connection still counts as open.
			open = true;
			moveToRfidPanel();
			updateStates();
		}
	}

	/**
	 * Closes the RFID connection.
	 */
	public void close() throws RfidRemoteException {
		checkConnectionOpen(PIOSErrorCode.RFID_CLOSE_FAILED);
	    // Resets the engine but leaves the open flag set. Only doClose sets it back to false.
	    RfidEngine.getInstance().reset(false);
	    moveToRfidPanel();
	    updateStates();
	}
	
	/**
	 * Closes the RFID connection gracefully.
	 */
	public void doClose(){
		// Clears the flag so later calls fail the open check, then updates the input panel and the
		// published state.
		open = false;
		InputView.getInstance().enableDisableComponents();
		updateStates();
	}
	
	/**
	 * List the current tag types.
	 */
	public TagTypeRMI[] listTagTypes() throws RemoteException {
	    // Works whether or not the connection is open and needs no capability. Each TagTypeRMI is
	    // built at call time from the active types.
	    Vector activeTypes = TagTypeModel.getInstance().getActiveTypes();
		TagTypeRMI[] tagTypes = new TagTypeRMI[activeTypes.size()];

		for (int i = 0; i < tagTypes.length; i++) {
			TagType tagType = (TagType) activeTypes.elementAt(i);
			
			tagTypes[i] = new TagTypeRMI(
				tagType.getName(), 
				tagType.getMemoryMasks(), 
				tagType.getBytesPerBlock(), 
				tagType.getTidPwdSize(), 
				tagType.getTidSize());
		}
		
		return tagTypes;
	}
	
	/**
	 * Identifies tags in range.
	 */
	public TagRMI[] identify() throws RemoteException {
		checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		checkCapability(RfidCapability.identifyAll, PIOSErrorCode.UNSUPPORTED);
		TagRMI[] tags = getIdentifiableTags(null);
		// An empty type name is logged to stand for all types.
		OperationHistoryModel.getInstance().addIdentifyRecord("", tags.length);
		return tags;
	}
	
	/**
	 * Identifies tags in range with the input tag type.
	 */
	public TagRMI[] identify(String tagTypeName) throws RemoteException {
		checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		checkCapability(RfidCapability.identifyByType, PIOSErrorCode.UNSUPPORTED);
		// Finally, return all valid tags that are in range and of the input type.
		TagRMI[] tags =  getIdentifiableTags(tagTypeName);
		// The type match in getIdentifiableTags ignores case, so "abc" and "ABC" select the same
		// tags.
		OperationHistoryModel.getInstance().addIdentifyRecord(tagTypeName, tags.length);
		return tags;
	}
		
	/**
	 * Returns an <code>Enumeration</code> of <code>TagInfo</code>s of
	 * all in-range tags in the emulator.
	 * @param	includeBlankTags	Specifies whether blank tags should be included.
	 * @return	An <code>Enumeration</code> of <code>TagInfo</code>s.
	 */
	@SuppressWarnings("unchecked")
	private Enumeration getTagsInRange(boolean includeBlankTags) {
		
		// Invalid or out-of-range tags are always dropped. Blank tags are kept only when
		// includeBlankTags is true. A null data set gives an empty enumeration.
		Vector filteredTags = new Vector();
		PRfidDataSet dataSet = (PRfidDataSet) RfidPerf.getInstance().getDataSet();
		
		// If the dataset is null, return the empty Vector
		if (null == dataSet)
			return filteredTags.elements();
		
		Vector data = dataSet.getDataList();
		Enumeration dataEnum;
		
		// Enumerate through the data to get the device's comm list
		for (dataEnum = data.elements(); dataEnum.hasMoreElements();) {

			PRfidData rfidData = (PRfidData) dataEnum.nextElement();
			Vector tags = rfidData.getTags();
			Enumeration tagEnum;
			
			for (tagEnum = tags.elements(); tagEnum.hasMoreElements();) {
				
				TagInfo tag = (TagInfo) tagEnum.nextElement();
				
				// If this tag is in range and is not blank, add it to the list
				if (tag.isValid() && tag.isInRange() && (includeBlankTags || !tag.isBlank())) {
					filteredTags.add(tag);						
				}
			}
		}
		
		return filteredTags.elements();
	}
	
	/**
	 * Gets the <code>TagInfo</code> that matches the input <code>id</code>.
	 * @param	id	The ID of the tag to get.
	 * @return	The <code>TagInfo</code> that matches the input <code>id</code>.
	 *			If no such tags exist, returns null.
	 */
	private TagInfo getTagInRange(byte[] id) {
		
		// Blank tags are excluded, so an ID carried only by a blank tag is reported as not found.
		// The first match in data-set order wins.
		Enumeration tagsInRange = getTagsInRange(false);
		
		// Enumerate through each range tag
		while (tagsInRange.hasMoreElements()) {
			
			TagInfo tagInRange = (TagInfo) tagsInRange.nextElement();
			
			// If this tag is the tag we're looking for, return it.
			if (tagInRange.isSameTagId(id)) {
				return tagInRange;
			}
		}
		
		// Fell through, so return null
		return null;
	}

	/**
	 * Gets the tags possible to be identified by a matching reader in the emulator.
	 * @param	tagTypeName	The tag type of the tags to retrieve.  Can be null.
	 * @return	Array of <code>TagRMI</code>s.
	 */
	@SuppressWarnings("unchecked")
	private TagRMI[] getIdentifiableTags(String tagTypeName) {
		
	    // First clear the operated tags
	    OperatedTagModel.getInstance().reset();
	    
		// The operated-tag list is already cleared at this point, even when a null data set makes
		// this return an empty array.
		PRfidDataSet dataSet = (PRfidDataSet) RfidPerf.getInstance().getDataSet();
		
		// If the dataset is null, return an empty array.
		if (null == dataSet) {
			return new TagRMI[0];
		}
		
		Vector data = dataSet.getDataList();
		Enumeration dataEnum;
		Vector filterTags = new Vector();
		
		// Enumerate through the data to get the device's comm list
		for (dataEnum = data.elements(); dataEnum.hasMoreElements();) {

			PRfidData rfidData = (PRfidData) dataEnum.nextElement();
			Vector tags = rfidData.getTags();
			Enumeration tagEnum;
			
			for (tagEnum = tags.elements(); tagEnum.hasMoreElements();) {

				TagInfo tag = (TagInfo) tagEnum.nextElement();
				
				// Only consider tags that are of the proper type (or if null, ANY type)
				//       , that are valid and in range, and that are not blank
				if ((null == tagTypeName || tagTypeName.equalsIgnoreCase(tag.getTypeName()))
          && tag.isValid() && tag.isInRange() && !tag.isBlank()) {
          
					filterTags.add(tag);
				}
			}
		}
		
		TagRMI[] tags = new TagRMI[filterTags.size()];
		
		for (int i = 0; i < tags.length; i++) {
			TagInfo tag = (TagInfo) filterTags.elementAt(i);
			// Every returned tag is also recorded as operated, so the operated list matches the
			// result of the last identify.
			tags[i] = new TagRMI(tag.getTagID(), tag.getTypeName());
      // record each identified tag as operated
			OperatedTagModel.getInstance().addTag(tag, null);
		}
		
		return tags;
	}
	
	/**
	 * Reads from the given tag.
	 * @param	id	The tag to read from.
	 * @param	offset	The number of bytes to skip from the beginning of memory.
	 * @param	length	The number of bytes to read.
	 * @return	Array of read bytes.
	 */
	public byte[] read(byte[] id, int offset, int length) throws RfidRemoteException {	
		checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		checkCapability(RfidCapability.readSingle, PIOSErrorCode.UNSUPPORTED);
		checkNoEmptyByteArray(id);
		// Only length is validated. The offset is passed to tag.read as given.
		checkLength(length);

		// clear the operated tags
		OperatedTagModel.getInstance().reset();
		
		TagInfo tag = null;

    try {
      tag = getTagInRange(id);
      
      // If we didn't find a tag in the id list, it's out of range.
      if (tag == null) {
        throw new RfidRemoteException(3, "Invalid Tag ID", PIOSErrorCode.RFID_READ_FAILED);
      }
      
      // Read the bytes from the tag
      byte[] readBytes = tag.read(offset, length);
      
      // record the tag as operated
      OperatedTagModel.getInstance().addTag(tag, null);

      OperationHistoryModel.getInstance().addReadRecord(id, offset, length,
                                                      PeripheralHelpers.getByteHexString(readBytes));
      return readBytes;
    } catch (RfidRemoteException e){
      // When the ID was not found, tag is still null here and the failure is recorded against a
      // null tag.
      OperatedTagModel.getInstance().addTag(tag, e.getMessage());
      OperationHistoryModel.getInstance().addReadRecord(id, offset, length, e.getMessage());
      // The failure is logged to both models, then rethrown unchanged to the RMI client.
      throw e;
    }
	}
	
	/**
	 * Writes to the given tag.
	 * @param	id	The tag to write to.
	 * @param	offset	The number of bytes to skip from the beginning of memory.
	 * @param	bytes	The array of bytes to write.
	 */
	public void write(byte[] id, int offset, byte[] bytes) throws RfidRemoteException {
		checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		checkCapability(RfidCapability.writeSingle, PIOSErrorCode.UNSUPPORTED);
		checkNoEmptyByteArray(id);
		checkNoEmptyByteArray(bytes);

		// clear the operated tags
		OperatedTagModel.getInstance().reset();
		
		TagInfo tag = null;

    try {
      tag = getTagInRange(id);
      
      // If we didn't find a tag in the id list, it's out of range.
      if (tag == null) {
        throw new RfidRemoteException(3, "Invalid Tag ID or Out of Range", PIOSErrorCode.RFID_WRITE_FAILED);
      }
      
      // Write the data to the tag
      tag.write(offset, bytes);
      
      // record the tag as operated
      OperatedTagModel.getInstance().addTag(tag, null);

      // History records "OK" and the tag list is refreshed only when the write succeeded.
      OperationHistoryModel.getInstance().addWriteRecord(id, offset, bytes, "OK");

			InputView.getInstance().refreshTagList();
      
    } catch (RfidRemoteException e){
		  OperatedTagModel.getInstance().addTag(tag, e.getMessage());
      OperationHistoryModel.getInstance().addWriteRecord(id, offset, bytes, e.getMessage());
      throw e;
    }
	}

	/**
	 * Writes to all in-range tags.
	 * @param	tid	The tag id with which to program the tag.
	 */
	@SuppressWarnings("unchecked")
	public void programTid(byte[] tid) throws RemoteException {
		checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		checkCapability(RfidCapability.programTID, PIOSErrorCode.UNSUPPORTED);
		checkNoEmptyByteArray(tid);
		
		// Get all tags in range, including blank ones.
		Enumeration tags = getTagsInRange(true);
		
		// clear the operated tags
		OperatedTagModel.getInstance().reset();

		// A failure does not stop the loop. Every remaining writable tag is still tried, and only
		// the first exception is thrown at the end. Blank tags are included here, unlike in
		// lockTid.
		Vector failedTags = new Vector();
		int tagsProgrammed = 0;
		
		// Write the TID to each tag.
		while (tags.hasMoreElements()) {
			TagInfo tag = (TagInfo) tags.nextElement();
			
			// Tags whose type is not TID writable are skipped and count as neither programmed nor
			// failed.
			TagType tagType = TagTypeModel.getInstance().getByName(tag.getTypeName());
			
			// Only tags whose type is TID writable are programmed;
			// failures are collected and the first one is thrown afterwards
			if (tagType.isTidWritable()) {
        try {
          tag.programTid(tid);
          // record the tag as operated
          OperatedTagModel.getInstance().addTag(tag, null);
					
          tagsProgrammed++;
        } catch (RfidRemoteException e) {
          OperatedTagModel.getInstance().addTag(tag, e.getMessage());
          failedTags.add(e);
        }
			}
		}
    // The record holds only the success count and is written even when some tags failed.
    OperationHistoryModel.getInstance().addProgramTidRecord(tid, tagsProgrammed);
	
		if (tagsProgrammed > 0) {
			// The refresh comes before the rethrow, so programmed tags are shown even when another
			// tag failed.
			InputView.getInstance().refreshTagList();
		}
		if (failedTags.size() > 0) {		
			throw (RemoteException) failedTags.get(0);
		}
	}

	/**
	 * Locks the TID of all (non-blank) in-range tags
	 * @param	password	The password with which to lock the tag.
	 */
	@SuppressWarnings("unchecked")
	public void lockTid(byte[] password) throws RemoteException {
		checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		checkCapability(RfidCapability.lockTID, PIOSErrorCode.UNSUPPORTED);
		checkNoEmptyByteArray(password);
		checkPwdLength(password.length);
		
		// Get all non-blank tags in range.
		Enumeration tags = getTagsInRange(false);
		
		// clear the operated tags
		OperatedTagModel.getInstance().reset();

		// Uses the same collect-then-throw scheme as programTid, over non-blank tags only.
		Vector failedTags = new Vector();
		int tagsLocked = 0;
		
		// Lock each tag.
		while (tags.hasMoreElements()) {
			TagInfo tag = (TagInfo) tags.nextElement();
			
			TagType tagType = TagTypeModel.getInstance().getByName(tag.getTypeName());
			
			// Only tags whose type is TID lockable are locked;
			// failures are collected and the first one is thrown afterwards
			if (tagType.isTidLockable()) {
        try {
          tag.lockTid(password);
          // record the tag as operated
          OperatedTagModel.getInstance().addTag(tag, null);
        
          tagsLocked++;
        } catch (RfidRemoteException e) {
          OperatedTagModel.getInstance().addTag(tag, e.getMessage());
					failedTags.add(e);
        }
			}
		}
    OperationHistoryModel.getInstance().addLockTidRecord(password, tagsLocked);
	

		// If any lock fails, this throws before the refresh below, so the list is not refreshed
		// even when some tags were locked.
		if (failedTags.size() > 0) {		
			throw (RfidRemoteException) failedTags.get(0);
		}
			
		if (tagsLocked > 0) {
			InputView.getInstance().refreshTagList();
		}
	}

	/**
	 * Resets the TID of the given tag.
	 * @param	id	The tag to write to.
	 * @param	password	The lock key password. Must match password used when programming tag ID.
	 */
	public void resetTid(byte[] id, byte[] password) throws RemoteException {
    checkConnectionOpen(PIOSErrorCode.NOT_OPENED);
		checkCapability(RfidCapability.resetTID, PIOSErrorCode.UNSUPPORTED);
		checkNoEmptyByteArray(id);
		checkNoEmptyByteArray(password);
		checkPwdLength(password.length);
			
		// clear the operated tags
		OperatedTagModel.getInstance().reset();

		TagInfo tag = null;

    try {
      tag = getTagInRange(id);
      	
      // The not-found and not-writable checks throw inside the try, so they are logged to history
      // before being rethrown.
      if (null == tag) {
        throw new RfidRemoteException(3, "Invalid Tag ID", PIOSErrorCode.RFID_TAGID_RESET_ERROR);
      }
			
      // Make sure the tag is tid writable
      TagType tagType = TagTypeModel.getInstance().getByName(tag.getTypeName());

      if (!tagType.isTidWritable()) {
        throw new RfidRemoteException(3, "Tag ID not writable", PIOSErrorCode.RFID_TAGID_RESET_ERROR);
      }

			
      // Reset the TID of the tag
			tag.resetTid(password);

      // record the tag as operated
      OperatedTagModel.getInstance().addTag(tag, null);
      OperationHistoryModel.getInstance().addResetTidRecord(id, password, "OK");
        
			InputView.getInstance().refreshTagList();
             
    } catch (RemoteException e) {
      // Catches the broader RemoteException, so any remote failure from tag.resetTid is recorded
      // as well.
      OperatedTagModel.getInstance().addTag(tag, e.getMessage());
			OperationHistoryModel.getInstance().addResetTidRecord(id, password, e.getMessage());
      throw e;
    }
	}
	
	/**
	 * Ensures that the connection is open.
	 */
	private void checkConnectionOpen(int pioserror) throws RfidRemoteException {
		if (!open) {
			throw new RfidRemoteException(3, "Connection is not open.", pioserror);
		} else {
			// Every call on an open connection brings the RFID panel to the front.
			moveToRfidPanel();
		}		
	}
	
	/**
	 * Ensures that a given RFID capability is enabled.
	 */
	private void checkCapability(RfidCapability cap, int pioserror) throws RfidRemoteException {
		if (!cap.getEnabled()) {
			// The capability's display name becomes the exception message.
			throw new RfidRemoteException(2, cap.getDisplayName(), pioserror);
		}
	}
	
	/**
	 * Ensures that an input byte array is not empty.
	 */
	private void checkNoEmptyByteArray(byte[] bytes) throws RfidRemoteException {
		// A null array throws NullPointerException here. Only a zero-length array gets
		// INVALID_PARAMETER.
		if (bytes.length == 0) {
			throw new RfidRemoteException(3, "Input byte array is empty.", PIOSErrorCode.INVALID_PARAMETER);
		}
	}
	
	/**
	 * Ensures that an input length is non-zero and positive.
	 */
	private void checkLength(int length) throws RfidRemoteException {
		if (length <= 0) {
			throw new RfidRemoteException(3, "Length must be > 0.", PIOSErrorCode.INVALID_PARAMETER);
		}
	}
	
	/**
	 * Ensures that the password length is positive and accepted by the tag type model.
	 */
	private void checkPwdLength(int length) throws RfidRemoteException {
		// A non-positive length fails here first. Only positive lengths reach the tag type model
		// check.
		checkLength(length);
		
		if (!TagTypeModel.isPwdLengthValid(length)) {
			throw new RfidRemoteException(3, "Password Length is too big.", PIOSErrorCode.INVALID_PARAMETER);
		}
	}	
	
	/**
	 *  Moves to RFID panel if its not active
	 *
	 */
	private void moveToRfidPanel() throws RfidRemoteException {
		// Checks for null first because no peripheral may be active yet. Switches only when a
		// different peripheral is shown.
		if (PEmulator.getActivePeripheral() == null || !"RFID".equals(PEmulator.getActivePeripheral().getName())) {
			PEmulator.setActivePeripheral("RFID");
			PEmulator.getMainFrame().moveToCurrentActivePeripheral();
		}
	}	
	
	/**
	 * Updates state values
	 */
	private void updateStates() {
		// The published value is one of the two bundle strings, chosen by the open flag.
		StateModel.getInstance().set(STATE_CONNECTION, open ? STATE_CONNECTION_OPEN : STATE_CONNECTION_CLOSED);
	}
}
