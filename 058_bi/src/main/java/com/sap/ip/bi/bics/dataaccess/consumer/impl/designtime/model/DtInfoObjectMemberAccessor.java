/*
 * Base for design-time objects that hand out members. It turns provider member lists into locked
 * lists of consumer wrappers. Each wrapper is kept per provider member in `members`, except
 * literal and variable members. Every getMembers variant resolves through
 * getMember(providerMember), so cached wrappers keep their identity across calls. Member access
 * modes work only when the provider supports them; otherwise the mode methods throw
 * UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.impl.ComponentSerializer;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * base class for consumer design-time objects that support member access
 * 
 */
abstract class DtInfoObjectMemberAccessor<T extends IProviderDtInfoObjectMemberAccessor<S>, S extends IProviderDtInfoObjectMember>
		extends DtObject<T> implements IDtInfoObjectMemberAccessor {

	/**
	 * Set only in the constructor; it stays null when the provider does not implement
	 * IProviderMemberAccessModeSupport.
	 */
	private DtInfoObjectMemberAccessorModeSupport modeSupport;

	/**
	 * Keyed by provider member, so it relies on the provider member's equals and hashCode; literal
	 * and variable wrappers are never stored.
	 */
	protected final Map<IProviderDtInfoObjectMember, IDtInfoObjectMember> members = new HashMap<IProviderDtInfoObjectMember, IDtInfoObjectMember>();
	private DtSelectionCapabilities memberAccessSelectionCapabilities;

	DtInfoObjectMemberAccessor(T providerObject)
	{
		super(providerObject);

		if (this.providerObject instanceof IProviderMemberAccessModeSupport) {
			modeSupport = new DtInfoObjectMemberAccessorModeSupport((IProviderMemberAccessModeSupport)providerObject);
		}
	}

	@Override
	public boolean supportsMemberAccessModes() {
		return modeSupport != null;
	}

	@Override
	public IUnmodifiableList<? extends IMemberAccessMode> getSupportedMemberAccessModes() {
		checkMemberAccessModeSupport();
		return modeSupport.getSupportedMemberAccessModes();
	}

	@Override
	public IMemberAccessMode getDefaultMemberAccessMode() {
		checkMemberAccessModeSupport();
		return modeSupport.getDefaultMemberAccessMode();
	}

	@Override
	public IMemberAccessMode getMemberAccessMode() {
		checkMemberAccessModeSupport();
		return modeSupport.getMemberAccessMode();
	}

	@Override
	public void setMemberAccessMode(IMemberAccessMode mode) {
		checkMemberAccessModeSupport();
		modeSupport.setMemberAccessMode(mode);
	}

	private void checkMemberAccessModeSupport() {
		if (supportsMemberAccessModes() == false) {
			throw new UnsupportedOperationException("Member access modes not supported for info object " + getName() + "!");
		}
	}

	@Override
	public DtSelectionCapabilities getMemberAccessSelectionCapabilities() {
		if (memberAccessSelectionCapabilities == null) {
			// Built on first request from the provider's capabilities and reused after that.
			memberAccessSelectionCapabilities = new DtSelectionCapabilities(providerObject.getMemberAccessSelectionCapabilities());
		}
		return memberAccessSelectionCapabilities;
	}

	@Override
	public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers() {
		// Passes -1 as the limit, the same value getMembers(component) uses.
		return getMembers(-1);
	}

	@Override
	public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(int maxMembers) {
		List<? extends S> providerMembers = providerObject.getMembers(maxMembers);
		IModifiableListBase<IDtInfoObjectMember> members = createMemberList(providerMembers.size());
		for (S providerMember : providerMembers) {
			members.add(getMember(providerMember));
		}

		// Locked before return, so the result is handed out as an IUnmodifiableList.
		members.setLocked(true);

		return members;
	}

	@Override
	public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(IDtComponent component) {
		return getMembers(component, -1);
	}

	@Override
	public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(IDtComponent component, int maxMembers) {
		List<? extends S> providerMembers;
		if (component == null) {
			providerMembers = providerObject.getMembers(maxMembers);
		}
		else {
			// Shortcut: a single-member selection on this same object whose member is a plain
			// member or a server-based formula returns that member directly, without asking the
			// provider and ignoring maxMembers.
			if (component.isSingleMemberSelection() && component.getInfoObject().equals(this)) {
			    IDtInfoObjectMember member = component.getSingleMember();
			    if ((member.getType() == MemberType.MEMBER) || (member.getType() == MemberType.SERVER_BASED_FORMULA)) {
			    	IModifiableListBase<IDtInfoObjectMember> resultList = createMemberList(1);
					resultList.add(member);
					resultList.setLocked(true);
					return resultList;
				}
			}

			IProviderDtComponent providerComponent = null;
			// Characteristic selections are expected to be DtComponentList and all others
			// DtComponent; the casts depend on these implementation classes.
			if (component.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
				providerComponent = ((DtComponentList)component).getProviderObject();
			}
			else {
				providerComponent = ((DtComponent)component).getProviderObject();
			}
			providerMembers = providerObject.getMembers(providerComponent, maxMembers);
		}

		return getMembersFromProviderMembers(providerMembers);
	}

	@Override
	public IUnmodifiableList<? extends IDtInfoObjectMember> getMembers(List<String> names) {
		// A null name list gives null, not an empty list.
		if (names == null) {
			return null;
		}
		List<? extends S> providerMembers = providerObject.getMembers(names);
		IModifiableListBase<IDtInfoObjectMember> members = createMemberList(providerMembers.size());

		for (IProviderDtInfoObjectMember providerMember : providerMembers) {
			members.add(getMember(providerMember));
		}

		members.setLocked(true);

		return members;
	}

	public IDtInfoObjectMember getMember(IProviderDtInfoObjectMember providerMember) {
		if (providerMember == null) {
			return null;
		}
		// On a cache miss the subclass creates the wrapper; literal and variable wrappers are
		// rebuilt on every call.
		IDtInfoObjectMember member = members.get(providerMember);
		if (member == null) {
			member = createMember(providerMember);
			if (member.getType() != MemberType.LITERAL_MEMBER && member.getType() != MemberType.VARIABLE_MEMBER) {
				members.put(providerMember, member);
			}
		}
		return member;
	}

	@Override
	public IDtInfoObjectMember getMemberByIdentifier(String identifier) {
		String[] components = ComponentSerializer.deserialize(identifier);
		// An empty identifier or an unknown type name gives null; the remaining parts, with the
		// type still at index 0, go to the subclass.
		if (components.length == 0) {
			return null;
		}
		MemberType memberType = MemberType.get(components[0]);
		if (memberType == null) {
			return null;
		}
		return getMemberByIdentifier(memberType, components);
	}

	public abstract IDtInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components);

	/**
	 * Package-visible so DtInfoObject's presentation lookup can wrap provider results through the
	 * same cache.
	 */
	IUnmodifiableList<? extends IDtInfoObjectMember> getMembersFromProviderMembers(List<? extends S> providerMembers) {
		IModifiableListBase<IDtInfoObjectMember> result = createMemberList(providerMembers.size());
		for (IProviderDtInfoObjectMember providerMember : providerMembers) {
			IDtInfoObjectMember member = getMember(providerMember);
			result.add(member);
		}
		result.setLocked(true);

		return result;
	}

	protected abstract IDtInfoObjectMember createMember(IProviderDtInfoObjectMember providerMember);

	protected IModifiableListBase<IDtInfoObjectMember> createMemberList(int size) {
		// Creates the list with no session anchor; subclasses can override this to supply another
		// list.
		return ModifiableList.createModifiableList(null, size);
	}

}
