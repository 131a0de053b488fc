/*
 * Base for relational characteristics and attributes that may own nested attributes. The attribute
 * list is built from the relational attribute description on first access and then cached. Each
 * entry gets its position as its index, which members later use to find the matching attribute
 * member. Related fields of the container include those of all its attributes. The member-access
 * and result-set attribute lists are created only when attributes exist.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IField;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.rolesupport.IAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class RelAttributeContainer extends RelInfoObject implements IProviderQvAttributeContainer {
	private IModifiableListBase<RelAttribute> attributes;
	private List<RelAttribute> memberAccessAttributes;
	private List<RelAttribute> resultSetAttributes;
	private final Rel2QueryView queryView;
	/**
	 * Position among the parent's attributes; RelCharacteristic passes 0. getAttributeMember uses
	 * it to index the member array.
	 */
	private final int index;

	public RelAttributeContainer(Rel2QueryView queryView, IAttribute relAttribute, int index) {
		super(queryView, relAttribute);
		this.index = index;
		this.queryView = queryView;
	}

	public Rel2QueryView getQueryView() {
		return queryView;
	}

	int getAttributeIndex() {
		return index;
	}

	/**
	 * Adds the attribute fields after the container's own fields; getAttributes builds the
	 * attribute list if it is needed. An attribute whose related fields are null is skipped.
	 */
	@Override
	protected void setRelatedFields() {
		super.setRelatedFields();
		List attributes = getAttributes();
		if (attributes.size() > 0) {
			int attributeCount = attributes.size();
			for (int i = 0; i < attributeCount; i++) {
				Collection fields = ((RelInfoObject) attributes.get(i)).getRelatedFields();
				if (fields != null) {
					Iterator it = fields.iterator();
					while (it.hasNext()) {
						addRelatedField((IField) it.next());
					}
				}
			}
		}

	}

	@Override
	public List<RelAttribute> getAttributes() {
		// This check comes first, so a container without attributes never creates the cached list
		// and gets an immutable empty list on each call.
		if(relAttribute.hasAttributes()) {
			if(attributes == null) {
				attributes = ModifiableList.createModifiableList(getSessionAnchor(), 0);
				Iterator it = relAttribute.getAttributes().iterator();
				int index = 0;
				while(it.hasNext()) {
					IAttribute relAttr = (IAttribute)it.next();
					// Indexes count from 0 in the iteration order of the relational attributes, so
					// the third attribute gets index 2, matching its slot in the member array of
					// RelAttributeContainerMember.
					attributes.add(new RelAttribute(queryView, relAttr, index++));
				}
			}

			return attributes;
		} else {
			return Collections.emptyList();
		}
	}
	
	/**
	 * Calling getAttributes first fills the cache, and the lookup then uses the given name as key.
	 * The result is null when there are no attributes, because the cache then stays null.
	 */
	public IProviderAttribute getAttribute(String iQName) {
		getAttributes();
		if (attributes != null) {
			return (IProviderAttribute) attributes.get(iQName);
		}
		return null;
	}

	/**
	 * Returns null, not an empty list, when there are no attributes; otherwise it returns a
	 * mutable list that starts empty and is created once.
	 */
	@Override
	public List<RelAttribute> getMemberAccessAttributes() {
		if (relAttribute.hasAttributes() && memberAccessAttributes == null) {
			memberAccessAttributes = new ArrayList<RelAttribute>(2);
		}
		return memberAccessAttributes;
	}

	/**
	 * Has the same null and creation rules as getMemberAccessAttributes.
	 */
	@Override
	public List<RelAttribute> getResultSetAttributes() {
		if (relAttribute.hasAttributes() && resultSetAttributes == null) {
			resultSetAttributes = new ArrayList<RelAttribute>(2);
		}
		return resultSetAttributes;
	}


	/**
	 * Metadata attributes are the same cached list as the query-view attributes.
	 */
	@Override
	public List<RelAttribute> getMdAttributes() {
		return getAttributes();
	}


	@Override
	protected RelInfoObjectMember createMember(String uniqueName, Object providerObjectKey) {
		return new RelAttributeContainerMember(this, uniqueName, providerObjectKey);
	}
}
