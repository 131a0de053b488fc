/*
 * Answers a remote function call that asks for the column metadata of one table or view in a named
 * system, and writes one row per output field into the response table "E_T_DSFIELDS". onMessage
 * passes the request to processFieldsRemoteGet. That method connects to the system and asks
 * getFields to find the table by case-insensitive name and turn each column into a Field. It then
 * writes every Field through saveFieldDescription with a running position. Field maps the column's
 * JDBC type number to a one-letter type and fills in a default length. A timestamp column becomes
 * two output rows, a date part and a time part. A UDCException is written into the response's
 * message table instead of reaching the caller.
 */
package com.sap.ip.bi.sdk.datasource.beans;

import com.sap.ip.bi.sdk.dac.connector.IBIConnection;
import com.sap.ip.bi.sdk.dac.connector.IBIRelational;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.util.BILoggingSetup;
import com.sap.ip.bi.sdk.util.impl.BISqlAbapType;
import com.sap.ip.bi.sdk.util.impl.BIUDCUtil;
import com.sap.ip.bi.sdk.util.impl.UDCException;
import com.sap.mw.jco.jra.SynchronousMessageListener;
import com.sap.tc.logging.Category;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Properties;

import javax.ejb.MessageDrivenBean;
import javax.ejb.MessageDrivenContext;
import javax.jmi.reflect.JmiException;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.ResultSet;

import org.omg.cwm.resource.relational.Column;
import org.omg.cwm.resource.relational.SqlsimpleType;
import org.omg.cwm.resource.relational.Table;

/**
 * This MDB delivers the list of DatasourceFields metadata
 *
 */
public class RSSDK_FIELDS_REMOTE_GET_Server
    implements MessageDrivenBean, SynchronousMessageListener {
	private static final long serialVersionUID = 3343148785501044778L;

	private static final Category udcCat = BILoggingSetup.UDCONNECT
			.getCategory();
	private static final Location udcLog = Location
			.getLocation(RSSDK_FIELDS_REMOTE_GET_Server.class.getName());

	/**
	 * Holds the metadata of one output field: its name, a one-character type code, length, scale,
	 * and whether it came from a timestamp column. The getters return strings because the response
	 * table is filled with updateString.
	 */
	static class Field {
		private static final String EQ = "=";
		private static final String DEL = "|";
		private boolean isTimeStamp = false;
		private char type;
		private String name;
		private int scale;
		private int length;

		/**
         * Creates a field; a missing length or scale is taken as 0
         * @param name
         * @param isTimestamp
         */
		Field(String name, Number length, Number scale, char type, boolean isTimestamp) {
			this.isTimeStamp = isTimestamp;
			this.type = type;
			this.name = name;
			// A null length or scale is stored as 0. The Column constructor relies on this to
			// detect a missing length later.
			this.length = length != null ? length.intValue():0;
			this.scale = scale != null ? scale.intValue():0;
		}
		/**
         * Creates a field with the default length of the given type
         * @param name
         * @param isTimestamp
         */
		private Field(String name, char type, boolean isTimestamp){
			// The length comes from getDefaultLength and the scale is 0. For example, a 'D' field
			// gets length 8 and a 'T' field gets length 6.
			this(name, Integer.valueOf(getDefaultLength(type)), Integer.valueOf(0), type, isTimestamp);
		}
		
		Field(Column column, boolean isTimestamp){
			// Starts with type 'Z' and the column's own length and scale. The type is replaced
			// below once the SQL type number has been mapped.
			this(column.getName(), column.getLength(), column.getScale(), 'Z', isTimestamp);
			SqlsimpleType dataType = (SqlsimpleType)column.getType();
			int typInt = dataType.getTypeNumber().intValue();
			// The scale tested here is the numeric scale of the column's type, not the column's
			// own scale, and a null value counts as 0.
			int scaleInt = dataType.getNumericScale()==null ? 0:dataType.getNumericScale().intValue();
			//Numeric with scale=0 should be converted to Integer Type (ABAP I)
            //if a initializer to the correspondent ABAP type is given we'll use his default lengths
			if(typInt==3 && scaleInt==0){
				typInt = 4;// INT
			}else if(dataType.getName().equalsIgnoreCase("NVARCHAR2")){
				typInt = 12;
			}
			try{
				// If the mapper rejects the type number with a BIResourceException, the field
				// keeps type 'Z'.
				char cType = BISqlAbapType.getABAPTypeFromSQLType(typInt);
				setType(cType);
			}catch(BIResourceException e){
				//unsupported JDBC type
				setType('Z');
			}
			
			// The type's default length is used only when the column reports no length, which
			// includes a null length stored as 0. A type with no default keeps length 0.
			if(length==0){
				length = getDefaultLength(type);
			}
		}
		boolean isTimeStamp(){
			return this.isTimeStamp;
		}
		void setType(char c){
			this.type = c;
		}
		String getName(){
			return this.name;
		}
		String getType(){
			return String.valueOf(this.type);
		}
		String getLength(){
			return String.valueOf(this.length);
		}
		String getScale(){
			return String.valueOf(this.scale);
		}
		String getDescription(){
			return this.getName();
		}
		/**
		 * Returns 0 for any code not listed, including 'Z'.
		 */
		private static int getDefaultLength(char type){
			if(type == 'I'){
				return 10;
			}else if(type == 'b'){
				return 3;
			}else if(type == 's'){
				return 5;
			}else if(type == 'F'){
				return 16;
			}else if(type == 'D'){
				return 8;
			}else if(type == 'T'){
				return 6;
			}else return 0;
		}
		/**
		 * Produces a log string such as "Field:FIELDNM=A|INTTYPE=I|INTLEN=10|DECIMALS=0|TXTLG=A".
		 * The name is repeated as TXTLG.
		 */
		public String toString() {
			StringBuffer s = new StringBuffer("Field:");

			s.append("FIELDNM").append(EQ).append(getName());
			s.append(DEL);
			s.append("INTTYPE").append(EQ).append(getType());
			s.append(DEL);
			s.append("INTLEN").append(EQ).append(getLength());
			s.append(DEL);
			s.append("DECIMALS").append(EQ).append(getScale());
			s.append(DEL);
			s.append("TXTLG").append(EQ).append(getDescription());

			return s.toString();
		}

	}

	public RSSDK_FIELDS_REMOTE_GET_Server() {
	}

	public void ejbCreate() {
	}

	public void ejbRemove() {
	}

	public void setMessageDrivenContext(MessageDrivenContext context) {
	}

	/**
     * This is the central method dealing with the JCO-call. Connects to the given table and generates an output
     * of this tables metadata.
     *
     * @param request the metadata request
     *
     * @param response the metadata response
     *
     * @return The metadata response
     *
     * @throws UDCException the error that caused UDCONNECT stop processing
     *
     */
	private MappedRecord processFieldsRemoteGet(MappedRecord request,
			MappedRecord response) throws UDCException {
		String method = "processFieldsRemoteGet(JCO.Function)";
		udcLog.entering(method);
		IBIConnection ibiConnection = null;

		Iterator fields = null;
		try {
			String systemName = (String) request.get("I_QSYSTEMNAME");
			String datasource = (String) request.get("I_DATASOURCE");

			// get input data
			// check if system name is set -> otherwise throw exception
			if (BIUDCUtil.isEmpty(systemName)) {
				throw (new UDCException("No system name given",
						"100"));
			}

			udcLog.debugT(method + " datasource " + datasource);
			// check if system name is set -> otherwise throw exception
			if (BIUDCUtil.isEmpty(systemName)) {
				throw (new UDCException("No system name given",
						"100"));
			}

			// The connection opened here is closed in the finally block on every path out of this
			// method.
			ibiConnection = BIUDCUtil.connect(systemName);
			IBIRelational rdp = ibiConnection.getRelational();
			udcLog.debugT(method + " connect ok");
			fields = getFields(datasource, rdp).iterator();
			// Retrieve the JCO table
			int position = 0;
			ResultSet fieldRows = (ResultSet) response.get("E_T_DSFIELDS");

			while (fields.hasNext()) {
				Field field = (Field) fields.next();

				// An exception while writing a row is logged as a warning and the loop goes on, so
				// the remaining fields are still returned. The position still advances for the
				// column that failed.
				try {
					// a timestamp is split into a date and a time field
					if(field.isTimeStamp()){
						Field dateField = new Field(field.getName() + "_D*", 'D', true);
						saveFieldDescription(position, fieldRows, dateField);

						position++;
						
						Field timeField = new Field(field.getName() + "_T*", 'T', true);
						saveFieldDescription(position, fieldRows, timeField);
					}else{
						saveFieldDescription(position, fieldRows, field);
					}
				} catch (Exception jcoEx) {
					udcCat.logThrowableT(Severity.WARNING, udcLog,
							"Something wrong with messaging infrastructure",
							jcoEx);

					// finally do nothing here to get the final list for
					// UDCONNECT.
				}
				
				position++;
			}
		} catch (BIResourceException e) {
			// A BIResourceException is logged and rethrown as a UDCException with message number
			// 100.
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			throw (new UDCException(e.getLocalizedMessage(),
					"100"));
		} finally {
			udcLog.exiting();
			BIUDCUtil.closeConnections(ibiConnection);
		}

		return response;
	}

	/**
	 * Appends one row to the output table with the insert-row pattern: move to the insert row, set
	 * every column, then insertRow. TXTLG receives the field name. An SQLException goes back to
	 * the per-field catch in processFieldsRemoteGet.
	 */
	private void saveFieldDescription(int position, ResultSet fieldRows, Field field)
			throws SQLException {
		udcLog.infoT("POSIT=" + String.valueOf(position) + "|"
					+ field.toString());
		fieldRows.moveToInsertRow();
		fieldRows.updateString("POSIT", String.valueOf(position));
		fieldRows.updateString("FIELDNM", field.getName());
		fieldRows.updateString("INTTYPE", field.getType());
		fieldRows.updateString("INTLEN", field.getLength());
		fieldRows.updateString("DECIMALS", field.getScale());
		fieldRows.updateString("TXTLG", field.getName());
		fieldRows.insertRow();
	}

	/**
	 * Searches for tables using the datasource as the name pattern with no type filter. It keeps
	 * the first result whose name equals the datasource ignoring case, or throws a UDCException
	 * with number 200 when there is none. Each column of that table is then converted into a
	 * Field.
	 */
	private List getFields(String datasource, IBIRelational rdp)
			throws UDCException {
		String method = "getFields";
		udcLog.entering(method + "with " + datasource);
		List fields;
		List datasources = new ArrayList();

		boolean match = false;
		Table table = null;
		try {
			udcLog.debugT(method + " findTable datasource " + datasource);
			Iterator tables = rdp.getObjectFinder().findTable((String) null, null,
					datasource, null, false).iterator();
			// The loop stops at the first exact match, leaving it in table. Without a match, table
			// holds the last candidate, but the check below throws before it is used.
			while (!match && tables.hasNext()) {
				table = (Table) (tables.next());
				if (table.getName().equalsIgnoreCase(datasource)) {
					udcLog.debugT(method + "  match");
					match = true;
				}
			}
		} catch (BIResourceException e) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			udcLog.debugT(method + "  BIResourceException");
			throw (new UDCException(e.getNestedLocalizedMessage(),
					"200"));
		}
		if (!match) {
			throw (new UDCException("Table: " + datasource + " not found",
					"200"));
		}

		try {
			udcLog.debugT(method + "  table.getFeature " + table.getName());

			fields = table.getFeature();
			udcLog.debugT(method + "  columns.size()" + fields);
			Iterator i = fields.iterator();
			udcLog.debugT(method + "  table.getFeature size() "
					+ fields.size());
			udcLog.debugT(method + "  while");
			Field field;
			Column column;
			SqlsimpleType dataType;
			String typeName;
			// Boxed so that equals can compare it with the Integer type number reported by the
			// metadata.
			Integer timeStamp = Integer.valueOf(Types.TIMESTAMP);
			while (i.hasNext()) {
				column = (Column) (i.next());
				dataType = (SqlsimpleType)column.getType();
				udcLog.infoT("Column Info: " + column.getName() + '|'
						+ dataType.getName() + '|'
						+ dataType.getTypeNumber().intValue());
				typeName = dataType.getName();
				// a type name containing TIMESTAMP is also treated as timestamp
				if(timeStamp.equals(dataType.getTypeNumber())
						|| typeName.toUpperCase(Locale.ENGLISH).indexOf("TIMESTAMP") != -1){
					udcLog.infoT("Timestamp: " + column);
					field = new Field(column, true);
				}else{
					field = new Field(column, false);
				}
				// The list keeps the column order returned by getFeature, and that order decides
				// the POSIT numbering.
				datasources.add(field);
			}
			return datasources;
		} catch (JmiException e) {
			// A JmiException raised while reading column metadata becomes a UDCException with
			// number 200. The finally block logs the exit on every path.
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			udcLog.debugT(method + "  JMIException");
			throw (new UDCException(e.getLocalizedMessage(),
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
     *
     * @return The response object
     */
	public MappedRecord onMessage(MappedRecord request,
			MappedRecord response, Properties info) {
		String method = "onMessage(MappedRecord request, MappedRecord response,"
				+ "\tProperties info)";
		udcLog.entering(method);

		try {
			// A UDCException does not reach the caller. Its message, number and id are written
			// into the response's message table, and that response is returned.
			response = processFieldsRemoteGet(request, response);
		} catch (UDCException e) {
			udcCat.logThrowableT(Severity.ERROR, udcLog, e.toString(), e);
			response = BIUDCUtil
					.fillJCOMessageTable(e.getMsg(), e.getMsgNo(), e
							.getMsgId(), response);
			// This branch only chooses the log text: the exception's class name when it has no
			// message, otherwise its localized message.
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
