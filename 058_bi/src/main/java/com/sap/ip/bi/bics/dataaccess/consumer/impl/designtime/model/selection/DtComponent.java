/*
 * Base for design-time selection components bound to one info object and one provider component.
 * It converts between a single selection-option line and its text form. getInputString wraps the
 * subclass's current line in a fresh table to print it. setInputString parses text, accepts
 * exactly one line and hands it to the subclass's setInput. isSingleMember and
 * getHierarchyNodeForInput are helpers for subclasses; destroy clears both references.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection;

import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.message.Level;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.hierarchy.IDtNodeType;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.IDtInfoObjectInternal;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptLine;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptParser;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.ISelOptTable;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.SelOptOperator;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.parser.exceptions.ParseException;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;

import java.util.Iterator;

/**
 * Implementation of IDtComponent.
 */
public abstract class DtComponent<T extends IProviderDtComponent> implements IDtComponent {

	protected IDtInfoObjectInternal infoObject;
	protected T providerComponent;

	DtComponent(IDtInfoObjectInternal infoObject, T providerComponent) {
		this.infoObject = infoObject;
		this.providerComponent = providerComponent;
	}

	@Override
	public IDtInfoObjectInternal getInfoObject() {
		return infoObject;
	}

	@Override
	public Selection.ComponentType getType() {
		return providerComponent.getType();
	}

	@Override
	public boolean isSingleMemberSelection() {
		return isSingleMemberSelection(false);
	}

	/**
	 * Null, or a member of another info object (compared by identity), returns false. Otherwise
	 * single-member types qualify, nodes qualify only when allowNode is true, and literals qualify
	 * only if shown as key and not for compounding only.
	 */
	protected boolean isSingleMember(IDtInfoObjectMember member, boolean allowNode) {
		if (member != null) {
			if (member.getInfoObject() == getInfoObject()) {
				if (member.getType().isSingleMember()) {
					return true;
				} else if (allowNode && member.getType().isNode()) {
					// Nodes count as single members when allowed by the caller
					return true;
				} else if (member.getType() == MemberType.LITERAL_MEMBER) {
					IDtLiteralMember literalMember = (IDtLiteralMember)member;
					Presentation presentation = literalMember.getPresentation();
					if (presentation != null && presentation.isKeyPresentation() && !presentation.forCompoundmentOnly()) {
						return true;
					}
				}
			}
		}
		return false;
	}

	@Override
	public boolean hasInputString() {
		return getInputSelOptLine() != null;
	}

	@Override
	public String getInputString() {
		if (!hasInputString()) {
			// Callers must check hasInputString first; with no current line this throws.
			throw new UnsupportedOperationException();
		}
		ISelOptLine selOptLine = getInputSelOptLine();
		// A new table per call holds just this one line, and the table's own formatting produces
		// the text.
		ISelOptTable selOptTable = ISelOptTable.FACTORY.instantiateObject(infoObject.getApplication().getSessionAnchor());
		selOptTable.add(selOptLine);
		return selOptTable.getInputString();
	}

	@Override
	public boolean setInputString(String string) {
		if (string == null) {
			return false;
		}

		// Text equal to the current input returns false without parsing or calling setInput.
		if (hasInputString() && string.equals(this.getInputString())) {
			return false;
		}

		try {
			ISelOptParser parser = ISelOptParser.FACTORY.instantiateObject(infoObject.getApplication().getSessionAnchor());
			parser.setup(infoObject.getApplication().getSessionAnchor(), string);
			ISelOptTable selOptTable = parser.getInput();
			ISelOptLine selOptLine = null;
			Iterator<ISelOptLine> it = selOptTable.iterator();
			// At most one line is accepted: a second line rejects the whole input with false, and
			// an empty table also returns false. For example, text that parses into two lines
			// changes nothing.
			while (it.hasNext()) {
				if (selOptLine != null) {
					// More than one input line, not supported here
					return false;
				}
				selOptLine = it.next();
			}
			if (selOptLine != null) {
				return setInput(selOptLine);
			} else
				return false;
		}
		catch (ParseException exc) {
			// A parse failure becomes an error message carrying the info object's text and the raw
			// string, and false is returned instead of the exception.
			infoObject.getApplication().getMessageManagerBase().addMessage(Level.ERROR, RequestedObjects.class, "InvalidFormat", new Object[] {
				this.getInfoObject().getText(), string });
			return false;
		}
	}

	@Override
	public final String getDisplayString() {
		return getDisplayString(false);
	}

	/*
	 * This method looks at the provided input line,if available and checks if the same is part of any hierarchy that exists
	 * in the characteristic.
	 */
	protected IDtInfoObjectMember getHierarchyNodeForInput(ISelOptLine selOptLine) {
		IDtInfoObjectMember member = null;
		if (infoObject instanceof IDtCharacteristic) {
			IDtCharacteristic characteristic = (IDtCharacteristic)infoObject;
			IUnmodifiableList<? extends IDtHierarchy> hierarchies = characteristic.getHierarchies();
			if (hierarchies.size() > 0) {

				for (IDtHierarchy hierarchy : hierarchies) {
					// Only node-operator lines are considered. The line's high value is the key
					// into each hierarchy's node types, and the low value is read as a display
					// key. The first hierarchy that yields a member wins.
					if (selOptLine.getOperator() == SelOptOperator.ND) {
						IDtNodeType nodeType = (IDtNodeType)hierarchy.getNodeTypes().get(selOptLine.getHigh());
						if (nodeType != null) {
							member = nodeType.getMember(selOptLine.getLow(), Presentation.DISPLAY_KEY);
							if (member != null) {
								return member;
							}
						}
					}
				}
			}
		}

		// Null when the info object is not a characteristic, has no hierarchies, or no hierarchy
		// matches.
		return member;
	}

	@Override
	public void destroy() {
		// After this, most methods here would fail with NullPointerException.
		this.infoObject = null;
		this.providerComponent = null;
	}

	public T getProviderObject() {
		return providerComponent;
	}

	/**
	 * Current input as one line, or null when there is none; hasInputString and getInputString
	 * depend on it.
	 */
	protected abstract ISelOptLine getInputSelOptLine();

	protected abstract void prepareSetInput(ISelOptLine selOptLine, IDtComponentList componentContainer);

	/**
	 * Applies a parsed line; its boolean becomes setInputString's result.
	 */
	protected abstract boolean setInput(ISelOptLine selOptLine);
}
