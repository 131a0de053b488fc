/*
 * Keeps the member cache for a relational info object and answers member queries from it, reading
 * from the query view only when the cache may be incomplete. Members are held twice: a map by name
 * for lookup and a list in insertion order that is handed out as the result. After each
 * readMembers call the code looks in the map again, so members that the read adds through
 * addMember become visible to the caller. The hasAllMembers flag, set after a full read, stops
 * further reads. Selection components, component lists and literal members are created here for
 * these reads, and a nested class reports a fixed set of selection capabilities.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.base.application.IApplication;
import com.sap.ip.bi.base.service.formatter.IFormatter;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponent;
import com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview.selection.RelSelectionComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.ProviderSelectionCapabilitiesCapability;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public abstract class RelInfoObjectBase implements IProviderQvInfoObject, IProviderMemberAccessSupport {
    /**
     * Maps member name to member. If two members share a name, the map keeps the later one while
     * membersList keeps both.
     */
    private final HashMap members;
    private final List membersList;
    protected Rel2QueryView queryView;
    /**
     * Starts empty here. supports and getSupportedCapabilities only check and return this list.
     */
    protected List capabilities = new ArrayList(5);
    protected boolean hasAllMembers;

    RelInfoObjectBase(Rel2QueryView queryView) {
        members = new HashMap();
        membersList = new ArrayList();
        this.queryView = queryView;
    }

    protected void addMember(IProviderInfoObjectMember member) {
        members.put(member.getName(), member);
        membersList.add(member);
    }

    @Override
    public IApplication getApplication() {
        return queryView.getApplication();
    }

    @Override
    public abstract IFormatter getMemberFormatter();

    @Override
    public IProviderInfoObjectMember getMember(String name) {
        // On a cache miss with the cache incomplete, this builds a single-member selection whose
        // literal KEY is the name and reads just that member, then looks again. It can still
        // return null if the read adds nothing under that name.
        IProviderInfoObjectMember member = (IProviderInfoObjectMember) members.get(name);

        if (member == null && !hasAllMembers) {
            IProviderSingleMember singleMember = (IProviderSingleMember) createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
            IProviderLiteralMember litMember = createPresentationLiteralMember();
            litMember.setValue(Presentation.KEY, name);
            singleMember.set(litMember);

            queryView.readMembers(this, null, singleMember);

            member = (IProviderInfoObjectMember) members.get(name);
        }

        return member;
    }

    RelInfoObjectMember getMemberFromCache(String name) {
        return (RelInfoObjectMember) members.get(name);
    }

    @Override
    public List getMemberCache() {
        return membersList;
    }

    @Override
    public List getMembers() {
        // The flag is set even when it was already true, so a full read happens at most once.
        if (!hasAllMembers) {
            queryView.readMembers(this, null, null);
        }
        hasAllMembers = true;
        return membersList;
    }

    @Override
    public final List getMembers(IProviderComponent selection, int maxMembers) {
        return getMembers(null, selection, maxMembers);
    }

    @Override
    public final List getMembers(IProviderComponent selection) {
        return getMembers(selection, 0);
    }

    @Override
    public List getMembers(int maxMembers) {
        // For any non-negative maxMembers, all members are read once. A negative value never
        // triggers a read, because the size can never be below it.
        if (!hasAllMembers && (maxMembers >= 0 || members.size() < maxMembers)) {
            queryView.readMembers(this, null, null);
            hasAllMembers = true;
        }

        // 0 means no limit. Otherwise a list larger than the limit is copied down to its first
        // maxMembers entries; for example, 10 members and a limit of 3 give a new list of the
        // first 3.
        if (maxMembers == 0 || members.size() <= maxMembers) {
            return membersList;
        } else {
            return new ArrayList(membersList.subList(0, maxMembers));
        }
    }

    @Override
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
        return getMembers(spaceRestriction, searchSelection, 0);
    }

    @Override
    public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {
        // A null search, or a characteristic selection with no components, means unrestricted and
        // falls back to getMembers(int). A list with exactly one component is unwrapped so the
        // single-member shortcuts below can apply.
        if (searchSelection == null) {
            return getMembers(maxMembers);
        }

        if (searchSelection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
            IProviderComponentList componentList = (IProviderComponentList) searchSelection;

            if (componentList.getComponents().size() == 1) {
                searchSelection = (IProviderComponent) componentList.getComponents().get(0);
            } else if (componentList.getComponents().size() == 0) {
                return getMembers(maxMembers);
            }
        }

        if (searchSelection.getType() == Selection.ComponentType.SINGLE_MEMBER) {
            IProviderSingleMember singleMember = (IProviderSingleMember) searchSelection;
            IProviderInfoObjectMember member = singleMember.get();

            if (member == null) {
                return getMembers(maxMembers);
            }
            // A real member or server-based formula is returned as is, without checking the cache.
            // A literal is resolved only when its presentation is KEY, and any other literal falls
            // through to the general read and filter.
            if (member.getType() == MemberType.MEMBER || member.getType() == MemberType.SERVER_BASED_FORMULA) {
                ArrayList members = new ArrayList(1);
                members.add(member);
                return members;
            } else if (member.getType() == MemberType.LITERAL_MEMBER) {
                IProviderLiteralMember LitMember = (IProviderLiteralMember) member;

                if (LitMember.getPresentation() == Presentation.KEY) {
                    member = getMember(LitMember.getName());
                    if (member != null) {
                        ArrayList members = new ArrayList(1);
                        members.add(member);
                        return members;
                    }
                }
            }
        }

        // The read is restricted by both selections. The final result always comes from filtering
        // the cached list, so members cached earlier can also match.
        if (!hasAllMembers) {
            queryView.readMembers(this, spaceRestriction, searchSelection);
        }

        // The search selection must be a RelSelectionComponentList or RelSelectionComponent, as
        // produced by the factory methods below, since it is cast to one of them.
        if (searchSelection instanceof RelSelectionComponentList) {
            return ((RelSelectionComponentList) searchSelection).filterMembers(membersList, maxMembers);
        } else {
            return ((RelSelectionComponent) searchSelection).filterMembers(membersList, maxMembers);
        }
    }

    /**
     * Creates an IProviderComponent of type componentType.
     * 
     * @return IProviderComponent created component
     */
    @Override
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
        return RelSelectionComponent.createComponent(componentType, this);
    }

    /**
     * Creates an IProviderComponentList. An IProviderComponentList is a collection of components that together describe members that have to be selected (e.g. 'October
     * 2004' and 'November 2004').
     * 
     * @return IProviderComponentList
     */
    @Override
    public IProviderComponentList createSelectionComponentList() {
        return new RelSelectionComponentList(this);
    }

    /**
     * Creates an IProviderLiteralMember which is used together with select components (to describe members) of type SINGLE_MEMBER, COMPLEX_MEMBER or EXCLUDING.
     * 
     * @return IProviderLiteralMember.
     */
    @Override
    public IProviderLiteralMember createPresentationLiteralMember() {
        return new RelLiteralMember(this);
    }

    @Override
    public boolean isCompatible(IProviderInfoObject other) {
        // Only the same instance counts as compatible.
        return this == other;
    }

    /**
     * Returns the recommended type selector presentation
     * 
     * @return SelectionPresentationType
     */
    @Override
    public Selection.SelectionPresentationType getDefaultSelectorPresentation() {
        return Selection.SelectionPresentationType.DROP_DOWN_BOX;
    }

    /**
     * Returns the default sorting for the member access. Returns null if no other sorting then the backend - sorting exists.
     *
     * @return IProviderSorting default sorting for the member access.
     */
    @Override
    public IProviderSorting getMemberAccessSorting() {
        return null;
    }

    @Override
    public List getMembers(List names) {
        // Cached members are added in name order. Misses are batched into one component list and
        // resolved by a single read, and they are appended after all hits. Names still unknown
        // after the read are left out. For example, names A, B, C with only B cached give B, then
        // A and C if the read finds them.
        List memberList = new ArrayList(names.size());
        Iterator nameIterator = names.iterator();
        IProviderComponentList componentList = null;
        ArrayList openNames = null;

        while (nameIterator.hasNext()) {
            String name = (String) nameIterator.next();
            IProviderInfoObjectMember member = (IProviderInfoObjectMember) members.get(name);

            if (member != null) {
                memberList.add(member);
            } else {
                if (componentList == null) {
                    componentList = createSelectionComponentList();
                    openNames = new ArrayList();
                }

                IProviderSingleMember singleMember = (IProviderSingleMember) createSelectionComponent(Selection.ComponentType.SINGLE_MEMBER);
                IProviderLiteralMember litMember = createPresentationLiteralMember();
                litMember.setValue(Presentation.KEY, name);
                singleMember.set(litMember);

                componentList.getComponents().add(singleMember);
                openNames.add(name);
            }
        }

        // If componentList != null then there are open members in the list
        if (componentList != null) {
            queryView.readMembers(this, null, componentList);

            int size = openNames.size();
            for (int i = 0; i < size; i++) {
                IProviderInfoObjectMember member = (IProviderInfoObjectMember) members.get(openNames.get(i));
                if (member != null) {
                    memberList.add(member);
                }
            }
        }

        return memberList;
    }

    @Override
    public boolean supports(CapabilityBase capability) {
        return capabilities.contains(capability);
    }

    @Override
    public List getSupportedCapabilities() {
        return capabilities;
    }

    protected static class SelectionCapabilities implements IProviderSelectionCapabilities {
        /**
         * Always reports the same six capabilities, fixed in the constructor. The presentation
         * list given to the constructor is stored and returned as the supported literal
         * presentations.
         */
        private final List capabilities = new ArrayList(5);
        private final List presentations;

        public SelectionCapabilities(List presentations) {
            capabilities.add(ProviderSelectionCapabilitiesCapability.MULTIPLE_COMPONENTS);
            capabilities.add(ProviderSelectionCapabilitiesCapability.INTERVAL);
            capabilities.add(ProviderSelectionCapabilitiesCapability.RANGE);
            capabilities.add(ProviderSelectionCapabilitiesCapability.EXCLUDING);
            capabilities.add(ProviderSelectionCapabilitiesCapability.SINGLE_MEMBER);
            capabilities.add(ProviderSelectionCapabilitiesCapability.PATTERN);
            this.presentations = presentations;
        }

        @Override
        public List getSupportedLiteralPresentations() {
            return presentations;
        }

        @Override
        public List getAttributesForSelection() {
            return Collections.EMPTY_LIST;
        }

        @Override
        public IProviderSelectionCapabilities getAttributeSelectionCapabilities(IProviderAttribute attribute) {
            return null;
        }

        @Override
        public boolean supports(CapabilityBase capability) {
            return capabilities.contains(capability);
        }

        @Override
        public List getSupportedCapabilities() {
            return capabilities;
        }
    }
}
