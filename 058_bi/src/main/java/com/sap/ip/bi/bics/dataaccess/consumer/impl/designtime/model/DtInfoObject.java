/*
 * Wraps a provider-side design-time info object and adds consumer behaviour on top of the
 * inherited member cache. It looks members up by name, by a value in a given presentation, or by a
 * serialized identifier. It also creates typed selection components and lazily builds sortings and
 * the member-access presentation list. Each name lookup first scans the wrappers already cached in
 * the inherited `members` map and only then asks the provider. Members found through the provider
 * go through getMember(providerMember), so non-literal, non-variable ones are cached for later
 * scans. Key strings are normalized by applyMemberKeyCasing before they are compared.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.exceptions.ApplicationProgramErrorException;
import com.sap.ip.bi.bics.dataaccess.base.IRestrictedModifiableListBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.DesignTime;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.selection.IDtComponent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IRequestedObjectsBase;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.PresentationSynchronizer;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.RequestedObjects;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtComponentList;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtInterval;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtRange;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.selection.DtSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMemberAccessor;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSorting;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtSortingSupport;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtRange;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtSingleMember;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * base class for all consumer design-time info objects
 */
abstract class DtInfoObject<T extends IProviderDtInfoObject<S>, S extends IProviderDtInfoObjectMember>
		extends DtInfoObjectMemberAccessor<T, S> implements IDtInfoObjectInternal {

	/**
	 * Owning cube; getApplication delegates to it, so the application context is always the
	 * cube's.
	 */
	protected final DtCube cube;
	/**
	 * Starts empty and nothing in this class adds to it; supports() checks it with equals, and
	 * getCapabilities returns this same live list.
	 */
	protected List<DesignTime.DesignTimeCapability> capabilities;

	/**
	 * Single reusable selection used only to render input strings; every getInputStringForMember
	 * call overwrites its member before reading the string.
	 */
	private DtSingleMember inputStringFormatter;
	private DtSorting sorting;
	private DtSorting runtimeSorting;
	private IRequestedObjectsBase<Presentation> memberAccessPresentations;

	DtInfoObject(DtCube cube, T providerInfoObject) {
		super(providerInfoObject);
		this.cube = cube;
		capabilities = new ArrayList<DesignTime.DesignTimeCapability>();
	}

	@Override
	public IApplicationBase getApplication() {
		return cube.getApplication();
	}

	public DtCube getCube() {
		return cube;
	}

	@Override
	public boolean isCompound() {
		return providerObject.isCompound();
	}

	@Override
	public ValueType getMemberValueType() {
		return providerObject.getMemberValueType();
	}

	@Override
	public String getBaseInfoObjectName() {
		return providerObject.getBaseInfoObjectName();
	}

	@Override
	public DtSorting getMemberAccessSorting() {
		// Created once and reused. When the provider does not implement IProviderDtSortingSupport
		// the result stays null, and the check runs again on each call.
		if (sorting == null && providerObject instanceof IProviderDtSortingSupport) {
			IProviderDtSorting providerSorting = ((IProviderDtSortingSupport)providerObject).getSorting();
			sorting = new DtSorting(this, providerSorting);
		}
		return sorting;
	}

	@Override
	public DtSorting getRuntimeSorting() {
		if (runtimeSorting == null && providerObject instanceof IProviderDtSortingSupport) {
			IProviderDtSorting providerSorting = ((IProviderDtSortingSupport)providerObject).getRuntimeSorting();
			runtimeSorting = new DtSorting(this, providerSorting);
		}
		return runtimeSorting;
	}

	@Override
	public String getInputStringForMember(IDtInfoObjectMember member) {
		// Created on first use through the normal factory, so the cast holds because SINGLE_MEMBER
		// always yields a DtSingleMember.
		if (inputStringFormatter == null) {
			inputStringFormatter = (DtSingleMember)createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
		}
		inputStringFormatter.set(member);
		return inputStringFormatter.getInputString();
	}


	@Override
	public IDtInfoObjectMember getMember(String name) {
		// Normalizes the key first. For example, "abc" on a non-compound object whose value type
		// is UPPER_CASE_STRING is compared as "ABC".
		name = applyMemberKeyCasing(name);
		IDtInfoObjectMember alternativeMember = null;
		// An exact name match returns at once. Only the first alternative-name match is
		// remembered, and it is used only if no member in the whole map matches by name.
		for (IDtInfoObjectMember member : members.values()) {
			if (member.getName().equals(name)) {
			    return member;
			}
			if (alternativeMember == null && member.hasAlternativeName() && member.getAlternativeName().equals(name))
			{
			    alternativeMember = member;
			}
		}
		if (alternativeMember != null) {
		    return alternativeMember;
		}

		// member not found in list, ask the provider
		IProviderDtInfoObjectMember providerMember = providerObject.getMember(name);
		// The provider's literal members are not wrapped here, so a name that resolves only to a
		// literal gives null.
		if (providerMember != null && providerMember.getType() != MemberType.LITERAL_MEMBER) {
			return getMember(providerMember);
		}

		return null;
	}

	@Override
	public IDtInfoObjectMember getMember(String name, Presentation presentation) {


		// Casing applies only to key presentations; passing the presentation lets
		// DISPLAY_KEY_NOT_COMPOUND be upper-cased even on compound objects.
		if ((presentation != null) && (presentation.isKeyPresentation()))
		{
		    name = applyMemberKeyCasing(name, presentation);
		}

		if ((name == null) || (presentation == null)) {
			throw new ApplicationProgramErrorException("Name or presentation null!");
		}

		// Linear scan of the cached wrappers, comparing each member's value in the requested
		// presentation.
		for (IDtInfoObjectMember member : members.values()) {
			if (name.equals(member.getValue(presentation))) {
				return member;
			}
		}

		// Fallback: builds a provider literal carrying the value in the given presentation, wraps
		// it in a single-member selection, and asks the provider for the members it matches.
		IProviderDtLiteralMember providerLiteralMember = ((IProviderDtInfoObject)getProviderObject()).createPresentationLiteralMember();
		if (providerLiteralMember != null) {
			IDtInfoObjectMember member = null;
			providerLiteralMember.setValue(presentation, name);
			IProviderDtSingleMember providerComponent = (IProviderDtSingleMember)((IProviderDtInfoObject)getProviderObject()).createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
			providerComponent.set(providerLiteralMember);

			List<? extends S> providerMembers = ((IProviderDtInfoObject)getProviderObject()).getMembers(providerComponent);
			// Prefers the first result whose value in the presentation equals the name, else
			// returns the first result. An empty result, or no literal from the provider, ends in
			// null.
			if(providerMembers.size() > 0) {
				IUnmodifiableList<? extends IDtInfoObjectMember> resultMembers = getMembersFromProviderMembers(providerMembers);
				for (IDtInfoObjectMember resultMember: resultMembers) {
					member = resultMember;
					if (member != null && name.equals(member.getValue(presentation))) {
						return member;
					}
				}
				return resultMembers.get(0);
			}
		}

		return null;
	}

	@Override
	public List<Presentation> getPresentations() {
		return providerObject.getPresentations();
	}

	@Override
	public IDtComponent createSelectionComponent(Selection.ComponentType componentType) {
		IProviderDtComponent providerComponent = ((IProviderDtInfoObject)getProviderObject()).createSelectionComponent(componentType);
		return createSelectionComponent(componentType, providerComponent);
	}

	@Override
	public IDtComponent createSelectionComponent(IProviderDtComponent providerComponent) {
		return createSelectionComponent(providerComponent.getType(), providerComponent);
	}

	/**
	 * INTERVAL and RANGE both expect an IProviderDtRange. Any other type throws
	 * BicsBaseRuntimeException "InvalidSelection" with the type as its argument.
	 */
	private IDtComponent createSelectionComponent(Selection.ComponentType componentType, IProviderDtComponent providerComponent) {
		if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
			return new DtSingleMember(this, (IProviderDtSingleMember)providerComponent);
		}
		if (componentType == Selection.ComponentType.INTERVAL) {
			return new DtInterval(this, (IProviderDtRange)providerComponent);
		}
		if (componentType == Selection.ComponentType.RANGE) {
			return new DtRange(this, (IProviderDtRange)providerComponent);
		}
		if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
			return new DtComponentList(this, (IProviderDtComponentList)providerComponent);
		}
		throw new BicsBaseRuntimeException("InvalidSelection", new Object[]{componentType});
	}

	@Override
	public List<Presentation> getRuntimePresentations() {
		return providerObject.getRuntimePresentations();
	}

	@Override
	public IDtInfoObjectMember getMemberByIdentifier(MemberType memberType, String[] components) {
		// RESULT members cannot be resolved from an identifier.
		if (memberType == MemberType.RESULT)  {
			throw new UnsupportedOperationException();
		}
		return getMemberByIdentifierInternal(memberType, components);
	}

	private IDtInfoObjectMember getMemberByIdentifierInternal(MemberType memberType, String[] components) {
		IDtInfoObjectMember member = null;
		// components[0] is the member type name. A 3-part identifier such as type, info object,
		// member (the layout getGlobalMemberIdentifier serializes) takes index 2, and a 2-part one
		// takes index 1. Other lengths give null.
		if (memberType == MemberType.MEMBER || memberType == MemberType.SERVER_BASED_FORMULA) {
			if (components.length == 3) {
				member = getMember(components[2]);
			}
			else if (components.length == 2) {
				member = getMember(components[1]);
			}
		}
		else if (memberType == MemberType.LITERAL_MEMBER) {
		    // A literal is built fresh and not cached. With 4 parts the presentation is at index 2
		    // and the value at 3; with 3 parts they are at 1 and 2. With any other length the
		    // literal is returned with no value set.
		    DtLiteralMember literal = createPresentationLiteralMember();
		    if (components.length == 4) {
		    	literal.setValue(Presentation.get(components[2]), components[3]);
		    }
		    else if (components.length == 3) {
		    	literal.setValue(Presentation.get(components[1]), components[2]);
		    }
		    member = literal;
		}
		return member;
	}

	@Override
	public DtLiteralMember createPresentationLiteralMember()
	{
	    // Every call wraps a newly created provider literal, so the result is never shared with
	    // the member cache.
	    return new DtLiteralMember(this, ((IProviderDtInfoObject)providerObject).createPresentationLiteralMember());
	}

	@Override
	public IRestrictedModifiableListBase<Presentation> getMemberAccessPresentations() {
		// Built once: all presentations become the supported set, and the synchronizer links the
		// list to the provider's presentations and member-access presentations.
		if (memberAccessPresentations == null) {
			IUnmodifiableList<Presentation> supportedPresentations = ModifiableList.createModifiableList(getApplication().getSessionAnchor(), getPresentations());
			memberAccessPresentations = new RequestedObjects<Presentation>(getApplication(), supportedPresentations, false);
			memberAccessPresentations.setSynchronizer(new PresentationSynchronizer(memberAccessPresentations, providerObject.getPresentations(), providerObject.getMemberAccessPresentations()));
		}
		return memberAccessPresentations;
	}

    @Override
    public String applyMemberKeyCasing(String keyValue)
    {
	    return applyMemberKeyCasing(keyValue, null);
    }

    /**
     * convert the key to upper case according to the memberValueType of this InfoObject
     *  
     * @param keyValue
     * @param presentation
     */
    String applyMemberKeyCasing(final String keyValue, final Presentation presentation)
    {
        // Compound objects keep the key unchanged, even with a null presentation, unless the
        // presentation is DISPLAY_KEY_NOT_COMPOUND.
        if (isCompound() && ((presentation == null) || (presentation != Presentation.DISPLAY_KEY_NOT_COMPOUND)))
        {
            return keyValue;
        }
        String casedKeyValue;
        if (providerObject.getMemberValueType() == ValueType.UPPER_CASE_STRING)
        {
            // Uses a fixed locale so the result does not depend on the default locale.
            casedKeyValue = keyValue.toUpperCase(Locale.ENGLISH);
            // String upper-casing can change length, e.g. "ß" becomes "SS". In that case the
            // per-character fallback keeps one char per char, leaving "ß" as is.
            if (keyValue.length() != casedKeyValue.length())
            {
                casedKeyValue = convertCasingIgnoreLocale(keyValue);
            }
        }
        else
        {
            casedKeyValue = keyValue;
        }
        return casedKeyValue;
    }

    /**
     * convert characters to upper case ignoring the locale
     * 
     * @param key
     * @return
     */
    private String convertCasingIgnoreLocale(String key)
    {
        // A null key is returned unchanged.
        if (key != null)
        {
            char chars[] = key.toCharArray();
            for (int i = 0; i < chars.length; i++)
            {
                chars[i] = Character.toUpperCase(chars[i]);
            }
            // convert back to string
            key = String.valueOf(chars);
        }
        return key;
    }

	@Override
	public boolean supports(DesignTime.DesignTimeCapability capability) {
		return capabilities.contains(capability);
	}

	@Override
	public List<? extends DesignTime.DesignTimeCapability> getCapabilities() {
		return capabilities;
	}

	@Override
	public String toString() {
		// Uses the name, so log and debug output show the info object's name.
		return getName();
	}

}
