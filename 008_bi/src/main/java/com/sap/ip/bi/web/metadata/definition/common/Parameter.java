/*
 * Describes one metadata parameter. It holds four fixed attributes (category, default value, F4
 * type and type) and two name-keyed storages, one for nested parameter references and one for
 * allowed values. Entries go through the add methods, which reject duplicate names and a different
 * provider object. When the parameter has a model, those methods drop entries that are not
 * delivered in the model's version. getForModel hands out the model's own parameter of the same
 * name, or builds a copy bound to that model and registers it there. The copy's private
 * constructor re-runs every add check. toString renders a multi-line dump of all of this.
 */
package com.sap.ip.bi.web.metadata.definition.common;

import com.sap.ip.bi.base.exception.BIBaseRuntimeException;
import com.sap.ip.bi.metadata.IMdGroup;
import com.sap.ip.bi.metadata.IMdModel;
import com.sap.ip.bi.metadata.IMdParameter;
import com.sap.ip.bi.metadata.IMdParameterReference;
import com.sap.ip.bi.metadata.IMdParameterValue;
import com.sap.ip.bi.metadata.MdParameterCategory;
import com.sap.ip.bi.metadata.MdParameterF4Type;
import com.sap.ip.bi.metadata.MdParameterType;
import com.sap.ip.bi.metadata.impl.AbstractMetadataObject;
import com.sap.ip.bi.metadata.impl.MdModel;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdParameterReferenceStorage;
import com.sap.ip.bi.metadata.impl.OrderedUniqueMdParameterValueStorage;
import com.sap.ip.bi.metadata.impl.design.MdDesignParameterValue;
import com.sap.ip.bi.util.builder.bi.BiStringBuilder;
import com.sap.ip.bi.util.builder.bi.BiStringBuilderFactory;
import com.sap.ip.bi.web.metadata.definition.IMetadataProvider;

import java.util.Iterator;

/**
 * The four scalar attributes are fixed at construction; only the two storages change afterwards,
 * through the add methods and cleanUpVersions.
 */
public class Parameter extends AbstractMetadataObject implements IMdParameter { 

    private final MdParameterCategory category;
    private final String defaultValue;
    private final MdParameterF4Type f4Name;
    protected final MdParameterType parameterType;
    /**
     * Nested references, keyed by the name of the parameter each one points to, so one parameter
     * can be referenced at most once.
     */
    private final OrderedUniqueMdParameterReferenceStorage parameterReferences = new OrderedUniqueMdParameterReferenceStorage();
    /**
     * Allowed values, keyed by each value's own name.
     */
    private final OrderedUniqueMdParameterValueStorage parameterValues = new OrderedUniqueMdParameterValueStorage();
     
    /**
     * Creates a parameter whose reference and value storages start empty. The model may be null,
     * as the collectors pass it, and the scalar attributes are stored as given without checks.
     */
    public Parameter(   IMetadataProvider mdProvider,
                        IMdModel model,  
                        String name, 
                        String caption, 
                        String description,
                        String captionKey,
                        String descriptionKey,
                        int deliveryVersion,
                        boolean isVisible,                                                                          
                        IMdGroup mdGroup, 
                        MdParameterCategory category, 
                        String defaultValue, 
                        MdParameterF4Type f4Name,
                        MdParameterType parameterType)
    { 

        super(mdProvider, model, name, caption, description,captionKey,descriptionKey,deliveryVersion,isVisible, mdGroup);
       
	
		this.category = category;    
        this.defaultValue = defaultValue;
        this.f4Name = f4Name;
        this.parameterType = parameterType;
    }
    
    /**
     * Called only from createDynamicInstance. After the plain constructor has set the attributes
     * and model, every reference and then every value goes through the add methods, so their
     * duplicate, provider and delivery checks apply to the copy too. Both arrays must be non-null,
     * because the for-each loops dereference them.
     */
    private Parameter(  IMetadataProvider mdProvider,
    					IMdModel model,
                        String name, 
                        String caption,
                        String description,
                        String captionKey,
                        String descriptionKey,
                        int deliveryVersion,
                        boolean isVisible,                                                                                
                        IMdGroup mdGroup,
                        MdParameterCategory category,
                        String defaultValue,
                        MdParameterF4Type f4Name,
                        MdParameterType parameterType,
                        IMdParameterReference[] parameterReferences,
                        IMdParameterValue[] parameterValues)
    {
       this(mdProvider, model, name,caption,description,captionKey,descriptionKey,deliveryVersion,isVisible,mdGroup,category, defaultValue, f4Name, parameterType);
        for  (IMdParameterReference parameterReference : parameterReferences){
            addParameterReference(mdProvider, parameterReference);
        }
        for (IMdParameterValue parameterValue : parameterValues){
            addParameterValue(mdProvider, parameterValue);
        }
    }//constructor
    
    /**
     * This method creates a new instance with new references to existing metadata.
     */
    protected IMdParameter createDynamicInstance(IMetadataProvider mdProvider, IMdModel model){

		// The copy shares this parameter's group and attributes, and the same reference and value
		// objects taken as array snapshots, but it is bound to the given provider and model. It is
		// not registered anywhere here; getForModel does that.
		IMdParameter newParameter =    new Parameter( mdProvider,         
                                        model,
                                        name, 
                                        caption,
                                        description,
                                        caption_key,
                                        description_key,
                                        this.getDeliveryVersion(),
                                        this.isVisible(),                                                                                
                                        getMdGroup(),
                                        getCategory(), 
                                        getDefaultValue(), 
                                        getF4Name(),
                                        parameterType,
                                        getParameterReferences(),
                                        getParameterValues()        
                                        );  
        return newParameter;              
    }  

    /**
     * The position in the global item order is the version number itself; for example, version 3
     * gives position 3.
     */
    @Override
    protected  int getGlobalItemOrderPosition(final int version) {
        return version;
    }
    /**
     * A fixed global delivery version of 9999, the same number getParameterValue gives its
     * fallback value.
     */
    @Override
    protected int getGlobalDeliveryVersion() {
        return 9999;
    }
    @Override
    public boolean isVisible(){
        return super.isVisible();
    }
    
    @Override
    public boolean isDelivered(int version){
        return super.isDelivered(version);    
    }
    
    @Override
    public IMdGroup getMdGroup(){
        return super.getMdGroup();
    }

    public MdParameterCategory getCategory() {
        return category;
    }

    public String getDefaultValue() {
        return defaultValue;
    } // getDefaultValue()

    public MdParameterF4Type getF4Name() {
        return f4Name;
    }

    public MdParameterType getType() {
        return parameterType;
    } // getType()

    /**
     * True once at least one nested reference is stored; values are not counted.
     */
    public boolean hasParameters() {
        return (parameterReferences.size() > 0);
    } // hasParameters()
    
    /**
     * Resolution order: a null model returns this instance. Otherwise the model's own parameter
     * with the same name wins, and only when none exists is a copy bound to that model built,
     * added to it and returned. On that path the model must be an MdModel, or the cast throws
     * ClassCastException.
     */
    public IMdParameter getForModel(IMdModel model){
        if (model!=null){
           IMdParameter parameter = model.getMdParameter(getName());
           if (parameter!=null) return parameter;    
             
           parameter = createDynamicInstance(getMdProvider(), model);
           ((MdModel)model).addMdParameter(parameter);
            return parameter;
        }
        return this;
        
    }
    /**
     * Returns null when no reference to a parameter of that name is stored.
     */
    public IMdParameterReference getParameterReference(String name) {
        IMdParameterReference parameterReference = parameterReferences.getElement(name);
        if (parameterReference == null) {
            return null;
        }
        else return parameterReference;            
    }

    /**
     * Fresh array sized to the storage and filled in the order elements() yields; changing the
     * array leaves the storage untouched.
     */
    public IMdParameterReference[] getParameterReferences() {                               
        IMdParameterReference[] result = new IMdParameterReference[parameterReferences.size()];
        parameterReferences.elements().toArray(result);                
        return result;
    }

    /**
     * The names come from the storage keys, which are the referenced parameters' names, not names
     * of the references themselves.
     */
    public String[] getParameterReferencesNames() {
        String[] result = new String[parameterReferences.size()];
        parameterReferences.keys().toArray(result);                
        return result;
    }

    /**
     * Never returns null. An unknown name yields a new MdDesignParameterValue owned by this
     * parameter, with caption and description 'Unknown' and version 9999. It is built on each call
     * and never stored, so getParameterValueNames and getParameterValues do not include it.
     */
    public IMdParameterValue getParameterValue(String name) {        
        IMdParameterValue parameterValue = parameterValues.getElement(name);
        
        if (parameterValue == null) {        
            parameterValue = new MdDesignParameterValue(this, "","Unknown", "Unknown", true,9999);
            return parameterValue;
        }
        else return parameterValue;
    }

    public String[] getParameterValueNames() {
        String[] result = new String[parameterValues.size()];
        parameterValues.keys().toArray(result);                        
        return result;
    }

    public IMdParameterValue[] getParameterValues() {
        IMdParameterValue[] result = new IMdParameterValue[parameterValues.size()];
        parameterValues.elements().toArray(result);                      
        return result;
    }

    /**
     * Keyed by the referenced parameter's name. The checks run in order: a name already stored
     * throws, then a provider that is not the very same object as this parameter's throws. With a
     * model, the reference is kept only when both it and its target parameter are delivered in the
     * model's version; otherwise it is dropped silently. Without a model it is always kept. A
     * dropped reference leaves no key behind, so a later one with the same name still passes the
     * duplicate check.
     */
    public void addParameterReference(IMetadataProvider mdProvider, IMdParameterReference parameterReference) {
        final String s = getName() + ".addParameterReference";

        if (parameterReferences.containsKey(parameterReference.getParameter().getName())) {
            throw new BIBaseRuntimeException("Doble Assign of Parameter Reference: " + getName() + " to " + parameterReference.getParameter().getName());
        }

        if (this.getMdProvider() != mdProvider) {
            throw new BIBaseRuntimeException("Overload of Properties: " + getName() + " to " + parameterReference.getParameter().getName());
        }

        if (this.getMdModel() != null)
        {
            // only keep references delivered in the model's version
            if(
            		parameterReference.isDelivered(this.getMdModel().getVersion())
                    && parameterReference.getParameter().isDelivered(this.getMdModel().getVersion())
             ) {
                parameterReferences.addElement(parameterReference.getParameter().getName(), parameterReference);
            }
        }
        else parameterReferences.addElement(parameterReference.getParameter().getName(), parameterReference);
    }

    /**
     * Same order of checks as addParameterReference, keyed by the value's own name. With a model,
     * only the value's own delivery in the model's version is tested, and a rejected value is
     * dropped without error.
     */
    public void addParameterValue(IMetadataProvider mdProvider, IMdParameterValue parameterValue) {
        final String s = getName() + ".addParameterValue";

        if (parameterValues.containsKey(parameterValue.getName())) {
            throw new BIBaseRuntimeException("Doble Set of Property Value: " + getName() + " with "
                    + "Doble Assign of Parameter Reference: " + getName() + " to " + parameterValue.getName());
        }

        if (this.getMdProvider() != mdProvider) {
            throw new BIBaseRuntimeException("Overload of Properties");
        }

        if (this.getMdModel() != null)
        {
            // only keep values delivered in the model's version
            if (parameterValue.isDelivered(this.getMdModel().getVersion()))
            {
                parameterValues.addElement(parameterValue.getName(), parameterValue);
            }
        }
        else parameterValues.addElement(parameterValue.getName(), parameterValue);
    }

    /**
     * Passes one maximum delivery version to the value storage and then to the reference storage;
     * those storages decide which entries go.
     */
    public void cleanUpVersions(int maxDeliveryVersion) {
        if(parameterValues != null) parameterValues.cleanUpVersions(maxDeliveryVersion);
        if (parameterReferences != null)  parameterReferences.cleanUpVersions(maxDeliveryVersion);
    }
    
    @Override
    public String toString() {
        // Lines end with the platform line separator, so the text differs between operating
        // systems.
        String EOL = System.getProperty("line.separator");

        // The builder comes from a factory and must end in resolveAndRelease, which both yields
        // the string and releases the builder; sb must not be used after that call.
        BiStringBuilder sb = BiStringBuilderFactory.getNextAvailable(Parameter.class);
        
        sb.append("[Parameter]").append(EOL);
        // The base class output follows the header, before this class's own fields.
        sb.append(super.toString()).append(EOL);

        String parameterTypeString =
            (parameterType != null) ? parameterType.toString() : "[null]";
        sb.append("  [Type] = '").append(parameterTypeString).append("'").append(EOL);

        String categoryTypeString =
            (category != null) ? category.toString() : "[null]";
        sb.append("  [Category] = '").append(categoryTypeString).append("'").append(EOL);
        
        // NONE is written as the literal word, a null F4 type as [null], and any other type
        // through its own string form.
        sb.append("  [F4 Name] = '");
        if (f4Name != null) {
            if (!f4Name.equals(MdParameterF4Type.NONE)) {
                sb.append(f4Name);
            } else {
                sb.append("NONE");
            }
        } else {
            sb.append("[null]");
        }
        sb.append("'").append(EOL);

        String defaultValueString =
            (defaultValue != null) ? defaultValue : "[null]";
        sb.append("  [Default Value] = '").append(defaultValueString).append("'").append(EOL);

        // Each value is printed on its own line, indented four spaces; an empty storage instead
        // prints '= [empty]' on the heading line.
        sb.append("  [Parameter Values]");
        if (parameterValues != null) {
            if (parameterValues.isEmpty()) { // empty map
                sb.append(" = [empty]");
            } else {
                for (Iterator<IMdParameterValue> iterator = parameterValues.elements().iterator(); iterator.hasNext();) {
                    IMdParameterValue entry = iterator.next();
                    String string = entry.toString();
                    sb.append(EOL).append("    ").append(string);
                }
            }
        } else {
            sb.append(" = '[null]'");
        }
        sb.append(EOL);
        
        // Nested references use the same layout as the values above, one indented line per
        // reference.
        sb.append("  [Nested Parameters]");
        if (parameterReferences != null) {
            if (parameterReferences.isEmpty()) { // empty map
                sb.append(" = [empty]");
            } else {
                for (Iterator<IMdParameterReference> iterator = parameterReferences.elements().iterator(); iterator.hasNext();) {
                    IMdParameterReference entry = iterator.next();
                    String string = entry.toString();
                    sb.append(EOL).append("    ").append(string);
                }
            }
        } else {
            sb.append(" = '[null]'");
        }
        sb.append(EOL);
        

        return  sb.resolveAndRelease();
           
    }
} // Parameter
