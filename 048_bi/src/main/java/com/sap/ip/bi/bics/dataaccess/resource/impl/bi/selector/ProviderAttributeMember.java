/*
 * A member of a provider attribute takes one of two forms: linked to a characteristic member, or
 * standalone with its own SID. The form decides how getId and hashCode are computed, while equals
 * compares by owning info object and name. An application property can suppress the default text
 * to an empty string. That property is looked up once and then cached in static fields shared by
 * all instances.
 */
package com.sap.ip.bi.bics.dataaccess.resource.impl.bi.selector;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.resource.impl.bi.base.IBIProviderObject;
import com.sap.ip.bi.bundle.conv.dac.res.bi.Registrator;

import java.util.List;

public class ProviderAttributeMember extends ProviderInfoObjectMember
       implements IProviderAttributeMember, IBIProviderObject  {

    private ProviderCharacteristicMember characteristicMember;
    /**
     * Shared by every instance. Once cached_isAttributeTextDisplay is set, the property is never
     * read again for the life of the class.
     */
    private static boolean isAttributeTextDisplay = false;
    private static boolean cached_isAttributeTextDisplay = false;
    private int sid;

    public ProviderAttributeMember(ProviderAttribute attribute, ProviderCharacteristicMember characteristicMember) {
        super(attribute);
        this.characteristicMember = characteristicMember;
    }

    public ProviderAttributeMember(int sid, ProviderAttribute attribute) {
        super(attribute);
        this.sid = sid;
    }

    public List getValues(Presentation presentation) {
        return null;
    }

    /**
     * Standalone members return their SID. Linked members return the attribute's ID, so all linked
     * members of the same attribute share one ID.
     */
    public int getId() {
        if (characteristicMember == null) {
            return sid;
        } else {
            return ((ProviderAttribute)infoObject).getId();
        }
    }

    /**
     * Matches getId for standalone members. Linked members hash by name when one is present and
     * fall back to the attribute ID otherwise.
     */
    public int hashCode() {
        if (characteristicMember == null) {
            return getId();
        } else {
            if (getName() != null)
                return getName().hashCode();
            else
                return getId();
        }
    }

    /**
     * The argument is cast unchecked, so it must be an IProviderInfoObjectMember or null. Two
     * members match only when they belong to the same info object instance and have equal non-null
     * names.
     */
    public boolean equals(Object obj)   {
        IProviderInfoObjectMember other = (IProviderInfoObjectMember)obj;
        if (other == null || other.getInfoObject() != this.getInfoObject())  {
            return false;
        } else {
            String name = getName();
            String otherName = other.getName();
            if (name == null || otherName == null) {
                return false;
            }
            return obj == this || name.equals(otherName);
        }
    }

    public MemberType getType() {
        return MemberType.MEMBER;
    }

    public ProviderCharacteristicMember getCharacteristicMember() {
        return characteristicMember;
    }

    protected String getDefaultText() {
    	if (isAttributeTextDisplay() == true) {
    		return "";
    	} else {
    		return super.getDefaultText();
    	}
    }
    
    /**
     * The cache flag is set before the lookup, so a lookup that throws is also cached, as false.
     * Any non-empty property value turns the display on; a null or empty value keeps it off.
     */
    private boolean isAttributeTextDisplay() {
    	if (cached_isAttributeTextDisplay == true) {
    		return isAttributeTextDisplay;
    	} else {
    		try {
    			cached_isAttributeTextDisplay = true;
	    		String rsAdmin_attrtxt = infoObject.getServiceBase().getApplication().getProperties().getStringValue(Registrator.PROPERTY_BICS_ATTRIBUTE_TEXT_DISPLAY);
	    		if (rsAdmin_attrtxt != null && rsAdmin_attrtxt.length() > 0) {
	    			isAttributeTextDisplay = true;
	    		} else {
	    			isAttributeTextDisplay = false;
	    		}
    		} catch (Exception e) {
    			isAttributeTextDisplay = false;
    		}
    	}
    	return isAttributeTextDisplay;
    }
}
