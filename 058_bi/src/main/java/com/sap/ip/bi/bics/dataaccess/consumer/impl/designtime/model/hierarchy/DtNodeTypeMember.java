/*
 * Represents a member of a hierarchy node type that is not itself a node, backed by a provider
 * characteristic member. Attribute members are resolved lazily from the provider and cached per
 * attribute. The display string appends "text: value" for each member-access attribute of the
 * owning node type that has a value.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.hierarchy;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNodeTypeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.DtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;

import java.util.Hashtable;
import java.util.Map;

/**
 * Implementation of IDtNodeTypeMember.
 */
public class DtNodeTypeMember extends DtInfoObjectMember<IProviderDtCharacteristicMember> implements IDtNodeTypeMember {

	private final DtNodeType nodeType;

	/**
	 * Lazy cache keyed by design-time attribute; it stays null until the provider first returns a
	 * member for some attribute.
	 */
	private Map<DtAttribute, DtAttributeMember> attributeMembers;

	/**
	 *
	 * @param providerMember
	 *            The provider member belonging to this member.
	 */
	public DtNodeTypeMember(DtNodeType nodeType, IProviderDtCharacteristicMember providerMember) {
		super(providerMember);
		this.nodeType = nodeType;
	}

	@Override
	public DtNodeType getInfoObject() {
		return nodeType;
	}

	@Override
	public DtAttributeMember getAttributeMember(IDtAttribute designTimeAttribute) {

		DtAttributeMember attributeMember = null;
		// The argument is cast to DtAttribute, so other IDtAttribute implementations throw
		// ClassCastException.
		DtAttribute attribute = ((DtAttribute)designTimeAttribute);

		if (attributeMembers != null) {
			attributeMember = attributeMembers.get(attribute);
		}

		// On a cache miss the provider is asked for the value under the provider attribute; a null
		// provider result is not cached, so later calls ask again.
		if (attributeMember == null) {

			IProviderDtAttribute providerAttribute = attribute.getProviderObject();

			IProviderDtAttributeMember providerAttributeMember = providerObject.getAttributeMember(providerAttribute);

			if (providerAttributeMember != null) {

				if (attributeMembers == null) {

					attributeMembers = new Hashtable<DtAttribute, DtAttributeMember>();
				}

				// The attribute itself converts the provider value into its design-time member.
				attributeMember = attribute.getMember(providerAttributeMember);

				attributeMembers.put(attribute, attributeMember);
			}
		}

		return attributeMember;
	}

	@Override
	public IDtNode getNode() {

		// Node-type members have no node object, so this always returns null.
		return null;
	}

	@Override
	protected void getAttributeDisplayString(BiStringBuilder stringBuilder) {

		// Only the node type's member-access attributes are shown, and each goes through
		// getAttributeMember, filling the cache. For example, text "Color" with member display
		// "Red" appends ", Color: Red".
		IModifiableListBase<IDtAttribute> attributes = nodeType.getMemberAccessAttributes();

		for (IDtAttribute attribute : attributes) {

			IDtInfoObjectMember member = getAttributeMember(attribute);

			if (member != null) {

				stringBuilder.append(", ").append(attribute.getText()).append(": ").append(member.getDisplayString());
			}
		}
	}
}
