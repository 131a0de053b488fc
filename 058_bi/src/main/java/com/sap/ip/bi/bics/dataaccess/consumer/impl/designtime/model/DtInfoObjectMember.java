/*
 * Wraps a provider member and delegates type, presentation values and typed values (date, int,
 * double, time span) to it. It adds a cached global identifier, a display string built from the
 * info object's member-access presentations, and an input string produced by the owning info
 * object.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNode;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.Date;

/**
 * base class for consumer design-time info object members
 */
public abstract class DtInfoObjectMember<E extends IProviderDtInfoObjectMember> extends DtObject<E> implements IDtInfoObjectMember {

	/**
	 * Serialized from type name, info object name and member name on first request, then reused
	 * without being recomputed.
	 */
	private String globalIdentifier;

	protected DtInfoObjectMember(E providerMember) {
		super(providerMember);
	}

	@Override
	public String getGlobalMemberIdentifier() {
		if (globalIdentifier == null)
		{
			globalIdentifier = ComponentSerializer.serialize(getType().getName(), getInfoObject().getName(), getName());
		}
		return globalIdentifier;
	}

	@Override
	public MemberType getType() {
		return providerObject.getType();
	}

	@Override
	public String getValue(Presentation presentation) {
		return providerObject.getValue(presentation);
	}

	@Override
	public String getDisplayString() {
		return getDisplayString(false);
	}

	@Override
	public String getDisplayString(boolean omitAttributes) {
		BiStringBuilder stringBuilder = BiStringBuilderFactory.getNextAvailable(DtInfoObjectMember.class);
		// Node members take presentations from their node type, so a member whose type is a node
		// must also implement IDtNode.
		IDtInfoObject infoObject = this.getType().isNode() ? (IDtInfoObject)((IDtNode)this).getNodeType() : getInfoObject();

		IModifiableList<Presentation> presentations = infoObject.getMemberAccessPresentations();
		String value;
		// Joins the non-empty values with single spaces in presentation order. For example, key
		// "1000" and text "Berlin" give "1000 Berlin".
		for(Presentation presentation : presentations)
		{
			value = getValue(presentation);
			if (value != null && value.length() > 0) {
				if(stringBuilder.length() == 0) {
					stringBuilder.append(value);
				} else {
					stringBuilder.append(" ").append(value);
				}
			}
		}
		
		if (omitAttributes == false)
		{
			// Subclasses may append attribute text; the base hook adds nothing.
			getAttributeDisplayString(stringBuilder);
		}
		// Nothing collected from presentations or attributes, so the member text is used instead.
		if(stringBuilder.length() == 0) {
			return this.getText();
		}
		return stringBuilder.resolveAndRelease();
	}

	/**
	 * Creates the presentation for the attributes of a member if not omitted
	 * from getDisplayString()
	 * 
	 * @param stringBuilder
	 */
	protected void getAttributeDisplayString(BiStringBuilder stringBuilder) {
		// to be overridden by subclasses
	}

	@Override
	public  boolean hasInputStringForSelection() {
		return true;
	}

	@Override
	public String getInputStringForSelection() {
		// Delegates to the info object, which formats the member through its shared single-member
		// selection.
		return getInfoObject().getInputStringForMember(this);
	}

	@Override
	public abstract IDtInfoObjectInternal getInfoObject();

	@Override
	public Date getDate() {
		return providerObject.getDate();
	}

	@Override
	public int getInt() {
		return providerObject.getInt();
	}

	@Override
	public double getDouble() {
		return providerObject.getDouble();
	}

	@Override
	public long getTimeSpan() {
		return providerObject.getTimeSpan();
	}

}
