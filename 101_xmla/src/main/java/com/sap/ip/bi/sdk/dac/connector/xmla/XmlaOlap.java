/*
 * Provides the OLAP API for one XmlaConnection handle by passing metadata, schema, cube and
 * object-finder calls to the underlying XMLA Connection fetched once in the constructor.
 * createQueryParser picks an MDX generator by data source type, and transform or executeInternal
 * take the MDX string from it. execute sends that string through the handle and returns a data
 * set, which executeInternal hands back to the same generator for post-processing. Failures are
 * wrapped into BIResourceException using the locale taken from the connection at construction.
 */
package com.sap.ip.bi.sdk.dac.connector.xmla;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.capabilities.IBIBwCapabilities;
import com.sap.ip.bi.sdk.dac.connector.impl.BIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.connector.xmla.impl.Connection;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.BIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.IBIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.bw.BIBwParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap.BIMsOlapParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;

import org.omg.cwm.analysis.olap.Cube;

public class XmlaOlap extends BIOlap implements IBIBwCapabilities {

    /**
     * The handle this object was built for; execute asks it again for its connection on each call.
     */
    private XmlaConnection m_connection;
    /**
     * Underlying connection cached at construction and used by the delegating getters.
     */
    private Connection connection;

    private static final Location loc = Location.getLocation(XmlaOlap.class.getName());

    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    /**
     * Locale for exception messages: the connection's own, or the default if it could not be read.
     */
    private Locale locale;

    public XmlaOlap(XmlaConnection xmlaConn) throws BIResourceException {
        super();
        m_connection = xmlaConn;

        loc.entering(cat, "XmlaOlap(" + xmlaConn + ")");

        if (m_connection == null) {
            throw new BIResourceException(Locale.getDefault(), cat,
                    500, loc, "sdk.dac.connector_1101", null);
        }

        // get the underlying XMLA connection
        connection = m_connection.getConnection();

        if (connection == null) {
            cat.errorT(loc, "XmlaConnection.getConnection() returns null");
            locale = Locale.getDefault();
            throw new BIResourceException(locale, cat, 500,
                    loc, "sdk.dac.connector_1101", null);
        } else {
            // Registers this object on the connection before the locale lookup, so the
            // registration stands even when reading the connection info fails.
            connection.setOlap(this);
            try {
              locale = connection.getConnectionInfo().getLocale();
            } catch (BIResourceException e) {
              locale = Locale.getDefault();
            }
        }
        loc.exiting();
    }

    public Boolean supports(IBIOlap.Supports feature) {
        // BW_CAPABILITIES is reported only for the SAP_BW data source type; every other feature,
        // and this one on other sources, gives FALSE.
        if (feature == IBIOlap.Supports.BW_CAPABILITIES && getDataSourceType() == BIOlapDataSourceType.SAP_BW) {
            return Boolean.TRUE ;
        }
        return Boolean.FALSE ;
    }
    
    public List getSchema() throws BIResourceException {
        return connection.getSchema();
    }

    public List getCube() throws BIResourceException {
        return connection.getCube();
    }

    public IBIConnectionInfo getConnectionInfo() throws BIResourceException {
        return connection.getConnectionInfo();
    }

    public IBIResultSet findMemberData(List restrictions, List selectedAttributes) throws BIResourceException {
    	return connection.getObjectFinder().findMemberData(restrictions, selectedAttributes);
    }
    
    public IBIOlapObjectFinder getObjectFinder() throws BIResourceException {
        return connection.getObjectFinder();
    }

    public List getSapVariables(Cube cube) throws BIResourceException {
		// The association package is looked up from the connection and asked for the variables
		// owned by the given cube.
		AssocPackage assocPackage = (AssocPackage) connection
				.getRefPackage(AssocPackage.class);
        return assocPackage.getIBICubeOwnsSapVariable().getSapVariable(cube);
    }

    public IBIDataSet execute(Object nativeQuery) throws BIResourceException {

        // Only an MDX string is accepted; null or any other type fails with message 1010 naming
        // the class or "<null>".
        if (nativeQuery instanceof String) {
            IBIDataSet dataset = null;
            try {
                // Goes through the handle's current connection rather than the cached field; any
                // BIResourceException is logged and rewrapped as message 1018 with the cause.
                dataset = m_connection.getConnection().getDataSet((String) nativeQuery);
                return dataset;
            } catch (BIResourceException e) {
                e.log();
                throw new BIResourceException(locale, cat,
                        500, loc, "sdk.dac.connector_1018", null, e);
            }
        } else {
            // wrong input
            throw new BIResourceException(locale,	"sdk.dac.connector_1010", new Object[] { nativeQuery == null ? "<null>" : nativeQuery.getClass().getName() });
        }
    }

    public IBIDataSet executeInternal(Object queryParser) throws BIResourceException {    
        IBIDataSet dataset = null;
        try {
            // The same generator produces the MDX and post-processes the returned data set, so
            // queryParser must be an IBIMdxGenerator, such as one from createQueryParser.
            dataset = execute(((IBIMdxGenerator) queryParser).getMdxExpression());
            dataset = ((IBIMdxGenerator) queryParser).doPostProcessing(dataset);
            return dataset;
        } catch (BIResourceException e) {
            e.log();
            throw new BIResourceException(locale, cat, 500, loc,
                    "sdk.dac.connector_1018", null, e);
        } catch (BIOlapQueryException e) {
            e.log();
            throw new BIResourceException(locale, cat, 500, loc,
                    "sdk.dac.connector_1018", null, e);
        }
    }

    public Object transform(Object queryParser) throws BIResourceException {
        String mdx = null;
        try {
            // Only generates the MDX text; nothing is sent to the server.
            mdx = ((IBIMdxGenerator) queryParser).getMdxExpression();
            return mdx;
        } catch (BIOlapQueryException e) {
            throw new BIResourceException(locale, e);
        }
    }

    public Object createQueryParser(IBIQuery query) {
        // Example: an MS_OLAP source gets the MsOlap parser factory, while any type other than
        // SAP_BW or MS_OLAP, null included, uses the generic factory.
        BIOlapDataSourceType olapDataSourceType = this.getDataSourceType();
        if (olapDataSourceType == BIOlapDataSourceType.SAP_BW) {
            return BIMdxGenerator.createMdxGenerator(
                    query,
                    BIBwParserFactory.getInstance(),
                    this);
        } else if (olapDataSourceType == BIOlapDataSourceType.MS_OLAP) {
            return BIMdxGenerator.createMdxGenerator(
                    query,
                    BIMsOlapParserFactory.getInstance(),
                    this);
        } else {
            return BIMdxGenerator.createMdxGenerator(
                    query,
                    BIParserFactory.getInstance(),
                    this);
        }
    }
    
	public BIOlapDataSourceType getDataSourceType() {
		return connection.getDataSourceType();
	}

	public RefPackage getRefPackage(Class packageClass) 
			throws BIResourceException {
		return connection.getRefPackage(packageClass);
	}
}
