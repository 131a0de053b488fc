package com.sap.ip.bi.bics.dataaccess.consumer.impl.queryview.formula;

import com.sap.ip.bi.base.application.base.EventTypes;
import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.service.session.ISessionAnchor;
import com.sap.ip.bi.base.service.xml.IDomReader;
import com.sap.ip.bi.base.service.xml.IDomWriter;
import com.sap.ip.bi.base.service.xml.IStateDomReader;
import com.sap.ip.bi.base.service.xml.IStateDomWriter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaDefinition.FormulaSignatureElement;
import com.sap.ip.bi.bics.dataaccess.base.constants.QvFormula.FormulaElementType;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.base.IObjectProviderAccess;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.InfoObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.selector.hierarchy.MdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.metadata.IMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.IQvInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormula;
import com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject;

import java.util.Date;

/**
 * @invariant (getObjectType() != null &&
 *               (
 *                 objectType == KEYFIGURE     AND  getObject() instanceof QvCharacteristicMember OR
 *                 objectType == CHARACTERISTIC_MEMBER AND  getObject() instanceof QvCharacteristicMember OR
 *                 objectType == HIERARCHY     AND  getObject() instanceof MdHierarchy OR
 *                 objectType == HIERARCHY_LEVEL AND  getObject() instanceof Double OR
 *                 objectType == NUMBER        AND  getObject()instanceof Double
 *               )
 *             ) OR
 *             ( (getObjectType() == null) AND getObject() == null)
 */
public class QvFormulaObject extends QvFormulaElement
    implements
      IQvFormulaObject,
      IStateDomReader,
      IStateDomWriter
{

  private final IQvFormula                                                       formula;

  private Object                                                                 object;

  /**
   * Local copy of the object type, kept in step with the provider by setObjectType. setObject,
   * toString and writeStateIntoDom branch on this copy.
   */
  private FormulaSignatureElement                                                formulaSignatureElement;

  /**
   * Every setter mirrors its value into this provider element; getObjectType and getValueType read
   * back from it rather than from the local fields.
   */
  private final com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.formula.IProviderQvFormulaObject providerElement;

  private final ISessionAnchor                                                   m_application;

  QvFormulaObject(
      final ISessionAnchor application,
      final IQvFormula formula,
      final IProviderQvFormulaObject providerElement)
  {
    this.formula = formula;
    this.providerElement = providerElement;
    this.m_application = application;
  }

  public ISessionAnchor getApplication()
  {
    return m_application;
  }

  @Override
  void addUsedCharacteristicMembers(
      final ModifiableList usedCharacteristicMembers)
  {
    // Only characteristic members are collected, and a member already in the list is not added a
    // second time.
    if (object != null && object instanceof IQvCharacteristicMember)
    {
      if (!usedCharacteristicMembers.contains(object))
      {
        usedCharacteristicMembers.add(object);
      }
    }
  }
  /**
   * @return
   * <ul>
   * <li>QvCharacteristicMember
   * if {@link #getObjectType()} is
   * CHARACTERISTIC_MEMBER or
   * KEYFIGURE
   * <li>Double if {@link #getObjectType()} is
   * NUMBER or HIERARCHY_LEVEL
   * <li>MdHierarchy if {@link #getObjectType()} is
   * HIERARCHY
   * </ul>
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject#getObject()
   */
  public Object getObject()
  {
    return object;
  }

  public FormulaElementType getType()
  {
    return FormulaElementType.OBJECT;
  }

  public String getAlternativeName()
  {
    return null;
  }

  public String getName()
  {
    return ((IObject) object).getName();
  }

  public String getText()
  {
    return ((IObject) object).getText();
  }

  public boolean hasAlternativeName()
  {
    return false;
  }

  /**
   * writes xml tag for formula object with only three possible attributes
   *  1. attribute "type" for the object type of the formula object
   *  2. attribute "value"  holding the name of the object
   *  3. attribute "valueType" only used by object types HIERARCHY_LEVEL and NUMBER
   *
   * <pre>
   *  &lt;ELEMENT type="OBJECT"&gt;
   *  &lt;OBJECT type="KEYFIGURE" value="2D" /&gt; // type holds the type of the object
   *                                             // value holds the name
   *  &lt;/ELEMENT&gt;
   * </pre>
   *
   * @see com.sap.ip.bi.base.service.xml.IStateDomWriter#writeStateIntoDom(com.sap.ip.bi.base.service.xml.IDomWriter, long)
   * @param domWriter
   * @param stateContext
   */
  public void writeStateIntoDom(
      final IDomWriter domWriter,
      final long stateContext)
  {
    // Two nodes are opened here and both are closed by the two nodeCompleted calls at the end, so
    // the writer returns to the caller's level.
    domWriter.addNode("ELEMENT");
    domWriter.addNodeAttribute("type",
        this.getType().getName());

    domWriter.addNode("OBJECT");
    domWriter.addNodeAttribute("type",
        this.getObjectType().getName()); // object type
    domWriter.addNodeAttribute("value",
        (formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL
            || formulaSignatureElement == FormulaSignatureElement.NUMBER)
            ? String.valueOf(providerElement.getObject())
            : this.getName()); // name of the object, or the number

    // only hierarchylevel formulas as well as number formulas requires a value type which
    // determines the format of the value
    if (formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL
        || (formulaSignatureElement == FormulaSignatureElement.NUMBER))
    {
      // This cannot throw here, because getValueType rejects only types other than NUMBER and
      // HIERARCHY_LEVEL, which this branch excludes.
      domWriter.addNodeAttribute("valueType",
          this.getValueType().getName()); // depends on the object.type
    }

    domWriter.nodeCompleted(); // OBJECT
    domWriter.nodeCompleted(); // ELEMENT

  }

  /**
   * Reads xml tag for formula object with only three possible attributes
   * 1. attribute "type" for the object type of the formula object
   * 2. attribute "value"  in the format of keyfigure name or dimension name or HierarchyName or a number
   * 3. attribute "valueType" only used by object types HIERARCHY_LEVEL and NUMBER in order to determine the format of the value
   *
   *
   * <pre>
   *  &lt;ELEMENT type="OBJECT"&gt;
   *  &lt;OBJECT type="KEYFIGURE" value="2D" /&gt; // type holds the type of the object
   *                                             // value holds the name
   *  &lt;/ELEMENT&gt;
   * </pre>
   * @see com.sap.ip.bi.base.service.xml.IStateDomReader#readStateFromDom(com.sap.ip.bi.base.service.xml.IDomReader, boolean)
   * @param domReader
   * @param defaultState
   */
  public boolean readStateFromDom(
      final IDomReader domReader,
      final boolean defaultState)
  {
    // Parent = element
    if (domReader.hasChildren())
    {
      // Children are scanned until the first OBJECT node with a known type. The loop breaks after
      // that node, so any later children are ignored and unmatched ones are skipped.
      domReader.firstChild(); // OBJECT
      do
      {
        // activeElement = .OBJECT

        if (("OBJECT".equals(domReader.getName()))
            && (FormulaSignatureElement.KEYFIGURE.getName()
                .equals(domReader
                    .getAttributeString("type")) || FormulaSignatureElement.CHARACTERISTIC_MEMBER
                .getName()
                .equals(domReader
                    .getAttributeString("type"))))
        {
          // get member
          final InfoObject infoObject = (InfoObject) ((IQvInfoObjectMember) formula)
              .getInfoObject();
          // The member is resolved by the formula's InfoObject from the current node; this
          // requires the formula to implement IQvInfoObjectMember.
          final IQvCharacteristicMember member = (IQvCharacteristicMember) infoObject
              .getMember(domReader);

          // get Signature Element Type
          formulaSignatureElement = FormulaSignatureElement.KEYFIGURE.getName()
              .equals(domReader
                  .getAttributeString("type")) ? FormulaSignatureElement.KEYFIGURE
              : FormulaSignatureElement.CHARACTERISTIC_MEMBER;
          this.setObjectType(formulaSignatureElement);
          setObject(member);
          break;
        }
        else if (("OBJECT".equals(domReader.getName()))
            && (FormulaSignatureElement.HIERARCHY.getName()
                .equals(domReader
                    .getAttributeString("type"))))
        {

          // For HIERARCHY the value attribute is taken as the hierarchy ID and resolved on the
          // formula's characteristic.
          String hierarchyID = domReader
              .getAttributeString("value");

          final IMdHierarchy hierarchy = this.formula
              .getCharacteristic().getMdHierarchy(hierarchyID);
          // get Signature Element Type
          this.setObjectType(FormulaSignatureElement.HIERARCHY);
          setObject(hierarchy);
          break;
        }
        else if (("OBJECT".equals(domReader.getName()))
            && (FormulaSignatureElement.HIERARCHY_LEVEL.getName()
                .equals(domReader
                    .getAttributeString("type")) || FormulaSignatureElement.NUMBER
                .getName()
                .equals(domReader
                    .getAttributeString("type"))))
        {
          final ValueType valueType;
          Object value;
          // The local object is always a Double for both HIERARCHY_LEVEL and NUMBER, whatever
          // valueType says.
          final Double numberValue = new Double(domReader
              .getAttributeDouble("value"));
          setObject(numberValue);

          // get Signature Element Type
          this.setObjectType(FormulaSignatureElement.HIERARCHY_LEVEL.getName()
              .equals(domReader
                  .getAttributeString("type")) ? FormulaSignatureElement.HIERARCHY_LEVEL
              : FormulaSignatureElement.NUMBER);

          // The provider object is then replaced by a value typed by valueType: INTEGER and
          // TIMESPAN give a Long, DOUBLE gives a Double. A missing or unlisted valueType leaves
          // null.
          value = null;
          valueType = ValueType.get(domReader
              .getAttributeString("valueType"));
          if (valueType == ValueType.INTEGER)
          {
            value = new Long(domReader
                .getAttributeInt("value"));
          }
          else if (valueType == ValueType.DOUBLE)
          {
            value = new Double(domReader
                .getAttributeDouble("value"));
          }
          else if (valueType == ValueType.CALENDAR_DAY)
          {
            value = domReader
                .getAttributeCalendarDay("value");
          }
          else if (valueType == ValueType.TIMESPAN)
          {
            value = new Long(domReader
                .getAttributeTimeSpan("value"));
          }
          else if (valueType == ValueType.DATE_TIME)
          {
            value = domReader
                .getAttributeDateTime("value");
          }
          // This replaces what setObject forwarded above, so the provider and the local object can
          // differ in class, e.g. Long 5 in the provider and Double 5.0 locally.
          providerElement.setObject(value);
          break;
        }

      }
      while (domReader.next());
      // Closes the firstChild level opened above, also when the loop ended by break.
      domReader.childrenCompleted();
    }
    else
    {
      // An ELEMENT without children clears the object.
      setObject(null);
    }
    // Reports success whether or not a matching OBJECT child was found.
    return true;
  }

  public Object getProviderObject()
  {
    return providerElement;
  }

  /**
   * Stores the object and forwards its provider-side form, chosen by the signature element stored
   * at the moment of the call. Members pass their provider object, hierarchies their provider
   * MdHierarchy, and anything else goes through unchanged. STATE_CHANGED is raised on every call,
   * even for the same object.
   */
  public void setObject(
      final Object object)
  {

    this.object = object;

    if (FormulaSignatureElement.CHARACTERISTIC_MEMBER
        .equals(formulaSignatureElement)
        || FormulaSignatureElement.KEYFIGURE.equals(formulaSignatureElement))
    {
      providerElement.setObject(((IObjectProviderAccess) object)
          .getProviderObject());
    }
    else if (FormulaSignatureElement.HIERARCHY.equals(formulaSignatureElement))
    {
      providerElement.setObject(((MdHierarchy) object)
          .getProviderMdHierarchy());
    }
    else
    {
      // objectType == NUMBER, objectType == HIERARCHY_LEVEL or no object type set
      providerElement.setObject(object);
    }
    raiseEvent(EventTypes.STATE_CHANGED);
  }

  /**
   * Updates both the local type and the provider's. setObject and toString use the local one,
   * while getObjectType uses the provider's.
   */
  public void setObjectType(
      final FormulaSignatureElement objectType)
  {

    this.formulaSignatureElement = objectType;
    providerElement.setObjectType(objectType);

  }

  /**
   * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject#getObjectType()
   *
   */
  public FormulaSignatureElement getObjectType()
  {
    return providerElement.getObjectType();
  }

  @Override
  public String toString()
  {

    final String retVal = null;
    String result = null;
    // In TEXT presentation, member and hierarchy texts fall back to the name when null or empty.
    // Members and hierarchies are wrapped in double quotes but numbers are not, e.g. a member with
    // empty text and name K1 gives "K1".
    if (formula.getMemberInputPresentation() == Presentation.TEXT)
    {
      // use text representation (text, or name if there is no text)
      if ((formulaSignatureElement == FormulaSignatureElement.KEYFIGURE)
          || (formulaSignatureElement == FormulaSignatureElement.CHARACTERISTIC_MEMBER))
      {
        result = ((IQvCharacteristicMember) this.getObject()).getText();
        if ((result == null) || ((result != null) && result.length() == 0))
        {
          result = ((IQvCharacteristicMember) this.getObject()).getName();
        }
        return "\""+ result + "\"";
      }
      else if ((formulaSignatureElement == FormulaSignatureElement.HIERARCHY))
      {
        result = ((IMdHierarchy) this.getObject()).getText();
        if ((result == null) || ((result != null) && result.length() == 0))
        {
          result = ((IMdHierarchy) this.getObject()).getName();
        }
        return "\""+result+ "\"";
      }
      else if ((formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL)
          || (formulaSignatureElement == FormulaSignatureElement.NUMBER))
      {
        result = this.getObject().toString();
        return  result;
      }
    }
    else
    {
      // use name instead of text
      if ((formulaSignatureElement == FormulaSignatureElement.KEYFIGURE)
          || (formulaSignatureElement == FormulaSignatureElement.CHARACTERISTIC_MEMBER))
      {
        result = ((IQvCharacteristicMember) this.getObject()).getName();
        return "\""+ result + "\"";
      }
      else if ((formulaSignatureElement == FormulaSignatureElement.HIERARCHY))
      {
        result = ((IMdHierarchy) this.getObject()).getName();
        return "\""+result+ "\"";
      }
      else if ((formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL)
          || (formulaSignatureElement == FormulaSignatureElement.NUMBER))
      {
        result = this.getObject().toString();
        return  result;
      }
    }
    // Reached when the type matches none of the branches, e.g. when no type is set; null is
    // returned then.
    return retVal;
  }

  /**
    *
    * @see com.sap.ip.bi.bics.dataaccess.consumer.queryview.formula.IQvFormulaObject#getValueType()
    */

  public ValueType getValueType()
  {
    // Derived from the class of the provider's object: Double gives DOUBLE, Long gives INTEGER,
    // Date gives CALENDAR_DAY, and any other class gives null.
    if ((formulaSignatureElement == FormulaSignatureElement.NUMBER)
        || (formulaSignatureElement == FormulaSignatureElement.HIERARCHY_LEVEL))
    {
      final Object value = providerElement.getObject();
      if (value instanceof Double)
      {
        return ValueType.DOUBLE;
      }
      else if (value instanceof Long)
      {
        return ValueType.INTEGER;
      }
      else if (value instanceof Date)
      {
        return ValueType.CALENDAR_DAY;
      }
    }
    else
    {
      // Types other than NUMBER and HIERARCHY_LEVEL, including no type set, have no value type.
      throw new UnsupportedOperationException(
          "Formula object does not have a value type");
    }
    return null;
  }

}
