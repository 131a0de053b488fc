package com.sap.ip.me.core;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.services.BufferedUTF8Reader;
import com.sap.ip.me.api.services.BufferedUTF8Writer;
import com.sap.ip.me.api.user.User;

import java.io.File;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * This class is responsible for ConversationId handling of a device.
 * The functionality includes among other things the creation of new ConversationId objects as well as
 * the persisting of them.
 */
public final class ConversationIdHandler implements LogonListener
{

	/** Empty array. */
	private static final ConversationId[] EMPTY_CONVIDARRAY = new ConversationId[0];

	/** Empty array. */
	private static final MobileSolutionDescriptor[] EMPTY_MSDARRAY = new MobileSolutionDescriptor[0];

	//constants
	private static final String CONV_ID_FILENAME = Configuration.getInstance().getProperty(
			"MobileEngine.InstallationPath")
			+ File.separator + "settings" + File.separator
			+ "convids.sys";
	/**
	 * Framework ids are this prefix followed by the user's unique id in hex (see
	 * generateFrameworkIdForUser).
	 */
	private static final String FRAMEWORK_CONVID_PREFIX = "MI";

	//attributes
	/** The hashtable mapping application ids to the vectors of their conversation ids. */
	private final Hashtable convIdsForApplication = new Hashtable();

	//singleton
	private static ConversationIdHandler instance;

	/**
	 * The singleton comes from the configuration, not from getInstance(). While that call runs,
	 * instance is still null, so the constructor's check passes once; any later construction
	 * throws.
	 */
	static
	{
		Configuration config = Configuration.getInstance();

		//assign the framework conversation id handler
		instance = (ConversationIdHandler)config.getSingletonInstanceForType(
				"MobileEngine.Reg.ConvIdImplementation");
	}

	/**
	 * Default constructor, used by the configuration to create the singleton instance.
	 */
	public ConversationIdHandler()
	{
		//singleton
		if (instance != null)
		{
			// Only one handler may exist, because all lookups go through the one static instance.
			throw new RuntimeException("ConversationIdHandler already initialized");
		}

		//load the stored conv ids from the FS
		load();
		//generate a framework conv id for each user
		generateFrameworkConversationIds();
		//make sure that when a user logs on, the needed conv ids are generated
		UserManagerImpl.getUserManagerImplInstance().addLogonListener(this);
	}

	
	//accessor methods
	/**
	 * @return the singleton instance of this class.
	 */
	public static ConversationIdHandler getInstance()
	{
		return instance;
	}

	/**
	 * @return the shared framework conversation id.
	 */
	public static ConversationId getSharedFrameworkConversationId()
	{
		// The lookup is cached only once it returns a non-null id; a null result is retried on the
		// next call.
		if (frameworkshared == null)
		{
			frameworkshared = getInstance().getConversationId(
					ApplicationManager.getInstance().getFrameworkMobileSolutionDescriptor(),
					UserManagerImpl.getSharedUser());
		}

		return frameworkshared;
	}

	
	private static ConversationId frameworkshared = null;

	/**
	 * This method retrieves the conversation id for the current user and the current application.
	 * @return the ConversationId object corresponding to the current user and application.
	 */
	public ConversationId getCurrentConversationId()
	{
		//first, get the current user
		User currentUser = UserManagerImpl.getUserManagerImplInstance().getCurrentUser();

		//if the user is null, we are not yet logged on, so return a conversation id from a shared user
		if (currentUser == null)
		{
			// Before logon, ids are looked up for the shared user, so callers still get the shared
			// conversation id.
			currentUser = UserManagerImpl.getSharedUser();
		}

		//get the conversation id of the current application
		ConversationId id = getConversationIdforCurrentApplication(currentUser);

		return id;
	}

	/**
	 * This method retrieves the conversation id for the current application, depending on the given
	 * visibility type.
	 * @param targetVisibility The needed visibility type of the ConversationId.
	 * @return for a separated visibility the conversation id of the current user, otherwise the
	 * conversation id of the shared user for the current application.
	 */
	public ConversationId getCurrentConversationId(VisibilityType targetVisibility)
	{
		// Any other visibility, including null, resolves to the shared user. The call is made on
		// the constant, so a null argument cannot throw here.
		if (VisibilityType.SEPARATED.equals(targetVisibility))
		{
			return getCurrentConversationId();
		}
		else
		{
			return getConversationIdforCurrentApplication(UserManagerImpl.getSharedUser());
		}
	}

	/**
	 * This method retrieves all the conversation ids for the current device.
	 * @return an array consisting of all the conversation ids is returned.
	 */
	public ConversationId[] getAllConversationIds()
	{
		// The array is sized before it is filled, so the table must not change between the count
		// and the copy loop.
		int size = getNumberOfConversationIds();
		ConversationId result[] = new ConversationId[size];
		int i = 0;
		Vector appsVector;
		Enumeration appsVectors = convIdsForApplication.elements();

		while (appsVectors.hasMoreElements())
		{
			appsVector = (Vector)appsVectors.nextElement();
			Enumeration convids = appsVector.elements();
			while (convids.hasMoreElements())
			{
				result[i] = (ConversationId)convids.nextElement();
				i++;
			}
		}
		return result;
	}

	/**
	 * @return the total number of conversation ids for the current device.
	 */
	public int getNumberOfConversationIds()
	{
		int size = 0;
		Vector appsVector;
		Enumeration appsVectors = convIdsForApplication.elements();

		while (appsVectors.hasMoreElements())
		{
			appsVector = (Vector)appsVectors.nextElement();
			size += appsVector.size();
		}

		return size;
	}

	/**
	 * Get the conversation id object for the specified application id and user.
	 * @param msd The MobileSolutionDescriptor which the ConversationId must be assigned to.
	 * @param user  The desired user that the conversation id should be assigned to.
	 * @return The specified ConversationId object, or null if the object doesn't exist.
	 */
	public ConversationId getConversationId(MobileSolutionDescriptor msd, User user)
	{
		if (msd == null || user == null)
		{
			return null;
		}
		// Ids are grouped by the MSD's id string. Each group holds at most one id per user, which
		// addConversationIdWithoutSave enforces.
		Vector users = (Vector)convIdsForApplication.get(msd.getId());
		if (users == null)
		{
			return null;
		}

		ConversationId result = null;
		// The found flag is needed because result still holds the last element when no user
		// matches.
		boolean found = false;
		Enumeration e = users.elements();
		while (e.hasMoreElements() && !found)
		{
			result = (ConversationId)e.nextElement();
			if (result.getUser().equals(user))
			{
				found = true;
			}
		}
		if (found)
		{
			return result;
		}
		else
		{
			return null;
		}
	}

	/**
	 * Retrieve a  ConversationId object by its id or its server communication id.
	 * @param id The id of the desired conversation id.
	 * @return The corresponding ConversationId object, or null if the specified id does not correspond to any ConversationId object.
	 */
	public ConversationId getConversationId(String id)
	{
		ConversationId[] convIDs = getAllConversationIds();
		for (int i = 0; i < convIDs.length; i++)
		{
			// Matches either the local id or the server communication id, so both forms of an id
			// resolve to the same object.
			if (convIDs[i].getId().equals(id) || convIDs[i].getServerCommunicationId().equals(id))
			{
				return convIDs[i];
			}
		}

		//id not found, so return null
		return null;
	}

	/**
	 * Sets the device id to the given string. An already set device id is only overwritten on an
	 * installation image. Whitespaces are trimmed. null and empty strings are ignored.
	 * @param newDeviceId the new device id.
	 */
	public static void setDeviceId(String newDeviceId)
	{
		if (newDeviceId == null)
		{
			return;
		}

		// Surrounding blanks are trimmed, so "  A1 " and "A1" count as the same id.
		newDeviceId = newDeviceId.trim();
		String oldId = getDeviceId();

		if (newDeviceId.length() == 0 || newDeviceId.equals(oldId))
		{
			return;
		}

		Trace trace = Trace.getInstance("MI/Core");
		boolean installationtoolkitimage = Configuration.getInstance().getBoolean(
				"MobileEngine.Installation.InstallationToolkit", false);

		// An id can always be set when none exists yet. An existing id is replaced only on an
		// installation toolkit image; otherwise the old id is written back unchanged.
		if (oldId.length() == 0)
		{
			trace.log(70, "Set initial device id: " + newDeviceId);
		}
		//Is it the installation toolkit image?
		else if (installationtoolkitimage)
		{
			AppLog.getInstance("MI/Core").log(70, 
					"Overwrite old device id {0} with new device id {1} because it is an installation image",
					oldId, newDeviceId);
		}
		else
		{
			AppLog.getInstance("MI/Core").log(50,
					"Cannot overwrite old device id " + oldId + " with new device id " + newDeviceId);
			// Keeps the old id, so the property write below changes nothing.
			newDeviceId = oldId;
		}

		Configuration.getInstance().setDefaultProperty(
				"MobileEngine.Sync.Deviceid",
				newDeviceId);
	}

	/**
	 * @return the device id or an empty String if there is none.
	 */
	public static String getDeviceId()
	{
		return Configuration.getInstance().getProperty("MobileEngine.Sync.Deviceid", "");
	}

	/**
	 * @return the device name or an empty String if there is none.
	 */
	public static String getDeviceName()
	{
		return Configuration.getInstance().getProperty("CFS.Deploy.DeviceName", "");
	}

	
	//persistence
	/** This method gets called when a conversation id is removed or added to the existing conversation id list.
	 * It saves the ids of all existing conversation ids to the conversation ids file.
	 * Only minimal information is saved.
	 */
	public void save()
	{
		try
		{
			File f = new File(CONV_ID_FILENAME);
			//get the directory where this file is supposed to lie, and create it if needed
			File dir = new File(f.getParent());
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			BufferedUTF8Writer pout = new BufferedUTF8Writer(f);

			//get all the stored conversation ids
			Enumeration vectors = convIdsForApplication.elements();
			Vector idvector = null;
			Enumeration ids = null;
			ConversationId id = null;
			while (vectors.hasMoreElements())
			{
				idvector = (Vector)vectors.nextElement();
				ids = idvector.elements();
				while (ids.hasMoreElements())
				{
					id = (ConversationId)ids.nextElement();
					// File format is one id per line, each ending in "&&". load() drops any line
					// without that marker.
					pout.write(id.getId());
					pout.write("&&");
					pout.newLine();
				}
			}
			//close resources
			pout.flush();
			// Writing replaces the whole file with the ids currently in memory.
			pout.close();
		}
		catch (IOException ioex)
		{
			throw new RuntimeException("Cannot save conversation ids file: " + ioex.getMessage());
		}
	}

	/**
	 * This method saves all the conversation ids to a file.
	 * It also calls the metadata save for each conversation id.
	 */
	public void saveAll()
	{
		try
		{
			File f = new File(CONV_ID_FILENAME);
			//get the directory where this file is supposed to lie, and create it if needed
			File dir = new File(f.getParent());
			if (!dir.exists())
			{
				dir.mkdirs();
			}
			BufferedUTF8Writer pout = new BufferedUTF8Writer(f);

			//get all the stored conversation ids
			Enumeration vectors = convIdsForApplication.elements();
			Vector idvector = null;
			Enumeration ids = null;
			ConversationId id = null;
			while (vectors.hasMoreElements())
			{
				idvector = (Vector)vectors.nextElement();
				ids = idvector.elements();
				while (ids.hasMoreElements())
				{
					id = (ConversationId)ids.nextElement();

					try
					{
						// If an id's own save fails, it is logged and left out of the file,
						// because the write comes after save(true).
						id.save(true);
						pout.write(id.getId());
						pout.write("&&");
						pout.newLine();
					}
					catch (InstallationException instEx)
					{
						Trace.getInstance("MI/Sync").logException(
								"Cannot save conversation id " + id.toString(),
								instEx,
								true);

					}
				}
			}
			//close resources
			pout.flush();
			pout.close();
		}
		catch (IOException ioex)
		{
			throw new RuntimeException("Cannot save conversation ids file: " + ioex.getMessage());
		}
	}

	/**
	 * Returns the conversation ids for the current user
	 * @return a ConversationId[] array with the conversation ids or an empty array if the current user is null
	 */
	public ConversationId[] getAllConversationIdsForCurrentUser()
	{
		return getAllConversationIdsForUser(UserManagerImpl.getUserManagerImplInstance().getCurrentUser());
	}

	/**
	 * Returns the conversation ids for the specified user
	 * @param user The user ConversationIds should be returned.
	 * @return a ConversationId[] array with the conversation ids or an empty array if the param user is null
	 */
	public ConversationId[] getAllConversationIdsForUser(User user)
	{
		if (user == null)
		{
			return EMPTY_CONVIDARRAY;
		}

		Vector resVector = new Vector();
		Vector appsVector;
		ConversationId currentId = null;

		Enumeration appsVectors = convIdsForApplication.elements();
		while (appsVectors.hasMoreElements())
		{
			appsVector = (Vector)appsVectors.nextElement();
			Enumeration convids = appsVector.elements();
			while (convids.hasMoreElements())
			{
				currentId = (ConversationId)convids.nextElement();
				if (currentId.getUser().equals(user))
				{
					resVector.addElement(currentId);
				}
			}
		}

		//Create a ConversationId array and copy the elements
		ConversationId result[] = new ConversationId[resVector.size()];
		resVector.copyInto(result);

		return result;

	}

	/**
	 * Returns the MobileSolutionDescriptors the specified user has conversation ids for
	 * @param user The user for which the MSDs should be returned.
	 * @return  an array of MobileSolutionDescriptors or an empty array if the param user is null
	 */
	public MobileSolutionDescriptor[] getAllMobileSolutionDescriptorsForUser(User user)
	{
		if (user == null)
		{
			return EMPTY_MSDARRAY;
		}

		Vector resVector = new Vector();
		Vector appsVector;
		ConversationId currentId = null;

		Enumeration appsVectors = convIdsForApplication.elements();
		while (appsVectors.hasMoreElements())
		{
			appsVector = (Vector)appsVectors.nextElement();
			Enumeration convids = appsVector.elements();
			while (convids.hasMoreElements())
			{
				currentId = (ConversationId)convids.nextElement();
				if (currentId.getUser().equals(user))
				{
					// One entry per conversation id of the user. Since a user has at most one id
					// per MSD id, no MSD id repeats.
					resVector.addElement(currentId.getMsd());
				}
			}
		}

		//Create a MobileSolutionDescriptor array and copy the elements
		MobileSolutionDescriptor result[] = new MobileSolutionDescriptor[resVector.size()];
		resVector.copyInto(result);

		return result;

	}

	/**
	 * Returns the conversation ids for the specified MSD
	 * @param msd The MSD for which ConversationIds should be returned.
	 * @return an array of ConversationId objects or an empty array if the param MSD is null.
	 */
	public ConversationId[] getAllConversationIdsForApplication(MobileSolutionDescriptor msd)
	{
		if (msd == null)
		{
			return EMPTY_CONVIDARRAY;
		}

		Vector idVector = (Vector)convIdsForApplication.get(msd.getId());
		if (idVector == null)
		{
			return EMPTY_CONVIDARRAY;
		}

		ConversationId[] result = new ConversationId[idVector.size()];
		int i = 0;
		Enumeration convids = idVector.elements();
		while (convids.hasMoreElements())
		{
			result[i] = (ConversationId)convids.nextElement();
			i++;
		}

		return result;
	}

	/**
	 * Adds a conversation id to the list and saves the list, unless a conversation id with the same id
	 * is already known.
	 *
	 * @param newConversationId the new conversation id.
	 *
	 * @return The added conversation id object, or the existing conversation id object if the new one
	 * was only an interim for it.
	 *
	 * @throws InstallationException if the specified conversation id is null, or contains a null id attribute, is not for an application
	 *         id, or is not for a user.
	 *
	 */
	public ConversationId addConversationId(ConversationId newConversationId) throws InstallationException
	{
		if (newConversationId == null || newConversationId.getId() == null)
		{
			throw new InstallationException(0, null, null);
		}

		ConversationId result = newConversationId;

		//only add the id if it is not known yet
		if (getConversationId(newConversationId.getId()) == null)
		{
			result = addConversationIdWithoutSave(newConversationId);
			// Persists only the id list; the conversation id's own data is not saved here.
			save();
		}

		return result;
	}

	/**
	 * Removes the conversation id with the given id from the list.
	 * @param convId The String of the conversationId to be removed
	 */
	public void removeConversationId(String convId)
		throws InstallationException
	{
		//iterate over the array to find and remove an identical id
		Enumeration vectors = convIdsForApplication.elements();
		Vector idvector = null;
		Enumeration ids = null;
		ConversationId id = null;
		while (vectors.hasMoreElements())
		{
			idvector = (Vector)vectors.nextElement();
			ids = idvector.elements();
			while (ids.hasMoreElements())
			{
				id = (ConversationId)ids.nextElement();
				// Removes only the first match. The method returns right after removal, so the
				// enumeration is never advanced over the changed vector.
				if (id.getId().equals(convId))
				{
					//remove the old id from list and from FS
					idvector.removeElement(id);
					// Deletes the id's stored data before the list file is rewritten without it.
					id.delete();
					//save changes to FS
					save();

					//exit
					return;
				}
			}
		}
	}

	/**
	 * @see LogonListener#userLoggedOn(User)
	 */
	public void userLoggedOn(User user)
	{
		MobileSolutionDescriptor frameworkapp = ApplicationManager.getInstance()
				.getFrameworkMobileSolutionDescriptor();
		ConversationId convId = null;

		// Only users without a framework id get one. A failure is logged and rethrown unchecked to
		// the caller that notified this listener.
		if (getConversationId(frameworkapp, user) == null)
		{
			try
			{
				convId = new ConversationId(generateFrameworkIdForUser(user), frameworkapp, user);
				addConversationId(convId);
			}
			catch (InstallationException instEx)
			{
				String message = "Error while generating framework conversation id for user " + user;
				AppLog.getInstance("MI/Core").logException(10, message, instEx, false);
				throw new RuntimeException(message);
			}
		}
	}

	
	//private methods
	/**
	 * Deletes all conversation ids and saves the empty list.
	 */
	void _removeAllConversationIds()
	{
		ConversationId[] ids = getAllConversationIds();
		for (int i = 0; i < ids.length; i++)
		{
			// Each id's stored data is deleted before the table is cleared; the save then writes
			// an empty file.
			ids[i].delete();
		}
		convIdsForApplication.clear();
		save();
	}

	/**
	 * Generates framework conversation ids for all known users and the shared user.
	 */
	void generateFrameworkConversationIds()
	{
		//get all the users known to the framework
		Enumeration allUsers = UserManagerImpl.getUserManagerImplInstance().getAllUsers();
		User u = null;
		MobileSolutionDescriptor frameworkapp = ApplicationManager.getInstance()
				.getFrameworkMobileSolutionDescriptor();
		ConversationId convId = null;
		AppLog applog = AppLog.getInstance("MI/Core");

		//check if we have already generated framework conversation ids for the users
		while (allUsers.hasMoreElements())
		{
			u = (User)allUsers.nextElement();
			convId = getConversationId(frameworkapp, u);
			if (convId == null)
			{
				try
				{
					convId = new ConversationId(generateFrameworkIdForUser(u), frameworkapp, u);
					//add the new conversation id
					addConversationId(convId);
				}
				catch (InstallationException instEx)
				{
					String message = "Error while generating framework conversation id for user " + u;
					applog.logException(message, instEx, false);
					throw new RuntimeException(message);
				}
			}
		}

		//Generate a conversation id for the shared user
		u = UserManagerImpl.getSharedUser();
		convId = getConversationId(frameworkapp, u);
		// Only the shared user is checked for null. Its id is built with the four-argument
		// constructor, unlike regular users.
		if (convId == null && u != null)
		{
			try
			{
				convId = new ConversationId(generateFrameworkIdForUser(u), frameworkapp, u, false);
				//add the new conversation id
				addConversationId(convId);
			}
			catch (InstallationException instEx)
			{
				String message = "Error while generating framework conversation id for shared user";
				applog.logException(message, instEx, false);
				throw new RuntimeException(message);
			}
		}
	}

	/**
	 * Retrieves the conversation id of the given user for the current application.
	 * @param currentUser The user whose conversation id must be retrieved.
	 * @return The corresponding conversation id object
	 */
	private ConversationId getConversationIdforCurrentApplication(User currentUser)
	{
		if (currentUser == null)
		{
			throw new IllegalStateException(
					"Cannot get current conversation id because there is no current user");
		}

		ConversationId id;
		ApplicationManager appman = ApplicationManager.getInstance();
		MobileSolutionDescriptor msd = appman.getCurrentMSD();
		
		// Returns null when the user has no id for the current MSD.
		id = getConversationId(msd, currentUser);

		return id;

	}

	/**
	 * This method gets called on starting up the runtime. It loads all the stored conversation ids from the
	 * FileSystem and adds them to the existing conversation id list.
	 */
	public void load()
	{
		try
		{
			File f = new File(CONV_ID_FILENAME);
			BufferedUTF8Reader pin = new BufferedUTF8Reader(f);

			String line = null;
			// Loading replaces the in-memory table rather than adding to it.
			convIdsForApplication.clear();
			ConversationId convid = null;
			int end = -1;
			while ((line = pin.readLine()) != null)
			{
				// Only the text before "&&" is used. For example "MI6162&&" yields "MI6162".
				end = line.indexOf("&&");
				//test if this id is correctly written -> otherwise ignore it
				if (end >= 0)
				{
					String id = line.substring(0, end);
					convid = new ConversationId(id);
					addConversationIdWithoutSave(convid);
				}
			}
			//close the stream
			pin.close();
		}
		catch (Exception t)
		{
			String message = "Cannot load conversation ids from persistence";
			AppLog.getInstance("MI/Core").logException(10, message, t, true);
			// Any failure leaves the table empty and aborts with an unchecked exception.
			convIdsForApplication.clear();
			throw new RuntimeException(message);
		}
	}

	/**
	 * Generate framework conversation id from a given user id.
	 * @param u The user u whose id must be retrieved
	 * @return A String representing the user conversation id
	 */
	private String generateFrameworkIdForUser(User u)
	{
		String username = u.getUniqueID();
		// Capacity assumes up to four hex digits per char, since a char is at most 0xFFFF.
		StringBuffer idBuffer = new StringBuffer(FRAMEWORK_CONVID_PREFIX.length() + (username.length() * 4));
		int currentchar;
		idBuffer.append(FRAMEWORK_CONVID_PREFIX);
		for (int i = 0; i < username.length(); i++)
		{
			currentchar = username.charAt(i);
			// Hex is written without padding. For example unique id "ab" gives "MI" + "61" + "62"
			// = "MI6162".
			idBuffer.append(Integer.toHexString(currentchar));
		}
		return idBuffer.toString();
	}
	
	
	/**
	 * This method adds a new ConversationId to the list in memory.
	 * 
	 * @param newConversationId the new conversation id which should be added to the existing conversation ids.
	 * @return the resulting ConversationId object. If there is already a locally generated ConversationId for this
	 * user/application combo and the new one was generated on the server, the existing ConversationId is
	 * returned. Otherwise the new conversation object gets returned.
	 * @throws InstallationException when the application or the user for this conversation id is null, or
	 * when a conversation id for this user/application combo already exists.
	 */
	private ConversationId addConversationIdWithoutSave(ConversationId newConversationId)
		throws InstallationException
	{
		if (newConversationId.getMsd() == null)
		{
			//should not happen, but if it does it means, that there is a programming error
			throw new InstallationException(1, null, null);
		}
		if (newConversationId.getUser() == null)
		{
			throw new InstallationException(2, null, null);
		}

		//check if there is already a conversation id for this user/application combo.
		ConversationId old = getConversationId(newConversationId.getMsd(), newConversationId.getUser());
		// At most one conversation id may exist per user and MSD id.
		if (old == null)
		{
			//everything is alright -> add the ConversationId
			Vector users = (Vector)convIdsForApplication.get(newConversationId.getMsd().getId());
			if (users == null)
			{
				Vector v = new Vector();
				v.addElement(newConversationId);
				convIdsForApplication.put(newConversationId.getMsd().getId(), v);
			}
			else
			{
				users.addElement(newConversationId);
			}

			return newConversationId;
		}
		else if (!old.isGeneratedOnServer() && newConversationId.isGeneratedOnServer())
		{
			//the old ConversationId was only an interim. Take over the new
			//server communication id and keep the old object
			old.setServerCommunicationId(newConversationId.getServerCommunicationId());

			//delete the new one
			newConversationId.delete();

			return old;
		}
		else
		{
			// Any other duplicate for the same user and application is rejected.
			throw new InstallationException(3, new Object[]
			{
					old.toString(),
					newConversationId.toString()
			}, null);
		}
	}

}
