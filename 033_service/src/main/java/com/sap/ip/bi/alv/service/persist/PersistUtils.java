/*
 * Converts ALV settings model objects to and from XML DOM elements, and merges a saved view into
 * the current model. serializeSettings writes an object's properties as attributes and recurses
 * through its relation roles, handing columns to serializeColumn, which also writes the cell
 * editor as a child element; serializeXML then turns the resulting element into a string.
 * deserializeSettings reverses this: it reads attributes back through setValue and convertValue,
 * and recreates related objects through createRelatedModelObject, passing columns to
 * deserializeColumn. mergeSettings aligns a loaded view's columns and fields with the current
 * model, and the static counter supplies unique instance names for created objects.
 */
package com.sap.ip.bi.alv.service.persist;

import com.sap.dictionary.runtime.IDataType;
import com.sap.ip.bi.alv.common.AggregationType;
import com.sap.ip.bi.alv.common.ColumnUtils;
import com.sap.ip.bi.alv.common.FieldUtils;
import com.sap.ip.bi.alv.common.model.ALVSettings;
import com.sap.ip.bi.alv.common.model.ALVSettingsList;
import com.sap.ip.bi.alv.common.model.Column;
import com.sap.ip.bi.alv.common.model.ColumnCellEditor;
import com.sap.ip.bi.alv.common.model.Field;
import com.sap.ip.bi.alv.common.text.StringUtils;
import com.sap.tc.cmi.metadata.CMICardinality;
import com.sap.tc.cmi.metadata.ICMIModelClassPropertyInfo;
import com.sap.tc.cmi.metadata.ICMIRelationRoleInfo;
import com.sap.tc.webdynpro.progmodel.api.WDVisibility;
import com.sap.tc.webdynpro.repository.api.IWDRepositoryModelClass;

import java.io.StringWriter;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.math.BigDecimal;
import java.util.Iterator;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.dom.DOMSource;
import javax.xml.transform.stream.StreamResult;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Utility class for reading and writing the UI state
 */
public class PersistUtils {
	/**
	 * Name of the static factory method that convertValue and getValue look up by reflection.
	 */
	private static final String VALUE_OF_METHOD_NAME = "valueOf";
	
	/**
	 * The <code>AggregationType</code> model property name.
	 */
	private static final String AGGREGATION_TYPE_PROPERTY = "aggregationType";
	
	/**
	 * List containing properties of <code>ALVSettings</code> model
	 * which should be persisted
	 */
	private static final String[] PERSISTABLE_ALV_SETTINGS = {
			"aggregationBeforeItems", "design", "enableCounter",
		      "displayType", "gridMode", "groupingTableColumnName", "groupingTableSortOrder", 
		      "scrollableColCount", "subtotalsCollapsed", "subtotalsDisplay",
		      "visibleNoRows"
	};
	
    /**
     * Shared by all callers and read or advanced only through nextCounter, which is synchronized
     * so concurrent calls get distinct values.
     */
    private static long counter = 0;

    /**
     * Returns the current value and then increments it, so the first call yields 0 and the next 1;
     * createRelatedModelObject uses it to make generated names such as "Chart0" unique.
     */
    private static synchronized long nextCounter() {
        return counter++;
    }
    
    /**
     * Copies each property listed in oldClass's model class info into newClass by name, null
     * values included, so newClass needs a property of every one of those names.
     */
    public static void copyAttributes(IWDRepositoryModelClass oldClass, IWDRepositoryModelClass newClass) {
        Iterator props = oldClass.associatedModelClassInfo().getPropertyInfos().iterator();
    	ICMIModelClassPropertyInfo prop = null;
    	String name = null;
    	while (props.hasNext()) {
    		prop = (ICMIModelClassPropertyInfo)props.next();
	   		name = prop.getName();	   		
    		newClass.setAttributeValue(name, oldClass.getAttributeValue(name));
    	}
    }
 
    public static void createColumn(Column oldCol, Column newCol) {
    	IWDRepositoryModelClass newClass =null;
    	try {
			// Reduces the editor's class name to its simple name, e.g. "x.y.Editor" becomes
			// "Editor", which createRelatedModelObject appends to ALVPATH to load the same editor
			// class.
			String instanceType = oldCol.getColumnCellEditor().associatedModelClassInfo().getName();
			instanceType = instanceType.substring(instanceType.lastIndexOf(".")+1);
			// newCol is a Column, so this takes the column branch and creates an editor of the
			// same type on it; a failure is swallowed and the attribute copy below still runs.
			newClass = createRelatedModelObject(newCol, instanceType, null);
    	}
    	catch (Exception oEx) {
    	};    	
    	// copy all attributes, then hide the column
    	copyAttributes(oldCol, newCol);
    	// Columns added here exist in the current model but not in the saved view, so they take
    	// their attributes from the current column and are then hidden instead of shown.
    	newCol.setVisible(WDVisibility.NONE);
     }
    
    /**
     * Builds a name "ALVSettings<n>" that alvList does not yet contain, starting with n equal to
     * the number of named settings and counting up. With 3 entries where "ALVSettings3" is taken,
     * it tries 3, then returns "ALVSettings4" if that one is free.
     */
    public static String createID(ALVSettingsList alvList) {
      int nr = alvList.getNamedSettings().size();
      String id =  "ALVSettings"+nr;
     
      boolean test = false;
      
      while (test != true) {
        if (alvList.findInNamedSettings(id) == null) {
          test = true;
          continue;
        }
       // Pre-increment, so the next probe uses nr+1.
       id = "ALVSettings"+ ++nr;
     
      }
      return id;
    }

    /**
     * Creates a child of modelClass under roleName. For a Column, roleName is read as the simple
     * class name of an editor, and createColumnCellEditor is called with that class; for any other
     * object, the model's own createRelatedModelObject is used with the instance name.
     */
    public static IWDRepositoryModelClass createRelatedModelObject(IWDRepositoryModelClass modelClass, 
    		String roleName, 
    		String instanceName) {
    	
    	// A null or empty name becomes roleName plus the shared counter, e.g. "Fields7".
    	if (instanceName == null || instanceName.length() == 0) {
    		instanceName = roleName + nextCounter();
    	}
    	String className = modelClass.associatedModelClassInfo().getName();
    	
    	IWDRepositoryModelClass newClass = null;
    	
    	// Case-insensitive comparison with the fully qualified Column model class name.
    	if (className.equalsIgnoreCase(ALVCOLUMN)) {
    		Column col = (Column)modelClass;     		
    		try {
    			// Loads ALVPATH plus roleName; an unknown class or a failed creation leaves
    			// newClass null, and null is returned. instanceName plays no part in this branch.
    			newClass = col.createColumnCellEditor(Class.forName(ALVPATH+roleName));;
    		}
    	    catch (Exception oEx) {
    	    };
    	    return newClass;
    	}
 
    	newClass = modelClass.createRelatedModelObject(roleName, instanceName);
    
    	return newClass;
    }

    /**
     * Reads the column's own attributes from element, then takes the first ColumnCellEditor child,
     * whose ALVInstanceType attribute chooses the editor class to create before its attributes are
     * read into it. An empty or absent attribute leaves the property as it was; any exception,
     * such as a missing editor child, ends the method quietly and keeps whatever was already set.
     */
    public static void deserializeColumn(Column modelClass, Element element) {
    	try {
        	Iterator props = modelClass.associatedModelClassInfo().getPropertyInfos().iterator();
        	ICMIModelClassPropertyInfo prop = null;
        	String name = null;
    		
        	while (props.hasNext()) {
        		prop = (ICMIModelClassPropertyInfo)props.next();
    	   		name = prop.getName();
    	   		// A DOM Element returns an empty string for a missing attribute, so the length
    	   		// check is what skips it.
    	   		if (element.getAttribute(name) != null && element.getAttribute(name).length() > 0) { 
    	   			setValue(modelClass, prop, element.getAttribute(name));
    	   					    			
    			}
    		}
            Element nextEl = (Element)element.getElementsByTagName(ALVCELLEDITOR).item(0);
        	String instanceName = null;
        	// The editor's simple class name, as serializeColumn wrote it.
        	name = nextEl.getAttribute(ALVINSTANCETYPE);
        	
            // Passing the Column makes createRelatedModelObject take its column branch, where the
            // null instance name is not used.
            IWDRepositoryModelClass nextClass = createRelatedModelObject(
            		modelClass, name, instanceName);            
            
        	props = nextClass.associatedModelClassInfo().getPropertyInfos().iterator();

        	while (props.hasNext()) {
        		prop = (ICMIModelClassPropertyInfo)props.next();
    	   		name = prop.getName();    	   		
    	   		if (nextEl.getAttribute(name) != null && nextEl.getAttribute(name).length() > 0) { 
    	   				setValue(nextClass, prop, nextEl.getAttribute(name));		    			
    			}
    		}
    			
    	}
        catch (Exception oEx) {
        };	
    }
    
    /**
     * Mirrors serializeSettings: it sets mc's attributes from element, then, for each source
     * relation role, finds the elements named after the other role and rebuilds them recursively.
     */
    public static void deserializeSettings(IWDRepositoryModelClass mc, Element element) {
    	try {
    		
        	Iterator props = mc.associatedModelClassInfo().getPropertyInfos().iterator();
        	ICMIModelClassPropertyInfo prop = null;
        	String propertyName = null;
    		
        	while (props.hasNext()) {
        		prop = (ICMIModelClassPropertyInfo) props.next();
        		propertyName = prop.getName();        		
        		String attributeValue = element.getAttribute(propertyName);
    	   		if (!StringUtils.isEmpty(attributeValue)) {    	   			
    	   			setValue(mc, prop, element.getAttribute(propertyName));    			
    			}
        	}

    		
    	 	Iterator relats = mc.associatedModelClassInfo().iterateSourceRoleInfos();
    	 	ICMIRelationRoleInfo relat = null;
    	 	while (relats.hasNext()) {
    	 		relat = (ICMIRelationRoleInfo)relats.next();
    	 		propertyName = relat.getOtherRoleInfo().getName();
    	        // Collects the matching elements at any depth below element, not only its direct
    	        // children.
    	        NodeList els = element.getElementsByTagName(propertyName);
	
	            for (int i=0; i < els.getLength(); ++i) {
	            	Element nextEl = (Element)els.item(i);
	            		
	            	String instanceName = nextEl.getAttribute("ALVInstanceName");
	            	
	            	// Each column element gets a freshly created Column, and deserializeColumn
	            	// fills it and rebuilds its cell editor.
	            	if (nextEl.getNodeName().equalsIgnoreCase(ALVCOLUMNS)) {
	            		IWDRepositoryModelClass nextClass = createRelatedModelObject(
	            				mc, propertyName,  instanceName);		            		
	            		deserializeColumn((Column)nextClass, nextEl);    
	            	}
	            	else { 	
	            		IWDRepositoryModelClass nextClass;
	            		// A to-one role already holds its object, so that object is fetched and
	            		// filled in place; a to-many role gets a new object for each element,
	            		// named from its ALVInstanceName.
	            		if (relat.getCardinality().equals(CMICardinality.ONE)) {
	            			nextClass = (IWDRepositoryModelClass) mc.getRelatedModelObject(propertyName);
	            		} else {
	            			nextClass = createRelatedModelObject(
	                				mc, propertyName,  instanceName);
	            		}
	            		
	            		// The recursion depth follows the XML nesting.
	            		deserializeSettings(nextClass, nextEl);
	            	}
	            } 	
	 		}
    	}
        catch (Exception oEx) {
        };	
    }
    
    /**
     * Helper method for checking persistence of ALVSettings properties
     * 
     * @param propertyName Name of the property to be checked for persistence
     * @return <code>true</code> in case the property should be persisted,
     * 		   <code>false</code> otherwise
     */
    private static final boolean shouldPersist(String propertyName) {
    	// Linear scan of the short fixed list, using an exact, case-sensitive match.
    	for (String property : PERSISTABLE_ALV_SETTINGS) {
    		if (property.equals(propertyName)) {
    			return true;
    		}
    	}
    	return false;
    }    
    
    /**
     * merges saved view with the current ALV model
     */
    public static void mergeSettings(ALVSettings curSet, ALVSettings newSet) {
    	// First pass: removes from the saved view every column whose name the current model does
    	// not have.
    	Iterator newCols = newSet.getColumns().iterator();
    	curSet.getColumns();
        
        while (newCols.hasNext()) {
  	    Column col = (Column)newCols.next();
  	    if (ColumnUtils.getColumn(curSet, col.getColumnName()) == null)
  		ColumnUtils.deleteColumn(newSet, col.getColumnName());
        }  	

    	// The same pruning for fields, matched by field name.
    	Iterator newFields = newSet.getFields().iterator();
    	curSet.getFields();
        
        while (newFields.hasNext()) {
        	Field field = (Field)newFields.next();
        	if (FieldUtils.getField(curSet, field.getFieldName()) == null)
        		FieldUtils.removeField(newSet, field.getFieldName());
        }  	
    	
        // add columns and fields that exist only in the current model
        
        Iterator curColsIt = curSet.getColumns().iterator();
        newSet.getColumns();
        Column newCol = null;
        
        // Second pass: each column found only in the current model is created in newSet under
        // ALVCOLUMNS, with its column name as instance name, and createColumn copies it in hidden.
        while (curColsIt.hasNext()) {
        	Column oldCol = (Column)curColsIt.next();
    		String name = oldCol.getColumnName();
    		if (ColumnUtils.getColumn(newSet, name) == null) {
        		newCol = (Column)newSet.createRelatedModelObject(PersistUtils.ALVCOLUMNS, name);
        		PersistUtils.createColumn(oldCol, newCol);    		
        	}
        }
          
        Iterator curFieldsIt = curSet.getFields().iterator();
        newSet.getFields();
        Field newField = null;

        
        while (curFieldsIt.hasNext()) {
        	Field oldField = (Field)curFieldsIt.next();
    		String name = oldField.getFieldName();
    		if (FieldUtils.getField(newSet, name) == null) { // create new field and copy attributes
    			// Unlike the columns above, added fields are not hidden afterwards; each takes
    			// every attribute from the current field.
    			newField = newSet.createInFields(name);
    			PersistUtils.copyAttributes(oldField, newField);
    		}
        }
        
        newSet.getChart();
    }
    
    /**
     * Writes the column as an element named roleName that holds its instance name and every
     * non-null property as a string attribute. A ColumnCellEditor child carries the editor's name,
     * its simple class name under ALVInstanceType, and its non-null properties. Returns null if
     * anything throws, for example when the column has no editor.
     */
    public static Element serializeColumn(Column modelClass, 
    		Document document,
    		String roleName, 
    		String instanceName) {
    	Element el = null;
    	try {
    		el = document.createElement(roleName);

        	Iterator props = modelClass.associatedModelClassInfo().getPropertyInfos().iterator();
        	ICMIModelClassPropertyInfo prop = null;
        	String name = null;
        	   	   		
    		el.setAttribute("ALVInstanceName", instanceName);
    		    		
        	while (props.hasNext()) {
        		prop = (ICMIModelClassPropertyInfo)props.next();
    	   		name = prop.getName();
    	   		Object value = modelClass.getAttributeValue(name);
    	   		if (value != null) {
    	   			// The toString text is what setValue and convertValue parse back later, e.g.
    	   			// "true" for a Boolean.
    	   			el.setAttribute(name, value.toString());
    	   		}   	   			
    		}
        	
        	ColumnCellEditor editor = modelClass.getColumnCellEditor();            
        	Element edEl = document.createElement(ALVCELLEDITOR);
        	
        	props = editor.associatedModelClassInfo().getPropertyInfos().iterator();		    	   		
    	   	edEl.setAttribute("ALVInstanceName", editor.getName()    );
    	   	
    	   	// deserializeColumn later hands this simple name to createRelatedModelObject, which
    	   	// reloads the editor class from ALVPATH.
    	   	String instanceType = editor.associatedModelClassInfo().getName();
    	   	instanceType = instanceType.substring(instanceType.lastIndexOf(".")+1);
    	   	
    	   	edEl.setAttribute(ALVINSTANCETYPE, instanceType);
 
    	   	while (props.hasNext()) {
        		prop = (ICMIModelClassPropertyInfo)props.next();
    	   		name = prop.getName();
    	   		Object value = editor.getAttributeValue(name);
    	   		if (value != null) {
        	   		  edEl.setAttribute(name, value.toString());
    	   		}    			    			
    		}
			el.appendChild(edEl);  
			
        	return el;
    	}
    	catch (Exception oEx) {
    	};
    	
    	return null;
    }

    /**
     * Writes modelClass as an element named roleName, with ALVInstanceName and its non-null
     * properties as attributes, then appends one child element for each related object of every
     * source relation role, recursing into serializeSettings or serializeColumn. Returns null if
     * anything throws.
     */
    public static Element serializeSettings(IWDRepositoryModelClass modelClass, 
    		Document document, String roleName, String instanceName) {
    	Element el = null;  
    	
    	try {
    		el = document.createElement(roleName);
    		
    	    // The parent is skipped among the related objects below, so a back-reference to it
    	    // does not recurse upward.
    	    IWDRepositoryModelClass parentClass = modelClass.getParent();    		
    		Iterator props = modelClass.associatedModelClassInfo().getPropertyInfos().iterator();
    		ICMIModelClassPropertyInfo prop = null;
    		String name = null;
    		el.setAttribute("ALVInstanceName", instanceName);
    		while (props.hasNext()) {
    			prop = (ICMIModelClassPropertyInfo)props.next();
    			name = prop.getName();
    			Object value = modelClass.getAttributeValue(name);
    			if (value != null) {
    				el.setAttribute(name, value.toString());				
    			}    			
			}          
    		
    		Iterator relats = modelClass.associatedModelClassInfo().iterateSourceRoleInfos();
    		ICMIRelationRoleInfo relat = null;
    		while (relats.hasNext()) {
    			relat = (ICMIRelationRoleInfo)relats.next();
    			name = relat.getOtherRoleInfo().getName();

    	    	// do not persist functions
    	    	if (name.equalsIgnoreCase(ALVSTANDFUNCTIONS) || name.equalsIgnoreCase(ALVAPPLFUNCTIONS)) 
    	    		continue;
    	    	
    			relat.getOtherRoleInfo().getCardinality();
    			// If reading this role as a collection throws, the catch below falls back to the
    			// single related object.
    			Iterator relatValues = modelClass.getRelatedModelObjects(name).iterator(); 
    			try {

    				// first try to deal with it as with 1:N entities (e.g. columns, fields etc...)
    				while (relatValues.hasNext()) {
    					IWDRepositoryModelClass relatedClass = (IWDRepositoryModelClass)relatValues.next();
    		    		if ((parentClass != null) && (parentClass.equals(relatedClass))) {
    		    			continue;
    		    		}
    					Element nextEl;    					
    					if (name.equalsIgnoreCase(ALVCOLUMNS)) {
    						nextEl = serializeColumn((Column)relatedClass, 
    							document, name, relatedClass.getName());
    	    			}
     					else {  
    	    				nextEl = serializeSettings(relatedClass, 
    	    					document, name, relatedClass.getName());
    					}
	    	            
    					if (nextEl != null) {
    						el.appendChild(nextEl);
    					}
    				}    				
    			}
    			catch (Exception oEx) {
    				// Fallback for a role that cannot be read as a collection: its one related
    				// object is serialized under the same role name.
    				IWDRepositoryModelClass relatedClass = (IWDRepositoryModelClass)modelClass.getRelatedModelObject(name);    				
    				Element nextEl = serializeSettings(relatedClass, 
        	    		document, name, relatedClass.getName());    					
    			    el.appendChild(nextEl);    				
    			}

    		}
    		
    		return el;
    	} 
    	catch (Exception oEx) {
    	};
    	
    	return null;
    }
    

    /**
     * Runs the default TransformerFactory's identity transformer over el into a string; if that
     * fails, it returns el.toString() instead.
     */
    public static String serializeXML(Element el) {
    	StringWriter str = null;
    	try { 
			TransformerFactory factory =  TransformerFactory.newInstance();
			Transformer tr = factory.newTransformer();
			
			str = new StringWriter();
			tr.transform(new DOMSource(el), new StreamResult(str));
			// Closing a StringWriter leaves its buffer intact, and the buffer is read afterwards.
			str.close();
    	}
    	catch (Exception oEx) {
    		return el.toString();
    	}
    	
    	return str.getBuffer().toString();
   }

    /**
     * Converts a value stored as "value&amp;className" into an object.
     */
    @Deprecated
    private static Object getValue(ICMIModelClassPropertyInfo prop, String strVal) {
    	
    	// Splits at the last '&', so "12&java.lang.Integer" gives the value "12" and the class
    	// "java.lang.Integer".
    	int index = strVal.lastIndexOf("&");    	
    	String className = strVal.substring(index+1);
    	String value = strVal.substring(0, index);    	
    	Class classObject = null;   	
    	try {
    		classObject = Class.forName(className);
    	} catch(ClassNotFoundException cnfe){
    	}
    	
    	try {
    		// Tries valueOf(String), then valueOf(Object), then valueOf(long) on the named class;
    		// if the class failed to load, classObject is null and each attempt throws and is
    		// skipped.
    		Method m = classObject.getMethod(VALUE_OF_METHOD_NAME, new Class[]{String.class});
    		return m.invoke(null, new Object[]{value});
    	}catch(Exception e){
    		
    	}
    
    	try {
    		Method m = classObject.getMethod(VALUE_OF_METHOD_NAME, new Class[]{Object.class});
    		return  m.invoke(null, new Object[]{value});
    	}catch (Exception e){
    		
    	}
    	
    	try {
    		Method m = classObject.getMethod(VALUE_OF_METHOD_NAME, new Class[]{long.class});
    		final Long valueLong = new Long(value);
    		return  m.invoke(null, new Object[]{valueLong});
    	}catch (Exception e){
    		
    	}
 
    	
    	// As a last resort, picks a wrapper class from the property's data type name, matched
    	// case-insensitively; any other name keeps the class loaded earlier.
    	if(prop.getDataType().getLocalName().equalsIgnoreCase("boolean")) {
    		classObject = Boolean.class;
    	} else if(prop.getDataType().getLocalName().equalsIgnoreCase("integer")) {
    		classObject = Integer.class;
    	}else if(prop.getDataType().getLocalName().equalsIgnoreCase("decimal")) {
    		classObject = BigDecimal.class;
    	}else if(prop.getDataType().getLocalName().equalsIgnoreCase("string")) {
    		classObject = String.class;
    	}else if(prop.getDataType().getLocalName().equalsIgnoreCase("float")) {
    		classObject = Float.class;
    	}else if(prop.getDataType().getLocalName().equalsIgnoreCase("double")) {
    		classObject = Double.class;
    	}else if(prop.getDataType().getLocalName().equalsIgnoreCase("long")) {
    		classObject = Long.class;
    	}else if(prop.getDataType().getLocalName().equalsIgnoreCase("short")) {
    		classObject = Short.class;
    	}else if(prop.getDataType().getLocalName().equalsIgnoreCase("byte")) {
    		classObject = Byte.class;
    	}
    	
    	try {
    		Method m = classObject.getMethod(VALUE_OF_METHOD_NAME, new Class[]{String.class});
    		return m.invoke(null, new Object[]{value});
    	}catch(Exception e){
    	}

    	// When no conversion succeeded, the raw text is returned.
    	return value;
    }   
    
    /**
     * Skips empty values and strips a "&class" suffix. The aggregationType property is resolved
     * through AggregationType; every other property is converted by convertValue to its data
     * type's associated class. A failed conversion or a null result leaves the property unchanged.
     */
    private static final void setValue(final IWDRepositoryModelClass mc,
    								   final ICMIModelClassPropertyInfo mcProp,
    								   final String attributeValue) {
    	if (!StringUtils.isEmpty(attributeValue)) {
    		// attribute values may have the format "some.value&int.classpath",
    		// so the '&' char is used as a value delimiter
    		final int index = attributeValue.lastIndexOf('&');
    		// A trailing '&' followed by a loadable class name is dropped, so "12&java.lang.Integer" becomes "12".
    		final String preparedValue;
        	// The suffix goes only when it names a loadable class, so in "a&b", where the tail is
        	// not a class, the '&' stays.
        	if (index != -1 && isClassName(attributeValue.substring(index + 1))) {
        		preparedValue = attributeValue.substring(0, index);
        	} else {
        		preparedValue = attributeValue;
        	}
    		
    		final String propName = mcProp.getName();
    		
    		if (AGGREGATION_TYPE_PROPERTY.equalsIgnoreCase(propName)) {
    			// try AggregationType.valueOf(String) first,
    			// then fall back to AggregationType.getType(Integer)
    			try {
    				// A name is tried first; a null result makes the text be parsed as an integer
    				// id for AggregationType.getType, and a throw from either step leaves the
    				// property unset.
    				AggregationType aggrType = AggregationType.valueOf(preparedValue);
    				if (aggrType != null) {
    					mc.setAttributeValue(propName,
    										 aggrType);
    				} else {
    					final Integer aggrTypeId = Integer.valueOf(preparedValue);
    					aggrType = AggregationType.getType(aggrTypeId);
    					if (aggrType != null) {
    						mc.setAttributeValue(propName,
    											 aggrType);
    					}
    				}
    			} catch (final Throwable t) {
    				// ignore
    			}
    			
    		} else {
    			// A property with no data type is skipped.
    			final IDataType type = mcProp.getDataType();
    			if (type != null) {
    				final Class<?> typeClass = type.getAssociatedClass();
    				try {
    					final Object convertedValue = convertValue(typeClass, preparedValue);
    					if (convertedValue != null) {
    						mc.setAttributeValue(propName,
    											 convertedValue);
    					}
    				} catch (final Throwable t) {
    					// ignore
    				}
    			}
    		}
    	}
    	
    }
    
    /**
     * True when Class.forName can load the name; any Throwable, linkage errors included, counts as
     * false.
     */
    private static boolean isClassName(final String name) {
    	try {
    		Class.forName(name);
    		return true;
    	} catch (final Throwable t) {
    		return false;
    	}
    }

    /**
     * 
     * @param valueStr the string to be converted
     * @return the value converted to <code>targetClass</code> or <code>null</code> 
     *  		 in case <code>valueStr</code> is empty.
     */
    private static final Object convertValue(final Class<?> targetClass,
    										 final String valueStr) throws NoSuchMethodException, IllegalAccessException,
    																	   InvocationTargetException {
    	// A String target gets the text unchanged even when it is empty; every other target gets
    	// null for empty text.
    	if (String.class == targetClass) {
    		return valueStr;
    		
    	} else if (!StringUtils.isEmpty(valueStr)) {
    		// Wrapper and primitive classes both map to the wrapper's valueOf, so primitive
    		// properties receive boxed values.
    		if (Boolean.class == targetClass
    		    || boolean.class == targetClass) {
    			return Boolean.valueOf(valueStr);

    		} else if (Byte.class == targetClass 
    				   || byte.class == targetClass) {
    			return Byte.valueOf(valueStr);

    		} else if (Short.class == targetClass 
    				   || short.class == targetClass) {
    			return Short.valueOf(valueStr);

    		} else if (Integer.class == targetClass 
    				   || int.class == targetClass) {
    			return Integer.valueOf(valueStr);

    		} else if (Long.class == targetClass 
    				   || long.class == targetClass) {
    			return Long.valueOf(valueStr);

    		} else if (Float.class == targetClass 
    				   || float.class == targetClass) {
    			return Float.valueOf(valueStr);

    		} else if (Double.class == targetClass 
    				   || double.class == targetClass) {
    			return Double.valueOf(valueStr);
    			// supplement the missing JDK implementation
    		} else if (BigDecimal.class == targetClass) {
    			// Only whole numbers parse: "42" becomes BigDecimal 42, while "12.5" throws
    			// NumberFormatException, which setValue catches.
    			final Long lVal = Long.valueOf(valueStr);
    			return BigDecimal.valueOf(lVal.longValue());

    		} else {
    			// try a valueOf(String) method if available
    			final Method meth = targetClass.getMethod(VALUE_OF_METHOD_NAME, new Class[] {String.class});
    			// Any other class needs a public static valueOf(String); without one,
    			// NoSuchMethodException goes to the caller.
    			return meth.invoke(null, new Object[] {valueStr});
    		}
    	} else {
    		return null;
    	}
    }
    
    /**
     * Constants of ALV object names used in runtime, retrieval and
     * persistence.
     */
    public static final String ALVAPPLFUNCTIONS = "ApplicationFunctions";
    /**
     * Tag of the editor child element inside a serialized column.
     */
    public static final String ALVCELLEDITOR = "ColumnCellEditor";
    public static final String ALVCHART = "Chart";
    /**
     * createRelatedModelObject compares against this to recognise Column objects.
     */
    public static final String ALVCOLUMN = "com.sap.ip.bi.alv.common.model.Column";
    /**
     * Relation role and element name for columns; mergeSettings also uses it as the role when it
     * creates columns.
     */
    public static final String ALVCOLUMNS = "Columns";
    public static final String ALVDEFAULTCONFIGURATIONKEYID = "_$_DefaultConfiguration_$_";
    public static final String ALVFIELDS = "Fields";

    /**
     * Constants of ALV attribute names used in runtime, retrieval and
     * persistence.
     */
    public static final String ALVINSTANCETYPE = "ALVInstanceType";
    /**
     * Package prefix that is joined with an editor's simple class name to load that class.
     */
    public static final String ALVPATH = "com.sap.ip.bi.alv.common.model.";
    public static final String ALVPRINT = "Print";
    public static final String ALVSTANDFUNCTIONS = "StandardFunctions";

    public PersistUtils() {
    }

}
