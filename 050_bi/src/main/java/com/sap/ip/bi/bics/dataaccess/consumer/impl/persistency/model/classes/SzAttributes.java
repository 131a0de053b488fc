package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ReferenceElement;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzPresentationBinding;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;

import java.util.ArrayList;
import java.util.List;

@ContentProperty(content="Attributes")
public class SzAttributes extends QueryModelObject {

    /**
     * Null means unbound; areAttributesBound tests only this field, so setting null removes the
     * binding.
     */
    private SzPresentationBinding boundTo;

    /**
     * Created once and returned live by getAttributes; never null but possibly empty.
     */
    @ReferenceElement
    private final List<SzAttribute> attributes = new ArrayList<SzAttribute>();

    /*------------public--------------*/
    /**
     * Set the element which is used to bind the attributes.
     * @param binding the {@code SzPresentationBinding} object.
     */
    public void setBoundTo(SzPresentationBinding binding) {
        this.boundTo = binding;
    }

    public SzPresentationBinding getBoundTo() {
        return this.boundTo;
    }

    /**
     * Returns the attributes.
     * @return a List of {@code SzAttribute} objects.
     */
    public List<SzAttribute> getAttributes() {
        return this.attributes;
    }

    /**
     * Boolean value indication if the attributes are bound.
     * @return {@code true} if the attributes are bound, otherwise {@code false}.
     */
    public boolean areAttributesBound() {
        // True as soon as any binding object is set, whichever value it holds.
        return (null != this.boundTo);
    }

    @Override
    public void accept(ISzQueryModelVisitor visitor) {
        visitor.visit(this);
    }
}
