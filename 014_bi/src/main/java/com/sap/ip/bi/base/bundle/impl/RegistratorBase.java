/*
 * Abstract base that collects a bundle's registrations as Properties entries, each mapping
 * PREFIX.name to a class's canonical name. The protected add methods, which subclasses call, fill
 * the entries. getProperties returns the live object, so later adds show up in it. RS admin
 * parameters come from collectRsAdminParameters. The register and unregister methods pass them to
 * the registration activator only when the list is not null, and ActivatorBase calls both of them
 * from start and stop.
 */
package com.sap.ip.bi.base.bundle.impl;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.IRegistrationActivator;
import com.sap.ip.bi.base.bundle.IRegistratorBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;

import java.util.List;
import java.util.Properties;

public abstract class RegistratorBase implements IRegistratorBase {
    
    private final IActivatorBase activatorBase;
    private final Properties properties;
    
    public RegistratorBase(IActivatorBase activatorBase) {
        this.activatorBase = activatorBase;
        this.properties = new Properties();
    }
    
    /**
     * For example, addService("x", Foo.class) stores SERVICE.x with Foo's canonical name, and a
     * second call with the same key replaces the first entry. An anonymous or local class has no
     * canonical name, and put rejects that null value.
     */
    protected void addService(final String name, final Class clazz) {
        properties.put("SERVICE." + name, clazz.getCanonicalName());
    }    
    
    
    /**
     * Adds a subtype segment, so name x with subtype y gives SERVICE.x.y. The char '.' is joined
     * as text because the left operand is already a String.
     */
    protected void addService(final String name, final String subType, final Class clazz) {
      properties.put("SERVICE." + name + '.' + subType, clazz.getCanonicalName());
    } 
    
    protected void addMetadata(final String name, final Class definition) {
        properties.put("METADATA_DEFINITION." + name, definition.getCanonicalName());
    }
    
    protected void addImplementation(final String name, final Class implClazz) {
        properties.put("IMPLEMENTATION." + name, implClazz.getCanonicalName());
    }
    
    protected void addImplementation(final String name, final String subType, final Class implClazz) {
        properties.put("IMPLEMENTATION." + name + '.' + subType, implClazz.getCanonicalName());
    }

	/**
	 * Writes the same class under two keys, ITEM.name and ITEM_IMPL.name.
	 */
	protected void addItem(final String name, final Class implClazz) {
		properties.put("ITEM." + name, implClazz.getCanonicalName());
		properties.put("ITEM_IMPL." + name, implClazz.getCanonicalName());
	}
    
    protected void addDataProvider(final String name, final Class implClazz) {
        properties.put("DATAPROVIDER." + name, implClazz.getCanonicalName());
    }
    
    protected void addItemValuHelpService(final String name, final Class implClazz) {
        properties.put("ITEM_VALUEHELP_SERVICE." + name, implClazz.getCanonicalName());
    }
    
    protected void addItemValidationService(final String name, final Class implClazz) {
        properties.put("ITEM_VALIDATION_SERVICE." + name, implClazz.getCanonicalName());
    }
    
    protected void addItemTextService(final String name, final Class implClazz) {
        properties.put("ITEM_TEXT_SERVICE." + name, implClazz.getCanonicalName());
    }
    
    /**
     * NOSONAR
     * @param name
     * @param implClazz
     */
    protected void addItemMigration3xTo70Service(final String name, final Class implClazz) {
        properties.put("ITEM_MIGRATION3XTO70_SERVICE." + name, implClazz.getCanonicalName());
    }    
    
	/**
	 * Stores the second argument as given, not as a class name.
	 */
	protected void addPageCommandDialog(final String name, final String otherName) {
		properties.put("PAGECOMMANDDIALOG." + name, otherName);
	}
	
	/**
	 * Like addItem, this writes one class under two keys, DIALOG.name and DIALOG_IMPL.name.
	 */
	protected void addDialog(final String name, final Class implClazz) {
		properties.put("DIALOG." + name, implClazz.getCanonicalName());
		properties.put("DIALOG_IMPL." + name, implClazz.getCanonicalName());
	}
    
	protected void addCacheValidationHandler(final String name, final Class implClazz) {
		properties.put("CACHEINVALIDATIONHANDLER." + name, implClazz.getCanonicalName());		
	}	
	
	protected void addTemplateAssembler(final String name, final Class implClazz) {
		properties.put("TEMPLATEASSEMBLER." + name, implClazz.getCanonicalName());		
	}
	
    protected void addObjectType(final String objectTypeVersion, final Class clientHandler) {
      properties.put("OBJECT_TYPE." + objectTypeVersion, clientHandler.getCanonicalName());      
    }
	
    /**
     * Same shape as the subtype form of addService, giving OBJECT_TYPE.name.subType.
     */
    protected void addObjectType(final String name, final String subType, final Class implClazz) {
      properties.put("OBJECT_TYPE." + name + '.' + subType, implClazz.getCanonicalName());
    } 	    
            
	protected void addServiceDescription(final String uuid, final Class serviceDescImpl) {
		properties.put("SERVICE_DESC." + uuid, serviceDescImpl.getCanonicalName());
	}
	
	protected void addCustomerExit(final String uuid, final Class customerExitImpl) {
		properties.put("CUSTOMER_EXIT." + uuid, customerExitImpl.getCanonicalName());
	}
	
    protected void addBicsImplemenation(final String uuid, final Class customerExitImpl) {
        properties.put("BICS." + uuid, customerExitImpl.getCanonicalName());
    }	
	
    /* (non-Javadoc)
     * @see com.sap.ip.bi.base.bundle.IRegistratorBase#getProperties()
     */
    @Override
    public final Properties getProperties() {
        // Returns the backing object itself, so callers see, and can change, every entry added so
        // far.
        return properties;
    }  
  public void registerRsAdmins(IRegistrationActivator baseActivator) {
    // collectRsAdminParameters runs on each call, so register and unregister each receive a
    // separately built list.
    List<RSAdminParameter> rsAdmins=collectRsAdminParameters();
    if(rsAdmins!=null){
      baseActivator.registerRsAdmins(rsAdmins);
    }
  }

  public void unregisterRsAdmins(IRegistrationActivator baseActivator) {
    List<RSAdminParameter> rsAdmins=collectRsAdminParameters();
    if(rsAdmins!=null){
      baseActivator.unregisterRsAdmins(rsAdmins);     
    }
  }


  /**
   * @return the RS admin parameters to register, or null if there are none
   */
  protected List<RSAdminParameter> collectRsAdminParameters() {
    // Returning null here makes both RS admin methods do nothing; a subclass takes part by
    // returning a list.
    return null;
  }
}
