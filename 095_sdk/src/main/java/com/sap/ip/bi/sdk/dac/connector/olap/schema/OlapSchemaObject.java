/*
 * Provides the shared storage for the OLAP schema elements. Each rowset column is a
 * SchemaAttribute in the CWM tagged-value collection, found by a linear search on its tag for
 * every get or set, so each tag is stored at most once. Subclasses set their identifying columns
 * in the constructor, add setters for the other columns, and navigate through the protected mdr
 * field. failed turns checked read errors into unchecked ones. toString in each subclass builds on
 * cubeKey.
 */
package com.sap.ip.bi.sdk.dac.connector.olap.schema;

import com.sap.ip.bi.sdk.dac.connector.olap.CommonMDRConnection;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BIModelElement;
import com.sap.ip.bi.sdk.dac.connector.relational.schema.BINamespace;
import com.sap.ip.bi.sdk.exception.BIResourceException;
import com.sap.ip.bi.sdk.exception.BIRuntimeException;

import java.util.Iterator;

import org.omg.cwm.objectmodel.core.TaggedValue;

/**
 * In-memory CWM element of the OLAP metadata that an OLAP connector reads
 * from the schema rowsets of its data source. Each rowset column it keeps
 * is a tagged value named after the column (CATALOG_NAME, CUBE_NAME,
 * DIMENSION_UNIQUE_NAME ...). The MDR connection that stored it loads its
 * children when they are first asked for.
 */
public abstract class OlapSchemaObject extends BINamespace {

	/** A rowset column of an element: tag and value. */
	public static class SchemaAttribute extends BIModelElement implements TaggedValue {

		/**
		 * Both fields can be changed. Changing the tag of a stored attribute changes how
		 * getAttribute finds it.
		 */
		private String tag;
		private String value;

		public SchemaAttribute(String tag, String value) {
			this.tag = tag;
			this.value = value;
		}

		public String getTag() {
			return tag;
		}

		public void setTag(String tag) {
			this.tag = tag;
		}

		public String getValue() {
			return value;
		}

		public void setValue(String value) {
			this.value = value;
		}

		public String toString() {
			return tag + "=" + value;
		}
	}

	/**
	 * Null until setMDRConnection is called. The navigating getters and failed dereference it.
	 */
	protected CommonMDRConnection mdr = null;

	protected OlapSchemaObject(String catalogName, String schemaName, String cubeName) {
		// Null arguments add no column, because setAttribute skips null values; SchemaObject
		// relies on this to leave CUBE_NAME out.
		setAttribute("CATALOG_NAME", catalogName);
		setAttribute("SCHEMA_NAME", schemaName);
		setAttribute("CUBE_NAME", cubeName);
	}

	/** Called by the metadata store that keeps this element. */
	public void setMDRConnection(CommonMDRConnection mdr) {
		this.mdr = mdr;
	}

	public CommonMDRConnection getMDRConnection() {
		return mdr;
	}

	/** Sets the rowset column; a null value removes it. */
	public void setAttribute(String tag, String value) {
		// The search stops at the first entry with this tag. That entry is the only one, because a
		// new entry is added only when no match was found.
		for (Iterator i = getTaggedValue().iterator(); i.hasNext();) {
			TaggedValue tv = (TaggedValue) i.next();
			if (tv.getTag().equals(tag)) {
				if (value == null)
					i.remove();
				else
					tv.setValue(value);
				return;
			}
		}
		// A null value for a tag that is not present does nothing.
		if (value != null)
			getTaggedValue().add(new SchemaAttribute(tag, value));
	}

	/** The rowset column's value, or null. */
	public String getAttribute(String tag) {
		for (Iterator i = getTaggedValue().iterator(); i.hasNext();) {
			TaggedValue tv = (TaggedValue) i.next();
			// Tags are compared case-sensitively.
			if (tv.getTag().equals(tag))
				return tv.getValue();
		}
		return null;
	}

	public String getCatalogName() {
		return getAttribute("CATALOG_NAME");
	}

	/** The schema name, "" where the data source has none. */
	public String getSchemaName() {
		String s = getAttribute("SCHEMA_NAME");
		// A missing schema becomes "", so keys print as "[C].[].[Q]" and not "[C].[null].[Q]".
		return s == null ? "" : s;
	}

	public String getCubeName() {
		return getAttribute("CUBE_NAME");
	}

	public void setCubeName(String cubeName) {
		setAttribute("CUBE_NAME", cubeName);
	}

	public String getDescription() {
		return getAttribute("DESCRIPTION");
	}

	public void setDescription(String description) {
		setAttribute("DESCRIPTION", description);
	}

	/** The key of the element's cube: [catalog].[schema].[cube]. */
	protected String cubeKey() {
		// Example: catalog "C", no schema, cube "Q" give "[C].[].[Q]"; a missing catalog or cube
		// prints as "null".
		return "[" + getCatalogName() + "].[" + getSchemaName() + "].[" + getCubeName() + "]";
	}

	/** The element's key in the metadata store. */
	public abstract String toString();

	/** A metadata read failure met while navigating, as the CWM getters may throw no checked exception. */
	protected BIRuntimeException failed(BIResourceException e) {
		// Uses the locale of mdr, so mdr must be set.
		return new BIRuntimeException(mdr.getLocale(), e);
	}

	public boolean isAbstract() {
		return false;
	}

	/**
	 * Ignored, so isAbstract always returns false.
	 */
	public void setAbstract(boolean isAbstract) {
	}
}
