/*
 * Wraps a provider display folder entry as a consumer tree node whose leaves carry metadata
 * hierarchies looked up on a characteristic. The provider-based constructor copies name, text and
 * the node flag, and resolves any attached provider hierarchy by name and version; the second
 * constructor builds a leaf directly from an IMdHierarchy. Children are created on the first
 * getChildren call by wrapping each provider child with the same characteristic and setting this
 * object as its parent. The session anchor comes from the characteristic.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.base;

import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.session.ISessionBoundObject;
import com.sap.ip.bi.bics.dataaccess.consumer.base.IDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.selector.ICharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderDisplayFolderObject;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;

import java.util.List;

public class MdHierarchyDisplayFolderObject implements IDisplayFolderObject<IMdHierarchy>, ISessionBoundObject {

	/**
	 * Source of the name, text, node flag, attached hierarchy and children; the hierarchy
	 * constructor leaves it null.
	 */
	private IProviderDisplayFolderObject<IProviderMdHierarchy> providerDisplayFolder;
	
	/**
	 * Stays null until getChildren first builds it from the provider children.
	 */
	private IModifiableListBase< IDisplayFolderObject< IMdHierarchy > > children;
	private IDisplayFolderObject<IMdHierarchy> parentFolder;
	
	private IMdHierarchy mdHierachy;

	private final String name;
	private final String text;
	
	private boolean isNode;

    private ICharacteristic characteristic;
	
	/*
	 * For providerDisplayFolderObject == null, name and text are empty
	 * and no hierarchy is attached.
	 */	
	public MdHierarchyDisplayFolderObject(IProviderDisplayFolderObject<IProviderMdHierarchy> providerDisplayFolderObject, 
			ICharacteristic characteristic)
	{
		this.providerDisplayFolder = providerDisplayFolderObject;
		if(providerDisplayFolderObject != null) {
			name = providerDisplayFolderObject.getName();
			text = providerDisplayFolderObject.getText();
		}
		else
		{
			name = "";  //$NON-NLS-1$
			text = "";  //$NON-NLS-1$
		}
		this.characteristic = characteristic;
		
		if(providerDisplayFolderObject != null)
		{
			isNode = providerDisplayFolderObject.isNode();
			if(providerDisplayFolderObject.hasObject())
			{
				IProviderMdHierarchy providerMdHierarchy = providerDisplayFolderObject.getObject();
				// Maps the provider hierarchy to the consumer one by hierarchy name and version,
				// so characteristic must be non-null whenever the provider entry carries an
				// object.
				IMdHierarchy mdHierarchy = this.characteristic.getMdHierarchy(providerMdHierarchy.getHierarchyName(), providerMdHierarchy.getVersion());
				setMdHierarchy(mdHierarchy);	
			}
		}
				
	}
	
	/*
	 * This constructor represents a leaf entry holding the given hierarchy.
	 */
	public MdHierarchyDisplayFolderObject(IMdHierarchy mdHierarchy) {
		setMdHierarchy(mdHierarchy);
		this.isNode = false;
		name = mdHierarchy.getName();
		text = mdHierarchy.getText();
	}
	
	@Override
	public ISessionAnchor getSessionAnchor() {
		return this.characteristic.getSessionAnchor();
	}
	
	@Override
	public IUnmodifiableList<IDisplayFolderObject<IMdHierarchy>> getChildren() {
		
		if(children == null)
		{
			// If the provider returns null, children stays null, getChildren returns null and the
			// provider is asked again on the next call.
			setup(providerDisplayFolder.getChildren());
		}
		
		return children;
	}

	@Override
	public IMdHierarchy getObject() {
		
		// A folder node holds no hierarchy, so asking it for its object throws rather than
		// returning null.
		if(isNode())
		{
			throw new UnsupportedOperationException("Display Folder " + this.getName() + " is not a node!"); //$NON-NLS-1$ //$NON-NLS-2$
		}
		return mdHierachy;
	}

	@Override
	public IDisplayFolderObject<IMdHierarchy> getParentFolder() {
		return this.parentFolder;
	}

	@Override
	public boolean isNode() {
		return isNode;
	}
	
	@Override
	public String getAlternativeName() {
		return null;
	}
	
	@Override
	public String getName() {
		return name;
	}

    @Override
	public String getText() {
		return text;
	}
	
	@Override
	public boolean hasAlternativeName() {
		return false;
	}
	
	private void setup(List<IProviderDisplayFolderObject<IProviderMdHierarchy>> providerChildren)
	{
		if(providerChildren != null)
		{
			// The list is sized to the provider child count and bound to the session anchor taken
			// from the characteristic.
			children = ModifiableList.createModifiableList(this.getSessionAnchor(), providerChildren.size());
			
			for(int i = 0; i< providerChildren.size(); i++)
			{
				IProviderDisplayFolderObject<IProviderMdHierarchy> providerDisplayFolder = providerChildren.get(i);
				MdHierarchyDisplayFolderObject displayFolder = new MdHierarchyDisplayFolderObject(providerDisplayFolder, this.characteristic);
				
				// Setting the parent link lets each child report this folder from getParentFolder.
				displayFolder.setParentFolder(this);
				
				children.add(displayFolder);
			}
		}
	}
	

	public void setParentFolder(IDisplayFolderObject<IMdHierarchy> displayFolder)
	{
		this.parentFolder = displayFolder;		
	}
	
	
	private void setMdHierarchy(IMdHierarchy mdHierarchy)
	{
		mdHierachy = mdHierarchy;
	}
	
	@Override
	public boolean hasObject() {
		return mdHierachy != null;
	}
}
