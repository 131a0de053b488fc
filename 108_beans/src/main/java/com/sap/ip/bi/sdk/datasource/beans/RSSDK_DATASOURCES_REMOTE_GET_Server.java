package com.sap.ip.bi.sdk.datasource.beans;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.TableType;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BIUDCUtil;
import com.sap.ip.bi.sdk.util.impl.UDCException;
import com.sap.mw.jco.jra.SynchronousMessageListener;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Properties;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

import org.omg.cwm.resource.relational.Table;

/**
 * This MDB delivers the list of datasources
 *
 */
public class RSSDK_DATASOURCES_REMOTE_GET_Server
    implements MessageDrivenBean, SynchronousMessageListener {
	private static final Category udcCat = BILoggingSetup.UDCONNECT
			.getCategory();
	private static final Location udcLog = Location
			.getLocation(RSSDK_DATASOURCES_REMOTE_GET_Server.class.getName());
	private MessageDrivenContext m_context;

	/**
     * Constructor
     */
	public RSSDK_DATASOURCES_REMOTE_GET_Server() {
	}

	public void ejbCreate() {
	}

	public void ejbRemove() {
	}

	/**
     * Stores the message driven context.
     *
     * @param context
     */
	public void setMessageDrivenContext(MessageDrivenContext context) {
		m_context = context;
	}

	/**
     * The method processes the given JCO request.
     * 
     * @param request The input fields of the RFC
     * @param response The output fields of the RFC. The data has to be filled here.
     * @return The filled response
     * @throws UDCException
     */
	private MappedRecord processDatasourcesRemoteGet(MappedRecord request,
			MappedRecord response) throws UDCException {
		IBIConnection ibiConnection = null;
		String method = "processDatasourcesRemoteGet";

		udcLog.entering(method);

		Iterator datasources = null;

		// The wildcard is dereferenced in getDatasources, so a null value fails there and is
		// reported with error number "100".
		String wildcard = (String) request.get("I_DATASOURCE_NAME");
		String systemName = (String) request.get("I_QSYSTEMNAME");
		udcLog.debugT(method + "  systemName " + systemName);
		// check if system name is set -> otherwise throw exception
		if (BIUDCUtil.isEmpty(systemName)) {
			throw (new UDCException("No system name given",
					"100"));
		}

		try {
			ibiConnection = BIUDCUtil.connect(systemName);
			IBIRelational rdp = ibiConnection.getRelational();
			datasources = getDatasources(wildcard, rdp).iterator();
			// Retrieve the JCO table
			ResultSet datasourceRows = (ResultSet) response
					.get("E_T_DST");
			Table ds = null;
			// Each matching table or view gives one row, and DATASOURCE and TXTLG both get the
			// table name.
			while (datasources.hasNext()) {
				ds = (Table) datasources.next();
				datasourceRows.moveToInsertRow();
				datasourceRows.updateString("DATASOURCE", ds.getName());
				datasourceRows.updateString("TXTLG", ds.getName());
				datasourceRows.insertRow();
			}
		} catch (Exception ex) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, ex.toString(), ex);
			throw (
					new UDCException(ex.getLocalizedMessage(),
							"100"));
		} finally {
			// Runs on every path. ibiConnection is still null if connect failed.
			udcLog.exiting();
			BIUDCUtil.closeConnections(ibiConnection);
		}
		return response;
	}

	/**
     * Retrieves the tables and views matching the given name pattern.
     *
     * @param tableNamePattern  the name pattern, '*' is used as wildcard
     * @param rdp  the relational access of the connection
     * @return  the list of matching tables
     * @exception UDCException  if the tables cannot be retrieved
     */
	private List getDatasources(String tableNamePattern,
			IBIRelational rdp) throws UDCException {
		String method = " getDatasources";
		udcLog.entering(method);

		List datasources = new ArrayList();

		//allow “*” as a Wildcard and transform to '%'
		if(tableNamePattern.indexOf("*") != -1){
			tableNamePattern = tableNamePattern.replace('*', '%');
		}else{
			tableNamePattern = "%";
		}
		// get all tables and views
		TableType[] tableType = new TableType[] {
				IBIRelational.TABLE, IBIRelational.VIEW};
		try {
			udcLog.debugT(method + "  rdp");
			// Only the TABLE and VIEW types are searched, with catalog and schema left null.
			List tables = rdp.getObjectFinder().findTable((String) null, null,
					tableNamePattern, tableType, true);
			udcLog.debugT(method + " has tables # " + tables.size());

			Iterator i = tables.iterator();
			udcLog.debugT(method + "before looping");
			while (i.hasNext()) {
				datasources.add((Table) i.next());
			}

			udcLog.debugT(method + "tables added # " + datasources.size());
			return datasources;
		} catch (BIResourceException e) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			udcLog.debugT(method + "  BIResourceException");
			throw (
					new UDCException(e.getNestedLocalizedMessage(),
							"200"));
		} finally {
			udcLog.exiting();
		}
	}

	/**
     * Implementation of the RFC function
     * 
     * @param request The RFC request
     * @param response The RFC response
     * @param info Transactional info
     * @return The response object
     */
	public MappedRecord onMessage(MappedRecord request,
			MappedRecord response, Properties info) {
		String method = "onMessage(MappedRecord request, MappedRecord response,"
				+ "\tProperties info)";
		udcLog.entering(method);

		// onMessage never throws a UDCException. The error goes into the response message table,
		// and the same record is returned.
		try {
			response = processDatasourcesRemoteGet(request, response);
		} catch (UDCException e) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			response = BIUDCUtil
					.fillJCOMessageTable(e.getMsg(), e.getMsgNo(), e
							.getMsgId(), response);
			if (e.getMessage() == null) {
				udcCat.errorT(udcLog, "UDCException: " + e.getClass());
				udcLog.throwing("UDCException class: "
						+ e.getClass().getName(), e);
			} else {
				udcCat.errorT(udcLog, "UDCException: "
						+ e.getLocalizedMessage());
				udcLog.throwing("UDCException::: " + e.getLocalizedMessage(),
						e);
			}
		} finally {
			udcLog.exiting();
		}

		return (response);
	}
}
