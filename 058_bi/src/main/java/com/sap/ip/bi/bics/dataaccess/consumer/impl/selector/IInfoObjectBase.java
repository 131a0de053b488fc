package com.sap.ip.bi.bics.dataaccess.consumer.impl.selector;

import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.ICustomParameterContainerBase;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.consumer.customerexits.masterdata.IInfoObjectExtension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.IInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.selection.members.IComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSingleMemberExit;

import java.util.Collection;

/**
 * Internal info object contract covering member creation, lookup, caching, formatting, exits and
 * ids. CharacteristicMember draws its id from getNewMemberId in its constructor, except for query
 * view structure member results.
 */
public interface IInfoObjectBase extends IInfoObject, IObjectProviderAccess,
        IEventListener, IInfoObjectMemberAccessorBase, IStateDomWriter,
        IContextBase, ICustomParameterContainerBase {

    /**
     * Retrieve the InfoObject member for the provider InfoObject member
     * 
     * @param providerMember
     *            The provider InfoObject member
     */
    IInfoObjectMember getMember(IProviderInfoObjectMember providerMember);

    /**
     * Returns the member formatter from the info object's provider or null if
     * the provider is null.
     * 
     * @return IFormatter
     */
    IFormatter getMemberFormatter();

    /**
     * Retrieves new member identifier.
     * 
     * @return
     */
    int getNewMemberId();

    /**
     * Returns the string to be used to retrieve the InfoObjectMember key as
     * input for a popup.
     * 
     * @param navigationMember
     *            Navigation member
     * @return String
     */
    String getInputStringForMember(IInfoObjectMember navigationMember);

    /**
     * Returns IInfoObjectExtension[] if there is at least one available
     * IInfoObjectExtension for the info object, otherwise, returns null.
     * 
     * @return IInfoObjectExtension[]
     */
    public IInfoObjectExtension[] getExtensions();

    /**
     * ICharacteristicBase documents this lookup as returning null when no member is found.
     */
    IInfoObjectMember lookupMember(IProviderInfoObjectMember providerMember);

    IComponent createSelectionComponent(IComponent parent,
            boolean descendants);

    /**
     * Returns the root characteristic of this info object.
     * 
     * @return ICharacteristic
     */
    ICharacteristic getRootCharacteristic();

    /**
     * Creates a member based on the Provider InfoObject member
     */
    IInfoObjectMember createMember(IProviderInfoObjectMember providerMember);

    /**
     * There is one factory method per provider member kind: plain members via createMember, then
     * literal members, members exits and single member exits.
     */
    IInfoObjectMember createLiteralMember(IProviderLiteralMember providerMember);

    IInfoObjectMember createMembersExit(IProviderMembersExit providerMember);

    IInfoObjectMember createSingleMemberExit(
            IProviderSingleMemberExit providerMember);

    String applyMemberKeyCasing(String key);

    /**
     * Retrieve presentation strings for members.
     */
    void retrieveExitPresentations(Collection<? extends IInfoObjectMember> members,
            PresentationType settings);

    IInfoObjectMember getCachedMember(String key,
            Presentation presentation);
}
