/*
 * Appends Java source text for the get and set methods of one JMI reference to a caller's
 * StringBuffer, either as interface declarations or as implementation bodies. generateTemplate
 * decides which methods a reference needs and hands off to addAccessorTemplate and
 * addMutatorTemplate. Both of those build their association call through getCallsAssoc. In light
 * mode the connection and read-only checks are left out, and the association is reached by name on
 * the outermost package instead of by id through the repository's associations container. The only
 * shared state is the static logging location.
 */
package com.sap.ip.mmr.generate.jmi;

import com.sap.ip.mmr.Repository;
import com.sap.ip.mmr.foundation.MMRResourceAccessor;
import com.sap.ip.mmr.foundation.Utilities;
import com.sap.ip.mmr.foundation.UtilitiesInternal;
import com.sap.tc.logging.Location;

import javax.jmi.model.Association;
import javax.jmi.model.AssociationEnd;
import javax.jmi.model.Reference;
import javax.jmi.model.VisibilityKindEnum;

/**
* Represents the generator that generates <B>references</B> (accessor and mutator 
* method operations).<BR>
* Note that the methods are implemented more as a kind of template representation.
*/
public class GeneratorReferenceTemplate {
    
    /**
     * Used as the log location when an accessor is generated for a reference without a referenced
     * end.
     */
    protected static final transient Location location = Utilities.getUtilities().getLocation(GeneratorReferenceTemplate.class);
    
    /**
	 * Generates the reference accessor and mutator methods. A mutator is only
	 * generated for changeable references with an upper multiplicity of 1.
	 * 
	 * @param code
	 *            the target string buffer to which the code is added
	 * @param reference
	 *            the JMI reference (model) element to be processed
	 * @param noJavaDocs
	 *            not evaluated by this method
	 * @param generateInterfaces
	 *            when true then generate interfaces, otherwise implementation
	 *            classes
	 * @param generateLight
	 *            when true then generate light API, reduced checking and
	 *            functionality; sacrifice convenience
	 */
    @SuppressWarnings("boxing")
	public void generateTemplate(StringBuffer code, Reference reference, boolean noJavaDocs,boolean generateInterfaces,boolean generateLight) {
        // The marker comment is written for every reference, including ones that end up with no
        // methods.
        code.append("// reference: " + reference.getName());
        code.append(Utilities.SystemLineSeparator);
        
        // "exposedEnd" is provided by the supertype of implementation classes
        if (!generateInterfaces && reference.getName().compareTo("exposedEnd") == 0) {
            code.append("// done by supertype");
            code.append(Utilities.SystemLineSeparator);
            return;
        }
        
        // The type string is computed once and passed to both accessor and mutator, so the
        // getter's return type matches the setter's parameter type.
        String referenceType = Generator.getReferenceType(reference,true);
        AssociationEnd referencedEnd = reference.getReferencedEnd();
        
        // If the referenced end is not navigable, the output contains only the marker comment.
        if (referencedEnd.isNavigable()) {
            // --- add reference accessor
            if (reference.getMultiplicity().getUpper() == 1) {
                addAccessorTemplate(code,reference,referenceType,generateInterfaces,generateLight);
            }
            else {
                if (!reference.getMultiplicity().isOrdered()) {
                    addAccessorTemplate(code,reference,referenceType,generateInterfaces,generateLight);
                   
                } else {
                    addAccessorTemplate(code,reference,referenceType,generateInterfaces,generateLight);
                }
            }
            
            // --- add reference mutator (changeable, single-valued only)
            if (reference.isChangeable()) {
                if (reference.getMultiplicity().getUpper() == 1) {
                    addMutatorTemplate(code,reference,referenceType,generateInterfaces,generateLight);
                }
            }
        }
    }
    
    /**
     * Writes a get<Identifier> declaration or body. The body queries the association for the
     * objects linked to this and returns either one element or the whole list.
     */
    private void addAccessorTemplate(StringBuffer code,Reference reference,String referenceType,boolean generateInterfaces,boolean generateLight) {
        // Serves only as the method label in the error log entry below.
        String method = "addAccessorTemplate(StringBuffer code,Reference reference,String referenceType,boolean generateInterfaces)";
        
        // In interface mode, a non-public reference produces nothing at all, not even its
        // annotation.
        if (generateInterfaces) {
            if (!reference.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)) {
                return;
            }
        }
        
        
        Generator.generateAnnotationTemplate(code,reference);
        
        code.append(Generator.mapVisibilityToJava(reference));
        code.append(' ');
        code.append(referenceType);
        // For example, JMI identifier "owner" gives "getOwner". The name is also embedded in the
        // assertConnectionOpen argument before it is overwritten below.
        String methodName = "get" + Generator.convertFirstCharToUpper(Generator.getJMIIdentifier(reference));
        code.append(" " + methodName);
        
        if (generateInterfaces) {
            code.append("();");
        }
        else {
            code.append("() {");code.append(Utilities.SystemLineSeparator);
            if (!generateLight) {
	            code.append(" // assert the connection/repository instance to be valid");code.append(Utilities.SystemLineSeparator);
	            code.append("assertConnectionOpen(\"" + methodName + "\");");code.append(Utilities.SystemLineSeparator);
            }
            
            AssociationEnd ae = reference.getReferencedEnd();
            // When there is no referenced end, the error is logged and the generated body just
            // returns null cast to the reference type.
            if (ae == null) {
                Repository.getCategory().errorT(location,method,MMRResourceAccessor.getInstance().getMessageText("2506"),new Object[] {reference});
                
                code.append(" return (" + referenceType + ") null;");code.append(Utilities.SystemLineSeparator);
            }
            else {
                code.append("  java.util.List list = ");
                
                Association assoc = (Association) ae.getContainer();
                getCallsAssoc(code,assoc,generateLight);
                String assocId = GeneratorAssociation.getAssociationId(assoc);
                // The query picks the end opposite the referenced one: a referenced first end
                // gives querySecondEnd, anything else gives queryFirstEnd.
                if (UtilitiesInternal.getUtilitiesInternal().isFirstAssociationEnd(assoc,reference.getReferencedEnd())) {
                    methodName = "querySecondEnd";
                }
                else {
                    methodName = "queryFirstEnd";
                }
                // Light mode passes only this, while full mode passes the association id first, as
                // in .queryFirstEnd("<id>",this);.
                if (generateLight) {
                	code.append("." + methodName + "(this);");
                }else {
                	code.append("." + methodName + "(\"" + assocId + "\",this);");
                }
                
                code.append(Utilities.SystemLineSeparator);
    
                // The bound is read from the referenced end's multiplicity. A single-valued body
                // returns the first element, or null when the list is null or empty.
                if (ae.getMultiplicity().getUpper() == 1) {
                    code.append("java.lang.Object o = null;");
                    code.append(Utilities.SystemLineSeparator);
                    code.append("if (list != null && list.size() > 0) {");
                    code.append(Utilities.SystemLineSeparator);
                    code.append("    o = list.iterator().next();");
                    code.append(Utilities.SystemLineSeparator);
                    code.append("  }");
                    code.append(Utilities.SystemLineSeparator);
                    code.append(" return (" + referenceType + ") o;");
                    code.append(Utilities.SystemLineSeparator);
                }
                else {
                    // For multi-valued results, full mode wraps the list in UnmodifiableList while
                    // the object is read-only, so links cannot be changed through it. Light mode
                    // always returns the raw list.
                    code.append(Utilities.SystemLineSeparator);
                    if (!generateLight) {
	                    code.append("   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {");
	                    code.append(Utilities.SystemLineSeparator);
	                    code.append("      return (" + referenceType + ") new com.sap.ip.mmr.foundation.UnmodifiableList(list);");
	                    code.append(Utilities.SystemLineSeparator);
	                    code.append("   } else {");
	                    code.append(Utilities.SystemLineSeparator);
	                    code.append("      return (" + referenceType + ") list;");
	                    code.append(Utilities.SystemLineSeparator);
	                    code.append("   }");
	                    code.append(Utilities.SystemLineSeparator);
                    } else {
	                    code.append("   return (" + referenceType + ") list;");
	                    code.append(Utilities.SystemLineSeparator);
                    }
                }
            }
            
            // Only implementation bodies are closed here, since an interface declaration already
            // ends with ";".
            code.append("}");
        }
        // The two separators leave a blank line between this method and the next one.
        code.append(Utilities.SystemLineSeparator);
        code.append(Utilities.SystemLineSeparator);
    }
    
    @SuppressWarnings("unused")
	private void getCallsAssoc(StringBuffer code, Association assoc, boolean generateLight) {
    	// Emits only the receiver expression, and the caller appends the method call. The two
    	// receivers take different argument lists, which is why callers add the association id
    	// only in full mode.
    	if (generateLight){
    		code.append("((javax.jmi.reflect.impl.RefAssociation)(refOutermostPackage().refAssociation(\"" + assoc.getName() + "\")))");
    	}else {
    		code.append("get___Repository().getAssociationsContainer()");
    	}
	}
    
    @SuppressWarnings("unused")
	private void addMutatorTemplate(StringBuffer code,Reference reference,String referenceType,boolean generateInterfaces,boolean generateLight) {
        // Applies the same public-only rule for interfaces as the accessor does.
        if (generateInterfaces) {
            if (!reference.getVisibility().equals(VisibilityKindEnum.PUBLIC_VIS)) {
                return;
            }
        }
        
        Generator.generateAnnotationTemplate(code,reference);
        
        code.append(Generator.mapVisibilityToJava(reference));
        
    	// For example, identifier "owner" yields "void setOwner (<type> newValue)".
    	String methodName = "set" + Generator.convertFirstCharToUpper(Generator.getJMIIdentifier(reference));
        code.append(" void " + methodName);
        
        // method parameter(s)
        code.append(" (");
        {
            code.append(referenceType);
            code.append(" newValue)");
        }
        
        if (generateInterfaces) {
            code.append(";");
        }
        else {
            code.append(" {");code.append(Utilities.SystemLineSeparator);
            // In full mode, the generated setter returns silently on a read-only object instead of
            // throwing.
            if (!generateLight) {
	            code.append(" // assert the connection/repository instance to be valid");code.append(Utilities.SystemLineSeparator);
	            code.append("assertConnectionOpen(\"" + methodName + "\");");code.append(Utilities.SystemLineSeparator);
                code.append("   if (com.sap.ip.mmr.StateEnum.STATE_READ_ONLY.equals(get___State())) {");code.append(Utilities.SystemLineSeparator);
	            code.append("      return;");code.append(Utilities.SystemLineSeparator);
	            code.append("   }");code.append(Utilities.SystemLineSeparator);
            }
            
            Association assoc = (Association)reference.getReferencedEnd().getContainer();
            getCallsAssoc(code,assoc,generateLight);
            
            		if (generateLight) {
            			// Link arguments follow association end order. If the referenced end is
            			// first, newValue comes before this, otherwise after. Full mode also puts
            			// the association id in front.
            			if  (UtilitiesInternal.getUtilitiesInternal().isFirstAssociationEnd(assoc,reference.getReferencedEnd())) {
                			code.append(".refAddLink" + "(newValue,this);");
                		}
                		else {
                			code.append(".refAddLink" + "(this,newValue);");
                		}
            		} else{
            			String assocId = GeneratorAssociation.getAssociationId(assoc);
                		if (UtilitiesInternal.getUtilitiesInternal().isFirstAssociationEnd(assoc,reference.getReferencedEnd())) {
                			code.append(".refAddLink" + "(\"" + assocId + "\",newValue,this);");
                		}
                		else {
                			code.append(".refAddLink" + "(\"" + assocId + "\",this,newValue);");
                		}
            		}

            code.append("}");
        }
        // The setter is followed by a single separator, unlike the two after the accessor.
        code.append(Utilities.SystemLineSeparator);
    }
    
}
