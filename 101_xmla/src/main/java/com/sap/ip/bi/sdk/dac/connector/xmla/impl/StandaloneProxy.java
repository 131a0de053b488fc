package com.sap.ip.bi.sdk.dac.connector.xmla.impl;

import com.sap.engine.services.webservices.espbase.client.api.HTTPControlFactory;
import com.sap.engine.services.webservices.espbase.client.api.HTTPControlInterface;
import com.sap.ip.bi.sdk.dac.connector.impl.BIRestriction;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.xmla.standalone.MsXmlAnalysisImpl;
import com.sap.ip.bi.sdk.dac.connector.xmla.wsclient.MsXmlAnalysisSoap;
import com.sap.ip.bi.sdk.dac.connector.xmla.standalone.MsXmlAnalysisSoapStub;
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
public class StandaloneProxy extends BIXmlaProxy {
    private static final Location loc = Location.getLocation(ServerProxy.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();
    private IBIConnectionInfo connectionInfo;

    /**
     * Constructs a MsXmla connection proxy using the standalone web service client.
     * <p>
     * The connection is logged on with HTTP basic authentication using the given UID/PWD.
	 * <p>
     * 
     * @param connectionInfo The connection properties
     * @param user MS XML/A UID
     * @param password MS XML/A PWD
     * @param url MS XML/A web service URL
     * @throws Exception
     */
    public StandaloneProxy(IBIConnectionInfo connectionInfo, String user, String password, String url) throws Exception {
        super();
        this.connectionInfo = connectionInfo;
        // This proxy always uses basic authentication: there is no SSO branch and no socket
        // timeout setting.
        MsXmlAnalysisImpl fsi = new MsXmlAnalysisImpl();
        // Discover and execute call the port through MsXmlAnalysisSoapStub, so getLogicalPort must
        // return that stub type, or those calls fail with ClassCastException.
        sei = (MsXmlAnalysisSoap) fsi.getLogicalPort(MsXmlAnalysisSoap.class);
        ((MsXmlAnalysisSoap)sei)._setProperty("javax.xml.rpc.security.auth.username", user);
        ((MsXmlAnalysisSoap)sei)._setProperty("javax.xml.rpc.security.auth.password", password);

        // Endpoint and response compression are configured on the same port after the credentials.
        HTTPControlInterface httpControl = HTTPControlFactory.getInterface(sei);
        httpControl.setEndpointURL(url);
        httpControl.setCompressResponse(true);
    }


    /**
     * Calls discover DISCOVER_PROPERTIES, no restriction list.
     * @return The list of retrieved metadata
     */
    public List isAlive() throws RemoteException {
        //parse SAX in the mapping layer and return the metadata rowset
        MetadataContentHandler metadataContent = new MetadataContentHandler();

        ((MsXmlAnalysisSoap) sei)._setProperty("saxResponseHandler", metadataContent);

        // Empty Restrictions and null properties make the lightest discover. It is used as a
        // liveness check that also refreshes sessionId.
        Restrictions res = new Restrictions();

        Discover request = new Discover();
        request.setRequestType("DISCOVER_PROPERTIES");
        request.setRestrictions(res);
        request.setProperties(null);

        ((MsXmlAnalysisSoapStub) sei).discover(request);

        // Faults reach the SAX handler rather than coming out of the stub as an exception, so they
        // are raised again here. sessionId is left unchanged on a fault.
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

        // A new handler is installed on the port before each call, and this call's response is
        // parsed into it.
        DatasetContentHandler datasetContent = new DatasetContentHandler(connectionInfo);
        datasetContent.setDataset(dataset);

        ((MsXmlAnalysisSoap) sei)._setProperty("saxResponseHandler", datasetContent);

        // XMLA properties: a multidimensional result, axes in tuple form, with schema plus data.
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

        ((MsXmlAnalysisSoapStub)sei).execute(request);

        // sessionId is taken only from a fault-free response.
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

        // Tabular format yields a flat rowset, returned as a list.
        Properties pro = new Properties();
        PropertyList pl = new PropertyList();
        pl.setDataSourceInfo(dataSource);
        pl.setFormat("Tabular");
        pro.setPropertyList(pl);

        Restrictions res = new Restrictions();

        // A null restrictions list gives an empty RestrictionList and so an unrestricted discover.
        res.setRestrictionList(buildRestrictionList(restrictions));

        Discover request = new Discover();
        request.setRequestType(requestType);
        request.setRestrictions(res);
        request.setProperties(pro);

        ((MsXmlAnalysisSoapStub)sei).discover(request);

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
        RestrictionList resList = new RestrictionList();
        if (restrictions != null) {
            for (int i = 0; i < restrictions.size(); i++) {
                // Elements must be BIRestriction instances with non-null names.
                BIRestriction res = (BIRestriction) restrictions.get(i);
                // Names are matched case-sensitively. Unknown names are ignored but logged, and a
                // repeated name overwrites the earlier value.
                if (res.name.equals("CATALOG_NAME")) {
                    resList.setCATALOG_NAME(res.value);
                } else if (res.name.equals("CUBE_NAME")) {
                    resList.setCUBE_NAME(res.value);
                } else if (res.name.equals("DIMENSION_UNIQUE_NAME")) {
                    resList.setDIMENSION_UNIQUE_NAME(res.value);
                } else if (res.name.equals("HIERARCHY_UNIQUE_NAME")) {
                    resList.setHIERARCHY_UNIQUE_NAME(res.value);
                } else if (res.name.equals("LEVEL_NUMBER")) {
                    // "2" becomes Integer 2. A non-numeric value throws NumberFormatException
                    // before the request goes out.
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
