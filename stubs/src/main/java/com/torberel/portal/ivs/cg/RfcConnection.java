/*
 * Stand-in for a connection of the portal's backend-system connector (see ConnectorService): a custom
 * destination of the RFC connector, version 3 (com.sap.conn.jco), with the given jco.client.*
 * properties, which logs on (pings) when it opens. Its functions' metadata are the backend's
 * function templates (a parameter's structure: the line metadata of a table parameter); an
 * interaction calls the function module named by the spec's property "Name": the input record's
 * entries go to the import, changing or table parameters of their names (a record set: its
 * table), the output record holds the export, changing and table parameters (tables as record
 * sets, read with next).
 */
package com.torberel.portal.ivs.cg;

import com.sap.conn.jco.JCo;
import com.sap.conn.jco.JCoCustomDestination;
import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;
import com.sap.conn.jco.JCoFunction;
import com.sap.conn.jco.JCoFunctionTemplate;
import com.sap.conn.jco.JCoListMetaData;
import com.sap.conn.jco.JCoParameterList;
import com.sap.conn.jco.JCoRecordMetaData;
import com.sap.conn.jco.JCoTable;
import com.torberel.connector.ConnectorException;
import com.torberel.connector.connection.ConnectionFailedException;
import com.torberel.connector.connection.IConnection;
import com.torberel.connector.connection.IConnectionMetaData;
import com.torberel.connector.connection.INative;
import com.torberel.connector.execution.functions.IInteraction;
import com.torberel.connector.execution.functions.IInteractionSpec;
import com.torberel.connector.execution.objects.IExecution;
import com.torberel.connector.execution.objects.INativeQuery;
import com.torberel.connector.execution.objects.IQuery;
import com.torberel.connector.execution.structures.IRecordSet;
import com.torberel.connector.execution.structures.IStructureFactory;
import com.torberel.connector.metadata.CapabilityNotSupportedException;
import com.torberel.connector.metadata.functions.IFunction;
import com.torberel.connector.metadata.functions.IFunctionParameter;
import com.torberel.connector.metadata.functions.IFunctionsMetaData;
import com.torberel.connector.metadata.objects.IObjectsMetaData;
import com.torberel.connector.metadata.relations.IRelationsMetaData;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

import javax.resource.NotSupportedException;
import javax.resource.ResourceException;
import javax.resource.cci.Connection;
import javax.resource.cci.ConnectionMetaData;
import javax.resource.cci.IndexedRecord;
import javax.resource.cci.Interaction;
import javax.resource.cci.LocalTransaction;
import javax.resource.cci.MappedRecord;
import javax.resource.cci.Record;
import javax.resource.cci.RecordFactory;
import javax.resource.cci.ResultSetInfo;

class RfcConnection implements IConnection {
	private final JCoDestination destination;

	RfcConnection(String name, Properties client) throws ConnectionFailedException {
		try {
			JCoCustomDestination custom = JCoDestinationManager.getDestination(name).createCustomDestination();
			custom.getProperties().putAll(client);
			custom.ping();
			destination = custom;
		} catch (JCoException e) {
			throw new ConnectionFailedException("Cannot connect to " + name, e);
		}
	}

	public IFunctionsMetaData getFunctionsMetaData() {
		return new IFunctionsMetaData() {
			public IFunction getFunction(String name) throws ConnectorException {
				final JCoFunctionTemplate template;
				try {
					template = destination.getRepository().getFunctionTemplate(name);
				} catch (JCoException e) {
					throw new ConnectorException(e);
				}
				return template == null ? null : new IFunction() {
					public IFunctionParameter getParameter(String parameter) {
						for (final JCoListMetaData list : new JCoListMetaData[] { template.getImportParameterList(), template.getExportParameterList(),
								template.getChangingParameterList(), template.getTableParameterList() }) {
							if (list != null && list.hasField(parameter))
								return new IFunctionParameter() {
									public Object getStructure() { return list.getRecordMetaData(list.indexOf(parameter)); }
								};
						}
						return null;
					}
				};
			}
		};
	}

	public IInteraction createInteractionEx() {
		final Map<String, Object> spec = new HashMap<String, Object>();
		return new IInteraction() {
			public Connection getConnection() { return RfcConnection.this; }

			public IInteractionSpec getInteractionSpec() {
				return new IInteractionSpec() {
					public void setPropertyValue(String propertyName, Object propertyValue) { spec.put(propertyName, propertyValue); }
				};
			}

			public RecordFactory getRecordFactory() { return new Records(); }

			/** A table parameter's records: a new table of the line metadata. */
			public IStructureFactory retrieveStructureFactory() {
				return new IStructureFactory() {
					public Object getStructure(Object structureMetaData) { return new RecordSet(JCo.createTable((JCoRecordMetaData) structureMetaData)); }
				};
			}

			public Record execute(IInteractionSpec interactionSpec, Record input) throws ResourceException {
				try {
					JCoFunction function = destination.getRepository().getFunction((String) spec.get("Name"));
					if (function == null)
						throw new ConnectorException("No function module " + spec.get("Name"));
					for (Object entry : ((Map) input).entrySet()) {
						String name = (String) ((Map.Entry) entry).getKey();
						Object value = ((Map.Entry) entry).getValue();
						for (JCoParameterList list : new JCoParameterList[] { function.getImportParameterList(), function.getChangingParameterList(),
								function.getTableParameterList() }) {
							if (list != null && list.getMetaData().hasField(name))
								list.setValue(name, value instanceof RecordSet ? ((RecordSet) value).table : value);
						}
					}
					function.execute(destination);
					MappedRecord output = new Records().createMappedRecord("output");
					for (JCoParameterList list : new JCoParameterList[] { function.getExportParameterList(), function.getChangingParameterList(),
							function.getTableParameterList() }) {
						for (int i = 0; list != null && i < list.getFieldCount(); i++) {
							Object value = list.getValue(i);
							output.put(list.getMetaData().getName(i), value instanceof JCoTable ? new RecordSet((JCoTable) value) : value);
						}
					}
					return output;
				} catch (JCoException e) {
					throw new ConnectorException(e.getMessage(), e);
				}
			}
		};
	}

	/** The rows of a table; next moves to the next row, insertRow appends one to write. */
	static class RecordSet implements IRecordSet {
		final JCoTable table;
		private int row = -1;

		RecordSet(JCoTable table) { this.table = table; }

		public boolean next() {
			if (row + 1 >= table.getNumRows())
				return false;
			table.setRow(++row);
			return true;
		}

		public void insertRow() {
			table.appendRow();
			row = table.getRow();
		}

		public String getString(String field) { return table.getString(field); }

		public void setString(String field, String value) { table.setValue(field, value); }

		public void setInt(String field, int value) { table.setValue(field, Integer.valueOf(value)); }
	}

	/** Makes mapped records (named maps). */
	static class Records implements RecordFactory {
		public MappedRecord createMappedRecord(final String recordName) {
			class Mapped extends HashMap implements MappedRecord {
				private String name = recordName, description;

				public String getRecordName() { return name; }

				public void setRecordName(String name) { this.name = name; }

				public String getRecordShortDescription() { return description; }

				public void setRecordShortDescription(String description) { this.description = description; }
			}
			return new Mapped();
		}

		public IndexedRecord createIndexedRecord(String recordName) throws ResourceException { throw new NotSupportedException("Mapped records only"); }
	}

	/**
	 * In this stub, close does nothing: the connection can still be used after it is closed. A
	 * javax.resource.cci Connection is different, because its close ends the connection handle for
	 * the application.
	 */
	public void close() { }

	public Interaction createInteraction() throws ResourceException { throw new NotSupportedException("createInteractionEx"); }

	public LocalTransaction getLocalTransaction() throws ResourceException { throw new NotSupportedException("No transactions"); }

	public ConnectionMetaData getMetaData() throws ResourceException { throw new NotSupportedException("No meta data"); }

	public ResultSetInfo getResultSetInfo() throws ResourceException { throw new NotSupportedException("No result sets"); }

	public IConnectionMetaData getMetaDataEx() throws ConnectorException { throw new CapabilityNotSupportedException("No meta data"); }

	public INative retrieveNative() throws CapabilityNotSupportedException { throw new CapabilityNotSupportedException("No native access"); }

	public IObjectsMetaData getObjectsMetaData() throws CapabilityNotSupportedException { throw new CapabilityNotSupportedException("No objects"); }

	public IRelationsMetaData getRelationsMetaData() throws CapabilityNotSupportedException { throw new CapabilityNotSupportedException("No relations"); }

	public IQuery newQuery() throws CapabilityNotSupportedException { throw new CapabilityNotSupportedException("No queries"); }

	public INativeQuery newNativeQuery() throws CapabilityNotSupportedException { throw new CapabilityNotSupportedException("No queries"); }

	public IExecution newExecution() throws CapabilityNotSupportedException { throw new CapabilityNotSupportedException("No executions"); }
}
