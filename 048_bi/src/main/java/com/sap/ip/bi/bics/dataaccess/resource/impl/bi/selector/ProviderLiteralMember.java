/*
 * Holds one literal member of an info object as a single presentation and string value pair, and
 * raises STATE_CHANGED through its EventSource base whenever setValue actually changes that pair.
 * Name, text and the value lookup all read the same stored string. The session anchor comes from
 * the owning info object's application. Date, time span and numeric accessors are not available
 * and throw UnsupportedOperationException.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.base.event.EventSource;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.EventTypes;
import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;

public class ProviderLiteralMember extends EventSource implements IProviderLiteralMember, 
										  IProviderCharacteristicMember,
										  IProviderPresentationMemberSupport
{

    private final IProviderInfoObjectInternal infoObject;
    private Presentation presentation;
    /**
     * Stays null until setValue is first called, so getName and getText return null before then.
     */
    private String value;

    public ProviderLiteralMember(IProviderInfoObjectInternal infoObject)
    {
        this.infoObject = infoObject;
    }
    
    @Override
	public ISessionAnchor getSessionAnchor() {
		return this.infoObject.getApplication();
	}

	public void setValue (Presentation presentation, String value)
    {
    	// The presentation is compared by identity and the value with equals, so value must not be
    	// null; setting the same pair again raises no event.
    	if ( this.presentation != presentation
    			|| !value.equals(this.value) ) 
    	{
    		this.presentation = presentation;
    		this.value = value;
            raiseEvent(EventTypes.STATE_CHANGED);
    	}
    }

    
    @Override
    public String getValue(Presentation presentation) {
    	// Only the presentation last passed to setValue yields the value; any other presentation,
    	// or a call before any setValue, returns null.
    	if ( presentation == this.presentation ) 
    		return (value);
    	
    	return null; //members only have a single value
    }
    
	/**
	 * Literal only supports a single Presentation (as it is only a single
	 * member), so the Presentation Type is ignored but part of the
	 * interface, so as we support IProviderPresentationMemberSupport
	 * we need to override this method
	 */
	@Override
	public String getValue(Presentation presentation,
			PresentationType ptype) {
		return this.getValue(presentation);
	}
  
    @Override
	public IProviderInfoObject getInfoObject() {
		return infoObject;
	}

    @Override
    public MemberType getType()
    {
    	return MemberType.LITERAL_MEMBER;
    }
    
	@Override
    public String getName()
    {
    	return this.value;
    }

	@Override
	public String getText() {
		return this.value;
	}

	@Override
	public Presentation getPresentation() {
		return this.presentation;
	}

	@Override
    public boolean hasAlternativeName()
    {
    	return false;
    }
    
	@Override
    public String getAlternativeName()
    {
    	return null;
    }

	@Override
    public Date getDate()
    {
        // A literal carries only a string, so this and the numeric accessors below throw instead
        // of converting it.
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
