/*
 * Models a query as a reusable selection object that owns its axes, query settings, drill
 * operations, conditions, exceptions and cells in mutable lists, which the getters hand out
 * directly. Axes and settings are kept unique by kind. getAxis and getSetting return an existing
 * entry or else create, append and return a new one, while addAxis and addSettings replace entries
 * of the same kind. Drill-down sorting is stored on the Free axis, so reading or writing it goes
 * through getAxis and may add that axis.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes;

import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.ContentProperty;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.annotations.NoContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzAxisName;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.classes.enums.SzInputEnabled;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzCell;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzDrillDownSorting;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryContent;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQueryModelVisitor;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.persistency.model.interfaces.ISzQuerySettings;
import com.sap.ip.bi.bics.exceptions.BicsBaseRuntimeException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@ContentProperty(content="content")
public class SzQuery extends SzSelectionObject {
	
	/**
	 * Built with a null id through the package-private constructor.
	 */
	@NoContent
  public final static SzQuery DEFAULT = new SzQuery(null);
	
	/** The component No. of the CacheManager in Java. */
	@NoContent
	private static int COMPONENT_NO = 7;

	
	private boolean oleDbForOlap;
	private SzInputEnabled inputEnabled=SzInputEnabled.NotSupported;
	private final List<ISzQuerySettings> settings = new ArrayList<ISzQuerySettings>();
	private final List<SzAxis> axes = new ArrayList<SzAxis>(3);
	private final List<SzDrillOperation> drillOperations = new ArrayList<SzDrillOperation>();
	private final List<SzCondition> conditions = new ArrayList<SzCondition>();
	private final List<SzException> exceptions = new ArrayList<SzException>();
	private final List<ISzCell> cells = new ArrayList<ISzCell>();
	
	@NoContent
	private final List<ISzQueryContent> content = new ArrayList<ISzQueryContent>();  
	  
	/**
	 * Package-private, so instances are created from within this package. Every instance is marked
	 * reusable on the superclass.
	 */
	SzQuery(String id) {			
		super(id);
		super.isReusable = true;
	}
	
	@Override
	public int getComponentNo() {
		return COMPONENT_NO;
	}

	public List<ISzCell> getCells(){
		return cells;
	}

	public List<SzCondition> getConditions() {
		return conditions;
	}

	public List<ISzQueryContent> getContent() {
		return content;
	}

	public List<SzException> getExceptions() {
		return exceptions;
	}

	/**
	 * @return the oleDbForOlap
	 */
	public boolean isOleDbForOlap() {
		return oleDbForOlap;
	}

	/**
	 * @param oleDbForOlap the oleDbForOlap to set
	 */
	public void setOleDbForOlap(boolean oleDbForOlap) {
		this.oleDbForOlap = oleDbForOlap;
	}

	public SzInputEnabled getInputEnabled(){
		return this.inputEnabled;
	}
	public void setInputEnabled(SzInputEnabled inputEnabled){
		this.inputEnabled=inputEnabled;
	}

	public List<SzAxis> getAxes(){
		return this.axes;
	}

	/**
	 * Matches axis names by reference equality. A missing axis is created and appended, so this
	 * lookup can change the list.
	 */
	public SzAxis getAxis(SzAxisName name){			
		for (int i = 0; i < axes.size(); i++) {
			if(axes.get(i).getName() == name){
				return axes.get(i);
			}
		}
		SzAxis axis = new SzAxis(name);
		axes.add(axis);
		return axis;
	}

  /**
   * An axis with the same name is replaced at its own index, which keeps the axis order. Otherwise
   * the new axis is appended at the end.
   */
  public void addAxis(SzAxis axis) {  
    for (int i = 0; i < axes.size(); i++) {
      if (axes.get(i).getName() == axis.getName()) {
        axes.remove(i);
        axes.add(i, axis);
        return;
      }
    }
    axes.add(axis);
  }


	public void addSettings(ISzQuerySettings settings){
	 Class<?> settingsClass = settings.getClass();
	 // replace settings of the same kind
	 for (Iterator<ISzQuerySettings> it = this.settings.iterator(); it.hasNext();) {
      ISzQuerySettings setting = it.next();
      // Removes every stored setting whose runtime class equals, or is a superclass of, the new
      // setting's class. After the add, only one setting of that exact class remains.
      if (setting.getClass().isAssignableFrom(settingsClass)){
        it.remove();
      }
    }
		this.settings.add(settings);

	}
	public List<ISzQuerySettings> getSettings(){
		return this.settings;
	}

   public <T extends ISzQuerySettings> ISzQuerySettings getSetting(Class<T> settingsClass){
	    for (ISzQuerySettings setting : this.settings) {
	      // Returns the first setting whose runtime class equals, or is a superclass of, the
	      // requested class. If none matches, an instance is created through the no-argument
	      // constructor, appended and returned. Reflection failures are rethrown wrapped in
	      // BicsBaseRuntimeException.
	      if (setting.getClass().isAssignableFrom(settingsClass)){
	        return setting;
	      }
	    }
		 
		 	try {
        ISzQuerySettings setting = settingsClass.newInstance();
        this.settings.add(setting);
        return setting;
      } catch (InstantiationException e) {
        throw new BicsBaseRuntimeException(e); 
      } catch (IllegalAccessException e) {
        throw new BicsBaseRuntimeException(e); 
      }
	}
  
	public List<SzDrillOperation> getDrillOperations() {
		return drillOperations;
	}

	public void setDrillDownSorting(ISzDrillDownSorting drillDownSorting){
		// Creates the Free axis first if it is absent.
		getAxis(SzAxisName.Free).setSorting(drillDownSorting);
	}
	
	public ISzDrillDownSorting getDrillDownSorting(){
		return getAxis(SzAxisName.Free).getSorting();
	}
	
	@Override
	public void accept(ISzQueryModelVisitor visitor)
	{
		visitor.visit(this);
	}
	
}
