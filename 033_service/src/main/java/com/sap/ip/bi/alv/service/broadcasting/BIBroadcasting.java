/*
 * Uploads a set of files as a broadcasting document through one RFC call, then requests a
 * Broadcaster URL for that document through a second call. The constructor builds the model and
 * both input objects once, and `isAvailable` becomes true only if all three steps succeed.
 * Otherwise the public `getUrl` methods throw `ALVException`. The public `getUrl` copies each file
 * into an RFC table, `createDocument` returns the new document ID, and the protected
 * `getUrl(String)` passes that ID on with object type "DC" and the wizard flag set. Failures
 * inside either RFC call are logged and returned as null rather than thrown.
 */
package com.sap.ip.bi.alv.service.broadcasting;

import com.sap.aii.proxy.framework.core.AbstractList;
import com.sap.ip.bi.alv.common.ALVException;
import com.sap.ip.bi.alv.common.logging.ALVLog;
import com.sap.ip.bi.alv.service.broadcasting.model.Broadcasting;
import com.sap.ip.bi.alv.service.broadcasting.model.Rsrd_S_File;
import com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Get_Url_For_Broadcaster_Input;
import com.sap.ip.bi.alv.service.broadcasting.model.Rsrde_Set_Document_Input;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelFactory;
import com.sap.tc.webdynpro.progmodel.model.api.WDModelScopeType;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Broadcasting service Has all methods for:  Collecting data  Using the
 * Broadcaster
 */
public class BIBroadcasting implements Serializable {

	private static final long serialVersionUID = 1619813405493818664L;

	private static final String DEFAULT_OBJECT_TYPE = "DC";
	private static final String DEFAULT_DESCRIPTION = "WD ALV Broadcasting document";
	private static final String DEFAULT_MODEL_ID = "BI_Broadcasting_DefaultId";

	/**
	 * Set to true only as the last step of `createRFCModel`, after the model and both input
	 * objects exist.
	 */
	protected boolean isAvailable;
	protected Broadcasting rfcModel;
	protected Rsrde_Set_Document_Input setDocumentInput;
	protected Rsrde_Get_Url_For_Broadcaster_Input getBroadcasterUrlInput;

	/**
	 * Note: added for logging and messaging in purposes
	 */
	private String application = null;
	private String loggerId = null;
	private String user = null;

	/** The method initializes all the required data */
	public BIBroadcasting(String user, String application, String loggerID) {
		isAvailable = false;
		loggerId = loggerID;
		this.application = application;
		this.user = user;

		// This runs after `user`, `application` and `loggerId` are set, because its failure
		// logging uses them.
		createRFCModel();
	}

	/**
	 * Call the BI Broadcaster
	 * <p>
	 * Use file parameters to send any data as files to the Broadcast Wizard
	 *
	 * @param files The files to send, each with name, MIME type and raw content
	 * @return The URL of the Broadcaster, or null if it could not be determined
	 */

	public String getUrl(Collection<BIBroadcastingFile> files) throws ALVException {

		// Without this guard, `createDocument` and `getUrl(String)` would use input objects that
		// may never have been created.
		if(!isAvailable){
			ALVLog.addSingleMessage(user, application, loggerId,
					1,
					"BIBroadcasting.getUrl(BIBroadcastingFiles): Not available", 2000);
			throw new ALVException("Broadcasting RFC not available");
		}

		Rsrd_S_File.Rsrd_S_File_List rfcFiles = new Rsrd_S_File.Rsrd_S_File_List();

		// Each file becomes one RFC row. An empty collection still reaches `createDocument`, with
		// an empty table.
		for (BIBroadcastingFile file : files) {
			Rsrd_S_File RFCFile = new Rsrd_S_File();

			RFCFile.setFile_Name(file.getName());
			RFCFile.setMime_Type(file.getMimeType());
			RFCFile.setContent_Binary(file.getContent());
			rfcFiles.add(RFCFile);
		}

		// This ID is null if the document RFC failed, and it is passed on to the URL request
		// unchanged.
		String documentID = createDocument(rfcFiles);

		return getUrl(documentID);
	}

    /**
     * Wraps the single file in a one-element list, so it goes through the same availability check
     * and conversion.
     */
    public String getUrl(BIBroadcastingFile file) throws ALVException {
      List<BIBroadcastingFile> files = new ArrayList<BIBroadcastingFile>(1);
      files.add(file);
      return getUrl(files);
    }

    public boolean isAvailable() {
      return isAvailable;
    }

	protected String createDocument(AbstractList files) {

		try {
			// The input object is a field shared by all calls, so each call overwrites the files
			// and description set before.
			setDocumentInput.setI_T_File(files);
			setDocumentInput.setI_Description(DEFAULT_DESCRIPTION);

			setDocumentInput.execute();

			return setDocumentInput.getOutput().getE_Document_Id();
		} catch (Exception e) {
      ALVLog.addSingleMessage(user, application, loggerId,
          1,
          "BIBroadcasting.createDocument(AbstractList): Set data "
            +e.getMessage(), 2000);
			// Null signals failure to the caller. The public `getUrl` does not check for it.
			return null;
		}
	}

	protected void createRFCModel(){

		/** Initialization */
		try{
			// The model is requested in application scope under a fixed ID rather than created per
			// instance.
			rfcModel = (Broadcasting)WDModelFactory.getModelInstance(
				Broadcasting.class, WDModelScopeType.APPLICATION_SCOPE,
          DEFAULT_MODEL_ID);
		} catch (Exception e) {
      ALVLog.addSingleMessage(user, application, loggerId,
          1,
          "BIBroadcasting.createRFCModel(): Model intialization "
            +e.getMessage(), 2000);
			// Each early return here and below leaves `isAvailable` false.
			return;
		}

		try{
			setDocumentInput = new Rsrde_Set_Document_Input(rfcModel);
		} catch (Exception e) {
      ALVLog.addSingleMessage(user, application, loggerId,
          1,
          "BIBroadcasting.createRFCModel(): Create setDocumentInput "
            +e.getMessage(), 2000);
			return;
		}

		try{
			getBroadcasterUrlInput = new Rsrde_Get_Url_For_Broadcaster_Input(rfcModel);
		} catch (Exception e) {
      ALVLog.addSingleMessage(user, application, loggerId,
          1,
          "BIBroadcasting.createRFCModel(): Create getBroadcasterUrlInput "
            +e.getMessage(), 2000);
			return;
		}

		isAvailable = true;
	}

	protected String getUrl(String documentId) {

		try {
			// Object type "DC" together with the document ID identifies what the Broadcaster
			// should open. The start-wizard flag requests a wizard URL.
			getBroadcasterUrlInput.setI_Object_Type(DEFAULT_OBJECT_TYPE);
			getBroadcasterUrlInput.setI_Object_Id(documentId);
			getBroadcasterUrlInput.setI_Start_Wizard(true);

			getBroadcasterUrlInput.execute();

			return getBroadcasterUrlInput.getOutput().getE_Url();
		} catch (Exception e) {
      ALVLog.addSingleMessage(user, application, loggerId,
          1,
          "BIBroadcasting.getUrl(String): "+e.getMessage(), 2000);
			// Null on any failure; the exception is only logged.
			return null;
		}

	}


}
