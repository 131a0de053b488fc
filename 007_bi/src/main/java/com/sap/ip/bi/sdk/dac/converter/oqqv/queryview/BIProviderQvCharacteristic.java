package com.sap.ip.bi.sdk.dac.converter.oqqv.queryview;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.bics.dataaccess.base.constants.Presentation;
import com.sap.ip.bi.bics.dataaccess.base.constants.Selection;
import com.sap.ip.bi.bics.dataaccess.base.constants.Visibility;
import com.sap.ip.bi.bics.dataaccess.provider.base.CapabilityBase;
import com.sap.ip.bi.bics.dataaccess.provider.base.IProviderCapability;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.IProviderMdCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.metadata.optional.IProviderMdHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.IProviderQvCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.ProviderQvCharacteristicCapability;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvAttributeContainer;
import com.sap.ip.bi.bics.dataaccess.provider.queryview.optional.IProviderQvSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderCharacteristicMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObject;
import com.sap.ip.bi.bics.dataaccess.provider.selector.IProviderInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderAttribute;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderHierarchySupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderLiteralMember;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderMemberAccessSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSelectionStateSupport;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.IProviderSorting;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.ProviderMemberAccessSupportCapability;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderHierarchy;
import com.sap.ip.bi.bics.dataaccess.provider.selector.optional.hierarchy.IProviderLevel;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.IProviderSelection;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponent;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderComponentList;
import com.sap.ip.bi.bics.dataaccess.provider.selector.selection.members.IProviderSelectionCapabilities;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderLoggingService;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIProviderObject;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeException;
import com.sap.ip.bi.sdk.dac.converter.oqqv.base.BIRuntimeExceptionBadArguments;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy.BIProviderHierarchy;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.hierarchy.BIProviderNode;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic.BIProviderComponentList;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic.BIProviderInterval;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic.BIProviderLiteralMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic.BIProviderRange;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic.BIProviderSelectionCapability;
import com.sap.ip.bi.sdk.dac.converter.oqqv.selector.selection.characteristic.BIProviderSingleMember;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMemberListManager;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIMetadata;
import com.sap.ip.bi.sdk.dac.converter.oqqv.util.BIOqqvInfo;
import com.sap.ip.bi.sdk.dac.olap.query.main.IBIQuery;
import com.sap.ip.bi.sdk.dac.result.IBIAxisCursor;
import com.sap.ip.bi.sdk.dac.result.IBICursorColumn;
import com.sap.ip.bi.sdk.dac.result.IBIDataSet;
import com.sap.ip.bi.sdk.dac.result.IBIDimensionCursor;
import com.sap.ip.bi.sdk.dac.result.IBIResultSet;
import com.sap.ip.bi.sdk.exception.BIResourceException;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.omg.cwm.analysis.olap.Dimension;
import org.omg.cwm.analysis.olap.Hierarchy;
import org.omg.cwm.analysis.olap.Level;
import org.omg.cwm.objectmodel.core.Attribute;
import org.omg.cwm.objectmodel.core.ModelElement;
import org.omg.cwm.objectmodel.core.TaggedValue;

public class BIProviderQvCharacteristic extends BIProviderObject implements
                                                                IProviderQvCharacteristic,
                                                                IProviderQvAttributeContainer,
                                                                IProviderSelectionStateSupport,
                                                                IProviderHierarchySupport,
                                                                IProviderMemberAccessSupport{
	
	private static final BIProviderLoggingService traceLocation = BIProviderLoggingService.getLocation (BIProviderQvCharacteristic.class);
	
	private final BIOqqvInfo info;
	
	private final String name;
	
	private final String text;

	private List<IProviderCharacteristicMember> dimensionMembers = null;
	
	/** List of OLAPAttribute objects for this karaterestic. This list is managed
	 * by this object and does not take filter restriction from queries into account.
	 * So using this list is somewhat like using a static metadata object. */
	private List<BIProviderQvAttribute> dimensionAttributes = null; 
	
	private List resultSetAttributes;

	private List requestedAttributes;
	
	private IProviderQvSorting resultSetSorting;

	private IProviderSorting sorting;
	
    /**
     * Shared by all instances. No capability is explicitly unsupported.
     */
    private static final CapabilityBase[] SUPPORTED = 
    {
    	ProviderQvCharacteristicCapability.AGGREGATION,
    	ProviderQvCharacteristicCapability.DRILL_DOWN,
    	ProviderMemberAccessSupportCapability.MEMBER_ACCESS_SORTING,
    	ProviderQvCharacteristicCapability.RESULT_SET_SORTING,
    };

    private static final CapabilityBase[] NOT_SUPPORTED = 
    {
    };

    private final static IProviderCapability CHARACTERISTIC_CAPABILITIES = new BIProviderCapability(SUPPORTED, NOT_SUPPORTED);
    
	/** Selection capabilities that are common to all characteristics of the same info object.*/
	private final static IProviderSelectionCapabilities SELECTION_CAPABILITIES = new BIProviderSelectionCapability();	
	
	/** 
	 * Visibility of this characteristic in resultsets. It is
	 * HIDDEN by default.
	 */
	private Visibility resultSuppression = Visibility.HIDDEN;	
	
	/** Currently selected hierachy of this characteristic */
	private IProviderMdHierarchy currentHierarchy = null;
	
	/**
	 * Return or create a characteristic date for a dimension. The characteristic is
	 * the metadata for a dimension from the OLAP result set.
	 * For each dimension back in the result set (a "column"), only one characteristic
	 * object should be used. Measures get a structure characteristic.
	 * @param info The Oqqv write info.
	 * @param dimension Dimension metadata object (or Measure) that provides 
	 *                  all information by a Characteristic can't provide.
	 * @return A characteristic for the dimension.
	 */
	public static BIProviderQvCharacteristic getInstance (BIOqqvInfo info, Dimension dimension)
	{
		try
        {
	    	// Every traced method pairs entering with exiting in finally, so the trace stays
	    	// balanced on exceptions.
	    	traceLocation.entering("getInstance(BIOqqvInfo info, Dimension dimension)", 
	    			new Object[] { info, dimension});
        	
	    	// objectMap is keyed by the CWM Dimension object. The cast on return requires every
	    	// entry stored for a dimension to be a BIProviderQvCharacteristic.
	    	IProviderMdCharacteristic characteristic = (IProviderMdCharacteristic)
	                                        info.write.objectMap.get (dimension);
	    	
	    	// Measures get a BIProviderQvStructure, other dimensions a plain characteristic. The
	    	// name is the dimension id from BIMetadata and the text is the dimension name, so
	    	// getName() returns the id, not the CWM name.
	    	if (characteristic == null)
	    	{
	    		if (dimension.isMeasure())
	    		{
			    	characteristic = new BIProviderQvStructure (info,
			                BIMetadata.getDimensionId(dimension, info),
			                dimension.getName());
	    		}
	    		else
	    		{
			    	characteristic = new BIProviderQvCharacteristic (info,
	                          BIMetadata.getDimensionId(dimension, info),
	                        dimension.getName());
	    		}
	    		((Map) info.write.objectMap).put(dimension, characteristic);
	    	}      	
        	((BIProviderQvCharacteristic)characteristic).clear();
	    	// The instance is cached per dimension, but clear() runs on every lookup, so each
	    	// getInstance call drops the result-set attributes, requested attributes and both
	    	// sortings of the shared object. Cached members, attributes, the active hierarchy and
	    	// the result visibility survive the call.
	    	return ((BIProviderQvCharacteristic)characteristic);
        } finally
        {
            traceLocation.exiting();
        }
	}
	
	/** 
	 * Create a new Characteristic. 
	 */
	protected BIProviderQvCharacteristic (BIOqqvInfo info,
	                                      String     name,
	                                      String     text)
	{
		this.info = info;
		this.name = name;
		this.text = text;
		clear();
	}
	
	/** Clear an reinitialze this characteristic object. */
	private void clear()
	{
		// Fresh lists and sortings replace the old ones here, so references handed out earlier
		// keep the old state. Both sortings start with TEXT presentation.
		this.resultSetAttributes = new ArrayList();
		this.requestedAttributes = new ArrayList();
		this.resultSetSorting = BIProviderQvSorting.Create(this, Presentation.TEXT);	
		this.sorting = BIProviderQvSorting.Create(this, Presentation.TEXT);
	}
	
	
    /**
     * Query the current result visibility. 
     * Work dependent from this visibility is required in the different query adaption layers. 
     * @return Visibility
     **/	
	public Visibility getResultVisibility()
	{
		try
		{
			traceLocation.entering("getResultVisibility()");
	    	return this.resultSuppression;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

    /**
     * Sets the result visibility 
     * @param resultSuppression The visibility (must be either HIDDEN or VISIBLE)
     * @return <code>true</code>: on success
     */
	public boolean setResultVisibility(Visibility resultSuppression)
	{
		try
		{
			traceLocation.entering("setResultVisibility(Visibility resultSuppression)",
					new Object[] { resultSuppression });
	    	// The value is not checked, and true is always returned.
	    	this.resultSuppression = resultSuppression;
	    	return true;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	
	/**
	 * Returns a list of IProviderCharacteristicMember corresponding to a given list of names.
	 * @param names A list of member names.
	 * @return A list of corresponding IProviderCharacteristicMember.
	 */
	public List getMembers(List names)
	{
		try
		{
			traceLocation.entering("getMembers(List names)",
					new Object[] { names });
	    	// The names are resolved against the full cached member list.
	    	return BIMemberListManager.getMembers(getMembers(), names);
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

	/**
	 * Create a member a member object from the current row of the current result set.
	 * @param hierarchy Associated hierarchy.
	 * @param rs Current row is the metadata row for a result set field
	 * @param info Qqv info object.
	 * @return The characteristic member.
     */
	protected IProviderCharacteristicMember createMemberObject(
	        IProviderHierarchy hierarchy, IBIResultSet rs, BIOqqvInfo info)
    {
	    try
        {
	        // SQLException from reading the row is rethrown unchecked, so interface methods keep
	        // their signatures.
	        return new BIProviderNode(rs, hierarchy, info);
        } catch (SQLException e)
        {
        	throw new BIRuntimeException(e);
        }
    }

    /**
	 * Returns a list of characteristic members.  
	 * @return List of IProviderCharacteristicMembers
	 */
	public List<IProviderCharacteristicMember> getMembers ()
	{
		try
		{
			traceLocation.entering("getMembers(IProviderMemberAccessMode accessMode)");
	    	// The member list is loaded once and kept for the object's lifetime, and clear() does
	    	// not reset it. Each member is built with getHierarchy(), so the first load also fixes
	    	// the default hierarchy if none was set. Members keep the hierarchy that was active at
	    	// that first load, even after a later setHierarchy.
	    	if (dimensionMembers == null)
	    	{
		    	List<IProviderCharacteristicMember> members = new ArrayList<IProviderCharacteristicMember>(); 
	    		
	    		try
				{
					Dimension dimension = BIMetadata.getDimension(getName(), this.info);
	
					// The dimension is looked up again by id, and a one-element list asks for that
					// dimension's members only.
					IBIResultSet rs = info.read.olap
									.getObjectFinder()
			                        .findMemberData (Arrays.asList(new Object[] {dimension}),
			                                null);
					
					while (rs.next())
					{
						members.add(createMemberObject(getHierarchy(), rs, info));
					}
	
				} catch (SQLException e)
				{
					throw new BIRuntimeException(e);
				} catch (BIResourceException e)
				{
					throw new BIRuntimeException(e);
				}
				// Kept only once complete, so a failed read is tried again on the next call.
				dimensionMembers = members;
	    	}
	    	return dimensionMembers;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	
	/**
	 * Return a list of characteristic members. The number of returned entries can be limited. 
	 * @param maxMembers Maximum number of members in result list.
	 */
	public List<IProviderCharacteristicMember> getMembers (int maxMembers)
	{
		try
		{
			traceLocation.entering("getMembers(int maxMembers, IProviderMemberAccessMode accessMode)",
					new Object[] { new Integer(maxMembers)});
	    	
	    	// Always loads the full member list first, and the limit is applied to it afterwards.
	    	return BIMemberListManager.getMembers(getMembers(), maxMembers);
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

	
	/**
	 * Returns the characteristic member by name.
	 * @param name The name of the member.
	 */
	public IProviderInfoObjectMember getMember (String name)
	{
		try
		{
			traceLocation.entering("getMember(String name)",
					new Object[] { name });
			return BIMemberListManager.getMember(getMembers(), name);
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	
	/**
	 * Returns a collection of all attributes that are present in the result set
	 * for this characteristic.
	 */
	public List getResultSetAttributes()
	{
		try
		{
			traceLocation.entering("getResultSetAttributes()");
	    	// The live list is returned, so callers' changes affect this object until the next
	    	// clear().
	    	return resultSetAttributes;
		}
		finally
		{
   			traceLocation.exiting();
		}
		
	}
	
	public List<BIProviderQvAttribute> getAttributes()
	{
		try
		{
			traceLocation.entering("getAttributes()");
	    	// The unmodifiable wrapper is placed over a copy built for this call, so the cached
	    	// attribute list is never exposed.
	    	return Collections.unmodifiableList(getAttributes (null));
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

	/**
	 * Returns the characteristic attributes that are available on a level.
	 * @param levelObj The level to filter or null for no filter.
	 * @return The list with the matching attributes. 
	 */
	public List<BIProviderQvAttribute> getAttributes (IProviderLevel levelObj)
	{
		try
		{
			traceLocation.entering("getAttributesByLevel()",
					new Object[] { levelObj });
			String levelName = (levelObj == null) ? null : ((IObject) levelObj).getName();
			// The attribute list is built once from the dimension's CWM features and kept across
			// clear(). Level names are resolved against the hierarchy active at that moment, so
			// changing the hierarchy later does not re-resolve them.
			if (dimensionAttributes == null) 
			{
				dimensionAttributes = new ArrayList<BIProviderQvAttribute>();

				// Local helper that keeps the work context for the two tagged-value lookups below.
				class Helper
				{
					/** Reference to work context */
					private final BIOqqvInfo info;
					/** CTOR */
					Helper (BIOqqvInfo info)
					{
						this.info = info;
					}
					/** Determine the level name for an attribute. */
					String findLevelName(Attribute attribute)
					{
						// Match the level unique name of the attribute against the hierarchy levels
						try
                        {
                        	// An attribute without a LEVEL_UNIQUE_NAME tag, or one whose value
                        	// matches no level of the active hierarchy, gets a null level name.
                        	String levelUniqueName =
                        	        findTaggedValue (attribute, IBICursorColumn.LEVEL_UNIQUE_NAME.toString());
                        	if (levelUniqueName != null)
                        	{
                        			List levels = getHierarchy().getLevels();
                        			for (Iterator iter=levels.iterator(); iter.hasNext(); )
                        			{
                        				IObject levelObject = (IObject) iter.next(); // Qqv Level
                        				// Each level of the provider hierarchy is mapped to its
                        				// CWM level by name. The two unique names are compared by
                        				// exact string equality.
                        				Level cwmLevel = BIMetadata.getLevel(levelObject.getName(), this.info);
                        				String uniqueName = findTaggedValue(cwmLevel, IBICursorColumn.LEVEL_UNIQUE_NAME.toString());
                        				if (levelUniqueName.equals(uniqueName))
                        				{
                        					return levelObject.getName();
                        				}
                        			}
                        	}
                        } 
						catch (BIResourceException e)
                        {
							throw new BIRuntimeException (e);
                        }
                        return null;
                	}

					/**
					 * Returns the value of the first tag whose name matches, ignoring case, or
					 * null when no tag matches.
					 */
					private String findTaggedValue (ModelElement cwmObject, String tagName)
                    throws BIResourceException
                    {
            			Collection tags = this.info.read.olap.getTaggedValue(cwmObject);
            			String value = null;
                    	for (Iterator iter=tags.iterator(); iter.hasNext(); )
                    	{
                    		TaggedValue element = (TaggedValue)iter.next();
                    		if (element.getTag().equalsIgnoreCase(tagName))
                    		{
                    			value = element.getValue();
                    			break;
                    		}
                    	}
                        return value;
                    }
				}
				
				Helper hObj = new Helper(this.info);
				
				Dimension dimension = BIMetadata.getDimension(getName(), this.info);
				
				for (Iterator iter=dimension.getFeature().iterator(); iter.hasNext(); )
				{
					Attribute attribute  = (Attribute)iter.next();
					dimensionAttributes.add(BIProviderQvAttribute.Create(
		                    this,
	                        BIMetadata.getAttributeId(dimension,attribute),
	                        attribute.getName(),
							hObj.findLevelName (attribute)
					));
				}
			}
			// A fresh list is built on every call, so callers may modify it without touching the
			// cached attributes.
			List<BIProviderQvAttribute> filteredAttributes = new ArrayList<BIProviderQvAttribute>(dimensionAttributes.size());
			for (BIProviderQvAttribute element: dimensionAttributes)
			{
				if (element.isAvailableOnLevel(levelName))
				{
					filteredAttributes.add(element);
				}
			}
			return filteredAttributes;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	
	/**
	 * Returns an attribute by name.
	 * @param levelObj The level to filter or null for no filter.
	 * @param name The name of the attribute.
	 * @return This attribute or null, if no such attribute exists. 
	 */
	public IProviderAttribute getAttribute (IProviderLevel levelObj, String name)
	{
		try
		{
			traceLocation.entering("getAttribute(String name)",
					new Object[] { name });
	    	// Linear scan that returns the first attribute with that exact name. A null name
	    	// throws NullPointerException as soon as one attribute is checked.
	    	for (Iterator iter = getAttributes(levelObj).iterator(); iter.hasNext(); )
			{
				IProviderAttribute element = (IProviderAttribute)iter.next();
				if (name.equals(element.getName()))
				{
					return element;
				}
			}
			return null;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	
	/**
	 * Returns an attribute by name.
	 * @param name The name of the attribute.
	 * @return This attribute or null, if no such attribute exists. 
	 */
	public IProviderAttribute getAttribute (String name)
	{
		try
		{
			traceLocation.entering("getAttribute(String name)",
					new Object[] { name });
	    	return getAttribute(null, name);
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	

	/**
	 * Return the list of attributes that are restricted (i.e. the
	 * "ALLOWED STATE" set to <> ALL). 
	 * @return List with all attributes of this characteristic. Result
	 *         may be empty.
	 */
	public List getMemberAccessAttributes ()
	{
		try
		{
			traceLocation.entering("getMemberAccessAttributes()");
	    	// The live requestedAttributes list is returned. It starts empty after every clear().
	    	return this.requestedAttributes;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}	
	
	/**
	 * Get the dependent hierarchy metadata by name. Version and due date are not evaluated.
	 * @param name The name 
	 * @param version The version
	 * @param dueDate The due date
	 */	
	public IProviderMdHierarchy getMdHierarchy (String name, String version, Date dueDate)
	{
		try
		{
			traceLocation.entering("getMdHierarchy(String name, String version, Date dueDate)",
					new Object[] { name, version, dueDate });
	    	return getMdHierarchy (name);
		}
		finally
		{
   			traceLocation.exiting();
		}

	}
	
	/**
	 * Get the dependent hierarchy metadata by name.
	 * @param name The name 
	 */	
	public IProviderMdHierarchy getMdHierarchy (String name)
	{
		try
		{
			traceLocation.entering("getMdHierarchy(String name)",
					new Object[] { name });
	    	
			initializeHierarchies();

			IProviderMdHierarchy mdHierarchy = null;
			for (Iterator i = this.info.write.qvCharacteristicOwnsMdHierarchy.getHierarchy(this).iterator(); 
			     i.hasNext(); )
			{
				mdHierarchy = (IProviderMdHierarchy)i.next();
				// The match is exact and case-sensitive.
				if (mdHierarchy.getName().equals(name))
				{
					return mdHierarchy;
				}
                // Reset so a failed search returns null instead of the last hierarchy checked.
                mdHierarchy = null;
			}
			return mdHierarchy;
		}
		finally
		{
   			traceLocation.exiting();
		}

	}

	
	/** 
	 * Returns a List with all IProviderMdHierarchy objects from this characteristic.
	 * @return A List with all IProviderMdHierarchy objects. The list may be empty.
	 */	
	public List getMdHierarchies ()
	{
		try
		{
			traceLocation.entering("getMdHierarchies()");
	    	
			initializeHierarchies();

			List returnList = null;
			// Unmodifiable view over the relation's list, so later registrations show through it.
			returnList = Collections.unmodifiableList(
					this.info.write.qvCharacteristicOwnsMdHierarchy.getHierarchy (this));
			return returnList;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
		
	
	/**
	 * Returns the base characteristic
	 * @return The base characteristic (which is this characteristic!)
	 */
	public IProviderMdCharacteristic getBaseMdCharacteristic ()
	{
		try
		{
			traceLocation.entering("getBaseMdCharacteristic()");
	    	// A characteristic here is its own base.
	    	return this;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

	/**
	 * Can be used to distinguish between shared and private characteristics of
	 * a query. 
	 * @return 
	 *         true: The characteristic is shared (this is always the case on a SAP OLAP sourcs) <br>
	 *         false: The characteristic is private 
	 */	
	public boolean isSharedCharacteristic()
	{
		try
		{
			traceLocation.entering("isSharedCharacteristic()");
	    	return true;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

	
    /**
     * Returns whether a capability is supported for this object.
     * @param capability 
     * @return <code>true</code>: The capability is supported.
     * 		   <code>false</code>: The capability is not supported.
     */
	public boolean supports(CapabilityBase capability)
	{
		try
		{
			traceLocation.entering("supports(CapabilityBase capability)",
					new Object[] { capability });
	    	return CHARACTERISTIC_CAPABILITIES.supports(capability);
		}
		finally
		{
   			traceLocation.exiting();
		}
	}	
	
	
    /**
     * Returns all supported capabilities for this object.
     * The list must contain all capabilities in no specific order. The
     * capabilities might not be listet if <code>supports(Capability)</code> returns 
     * <code>true</code> for them, but all supported capabilities must be listet inside this list.
     * 
     * @return list of all capabilities
     */
	public List<CapabilityBase> getSupportedCapabilities()
	{
		try
		{
			traceLocation.entering("getSupportedCapabilities()");
	    	return CHARACTERISTIC_CAPABILITIES.getSupportedCapabilities();
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

	
	/**
	 * Get es the new attribute metadata.
	 * @return List with attribute
	 */
	public List<BIProviderQvAttribute> getMdAttributes()
	{
		try
		{
			traceLocation.entering("getMdAttributes()");
	    	return getAttributes();
		}
		finally
		{
   			traceLocation.exiting();
		}

	}

	@Override
	public String getName()
	{
		try
		{
			traceLocation.entering("getName()");
	    	return this.name;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

	@Override
	public String getText()
	{
		try
		{
			traceLocation.entering("getText()");
	    	return this.text;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

    
    
    // -----------------------------------
    // IProviderInfoObject implementation.
    // -----------------------------------
	
	
    /**
     * Validates compatibility between selection object and this <code>IProviderInfoObject</code>. 
     * E.g.: Suppose this info object is a characteristic and the selection is a time selection, then the date dose not fit 
     * to the info object. Hence the time selection might not be assigned to this characteristic.
     * 
     * @param other The other info object
     * @return <code>true</code> :compatible
     *         <code>false</code>:in compatible
     */
    public boolean isCompatible(IProviderInfoObject other)
    {
    	// Compatibility is decided by name alone. A null argument throws NullPointerException.
    	return getName().equals(other.getName());
    }

    /**
     * Returns the name of the base info object, which is the name of this characteristic.
     * @return identifier
     */
    public String getBaseInfoObjectName()
    {
    	return getName();
    }
    
    /**
     * Returns default presentation of selector.
     * @return presentation type
     */
    public Selection.SelectionPresentationType getDefaultSelectorPresentation()
    {
    	return Selection.SelectionPresentationType.SELECTOR;
    }

    
    /**
     * Returns whether this info object has no active hierarchies or whether there is an active  hierarchy mandatory.
     * @return <code>true</code>: active hierarchy mandatory
     * 		   <code>false</code>: no active hierarchy mandatory
     */
    public boolean isActiveHierarchyMandatory()
    {
    	// Always true. getHierarchy() supplies a default hierarchy when none was set.
    	return true;
    }

    /**
     * Returns whether IProviderSelectionStateSupport is supported by this info object.
     * @return True if the info object suports IProviderSelectionStateSupport
     *         False if the info object does not suport IProviderSelectionStateSupport
     */
    public boolean supportsSelectionState()
    {
    	return true;
    }

    /**
     * Indicates if members have a text
     * @return true if members are associated with a text
     */
    public boolean haveMembersText()
    {
    	return true;
    }
    

    /**
     * Gets datatype of member.
     * @return value type
     */
    public ValueType getMemberValueType()
    {
    	return ValueType.STRING;
    }
    
    /**
     * Searches for a subset of members that fulfills the selection criteria.
     * @param spaceRestriction space restriction (not evaluated)
     * @param searchSelection selection criterion
     * @return list of members
     */
    public List<IProviderCharacteristicMember> getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection)
    {
		try
		{
			traceLocation.entering("getMembers(IProviderSelection spaceRestriction,IProviderComponent searchSelection)",
					new Object[] { searchSelection });
	    	return getMembers(searchSelection);
		}
		finally
		{
   			traceLocation.exiting();
		}
    }

    /**
     * Searches for a subset of members that fulfills the selection criteria.
     * @param spaceRestriction space restriction (not evaluated)
     * @param searchSelection selection criterion
     * @param maxMembers maximum number of members
     * @return list of members
     */	
    public List<IProviderCharacteristicMember> getMembers(IProviderSelection spaceRestriction, IProviderComponent searchSelection, int maxMembers)
    {
		try
		{
			traceLocation.entering("getMembers(IProviderSelection spaceRestriction,IProviderComponent searchSelection, int maxMembers)",
					new Object[] { searchSelection });
	    	return getMembers(searchSelection, maxMembers);
		}
		finally
		{
   			traceLocation.exiting();
		}
     }


    // ----------------------
    // IProviderHierarchySupport implementation.
    // ----------------------
      
    /**
     * Get due date for hierarchies.
     * @return Due date
     */
	public Date getHierarchyDueDate()
    {
		// Due dates are not supported. The getter always returns null and the setter ignores its
		// argument.
		return null;
    }
    
    /**
     * Set due date for hierarchies.
     * @param dueDate
     */
    public void setHierarchyDueDate(Date dueDate)
    {    	
    }

    /**
     * Detects whether an hierarchy is assigned. 
     * @return <code>true</code>: an active hierarchy is defined
     * 			<code>false</code>: no active hierarchy is defined        
     */
    public boolean isHierarchyAssigned()
    {
    	try
    	{
    		traceLocation.entering("isHierarchyAssigned()");
    		return getHierarchy () != null;
    	}
    	finally
    	{
    		traceLocation.exiting();
    	}
    }

    /**
     * Define an active hierarchy
     * @param hierarchy Hierarchy to be used.
     */
    public void setHierarchy (IProviderMdHierarchy hierarchy)
    {
    	try
    	{
    		traceLocation.entering("setHierarchy(IProviderMdHierarchy hierarchy)", 
    				               new Object []{hierarchy});
    		// A null argument is ignored and keeps the current hierarchy.
    		if (hierarchy == null)
    		{
    			return;
    		}
    		
    		// Assure hierarchy (has to be owned by this characteristic)
    		IProviderMdHierarchy element = null;
    		// Hierarchies are matched by name only. The object passed in is stored, not the
    		// registered one that matched. An unknown name throws BIRuntimeExceptionBadArguments.
    		for (Iterator iter=getMdHierarchies().iterator(); iter.hasNext(); )
    		{
    			element = (IProviderMdHierarchy) iter.next(); 
    			if (element.getName().compareTo(hierarchy.getName())==0)
    			{
    				break;
    			}
    			// Reset so that after a loop with no match, element is null rather than the last
    			// hierarchy checked.
    			element = null;
    		}
    		if (element == null)
    		{
    			throw new BIRuntimeExceptionBadArguments ();
    		}
    		
    		this.currentHierarchy = hierarchy;
    	}
    	finally
    	{
    		traceLocation.exiting();
    	}
    }


    /**
     * Returns the active hierarchy; the first hierarchy is used if none has been set.
     * @return active hierarchy
     */
    public IProviderHierarchy getHierarchy()
    {
		try
		{
			traceLocation.entering("getHierarchy()");
	    	// Without an explicit setHierarchy, the first registered hierarchy becomes the active
	    	// one and is then kept. With no hierarchies at all, get(0) throws
	    	// IndexOutOfBoundsException.
	    	if (this.currentHierarchy == null)
	    	{
	    		this.currentHierarchy = (IProviderMdHierarchy)
	    							getMdHierarchies().get(0);
	    	}
	    	return (IProviderHierarchy) this.currentHierarchy; 
		}
		finally
		{
   			traceLocation.exiting();
		}
    }

    /**
     * Creates the hierarchy metadata objects of the dimension if none are registered yet.
     */
    
    private void initializeHierarchies()
    {
    	// An empty relation is taken to mean "not yet initialized". A dimension without any
    	// hierarchy is therefore queried again on every call.
    	if (this.info.write.qvCharacteristicOwnsMdHierarchy.getHierarchy(this).size()==0)
    	{ 	
    		Dimension dimension = BIMetadata.getDimension(getName(), this.info);
    		
    		for (Iterator i = dimension.getHierarchy().iterator(); i.hasNext(); )
    		{
    			IProviderMdHierarchy mdHierarchy = BIProviderHierarchy.getInstance(this.info, (Hierarchy)i.next());	
    			// Each hierarchy is registered on the shared write context, so every lookup
    			// through qvCharacteristicOwnsMdHierarchy sees it.
    			this.info.write.qvCharacteristicOwnsMdHierarchy.add(this, mdHierarchy);
    		}
    	}
    }



    // ---------------------------
    // IProviderQvCharacteristic implementation.
    // ---------------------------    

	/**
	* Returns the result set sorting of this characteristic.
	* @return result set sorting
	*/	
	public IProviderQvSorting getResultSetSorting()
	{
		try
		{
			traceLocation.entering("getResultSetSorting()");
	    	return resultSetSorting;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}

    
	/**
	 * Returns a list of characteristic members meeting the specified criterion. 
	 * @param selection selection criterion
	 * @return list of members
	 */	
	public List<IProviderCharacteristicMember> getMembers(IProviderComponent selection)
	{
		try
		{
			traceLocation.entering("getMembers(IProviderComponent selection, IProviderMemberAccessMode accessMode)", 
					new Object[] {selection});
	    	// Delegates with 0 as the limit.
	    	return getMembers (selection, 0);
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	

    /**
     * Returns a list of characteristic members meeting the specified criterion. 
     * @param selection selection criterion
     * @param maxMembers maximum number of members
     * @return list of members
     */	
	public List<IProviderCharacteristicMember> getMembers(IProviderComponent selection, int maxMembers)
	{
		try
		{
			traceLocation.entering("getMembers(IProviderComponent selection, int maxMembers, IProviderMemberAccessMode accessMode)",
					new Object[] { selection, new Integer(maxMembers)});
	    	// A null selection, or a component list with no components, falls back to the cached
	    	// full member list with the given limit.
	    	if (selection == null)
	    	{
	    		return getMembers (maxMembers);
	    	}
	    	
	    	if (selection instanceof IProviderComponentList)
	    	{
	    		if (((IProviderComponentList)selection).getComponents().size() == 0)
	    		{
	    			/** If nothing is selected, get all members */
	    			return getMembers(maxMembers);
	    		}
	    	}
	    	
	    	// Any other selection is evaluated by generating and running an OLAP query, never
	    	// against the cached member list.
	    	try
	    	{
		    	{
		    		// Use OLAP for searching members
		    		IBIQuery query = this.info.write.queryView
		    		                           .getOlapQueryGenerator()
		    		                           .getOlapQuery(this, selection);
		    		
	                IBIDataSet dataSet = query.execute();
		    		
	                List<IProviderCharacteristicMember> filteredMemberList =
	                        new ArrayList<IProviderCharacteristicMember>();
	                
                	IBIAxisCursor axisCursor = dataSet.getAxisCursor(0);
                	// Positions the cursor before the first tuple so the loop visits every tuple
                	// of axis 0.
                	axisCursor.beforeFirst();
	                while (axisCursor.next())
	                {
                		List cursorList = axisCursor.getDimensionCursor();
                		// The member is read from the first dimension cursor of each tuple.
                		IBIDimensionCursor dimensionCursor = (IBIDimensionCursor) cursorList.get(0);
                		
	                	filteredMemberList.add (createMemberObject(getHierarchy(), dimensionCursor, info));
	                }
	                return BIMemberListManager.getMembers(filteredMemberList, maxMembers);
		    	}
	    	} catch (SQLException e)
	    	{
	    		throw new BIRuntimeException(e);
	    	}
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	
	/**
	 * Create a member a member object from the current row of the current result set.
	 * @param hierarchy Associated hierarchy.
	 * @param dimensionCursor Current row is the metadata row for a result set field
	 * @param info Qqv info object.
	 * @return The characteristic member.
     */
	protected IProviderCharacteristicMember createMemberObject(
	        IProviderHierarchy hierarchy, IBIDimensionCursor dimensionCursor, BIOqqvInfo info)
    {
	    try
        {
	        // Same wrapping as the result-set variant, but the member is read from the current
	        // dimension cursor.
	        return new BIProviderNode(dimensionCursor, hierarchy, info);
        } catch (SQLException e)
        {
        	throw new BIRuntimeException(e);
        }
    }

	/** 
	 * Return current sorting for this characteristic.
	 * @return
	 */
	public IProviderSorting getMemberAccessSorting ()
	{
		try
		{
			traceLocation.entering("getMemberAccessSorting()");
	    	return sorting;
		}
		finally
		{
   			traceLocation.exiting();
		}
	}
	
    /**
     * Returns the supported selection capabilities of this loaded info object.
     * 
     * @return selection capabilities
     */
    public IProviderSelectionCapabilities getMemberAccessSelectionCapabilities ()
    {
		try
		{
			traceLocation.entering("getMemberAccessSelectionCapabilities()");
	    	return SELECTION_CAPABILITIES;
		}
		finally
		{
   			traceLocation.exiting();
		}
    }
    
    /**
     * Returns a member selection.
     * @param componentType Member selection type.
     * @return selection object
     */
    public IProviderComponent createSelectionComponent(Selection.ComponentType componentType)
    {
		try
		{
			traceLocation.entering("createSelectionComponent(ComponentType componentType)",
					new Object[] { componentType });
	    	// Only these four component types are supported. Any other type throws
	    	// BIRuntimeExceptionBadArguments.
	    	if (componentType == Selection.ComponentType.SINGLE_MEMBER)
	    	{
	    		return new BIProviderSingleMember (this);
	    	}
	    	if (componentType == Selection.ComponentType.INTERVAL)
	    	{
	    		return new BIProviderInterval (this);
	    	}
	    	if (componentType == Selection.ComponentType.RANGE)
	    	{
	    		return new BIProviderRange (this);
	    	}    	
	    	if (componentType == Selection.ComponentType.CHARACTERISTIC_SELECTION)
	    	{
	    		return createSelectionComponentList();
	    	}
	    	throw new BIRuntimeExceptionBadArguments ();
		}
		finally
		{
   			traceLocation.exiting();
		}
    }
    
    
    /**
     * Returns a new selection component list for this characteristic.
     * @return selection object
     */
    public IProviderComponentList createSelectionComponentList()
    {
		try
		{
			traceLocation.entering("createSelectionComponentList()");
	    	return new BIProviderComponentList (this);
		}
		finally
		{
   			traceLocation.exiting();
		}
    }
    
    // ----------------------
    // IProviderSelectionStateSupport implementation.
    // ----------------------

    /** Get a new literal member for presentation spefications. */
    public IProviderLiteralMember createPresentationLiteralMember()
    {
		try
		{
			traceLocation.entering("createPresentationLiteralMember()");
	    	return new BIProviderLiteralMember(this);
		}
		finally
		{
   			traceLocation.exiting();
		}
    }    

    /**
     * Returns the supported selection capabilities of this loaded info object.
     * 
     * @return selection capabilities
     */
    public IProviderSelectionCapabilities getSelectionStateCapabilities ()
    {
		try
		{
			traceLocation.entering("getSelectionStateCapabilities()");
	    	return SELECTION_CAPABILITIES;
		}
		finally
		{
   			traceLocation.exiting();
		}
    }
    
     
}
