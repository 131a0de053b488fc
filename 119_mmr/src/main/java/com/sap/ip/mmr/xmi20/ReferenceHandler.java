/*
 * Holds back the setting of one reference of a new instance until every value read for it is
 * resolved. The constructor counts the values still unresolved and registers itself as a listener
 * on each. Every decreaseUnresolvedRefs call lowers the count, and at zero setValues writes all
 * values in read order. If nothing is unresolved, the values are set in the constructor itself.
 */
package com.sap.ip.mmr.xmi20;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import javax.jmi.model.Reference;
import javax.jmi.reflect.RefObject;

/**
 * Sets the values read for one reference of a created instance. Values that are still
 * unresolved are waited for; the values are set together, in the order read, once all are
 * resolved.
 */
public class ReferenceHandler implements IReferencesCounter
{
    private Reference ref;
    private RefObject instance;
    private List values;
    private XmiContext context;
    /**
     * Values still awaited; setValues runs each time this reaches zero, the constructor included.
     */
    private int unresolvedRefsCounter = 0;

    public ReferenceHandler(Reference ref, RefObject instance, List values, XmiContext context)
    {
        this.ref = ref;
        this.instance = instance;
        this.values = values;
        this.context = context;
        for (Iterator iter = values.iterator(); iter.hasNext();)
        {
            Object value = iter.next();
            if (value instanceof UnresolvedReference && !((UnresolvedReference) value).isResolved())
            {
                unresolvedRefsCounter++;
                ((UnresolvedReference) value).addListener(this);
            }
        }
        if (unresolvedRefsCounter == 0)
            setValues();
    }

    public void increaseUnresolvedRefs()
    {
        unresolvedRefsCounter++;
    }

    public void decreaseUnresolvedRefs()
    {
        unresolvedRefsCounter--;
        // setValues can run again after a later increase and decrease; existing links and equal
        // values are skipped, so a repeat adds nothing twice.
        if (unresolvedRefsCounter == 0)
            setValues();
    }

    private void setValues()
    {
        List resolved = new ArrayList(values.size());
        for (Iterator iter = values.iterator(); iter.hasNext();)
        {
            Object value = iter.next();
            // A placeholder is replaced by the value it resolved to.
            if (value instanceof UnresolvedReference)
                value = ((UnresolvedReference) value).getValue();
            // an external reference that could not be read leaves no value
            if (value != null)
                resolved.add(value);
        }
        // Multi-valued: the values are added to the live collection returned by refGetValue, in
        // read order.
        if (context.isMultivalued(ref))
        {
            Collection col = (Collection) instance.refGetValue(ref);
            for (Iterator iter = resolved.iterator(); iter.hasNext();)
            {
                Object value = iter.next();
                // the link may exist already, set from the other end
                if (!col.contains(value))
                    col.add(value);
            }
        }
        else if (resolved.size() > 0)
        {
            Object value = resolved.get(0);
            if (!value.equals(instance.refGetValue(ref)))
                instance.refSetValue(ref, value);
        }
    }
}
