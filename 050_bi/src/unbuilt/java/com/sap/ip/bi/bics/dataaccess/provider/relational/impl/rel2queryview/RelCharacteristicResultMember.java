/*
 * Stands for the result member of a characteristic rather than a member read from records. It has
 * the fixed name RESULT and the caller's text, and reports member type RESULT. It has no
 * attributes and returns zero or null for numeric, date and time span values.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.impl.rel2queryview;

import com.sap.ip.bi.bics.dataaccess.base.constants.MemberType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.PresentationType;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeContainerMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttributeMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderPresentationMemberSupport;

import java.util.Date;

public class RelCharacteristicResultMember implements IProviderQvCharacteristicMember, IProviderAttributeContainerMember, IProviderInfoObjectMember, IProviderPresentationMemberSupport, IRelInfoObjectMemberBase
{
    private final IProviderInfoObject infoObject;
    private final String text;

    public RelCharacteristicResultMember(final IProviderInfoObject infoObject, final String text)
    {
        this.infoObject = infoObject;
        this.text = text;
    }

    public MemberType getType(){
        return MemberType.RESULT;
    }

    public int getInt(){
        return 0;
    }
    public double getDouble(){
        return 0;
    }
    public Date getDate(){
        return null;
    }
    public long getTimeSpan(){
        return 0;
    }

    public IProviderInfoObject getInfoObject(){
        return infoObject;
    }

    /**
     * Every result member has the same fixed name, whichever characteristic owns it.
     */
    public String getName(){
        return "RESULT";
    }

    public boolean hasAlternativeName(){
        return false;
    }
    public String getAlternativeName(){
        return null;
    }

    public String getText(){
        return text;
    }

    public IProviderAttributeMember getAttributeMember(final IProviderAttribute attribute){
        return null;
    }

    /**
     * The presentation type is ignored; the value depends only on the presentation.
     */
    public String getValue(final Presentation presentation, final PresentationType presentationType){
        return getValue(presentation);
    }

    public String getValue(final Presentation presentation){
        // Key presentations show the fixed name RESULT, and any other presentation shows the text;
        // for example, a text presentation gives the constructor's text.
        if (presentation.isKeyPresentation()){
            return getName();
        }
        return getText();
    }

    public Object getProviderObjectKey()
    {
        // The member serves as its own key, and since equals is not overridden, two result members
        // give the same key only when they are the same object.
        return this;
    }
}
