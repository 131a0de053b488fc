/*
 * Wraps a provider attribute member as a consumer member of an attribute. Name and text come
 * straight from the provider member, and the selector is reached through the owning attribute.
 * writeStateIntoDom writes the member as one member node. That node carries its type, its
 * attribute's name, optional text, the attribute path if there is one, and result set information.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.constants.SeDomConstants;
import com.sap.ip.bi.bics.dataaccess.base.impl.StateDomConverterServices;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttribute;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IAttributeMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ISelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;

import java.util.List;

public class AttributeMember extends InfoObjectMember implements IAttributeMember {
	/**
	 * getAttribute and writeStateIntoDom read the attribute from this field rather than through
	 * the superclass.
	 */
	private final Attribute attribute;
	private final IProviderAttributeMember providerMember;

	public AttributeMember(Attribute attr, IProviderAttributeMember providerMember) {
		super(attr, providerMember);
		this.attribute = attr;
		this.providerMember = providerMember;
	}

	public IAttribute getAttribute() {
		return attribute;
	}

	public List getValues(Presentation presentation) {
		return null;
	}

	public ISelector getSelector() {
		return attribute.getSelector();
	}

	@Override
	public String getName() {
		return providerMember.getName();
	}

	@Override
	public String getText() {
		return providerMember.getText();
	}

	public void writeStateIntoDom(IDomWriter domWriter, long mode) {
		domWriter.addNode(SeDomConstants.DOM_MEMBER, getName());
		domWriter.addNodeAttribute("type", getType().getName());
		domWriter.addNodeAttribute(SeDomConstants.DOM_ATTRIBUTE_ATTRIBUTE, getAttribute().getName());

		// Text is written only when bit 4 of mode is set. For example, mode 5 gives 5 & 4 = 4, so
		// the text attribute is added, while mode 3 gives 0 and skips it.
		if ((mode & 4L) > 0L) {
			domWriter.addNodeAttribute("text", getText());
		}

		IUnmodifiableList path = getAttribute().getAttributePath();
		// A null path writes no path node at all. Otherwise each path element is written as an
		// attribute reference inside the path node, which is closed before the result set
		// information follows.
		if (path != null) {
			domWriter.addNode(QvDomConstants.DOM_PATH);
			StateDomConverterServices.writeListObjectReferences(domWriter, SeDomConstants.DOM_ATTRIBUTE,
					path.unmodifiableList());
			domWriter.nodeCompleted();// QvDomConstants.DOM_PATH
		}

		writeResultSetInformationIntoDom(domWriter, mode, getInfoObject());
		domWriter.nodeCompleted(); // SeDomConstants.DOM_MEMBER
	}

	public MemberType getType() {
		return MemberType.MEMBER;
	}
}
