/*
 * Holds table state as plain fields: the abstract, temporary and system flags default to false,
 * and the columns, triggers and scope columns are mutable collections returned directly. A column
 * joins the feature list through BIColumn.setOwner, and RelationalObjectFinder reads isSystem to
 * tell system tables from ordinary ones.
 */
package com.sap.ip.bi.sdk.dac.connector.relational.schema;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.omg.cwm.resource.relational.SqlstructuredType;
import org.omg.cwm.resource.relational.Table;

/**
 * In-memory CWM relational table: its features are its columns.
 */
public class BITable extends BINamespace implements Table {

	private boolean isAbstract = false;
	private final List feature = new ArrayList();
	private final Collection usingTrigger = new ArrayList();
	private final Collection optionScopeColumn = new ArrayList();
	private SqlstructuredType type = null;
	private boolean temporary = false;
	private String temporaryScope = null;
	private boolean system = false;

	/**
	 * Leaves the name null until setName is called.
	 */
	public BITable() {
		super();
	}

	public BITable(String name) {
		setName(name);
	}

	public boolean isAbstract() {
		return isAbstract;
	}

	public void setAbstract(boolean isAbstract) {
		this.isAbstract = isAbstract;
	}

	/** The columns, in their order in the table. */
	public List getFeature() {
		// BIColumn.setOwner appends here, so the order is the order in which owners were set.
		return feature;
	}

	public Collection getUsingTrigger() {
		return usingTrigger;
	}

	public SqlstructuredType getType() {
		return type;
	}

	public void setType(SqlstructuredType type) {
		this.type = type;
	}

	public Collection getOptionScopeColumn() {
		return optionScopeColumn;
	}

	public boolean isTemporary() {
		return temporary;
	}

	public void setTemporary(boolean isTemporary) {
		this.temporary = isTemporary;
	}

	public String getTemporaryScope() {
		return temporaryScope;
	}

	public void setTemporaryScope(String temporaryScope) {
		this.temporaryScope = temporaryScope;
	}

	public boolean isSystem() {
		return system;
	}

	public void setSystem(boolean isSystem) {
		// RelationalObjectFinder reports a table as SYSTEM_TABLE when this flag is set, unless the
		// table is a View.
		this.system = isSystem;
	}
}
