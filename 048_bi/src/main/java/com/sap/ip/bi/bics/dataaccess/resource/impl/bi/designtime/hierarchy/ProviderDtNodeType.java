/*
 * Describes a hierarchy node type as an info object, adapting the presentations, attributes and
 * member lookup of the hierarchy's characteristic. Single members are read through the
 * BICS_DT_GET_NODES RFC, with the request parameters partly filled from the characteristic and the
 * hierarchy. Search selections are narrowed to one single or literal member, and name lists are
 * resolved one name at a time. Attribute handling and member access modes are delegated to helper
 * objects that are created on first use and then reused.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.hierarchy;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTableRow;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.hierarchy.IProviderDtNodeType;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtComponent;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.selection.IProviderDtSingleMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessMode;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.RsbolConverter;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.IProviderDtAttributeContainerInternal;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtAttribute;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtInfoObject;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.ProviderDtMemberAccessModeSupport;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.cube.ProviderDtCube;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.designtime.selection.ProviderDtComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.ProviderMemberAccessMode;
import com.sap.ip.bi.bics.exceptions.BicsProgrammErrorException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProviderDtNodeType extends ProviderDtInfoObject<IProviderDtCharacteristicMember> implements IProviderDtNodeType, IProviderMemberAccessModeSupport, IProviderDtAttributeContainerInternal{
	/**
	 * Technical node types offer only the text presentation.
	 */
	private static final List<Presentation> TECHNICAL_NODE_TYPE_PRESENTATIONS = Arrays.asList(Presentation.TEXT);
	private final ProviderDtHierarchy hierarchy;
	private ProviderDtMemberAccessModeSupport memberAccessModeSupport;
	private ProviderDtAttributeContainer attributeContainer;
	
	ProviderDtNodeType(ProviderDtCube cube, ProviderDtHierarchy hierarchy, IRfcTableRow metaData) {
		super(cube, metaData);
		this.hierarchy = hierarchy;
	}
	
	@Override
	public boolean hasAlternativeName(){
		// A node type named 0HIER_NODE always has the fixed alternative name "Text Node", whatever
		// the inherited metadata says.
		if("0HIER_NODE".equals(getName())){
			return true;
		}
		return super.hasAlternativeName();
	}
	
	@Override
	public String getAlternativeName(){
		if("0HIER_NODE".equals(getName())){
			return "Text Node";
		}
		return super.getAlternativeName();
	}
	

	public List<Presentation> getPresentations(){
		if(this.isTechnicalNodeType()){
			return TECHNICAL_NODE_TYPE_PRESENTATIONS;
		}

		// The first inherited call comes before the inherited supportedPresentations list is
		// inspected; the second returns that list after a possible removal.
		super.getPresentations();
	
		// The mixed compound key presentation is kept only when this node type is compatible with
		// the hierarchy's characteristic, as decided by isCompatible.
		if(supportedPresentations.contains(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT)
				&& !isCompatible(this.hierarchy.getCharacteristic())){
			supportedPresentations.remove(Presentation.DISPLAY_KEY_MIXED_COMPOUNDMENT);
		}	
		return super.getPresentations();
	}
	
	public List<Presentation> getRuntimePresentations(){
		// Text nodes and technical node types have no presentations of their own at runtime, so
		// those of the hierarchy's characteristic are used.
		if("0HIER_NODE".equals(this.getName()) || this.isTechnicalNodeType()){
			return this.hierarchy.getCharacteristic().getRuntimePresentations();
		}
		return super.getRuntimePresentations();
	}

	private boolean isCompatible(ProviderDtCharacteristic otherCharacteristic) {
		// Compatible means the same base info object. With a shared nonempty base name the result
		// is true; when both base names are empty, the info object names themselves must be equal.
		if(this.getBaseInfoObjectName().equals(otherCharacteristic.getBaseInfoObjectName())){
			if(this.getBaseInfoObjectName().length() > 0){
				return true;
			}
			return otherCharacteristic.getName().equals(this.getName());
		}
		
		return false;
	}

	public List<ProviderDtAttribute> getAttributes() {
		return this.getAttributeContainer().getAttributes();
	}

	public List<ProviderDtAttribute> getRuntimeAttributesForType(PresentationType type) {
		return this.getAttributeContainer().getRuntimeAttributesForType(type);
	}

	private ProviderDtAttributeContainer getAttributeContainer() {
		// The container is built on first use and reused, so every attribute call below works on
		// the same instance.
		if(attributeContainer == null){
			attributeContainer = new ProviderDtAttributeContainer(this);
		}
		
		return attributeContainer;
	}
	
	public ProviderDtHierarchy getProviderDtHierarchy(){
		return this.hierarchy;
	}
	
	public boolean isTechnicalNodeType(){
		// The technical node type is recognised solely by this fixed id.
		return this.getId() == 2000000502;
	}
	
	@Override
	protected IProviderDtCharacteristicMember createMember(ProviderDtHierarchy hierarchy, int sid, int parentId, int nodeTypeId, int level) {
		// A non-negative sid yields a plain member of this node type, for example sid 5. A
		// negative sid, for example -3, is handed to the characteristic together with the parent,
		// node type and level data it needs to build a hierarchy node.
		if(sid >= 0){
			return new ProviderDtCharacteristicMember(this, sid);
		}
		
		return this.hierarchy.getCharacteristic().createMember(hierarchy, sid, parentId, nodeTypeId, level);
	}

	public java.util.List<IProviderDtAttribute> getMemberAccessAttributes() {
		return this.getAttributeContainer().getMemberAccessAttributes();
	}

	public ProviderDtAttribute getAttributeById(int attributeId) {
		return this.getAttributeContainer().getAttributeById(attributeId);
	}

	@Override
	protected void addRequestedAttributes(IRfcTable function) {
		this.getAttributeContainer().addRequestedAttributes(function);
	}

	@Override
	protected void configureGetMemberPresentations(IRfcFunction function) {
		// Only the info object name is set here; the parameters for the actual node query are
		// filled in getMember.
		IRfcStructure importing = function.getImportingParameters();
		importing.set("I_IOBJ_NAME", this.getName());
	}
	
	public IProviderDtCharacteristicMember getMember(int sid) {
		// The characteristic's members are checked first; the inherited lookup is used only when
		// the characteristic returns null.
		IProviderDtCharacteristicMember member = this.hierarchy.getCharacteristic().getMember(sid);
		
		if(member != null){
			return member;
		}
		
		return super.getMember(sid);
	}
	
	@Override
	public IProviderDtCharacteristicMember getMember(String name){
		return this.getMember(name, Presentation.KEY);
	}
	
	public IProviderDtCharacteristicMember getMember(String name, Presentation presentation){
		// The cache is checked first, so the RFC runs only for names not yet known.
		IProviderDtCharacteristicMember member = this.getMemberFromCache(name, presentation);
		
		if(member != null){
			return member;
		}

		IRfcFunction function =	metaData.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_DT_GET_NODES");
		IRfcStructure importing = function.getImportingParameters();
		// For key presentations a numeric name is sent as a node id, for example "42" becomes I_ID
		// 42, while "ABC" fails to parse and is sent as I_NODE_NAME. Other presentations always
		// send the name.
		if(presentation.isKeyPresentation()){
			try{
				int id = Integer.parseInt(name);
				importing.set("I_ID", id);
			}catch (NumberFormatException exception) {
				importing.set("I_NODE_NAME", name);
			}
		}else{
			importing.set("I_NODE_NAME", name);
		}

		importing.set("I_NODE_TYPE", this.getName());
		importing.set("I_NODE_NAME_PRESENTATION", RsbolConverter.PresentationBicsToRsbol(presentation));
		// The characteristic adds its own presentation settings after I_NODE_TYPE and
		// I_NODE_NAME_PRESENTATION have been set.
		this.hierarchy.getCharacteristic().configureGetMemberPresentations(function);
		importing.set("I_HIESID", this.hierarchy.getId());
		importing.set("I_INFOPROVIDER", this.hierarchy.getCharacteristic().getCube().getName());
		importing.set("I_READ_MODE", this.hierarchy.getCharacteristic().getMemberAccessMode().getName());
		importing.set("I_PRESENTATIONS", getMemberAccessPresentationsAsBitList(false));

		// Requested attributes must be put into I_T_ATTRIBUTES before execute, or the RFC has no
		// attribute request to answer.
		addRequestedAttributes(function.getTablesParameters().getTable("I_T_ATTRIBUTES"));
		function.execute();
		IRfcStructure tables = function.getTablesParameters();
		// The returned rows are turned into members with this hierarchy; the first one is the
		// answer, and null means the node was not found.
		List<? extends IProviderDtCharacteristicMember> result= this.addMembers(hierarchy, tables.getTable("E_T_MEMBERS"), function.getExportTableParameter("E_T_MEMBER_PRESENTATION"));
		
		if(result.size() > 0){
			return result.get(0);
		}
		
		return null;
	}
	
	@Override
	public List<? extends IProviderDtCharacteristicMember> getMembers(IProviderDtComponent searchSelection, int maxMembers){

		// A characteristic selection must wrap exactly one component: an empty list returns null
		// instead of an empty list, and more than one component throws.
		if(searchSelection.getType() == Selection.ComponentType.CHARACTERISTIC_SELECTION){
			ProviderDtComponentList componentList = (ProviderDtComponentList)searchSelection;
			
			if(componentList.size() == 0){
				return null;
			}
			
			if(componentList.size() != 1){
				throw new BicsProgrammErrorException("Unsupported Selection");			
			}
			searchSelection = componentList.get(0);
		}
		
		if(searchSelection.getType() != Selection.ComponentType.SINGLE_MEMBER){
			throw new BicsProgrammErrorException("Unsupported Selection");
		}
		
		IProviderDtSingleMember singleMember = (IProviderDtSingleMember)searchSelection;
		IProviderDtInfoObjectMember member = singleMember.get();
		if(member == null){
			throw new BicsProgrammErrorException("Unsupported Selection");
		}

		// A resolved member is passed through as it is. A literal member is looked up by its name
		// and presentation, which may contact the backend; any other type throws.
		if(member.getType() != MemberType.MEMBER){
			if(member.getType() != MemberType.LITERAL_MEMBER){
				throw new BicsProgrammErrorException("Unsupported Selection");
			}
			IProviderDtLiteralMember literalMember = (IProviderDtLiteralMember)member;
			member = this.getMember(literalMember.getName(), literalMember.getPresentation());
		}

		if(member == null){
			return Collections.<IProviderDtCharacteristicMember>emptyList();
		}

		return Collections.<IProviderDtCharacteristicMember>singletonList((IProviderDtCharacteristicMember)member);
	}

	@Override
	public List<IProviderDtCharacteristicMember> getMembers(List<String> names) {
		List<IProviderDtCharacteristicMember> members = new ArrayList<IProviderDtCharacteristicMember>();
		
		for(String name : names){
			IProviderDtCharacteristicMember member = this.getMember(name);
			if(member != null){
				members.add(member);
			}
		}
		
		return members;
	}

	private ProviderDtMemberAccessModeSupport getMemberAccessSupport() {
		// The access mode helper is built from this node type's metadata on first use, so mode
		// changes persist across calls.
		if(this.memberAccessModeSupport == null){
			this.memberAccessModeSupport = new ProviderDtMemberAccessModeSupport(metaData);
		}
		
		return this.memberAccessModeSupport;
	}

	public List<ProviderMemberAccessMode> getMemberAccessModes() {
		return this.getMemberAccessSupport().getMemberAccessModes();
	}

	public IProviderMemberAccessMode getDefaultMemberAccessMode() {
		return this.getMemberAccessSupport().getDefaultMemberAccessMode();
	}

	public IProviderMemberAccessMode getMemberAccessMode() {
		return this.getMemberAccessSupport().getMemberAccessMode();
	}

	public void setMemberAccessMode(IProviderMemberAccessMode mode) {
		this.getMemberAccessSupport().setMemberAccessMode(mode);		
	}
	
	public IProviderDtHierarchy getHierarchy(){
		return this.getProviderDtHierarchy();
	}
}
