/*
 * Renders a public getter that returns the attribute's field, named by JavaMethod.getGetterName.
 */
package com.sap.ip.mmr.generate.javamodel;

import java.util.ArrayList;
import java.util.List;

public class JavaMethodGet extends JavaMethod
{
    protected JavaAttribute attribute;

    public JavaMethodGet(JavaAttribute attribute) {
        // The name depends on the attribute, so it is set after the super call instead of being
        // passed to it.
        super(null);
        this.attribute = attribute;
        setName(getGetterName(attribute.getName()));
    }

    /**
     * {@inheritDoc}
     */
    protected List getCode() {
        List code = new ArrayList();

        // The type is read when the code is generated, so later type changes to the attribute show
        // up.
        code.add("public " + attribute.getType() + " " + name + "() {");
        code.add("   return " + JavaAttribute.correctName(attribute.getName()) + ";");
        code.add("}");

        return code;
    }

}
