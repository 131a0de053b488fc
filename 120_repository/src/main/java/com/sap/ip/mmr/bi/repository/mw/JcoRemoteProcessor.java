/*
 * Runs the remote function RSO_MMR_RPC over a JCo client pool to read and write repository
 * objects. The constructor adds the pool if it is missing, takes one client from it, connects and
 * fetches the function once; every later call reuses that client and that function object. call
 * clears the table parameters, writes the action code and the request rows, and executes the
 * function. It then hands the E_T_RETURN messages to the connection's message listener and, for
 * any action except CREATE, rebuilds ObjectResponse objects from the E_T_RESPONSE and C_T_ASSOC
 * tables.
 */
package com.sap.ip.mmr.bi.repository.mw;

import com.sap.ip.bi.sobi.transformation.logging.SeverityKind;
import com.sap.ip.bi.sobi.transformation.logging.SeverityKindEnum;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.bi.repository.BiQualifiedName;
import com.sap.ip.mmr.bi.repository.IMessageListener;
import com.sap.ip.mmr.bi.repository.ObjectAssociation;
import com.sap.ip.mmr.bi.repository.ObjectResponse;
import com.sap.ip.mmr.bi.repository.RemoteAction;
import com.sap.ip.mmr.bi.repository.RemoteActionEnum;
import com.sap.ip.mmr.bi.repository.typemapping.ITypeMapper;
import com.sap.mw.jco.IFunctionTemplate;
import com.sap.mw.jco.JCO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Properties;

public class JcoRemoteProcessor extends BaseRemoteProcessor implements IRemoteProcessor {

	/**
	 * the RFM to call
	 */	
	private JCO.Function func;

	/**
	 * the JCO Connection to use 
	 */
	private JCO.Client jcoConn;
	
	/**
	 * the JCO Repository to get the RFM function template from.
	 */	
	private JCO.Repository jcoRepository;

	/**
	 * Constructor, initializes the required JCo Pool
	 * @param props Properties of the repository server
	 */
	public JcoRemoteProcessor(Properties props) {
		super();
		init(props);						
	}

	/**
	 * adds JCo Pool and gets a JCo Connection
	 * @param	props	Properties of the repository server
	 */
	private void init(final Properties props) {
		
		final String method = "init(final Properties props)";
		// Returns without change if a pool with this name already exists. If a required property
		// is missing it adds no pool at all, so obtaining the client below can fail.
		this.addJcoClientPool(props);
		try {
			jcoConn = this.getJCoConnection();
		} catch(final Exception e) {
			// Removing the pool on failure lets a later construction add it again with new
			// properties, since addJcoClientPool skips the work whenever the pool already exists.
			JCO.removeClientPool("MMR_BI_REPOSITORY_ACCESS");
			Repository.writeThrowableToCategoryStatic (method, e);			
			throw new RuntimeException(e.toString());
		}
		
		if(jcoConn == null) {
			JCO.removeClientPool("MMR_BI_REPOSITORY_ACCESS");
			throw new RuntimeException("JcoRemoteProcessor: JCo Connection could not be created");
		}
		// The client must be connected first, because getFunction reads the function template
		// through a repository built on this client.
		jcoConn.connect();
		func = this.getFunction("RSO_MMR_RPC", jcoConn);

	}
    
	/**
	 * @see IRemoteProcessor#call(java.lang.String, java.util.Collection,
	 *      com.sap.ip.mmr.IConnection)
	 */
	public Collection call(final String action, final Collection colObjReq,
			final IConnection conn) {

		if(action == null) {
			throw new NullPointerException("JcoRemoteProcessor: action is null");
		}

		if(colObjReq == null) {
			throw new NullPointerException(
					"JcoRemoteProcessor: Collection of Object Requests is null");
		}
		
		if(conn == null) {
			throw new NullPointerException("JcoRemoteProcessor: MMR Connection is null");			
		}
		if(conn.isClosed()) {
			throw new IllegalArgumentException("JcoRemoteProcessor: MMR Connection is closed");
		}

		// func is shared by every call, so its tables still hold the rows of the previous request
		// and response until they are cleared here.
		final JCO.ParameterList tableParamsBefore = func.getTableParameterList();
		tableParamsBefore.clear();
		
		// setRequest always returns true, so the function is executed on every call that gets past
		// the checks above.
		if(setCallRequest(action, colObjReq)) {
			call(func, conn, jcoConn);
		}
		final JCO.ParameterList tableParams = func.getTableParameterList();
		// hand the returned messages to the message listener of the connection
		handleMessages(tableParams, conn);
		// CREATE yields an empty list. Other actions yield the parsed objects, or null when both
		// response tables are empty.
		return action.equals(RemoteActionEnum.CREATE.toString())
			? Collections.EMPTY_LIST
			: getCallResponse(tableParams);
	}

	/**
	 * sets request to call remote function
	 * @param action
	 * @param colObjReq
	 */	
	private boolean setCallRequest(final String action, final Collection colObjReq) {
		this.setRemoteAction(action, func);
		return setRequest(func, colObjReq);
	}

	/**
	 * retrieves objects and Association data from the response
	 * @param response
	 * @return retrieved BI objects and Association data
	 */	
	private Collection getCallResponse(final JCO.ParameterList response) {
		
		final JCO.Table resp = response.getTable("E_T_RESPONSE");
		// C_T_ASSOC is a changing table. setRequest fills it with the request associations, and
		// after execution it is read back here as the response associations.
		final JCO.Table respAssoc = response.getTable("C_T_ASSOC");

		if (resp.isEmpty() && respAssoc.isEmpty()) {
            location.infoT("No response returned");
			return null;
		} else {

			final List objRespCol = new ArrayList();

			resp.firstRow();
			// Each row adds one NAME/VALUE pair to the response for its TLOGO/OBJNM/OBJVERS key.
			// For example, two rows with the same key and pairs A=1 and B=2 give one
			// ObjectResponse holding both properties. A row whose NAME or VALUE field is absent
			// still creates the response.
			for (int i = 0; i < resp.getNumRows(); i++) {
				final ObjectResponse objResp = getObjectResponse(resp, objRespCol);
				String name = getFieldValue(resp, "NAME");
				final String value = getFieldValue(resp, "VALUE");
				
				if (name != null &&  value != null) {
					objResp.addObjectProperty(name, value);
				}
				
				resp.nextRow();
			}

			if(null == respAssoc)
				return objRespCol;
			
			respAssoc.firstRow();
			for (int i = 0; i < respAssoc.getNumRows(); i++) {
				final ObjectResponse objResp = getObjectResponse(respAssoc, objRespCol);
				final String assocId = getFieldValue(respAssoc, "ASSOCID");
				final String tlogo = getFieldValue(respAssoc, "TARGET_TLOGO");
				final String name = getFieldValue(respAssoc, "TARGET_OBJNM");
				final String version = getFieldValue(respAssoc, "TARGET_OBJVERS");
				final String direction = getFieldValue(respAssoc, "DIRECTION");
				
				if (assocId != null  &&
					tlogo != null  &&
					name != null &&
					version != null &&
					direction != null) {
						
						String [] qualName = new String[] {
							tlogo,
							name,
							version
						};
						BiQualifiedName biQualName = new BiQualifiedName(qualName, true);
						boolean isForward = false;
						// Only "X" marks a forward association; any other value, including blank,
						// is taken as backward. This matches addAssociationRow, which writes "X"
						// only for forward associations.
						if(direction.equals("X")) {
							isForward = true;			
						}
						ObjectAssociation objAssoc = new ObjectAssociation(assocId, biQualName, isForward);
						objResp.addAssociation(objAssoc);
				}

				respAssoc.nextRow();
			}

			return objRespCol;
		}
	}

	/**
	 * helper method, returns the object response for the key of the current row,
	 * creating and adding a new one if none is in the list yet
	 * @param row
	 * @param objRespCol
	 * @return the object response for the current row
	 */
	private ObjectResponse getObjectResponse(final JCO.Table row, List objRespCol) {
		
		ObjectResponse objResp;
		// The key is null if the row lacks any of the three key fields.
		final BiQualifiedName biQualName = getObjectKey(row);
				
		// The lookup passes a BiQualifiedName to contains and indexOf on a list of ObjectResponse.
		// Whether rows with the same key are merged therefore depends on how equals compares the
		// two types.
		if (objRespCol.contains(biQualName)) {
			final int index = objRespCol.indexOf(biQualName);
			objResp = (ObjectResponse)objRespCol.get(index);
		} else {
			objResp = new ObjectResponse(biQualName);
			objRespCol.add(objResp);					
		}
		return objResp;
	}

	/**
	 * helper method, builds the qualified name from the key fields of the current row
	 * @param row
	 * @return the qualified name, or null if a key field is missing
	 */
	private BiQualifiedName getObjectKey(final JCO.Table row) {
		final String internalTlogo = getFieldValue(row, "TLOGO");
		final String name = getFieldValue(row, "OBJNM");
		final String version = getFieldValue(row, "OBJVERS");
	
		if (internalTlogo != null  &&  name  != null  &&  version != null) {
			String [] qualName = new String[] {
				internalTlogo,
				name,
				version
			};
			return new BiQualifiedName(qualName, true);
		}	
		return null;
	}
	
	private JCO.Client getJCoConnection() throws Exception {

		final String method = "getJCoConnection()";
		location.entering(method);
        
		JCO.Client jcoClient = JCO.getClient("MMR_BI_REPOSITORY_ACCESS");

		location.exiting();
		return jcoClient;
	} 

	/**
	 * Returns true if any message maps to ERROR. Every row is forwarded to the listener whatever
	 * its severity, and nothing is done when the connection has no listener.
	 */
	private boolean handleMessages(JCO.ParameterList response, IConnection conn) {
		final IMessageListener listener = getMessageListener(conn);
		if(listener == null)
			return false;
		ITypeMapper mapper = typSys.getMapper(SeverityKindEnum.QUALIFIED_NAME_MOF);
		final JCO.Table msgTable = response.getTable("E_T_RETURN");
		msgTable.firstRow();
		
		boolean containsError = false;
		
		for (int i = 0; i < msgTable.getNumRows(); i++) {
			final JCO.Field msgType = msgTable.getField("TYPE");
			// TYPE is converted to a SeverityKind by the type mapper, and the result may be null.
			// A null severity is still passed to the listener.
			final SeverityKind severity = (SeverityKind)mapper.toMofValue(msgType.getValue());

			if (severity!=null && severity.equals(SeverityKindEnum.ERROR)) {
				final JCO.Field msgField = msgTable.getField("MESSAGE");
				location.errorT(msgField.getValue().toString());
				containsError = true;
			}

			final String messageClass = getFieldValue(msgTable, "ID");
			final String messageNumber = getFieldValue(msgTable, "NUMBER");
			// NUMBER must hold a decimal integer. If the field is absent or not numeric, parseInt
			// throws NumberFormatException and stops the message loop.
			final int messageNo = Integer.parseInt(messageNumber);
			final String msg = getFieldValue(msgTable, "MESSAGE");
			Collection parameters = getMessageParameters(msgTable);
			listener.messageReturned(severity, msg, messageNo, messageClass, parameters);
			
			msgTable.nextRow();		
		}
		
		return containsError;
	}

	/**
	 * Keeps the order V1 to V4 and skips only fields the table lacks, so blank values still appear
	 * as empty strings.
	 */
	private Collection getMessageParameters(JCO.Table msgTable) {
		Collection parameters = new ArrayList(4);
		addMessageParameter(msgTable, parameters, "MESSAGE_V1");
		addMessageParameter(msgTable, parameters, "MESSAGE_V2");
		addMessageParameter(msgTable, parameters, "MESSAGE_V3");
		addMessageParameter(msgTable, parameters, "MESSAGE_V4");
		return parameters;
	}

	private void addMessageParameter(JCO.Table msgTable, Collection col, String fieldName) {
		final Object paramOne = getFieldValue(msgTable , fieldName);
		if (paramOne != null)
			col.add(paramOne);
	}

	/**
	 * Returns null when the table structure has no such field. Otherwise the value is trimmed, so
	 * surrounding blanks never become part of keys, names or values.
	 */
	private String getFieldValue(final JCO.Table table, final String fieldName) {
		if(table.hasField(fieldName)) {
			final JCO.Field field = table.getField(fieldName);
			return field.getValue().toString().trim();
		} else {
			return null;
		}
		
	} 
	
	/**
	 * Sets the remote action code in the I_ACTION import parameter.
	 * @param action
	 * @param func
	 */
	private void setRemoteAction(final String action, JCO.Function func) {
		
		final JCO.ParameterList impParamList = func.getImportParameterList();
		final JCO.Field field = impParamList.getField("I_ACTION");
		
		// get the allowed remote action
		RemoteAction remoteAction = null;
		try {
			// forName may throw for names it does not know; such an action is then treated like
			// any other unknown name.
			remoteAction = RemoteActionEnum.forName(action);
		} catch(IllegalArgumentException ex) {
			// unknown action names are handled below
		}

        // Each known action is mapped to a one-letter code, e.g. GET_ALL_TEXTS becomes 'L' and
        // QUERY becomes 'Q'.
        if(remoteAction != null) {
			if(remoteAction.equals(RemoteActionEnum.CREATE)) {
				field.setValue('C');
			} else if(remoteAction.equals(RemoteActionEnum.GET_PROPERTIES)) {
				field.setValue('R');
			} else if(remoteAction.equals(RemoteActionEnum.GET_ALL_TYPES)) {
				field.setValue('T');				
			} else if(remoteAction.equals(RemoteActionEnum.GET_ALL_OF_TYPE)) {
				field.setValue('A');				
			} else if(remoteAction.equals(RemoteActionEnum.GET_ALL_TEXTS)) {
				field.setValue('L');
			} else if(remoteAction.equals(RemoteActionEnum.QUERY)) {
				field.setValue('Q');
			}
		} else {
			// an unknown action is passed through only if it is "X"
			if(action.equals("X")) {
				field.setValue(action);
			}
		}
	}
    
    
	private boolean setRequest(final JCO.Function func, final Collection colObjReq) {

		// Both request tables come from the table parameter list, despite the variable name.
		final JCO.ParameterList impParamList = func.getTableParameterList();
		final JCO.Table tableRequest = impParamList.getTable("I_T_REQUEST");
		final JCO.Table tableAssoc = impParamList.getTable("C_T_ASSOC");
 			
		final Iterator it = colObjReq.iterator();
		while(it.hasNext()) {
			final ObjectResponse objResp = (ObjectResponse)it.next();
			final BiQualifiedName biQualName = objResp.getBiQualifiedName();
			
			final Map mapAtt = objResp.getObjectProperties(); 
			final Collection colKeys = mapAtt.keySet();
			Iterator itInner = colKeys.iterator();
			while(itInner.hasNext()) {
				final String attName = (String)itInner.next();
				final Object attValue = mapAtt.get(attName);
				
				// Each property value is expanded to a collection and written as one row per
				// element. For example, property A with values [1, 2] gives two I_T_REQUEST rows
				// with the same key and NAME A.
				final Collection colAttValue = toCollection(attValue);
				Iterator itAttValue = colAttValue.iterator();
				while(itAttValue.hasNext()) {
					final Object value = itAttValue.next();
					addRow(tableRequest, attName, value.toString(), biQualName);
				}
			}
			// An object without properties is still sent as a row that holds only its key, so the
			// remote side receives the object.
			if (colKeys.isEmpty() == true) {
				addObjectKey(tableRequest, biQualName);
			}

			itInner = objResp.getAssociations().iterator();
			while (itInner.hasNext()) {
				ObjectAssociation objAssoc = (ObjectAssociation)itInner.next();
				// Association rows carry both the owning object's key and the target's key.
				addAssociationRow(tableAssoc, objAssoc.getAssocId(), objAssoc.getBiQualName(),
									biQualName, objAssoc.isForward());
			}
		}
		return true;
	}
	/**
	 * helper method, appends an association row
	 * @param table
	 * @param assocId
	 * @param assocBiQualName
	 * @param keyBiQualName
	 * @param isForward
	 */

	private void addAssociationRow(final JCO.Table table, final String assocId, final BiQualifiedName assocBiQualName,
            final BiQualifiedName keyBiQualName, final boolean isForward) {
		// The row is appended only if the owning key is complete. When isForward is false,
		// DIRECTION keeps the initial value of the new row.
		if (addObjectKey(table, keyBiQualName)) {
			table.setValue(assocId, "ASSOCID");
			String tlogoField = "TARGET_TLOGO";
			table.setValue(assocBiQualName.getInternalTlogo(), "TARGET_TLOGO");
			String name = assocBiQualName.getInternalName();
			table.setValue(name, "TARGET_OBJNM");
			table.setValue(assocBiQualName.getInternalVersion(), "TARGET_OBJVERS");
			if (isForward) {
				table.setValue("X", "DIRECTION");
			}
		}	
    }


	/**
	 * helper method, appends a property row
	 * @param table
	 * @param name
	 * @param value
	 * @param biQualName
	 */
	protected final void addRow(final JCO.Table table, final String name, final String value,
            final BiQualifiedName biQualName) {
		
		// addObjectKey appends the row and makes it current, so NAME and VALUE land in the same
		// row as the key.
		if (addObjectKey(table, biQualName)) {
			table.setValue(name, "NAME");
			table.setValue(value, "VALUE");
		}	
	}
	
	/**
	 * Returns false and appends nothing when any key part is null. Callers rely on that to skip
	 * the whole row.
	 */
	protected final boolean addObjectKey(final JCO.Table table, final BiQualifiedName biQualName) {

		final String tlogo = biQualName.getInternalTlogo();
		final String name = biQualName.getInternalName();
		final String version = biQualName.getInternalVersion();
							
		if(tlogo != null  &&  name != null &&  version != null) {
			table.appendRow();
			table.setValue(tlogo, "TLOGO");
			table.setValue(name, "OBJNM");
			table.setValue(version, "OBJVERS");
			return true;			
		}
		else {
			return false;
		}
	}
        
    /**
     * executes the given function.
     * @param   func    the function to be executed
     * @param   conn    calling MMR Connection
     * @param   jcoConn the JCo connection
     */
    private void call (final JCO.Function func, IConnection conn, JCO.Client jcoConn) {
		
		final String method = "call()";
        location.entering(method, new Object[] {
        	this.func.getName()
        });    
        try {
			// The instance fields are used here, not the parameters of the same names. Exceptions
			// are only logged through logCallException and are not rethrown, so the caller goes on
			// to read whatever the tables hold.
			this.jcoConn.execute(func);
		} catch(final Exception e) {
			logCallException(e, conn);
		} finally {	        
			location.exiting();
		} 
	}
        
    /**
     * Gets the function by its name from the function template of the repository.
     * 
     * @param   name    function name
     * @param   jcoConn the JCo connection
     */
    private JCO.Function getFunction (final String name, final JCO.Client jcoConn) {

        final String method = "getFunction()";
        location.entering(method, new Object[] {
        	name
        });        
        // Uses this.jcoConn rather than the jcoConn parameter; init passes the same client. The
        // result is also stored in this.func.
        IFunctionTemplate template = this.getRepository(this.jcoConn).getFunctionTemplate(name);
        this.func = template.getFunction();
        location.exiting();
        return this.func;    
    }     
    
    /**
     * helper method, returns JCO repository
     * @param jcoClient The JCO Client Connection
     */
    private JCO.Repository getRepository(final JCO.Client jcoClient) {
    	
    	// The repository is created on the first call and cached, so later calls reuse it even if
    	// a different client is passed.
    	if (this.jcoRepository == null) {			    	
    		this.jcoRepository = new JCO.Repository ("MMR_BI_REPOSITORY_ACCESS", jcoClient);
    	}
    	return this.jcoRepository;
    }
    
    /**
     * add JCo Pool to JCo layer
     * @param props Properties of the repository server
     */
    private void addJcoClientPool(final Properties props) {
        // Pools are kept globally by name, so every instance shares the single pool named
        // MMR_BI_REPOSITORY_ACCESS.
        JCO.PoolManager mgr = JCO.getClientPoolManager();
        JCO.Pool pool = mgr.getPool("MMR_BI_REPOSITORY_ACCESS");

    	if (pool != null) {
            location.infoT("BI MMR Pool already added");
        	return;
        }

		final String client = props.getProperty("SystemClient");
		final String user = props.getProperty("User");
		final String pw = props.getProperty("Password");
		final String langu = props.getProperty("Language");
		final String msgServer = props.getProperty("SystemMessageServer");
		final String logSys = props.getProperty("SystemLogical");
		final String groupName = props.getProperty("GroupName");

		// SystemClient, User, Password, Language and SystemMessageServer are all required.
		// GroupName is passed even when null, and SystemLogical only decides which JCo overload is
		// used. Each pool is created with at most 5 connections.
		if(client != null  &&  user != null  &&  pw != null  &&  langu != null  &&  msgServer != null) {
			if(logSys != null) {
				JCO.addClientPool("MMR_BI_REPOSITORY_ACCESS", 5, client,
				        user, pw, langu, msgServer, logSys, groupName);
			}
			else {
				JCO.addClientPool("MMR_BI_REPOSITORY_ACCESS", 5, client,
				        user, pw, langu, msgServer, groupName);
			}
		}
    }
    
	/**
	 * finalizer, removes Client Pool
	 */
    public void finalizer() {
		// The name differs from Object.finalize, so the JVM never calls this method and the owner
		// must call it. The pool is removed for every instance because its name is shared.
		JCO.removeClientPool("MMR_BI_REPOSITORY_ACCESS");
		JCO.releaseClient(jcoConn);
	}

}
