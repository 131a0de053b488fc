/*
 * Drives the Java connector end to end with an in-memory content provider. The connector is
 * started, the provider's endpoint factory is activated, and connections from a managed connection
 * factory then list the provider's tables and run queries against them through the relational API.
 * ShopProvider keeps each table as an array whose first row is the header, reports every column as
 * VARCHAR, and answers a query by projecting the requested columns out of each data row. Each test
 * deactivates the endpoint and stops the connector in a finally block, so an assertion failure
 * still leaves the connector inactive.
 */
package com.sap.ip.bi.sdk.dac.connector.java;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.impl.BIConnectionManager;
import com.sap.ip.bi.sdk.dac.connector.java.api.BIJavaUtils;
import com.sap.ip.bi.sdk.dac.connector.java.api.IBIContentProvider;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BIColumn;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BISqlSimpleType;
import com.sap.ip.bi.sdk.dac.relational.query.IBICommandProcessor;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQuery;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpression;
import com.sap.ip.bi.sdk.dac.relational.query.IBIQueryExpressionColumnRef;
import com.sap.ip.bi.sdk.dac.result.impl.BIColumnMetaData;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSet;
import com.sap.ip.bi.sdk.dac.result.impl.BIResultSetData;
import com.sap.ip.bi.sdk.dac.result.impl.IBIColumnMetaData;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.torberel.connector.connection.IConnectionFactory;

import java.lang.reflect.Method;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import javax.resource.spi.UnavailableException;
import javax.resource.spi.endpoint.MessageEndpoint;
import javax.resource.spi.endpoint.MessageEndpointFactory;
import javax.transaction.xa.XAResource;

import org.junit.jupiter.api.Test;
import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.Table;

/** The BI Java connector serving the two tables of a content provider endpoint. */
class JavaConnectorJobTest {

    /** A content provider with the tables CUSTOMERS(ID, NAME) and ORDERS(ID, AMOUNT), named with the prefix SHOP. */
    static class ShopProvider implements IBIContentProvider, MessageEndpoint {
        /**
         * Table name to rows: row 0 holds the column names and the remaining rows hold values; the
         * TreeMap iterates the tables in name order.
         */
        private static final Map<String, Object[][]> DATA = new TreeMap<String, Object[][]>();
        static {
            DATA.put("CUSTOMERS", new Object[][] { { "ID", "NAME" }, { 1, "Miller" }, { 2, "Jones" } });
            DATA.put("ORDERS", new Object[][] { { "ID", "AMOUNT" }, { 10, 99.5 } });
        }

        public String getUniqueProviderName() {
            return "shop";
        }

        /**
         * The tests expect this prefix joined to the table names with an underscore, so CUSTOMERS
         * is listed as SHOP_CUSTOMERS.
         */
        public String getUniqueNamePrefix() {
            return "SHOP";
        }

        /**
         * Builds new table objects on every call; each column is typed VARCHAR whatever its values
         * are.
         */
        public Set<Table> getDataSources() {
            Set<Table> tables = new HashSet<Table>();
            for (Map.Entry<String, Object[][]> e : DATA.entrySet()) {
                Table t = BIJavaUtils.createTable();
                t.setName(e.getKey());
                for (Object name : e.getValue()[0]) {
                    BIColumn c = new BIColumn((String) name);
                    c.setType(new BISqlSimpleType("VARCHAR", Types.VARCHAR));
                    // The column is kept in no local collection; setOwner is its only link to the
                    // table.
                    c.setOwner(t);
                }
                tables.add(t);
            }
            return tables;
        }

        public long getMetadataVersion() {
            return 1;
        }

        /**
         * Takes the table named by the first table reference only. For each requested column, the
         * header position is looked up, then every data row is copied in that column order.
         * Example: querying NAME on CUSTOMERS gives index [1] and the rows ["Miller"] and
         * ["Jones"].
         */
        public ResultSet extractData(IBIQueryExpression expression) throws BIResourceException {
            Object[][] table = DATA.get(expression.getTableRef().get(0).getTable().getName());
            List<IBIQueryExpressionColumnRef> columns = expression.getColumnRef();
            IBIColumnMetaData[] meta = new IBIColumnMetaData[columns.size()];
            int[] index = new int[columns.size()];
            for (int i = 0; i < meta.length; i++) {
                String name = columns.get(i).getColumn().getName();
                meta[i] = new BIColumnMetaData(Types.VARCHAR, name);
                // A name missing from the header gives -1, and the row copy below then throws
                // ArrayIndexOutOfBoundsException.
                index[i] = List.of(table[0]).indexOf(name);
            }
            List<Object[]> rows = new ArrayList<Object[]>();
            // Starts at 1 to skip the header row.
            for (int r = 1; r < table.length; r++) {
                Object[] row = new Object[index.length];
                for (int i = 0; i < index.length; i++)
                    row[i] = table[r][index[i]];
                rows.add(row);
            }
            try {
                // SQLException from building the result set is wrapped in BIResourceException, the
                // only checked exception this method declares.
                return new BIResultSet(new BIResultSetData(rows), meta);
            } catch (SQLException e) {
                throw new BIResourceException(null, "test", e);
            }
        }

        /**
         * The provider needs nothing done around a delivery, so these endpoint callbacks are
         * empty.
         */
        public void beforeDelivery(Method method) {
        }

        public void afterDelivery() {
        }

        public void release() {
        }
    }

    /** What the container hands the resource adapter when the provider is deployed. */
    static class ShopEndpointFactory implements MessageEndpointFactory {
        /**
         * The XA resource is ignored; because DATA is static, every provider created here serves
         * the same tables.
         */
        public MessageEndpoint createEndpoint(XAResource xaResource) throws UnavailableException {
            return new ShopProvider();
        }

        public boolean isDeliveryTransacted(Method method) {
            return false;
        }
    }

    @Test
    void servesTheProviderTablesAndQueriesThem() throws Exception {
        BIJavaConnector connector = new BIJavaConnector();
        // The bootstrap context is null; the test depends on start accepting that.
        connector.start(null);
        ShopEndpointFactory endpoint = new ShopEndpointFactory();
        // Activation comes before any connection is opened, and the matching deactivation in
        // finally undoes it even when an assertion fails.
        connector.endpointActivation(endpoint, new BIJavaActivationSpec());
        try {
            IConnectionFactory factory = (IConnectionFactory) new ManagedConnectionFactoryImpl()
                    .createConnectionFactory(new BIConnectionManager());
            IBIConnection connection = (IBIConnection) factory.getConnection();
            IBIRelational relational = connection.getRelational();

            // A TreeMap makes the string compared below independent of the order in which getTable
            // returns the tables.
            Map<String, List<String>> tables = new TreeMap<String, List<String>>();
            for (Object o : relational.getTable()) {
                List<String> columns = new ArrayList<String>();
                for (Object c : relational.getColumn((Table) o))
                    columns.add(((Column) c).getName());
                tables.put(((Table) o).getName(), columns);
            }
            // Table names carry the provider prefix, while column names stay as declared, in
            // header order.
            assertEquals("{SHOP_CUSTOMERS=[ID, NAME], SHOP_ORDERS=[ID, AMOUNT]}", tables.toString());

            // The LIKE pattern SHOP_CUST% matches SHOP_CUSTOMERS only; get(0) throws if nothing
            // matches.
            Table customers = (Table) relational.getObjectFinder().findTable((String) null, null, "SHOP_CUST%").get(0);
            IBIQuery query = relational.createQuery();
            IBICommandProcessor cp = query.getCommandProcessor();
            cp.addTable(customers);
            // Feature 1 is NAME, because the columns follow the header order ID, NAME; the query
            // selects only that column.
            cp.addColumn((Column) customers.getFeature().get(1));
            ResultSet rs = query.execute();
            List<String> names = new ArrayList<String>();
            while (rs.next())
                names.add(rs.getString("NAME"));
            // The names come back in the order of the provider's rows.
            assertEquals(List.of("Miller", "Jones"), names);
            connection.close();
        } finally {
            connector.endpointDeactivation(endpoint, new BIJavaActivationSpec());
            connector.stop();
        }
    }

    @Test
    void factoryWithoutConnectionManagerGivesConnections() throws Exception {
        BIJavaConnector connector = new BIJavaConnector();
        connector.start(null);
        ShopEndpointFactory endpoint = new ShopEndpointFactory();
        connector.endpointActivation(endpoint, new BIJavaActivationSpec());
        try {
            // Same setup as above, but the connection factory is created without a connection
            // manager; a count of 2 shows both provider tables are still listed.
            IConnectionFactory factory = (IConnectionFactory) new ManagedConnectionFactoryImpl().createConnectionFactory();
            IBIConnection connection = (IBIConnection) factory.getConnection();
            assertEquals(2, connection.getRelational().getTable().size());
            connection.close();
        } finally {
            connector.endpointDeactivation(endpoint, new BIJavaActivationSpec());
            connector.stop();
        }
    }
}
