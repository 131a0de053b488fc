package com.sap.ip.me.api.pios.impl.emulator.rfid;

import com.sap.ip.me.api.pios.PIOSException;
import com.sap.ip.me.api.pios.UnsupportedException;
import com.sap.ip.me.api.pios.configuration.ConfigurationException;
import com.sap.ip.me.api.pios.connection.ConnectionParameters;
import com.sap.ip.me.api.pios.rfid.Accessor;
import com.sap.ip.me.api.pios.rfid.RfidConnection;
import com.sap.ip.me.api.pios.rfid.RfidException;
import com.sap.ip.me.api.pios.rfid.RfidTag;
import com.sap.ip.me.api.pios.rfid.RfidTagData;
import com.sap.ip.me.api.pios.rfid.RfidTagType;
import com.sap.ip.me.api.pios.rfid.TagConfigurationManager;

import java.rmi.RemoteException;
import java.util.Hashtable;
import java.util.Vector;

import pios.emulator.rfid.rmi.RfidEm;
import pios.emulator.rfid.rmi.RfidRemoteException;
import pios.emulator.rfid.rmi.TagRMI;
import pios.emulator.rfid.rmi.TagTypeRMI;
import pios.emulator.rmi.RMIException;
import pios.emulator.rmi.RemoteProxy;

/**
 * Implementation for rfid connection based on emulator.
 */
public class RfidConnectionImpl extends RfidConnection {
	//rfid remote proxy
	private RfidEm rfidEmulator;
	/**
	 * Stays null until open succeeds, so getTagType before open fails.
	 */
	private RfidTagType[] tagTypeCache=null;
/**
 * Creates a new connection backed by the remote RFID emulator proxy.
 *
 * @throws PIOSException unexpected error
 */
	public RfidConnectionImpl() throws PIOSException {
        try {
        	 // The proxy is looked up at construction, so a failing lookup means no connection
        	 // object exists.
        	 rfidEmulator = (RfidEm) RemoteProxy.getProxy("RemoteEmRFID");          
         } catch (RMIException e) {
            throw new PIOSException("Cannot get Remote RFID Proxy "+e.getMessage());
         }
	}

	/**
 	* Opens the connection to the emulator, installs the default tag
 	* configuration and loads the tag types.
	  *
 	* @param param parameters used for open call
	  * @param cfgBase the base uri of the configuration
 	* @throws PIOSException unexpected error
 	*/
	public void open(ConnectionParameters param, String cfgBase) throws PIOSException{
		// Order matters: the emulator's tag types are written to the config files, then read back
		// from them into the cache. If reading fails, the connection is closed before the error is
		// rethrown.
		super.open(param, cfgBase);
		try {
			rfidEmulator.open();
			ConfigSetup.installDefault(cfgBase, loadTagTypes());
			try {
				tagTypeCache = listTagTypes();
				opened = true;
			} catch (RfidException e) {
				close();
				throw e;
			}
		} catch (RemoteException e) {
			close();
			// mustSupport always throws, so open never returns normally after a remote failure.
			mustSupport(e);
		}
	}
	/**
	 * Keyed by name, so a later type with the same name replaces an earlier one.
	 */
	private Hashtable loadTagTypes() throws RemoteException {
		Hashtable agTags = new Hashtable();
		RfidTagType tagType;
		TagTypeRMI[] factTags = rfidEmulator.listTagTypes();
		for (int i = 0; i < factTags.length; i++) {
			tagType=new RfidTagTypeImpl(factTags[i]);
			agTags.put(tagType.getName(), tagType);
		}
		return agTags;
	}
	
	/**
 	* Closes this open connection.
 	*
 	* @throws PIOSException close operation fails
 	*/
	public void close() throws PIOSException{
		try{
			// Does nothing unless open, so repeated calls are no-ops.
			if((null!=rfidEmulator)&&isOpen()) {
				rfidEmulator.close();
				super.close();
				opened=false;
			}			
		} catch(RemoteException re) {
			mustSupport(re);
		}
	}

	/**
 	* Triggers the identification of any RFID tag of any type. The tags which are
 	* identified are returned.
 	*
 	* @return list of tags which the connection was able to identify. The implementation
 	*         will return an empty array if no tags are close to the RFID antenna
 	*
 	* @throws RfidException error identifying RFID tags
 	* @throws UnsupportedException this feature is not supported
 	*/
	public RfidTag[] identify() throws RfidException, UnsupportedException{
		try {
			return returnIdentified(rfidEmulator.identify());
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
		// mayNotSupport always throws, so this line is never reached. Java still requires a
		// return.
		return null;
	}

	/**
	 * Tags whose type is not in the cache are dropped. The result is never null and may be empty.
	 */
	private RfidTag[] returnIdentified(TagRMI[] allID) {
		Vector identifiedTags = new Vector();
		for (int i = 0; i < allID.length; i++) {
			try {
				RfidTagType ttype = getTagType(allID[i].getTypeName());
				identifiedTags.add( new RfidTagImpl(allID[i].getId(),ttype) );
			} catch (RfidException e1) {
				// tags of an unknown type are skipped
			}
		}
		RfidTag[] result = new RfidTag[0];
		return (RfidTag[])identifiedTags.toArray(result);
	}
	
	/**
 	* Triggers the identification of any RFID tag which matches the TagType
 	* passed. All matching tags are returned immediately.
 	*
 	* @param type the type of tags which should be identified. This TagType has
 	*             to be a supported Tag Type for this implementation
 	*
 	* @return list of tags matching the TagType which the connection was able
 	*         to identify. The implementation will return an empty array if no
 	*         tags of the given type are close to the RFID antenna.
 	*
 	* @throws RfidException error identifying RFID tags
 	* @throws UnsupportedException this feature is not supported
 	*/
	public RfidTag[] identify(RfidTagType type) throws RfidException, UnsupportedException {
		try {
			return returnIdentified(rfidEmulator.identify(type.getName()));
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
		return null;
	}

	/**
 	* Reads the data of the tag provided from the user memory area.
 	*
 	* @param tag tag to read from. The TagID must be filled with a valid ID
 	*            returned from a prior identify operation.
 	*
 	* @param startByte the location where to read data.
 	*
 	* @param size the number of bytes which are to be read.
 	*
 	* @return data read from tag.
 	*
 	* @throws RfidException error reading data
 	* @throws UnsupportedException this feature is not supported
 	*/
	public RfidTagData read(RfidTag tag, int startByte, int size) throws RfidException, UnsupportedException {
		try {
			byte[] data=rfidEmulator.read(tag.getTagID(), startByte, size);
			return new RfidTagDataImpl(tag, data);
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
		return null;
	}

/**
 * Writes data to the tag starting at the given position.
 */
	public void write(RfidTag tag, int startPos, byte[] data) throws RfidException, UnsupportedException {
		try {
			rfidEmulator.write(tag.getTagID(), startPos, data);
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
	}

	/**
	 * Rereads the config files on every call and replaces the cache, so file changes become
	 * visible here.
	 */
	public RfidTagType[] listTagTypes() throws RfidException {
		RfidTagType[] tagTypes;
		try {
			TagConfigurationManager tcm = getTagConfigurationManager();
			String[] tagTypeNames = tcm.listTagTypeNames();
			tagTypes = new RfidTagType[tagTypeNames.length];
			for (int i = 0; i < tagTypeNames.length; i++) {
				tagTypes[i]= ConfigSetup.createTagType(tcm.getTagConfiguration(tagTypeNames[i]));
			}
			tagTypeCache = tagTypes;
			return tagTypes;
		} catch (ConfigurationException e) {
			throw new RfidException(e);
		}
	}
	
/**
 * Returns tag type for given name. Throws an exception if the TagType
 * is not found in the cached tag types.
 * 
 * @param name
 * @return
 * @throws RfidException
 */
	public RfidTagType getTagType(String name) throws RfidException {
		// check local cache
		for (int i = 0; i < tagTypeCache.length; i++) {
			// Matching ignores case and returns the first match.
			if( name.equalsIgnoreCase( tagTypeCache[i].getName() ) )
				return tagTypeCache[i];
		}
		throw new RfidException(1048587, name+" is not found");
	}

	public TagConfigurationManager getTagConfigurationManager() throws ConfigurationException {
		String file=cfgFile;
		String tagConfigFileName=file+ConfigSetup.SUFFIX_TAG_CONFIG;
		return Accessor.createTagConfigurationManager(file+ConfigSetup.SUFFIX_META_CONFIG, tagConfigFileName);
	}

	public void programTagID(byte[] tagPassword) throws RfidException, UnsupportedException {
		try {
			rfidEmulator.programTid(tagPassword);
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
	}

	public void lockTagID(byte[] password) throws RfidException, UnsupportedException {
		try {
			rfidEmulator.lockTid(password);
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
	}

	public void resetTagID(RfidTag tag, byte[] newpassword) throws RfidException, UnsupportedException {
		try {
			rfidEmulator.resetTid(tag.getTagID(), newpassword);
		} catch (RemoteException e) {
			mayNotSupport(e);
		}
	}
	
	/**
	 * Resolved by name on first use and then reused.
	 */
	static Class rfidRemoteExceptionClass;		
	static Class nullPointerExceptionClass;	

	/**
	 * Always throws. A failure that is not an RfidRemoteException becomes an RfidException. A
	 * remote NullPointerException is rethrown as is. Type 2 means unsupported; other types keep
	 * the remote PIOS error code, except the default case.
	 */
	void mayNotSupport(RemoteException e) throws UnsupportedException, RfidException, RuntimeException {
		if (!(rfidRemoteExceptionClass == null ? (rfidRemoteExceptionClass = classForName("pios.emulator.rfid.rmi.RfidRemoteException")) : rfidRemoteExceptionClass).isInstance(e.detail)){
			e.detail.printStackTrace();
			throw new RfidException( e.detail );
		}
		RfidRemoteException rre = (RfidRemoteException) e.detail;
		if( (nullPointerExceptionClass == null ? (nullPointerExceptionClass = classForName("java.lang.NullPointerException")) : nullPointerExceptionClass).isInstance(rre.detail) )
			throw (RuntimeException)(rre.detail);

		switch (rre.getType()) {
		case 1:
			rre.printStackTrace();
			throw new RfidException( rre.getPIOSErrorCode(), rre );
		case 2:
			throw new UnsupportedException(rre.getMessage());
		case 3:
			throw new RfidException( rre.getPIOSErrorCode(), rre );
		default:
			rre.printStackTrace();
			throw new RfidException(rre);
		}
	}
	
	/**
	 * Maps a remote failure of an operation that must work; a remote
	 * NullPointerException is rethrown as is.
	 * @param e
	 * @throws RfidException
	 * @throws RuntimeException
	 */
	void mustSupport(RemoteException e)
			 throws RfidException, RuntimeException {
		if (!(rfidRemoteExceptionClass == null ? (rfidRemoteExceptionClass = classForName("pios.emulator.rfid.rmi.RfidRemoteException")) : rfidRemoteExceptionClass).isInstance(e.detail)){
			e.detail.printStackTrace();
			throw new RfidException( e.detail );
		}

		RfidRemoteException rre = (RfidRemoteException) e.detail;
		if( (nullPointerExceptionClass == null ? (nullPointerExceptionClass = classForName("java.lang.NullPointerException")) : nullPointerExceptionClass).isInstance(rre.detail) )
			throw (RuntimeException)(rre.detail);

		// Unlike mayNotSupport, type 2 becomes an RfidException, not an UnsupportedException.
		switch (rre.getType()) {
		case 1:
			rre.printStackTrace();
			throw new RfidException( rre.getPIOSErrorCode(), rre );
		case 2:
			rre.printStackTrace();
			throw new RfidException( rre.getPIOSErrorCode(), rre.getMessage() );
		case 3:
			throw new RfidException( rre.getPIOSErrorCode(), rre );
		default:
			rre.printStackTrace();
			throw new RfidException( rre.getPIOSErrorCode(),rre );
		}
	}
	/**
	 * A missing class becomes an Error rather than a checked exception.
	 */
	static Class classForName(String name) {
		try {
			return Class.forName(name);
		} catch (ClassNotFoundException x) {
			throw new NoClassDefFoundError(x.getMessage());
		}
	}
}
