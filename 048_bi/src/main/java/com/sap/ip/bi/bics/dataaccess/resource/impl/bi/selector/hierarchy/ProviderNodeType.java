/*
 * Models a hierarchy node type as an attribute container that can also look up and select
 * hierarchy node members. Lookups by sid go to the hierarchy's characteristic. Lookups by name
 * check the member cache first and otherwise call the backend function BICS_PROV_GET_HRY_NODES,
 * letting the characteristic turn the returned table into members. Member selection accepts only a
 * single member or a literal naming one. The technical node type, recognised by its id, is limited
 * to the TEXT presentation, and the node type named 0HIER_NODE counts as the text node type.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy;

import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSingleMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderSorting;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public class ProviderNodeType extends ProviderAttributeContainer 
implements IProviderNodeType, IBIProviderObject, IProviderMemberAccessSupport {
  /**
   * Fixed-size list from Arrays.asList, handed out directly by getPresentations for the technical
   * node type.
   */
  protected static final List<Presentation> PRESENTATIONS = Arrays.asList(new Presentation[]{Presentation.TEXT});

  /**
   * A mutable copy of PRESENTATIONS, set only for the technical node type and read only in that
   * case.
   */
  private List<Presentation> memberAccessPresentations; 
  
  ProviderHierarchy hierarchy;

  public ProviderNodeType(ISystemService system, IRfcStructure iStruct, IRfcStructure rfcItem, ProviderHierarchy hierarchy, int abapVersion) {

    super(system, iStruct, rfcItem, abapVersion);

    this.hierarchy = hierarchy;
    if (isTechnicalNodeType()) {
      memberAccessPresentations = new ArrayList<Presentation>(PRESENTATIONS);
    }
    // Every node type advertises sorting for member access.
    capabilities.add(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING);
  }


  @Override
  public ProviderHierarchy getHierarchy() {
    return hierarchy;
  }

  @Override
  public IProviderInfoObjectMember getMember(int sid) {
    // The lookup is passed to the characteristic as is, so it is not narrowed to members of this
    // node type.
    return hierarchy.characteristic.getMember(sid); 
  }

  @Override
  public IProviderInfoObjectMember getMember(String name) {
    return getMember(name, Presentation.KEY);
  }

  @Override
  public IProviderInfoObjectMember getMember(String name, Presentation presentation) {
    // A cached member is returned without a backend call; the function is built and executed only
    // on a miss.
    IProviderInfoObjectMember member = getCachedMember(name, presentation);
    if (member != null) {
      return member;
    }

    IRfcFunction function = metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_HRY_NODES");
    IRfcStructure importing =  function.getImportingParameters();
    importing.set("I_CHARACTERISTIC_NAME", this.hierarchy.characteristic.getName());
    importing.set("I_NODE_NAME", name);
    importing.set("I_NODE_TYPE", this.getName());

    // The presentation parameter is set only if the function's interface has that field, so the
    // call still works with an interface lacking it, and then the name is sent without a
    // presentation.
    if(importing.hasField("I_NODE_NAME_PRESENTATION")) {
      importing.set("I_NODE_NAME_PRESENTATION", RsbolConverter.PresentationBicsToRsbol(presentation));
    }

    function.execute();

    IRfcStructure tables = function.getTablesParameters();
    // The characteristic builds members from the returned tables with the member-access
    // presentation type; the first one is the result, and an empty table yields null.
    List result = this.hierarchy.characteristic.addMembers(this.hierarchy, tables.getTable("E_T_MEMBER"), function.getExportTableParameter("E_T_MEMBER_PRESENTATION"), PresentationType.MEMBER_ACCESS);
    if (result.size() > 0) {
      return (IProviderInfoObjectMember) result.get(0);
    } else {
      return null;
    }
  }

  @Override
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {

    // A component list is unwrapped only when it holds exactly one component. An empty list
    // returns null rather than an empty list, and two or more components throw.
    if (searchSelection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
      IProviderComponentList  componentList = (IProviderComponentList)searchSelection;
      if (componentList.getComponents().size() == 0) {
        return null;
      } else if (componentList.getComponents().size() == 1) {
        searchSelection = (IProviderComponent) componentList.getComponents().get(0) ;
      } else {
        throw new BicsProgrammErrorException("Unsupported Selection");
      }
    }

    // spaceRestriction and maxMembers play no part here, and at most one member is returned.
    if (searchSelection.getType() != Selection.ComponentType.SINGLE_MEMBER) {
      throw new BicsProgrammErrorException("Unsupported Selection");
    }
    IProviderSingleMember singleMember = (IProviderSingleMember) searchSelection;

    IProviderInfoObjectMember member = singleMember.get();
    if (member == null) {
      throw new BicsProgrammErrorException("Unsupported Selection");
    }

    // A literal is resolved by name and presentation through getMember, which may reach the
    // backend. An unresolved literal gives an empty list, while any other non-member type throws.
    if (member.getType() != MemberType.MEMBER) {
      if (member.getType() == MemberType.LITERAL_MEMBER) {
        IProviderLiteralMember litMember = (IProviderLiteralMember)member;
        member = getMember(litMember.getName(), litMember.getPresentation());
      } else {
        throw new BicsProgrammErrorException("Unsupported Selection");
      }
    }

    if (member == null) {
      return Collections.EMPTY_LIST;
    }

    List result = new ArrayList(1);
    result.add(member);
    return result;
  }

  @Override
  public List getMembers(List names) {
    // Names are looked up one by one in KEY presentation, keeping input order. Names with no
    // member are skipped, so the result can be shorter than the input.
    List result = new ArrayList(names.size());
    Iterator it = names.iterator();
    while (it.hasNext()) {
      String name = (String) it.next();
      IProviderInfoObjectMember member = this.getMember(name);
      if (member != null) {
        result.add(member);
      }
    }
    return result;
  }

  @Override
  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
    if (memberAccessSelectionCapabilities == null) {
      memberAccessSelectionCapabilities = new ProviderNodeTypeSelectionCapability(this);
    }
    return memberAccessSelectionCapabilities;
  }

  @Override
  public IProviderSorting getMemberAccessSorting() {
    // Built once from the MEMBER_ACCESS_SORTING structure of the state, with this node type
    // registered for its STATE_CHANGED events.
    if (memberAccessSorting == null) {
      memberAccessSorting = new ProviderSorting(this, state.getStructure("MEMBER_ACCESS_SORTING"));
      memberAccessSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    return memberAccessSorting;
  }

  public boolean isTechnicalNodeType() {
    return getId() == 2000000502;
  }

  public boolean isTextNodeType() {
    return "0HIER_NODE".equals(getName());
  }

  /**
   * Node members are created by the hierarchy's characteristic rather than by the node type.
   */
  @Override
  protected IProviderInfoObjectMember createMember(ProviderHierarchy hierarchy, int sid, int parentId, int childNodeTypeId, int levelId) {
    return this.hierarchy.characteristic.createMember(hierarchy, sid, parentId, childNodeTypeId, levelId);
  }

  /**
   * The text node type 0HIER_NODE always reports an alternative name, fixed to Text Node in
   * getAlternativeName; other types use the inherited value.
   */
  @Override
  public boolean hasAlternativeName() {
    if ("0HIER_NODE".equals(getName())) {
      return true;
    } else {
      return super.hasAlternativeName();
    }
  }


  @Override
  public String getAlternativeName() {
    if ("0HIER_NODE".equals(getName())) {
      return "Text Node";
    } else {
      return super.getAlternativeName();
    }
  }
  
  /**
   * Empty override: no presentation settings are added to the function here.
   */
  @Override
  protected void configureGetMemberPresentations(IRfcFunction function) {
    
  }


  @Override
  public List<Presentation> getPresentations() {
    if (isTechnicalNodeType()) {
      return PRESENTATIONS;
    }
    // The mixed compound display key stays only when this node type is compatible with the
    // hierarchy's characteristic. It is removed from the inherited supportedPresentations field,
    // and the list obtained from the superclass is what gets returned.
    List<Presentation> result = super.getPresentations();
    
    //mixed compound display key only if compatible with the characteristic
    if (result.contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)) {
      if (!isCompatible((IProviderInfoObject) hierarchy.characteristic )) {
        supportedPresentations.remove(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
      }
    }
    return result;
  }

  @Override
  public List<Presentation> getMemberAccessPresentations() {
    if (isTechnicalNodeType()) {
      return memberAccessPresentations;
    } else {
      return super.getMemberAccessPresentations();
    }
  }

  /**
   * Member access requests server state synchronization, yet offers no default mode (null) and no
   * modes to choose from (an empty list).
   */
  @Override
  public boolean synchronizeServerStateForMembersAccess() {
    return true;
  }

  @Override
  public IProviderMemberAccessMode getDefaultMemberAccessMode() {
    return null;
  }

  
  public List<? extends IProviderMemberAccessMode> getMemberAccessModes() {
    return Collections.emptyList();
  }
 
  /**
   * Adds the node to this node type's member caches if it belongs to this node type.
   */
  public void addMemberToNodeTypeMemberCache(ProviderNode m) {
    // Null and nodes of another node type are ignored. An entry already present under the node or
    // its name is kept, so the first node with a given name stays in membersNameMap.
    if(m != null) {
      if(m.getNodeType() != this)
        return;
      if(!membersMap.containsKey(m))
        membersMap.put(m, m);
      if(!membersNameMap.containsKey(m.getName()))
        membersNameMap.put(m.getName(), m);
    }
  }
}
