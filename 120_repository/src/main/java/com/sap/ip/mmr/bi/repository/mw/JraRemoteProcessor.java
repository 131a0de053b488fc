package com.sap.ip.mmr.bi.repository.mw;

import com.sap.ip.bi.sobi.transformation.logging.SeverityKind;
import com.sap.ip.bi.sobi.transformation.logging.SeverityKindEnum;
import com.sap.ip.mmr.IConnection;
import com.sap.ip.mmr.bi.repository.BiQualifiedName;
import com.sap.ip.mmr.bi.repository.IMessageListener;
import com.sap.ip.mmr.bi.repository.ObjectAssociation;
import com.sap.ip.mmr.bi.repository.ObjectResponse;
import com.sap.ip.mmr.bi.repository.RemoteActionEnum;
import com.sap.ip.mmr.bi.repository.typemapping.ITypeMapper;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionFactory;
import javax.resource.cci.Interaction;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResultSet;

/**
 * Instances of this class are stateful for reuse.
 */
public class JraRemoteProcessor extends BaseRemoteProcessor implements IRemoteProcessor 
{

    /**
     * Kept so each call can fetch a fresh RecordFactory; the connection opened in the constructor
     * is not stored, only its Interaction.
     */
    private final ConnectionFactory jraConnFactory;
    /**
     * Created once in the constructor and shared by every call, which is what makes instances
     * stateful.
     */
    private final Interaction interaction;
    
    /**
     * Opens one connection up front and keeps its Interaction for all later calls; a null factory,
     * connection or interaction fails construction with NullPointerException.
     */
    public JraRemoteProcessor(ConnectionFactory jraConnFactory) throws ResourceException {
        super();
        
        if(jraConnFactory == null)
            throw new NullPointerException("JraRemoteProcessor: JRA ConnectionFactory is null");        
        
        //Keep reference to be able to retrieve new connections later
        this.jraConnFactory = jraConnFactory;

        //Open a new connection from the provided ConnectionFactory to create an Interaction
        Connection jraConn = this.jraConnFactory.getConnection();
        
        if(jraConn == null)
            throw new NullPointerException("JraRemoteProcessor: JRA Connection could not be created by the JRA ConnectionFactory");        
        
        //Get an Interaction from the new connection for reuse
        this.interaction = jraConn.createInteraction(); 
        
        if(this.interaction == null)
            throw new NullPointerException("JraRemoteProcessor: JRA Interation could not be created by the JRA Connection");        
        
     }

    /**
     * Constructs MappedRecord.
     * @param action RemoteActionEnum
     * @param colObjReq Collection of ObjectResponses, the integral unit for requests
     * and responses to/from the MDR
     */
    public Collection call(String action, Collection colObjReq, IConnection conn) {

        // Argument checks sit outside the try, so a null argument or a closed connection reaches
        // the caller as an exception instead of being logged.
        if(action == null)
            throw new NullPointerException ("JraRemoteProcessor: action is null");

        if(colObjReq == null)
            throw new NullPointerException ("JraRemoteProcessor: Collection of Object Requests is null");

        if(conn == null)
            throw new NullPointerException ("JraRemoteProcessor: MMR Connection is null");

        if(conn.isClosed())
            throw new IllegalArgumentException("JraRemoteProcessor: MMR Connection is closed");

        // Every exception from here on, including the NullPointerExceptions below and an
        // unsupported action, is logged and turned into a null result. Null therefore means
        // failure, while an empty list means no response or a create.
        try {
            //Get a RecordFactory from the ConnectionFactory for creation of 
            //an input MappedRecord 
            RecordFactory recFactory = this.jraConnFactory.getRecordFactory();
            
            if(recFactory == null)
                throw new NullPointerException ("JraRemoteProcessor: JRA RecordFactory is null");
            
            //RSO_MMR_RPC must correspond to the remote function name in the ABAP repository
            MappedRecord input = recFactory.createMappedRecord("RSO_MMR_RPC"); 

            if(input == null)
                throw new NullPointerException ("JraRemoteProcessor: Created MappedRecord is null");            
            
            //Results in corresponding Fields in the Function Recordset passed to the RFC
            if(!setCallRequest(action, colObjReq, input))
                return null;
            
            MappedRecord response;

            //Call remote function via the JCA interaction
            response = this.call(input, action);
            
            //No response: nothing to return
            if(response == null)
                return Collections.EMPTY_LIST;

            //Send back all messages to the MessageListener (if set by the MMR Bridge)
            this.handleMessages(response, conn);

            // Reached only after messages have been forwarded, so create still reports its
            // messages even though any object rows are discarded.
            if(action.equals(RemoteActionEnum.CREATE.toString()))
                return Collections.EMPTY_LIST;
                
            //Build ObjectResponses from remote recordset
            return getCallResponse(response, "E_T_RESPONSE");
	    
        }
        catch(Exception e) {
            this.logCallException(e, conn);
            return null;
        }        
    }
    
    /**
     * Protected so subclasses can replace the remote call; this version passes no InteractionSpec
     * and ignores the action. A non-MappedRecord result fails the cast, and call() logs it.
     */
    protected MappedRecord call(MappedRecord input, String action) throws ResourceException {
        return (MappedRecord) this.interaction.execute(null, input);
    }
    
    /**
     * Passes all returned messages to the registered MessageListener
     * and traces messages of type error.
     * @param response MappedRecord
     * @return boolean false, if no message of type E was returned
     * or no listener is set, true otherwise
     * @throws SQLException
     */
    private boolean handleMessages(MappedRecord response, IConnection conn) throws SQLException {

        // Returns true only when a listener is set and at least one message maps to ERROR. Without
        // a listener no rows are read at all.
        IMessageListener listener = this.getMessageListener(conn);

        //No need to process messages if no listener is set in the MMR Bridge
        if(listener == null)
            return false;

        ITypeMapper mapper = this.typSys.getMapper(SeverityKindEnum.QUALIFIED_NAME_MOF);

        ResultSet reqTab = (ResultSet) response.get("E_T_RETURN");

        boolean containsError = false;

        while(reqTab.next()) {

		    // Every row's TYPE must map to a non-null SeverityKind, because equals is called on
		    // the result.
		    String msgType = reqTab.getString("TYPE");
            
            //Convert from ABAP type
            SeverityKind severity = (SeverityKind) mapper.toMofValue(msgType);
            
            //Set error indicator, if at least one message is of type error
            if(severity.equals(SeverityKindEnum.ERROR)) {

                //Ensure trace/log entry
                String msgField = reqTab.getString("MESSAGE");
                // Errors go to the trace as well as to the listener; other severities reach only
                // the listener.
                this.location.errorT(msgField);
                
                containsError = true;
            }

            String messageClass = reqTab.getString("ID");
			String messageNumber = reqTab.getString("NUMBER");
            // NUMBER must parse as an int. Otherwise the exception ends the whole call with null,
            // and messages already passed to the listener stay delivered.
            int messageNo = Integer.parseInt(messageNumber);
            String msg = reqTab.getString("MESSAGE");
            Collection parameters = getMessageParameters(reqTab);
            
            listener.messageReturned(severity, msg, messageNo, messageClass, parameters);
        }
        
        return containsError;
    }
    
    /**
     * Builds collection of message parameters with non-null
     * values out of Resultset row from the remote response
     * 
     * @param msgTab ResultSet of messages
     * @return Collection of message parameters (Strings)
     * @throws SQLException
     */
    private Collection getMessageParameters(ResultSet msgTab) 
        throws SQLException { 
		
        // Capacity 4 matches the four MESSAGE_V fields. Null fields are skipped, so positions can
        // shift: V1 null and V2 "a" gives ["a"].
        Collection parameters = new ArrayList(4);
        
        this.addMessageParameter(msgTab, parameters, "MESSAGE_V1");
        this.addMessageParameter(msgTab, parameters, "MESSAGE_V2");
        this.addMessageParameter(msgTab, parameters, "MESSAGE_V3");
        this.addMessageParameter(msgTab, parameters, "MESSAGE_V4");
        
        return parameters;
    }
    
    private void addMessageParameter(ResultSet msgTab, Collection col, String fieldName) 
        throws SQLException {
        Object paramOne = msgTab.getString(fieldName);
        
        if(paramOne != null)
            col.add(paramOne);
    }
    
	/**
     * Converts recordset returned by the MDR into a Collection of 
     * ObjectResponse.
     * @param response MappedRecord
     * @return Collection of ObjectResponses, null is returned if the
     * response or association table is missing or if no objects have
     * been found
     * @throws SQLException
     */
    public Collection<ObjectResponse> getCallResponse(MappedRecord response, String attTabName) throws SQLException {
            
        //Get response rows
        ResultSet reqTab = (ResultSet) response.get(attTabName);
            
        // A missing table yields null, not an empty collection.
        if(reqTab == null)
            return null;
        
        List<ObjectResponse> liObjResp = new ArrayList<ObjectResponse>();
            
        // Rows sharing TLOGO/OBJNM/OBJVERS merge into one ObjectResponse. A row adds a property
        // only when both NAME and VALUE are present.
        while(reqTab.next()) {	
				
            ObjectResponse objResp = getObjectResponse(reqTab, liObjResp);
                
            String name = reqTab.getString("NAME");
            //Note: REFCHAR is omitted
            String value = reqTab.getString("VALUE");
                
            if(name != null && value != null)
                objResp.addObjectProperty(name, value);
        }

        //Get associations
        ResultSet reqTabAssoc = (ResultSet) response.get("C_T_ASSOC");
            
        // A missing association table nulls the whole result, even if property rows were read
        // above.
        if(reqTabAssoc == null)
            return null;
            
        while(reqTabAssoc.next()) {	
			
            // Association rows attach to the object with the same key and create it if no property
            // row named it.
            ObjectResponse objResp = getObjectResponse(reqTabAssoc, liObjResp);
				
            String assocId = reqTabAssoc.getString("ASSOCID");
            String tlogo = reqTabAssoc.getString("TARGET_TLOGO");
            String name = reqTabAssoc.getString("TARGET_OBJNM");
            String version = reqTabAssoc.getString("TARGET_OBJVERS");
            String direction = reqTabAssoc.getString("DIRECTION");
                
            if(assocId != null && tlogo != null && name != null && version != null
                    && direction != null) {
                String[] qualName = { tlogo, name, version};
                BiQualifiedName biQualName = new BiQualifiedName(qualName, true);
                    
                /* The direction field is 'X' in case of a forward relation,
                 * TLOGO;OBJNM;OBJVERS are the requesting object and
                 * TARGET_TLOGO;TARGET_OBJNM;TARGET_OBJVERS the target of the association
                 */
                boolean isForward = false;
                    
                // Any value other than "X", including blank, yields a backward association.
                if(direction.equals("X"))
                    isForward = true;
                    
                ObjectAssociation objAssoc = new ObjectAssociation(assocId, biQualName, isForward);
                objResp.addAssociation(objAssoc);
            }
        }
                
        // An empty result is reported as null with an info trace, so callers never receive an
        // empty list from here.
        if(liObjResp.isEmpty()) {
            this.location.infoT("No response returned");
            return null;
        }
            
        return liObjResp;
    }

    protected final ObjectResponse getObjectResponse(ResultSet reqTab, List<ObjectResponse> objRespCol) 
        throws SQLException {
         
        BiQualifiedName biQualName = this.getObjectKey(reqTab);
            
        ObjectResponse objResp;
                
        // A BiQualifiedName is looked up in a list of ObjectResponse, so a match depends on how
        // ObjectResponse.equals treats that argument. The search is linear per row.
        if(objRespCol.contains(biQualName)) {
                        
            int index = objRespCol.indexOf(biQualName);
                        
            objResp = objRespCol.get(index);
        }
        else { 
            objResp = new ObjectResponse(biQualName);
            objRespCol.add(objResp);
        }
            
        return objResp;
    }
    
    private BiQualifiedName getObjectKey(ResultSet reqTab) throws SQLException {
        String internalTlogo = reqTab.getString("TLOGO");
        String name = reqTab.getString("OBJNM");
        String version = reqTab.getString("OBJVERS");
            
        // Any missing key column yields null instead of a partial name.
        if(internalTlogo != null && name != null && version != null) {
            String[] qualName = { internalTlogo, name, version};
            BiQualifiedName biQualName = new BiQualifiedName(qualName, true);
            return biQualName;
        }
        else
            return null;
    }

    /**
     * The action is resolved before any row is written, so an unsupported action throws before the
     * request tables are touched.
     */
    private boolean setCallRequest(String action, Collection colObjReq, MappedRecord input) throws SQLException {
        setRemoteAction(action, input);
        return this.setRequest(input, colObjReq);
    }

    /**
     * Converts a Collection of ObjectResponses into a recordset
     * of requests for an input MappedRecord.
     * @param input MappedRecord
     * @param colObjReq Collection of objects, on which the remote action
     * is supposed to be called
     * @return always true
     * @throws SQLException
     */
    public boolean setRequest(MappedRecord input, Collection colObjReq) throws SQLException {
        
        // Both tables come from the input record; property rows go to I_T_REQUEST and association
        // rows to C_T_ASSOC.
        ResultSet reqTab = (ResultSet) input.get("I_T_REQUEST");
        
        ResultSet reqTabAssoc = (ResultSet) input.get("C_T_ASSOC");
        
        for(Iterator it = colObjReq.iterator(); it.hasNext();) {
            ObjectResponse objResp = (ObjectResponse) it.next();
            
            BiQualifiedName biQualName = objResp.getBiQualifiedName();
            
            Map mapAtt = objResp.getObjectProperties();
            
            Collection colKeys = mapAtt.keySet();
            
            for(Iterator itInner = colKeys.iterator(); itInner.hasNext();) {
                String attName = (String) itInner.next();
                
                Object attValue = mapAtt.get(attName);
                
                // A multi-valued attribute becomes one row per value under the same NAME. For
                // example, A with ["1","2"] yields rows A/1 and A/2, each sent as toString().
                Collection colAttValue = toCollection(attValue);
                
                for(Iterator itAttValue = colAttValue.iterator(); itAttValue.hasNext();) {
                    Object value = itAttValue.next();
                    //Collection allowed for attributes as request to the MDR
                    this.addRow(reqTab, attName, value.toString(), biQualName);
                }
            }

            // An object without properties is still sent as a row holding only its key.
            if(colKeys.isEmpty()) {
                this.addObjectKey(reqTab, biQualName);
                reqTab.insertRow();
            }

            // Associations are written with this object as the source key and the association's
            // name as the target.
            for(Iterator itInner = objResp.getAssociations().iterator(); itInner.hasNext();) {
                ObjectAssociation objAssoc = (ObjectAssociation) itInner.next();
                
                this.addAssociationRow(reqTabAssoc, objAssoc.getAssocId(), objAssoc.getBiQualName(),
                        biQualName, objAssoc.isForward());
            }
            
        }

        return true;
    }
    
    private void addAssociationRow(ResultSet reqTabAssoc, String assocId, BiQualifiedName assocBiQualName,
        BiQualifiedName keyBiQualName, boolean isForward) throws SQLException {
        
        // The row is dropped without notice when the source key is incomplete.
        if(this.addObjectKey(reqTabAssoc, keyBiQualName)) {
			
            reqTabAssoc.updateString("ASSOCID", assocId);
            
            reqTabAssoc.updateString("TARGET_TLOGO", assocBiQualName.getInternalTlogo());
            
            String name = assocBiQualName.getInternalName();
            
            reqTabAssoc.updateString("TARGET_OBJNM", name);
            reqTabAssoc.updateString("TARGET_OBJVERS", assocBiQualName.getInternalVersion());
            
            // DIRECTION is left unset for backward associations, matching how getCallResponse
            // reads only "X" as forward.
            if(isForward)
                reqTabAssoc.updateString("DIRECTION", "X");
                
            reqTabAssoc.insertRow();
        }

    }
    
    protected final void addRow(ResultSet reqTab, String name, String value, BiQualifiedName biQualName) 
        throws SQLException {
        
        // A property row is skipped when the object key is incomplete.
        if(this.addObjectKey(reqTab, biQualName)) {
			
            reqTab.updateString("NAME", name);
            reqTab.updateString("VALUE", value);
			
            reqTab.insertRow();
        }
    }
    
    //Note: REFCHAR is omitted

    protected final boolean addObjectKey(ResultSet reqTab, BiQualifiedName biQualName) throws SQLException {
        String tlogo = biQualName.getInternalTlogo();
        String name = biQualName.getInternalName();
        String version = biQualName.getInternalVersion();
            
        if(tlogo != null && name != null && version != null) {
        	
            // This leaves the cursor on the insert row. The caller must fill the remaining columns
            // and call insertRow. On false the result set is untouched.
            reqTab.moveToInsertRow();
			
            reqTab.updateString("TLOGO", tlogo);
            reqTab.updateString("OBJNM", name);
            reqTab.updateString("OBJVERS", version);
            
            return true;
        }
        else
            return false;
    }
    
    private void setRemoteAction(String action, MappedRecord input) {
		
        input.put("I_ACTION", this.getRemoteAction(action));
    }
    
    /**
     * Maps the action name to the one-letter I_ACTION code. "X" passes through unchanged, and
     * anything else throws, which call() turns into null.
     */
    private String getRemoteAction(String action) {
		
		final String create = "C";
		final String display = "R";
		final String queryByCreation = "T";
		final String queryByType = "A";
		final String queryText = "L";
		final String query = "Q";
        
        if(action.equals(RemoteActionEnum.CREATE.toString()))
			return create;
		else if(action.equals(RemoteActionEnum.GET_PROPERTIES.toString()))
			return display;
        else if(action.equals(RemoteActionEnum.GET_ALL_TYPES.toString()))
			return queryByCreation;
        else if(action.equals(RemoteActionEnum.GET_ALL_OF_TYPE.toString()))
			return queryByType;
        else if(action.equals(RemoteActionEnum.GET_ALL_TEXTS.toString()))
			return queryText;
        else if(action.equals(RemoteActionEnum.QUERY.toString()))
			return query;
        else if(action.equals("X")) {
            return action;
        }
        else
            throw new RuntimeException("JraRemoteProcessor: Unsupported remote action");
	}
    
    /**
     * This is an ordinary method, not an override of Object.finalize, so the shared interaction is
     * closed only when this is called explicitly.
     */
    public void finalizer() {
        
        try {
            Connection jraConn = this.interaction.getConnection();
            try {
                this.interaction.close();
            }
            finally {
                jraConn.close();
            }
        }
        catch (ResourceException e) {
            // A close failure is only printed and never rethrown.
            e.printStackTrace();
        }
    }
}
