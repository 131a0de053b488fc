/*
 * Links one component UID to the Document that holds it, and resolves that UID through the
 * document's Components list when the main component is needed. Equality first compares the UIDs.
 * It then finds the component with that UID in each document and compares their component info:
 * the time value and the updatedOn date converted to a String. The hash uses only the UID, so
 * objects that compare equal always hash alike. accept hands this object to the visitor's matching
 * visit overload.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.converter.TypeConverterRegister;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

/**
 * This class is for management and handling purpose for the relationship
 * SzDocument->SzComponents->SzComponent.
 * 
 */
public class ComponentDocument extends QueryModelObject {

	private final Document document;
	private final String uid;

	public ComponentDocument(String uid, Document document) {
		this.uid = uid;
		this.document = document;
	}

	public String getUid() {
		return uid;
	}

	public ISzComponent getMainComponent() {
		// A missing document or UID yields null, so a lookup into Components is never attempted
		// without both.
		if (document == null || uid == null) {
			return null;
		}
		return document.getComponents().getComponent(uid);
	}

	public Document getDocument() {
		return document;
	}

	public List<ISzComponent> getComponentsList() {
		// Returns the unmodifiable view from Components, so callers cannot reorder or extend the
		// document's list through it.
		return document.getComponents().getComponents();
	}

	/** {@inheritDoc} */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// Only the UID feeds the hash, and equals never succeeds for different UIDs. A null UID
		// hashes to 31.
		result = prime * result + ((uid == null) ? 0 : uid.hashCode());
		return result;
	}

	/** {@inheritDoc} */
	@Override
	public boolean equals(Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj == null) {
			return false;
		}
		if (getClass() != obj.getClass()) {
			return false;
		}
		ComponentDocument other = (ComponentDocument) obj;
		if (uid == null) {
			if (other.uid != null) {
				return false;
			}
		} else if (!uid.equals(other.uid)) {
			return false;
		}
		// Equal only if this document holds a component with the UID, the other document holds one
		// with its UID, both times match and both updatedOn strings match. Any exception thrown
		// along the way, such as a null document or component info, is caught and turns into
		// false.
		try {
			// CHECKSTYLE:OFF
			for (ISzComponent component : document.getComponents().getComponents()) {
				if (component.getUid().equals(uid)) {
					int time = component.getComponentInfo().getTime();
					String updatedOn = (String) TypeConverterRegister.convert(Date.class, String.class,
							component.getComponentInfo().getUpdatedOn());
					for (ISzComponent otherComponent : other.getDocument().getComponents().getComponents()) {
						if (otherComponent.getUid().equals(other.getUid())) {
							if (time == otherComponent.getComponentInfo().getTime()) {
								String otherUpdatedOn = (String) TypeConverterRegister.convert(Date.class, String.class,
										otherComponent.getComponentInfo().getUpdatedOn());
								if (!updatedOn.equals(otherUpdatedOn)) {
									return false;
								}
								return true;
							} else {
								return false;
							}
						}
					}
					// The other document has no component with that UID, so the loop stops and the
					// method falls through to false.
					break;
				}
			}
			// CHECKSTYLE:ON
		} catch (Throwable e) {
			return false;
		}
		// Also reached when this document has no component with its own UID.
		return false;
	}

	/** {@inheritDoc} */
	@Override
	public void accept(ISzQueryModelVisitor visitor) {
		visitor.visit(this);
	}

}
