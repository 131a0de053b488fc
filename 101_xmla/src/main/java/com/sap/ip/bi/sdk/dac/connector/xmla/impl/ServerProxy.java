package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.engine.services.webservices.espbase.client.api.HTTPControlFactory;
import com.sap.engine.services.webservices.espbase.client.api.HTTPControlInterface;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRestriction;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.xmla.XmlaConnectionConstants;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysis;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysisSoap;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Command;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Discover;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Execute;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Properties;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertiesInner;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertyList;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.PropertyListInner;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.RestrictionList;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.types.Restrictions;
import com.sap.ip.bi.sdk.dac.result.impl.BIDataSet;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.rmi.RemoteException;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.rpc.soap.SOAPFaultException;

/** 
 * Class representing a connection proxy to a MsXmla server.
 */
public class ServerProxy extends BIXmlaProxy {
    /**
     * The location is named after ServerProxy, so messages from this class are logged under that
     * name.
     */
    private static final Location loc = Location.getLocation(ServerProxy.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    /**
     * Passed to each DatasetContentHandler in execute, so result parsing sees the connection
     * properties.
     */
    private IBIConnectionInfo connectionInfo;

    /**
     * Constructs a MsXmla connection proxy using the given wsclient service.
     * <p>
     * Depending on the logonmethod parameter, SSO may have been used for connection
     * creation in which case the UID/PWD is not used, instead the connection
     * will be logged on based on the current security session
     * <p>
     * 
     * @param connectionInfo The connection properties
     * @param proxy The MsXmlAnalysis web service client
     * @param user MS XML/A UID
     * @param password MS XML/A PWD
     * @param url MS XML/A web service URL
     * @param logonMethod SSO/SAP
     * @param timeout The socket timeout, ignored if empty or not a number
     * @throws Exception
     */
    public ServerProxy(IBIConnectionInfo connectionInfo, Object proxy, String user, String password, String url,
            String logonMethod, String timeout) throws Exception {
        this.connectionInfo = connectionInfo;

        // The proxy argument must be a MsXmlAnalysis service, or this cast throws
        // ClassCastException before any port is chosen.
        MsXmlAnalysis obj = (MsXmlAnalysis) proxy;

        // Only an exact match with the SSO constant's string selects the ticket port. A null or
        // any other logon method falls through to the user/password port.
        if (logonMethod != null && logonMethod.equals(XmlaConnectionConstants.LOGONMETHOD_SSO.toString())) {
            sei = obj.getLogicalPort("MsXmlAnalysisSoapTicket");
            loc.infoT(cat, "sei ticket: " + sei);
        } else {
            // On this port the UID/PWD are set as the standard JAX-RPC security properties used
            // for HTTP basic authentication.
            sei = obj.getLogicalPort("MsXmlAnalysisSoapUPW");

            //add username/password for HTTP basic authentication
            ((MsXmlAnalysisSoap) sei)._setProperty("javax.xml.rpc.security.auth.username", user);
            ((MsXmlAnalysisSoap) sei)._setProperty("javax.xml.rpc.security.auth.password", password);
            loc.infoT(cat, "sei uid: " + sei);
        }
        // Endpoint and compression are set after the port is chosen, so they apply to both logon
        // branches.
        HTTPControlInterface httpControl = HTTPControlFactory.getInterface(sei);
        httpControl.setEndpointURL(url);
        httpControl.setCompressResponse(true);
        
        // A null or empty timeout leaves the port's default socket timeout in place.
        if(timeout != null && timeout.length() > 0) {//only set it if it is a valid long
        	try {
        		// A non-numeric value such as "30s" makes parseLong throw NumberFormatException.
        		// It is caught below, the value is logged, and construction still succeeds.
        		long to = Long.parseLong(timeout);
        		httpControl.setSocketTimeout(to);
        	} catch (RuntimeException re) {
        		loc.infoT(cat, "timeout: " + timeout);
        	}
        }
    }

    /**
     * Calls discover DISCOVER_PROPERTIES, no restriction list.
     * @return The list of retrieved metadata
     */
    public List isAlive() throws RemoteException {
        //parse SAX in the mapping layer and return the metadata rowset
        MetadataContentHandler metadataContent = new MetadataContentHandler();

        ((MsXmlAnalysisSoap) sei)._setProperty("saxResponseHandler", metadataContent);

        // An empty Restrictions and null properties make the smallest possible discover. It serves
        // as a liveness check and also refreshes sessionId.
        Restrictions res = new Restrictions();

        Discover request = new Discover();
        request.setRequestType("DISCOVER_PROPERTIES");
        request.setRestrictions(res);
        request.setProperties(null);

        ((MsXmlAnalysisSoap) sei).discover(request);

        // Server faults reach the SAX handler instead of being thrown by the call, so they are
        // raised again here with the server's error code and description. Because this throws
        // first, sessionId keeps its old value on a fault.
        if (metadataContent.hasFault()) {
            throw new SOAPFaultException(new QName(metadataContent.getErrorCode()),
                    metadataContent.getErrorDescription(), "", null);
        }

        // update the sessionid of the web service proxy.
        sessionId = metadataContent.getSessionId();

        // return the metadata rowset
        return metadataContent.getRowset();
    }

    /**
     * Calls execute message based on a MDX command and a datasource info.
     * <p>
     * @param mdx The executed MDX statement
     * @param dataSource The datasource identification string
     * @return The retrieved dataset
     */
    public BIDataSet execute(String mdx, String dataSource) throws RemoteException {
        BIDataSet dataset = null;

        // The handler is installed on the shared port just before the call, and this call's
        // response is parsed into it. A new handler is needed for every request.
        DatasetContentHandler datasetContent = new DatasetContentHandler(connectionInfo);
        datasetContent.setDataset(dataset);

        ((MsXmlAnalysisSoap) sei)._setProperty("saxResponseHandler", datasetContent);

        // XMLA properties: a multidimensional result with axes in tuple form, carrying both schema
        // and data.
        PropertiesInner pro = new PropertiesInner();
        PropertyListInner pl = new PropertyListInner();
        pl.setDataSourceInfo(dataSource);
        pl.setFormat("Multidimensional");
        pl.setAxisFormat("TupleFormat");
        pl.setContent("SchemaData");

        pro.setPropertyList(pl);

        Command command = new Command();
        command.setStatement(mdx);

        Execute request = new Execute();
        request.setCommand(command);
        request.setProperties(pro);

        ((MsXmlAnalysisSoap) sei).execute(request);

        // The fault rule is the same as in isAlive: sessionId is taken only from a fault-free
        // response.
        if (datasetContent.hasFault()) {
            throw new SOAPFaultException(new QName(datasetContent.getErrorCode()), datasetContent.getErrorDescription(),
                    "", null);
        }

        // update the sessionid of the web service proxy.
        sessionId = datasetContent.getSessionId();

        return datasetContent.getDataset();
    }

    /**
     * Calls discover message based on a given request type, restriction list (optional) and a datasource info.
     * <p>
     * @param requestType The discover request type
     * @param restrictions The restriction list (optional)
     * @param dataSource The datasource identification string
     * @return The retrieved metadata
     */
    public List discover(String requestType, List restrictions, String dataSource) throws RemoteException {
        //parse SAX in the mapping layer and return the metadata rowset
        MetadataContentHandler metadataContent = new MetadataContentHandler();

        ((MsXmlAnalysisSoap) sei)._setProperty("saxResponseHandler", metadataContent);

        // Tabular format asks for a flat rowset, which MetadataContentHandler returns as a list.
        Properties pro = new Properties();
        PropertyList pl = new PropertyList();
        pl.setDataSourceInfo(dataSource);
        pl.setFormat("Tabular");
        pro.setPropertyList(pl);

        Restrictions res = new Restrictions();

        // A null restrictions list yields an empty RestrictionList, so the discover is
        // unrestricted.
        res.setRestrictionList(buildRestrictionList(restrictions));

        Discover request = new Discover();
        request.setRequestType(requestType);
        request.setRestrictions(res);
        request.setProperties(pro);

        ((MsXmlAnalysisSoap) sei).discover(request);

        if (metadataContent.hasFault()) {
            throw new SOAPFaultException(new QName(metadataContent.getErrorCode()),
                    metadataContent.getErrorDescription(), "", null);
        }

        // update the sessionid of the web service proxy.
        sessionId = metadataContent.getSessionId();

        // return the metadata rowset
        return metadataContent.getRowset();

    }

    /**
     * Converts a list of restriction to restriction list objects based on Restrictions as defined in metadata layer.
     * <p>
     * @param restrictions The list of restriction to be converted
     * @return The converted restriction list object
     */
    private static RestrictionList buildRestrictionList(List restrictions) {
        // This is returned empty when restrictions is null; the result is never null.
        RestrictionList resList = new RestrictionList();
        if (restrictions != null) {
            for (int i = 0; i < restrictions.size(); i++) {
                // Every element must be a BIRestriction with a non-null name, or the cast or the
                // equals call throws.
                BIRestriction res = (BIRestriction) restrictions.get(i);
                // Names are matched case-sensitively. An unknown name is skipped but still logged,
                // and a repeated name overwrites the earlier value, so the last one wins.
                if (res.name.equals("CATALOG_NAME")) {
                    resList.setCATALOG_NAME(res.value);
                } else if (res.name.equals("CUBE_NAME")) {
                    resList.setCUBE_NAME(res.value);
                } else if (res.name.equals("DIMENSION_UNIQUE_NAME")) {
                    resList.setDIMENSION_UNIQUE_NAME(res.value);
                } else if (res.name.equals("HIERARCHY_UNIQUE_NAME")) {
                    resList.setHIERARCHY_UNIQUE_NAME(res.value);
                } else if (res.name.equals("LEVEL_NUMBER")) {
                    // Numeric restrictions are parsed from strings, so "2" becomes Integer 2. A
                    // non-numeric value throws NumberFormatException and aborts the request before
                    // it is sent.
                    resList.setLEVEL_NUMBER(new Integer(res.value));
                } else if (res.name.equals("LEVEL_UNIQUE_NAME")) {
                    resList.setLEVEL_UNIQUE_NAME(res.value);
                } else if (res.name.equals("MEASURE_UNIQUE_NAME")) {
                    resList.setMEASURE_UNIQUE_NAME(res.value);
                } else if (res.name.equals("MEMBER_UNIQUE_NAME")) {
                    resList.setMEMBER_UNIQUE_NAME(res.value);
                } else if (res.name.equals("MEMBER_NAME")) {
                    resList.setMEMBER_NAME(res.value);
                } else if (res.name.equals("MEMBER_CAPTION")) {
                    resList.setMEMBER_CAPTION(res.value);
                } else if (res.name.equals("MEMBER_TYPE")) {
                    resList.setMEMBER_TYPE(new Integer(res.value));
                } else if (res.name.equals("PROPERTY_NAME")) {
                    resList.setPROPERTY_NAME(res.value);
                } else if (res.name.equals("TREE_OP")) {
                    resList.setTREE_OP(new Integer(res.value));
                }
                loc.debugT(cat, "restriction: name:" + res.name + " value:" + res.value);
            }
        }
        return resList;
    }

}
