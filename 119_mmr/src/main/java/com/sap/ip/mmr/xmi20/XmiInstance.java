/*
 * Builds one metamodel object from an XMI instance element. Plain XML attributes are resolved in
 * the constructor. Nested feature elements are routed to value handlers that report back through
 * receiveValue, and all values collect in maps keyed by feature. At the closing tag the object is
 * created through the context if no attribute placeholders are pending. Otherwise creation waits
 * until decreaseUnresolvedRefs brings the pending count to zero, and the parent meanwhile receives
 * an UnresolvedReference that is completed later. Top-level instances directly under XMI.content
 * never report to their parent.
 */
package com.sap.ip.mmr.xmi20;

import com.sap.ip.mmr.IMMRInstance;
import com.sap.ip.mmr.foundation.JmiException;
import com.sap.ip.mmr.foundation.Utilities;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.StringTokenizer;

import javax.jmi.model.AliasType;
import javax.jmi.model.Attribute;
import javax.jmi.model.Classifier;
import javax.jmi.model.EnumerationType;
import javax.jmi.model.ModelElement;
import javax.jmi.model.MofClass;
import javax.jmi.model.PrimitiveType;
import javax.jmi.model.Reference;
import javax.jmi.model.StructuralFeature;
import javax.jmi.reflect.RefBaseObject;
import javax.jmi.reflect.RefClass;
import javax.jmi.reflect.RefObject;

import org.xml.sax.Attributes;

public class XmiInstance extends XmiElement implements IReferencesCounter
{

    /**
     * The id is the key under which the created instance is registered in the context, so other
     * elements can refer to it; it also becomes the mmr id when there is no uuid and the XMI
     * version is SAP's.
     */
    private String xmiId = null;
    private String xmiUuid = null;

    /**
     * Changed only by increaseUnresolvedRefs and decreaseUnresolvedRefs; the instance is created
     * once this is zero and endReached is set, whichever happens last.
     */
    private int unresolvedRefsCounter = 0;
    private boolean endReached = false;
    /**
     * The placeholder given to a non-top-level parent when creation has to wait;
     * decreaseUnresolvedRefs completes it with the finished instance.
     */
    private UnresolvedReference unresRef = null;

    /**
     * Set by startSubElement and read by receiveValue, so a nested value is always filed under the
     * feature whose element was opened last.
     */
    private StructuralFeature currentFeature;    //used during collecting children nodes
    private RefClass refClass;
    /**
     * Keyed by feature: a single-valued attribute maps to its value, a multivalued one to a List;
     * references always map to a List.
     */
    private Map attributesValues = new HashMap();
    private Map referencesValues = new HashMap();

    /**
     * Keyed by the raw XML attribute name, holding the unparsed string value.
     */
    private Map attributesSAPValues = new HashMap();    //- attributes without corresponding metamodel attributes

    public XmiInstance(XmiElement parent, XmiContext context, String qName,
        RefClass refClass, Attributes attrs)
    {
        super(parent, context);
        this.refClass = refClass;
        int attrsLength = attrs.getLength();
        for (int index = 0; index < attrsLength; index++)
        {
            String attrName = attrs.getQName(index);
            String attrValue = attrs.getValue(index);
            // Attributes starting with xmi. other than id and uuid are dropped; all other
            // attributes are resolved against the metamodel right away.
            if (attrName.startsWith("xmi."))
            {
                if (attrName.equals("xmi.id"))
                    xmiId = attrValue;
                else if (attrName.equals("xmi.uuid"))
                    xmiUuid = attrValue;
            }
            else
            {
                // process one attribute
                resolveAttributeValue(attrName, attrValue);
            }
        }
    }
    
    public RefBaseObject renderTree(RefBaseObject rbo) {
        return rbo;
    }

    /**
     * The tag name must resolve to an Attribute or a Reference, otherwise 2133 is thrown. For an
     * attribute, the context picks a value handler for the declared type. For a reference, an
     * XmiObjectValues collects the nested elements, and an href on the feature element itself is
     * first resolved as an external reference and added to it.
     */
    public XmiElement startSubElement(String qName, Attributes attrs)
    {
        Object ref = context.resolveElementName(qName);
        if (!(ref instanceof StructuralFeature))
            throw new JmiException("2133", new Object[]{qName}); // bad XMI
        currentFeature = (StructuralFeature) ref;
        if (currentFeature instanceof Attribute)
        {
            Classifier type = currentFeature.getType();
            return context.resolveValue(this, type, attrs);
        }
        else if (currentFeature instanceof Reference)
        {
            XmiObjectValues xmiObjectValues = new XmiObjectValues(this, context);
            String idRef = attrs.getValue("href");
            if (idRef != null)
            {
                XmiReferenceValue rv = new XmiReferenceValue(context);
                xmiObjectValues.receiveValue(rv.initExternal(this, idRef));
            }
            return xmiObjectValues;
        }
        else
            throw new JmiException("2133", new Object[]{qName}); // bad XMI
    }

    /**
     * Builds one constructor argument per attribute, in the order given by
     * context.instanceAttributes, so args lines up positionally with the class's attributes. It
     * then creates the instance, sets its mmr id and SAP attributes, registers it under xmi.id,
     * wires the collected references, and inserts it into the repository.
     */
    private RefObject createInstance()
    {
        List attributes = context.instanceAttributes(refClass);
        List references = context.instanceReferences(refClass);
        List args = new ArrayList();
        Map argsByName = new HashMap();

        if (attributes != null)
        {
            Iterator iter = attributes.iterator();
            while (iter.hasNext())
            {
                Attribute attr = (Attribute) iter.next();
                Object param = attributesValues.get(attr);
                if (param == null)
                {
                    //if one attribute is related to two different modelers
                    //we get here two attributes, in param we should keep the non-null one, the other one is null.
                    Iterator iter3 = attributesValues.keySet().iterator();
                    // The map may be keyed by a different Attribute object with the same name; the
                    // first same-named key whose value is not null is used.
                    while (iter3.hasNext() && param == null)
                    {
                        ModelElement key = (ModelElement)iter3.next();
                        if (attr.getName().compareTo(key.getName()) == 0)
                            param = attributesValues.get(key);
                    }
                }

                
                // Placeholders are replaced by their resolved objects; list elements are unwrapped
                // into a new list, so the stored list itself is not changed.
                if (param instanceof UnresolvedReference)
                    param = ((UnresolvedReference) param).getValue();
                else if (param instanceof List)    // for the case of virtual
                // attributes
                {
                    Iterator iter2 = ((List) param).iterator();
                    List temp = new ArrayList();
                    while (iter2.hasNext())
                    {
                        Object value = iter2.next();
                        // might be UnresolvedReference in this list
                        if (value instanceof UnresolvedReference)
                            value = ((UnresolvedReference) value).getValue();
                        temp.add(value);
                    }
                    param = temp;
                }
                // A missing or null value falls back to the context default, so every attribute
                // contributes exactly one argument.
                if (param == null)
                    param = context.defaultValue(attr);
                args.add(param);
                // Keyed by name, so of two attributes with the same name, the later one's value
                // wins in this map.
                argsByName.put(attr.getName(), param);
            }
        }

        RefObject instance = context.createInstance(refClass, args, argsByName);
        // A uuid takes precedence; xmi.id is used as the mmr id only when there is no uuid and the
        // context reports the SAP XMI version.
        if (xmiUuid != null)
        {
            if (instance instanceof IMMRInstance)
                ((IMMRInstance)instance).setMmrId(xmiUuid);
        }
        else if (xmiId != null && context.isSAPXmiVersion())
        {
            if (instance instanceof IMMRInstance)
                ((IMMRInstance)instance).setMmrId(xmiId);

        }

        //SAP-specific attributes with standard format
        addSAPAttributes(instance);

        // Registering under xmi.id lets later getReference calls return this instance instead of
        // creating a placeholder.
        if (xmiId != null)
            context.putReference(xmiId, instance);

        if (references != null)
        {
            Iterator iter = references.iterator();
            while (iter.hasNext())
            {
                Reference ref = (Reference) iter.next();
                List values = (List) referencesValues.get(ref);
                if (values != null)
                    new ReferenceHandler(ref, instance, values, context);
            }
        }
        context.countInstance();
        context.getM3Bridge().getRepository().insert((IMMRInstance)instance);
        return instance;
    }

    /**
     * Add SAP-specific attributes to an instance: qualifiedName, mofIdMetaObject,
     * createdAt, createdBy, lastChangedAt, lastChangedBy, release and deprecated.
     * @param instance
     */
    protected void addSAPAttributes(RefObject instance)
    {
        // Returns early when there are no unknown attributes. Otherwise each setter below is
        // called, and it receives null for any key that is absent.
        if (attributesSAPValues.size() < 1)
            return;
        if (instance instanceof IMMRInstance)
        {
            IMMRInstance mmro = (IMMRInstance) instance;

            String qn = (String) attributesSAPValues.get("___qualifiedName");
            // An empty qualified name is skipped rather than decoded.
            if (qn != null && qn.length() > 0)
                mmro.setMmrQualifiedName(
                        Utilities.getUtilities().decodeMmrQualifiedName(qn));

            mmro.set___MofIdMetaObject(
                (String) attributesSAPValues.get("___mofIdMetaObject"));
             mmro.set___CreatedAt(
                (String) attributesSAPValues.get("___createdAt"));
            mmro.set___CreatedBy(
                (String) attributesSAPValues.get("___createdBy"));
            mmro.set___LastChangedAt(
                    (String) attributesSAPValues.get("___lastChangedAt"));
            mmro.set___LastChangedBy(
                    (String) attributesSAPValues.get("___lastChangedBy"));
            mmro.set___Release(
                (String) attributesSAPValues.get("___release"));
            String str = (String) attributesSAPValues.get("___deprecated");
            // The deprecated flag must be integer text; anything else makes parseInt throw
            // NumberFormatException.
            if(str != null)
                mmro.set___Deprecated(Integer.parseInt(str));

        }
    }

    /**
     * endReached is set first so that a later decreaseUnresolvedRefs knows the closing tag has
     * passed. If nothing is pending, the instance is created now and sent to the parent. Otherwise
     * the parent gets a new placeholder, and for a top-level instance unresRef stays null.
     */
    public XmiElement endElement(String qName)
    {
        endReached = true;
        // no unresolvedProxies -> create instance
        if (unresolvedRefsCounter == 0)
        {
            RefObject instance = createInstance();
            if (!(parent instanceof XmiContent))
            // do not return instance (top level element)
            parent.receiveValue(instance);
        }
        else
        // do not notify parent (top level element)
        if (!(parent instanceof XmiContent))
        {
            // create unresolved reference
            unresRef = new UnresolvedReference();
            parent.receiveValue(unresRef);
        }
        return parent;
    }

    /**
     * A single-valued attribute accepts one value; a second, non-null one throws 2112. A
     * multivalued attribute gets a List on first use, and each later value is appended.
     */
    private void setAttributeValue(StructuralFeature attr, Object value)
    {
        boolean isMultivalued = context.isMultivalued(attr);

        Object tempValue = attributesValues.get(attr);
        if (!isMultivalued)
        {
            if (tempValue != null)
                throw new JmiException("2112", new Object[] {attr.getName()}); // duplicate
            // attributes
            // do not set duplicate
            attributesValues.put(attr, value);
        }
        else
        {
            if (tempValue == null)
                attributesValues.put(attr, tempValue = new ArrayList());
            ((List) tempValue).add(value);
        }
    }

    /**
     * A single value for a single-valued attribute goes through setAttributeValue. A multivalued
     * attribute gets the whole list appended. A single-valued attribute with zero or two or more
     * values throws 2112. Both list cases are skipped when the type's mof id is
     * MMR_CLASS_TEXTLANGU.
     */
    private void setAttributeValues(StructuralFeature attr, List values)
    {
        boolean isMultivalued = context.isMultivalued(attr);
        if (isMultivalued || values.size() != 1)
        {
            // ignore this attribute
            if (attr.getType().refMofId().compareTo("MMR_CLASS_TEXTLANGU") == 0)
            {
                // A null entry counts as absent in createInstance, which then falls back to a
                // same-named key or the default value.
                setAttributeValue(attr, null);
                return;
            }
            else if (!isMultivalued)
                throw new JmiException("2112", new Object[] {attr.getName()});
            Object tempValue = attributesValues.get(attr);
            if (tempValue == null)
                attributesValues.put(attr, tempValue = new ArrayList());
            ((List) tempValue).addAll(values);
        }
        else
            setAttributeValue(attr, values.get(0));
    }

    /**
     * For a single-valued reference, more than one value throws 2135. A repeated element is
     * accepted only if its first value equals the first stored value; for example, a stored [a]
     * followed by [a] passes, while [b] or an empty list throws. Multivalued references append to
     * one List.
     */
    private void setReferenceValues(Reference ref, List values)
    {
        boolean isMultivalued = context.isMultivalued(ref);

        Object tempValue = referencesValues.get(ref);
        if (!isMultivalued)
        {
            boolean flagThrow = false;
            if (values.size() > 1)
                flagThrow = true;
            else if (tempValue != null)
            {
                // compare each value of reference 
                flagThrow = true;
                if (values != null && values.size() > 0)
                {
                    if (tempValue instanceof List)
                    {
                        List l = (List)tempValue;
                        if (l.get(0).equals(values.get(0)))
                            flagThrow = false;
                    }
                    else if (tempValue.equals(values.get(0)))
                        flagThrow = false;
                }
            }
            
            if (flagThrow)
                throw new JmiException("2135", new Object[]{ref, values}); // duplicate
            // references
            referencesValues.put(ref, values);
        }
        else
        {
            if (tempValue == null)
                referencesValues.put(ref, tempValue = new ArrayList());
            ((List) tempValue).addAll(values);
        }
    }

    /**
     * Routes each value by currentFeature. For a reference, a single value is wrapped in a
     * one-element list, so setReferenceValues always receives a List.
     */
    public void receiveValue(Object value)
    {
        if (currentFeature instanceof Attribute)
        {
            if (value instanceof List)
                setAttributeValues(currentFeature, (List) value);
            else
                setAttributeValue(currentFeature, value);
        }
        else
        {
            // received UnresolvedReference or List (result of external
            // references)
            List l = null;
            if (value instanceof List)
                l = (List) value;
            else
            {
                l = new ArrayList();
                l.add(value);
            }
            setReferenceValues((Reference) currentFeature, l);
        }
    }

    /**
     * The name is looked up on this instance's class, and a name the metamodel does not know is
     * kept as a SAP attribute instead of failing.
     */
    private void resolveAttributeValue(String attrName, String attrValue)
    {
        StructuralFeature attr = context.instanceElementByName(
            refClass, attrName);

        if (attr == null)
        {
            //save attributes that does not exist in metamodel as SAP specific attributes
            attributesSAPValues.put(attrName, attrValue);
            return;
        }

        Classifier type = attr.getType();

        // Alias chains are unwrapped down to the underlying type, so an alias of an alias of a
        // primitive is parsed as that primitive.
        while (type instanceof AliasType)
            type = ((AliasType) type).getType();

        Object value = null;

        if (type instanceof PrimitiveType)
        {
            value = context.resolvePrimitiveValue((PrimitiveType) type, attrValue);
            // not unresolved -> set attribute value
            setAttributeValue(attr, value);
        }
        else if (type instanceof EnumerationType)
        {
            value = context.resolveEnumerationValue(
                (EnumerationType) type, attrValue);
            // not unresolved -> set attribute value
            setAttributeValue(attr, value);
        }
        else if (type instanceof MofClass)
        {
            boolean isReference = attr instanceof Reference;

            // attrValue is a space separated list of xmi ids
            StringTokenizer tokenizer = new StringTokenizer(attrValue, " ");
            List list = new ArrayList();
            // For "a1 b2" where only a1 is registered, the list gets a1's object plus a
            // placeholder for b2, registered in the context under "b2".
            while (tokenizer.hasMoreTokens())
            {
                String xmiId = tokenizer.nextToken();
                Object obj = context.getReference(xmiId);
                if (obj == null)
                {
                    // unresolved element
                    if (isReference)
                        obj = new UnresolvedReference();
                    else
                        obj = new UnresolvedReference(this); // will increase
                    // unresolvedRefs
                    // this method resolved unresolved xmi id
                    context.registerUnresolvedRef(xmiId, (UnresolvedReference) obj);
                }
                list.add(obj);
            }
            if (isReference)
                setReferenceValues((Reference) attr, list);
            else
                setAttributeValues(attr, list);
        }
        else
        {
            String name = "???";
            if (attr != null)
            {
                if (attr.getType() != null)
                    name = attr.getType().getName();
                else
                    name = attr.getName();
            }
            // The error names the feature's type, or the feature itself when it has no type.
            throw new JmiException("2136", new Object[] {name}); // unsupported
            // attribute
            // type
        }

    }

    /**
     * callbacks called from UnresolvedReference: increased for each pending reference,
     * decreased when a reference could be resolved.
     */
    public void increaseUnresolvedRefs()
    {
        unresolvedRefsCounter++;
    }

    public void decreaseUnresolvedRefs()
    {
        unresolvedRefsCounter--;
        // If the count reaches zero before the closing tag, nothing happens here, because
        // endElement will create the instance itself.
        if (endReached && unresolvedRefsCounter == 0)
        {
            RefObject instance = createInstance();
            // unresRef is null for top-level instances, so no one is notified in that case.
            if (unresRef != null)
                unresRef.referenceResolved(instance);
        }
    }
}
