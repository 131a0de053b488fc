/*
 * Supplies this bundle's registration data: initialize adds one service, DocumentsSelectionService
 * under the key BICS_DOCUMENT_SELECTION, and collectRsAdminParameters gives the base class the six
 * RSAdmin parameters declared as static fields. Activator creates the registrator and calls
 * initialize before it reads the properties, so the service is added before the properties are
 * returned.
 */
package com.sap.ip.bi.bundle.bics.km;

import com.sap.ip.bi.base.bundle.IActivatorBase;
import com.sap.ip.bi.base.bundle.impl.RegistratorBase;
import com.sap.ip.bi.base.rsadmin.RSAdminParameter;
import com.sap.ip.bi.bics.dataaccess.consumer.km.selection.impl.DocumentsSelectionService;

import java.util.ArrayList;
import java.util.List;

/**
 * Declares the RSAdmin parameters this bundle contributes and registers the documents selection
 * service.
 */
public class Registrator extends RegistratorBase
{
  /**
   * Each parameter is built from its name, a number and a description; this one and
   * RSWR_ODOC_SPECIFIC_SEL share the same number and description text.
   */
  public final static RSAdminParameter PROPERTY_DOCUMENT_SERVICE_VERSION = new RSAdminParameter(
      "RSWR_DOC_IMP_NEW", 1845211, "BEx Web 7.3x: Odoc Performance & Consistency >= SP8 P30");

  public final static RSAdminParameter RSWR_ODOC_SPECIFIC_SEL = new RSAdminParameter(
      "RSWR_ODOC_SPECIFIC_SEL", 1845211, "BEx Web 7.3x: Odoc Performance & Consistency >= SP8 P30");
  
  public final static RSAdminParameter RSWR_ODOC_CACHE_MODE = new RSAdminParameter(
      "RSWR_ODOC_CACHE_MODE", 1721864, 
      "BEx Web 7.x: KM Documents Integration: Performance Issues - Switch for cache mode for odoc documents, see defaults"
      );

  public final static RSAdminParameter RSWR_ODOC_HIER_INCLUDE_LEAFS = new RSAdminParameter(
      "RSWR_ODOC_HIER_INCLUDE_LEAFS", 1820679, 
      "BEx Web 7.30/8/33 7.31/6/10 KM Integration Issue - Hot News - inlucde leafs in contains check (detaul is false)"
      );
  
  public final static RSAdminParameter RSWR_CACHE_USER_STATIC_MODE = new RSAdminParameter(
      "RSWR_CACHE_USER_STATIC_MODE", 1721864, 
      "BEx Web 7.x: KM Documents Integration: Performance Issues - Mark for user dependent static cache - default is user dependent"
      );
  
public final static RSAdminParameter RSWR_ODOC_CACHE_SELECTOR = new RSAdminParameter(
      "RSWR_ODOC_CACHE_SELECTOR", 1721864, 
      "BEx Web 7.x: KM Documents Integration: Performance Issues - Cache of Master Data Selectors for ODOC (RFC call reduction)"
      );
/**
 * A default of 1 named after RSWR_ODOC_CACHE_MODE; nothing in this class reads it, and because it
 * is not final, any code can reassign it.
 */
public static int RSWR_ODOC_CACHE_MODE_DEFAULT = 1;
  /**
   * Required constructor.
   * @param activator The Activator for the bundle to register
   */
  public Registrator(IActivatorBase activator)
  {
    super(activator);
  }

  /**
   * required method to initialize the registration
   */
  public void initialize()
  {
    // Registers the service class itself, not an instance of it.
    addService("BICS_DOCUMENT_SELECTION", DocumentsSelectionService.class);
  }

  /**
   * Collects all RSAdmin Parameters to register it.
   */
  @Override
  protected List<RSAdminParameter> collectRsAdminParameters()
  {
	// Builds a new list on each call, holding each of the six parameter fields exactly once.
	List<RSAdminParameter> rsAdmins = new ArrayList<RSAdminParameter>();
    rsAdmins.add(RSWR_ODOC_CACHE_MODE);
    rsAdmins.add(PROPERTY_DOCUMENT_SERVICE_VERSION);
    rsAdmins.add(RSWR_ODOC_SPECIFIC_SEL);

    rsAdmins.add(RSWR_ODOC_HIER_INCLUDE_LEAFS);
    rsAdmins.add(RSWR_CACHE_USER_STATIC_MODE);
    rsAdmins.add(RSWR_ODOC_CACHE_SELECTOR);
    
    return rsAdmins;
  }

}
