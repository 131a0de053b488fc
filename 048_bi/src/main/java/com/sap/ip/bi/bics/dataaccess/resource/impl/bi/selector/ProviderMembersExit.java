/*
 * Represents a member exit of a characteristic or attribute and fetches its selection from the
 * backend on first request. getSelection calls BICS_PROV_GET_EXIT_MEMBER_SEL with the exit name
 * and the owning characteristic or attribute. It then wraps the returned selection table in a
 * ProviderComponentList that is cached for later calls. Name, text and alternative name are fixed
 * at construction; date and numeric accessors throw.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.application.service.rfcproxy.IRfcFunction;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcStructure;
import com.sap.ip.bi.base.application.service.rfcproxy.IRfcTable;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMembersExit;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector.selection.ProviderComponentList;

import java.util.Date;

public class ProviderMembersExit implements IProviderMembersExit
{
	private final String name;
	private final String alternativeName;
	private final String text;
	private final ProviderInfoObject infoObject;
    /**
     * Null until a valid backend answer has been read; it is the cache for getSelection.
     */
    private IProviderComponentList selection;
    
    ProviderMembersExit(ProviderInfoObject infoObject, String name, String alternativeName, String text)
    {
    	this.infoObject = infoObject;
    	this.name = name;
    	this.alternativeName = alternativeName;
        this.text = text;
    }

    @Override
    public IProviderComponentList getSelection()
    {
        // Only a null cache triggers the call, so a failed or invalid answer leaves it null and
        // the next call asks the backend again.
        if (selection == null)
        {
    		IRfcFunction function = infoObject.getRfcProxy().createFunctionWithoutGracefulFailure("BICS_PROV_GET_EXIT_MEMBER_SEL");
    		IRfcStructure importing = function.getImportingParameters(); 
    		
    		importing.set("I_EXIT_NAME", this.getName());
    		
    		// For a characteristic only its own name is sent. For an attribute, the container's
    		// name goes into the characteristic parameter and the attribute's own name into
    		// I_ATTRIBUTE_NAME. Any other info object sends the exit name alone.
    		if ( infoObject instanceof IProviderCharacteristic) 
    			importing.set("I_CHARACTERISTIC_NAME", this.infoObject.getName());
    		else if ( infoObject instanceof ProviderAttribute) {
    			ProviderAttribute attribute = (ProviderAttribute) infoObject; 
    			importing.set("I_CHARACTERISTIC_NAME", attribute.attributeContainer.getName());
    			importing.set("I_ATTRIBUTE_NAME", this.infoObject.getName());
    		} 
    		
  		    Object ret = function.execute();
            // The table is read only when execute returns null and the exporting E_INVALID flag is
            // false; otherwise null is returned.
            boolean isValid = ret==null && !function.getExportingParameters().getBoolean("E_INVALID");
            if (isValid) {
            	IRfcTable rfcSelection = function.getTablesParameters().getTable("E_T_SELECTION");
            	selection = new ProviderComponentList(Selection.SelectionType.SELECTION_STATE, infoObject, rfcSelection, true);
            }
        }
        return selection;
    }

    @Override
    public MemberType getType()
    {
        return MemberType.MEMBER_EXITS;
    }

    @Override
    public IProviderInfoObject getInfoObject()
    {
    	return infoObject;
    }

    @Override
    public String getName()
    {
    	return this.name;
    }

	@Override
	public String getText() {
		return this.text;
	}

    @Override
    public boolean hasAlternativeName()
    {
    	// An empty alternative name counts as none, though getAlternativeName still returns it as
    	// given.
    	return (this.alternativeName != null && this.alternativeName.length()>0);
    }
    
    @Override
    public String getAlternativeName()
    {
    	return alternativeName;
    }

    @Override
    public Date getDate()
    {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public long getTimeSpan()
    {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public double getDouble()
    {
        throw new UnsupportedOperationException();
    }
    
    @Override
    public int getInt()
    {
        throw new UnsupportedOperationException();
    }
}
