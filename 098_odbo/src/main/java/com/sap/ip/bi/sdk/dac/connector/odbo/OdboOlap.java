/*
 * OLAP component over an ODBO connection. The constructor takes the physical Connection from the
 * user connection and registers itself on it. Schema, cube, object finder, connection info, SAP
 * variable, ref package and data source type calls are all forwarded to that Connection. A query
 * is handled in three steps: createQueryParser picks a parser factory by data source type and
 * builds an MDX generator, transform or executeInternal asks that generator for its MDX string,
 * and execute runs the string through getDataSet. executeInternal then lets the same generator
 * post-process the data set.
 */
package com.sap.ip.bi.sdk.dac.connector.odbo;

import com.sap.ip.bi.sdk.dac.connector.IBIOlap;
import com.sap.ip.bi.sdk.dac.connector.IBIOlapObjectFinder;
import com.sap.ip.bi.sdk.dac.connector.capabilities.IBIBwCapabilities;
import com.sap.ip.bi.sdk.dac.connector.impl.BIOlap;
import com.sap.ip.bi.sdk.dac.connector.impl.IBIConnectionInfo;
import com.sap.ip.bi.sdk.dac.connector.odbo.impl.Connection;
import com.sap.ip.bi.sdk.dac.connector.olap.BIOlapDataSourceType;
import com.sap.ip.bi.sdk.dac.olap.query.assoc.AssocPackage;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.BIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.IBIMdxGenerator;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.BIParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.bw.BIBwParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.impl.mdx.sub.msolap.BIMsOlapParserFactory;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.exception.BIOlapQueryException;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;

import java.util.List;
import java.util.Locale;

import javax.jmi.reflect.RefPackage;
import javax.resource.ResourceException;

import org.omg.cwm.analysis.olap.Cube;
import org.omg.cwm.objectmodel.core.CorePackage;

public class OdboOlap extends BIOlap implements IBIBwCapabilities {

    private static final Location loc = Location.getLocation(OdboOlap.class.getName());
    private static final Category cat = BILoggingSetup.CONNECTION.getCategory();

    /**
     * The ODBO user connection this OLAP component belongs to.
     */
    private OdboConnection m_connection;

    /**
     * Olap object from connection providing OLAP access methods.
     */
    private Connection connection;

    private CorePackage corePackage = null;

    /**
     * Creates the OLAP component for the given ODBO connection and registers
     * it with the underlying physical connection.
     * 
     * @param adoConn
     * @throws BIResourceException
     */
    public OdboOlap(OdboConnection adoConn) throws BIResourceException {
        loc.entering("OdboOlap()");
        this.m_connection = adoConn;

        // The null check comes before any use of the user connection, so a missing connection
        // fails with key connector_1101 instead of a NullPointerException further down.
        if (this.m_connection == null)
            throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1101");

        // The physical connection must be fetched first, because registration happens on it; if
        // getConnection yielded null, the next line would throw a NullPointerException.
        this.connection = this.m_connection.getConnection();

        // Registration hands this component to the physical connection, so the connection can
        // refer back to the OLAP layer that owns it.
        this.connection.setOlap(this);

        loc.exiting();
    }

    /**
     * Does this connection support a capability?
     * 
     * @param feature The capability
     * @return An indication of whether the capability is supported
     */
    public Boolean supports(IBIOlap.Supports feature) {
        // Only the pair of BW_CAPABILITIES and an SAP_BW source yields TRUE. For example,
        // BW_CAPABILITIES asked of an MS_OLAP source, or any other feature on SAP_BW, yields
        // FALSE.
        if (feature == IBIOlap.Supports.BW_CAPABILITIES
                && this.getDataSourceType() == BIOlapDataSourceType.SAP_BW)
            return Boolean.TRUE;
        else
            return Boolean.FALSE;
    }

    public List getSchema() throws BIResourceException {
        return this.connection.getSchema();
    }

    public List getCube() throws BIResourceException {
        return this.connection.getCube();
    }

    /**
     * Gets the connection info (Connection info for ODBO connections)
     * 
     * @return Connection info of the connection
     * @throws ResourceException If the connection info cannot be retrieved
     */
    public IBIConnectionInfo getConnectionInfo() throws ResourceException {
        return this.connection.getConnectionInfo();
    }

    public IBIOlapObjectFinder getObjectFinder() throws BIResourceException {
        return this.connection.getObjectFinder();
    }

    public List getSapVariables(Cube cube) throws BIResourceException {
        // The association package is fetched through the same ref package lookup as getRefPackage
        // and cast to AssocPackage. The cube-to-variable association is then followed from the
        // given cube.
        final AssocPackage assocPackage = (AssocPackage) this.connection
                .getRefPackage(AssocPackage.class);
        return assocPackage.getIBICubeOwnsSapVariable().getSapVariable(cube);
    }

    public IBIDataSet execute(Object nativeQuery) throws BIResourceException {

        loc.entering("execute(Object nativeQuery)");
        IBIDataSet dataset = null;

        // Only String queries (MDX text) are accepted. Anything else fails with key
        // connector_1010, whose argument is the class name; for example, an Integer gives
        // "java.lang.Integer", and null gives "<null>". The message uses the connection's locale,
        // not the default one.
        if (!(nativeQuery instanceof String))
            throw new BIResourceException(this.connection
                    .getConnectionInfo().getLocale(), "sdk.dac.connector_1010", new Object[] { ((nativeQuery == null) ? "<null>"
                    : nativeQuery.getClass().getName()) });

        try {
            dataset = this.connection.getDataSet((String) nativeQuery);
        } catch (Exception e) {
            throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1018", e);
        }
        // The exit trace is written only on success; a thrown exception skips it.
        loc.exiting();
        return dataset;
    }

    /**
     * Executes the MDX expression of the given generator and post-processes
     * the resulting data set.
     */
    public IBIDataSet executeInternal(Object queryParser)
            throws BIResourceException {

        loc.entering("execute(Object nativeQuery, Object queryParser)");
        IBIDataSet dataset = null;
        try {
            // A queryParser that is not an IBIMdxGenerator raises a ClassCastException, and the
            // catch below wraps it. A BIResourceException from execute is caught too, so its error
            // reaches the caller wrapped a second time under connector_1018.
            dataset = this.execute(((IBIMdxGenerator) queryParser).getMdxExpression());
            // Post-processing needs the generator that produced the MDX, so the same object is
            // cast again rather than a new one being created.
            dataset = ((IBIMdxGenerator) queryParser).doPostProcessing(dataset);
        } catch (Exception e) {
            throw new BIResourceException(Locale.getDefault(), "sdk.dac.connector_1018", e);
        }
        loc.exiting();
        return dataset;
    }

    public Object transform(Object queryParser) throws BIResourceException {

        String mdx = null;
        try {
            // transform only derives the MDX text and runs nothing. A BIOlapQueryException becomes
            // a BIResourceException, while a ClassCastException from a wrong parser type is not
            // caught here.
            mdx = ((IBIMdxGenerator) queryParser).getMdxExpression();
        } catch (BIOlapQueryException e) {
            throw new BIResourceException(Locale.getDefault(), e);
        }
        return mdx;
    }

    public Object createQueryParser(IBIQuery query) {

        // The type is read from the connection on each call. SAP_BW selects the BW factory,
        // MS_OLAP selects the MS OLAP factory, and any other value, null included, falls through
        // to the generic BIParserFactory.
        final BIOlapDataSourceType olapDataSourceType = this.getDataSourceType();
        if (olapDataSourceType == BIOlapDataSourceType.SAP_BW) {
            return BIMdxGenerator.createMdxGenerator(query, BIBwParserFactory.getInstance(), this);
        } else if (olapDataSourceType == BIOlapDataSourceType.MS_OLAP) {
            return BIMdxGenerator.createMdxGenerator(query, BIMsOlapParserFactory.getInstance(), this);
        } else {
            return BIMdxGenerator.createMdxGenerator(query, BIParserFactory.getInstance(), this);
        }
    }

    /**
     * Both supports and createQueryParser branch on this value, so capability answers and parser
     * choice always follow the connection's current type.
     */
    public BIOlapDataSourceType getDataSourceType() {
        return this.connection.getDataSourceType();
    }

    public RefPackage getRefPackage(Class packageClass) throws BIResourceException {
        return this.connection.getRefPackage(packageClass);
    }
}
