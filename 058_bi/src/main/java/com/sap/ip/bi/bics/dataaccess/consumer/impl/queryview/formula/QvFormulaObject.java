/*
 * Wraps one leaf value of a formula tree, such as a characteristic member, keyfigure, hierarchy,
 * number or hierarchy level, and mirrors it into a provider-side formula object. The signature
 * element set by setObjectType decides how setObject unwraps the value for the provider and how
 * toString and getValueType treat it, so the type should be set before the value. If no type is
 * set yet, setObject passes the raw value to the provider unchanged. Setting a value raises
 * STATE_CHANGED unless the inherited inDeserialization flag is set. Used-member collection adds
 * the value to a shared list when it is a characteristic member.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaDefinition.FormulaSignatureElement;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.MdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject;

import java.util.Date;

/**
 * <p>
 * {@code QvFormulaObject} represents an object node within the formula tree {@link IQvFormula}.
 * How the held object is interpreted depends on the formula signature element set via {@link #setObjectType}.
 * </p>
 */
public class QvFormulaObject extends QvFormulaElement implements IQvFormulaObject{
    /**
     * Consumer-level value of this leaf; getName accepts either a plain String or an IObject here.
     */
    private Object object;
    
    private final IQvFormula formula;
    
    private final IProviderQvFormulaObject providerElement;
    
    /**
     * Local copy of the signature element; setObjectType writes it together with the provider's
     * copy, and getObjectType reads the provider's copy.
     */
    private FormulaSignatureElement formulaSignatureElement;

    private final ISessionAnchor m_application;
  

    QvFormulaObject(ISessionAnchor application, IQvFormula formula, IProviderQvFormulaObject providerElement) {
        super();
        this.formula = formula;
        this.providerElement = providerElement; 
        m_application = application;
    }
    
    
    @Override
    public ISessionAnchor getSessionAnchor() {
        return m_application;
    }
    
    @Override
    void addUsedCharacteristicMembers(IModifiableListBase usedMembers) {
        // Only characteristic members are collected, and the contains check keeps a member that
        // appears in several leaves to a single entry in the shared list.
        if(object != null && object instanceof IQvCharacteristicMember) {
            if(!usedMembers.contains(object)) {
                usedMembers.add(object);
            }
        }

    }

    @Override
    public Object getObject() {
        return object;
    }

    @Override
    public FormulaElementType getType() {
        return FormulaElementType.OBJECT;
    }

    @Override
    public String getAlternativeName() {
        return null;
    }

    @Override
    public String getName() {
        // A plain String is its own name; any other value must implement IObject.
        if(object instanceof String) {
            return (String) object;
        }
        else {
            return ((IObject) object).getName();
        }
    }

    @Override
    public String getText() {
        // Unlike getName, there is no String branch, so the value must implement IObject.
        return ((IObject) object).getText();
    }

    @Override
    public boolean hasAlternativeName() {
        return false;
    }

    @Override
    public Object getProviderObject() {
        return providerElement;
    }


    @Override
    public void setObject(Object object) {
        this.object = object;
        
        // Keyfigure and member wrappers hand over their provider object through
        // IObjectProviderAccess, and hierarchies must be MdHierarchy instances so that their
        // provider hierarchy can be passed on. Every other type, including no type at all, passes
        // the value on as it is.
        if (FormulaSignatureElement.CHARACTERISTIC_MEMBER.equals(formulaSignatureElement) || 
            FormulaSignatureElement.KEYFIGURE.equals(formulaSignatureElement)) {
            providerElement.setObject(((IObjectProviderAccess) object).getProviderObject());
        }
        else if (FormulaSignatureElement.HIERARCHY.equals(formulaSignatureElement)) {
            providerElement.setObject(((MdHierarchy) object).getProviderMdHierarchy());
        }
        else if (FormulaSignatureElement.TRANSIENT_HIERARCHY.equals(formulaSignatureElement)) {
            providerElement.setObject(object);
        }
        else if (FormulaSignatureElement.CHARACTERISTIC.equals(formulaSignatureElement)) {
            providerElement.setObject(object);
        }
        else {
            providerElement.setObject(object);
        }
        
        // No event while deserializing, so restoring saved state does not notify listeners.
        if (!inDeserialization) {
            raiseEvent(EventTypes.STATE_CHANGED);
        }

    }


    @Override
    public void setObjectType(FormulaSignatureElement formulaSignatureElement) {
        this.formulaSignatureElement = formulaSignatureElement;
        providerElement.setObjectType(formulaSignatureElement);
    }

    public FormulaSignatureElement getObjectType() {
        return providerElement.getObjectType();
    }
    
    @Override
    public String toString() {
        String string = null;
        // In text presentation, members, keyfigures and hierarchies show their text, falling back
        // to the name when the text is null or empty, and always quoted. For example, empty text
        // and name ABC give "ABC" with quotes. Numbers and levels are unquoted. Keyfigure values
        // are also cast to IQvCharacteristicMember, so they must implement it. Types not listed,
        // such as transient hierarchies and characteristics, yield null in this mode.
        if (formula.getMemberInputPresentation() == Presentation.TEXT) {
            if (   formulaSignatureElement == FormulaSignatureElement.KEYFIGURE
                || formulaSignatureElement == FormulaSignatureElement.CHARACTERISTIC_MEMBER ) {
                string = ((IQvCharacteristicMember) getObject()).getText();
                if ((string == null) || (string.length() == 0)) {
                    string = ((IQvCharacteristicMember) getObject()).getName();
                }
                string = "\"" + string + "\"";
            }
            else if (formulaSignatureElement == FormulaSignatureElement.HIERARCHY) {
                string = ((IMdHierarchy) getObject()).getText();
                if (string == null || string.length() == 0) {
                    string = ((IMdHierarchy) getObject()).getName();
                }
                string = "\"" + string + "\"";
            }
            else if (   formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL
                     || formulaSignatureElement == FormulaSignatureElement.NUMBER) {
                string = getObject().toString();
            }
            
        } 
        else {
            // Outside text presentation, names are shown quoted. Transient hierarchies and
            // characteristics are quoted through their own toString, and unlisted types yield
            // null.
            if (   formulaSignatureElement == FormulaSignatureElement.KEYFIGURE
                || formulaSignatureElement == FormulaSignatureElement.CHARACTERISTIC_MEMBER) {
                string = ((IQvCharacteristicMember) getObject()).getName();
                string = "\"" + string + "\"";
            }
            else if (formulaSignatureElement == FormulaSignatureElement.HIERARCHY) {
                string = ((IMdHierarchy) getObject()).getName();
                string = "\"" + string + "\"";
            }
            else if (   formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL
                || formulaSignatureElement == FormulaSignatureElement.NUMBER) {
                string = getObject().toString();
            }
            else if (formulaSignatureElement == FormulaSignatureElement.TRANSIENT_HIERARCHY) {
                string = getObject().toString();
                string = "\"" + string + "\"";
            }
            else if (formulaSignatureElement == FormulaSignatureElement.CHARACTERISTIC) {
                string = getObject().toString();
                string = "\"" + string + "\"";
            }
        }
        
        return string;
    }
    
    /**
     * A value type exists only for NUMBER and HIERARCHY_LEVEL; any other type throws. The
     * provider's value decides the result: a Double gives DOUBLE, a Long gives INTEGER and a Date
     * gives CALENDAR_DAY, while any other value falls through to null.
     */
    public ValueType getValueType() {
        if (    formulaSignatureElement == FormulaSignatureElement.NUMBER 
             || formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL) {
            Object value = providerElement.getObject();
            if (value instanceof Double) {
                return ValueType.DOUBLE;
            }
            else if (value instanceof Long) {
                return ValueType.INTEGER;
            }
            else if (value instanceof Date) {
                return ValueType.CALENDAR_DAY;
            }
        } else {
            throw new UnsupportedOperationException("Formula object does not have a value type");
        }
        return null;
    }
}
