/*
 * Adapts a relational variable characteristic to the query-view characteristic API, turning
 * provider members into query-view members and caching them by name. Lookups consult the cache
 * first, then ask the provider; literal members are built locally with the key presentation, other
 * members go through createMember, which caches each non-artificial result. Member search accepts
 * only an unrestricted search space: it turns the search selection into a provider selection,
 * fetches matches and maps them back, skipping nulls and duplicates. Selection-state capabilities
 * come from the provider characteristic when it implements the selection-state support interface.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.variables;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.Rel2QueryView;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.RelCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.memberaccess.IRelationalMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelection;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSelectionList;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.selections.IRelationalSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.relational.optional.variables.IRelationalVariableCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Characteristic implementation delegating to {@link IRelationalVariableCharacteristic}.
 */
class RelVariableCharacteristic extends RelCharacteristic {
	/**
	 * Keyed by provider member name and filled only by createMember; nothing here removes entries,
	 * so a name keeps resolving to the same instance for the life of this characteristic.
	 */
	private final Map<String, IProviderInfoObjectMember> memberCache = new HashMap<>();
	/**
	 * Kept separately from the base class so provider calls can use the variable-characteristic
	 * interface directly.
	 */
	private final IRelationalVariableCharacteristic relCharacteristic;

	RelVariableCharacteristic(Rel2QueryView rel2QueryView, IRelationalVariableCharacteristic relCharacteristic) {
		super(rel2QueryView, relCharacteristic, -1, null);
		this.relCharacteristic = relCharacteristic;
	}

	@Override
	public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
		return relCharacteristic.getMemberAccessSelectionCapabilities();
	}

	@Override
	public IProviderSelectionCapabilities getSelectionStateCapabilities() {
		// Provider characteristics without selection-state support fall back to the base class
		// capabilities, which synchronizeWithProvider consults for NODE support.
		if (relCharacteristic instanceof IProviderSelectionStateSupport) {
			return ((IProviderSelectionStateSupport) relCharacteristic).getSelectionStateCapabilities();
		}
		else {
			return super.getSelectionStateCapabilities();
		}
	}

	@Override
	public boolean supportsSelectionState() {
		if (relCharacteristic instanceof IProviderSelectionStateSupport) {
			return ((IProviderSelectionStateSupport) relCharacteristic).supportsSelectionState();
		}
		else {
			return false;
		}
	}

	@Override
	public List<? extends IProviderInfoObjectMember> getMembers() {
		// The value -1 is passed through unchanged to the provider as the member limit.
		return getMembers(-1);
	}

	@Override
	public List<? extends IProviderInfoObjectMember> getMembers(int maxMembers) {
		List<? extends IRelationalMember> members = relCharacteristic.getMembers(maxMembers);
		// Every provider member is wrapped by createMember, so listing members also fills the
		// cache.
		List<IProviderInfoObjectMember> resultMembers = new ArrayList<IProviderInfoObjectMember>(members.size());
		for (IRelationalMember member : members) {
			resultMembers.add(createMember(member));
		}
		return resultMembers;
	}

	@Override
	public IProviderInfoObjectMember createMember(IRelationalMember providerMember) {
		IProviderInfoObjectMember member = super.createMember(providerMember);
		// Artificial members are returned but not cached, so a later getMember with that name asks
		// the provider again.
		if (!member.getType().isArtificial()) {
			memberCache.put(providerMember.getName(), member);
		}
		return member;
	}

	@Override
	public List<IProviderInfoObjectMember> getMembers(List names) {
		// Each entry must be a String or the cast fails; names the provider does not know are
		// skipped, so the result can be shorter than the input.
		List<IProviderInfoObjectMember> resultMembers = new ArrayList<IProviderInfoObjectMember>(names.size());
		for (Object object : names) {
			IProviderInfoObjectMember member = getMember((String) object);
			if (member != null) {
				resultMembers.add(member);
			}

		}
		return resultMembers;
	}

	@Override
	public IProviderInfoObjectMember getMember(String name) {
		// A cached member is returned without asking the provider, even if the provider's member
		// has changed since.
		if (memberCache.containsKey(name)) {
			return memberCache.get(name);
		}
		IRelationalMember member = relCharacteristic.getMember(name);
		if (member == null) {
			return null;
		}
		// Literal members are never cached: each call builds a fresh literal with DISPLAY_KEY
		// presentation whose value is the requested name.
		if (member.getType() != MemberType.LITERAL_MEMBER) {
			return createMember(member);
		} else {
			IProviderLiteralMember litMember = createPresentationLiteralMember();
			litMember.setValue(Presentation.DISPLAY_KEY, name);
			return litMember;
		}
	}

	@Override
	protected List<IProviderInfoObjectMember> searchMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
		// A null or all-inclusive restriction is accepted; any real restriction of the search
		// space is unsupported.
		if (spaceRestriction != null && !spaceRestriction.isAll()) {
			throw new UnsupportedOperationException();
		}

		return searchMembers(searchSelection, maxMembers);
	}

	/**
	 * Converts a query-view selection into a provider selection of the same component type: a list
	 * becomes a provider list of mapped single members, and any other component inside the list
	 * throws. Component types other than list or single member give null.
	 */
	private IRelationalSelection mapSelection(RelSelectionComponent selection) {
		IRelationalSelection resultSelection = relCharacteristic.createSelectionComponent(selection.getType());
		if (resultSelection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			RelSelectionComponentList componentList = (RelSelectionComponentList) selection;
			IRelationalSelectionList resultSelectionList = (IRelationalSelectionList) resultSelection;
			for (RelSelectionComponent s : componentList.getComponents()) {
				if (s.getType() == Selection.ComponentType.SINGLE_MEMBER) {
					resultSelectionList.add(mapMember((IProviderSingleMember) s));
				} else {
					throw new UnsupportedOperationException();
				}
			}
			return resultSelectionList;
		} else if (resultSelection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
			((IRelationalSingleMember) resultSelection).set(mapMember((IProviderSingleMember) selection));
			return resultSelection;
		}
		return null;
	}

	/**
	 * Only literal members are mapped, as a copy on the provider characteristic with the same
	 * presentation and name; other member types map to null, which is added to the provider
	 * selection as is.
	 */
	private IRelationalMember mapMember(IProviderSingleMember singleMember) {
		IProviderInfoObjectMember member = singleMember.get();
		if (member.getType() == MemberType.LITERAL_MEMBER) {
			IProviderLiteralMember litMember = (IProviderLiteralMember) member;
			IRelationalLiteralMember literalMember = relCharacteristic.createLiteralMember();
			literalMember.setValue(litMember.getPresentation(), litMember.getName());
			return literalMember;
		} else {
			return null;
		}
	}

	private List<IProviderInfoObjectMember> searchMembers(IProviderComponent searchSelection, int maxMembers) {
		// The search selection must be a RelSelectionComponent, or the cast fails before the
		// provider is asked.
		IRelationalSelection providerSelection = mapSelection((RelSelectionComponent) searchSelection);
		List<? extends IRelationalMember> members = relCharacteristic.getMembers(providerSelection);
		List<IProviderInfoObjectMember> resultMembers = new ArrayList<IProviderInfoObjectMember>(members.size());
		for (IRelationalMember member : members) {
			// Null entries from the provider are skipped rather than passed to createMember.
			if (member == null) {
				continue;
			}
			IProviderInfoObjectMember resultMember = null;
			if (member.getType() == MemberType.LITERAL_MEMBER) {
				IProviderLiteralMember litMember = createPresentationLiteralMember();
				litMember.setValue(Presentation.DISPLAY_KEY, member.getName());
				resultMember = litMember;
			} else if (memberCache.containsKey(member.getName())) {
				resultMember = memberCache.get(member.getName());
			} else {
				resultMember = createMember(member);
			}
			// Duplicates are removed by a linear equals scan, keeping the first occurrence in
			// provider order; two literals with the same name count as one only if their equals
			// says so.
			if (!resultMembers.contains(resultMember)) {
				resultMembers.add(resultMember);
			}
		}
		return resultMembers;
	}

	@Override
	public String toString() {
		// Same format as the variable's toString, for example "REGION (Region)".
		return getName() + " (" + getText() + ")";
	}
}
