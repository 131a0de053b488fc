package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.environment.ICapabilityService;
import com.sap.ip.bi.base.application.service.ISystemService;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcProxy;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.statistic.IStatisticEvent;
import com.sap.ip.bi.base.application.statistic.IStatisticManagerBase;
import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.event.IEvent;
import com.sap.ip.bi.base.event.IEventListener;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.VisualizationLevel;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ILiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContext;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdBusinessObjectContextSupport;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdVisualizationLevelSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelector;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderSelectorServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessCacheSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberExitSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberCacheSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectorDarkMembers;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSubListMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.bics.dataaccess.resource.bi.base.BWProviderCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IRequestedPresentationListBase;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.ObjectList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RequestedPresentationList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.Rsbol;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.exceptions.BicsResourceBwRuntimeException;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.fieldaccessor.MemberPresentationAccessor;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderFixSelectionHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNode;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.hierarchy.ProviderNodeType;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderComponent;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderRange;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderSelection;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderSelectionCapability;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.variableprocessor.ProviderVariableCharacteristic;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;
import com.sap.ip.bi.util.CollectionUtils;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/** Shared code for info objects (characteristics and attributes) and their members.
 */
public abstract class ProviderInfoObject
  extends EventSource
  implements IProviderInfoObjectInternal, IBIProviderObject, IEventListener, IProviderPresentationSupport, IProviderMemberAccessSupport, IProviderMdBusinessObjectContextSupport,
  IProviderMdVisualizationLevelSupport, IProviderMemberExitSupport, IProviderSubListMemberAccessSupport, IProviderMemberAccessCacheSupport, IProviderSelectorDarkMembers
{
  protected IRfcStructure state;
  protected IRfcStructure metaData;

  // supported presentations
  protected IModifiableListBase<Presentation> supportedPresentations;

  // Supported presentations for MEMBER_ACCESS_PRESENTATION
  protected IRequestedPresentationListBase memberAccessPresentations;
  
  // sorting for member access
  protected ProviderSorting memberAccessSorting;
  
  protected HashMap membersMap = new HashMap();
  protected HashMap membersNameMap = new HashMap();
  
  // Supported selection capabilities for MEMBER_ACCESS_PRESENTATION
  protected IProviderSelectionCapabilities memberAccessSelectionCapabilities;

  protected ISystemService service;

  protected IStatisticManagerBase m_statisticManager;

  public MemberAccessor memberAccessor;
  
  private IModifiableListBase membersExits;
  
  private MemberPresentationAccessor memberPresentationAccessor;
  
  private final boolean isCompound;
  
  private boolean hasConversionExit;

  private final int id;

  private final String name;

  private final String text;

  private String alternativeName = null;

  // shared hierarchies for member access
  private Map fixSelectionHierarchies;

  /** list of capabilities which are supported by this characteristic.
   */
  protected List<CapabilityBase> capabilities = new ArrayList<CapabilityBase>();
  
  /** true if more than one text presentation is supported. */
  private boolean hasMoreThanOneTextPresentation = false;
  private Presentation shortestText;

  /** hash map access helper class */
  protected final ProviderInfoObjectMemberMapRetriever mapRetriever = new ProviderInfoObjectMemberMapRetriever();

  /** abap version of the system. */
  protected int abapVersion;
  
  private VisualizationLevel defaultVisualizationLevel;

  private IProviderSelector masterDataSelector;

  private boolean darkMemberCreationMode = false;
  private List result1 = null;
  private IProviderInfoObjectMember darkHighValue = null;
  private IProviderInfoObjectMember darkLowValue = null;
  private String darkInfoObject = null;

  /** constructor.
   */
  public ProviderInfoObject(ISystemService service, IRfcStructure metaData, IRfcStructure state, int abapVersion) {
    this.metaData = metaData;
    this.state = state;

    this.service = service;
    
    // Dark member creation mode is taken from the owning selection object. setDarkMemberCreation
    // can change it later.
    if (service != null && service instanceof ProviderSelectionObject) {
      this.darkMemberCreationMode = ((ProviderSelectionObject) this.service).isDarkMemberCreation();
    }
    
    this.m_statisticManager = service.getApplication().getStatisticManager();
    this.abapVersion = abapVersion;

    this.isCompound = this.metaData.getBoolean("HAS_COMPOUNDMENT");
    
    // When the HAS_CONV_EXIT field is absent, a conversion exit is assumed, which keeps display
    // keys separate in simplifyPresentation.
    if (this.metaData.hasField("HAS_CONV_EXIT"))
    	this.hasConversionExit = this.metaData.getBoolean("HAS_CONV_EXIT");
    else 
    	this.hasConversionExit = true;
    
    // 3 gives DETAILED and 1 gives SIMPLIFIED. Any other value, or a missing field, gives NORMAL.
    if (this.metaData.hasField("DEFAULT_VISUALIZATION_LEVEL")) {
      String level = this.metaData.getString("DEFAULT_VISUALIZATION_LEVEL");
      if ("3".equals(level))
        defaultVisualizationLevel = VisualizationLevel.DETAILED;
      else if ("1".equals(level))
        defaultVisualizationLevel = VisualizationLevel.SIMPLIFIED;
      else
        defaultVisualizationLevel = VisualizationLevel.NORMAL;
    }
    else {
      defaultVisualizationLevel = VisualizationLevel.NORMAL;
    }
    
    this.id = this.metaData.getInt("ID");
    this.name = this.metaData.getString("NAME");
    this.text = this.metaData.getString("TEXT");
    this.alternativeName = this.metaData.getString("ALTERNATIVE_NAME");
    
    // Member access sorting is always reported as supported.
    capabilities.add(ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING);
  }


  final public ISessionAnchor getApplication() {
    return service.getSessionAnchor();
  }

  final public ISessionAnchor getSessionAnchor() {
    return service.getSessionAnchor();
  }

  /** reset cached objects.<br>
   *
   * @param onlyNodes true: resets only cached nodes, not leaves.
   */
  public void resetMembersCache(boolean onlyNodes) {
    if (onlyNodes) {

      // The keys are copied first so entries can be removed while iterating. Leaves stay cached.
      // Nodes are never in membersNameMap, so only membersMap needs cleaning.
      IProviderInfoObjectMember[] membersInMap = (IProviderInfoObjectMember[]) membersMap.keySet().toArray(
        new IProviderInfoObjectMember[membersMap.size()]);

      for (IProviderInfoObjectMember element : membersInMap) {
        if (element.getType().isNode()) {
          membersMap.remove(element);
        }
      }
    }
    else {
      // remove all members from cache
      membersMap.clear();
      membersNameMap.clear();
    }
  }
  public IRfcStructure getStateRfcContainer() {
    return state;
  }

  /** get all members of this characteristic.
   * PUBLISHED
   */
  public List getMembers() {
    return getMembers((IProviderComponent) null, 0);
  }

  /** get all members of this characteristic.
   * PUBLISHED
   */
  public List getMembers(int maxMembers) {
    return getMembers((IProviderComponent) null, maxMembers);
  }

  /** get all members of this characteristic.
   * PUBLISHED
   */
  final public List getMembers(IProviderComponent selection) {
    return getMembers(selection, 0);
  }

  /** get all members of this characteristic.
   */
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
    return getMembers(spaceRestriction, searchSelection, 0);
  }

  /** returns all Members presentations.
   * PUBLISHED and PROTECTED --> RED
   */
  public List<Presentation> getMemberAccessPresentations() {
    // The requested list is restricted to supportedPresentations, so those are built first. The
    // listener turns list changes into STATE_CHANGED events of this object.
    if (memberAccessPresentations == null) {
    	
    	// Get Presentation List
    	if (supportedPresentations == null){
    		getPresentations();
    	}
        
        // MEMBER_ACCESS_PRESENTATION can return only presentations supported by selector
        memberAccessPresentations = RequestedPresentationList.createRequestedPresentationList(getSessionAnchor(), this, supportedPresentations, state, "MEMBER_ACCESS_PRESENTATION", false);
      
      memberAccessPresentations.registerEventListener(EventTypes.LIST_CHANGED, this);
    }
    return memberAccessPresentations;
  }

  /** returns the sorting settings
  * PROTECTED --> RED
   */
  public IProviderSorting getMemberAccessSorting() {

    // The sorting is built on first use from MEMBER_ACCESS_SORTING, and its state changes are
    // forwarded by this object.
    if (memberAccessSorting == null) {
      memberAccessSorting = new ProviderSorting(this, state.getStructure("MEMBER_ACCESS_SORTING"));
      memberAccessSorting.registerEventListener(EventTypes.STATE_CHANGED, this);
    }
    return memberAccessSorting;
  }

  /** returns the selection capabilities for presentation selection
   */
  public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities() {
    if (memberAccessSelectionCapabilities == null) {
      memberAccessSelectionCapabilities = new ProviderSelectionCapability(this, false);
    }
    return memberAccessSelectionCapabilities;
  }

  /** create new LiteralMember for presentation selection
   * PUBLISHED --> RED
   */
  public IProviderLiteralMember createPresentationLiteralMember() {
    return new ProviderLiteralMember(this);
  }

  /** create member selection component of specific type
   * PUBLISHED --> RED
   */
  public IProviderComponent createSelectionComponent(Selection.ComponentType componentType) {
    // SINGLE_MEMBER is an including EQ range and INTERVAL an including BT range. RANGE gets no
    // operator or sign, and CHARACTERISTIC_SELECTION is an empty component list. Any other type
    // throws.
    if (componentType == Selection.ComponentType.SINGLE_MEMBER) {
      ProviderRange range = new ProviderRange(this, state.getRfcProxy());
      range.setOperator(Selection.RangeOperator.EQUAL);
      range.setSign(Selection.RangeSign.INCLUDING);
      return range;
    }
    if (componentType == Selection.ComponentType.INTERVAL) {
      ProviderRange range = new ProviderRange(this, state.getRfcProxy());
      range.setOperator(Selection.RangeOperator.BETWEEN);
      range.setSign(Selection.RangeSign.INCLUDING);
      return range;

    }
    if (componentType == Selection.ComponentType.RANGE) {
      return new ProviderRange(this, state.getRfcProxy());
    }
    if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION) {
      return new ProviderComponentList(Selection.SelectionType.SELECTION_STATE, this, state.getRfcProxy());
    }
    throw new BicsResourceBwRuntimeException("InvalidSelectionType", new Object[] {
      componentType
    });
  }

  /** create new ComponentList for member selection
   * PUBLISHED --> RED
   */
  public IProviderComponentList createSelectionComponentList() {
    return new ProviderComponentList(Selection.SelectionType.SELECTION_STATE, this, state.getRfcProxy()); // XS
  }

  protected void addMember(IProviderInfoObjectMember member) {
    // Only IBIProviderObject members go into membersMap. They are keyed by the member itself so
    // getMember(int) can find them through the id-based retriever.
    if (member instanceof IBIProviderObject) {
      membersMap.put(member, member);
    }
    // Nodes go into their node type's cache and never into membersNameMap, so name lookups only
    // ever find leaves.
    if (member.getType().isNode()) {
      ProviderNode node = (ProviderNode) member;
      ((ProviderNodeType) node.getNodeType()).addMemberToNodeTypeMemberCache(node);
    }
    else {
      // member has a unique name
      Object oldValue = membersNameMap.put(member.getName(), member);
      // Putting the same instance again is harmless. A different instance under the same name is
      // an error, except for result members, which simply replace the old entry.
      if ((oldValue != null) && (oldValue != member) && !member.getType().isResult()) {
        handleNonUniqueMember(member, oldValue);
      }
    }
  }

  /** Throws {@link BicsProgrammErrorException}.
   */
  protected void handleNonUniqueMember(IProviderInfoObjectMember member, Object oldValue) {
    if (member instanceof ProviderInfoObjectMember) {
      throw new BicsProgrammErrorException("Duplicate member created: " + getName() + ": " + member.getName() + ", Sids: " + ((ProviderInfoObjectMember) member).getId()
                                           + " & " + ((ProviderInfoObjectMember) oldValue).getId());
    }
    throw new BicsProgrammErrorException("Duplicate member created: " + getName() + ": " + member.getName());
  }

  /** removes a member from the InfoObject.<br>
   * NO PUBLISHED, PUBLIC --> GREEN
   */
  protected void removeMember(IProviderInfoObjectMember member) {
    if (member instanceof IBIProviderObject) {
      membersMap.remove(member);
    }
    if (!member.getType().isNode()) {
      membersNameMap.remove(member.getName());
    }
  }

  /** return member instance by name or null if it does not exist.
   * compare {@link IProviderCharacteristic#getMember(String)}
   */
  public IProviderInfoObjectMember getMember(String name) {
    if(name == null)
      return null;

    IProviderInfoObjectMember member = (IProviderInfoObjectMember) membersNameMap.get(name);
    if (member != null) {
      return member;
    }
    
    // no server access in dark member creation mode
    if (this.darkMemberCreationMode && name.length()>0) {
      // In dark member creation mode a name missing from the cache becomes a literal member
      // instead of a server request. An empty name still goes to the server.
      IProviderLiteralMember litMember = createPresentationLiteralMember();
      litMember.setValue(Presentation.KEY, name);
      member = litMember;
      return member;
    }

    IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_MEMBERS");

    IRfcStructure tables = function.getTablesParameters();

    // selection tables
    IRfcTable selection = function.getImportTableParameter("I_T_SELECTION");
    selection.appendRows(1);
    selection.firstRow();

    selection.set("OPERATOR", "EQ");
    selection.set("SIGN", "I");
    selection.set("PRESENTATION", "0");
    selection.set("LOW", name);
    selection.nextRow();

    prepareForMemberAccess(selection);

    IRfcStructure importing = function.getImportingParameters();

    configureGetMemberPresentations(function);

    // I_MAX_ROWS 0 requests every matching row. All returned rows are added to the cache. The
    // result is the row whose name equals the requested name, or null if none does.
    importing.set("I_MAX_ROWS", 0);

    int size;
    function.execute();

    IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
    IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

    rfcMembers.firstRow();
    
    // The accessors are built from the first tables this object reads and are then reused for
    // every later answer, which therefore must have the same field layout.
    if (memberAccessor == null) {
      memberAccessor = new MemberAccessor(rfcMembers);
    }
    
    if (memberPresentationAccessor == null) {
      memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
    }

    size = rfcMembers.size();
    for (int i = 0; i < size; ++i) {
      IProviderInfoObjectMember lookupMember = addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations, PresentationType.MEMBER_ACCESS);
      if( name.equals(lookupMember.getName()) )
      member = lookupMember ;
      rfcMembers.nextRow();
    }
    return member ;
  }
  
  protected void addMember(Collection members) {
    
    Iterator it = members.iterator();

    // resize the maps if needed
    int membersSize = (int)(members.size() * 1.5);
    // A presized map is built only for a large batch: 1.5 times the batch must exceed both 128 and
    // four times the current entry count. Example: 100 members give 150, so a map with 30 entries
    // (limit 120) is rebuilt and one with 40 (limit 160) is not.
    if((membersSize > (membersMap.size() << 2)) && (membersSize > 128)) {
      HashMap newMap = new HashMap(CollectionUtils.calculateHashMapSize(membersSize));
      newMap.putAll(membersMap);
      membersMap.clear();
      membersMap = newMap;
    }
    if((membersSize > (membersNameMap.size() << 2)) && (membersSize > 128)) {
      HashMap newMap = new HashMap(CollectionUtils.calculateHashMapSize(membersSize));
      newMap.putAll(membersNameMap);
      membersNameMap.clear();
      membersNameMap = newMap;
    }

    // add all members to the map
    while (it.hasNext()) {
      // Unlike the single-member addMember, this bulk path overwrites names in membersNameMap
      // without a duplicate check.
      IProviderInfoObjectMember member = (IProviderInfoObjectMember) it.next();
      if(member instanceof IBIProviderObject) {
        membersMap.put(member, member);
      }
      if(!member.getType().isNode()) {
        membersNameMap.put(member.getName(), member);
      }
    }
  }

  /** Get all supported presentations for this infoobject.
   * See {@link Presentation} for all possible values.
   * PUBLISHED and PROTECTED --> RED
   */
  public List<Presentation> getPresentations() {
    if (supportedPresentations == null) {

      // Capacity 9 is the most this can hold: three specific texts, TEXT, KEY, DISPLAY_KEY and
      // three compound key presentations.
      supportedPresentations = ModifiableList.createModifiableList(getApplication(), 9);
      // Texts are checked from short to long, so shortestText ends up as the first text the
      // metadata offers.
      if (metaData.getBoolean("HAS_SHORT_TEXT")) {
        supportedPresentations.add(Presentation.SHORT_TEXT);
        this.shortestText = Presentation.SHORT_TEXT;
      }
      if (metaData.getBoolean("HAS_MEDIUM_TEXT")) {
        supportedPresentations.add(Presentation.MIDDLE_TEXT);
        if(this.shortestText == null)
          this.shortestText = Presentation.MIDDLE_TEXT;
      }
      if (metaData.getBoolean("HAS_LONG_TEXT")) {
        supportedPresentations.add(Presentation.LONG_TEXT);
        if(this.shortestText == null)
          this.shortestText = Presentation.LONG_TEXT;
      }
      // TEXT is offered only when a specific text exists. A size above 2 then means two or more
      // specific texts plus TEXT. Example: short and long text give [SHORT_TEXT, LONG_TEXT, TEXT],
      // size 3.
      if (supportedPresentations.size() > 0) {
        supportedPresentations.add(Presentation.TEXT);
        if(supportedPresentations.size() > 2)
          this.hasMoreThanOneTextPresentation = true;
      }
      supportedPresentations.add(Presentation.KEY);
      supportedPresentations.add(Presentation.DISPLAY_KEY);
      if (isCompound()) {
        // compounded key presentations
        supportedPresentations.add(Presentation.KEY_NOT_COMPOUND); // XS
        supportedPresentations.add(Presentation.DISPLAY_KEY_NOT_COMPOUND); // XS
        supportedPresentations.add(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
      }
    }
    // The list is built once. Callers get an unmodifiable view of it.
    return supportedPresentations.unmodifiableList();
  }
  
  /** verify if more than text presentation exist. */
  boolean hasMoreThanOneTextPresentation() {
	// The flag and shortestText are only set as a side effect of building the presentation list.
	if(this.supportedPresentations == null){
	  getPresentations();
	}

  	return this.hasMoreThanOneTextPresentation;
  }

  public boolean isCompound() {
    return isCompound; // XS
  }
  
  public boolean hasConversionExit() {
	    return hasConversionExit; // XS
  }

  public String getName() {
    return name;
  }

  public String getText() {
    return text;
  }

  public int getId() {
    return id;
  }

  /** implements the EventListener interface to respond to events from it's
   * attached lists (LIST_CHANGED) or from members or selections (STATE_CHANGED).
   */
  public void onEvent(IEvent event) {
    // forward events
    this.raiseEvent(EventTypes.STATE_CHANGED, event);
  }

  /** returns the RFC proxy of the metadata */
  public IRfcProxy getRfcProxy() {
    return this.metaData.getRfcProxy();
  }

  /** get a member by a given stableID */
  public IProviderInfoObjectMember getMember(int sid) {
    // The retriever is a single shared instance whose id is set before each lookup, so lookups
    // through it must not interleave. An unknown id returns null.
    this.mapRetriever.setSid(sid);
    return (IProviderInfoObjectMember) membersMap.get(this.mapRetriever);
  }

  /** returns the text followed by the name in brackets.
   */
  public String toString() {
    return getText() + " (" + getName() + ")";
  }

  /** returns true if an alternative name of this member is available.
   */
  public boolean hasAlternativeName() {
    // An empty alternative name counts as none.
    return (alternativeName != null) && (alternativeName.length() > 0);
  }

  public String getAlternativeName() {
    return alternativeName;
  }

  /** returns true if the key field is document relevant.
   */
  public boolean isDocumentRelevant() {
    return metaData.getBoolean("IS_DOCUMENT_RELEVANT");
  }

  /** returns the member value type
   */
  public ValueType getMemberValueType() {
    String intTp = metaData.getString("INTTP");
    
    ValueType valueType = Rsbol.convertToBics(intTp);
    // A string key becomes UPPER_CASE_STRING when the metadata does not allow lowercase keys.
    if(valueType == ValueType.STRING && !metaData.getBoolean("SUPPORTS_LOWERCASE_KEYS"))
      valueType = ValueType.UPPER_CASE_STRING;
    
    return valueType;
  }

  /** creates a new member.<br>
   * PROTECTED --> GREEN
   */
  protected abstract IProviderInfoObjectMember createMember(ProviderHierarchy hierarchy, int id, int parentId, int nodeTypeId, int level);

  /** creates member at given structure state.
   */
  public IProviderInfoObjectMember addMember(ProviderHierarchy hierarchy, MemberAccessor memberAccessor, MemberPresentationAccessor memberPresentationAccessor, 
                                             IRfcStructure member, IRfcTable memberPresentation, PresentationType presentationType) {
    return addMember(hierarchy, memberAccessor, memberPresentationAccessor, member, memberPresentation, false, presentationType, null);
  }

  /** creates member at given structure state.
   */
  public IProviderInfoObjectMember addMember(ProviderHierarchy hierarchy, MemberAccessor memberAccessor, MemberPresentationAccessor memberPresentationAccessor, 
                                             IRfcStructure member, IRfcTable memberPresentation, PresentationType presentationType, 
                                             ObjectList<ProviderInfoObjectMember> members) {
    return addMember(hierarchy, memberAccessor, memberPresentationAccessor, member, memberPresentation, false, presentationType, members);
  }

  public IProviderInfoObjectMember addMember(ProviderHierarchy hierarchy, MemberAccessor memberAccessor, MemberPresentationAccessor memberPresentationAccessor, 
                                             IRfcStructure member, IRfcTable memberPresentation, boolean skipPresentations, PresentationType presentationType) {
    return this.addMember(hierarchy, memberAccessor, memberPresentationAccessor, member, memberPresentation, skipPresentations, presentationType, null);
  }

  public IProviderInfoObjectMember addMember(ProviderHierarchy hierarchy, MemberAccessor memberAccessor, MemberPresentationAccessor memberPresentationAccessor, 
                                             IRfcStructure member, IRfcTable memberPresentation, boolean skipPresentations, PresentationType presentationType, 
                                             ObjectList<ProviderInfoObjectMember> membersCache) {

    int memberId = memberAccessor.getMemberId(member);

    // The id lookup in membersMap comes first. A non-empty membersCache then replaces that result,
    // so with a cache only members found in it are reused and every other id creates a new object.
    ProviderInfoObjectMember provMember = (ProviderInfoObjectMember) getMember(memberId);
    boolean newMember = false;

    if (membersCache != null && !membersCache.isEmpty()) {
      provMember = membersCache.getById(memberId);
    }

    if (provMember == null) {
      newMember = true;
      provMember = (ProviderInfoObjectMember) createMember(hierarchy, memberId, memberAccessor.getParentMemberId(member), memberAccessor.getNodeTypeId(member), memberAccessor.getLevel(member));
    }
    else {
      // Its possible that a sub tree was moved to another place so the parentId has changed
      if(hierarchy != null && provMember instanceof ProviderNode){
        ((ProviderNode) provMember).setParentId(memberAccessor.getParentMemberId(member));
      }
    }

    // get the requested presentations
    if (!skipPresentations) {
      // A member's presentation rows are given as a 1-based, inclusive range into the presentation
      // table. A start of 0 means the member has no presentation rows. Example: from 3, to 5 reads
      // table rows 2, 3 and 4.
      int presentationFrom = memberAccessor.getPresentationIndexFrom(member);
      if (presentationFrom > 0) {
        int to = memberAccessor.getPresentationIndexTo(member);

        for (int i = presentationFrom - 1; i < to; i++) {
          memberPresentation.setRow(i);
          Presentation presentation = memberPresentationAccessor.getPresentation(memberPresentation);

            // check if the continue value flag is set for this entry
          int attrid = memberPresentationAccessor.getAttributeId(memberPresentation);
            // A continued value spans several rows. The inner loop moves i past the flagged rows
            // so the outer loop resumes after the whole entry. The builder starts with the value
            // of the first row.
            if (memberPresentationAccessor.getContinueValue(memberPresentation)) {
              BiStringBuilder text = BiStringBuilderFactory.getNextAvailable(ProviderInfoObject.class, memberPresentationAccessor.getValue(memberPresentation));

              while (memberPresentationAccessor.getContinueValue(memberPresentation)) {
                // increase the row index and accept the next value as continue value
                memberPresentation.setRow(++i);

                text.append(memberPresentationAccessor.getValue(memberPresentation));
              }

              // Values already present are kept. The mixed compoundment key and the values of
              // result members are the exception: they are overwritten on every read.
              if ((presentation == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT) || provMember.getType().isResult() || !provMember.hasPresentation(presentation, attrid)) {
                provMember.setValue(presentation, text.resolveAndRelease(), attrid, presentationType);
              }
            }
            else {
              if ((presentation == Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT) || provMember.getType().isResult() || !provMember.hasPresentation(presentation, attrid)) {
                provMember.setValue(presentation , memberPresentationAccessor.getValue(memberPresentation), attrid, presentationType);
              }
            }
        }
      }
    }

    // Only newly created members are registered. Registering puts a leaf's name into
    // membersNameMap, where a different instance with the same name raises a duplicate error
    // unless it is a result member.
    if (newMember) {
      addMember(provMember);
    }
    return provMember;
  }

  
  public IProviderInfoObjectMember getCachedMember(String value, Presentation presentation) {
    
    // For KEY the name map answers directly, and a miss returns null without contacting the
    // server.
    if(presentation == Presentation.KEY) {
      return (IProviderInfoObjectMember) this.membersNameMap.get(value);
    }

    // TODO speed up
    int size = this.membersNameMap.values().size();

    if(size == 0)
      return null;

    // Other presentations are found by scanning every cached leaf, preferring the member's cached
    // value where it offers one. The cost grows with the cache, and nodes are never found here.
    IProviderPresentationMemberSupport[] members = (IProviderPresentationMemberSupport[]) this.membersNameMap.values().toArray(new IProviderPresentationMemberSupport[size]);

    boolean foundInCache;
    
    for (int i = 0; i < size; i++) {
      if (members[i] instanceof IProviderPresentationMemberCacheSupport) {
        foundInCache = value.equals(((IProviderPresentationMemberCacheSupport) members[i]).getCachedValue(presentation));
      }
      else {
        foundInCache = value.equals(members[i].getValue(presentation));
      }
      
      if (foundInCache) {
        return (IProviderInfoObjectMember) members[i];
      }
    }
    return null;
  }
  
  /** returns in case of a characteristic true if members access should synchronise its state also for not all parents.
   * This signs are p.e. variables and hierary support because they can depend on values in other characteristics like lower nodes.
   */
  public abstract boolean synchronizeServerStateForMembersAccess();
  
  /**
   * This brings the server state up to date before a member request, but only for a characteristic
   * of a ProviderSelectionObject that depends on others or whose selection state requires it. It
   * must run before the function is executed.
   */
  private void prepareForMemberAccess(IRfcTable selection) {

    //in case of a variable or a parent hierarchy the dependent characteristics in selection have to be in sync 
    if ((this.service instanceof ProviderSelectionObject) && (this instanceof IProviderCharacteristic)) {
      ProviderSelectionObject selector = (ProviderSelectionObject) this.service;
      if (synchronizeServerStateForMembersAccess() || ((ProviderSelection) selector.getSelectionState()).selectionStateSyncForMemberAccessRequired((IProviderCharacteristic) this)) {
        selector.synchronizeServerState();
      }
    }
  }
  
  /** get a single member by name and presentation.
   */
  public IProviderInfoObjectMember getMember(String name, Presentation presentation) {
    if(name == null)
      return null;
    // KEY lookups go through the name map and the key-based request.
    if (presentation == Presentation.KEY) {
      return getMember(name);
    }

    IProviderInfoObjectMember member = getCachedMember(name, presentation);
    
    if(member != null) {
      return member;
    }
    
    if (this.darkMemberCreationMode && name.length() > 0) {
      IProviderLiteralMember litMember = createPresentationLiteralMember();
      litMember.setValue(Presentation.KEY, name);
      member = litMember;
      return member;
    }

    IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_MEMBERS");

    IRfcStructure tables = function.getTablesParameters();

    // selection tables
    IRfcTable selection = function.getImportTableParameter("I_T_SELECTION");
    selection.appendRow();
    selection.firstRow();

    selection.set("OPERATOR", "EQ");
    selection.set("SIGN", "I");
    selection.set("PRESENTATION", RsbolConverter.PresentationBicsToRsbol(presentation));
    selection.set("LOW", name);

    prepareForMemberAccess(selection);

    IRfcStructure importing = function.getImportingParameters();
    importing.set("I_CHARACTERISTIC_NAME", getName());
    // Only the first match is used, so at most one row is requested. The result is null when
    // nothing matches.
    importing.set("I_MAX_ROWS", 1);

    function.execute();

    IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
    IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

    List result = addMembers(null, rfcMembers, rfcPresentations, PresentationType.MEMBER_ACCESS);
    return (IProviderInfoObjectMember) (result.size() > 0 ? result.get(0) : null );
  }
  
  /** read all presentations not already available for the given <code>Collection<code> of
   * presentations from the server.
   */
  public void retrievePresentations(Collection presentations) {
    // Only members in membersMap, i.e. IBIProviderObject members, take part.
    retrievePresentations(presentations, membersMap.values());
  }

  /** simplifies the given presentations for this info object.
   */
  public Presentation simplifyPresentation(Presentation presentation) {
    // simplify the presentation to check if data is already available
    // all validation presentations are mapped to key
    if (presentation == null) {
      return null;
    }
    
    if(presentation == Presentation.BUSINESS_OBJECT_NODE_IDENTIFIER) {
      return Presentation.KEY;
    }

    // For non-compound objects every key presentation collapses to KEY, or to DISPLAY_KEY for
    // display presentations when a conversion exit exists. For compound objects only
    // DISPLAY_KEY_NOT_COMPOUND without a conversion exit is collapsed, to KEY_NOT_COMPOUND. Other
    // compound keys pass through unchanged.
    if (presentation.isKeyPresentation()) {
      // if a compounded infoobject with mixed compoundment is not from type result the keys will differ depending on the
      // selection. This is the reason we have to request them every time. Otherwise the result will not be correct.
      if (!isCompound()) {

        if (hasConversionExit==false)
        	return Presentation.KEY;
        else if ( presentation.isDisplayPresentation() )
        	return Presentation.DISPLAY_KEY;
        else 
        	return Presentation.KEY;
          
      }
      else if (presentation == Presentation.DISPLAY_KEY_NOT_COMPOUND) {
    	if (hasConversionExit==false)
        	return Presentation.KEY_NOT_COMPOUND;
      }
    }
	else if (!hasMoreThanOneTextPresentation()) {
	  // With at most one specific text, every text presentation is requested as TEXT.
	  return Presentation.TEXT;
	}
	// From ABAP version 9 the shortest supported text is requested as TEXT. On older versions it
	// keeps its own presentation.
	if ((presentation == shortestText) && (abapVersion >= 9)) {
	  return Presentation.TEXT;
	}

    return presentation;
  }

  /** read all presentations not already available for the given <code>Collection<code> of
   * presentations for the given members from the server.
   */
  public void retrievePresentations(Collection presentations, Collection members) {
    retrievePresentations(presentations, members, this);
  }

  
  /** read all presentations not already available for the given <code>Collection<code> of
   * presentations for the given members from the server.
   */
  public void retrievePresentations(Collection<Presentation> presentations, Collection members, ProviderInfoObject focusInfoObject) {
    // preliminary checks
    if((members.size() == 0) || (presentations.size() == 0)) {
      return;
    }

    // do not perform the server request for ABAP version 2
    if ((service instanceof ProviderSelectionObject) && (((ProviderSelectionObject) service).getAbapVersion() == 2)) {
      return;
    }

    // find out which of the given presentations are not yet available for the member
    Iterator sourcePresentations = presentations.iterator();
    ArrayList<Presentation> targetPresentations = new ArrayList<Presentation>(presentations.size());

    
    while(sourcePresentations.hasNext()) {
      Presentation presentation = (Presentation)sourcePresentations.next();
      
      // Presentations are normalized through the focus info object. Those that become equal are
      // requested once, and null is dropped.
      presentation = focusInfoObject.simplifyPresentation(presentation);
      
      if((!targetPresentations.contains(presentation)) && (presentation != null)) {
        targetPresentations.add(presentation);
      }
    }
    
    // When a not-compound key is wanted, the members are requested again by name with force,
    // bypassing the name cache.
    if(targetPresentations.contains(Presentation.KEY_NOT_COMPOUND) || targetPresentations.contains(Presentation.DISPLAY_KEY_NOT_COMPOUND)) {
      List keys = new ArrayList(members.size());
      Iterator it = members.iterator();

      while(it.hasNext()) {
        IProviderInfoObjectMember member = (IProviderInfoObjectMember) it.next();
        keys.add(member.getName());
      }
      getMembers(keys, true);
    }

    // get the mask for the desired presentations
    int mask = ProviderInfoObjectMember.getPresentationMask(targetPresentations);

    // If a not-compound key was the only presentation wanted, the forced read above already
    // covered it and no presentation request follows. Example: targetPresentations
    // [KEY_NOT_COMPOUND] gives exactly that single bit.
    if((mask == 1 << Presentation.KEY_NOT_COMPOUND.getIndex()) || (mask == 1 << Presentation.DISPLAY_KEY_NOT_COMPOUND.getIndex())) {
      return;
    }

    // get SIDs of members from which no data is available
    int memberCount = 0;
    // The array is sized for the case where every member lacks data. Only the first memberCount
    // entries are sent.
    int[] sids = new int[members.size()];

    Iterator itMembers = members.iterator();
    ProviderInfoObjectMember member;
    boolean isStandaloneAttributeMember = false;
    ObjectList<ProviderInfoObjectMember> memberObjectListForDependentAttributeMembers = new ObjectList<ProviderInfoObjectMember>();

    while(itMembers.hasNext()) {
      member = (ProviderInfoObjectMember) itMembers.next();
      if(!member.checkAvailabilityOfPresentations(mask)) {
        memberCount ++;
        // An attribute member bound to a characteristic member is requested by that characteristic
        // member's id. These members are collected and passed to addMember as its cache, so the
        // answer rows update those objects instead of creating new ones.
        if(member instanceof ProviderAttributeMember) {
          ProviderAttributeMember attributeMember = (ProviderAttributeMember) member;
          if (attributeMember.getCharacteristicMember() == null){
            sids[memberCount-1] = attributeMember.getId();
            isStandaloneAttributeMember = true;
          }
          else {
            sids[memberCount-1] = attributeMember.getCharacteristicMember().getId();
            memberObjectListForDependentAttributeMembers.add(attributeMember.getCharacteristicMember());
          }
        }
        else {
          sids[memberCount-1] = ((IBIProviderObject) member).getId();
        }
      }
    }
    if(memberCount > 0) {
      // Only members still missing data are sent. When all members already have the wanted
      // presentations, no server call is made.
      IRfcFunction function = this.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_PRESENTATIONS");
      IRfcStructure importing = function.getImportingParameters();
      IRfcStructure tables = function.getTablesParameters();

      configureGetMemberPresentations(function);

      // As soon as one standalone attribute member is involved, the attribute name is sent empty
      // for the whole request.
      if (isStandaloneAttributeMember){
        importing.set("I_ATTRIBUTE_NAME", "");
      }
      
      importing.set("I_PRESENTATION_BIT_LIST", RsbolConverter.PresentationBicsToRsbolBitList(targetPresentations, focusInfoObject));

      // when reusing hierarchies with other focus infoobjects the hierarchy handle must be set again
      // otherwise the wrong hierarchy would be used for the participating infobjects.
      if (importing.hasField("I_MD_HIERARCHY_HANDLE")) {
        // especially for the drill down on an attribute of a characteristic with more than 1 nodetype
    	if(focusInfoObject instanceof ProviderNodeType) {
    	  int hierarchyHandle = ((ProviderNodeType) focusInfoObject).getHierarchy().getHierarchyHandle();
    	  
          // Only a positive handle is sent. Otherwise the parameter keeps the value the function
          // was created with.
          if(hierarchyHandle > 0) { // the handle can be negative
            importing.set("I_MD_HIERARCHY_HANDLE", hierarchyHandle);
          }
        }
      }
      
      IRfcTable memberIds = tables.getTable("I_T_MEMBER_ID");

      memberIds.appendRows(memberCount);
      for(int i = 0; i < memberCount; i++) {
        memberIds.setRow(i);
        memberIds.set("ID", sids[i]);
      }
      function.execute();

      IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
      IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

      IStatisticEvent statEvent = this.m_statisticManager.startProfilingEvent("ProviderCharacteristics:getMembers-fill");

      rfcMembers.firstRow();
      
      if (memberAccessor == null) {
        memberAccessor = new MemberAccessor(rfcMembers);
      }
      
      if (memberPresentationAccessor == null) {
        memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
      }

      int size = rfcMembers.size();

      for(int i = 0; i < size; i++) {
        addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations, PresentationType.MEMBER_ACCESS, memberObjectListForDependentAttributeMembers);

        rfcMembers.nextRow();
      }

      m_statisticManager.endEvent(statEvent);
    }
  }
  
  /**
   * Configures the given function to retrieve member ids and presentations.
   * @param function
   */
  protected abstract void configureGetMemberPresentations(IRfcFunction function);

  /** reads the members and their presentations from an result set and adds
   * them to the index table.
   * PUBLISHED --> RED
   */
  public List addMembers(ProviderHierarchy hierarchy, IRfcTable rfcMembers, IRfcTable rfcPresentations, PresentationType presentationType) {

    List result = new ArrayList(rfcMembers.size());
    IProviderInfoObjectMember member;

    rfcMembers.firstRow();
    
    if (memberAccessor == null) {
      memberAccessor = new MemberAccessor(rfcMembers);
    }
    
    if (memberPresentationAccessor == null) {
      memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
    }

    int size = rfcMembers.size();

    for(int i = 0; i < size; i++) {
      member = addMember(hierarchy, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations, presentationType);

      // Every member row must yield a member. A null aborts with a programming error.
      if(member == null) {
        throw new BicsProgrammErrorException("Member could not be created / found!");
      }
      result.add(member);
      rfcMembers.nextRow();
    }
    return result;
  }

  /** get members by key. 
   * if not force is set the server will not be used if members are available in the cache */
  private List getMembers(List names, boolean force) {

    // The result lists cached and literal members in name order, followed by the server rows in
    // the order they were returned.
    List result = new ArrayList(names.size());

    IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_MEMBERS");
    IRfcStructure tables = function.getTablesParameters();

    // set context data
    // selection tables
    IRfcTable selection = function.getImportTableParameter("I_T_SELECTION");
        
    int numberOfSelections = 0;
    // One selection row is reserved per name. Names answered from the cache or in dark mode leave
    // rows unused, and those rows are cut off below.
    selection.appendRows(names.size());
    selection.firstRow();

    // add all member selections
    int size = names.size();
    
    for(int i = 0; i < size; i++) {
      String name = (String) names.get(i);
      IProviderInfoObjectMember member = (IProviderInfoObjectMember) membersNameMap.get(name);

      // no server access required in dark member creation mode
      if(this.darkMemberCreationMode && name.length() > 0) {
        // In dark member creation mode every non-empty name becomes a literal member with that
        // key, even when force is set. An empty name still goes through the cache or the server.
        ILiteralMember litMember = (ILiteralMember) createPresentationLiteralMember();
        litMember.setValue(Presentation.KEY, name);
        member = (IProviderInfoObjectMember) litMember;
        result.add(member);
      }
      // if the member is already available no need to request it again.
      else if((member != null) && !force) {
        result.add(member);
      }
      else {
        selection.set("OPERATOR", "EQ");
        selection.set("SIGN", "I");
        selection.set("PRESENTATION", "0");
        selection.set("LOW", name);
        selection.nextRow();
        numberOfSelections++;
      }
    }

    // remove invalid rows
    if(numberOfSelections < names.size()) {
      // Example: 5 names with 2 found in the cache fill rows 0..2, so removeRows(3, 2) drops the
      // rest.
      selection.removeRows(numberOfSelections, names.size()-numberOfSelections);
    }

    // When no row remains, no server call is made and the result holds only cached or literal
    // members.
    if(selection.size() > 0) {
      // add dimension selection and filter values
      prepareForMemberAccess(selection);
      
      // set parameters
      IRfcStructure importing = function.getImportingParameters();

      importing.set("I_CHARACTERISTIC_NAME", getName());
      importing.set("I_MAX_ROWS", 0);
      
      function.execute();

      IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
      IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

      rfcMembers.firstRow();
      
      if (memberAccessor == null) {
        memberAccessor = new MemberAccessor(rfcMembers);
      }
      
      if (memberPresentationAccessor == null) {
        memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
      }

      size = rfcMembers.size();

      for(int i = 0; i < size; i++) {
        result.add(addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations, PresentationType.MEMBER_ACCESS));
        rfcMembers.nextRow();
      }
    }
    return result;
  }

  /** get members by key.
   */
  public List getMembers(List names) {
    return getMembers(names, false);
  }
  
  /** get all members of this characteristic (a sublist).
   * PUBLISHED
   */
  public List getMembers(IProviderComponent selection, int maxMembers) {
    return getMembers(null, selection, maxMembers);
  }
  
  
  /** get all members of this characteristic (a sublist).
   * Here, start is inclusive and end is exclusive. For example start=3, end=7 means an access to the members 3,4,5,6
   * PUBLISHED
   */
  public List getMembersSubList(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int fromIndex, int toIndex) {

    // in dark member creation mode keep track of the last requested interval
    if (this.darkMemberCreationMode) {
        if (searchSelection != null) {
          // In dark mode, a range or interval read without an upper bound reuses the last result
          // when low, high and info object names match, ignoring case. Otherwise the bounds are
          // remembered and the server is asked.
          if ((searchSelection.getType() == Selection.ComponentType.INTERVAL || searchSelection.getType() == Selection.ComponentType.RANGE) && toIndex == -1) {
            if (searchSelection instanceof ProviderRange) {
              IProviderInfoObjectMember low = ((ProviderRange) searchSelection).getLow();
              IProviderInfoObjectMember high = ((ProviderRange) searchSelection).getHigh();
              if (this.darkLowValue != null && this.darkHighValue != null) {
                if (low.getName().equalsIgnoreCase(this.darkLowValue.getName()) && high.getName().equalsIgnoreCase(this.darkHighValue.getName()) && (this.name.toString()).equalsIgnoreCase(this.darkInfoObject)) {
                  if(this.result1 != null)
                    return this.result1;
                } else {
                  this.darkHighValue = ((ProviderRange) searchSelection).getHigh();
                  this.darkLowValue = ((ProviderRange) searchSelection).getLow();
                  this.darkInfoObject = this.name;
                }
              } else {
                this.darkHighValue = ((ProviderRange) searchSelection).getHigh();
                this.darkLowValue = ((ProviderRange) searchSelection).getLow();
                this.darkInfoObject = this.name;
              }
            }
          } else {
            // Other dark-mode selections are answered with locally built literal members. A null
            // result means this was not possible, and the server is asked instead.
            List result = getMembersSubList_DarkMode(searchSelection);
            if(result != null)
              return result;
            }
        }
      }
    
    IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_MEMBERS");

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure tables = function.getTablesParameters();

    configureGetMemberPresentations(function);

    
    
    boolean startIndexOK = true;    // fallback, to hide hierarchy change from clients, if old systems are connected
    // Any negative end index becomes -1, the marker for no upper bound. It is sent as I_MAX_ROWS 0
    // and never passed on as a negative row count.
    if (toIndex < 0) toIndex = -1;  // escape the problem, that older Systems do not understand the meaning of valie 0 as all.
    // When the server knows I_START_INDEX it returns only the requested window. Otherwise it
    // returns the first toIndex rows and the leading rows are skipped locally further down.
    // Example: fromIndex 3 and toIndex 7 send start 4 with 4 rows in the first case, and 7 rows in
    // the second.
    if(fromIndex > 0) {
      if (importing.hasField("I_START_INDEX")){
        // Example: fromIndex 3 is sent as start index 4.
        importing.set("I_START_INDEX", fromIndex+1);// convert 0 based to 1 based in order to use the Bics mebers index like in olap
        if (toIndex < 0) {
          importing.set("I_MAX_ROWS", 0);
        }
        else {
          importing.set("I_MAX_ROWS", toIndex-fromIndex);
        }
      }
      else {
        if (toIndex < 0) {
          importing.set("I_MAX_ROWS", 0);
        }
        else {
          importing.set("I_MAX_ROWS", toIndex);
        }
        startIndexOK = false;
      }
    }
    else {
      // A zero or negative start counts as 0, so no start index is sent and rfcFrom stays 0.
      fromIndex = 0;
      if(toIndex < 0 ){
        importing.set("I_MAX_ROWS", 0);
      }
      else{
        importing.set("I_MAX_ROWS", toIndex);
      }
    }

    
    // context data setting
    if(searchSelection != null) {
      // A component list brings its own selection table, which replaces I_T_SELECTION. A single
      // component is copied into a new row by matching field names.
      if(searchSelection instanceof ProviderComponentList) {
        IRfcTable rfcSelection = ((ProviderComponentList) searchSelection).getRfcSelectionMemberList();

        function.setImportTableParameter("I_T_SELECTION", rfcSelection);

        // add selection for dimension and variables.
        // TODO: optimize
        prepareForMemberAccess(rfcSelection);
      }
      else {
        IRfcTable rfcSelection = function.getImportTableParameter("I_T_SELECTION");
        // otherwise set a selection for the members
        rfcSelection.appendRow();
        rfcSelection.lastRow();
        rfcSelection.setCorrespondingFields(((ProviderComponent) searchSelection).getState());

        // add selection for dimension and variables.
        // TODO: optimize
        prepareForMemberAccess(rfcSelection);
      }
    }
    else {
      // add selection for dimension and variables.
      // TODO: optimize
      prepareForMemberAccess(null);
    }

    // do also provide the space restriction.
    if (spaceRestriction != null) {
    	// The space restriction travels as an additional selection container next to the member
    	// selection.
    	importing.set("I_TSX_ADDITIONAL_SELECTION", ((ProviderSelection) spaceRestriction).getRfcSelectionContainer());
    }
    
    // set I_READ_MODE
    if(this instanceof IProviderMemberAccessModeSupport) {
      // The alternative name of the access mode is preferred over its name.
      if(((IProviderMemberAccessModeSupport)this).getMemberAccessMode() != null) {
        IObject mode = ((IProviderMemberAccessModeSupport)this).getMemberAccessMode(); 
        String readMode = mode.hasAlternativeName() ? mode.getAlternativeName() :  mode.getName();
        importing.set("I_READ_MODE", readMode);
      }
    }
    
    // get members
    function.execute();

    IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");

    // An empty answer returns the shared immutable empty list and leaves the kept dark-mode result
    // unchanged.
    if(rfcMembers.size() == 0) {
      return Collections.EMPTY_LIST;
    }

    IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");
    
    IStatisticEvent statEvent = this.m_statisticManager.startProfilingEvent("ProviderCharacteristics:getMembers-fill");
    
    rfcMembers.firstRow();
    
    if (memberAccessor == null) {
      memberAccessor = new MemberAccessor(rfcMembers);
    }
    
    if (memberPresentationAccessor == null) {
      memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
    }

    // Start row inside the returned table. It is 0 when the server applied the start index, and
    // fromIndex when it did not and the leading rows still have to be skipped.
    int rfcFrom = 0;
    int rfcTo = 0;
    
    if (!startIndexOK) {
      rfcFrom = fromIndex;      
    }

    // Exclusive end row inside the returned table, clamped to its size. Example: fromIndex 3,
    // toIndex 7 reads rows 0..3 when a start index was sent, and rows 3..6 when it was not.
    if (toIndex < 0) {
      rfcTo = rfcMembers.size();
    }
    else {
      if (startIndexOK) {
        rfcTo = toIndex-fromIndex;
      }
      else {
        rfcTo = toIndex;
      }
    }      
     
    if(rfcTo > rfcMembers.size())
      rfcTo = rfcMembers.size();

    if(rfcFrom > rfcTo)
      rfcFrom = rfcTo;

    List result = new ArrayList(rfcTo-rfcFrom);

    if(rfcFrom < rfcTo)
      rfcMembers.setRow(rfcFrom);
    for(int i = rfcFrom; i < rfcTo; ++i) {
      result.add(addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations, PresentationType.MEMBER_ACCESS));

      rfcMembers.nextRow();
    }
    m_statisticManager.endEvent(statEvent);
    // Every non-empty result read in dark mode is kept for the reuse check at the top.
    if(this.darkMemberCreationMode)
      this.result1 = result;
    return result;
  }
   
  /** function returns a List of ProviderLiteralMember, so no access to the server.
   */
    
  private List getMembersSubList_DarkMode(IProviderComponent searchSelection) {
    // Every component must be a ProviderRange. Its low member is used as is when it is already
    // literal, otherwise a literal member with the same name is built. Any other component makes
    // the method return null. High values are not used.
    if (searchSelection != null) {
      if (searchSelection instanceof ProviderComponentList) {
        ProviderComponentList components = (ProviderComponentList) searchSelection;
        List members = new ArrayList(components.size());
        boolean success = true;
        int size = components.size();
        for(int i = 0; i < size; i++) {
          IProviderComponent component = (IProviderComponent) components.get(i);
          if(component instanceof ProviderRange) {
            IProviderInfoObjectMember low = ((ProviderRange) component).getLow();
            if(low instanceof ProviderLiteralMember) {
              members.add(low);
            } else {
                IProviderLiteralMember litMember = createPresentationLiteralMember();
                litMember.setValue(Presentation.KEY, low.getName());
                members.add(litMember);
              }
          }
          else {
            success = false;
            break;
          }
        }
        return success ? members : null;
      } else if(searchSelection instanceof ProviderRange) {
        // A single range yields a one-element list built from its low member.
        IProviderInfoObjectMember low = ((ProviderRange) searchSelection).getLow();
        List members = new ArrayList(1);
        if(low instanceof ProviderLiteralMember) {
          members.add(low);
        } else {
            IProviderLiteralMember litMember = createPresentationLiteralMember();
            litMember.setValue(Presentation.KEY, low.getName());
            members.add(litMember);
        }
        return members;
      }
    }
    return null;
  }

  /** counts the members (adds an additional hit for the db!)
   * PROTECTED --> RED
   */
  public int countMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection) {
    // set context data
    IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_MEMBERS");

    IRfcStructure importing = function.getImportingParameters();
    IRfcStructure tables = function.getTablesParameters();

    importing.set("I_CHARACTERISTIC_NAME", getName());

    // With I_ONLY_COUNT the server returns only E_COUNT. Without that field all members are read
    // and the table size is the count.
    if(importing.hasField("I_ONLY_COUNT")) {
      // set the onlyCount flag if possible
      importing.set("I_ONLY_COUNT", true);
    }
    else {
      // no flag, so all members are read and counted
      importing.set("I_MAX_ROWS", 0);
    }
    if(searchSelection != null) {
      if(searchSelection instanceof ProviderComponentList) {
        IRfcTable rfcSelection = ((ProviderComponentList) searchSelection).getRfcSelectionMemberList();

        function.setImportTableParameter("I_T_SELECTION", rfcSelection);

        // add selection for dimension and variables.
        // TODO: optimize
        prepareForMemberAccess(rfcSelection);
      }
      else {
        IRfcTable rfcSelection = function.getImportTableParameter("I_T_SELECTION");
        // otherwise set a selection for the members
        rfcSelection.appendRow();
        rfcSelection.lastRow();
        rfcSelection.setCorrespondingFields(((ProviderComponent) searchSelection).getState());

        // add selection for dimension and variables.
        // TODO: optimize
        prepareForMemberAccess(rfcSelection);
      }
    }
    else {
      // add selection for dimension and variables.
      // TODO: optimize
      prepareForMemberAccess(null);
    }

    // do also provide the space restriction.
    if (spaceRestriction != null) {
    	importing.set("I_TSX_ADDITIONAL_SELECTION", ((ProviderSelection) spaceRestriction).getRfcSelectionContainer());
    }
    
    if(this instanceof IProviderMemberAccessModeSupport) {
      if(((IProviderMemberAccessModeSupport)this).getMemberAccessMode() != null) {
        IObject mode = ((IProviderMemberAccessModeSupport)this).getMemberAccessMode();
        String readMode = mode.hasAlternativeName() ? mode.getAlternativeName() :  mode.getName();
        importing.set("I_READ_MODE", readMode);
      }
    }

    function.execute();

    if(importing.hasField("I_ONLY_COUNT")) {
      return function.getExportingParameters().getInt("E_COUNT");
    }
    return tables.getTable("E_T_MEMBERS").size();
  }
  
  /** get all members of this characteristic (a sublist).
   */
  public List getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers) {

    // value 0 menas: all members are requested. To prvents usage of value 0, we use -1...
    if (maxMembers==0){
      // Callers pass 0 for all members. getMembersSubList treats only a negative end as unbounded,
      // and an end of 0 would give an empty window, so 0 is turned into -1.
      maxMembers=-1;
    }
    return getMembersSubList(spaceRestriction, searchSelection, 0, maxMembers);
  }
  
  /** 
   * Creates and executes the memebr access request for a selection table.
   * The result is a List of Objects which contains all found members as well
   * as those which where found in the cache. Here the order might be wrong!
   * 
   * @param rfcSelection The selection table which contains the selection for the member access
   * @return A List with the members 
   */
  public List prepareForSelectionMemberAccess(IRfcTable rfcSelection) {
	// nothing to access for an empty selection
    if(rfcSelection.size() == 0) {
      return Collections.EMPTY_LIST;
    }

    IRfcFunction function = null;
    IRfcStructure tables = null;
    IRfcTable rfcAccessSelection = null;
    String lowValue = null;
    String highValue = null;

    rfcSelection.beforeFirstRow();
    // Each selection row can contribute up to two members.
    List members = new ArrayList(2*rfcSelection.size());
    while(rfcSelection.nextRow()) {
      IProviderInfoObjectMember member;

      boolean accessLow = false;
      boolean accessHigh = false;

      // ok not all operators are fully correct :(
      // EQ is always single
      // BT in the attributes is always range

      String operator = rfcSelection.getString("OPERATOR");

      String highField = rfcSelection.getString("HIGH");

      // EQ and NE need the low value only when HIGH is empty. BT and NB need both bounds. LT, LE,
      // GT and GE need the low value. Any other operator adds no member.
      if("EQ".equals(operator)) {
        if(highField == null || highField.length() == 0) {
          accessLow = true;
        }
      }
      else if("BT".equals(operator)) {
        accessLow = true;
        accessHigh = true;
      }
      else if("LT".equals(operator)) {
        accessLow = true;
      }
      else if("LE".equals(operator)) {
        accessLow = true;
      }
      else if("GT".equals(operator)) {
        accessLow = true;
      }
      else if("GE".equals(operator)) {
        accessLow = true;
      }
      else if("NE".equals(operator)) {
        // just in case..
        if(highField == null || highField.length() == 0) {
          accessLow = true;
        }
      }
      else if("NB".equals(operator)) {
        accessLow = true;
        accessHigh = true;
      }
      
      // Bounds given by exit variables are not resolved to members.
      if (accessLow && rfcSelection.getBoolean("LOW_IS_EXIT_VARIABLE")) {
          accessLow = false;
      }
      if (accessHigh && rfcSelection.getBoolean("HIGH_IS_EXIT_VARIABLE")) {
          accessHigh = false;
      }
      
      if(!(accessLow || accessHigh)) {
        continue;
      }
      
      // check if the member is available in the cache
      Presentation presentation = RsbolConverter.PresentationRsbolToBics(rfcSelection.getInt("PRESENTATION"));
      
      if(accessLow) {
        lowValue = rfcSelection.getString("LOW");
        
        // no server access required in dark member creation mode
        if(this.darkMemberCreationMode && lowValue != null && lowValue.length() >0) {
          IProviderLiteralMember litMember = createPresentationLiteralMember();
          litMember.setValue(Presentation.KEY, lowValue);
          member = (IProviderInfoObjectMember) litMember;
          members.add(member);
          accessLow = false;
       }
       else {
         // Cached members are added right away, ahead of all server results, so the returned order
         // need not match the selection order.
         member = getCachedMember(lowValue, presentation);
         if(member != null) {
	       accessLow = false;
	       members.add(member);
         }
       }
      }
      if(accessHigh) {
        highValue = rfcSelection.getString("HIGH");
        
        // no server access required in dark member creation mode
        if(this.darkMemberCreationMode && highValue != null && highValue.length() >0 ) {
          IProviderLiteralMember litMember = createPresentationLiteralMember();
          litMember.setValue(Presentation.KEY, highValue);
          member = (IProviderInfoObjectMember) litMember;
          members.add(member);
          accessHigh = false;
       }
       else {
         member = getCachedMember(highValue, presentation);
         if(member != null) {
	       accessHigh = false;
	       members.add(member);
         }
       }
      }
      
      // create the member access entry if needed
      if(function == null && (accessLow || accessHigh)) {
        // The request is created on the first bound that misses the cache, so a fully cached
        // selection makes no server call.
        function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_MEMBERS");
        IRfcStructure importing = function.getImportingParameters();

        tables = function.getTablesParameters();

        importing.set("I_CHARACTERISTIC_NAME", getName());

        rfcAccessSelection = function.getImportTableParameter("I_T_SELECTION");
        if(this instanceof IProviderMemberAccessModeSupport) {
          if(((IProviderMemberAccessModeSupport)this).getMemberAccessMode() != null) {
            IObject mode = ((IProviderMemberAccessModeSupport)this).getMemberAccessMode();
            String readMode = mode.hasAlternativeName() ? mode.getAlternativeName() :  mode.getName();
            importing.set("I_READ_MODE", readMode);
          }
        }
      }

      // create the member access entry
      if(accessLow) {
        // Each missing bound becomes its own EQ row that keeps the presentation of the original
        // row. A BT or NB range is resolved through its two endpoints only.
        rfcAccessSelection.appendRow();
        rfcAccessSelection.set("SIGN", "I");
        rfcAccessSelection.set("OPERATOR", "EQ");
        rfcAccessSelection.set("PRESENTATION", rfcSelection.getInt("PRESENTATION"));
        rfcAccessSelection.set("LOW", lowValue);
      }
      if(accessHigh) {
        rfcAccessSelection.appendRow();
        rfcAccessSelection.set("SIGN", "I");
        rfcAccessSelection.set("OPERATOR", "EQ");
        rfcAccessSelection.set("PRESENTATION", rfcSelection.getInt("PRESENTATION"));
        rfcAccessSelection.set("LOW", highValue);
      }
    }
    
    // some requests might be necessary
    if(function != null) {
      // Dependent selections are synchronized once, after all rows are collected.
      prepareForMemberAccess(rfcAccessSelection);

      // set the max rows to the number of selections * 50
      int selectionRows = rfcAccessSelection.size();

      if(selectionRows > 0) {
        IRfcStructure importing = function.getImportingParameters();

        // Row limit: 1 for a single lookup, 2 for a variable characteristic, otherwise 50 per
        // selection row. Example: 3 rows allow up to 150 members.
        if (selectionRows == 1) {
          if (this instanceof ProviderVariableCharacteristic) {
            importing.set("I_MAX_ROWS", 2); 
          }
          else {
            importing.set("I_MAX_ROWS", 1); 
          }
        } else {
          importing.set("I_MAX_ROWS", selectionRows * 50); 
        }

        function.execute();

        IRfcTable rfcMembers = tables.getTable("E_T_MEMBERS");
        IRfcTable rfcPresentations = function.getExportTableParameter("E_T_MEMBER_PRESENTATION");

        IStatisticEvent statEvent = this.m_statisticManager.startProfilingEvent("ProviderCharacteristics:getMembers-fill");

        rfcMembers.firstRow();
        
        if (memberAccessor == null) {
          memberAccessor = new MemberAccessor(rfcMembers);
        }
        
        if (memberPresentationAccessor == null) {
          memberPresentationAccessor = new MemberPresentationAccessor(rfcPresentations);
        }

        int size = rfcMembers.size();

        for(int i = 0; i < size; i++) {
          members.add(addMember(null, memberAccessor, memberPresentationAccessor, rfcMembers, rfcPresentations, PresentationType.MEMBER_ACCESS));

          rfcMembers.nextRow();
        }
        
        m_statisticManager.endEvent(statEvent);
      }
    }
    
    return members;
  }

  /** returns if the infoobject either has the same base infoobject
   * or if the base infoobject is empty then it returns true if
   * the other infoobject has the same name.
   */
  public boolean isCompatible(IProviderInfoObject other) {

    // check base infoobject
    if(other instanceof ProviderInfoObject) {

      // getBaseInfoObjectName falls back to the object's own name, so two objects without a base
      // characteristic match only when their names are equal. Any other kind of info object never
      // matches.
      if(getBaseInfoObjectName().equals(other.getBaseInfoObjectName())) {
        // if there is no base characteristic then we have to use the normal names.
        if(getBaseInfoObjectName().length() > 0) {
          return true;
        }
        else {
          return other.getName().equals(getName());
        }
      }
    }
    return false;
  }

  public String getBaseInfoObjectName() {
    String name = metaData.getString("BASE_CHARACTERISTIC");
    if (name == null || name.length() == 0) {
      name = getName();
    }
    return name;
  }

  /** return the default member presentation for this infoobject. */
  public Presentation getMemberPresentationForSelection(Selection.ComponentType selectionComponentType)
  {
	// for single members we try to use KEY presentation
    if(selectionComponentType == Selection.ComponentType.SINGLE_MEMBER || !isCompound())
    	{
    	// Single members and non-compound objects prefer KEY, then DISPLAY_KEY. Other selections
    	// on compound objects use the not-compound key, with DISPLAY_KEY_NOT_COMPOUND returned
    	// without checking support.
    	if(getPresentations().contains(Presentation.KEY))
    		{
    		return Presentation.KEY;
    		}
	    
	    if(getPresentations().contains(Presentation.DISPLAY_KEY))
	    	{
	    	return Presentation.DISPLAY_KEY;
	    	}
    	}
    if(getPresentations().contains(Presentation.KEY_NOT_COMPOUND))
    {
      return Presentation.KEY_NOT_COMPOUND;
    }
    return Presentation.DISPLAY_KEY_NOT_COMPOUND;
  }

  /** returns true if the given capability is supported.
   */
  public boolean supports(CapabilityBase capability) {
    return capabilities.contains(capability);
  }

  /** returns the capabilities this info object supports.
   */
  public java.util.List getSupportedCapabilities() {
    return capabilities;
  }

  /** get the default selector presentation of this info object.
   * PUBLISHED --> RED
   */
  public Selection.SelectionPresentationType getDefaultSelectorPresentation() {

    // Codes 0 to 7 map to the listed types. Anything else, null included, gives SELECTOR.
    String prsnt = metaData.getString("DEFAULT_SELECTOR_PRSNT");

    if("0".equals(prsnt))
      return Selection.SelectionPresentationType.SELECTOR_WITH_MEMBERS;
    if("1".equals(prsnt))
      return Selection.SelectionPresentationType.INPUT_FIELD;
    if("2".equals(prsnt))
      return Selection.SelectionPresentationType.INPUT_FIELD_WITH_VALUE_HELP;
    if("3".equals(prsnt))
      return Selection.SelectionPresentationType.RADIO_BUTTONS;
    if("4".equals(prsnt))
      return Selection.SelectionPresentationType.DROP_DOWN_BOX;
    if("5".equals(prsnt))
      return Selection.SelectionPresentationType.COMBO_BOX;
    if("6".equals(prsnt))
      return Selection.SelectionPresentationType.VALUE_HELP;
    if("7".equals(prsnt))
      return Selection.SelectionPresentationType.CHECK_BOXES;

    return Selection.SelectionPresentationType.SELECTOR;
  }
  
  public ISystemService getServiceBase() {
    return this.service;
  }

  /**
   * @return true if this info object has a text presentation
   */
  public boolean haveMembersText() {
    return getPresentations().contains(Presentation.TEXT);
  }

  /**
   * Return the related business object context for this info object.
   * <p>
   * @return null or the context providing business object information.
   */
  public IProviderMdBusinessObjectContext getBusinessObjectContext() {
    // also check for empty bo context string
    String boName = null;
    if (this.metaData.hasField("BO_NAME")) {
      boName = this.metaData.getString("BO_NAME");
    }
    
    // A missing BO_NAME field or an empty name means there is no business object context.
    if (boName == null || boName.length() <= 0) {
      return null;
    }
    
    return new ProviderBusinessObjectContext(this.metaData);
  }

  public IProviderHierarchy getFixSelectionHierarchy(IProviderMdHierarchy mdHierarchy) {

    if(fixSelectionHierarchies == null) {
      fixSelectionHierarchies = new HashMap();
    }

    // Hierarchies are cached per metadata hierarchy, a null key included. The master-data selector
    // is built once per info object.
    IProviderHierarchy hierarchy = (IProviderHierarchy) fixSelectionHierarchies.get(mdHierarchy);
    if(hierarchy == null) {
      // special handling for characteristics with attribute nodetypes
      // for those types the characteristic does not support handles and/or
      // the server says no to nodetype specific access. In this case we
      // get the selector from the characteristic and use
      // it for the nodetype.

      if(mdHierarchy != null) {
        // Version 0 here means the service gives no ABAP version. The master-data selector is then
        // built and its version decides. Versions 1 to 3 always fall back to a
        // ProviderFixSelectionHierarchy.
        int abapVersion = 0;
        if(service instanceof ProviderSelectionObject) {
          abapVersion = ((ProviderSelectionObject) service).getAbapVersion();
        }

        if(abapVersion > 3 || abapVersion == 0) {
          // if there is no characteristic specific selector create it
          if(masterDataSelector == null) {
            // create a selector with the same properties as the current one.
            // but only with the characteristic.
            IProviderSelectorServiceDescription description = IProviderSelector.SERVICE_TYPE_SELECTOR.createServiceDescription(getApplication());
            if(service instanceof ISystemService) {
              description.setSystemAlias(service.getSystemDescription().getSystemAlias());
            }
            description.getCharacteristicNames().add(getBaseInfoObjectName());
            if(service instanceof IProviderSelector) {
              description.setDueDate(((IProviderSelector) service).getDueDate());
            }

            if(getInfoProviderName() != null) {
              description.getPropertiesExt().put("INFO_PROVIDER", getInfoProviderName());
            }
            masterDataSelector = description.createService(service.getApplication(), service);
          }

          // try to use characteristic specific properties
          if(masterDataSelector != null) {

            if(abapVersion == 0) {
              abapVersion = ((ProviderSelectionObject) masterDataSelector).getAbapVersion();
            }

            if(abapVersion > 3) {
              IProviderCharacteristic characteristic = null;
              Iterator it = masterDataSelector.getCharacteristics().iterator();
              while(it.hasNext()) {
                characteristic = (IProviderCharacteristic) it.next();

                // The characteristic with the same base name is used. If none is found, it stays
                // null.
                if(getBaseInfoObjectName().equals(characteristic.getBaseInfoObjectName())) {
                  break;
                }
                characteristic = null;
              }

              if((characteristic != null) && (characteristic instanceof IProviderHierarchySupport)) {
                IProviderHierarchySupport characteristicHierarchySupport = (IProviderHierarchySupport) characteristic;
                IProviderMdHierarchy masterMdHierarchy = characteristicHierarchySupport.getMdHierarchy(mdHierarchy.getHierarchyName(), mdHierarchy.getVersion(), mdHierarchy.getValidFrom());

                if(masterMdHierarchy != null) {
                  characteristicHierarchySupport.setHierarchy(masterMdHierarchy);
                  hierarchy = characteristicHierarchySupport.getHierarchy();
                }
              }
            }
          }
        }
      }
      // The fallback also covers a null mdHierarchy and a master-data characteristic without a
      // matching hierarchy.
      if(hierarchy == null) {
        // use the customized characteristic hierarchy
        hierarchy = new ProviderFixSelectionHierarchy(service);
      }
      fixSelectionHierarchies.put(mdHierarchy, hierarchy);
    }
    return hierarchy;
  }

  protected String getInfoProviderName() {
    return null;
  }

  public int getPresentationLength(Presentation presentation) {
    // Character lengths of the specific texts. Every other presentation gives 0.
    if (presentation == Presentation.SHORT_TEXT) {
      return 20; // XS
    }
    if (presentation == Presentation.MIDDLE_TEXT) {
      return 40; // XS
    }
    if (presentation == Presentation.LONG_TEXT) {
      return 60; // XS
    }

    return 0;
  }

  public VisualizationLevel getDefaultVisualizationLevel()
  {
    return this.defaultVisualizationLevel;
  }

  /** returns a list of exits which can process the dimension members.
   * Be careful the returned list will be a {@link IModifiableListBase}.
   * To avoid casting problems always use methods from the interface and no methods from class directly.
   */
  public List getMembersExits() {
    // check if the list was already initialized
    if(membersExits != null) {
      return membersExits;
    }

    // Exits are read only from ABAP version 8. Older systems get an immutable empty list that is
    // not cached, so the version is checked again on each call.
    if (abapVersion >= 8){ 

        // cache miss, so retrieve and add to cache
      IRfcFunction function = getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_EXIT_MEMBERS");
      IRfcStructure importing = function.getImportingParameters();

      // A characteristic passes its own name. An attribute passes its container's name and its own
      // name.
      if (this instanceof IProviderCharacteristic) {
        importing.set("I_CHARACTERISTIC_NAME", getName());
      }
      else if (this instanceof ProviderAttribute) {
        ProviderAttribute attribute = (ProviderAttribute) this;
        importing.set("I_CHARACTERISTIC_NAME", attribute.attributeContainer.getName());
        importing.set("I_ATTRIBUTE_NAME", getName());
      }
      

      function.execute();

      IRfcTable exitDef = function.getTablesParameters().getTable("E_T_EXIT_MEMBERS");

      exitDef.beforeFirstRow();
      membersExits = ModifiableList.createModifiableList(getApplication(), exitDef.size());

      while(exitDef.nextRow()) {
        String vparsel = exitDef.getString("VPARSEL");
        // VPARSEL "P" creates a single-member exit. Every other value creates a members exit.
        if("P".equals(vparsel)) {
          membersExits.add(new ProviderSingleMemberExit(this, exitDef.getString("NAME"), exitDef.getString("TECHNICAL_NAME"), exitDef.getString("TEXT")));
        }
        else {
          membersExits.add(new ProviderMembersExit(this, exitDef.getString("NAME"), exitDef.getString("TECHNICAL_NAME"), exitDef.getString("TEXT")));
        }
      }
      return membersExits;
    }

    // if we do not support this we return an empty list
    return Collections.EMPTY_LIST;
  }
  
  /**
   * Returns the members exit with the given name.
   * @return the members exit or null if there is none.
   */
  public IProviderMembersExit getMembersExit(String name) {

    // be sure we have all exits
    this.getMembersExits();

    // Below ABAP version 8 no list exists, so null is returned.
    if (this.membersExits != null){
      return (IProviderMembersExit) membersExits.get(name);
    }
    else{
      return null;
    }
  }

  /**
   * Returns the flag if the member is allowed to search on an attribute of this characteristic.
   * Default 1
   */
  public boolean isSearchByAttributeSupported() {
    return isSearchByAttributeSupported(1);
  }
  
  /**
   * Returns the flag if the member is allowed to search on an attribute of this characteristic.
   */
  public boolean isSearchByAttributeSupported(int version) {
    // Without a capability service, searching over attributes counts as unsupported.
    ICapabilityService capabilityService = service.getSystemDescription().getCapabilityService();
    if (capabilityService != null) {
        return capabilityService.isSupported(BWProviderCapability.SELECTOR_SEARCH_OVER_ATTRIBUTES, version);
    }

    return false;
  }
  
  public void setDarkMemberCreation(boolean enable) {
    this.darkMemberCreationMode = enable;
  }
  
  public boolean isDarkMemberCreation() {
    return this.darkMemberCreationMode;
  }
  
}
