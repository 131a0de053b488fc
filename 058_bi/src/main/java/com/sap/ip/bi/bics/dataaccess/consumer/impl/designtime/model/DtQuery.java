/*
 * Design-time query model that wraps a provider query and builds consumer wrappers for axes, cube,
 * characteristics, structures, dimensions, data cells and variables on first access, then caches
 * them. getCharacteristics fills both the characteristics list and the structures list, so every
 * method that needs structures or characteristic lookups calls it first. Data cells are also kept
 * in a flat array whose position comes from computeDataCellIndex, and getDataCell reuses that
 * computation to find a cell from one or two structure members. destroy releases the cached
 * wrappers and the provider query.
 */
package com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model;

import com.sap.ip.bi.base.application.IApplicationBase;
import com.sap.ip.bi.base.application.base.IModifiableListBase;
import com.sap.ip.bi.base.application.base.IUnmodifiableList;
import com.sap.ip.bi.base.application.base.ObjectSortingType;
import com.sap.ip.bi.base.application.base.impl.ModifiableList;
import com.sap.ip.bi.base.application.base.impl.ObjectSorter;
import com.sap.ip.bi.bics.dataaccess.base.constants.Axis;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtDataCell;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtInfoObjectMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtQuery;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.IDtStructureMember;
import com.sap.ip.bi.bics.dataaccess.consumer.designtime.model.variable.IDtVariable;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.DtObject;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtCube;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.cube.DtDimension;
import com.sap.ip.bi.bics.dataaccess.consumer.impl.designtime.model.variable.DtVariable;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtCharacteristic;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtDataCell;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtQuery;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.IProviderDtStructure;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.cube.IProviderDtDimension;
import com.sap.ip.bi.bics.dataaccess.provider.designtime.variable.IProviderDtVariable;

import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Properties;

public class DtQuery extends DtObject<IProviderDtQuery> implements IDtQuery {
   private final IApplicationBase application;
   /**
    * Created together on the first getAxis call, in the fixed order FREE, COLUMNS, ROWS.
    */
   private DtAxis[] axes;
   private DtCube cube;

   private IModifiableListBase<IDtVariable> variables;
   private IModifiableListBase<DtDimension> dimensions;
   private IModifiableListBase<DtCharacteristic> characteristics;
   /**
    * Filled only inside getCharacteristics, in the order addStructure chooses; get(0) is the
    * structure that computeDataCellIndex treats as the low-order part of the index.
    */
   private IModifiableListBase<DtStructure> structures;
   private IModifiableListBase<DtDataCell> dataCells;
   private IModifiableListBase<DtCharacteristic> drillDownCharacteristics;
   /**
    * Indexed by computeDataCellIndex; slots with no data cell stay null.
    */
   private DtDataCell[] dataCellIndex;

   public DtQuery(IApplicationBase application, IProviderDtQuery providerQuery) {
      super(providerQuery);
      this.application = application;
   }

   public String getCreatedBy() {
      return providerObject.getCreatedBy();
   }

   public Date getCreatedOn() {
      return providerObject.getCreatedOn();
   }

   public String getUpdatedBy() {
      return providerObject.getUpdatedBy();
   }

   public Date getUpdatedOn() {
      return providerObject.getUpdatedOn();
   }

   public DtAxis getAxis(Axis name) {
      if (name == null) {
         throw new IllegalArgumentException();
      }

      if (axes == null) {
         axes = new DtAxis[3];
         axes[0] = new DtAxis(this, ((providerObject).getAxis(Axis.FREE)));
         axes[1] = new DtAxis(this, ((providerObject).getAxis(Axis.COLUMNS)));
         axes[2] = new DtAxis(this, ((providerObject).getAxis(Axis.ROWS)));
      }

      // Any axis other than FREE or COLUMNS returns the rows axis.
      if (name == Axis.FREE) {
         return axes[0];
      } else if (name == Axis.COLUMNS) {
         return axes[1];
      } else {
         return axes[2];
      }
   }

   public Properties getProperties() {
      return (providerObject).getProperties();
   }

   public Date getDueDate() {
      return (providerObject).getDueDate();
   }

   public DtCube getCube() {
      if (cube == null) {
         cube = new DtCube(application, ((providerObject).getCube()));
      }

      return cube;
   }

   public IUnmodifiableList<DtDimension> getDimensions() {
      if (dimensions == null) {
         List<? extends IProviderDtDimension> providerDimensions = (providerObject).getDimensions();
         dimensions = ModifiableList.<DtDimension> createModifiableList(application.getSessionAnchor(), providerDimensions.size());

         for (IProviderDtDimension providerDimension : providerDimensions) {
            List<? extends IProviderDtCharacteristic> providerCharacteristics = providerDimension.getCharacteristics();
            IModifiableListBase<DtCharacteristic> characteristics = ModifiableList.<DtCharacteristic> createModifiableList(application.getSessionAnchor(), providerCharacteristics.size());

            for (IProviderDtCharacteristic providerCharacteristic : providerCharacteristics) {
               // Each dimension reuses the query's own DtCharacteristic objects, looked up by
               // name, so a dimension and the query share the same instances.
               characteristics.add(getCharacteristics().get(providerCharacteristic.getName()));
            }

            dimensions.add(new DtDimension(providerDimension, characteristics));
         }
      }

      return dimensions;
   }

   DtDimension getDimension(IProviderDtDimension providerDimension) {
      // Builds the dimensions if needed, then matches on the provider dimension reference; returns
      // null when none matches.
      getDimensions();

      for (DtDimension dimension : dimensions) {
         if (dimension.getProviderObject() == providerDimension) {
            return dimension;
         }
      }

      return null;
   }

   public DtCharacteristic getCharacteristic(String characteristicName) {
      return getCharacteristics().get(characteristicName);
   }

   public IUnmodifiableList<DtCharacteristic> getCharacteristics() {
      if (characteristics == null) {
         List<? extends IProviderDtCharacteristic> providerCharacteristics = (providerObject).getCharacteristics();
         characteristics = ModifiableList.<DtCharacteristic> createModifiableList(application.getSessionAnchor(), providerCharacteristics.size());
         structures = ModifiableList.<DtStructure> createModifiableList(application.getSessionAnchor(), (providerObject).getStructures().size());

         for (IProviderDtCharacteristic providerCharacteristic : providerCharacteristics) {
            if (providerCharacteristic.isStructure()) {
               // A structure is placed in both lists, so it can be found as a characteristic as
               // well as a structure.
               DtStructure structure = new DtStructure(getCube(), (IProviderDtStructure) providerCharacteristic);
               addStructure(structure);
               characteristics.add(structure);
            } else {
               characteristics.add(new DtCharacteristic(this, providerCharacteristic));
            }
         }

         characteristics.setLocked(true);
         structures.setLocked(true);
      }

      return characteristics;
   }

   private void addStructure(DtStructure structure) {
      // A key-figure structure goes to the front once another structure exists; otherwise
      // structures keep their arrival order. For example, S1 followed by key-figure structure K
      // gives [K, S1].
      if (structures.size() > 0 && structure.containsKeyFigures()) {
         structures.add(0, structure);
      } else {
         structures.add(structure);
      }
   }

   public IUnmodifiableList<DtCharacteristic> getCharacteristicsForDrillDown() {
      if (drillDownCharacteristics == null) {
         drillDownCharacteristics = ModifiableList.<DtCharacteristic> createModifiableList(application.getSessionAnchor(), getCharacteristics().size());

         for (DtCharacteristic characteristic : getCharacteristics()) {
            if (characteristic.supportsDrillDown()) {
               drillDownCharacteristics.add(characteristic);
            }
         }
         List<String> selectionStateSorting = (providerObject).getSelectionStateSorting();
         ObjectSorter drillDownSorter = new ObjectSorter(application.getSessionAnchor(), drillDownCharacteristics);
         // A null or empty provider sorting list falls back to the default sorting type.
         if (selectionStateSorting != null && selectionStateSorting.size() != 0) {
            drillDownSorter.setSortingType(ObjectSortingType.OBJECT_LIST);
            for (String characteristicName : selectionStateSorting) {
               // Each provider name is resolved in the drill-down list only, not in the full
               // characteristics list.
               drillDownSorter.getSortList().add(drillDownCharacteristics.get(characteristicName));
            }
         } else {
            drillDownSorter.setSortingType(ObjectSortingType.DEFAULT);
         }
         drillDownCharacteristics.setObjectSorter(drillDownSorter);
      }
      return drillDownCharacteristics;
   }

   public IUnmodifiableList<DtStructure> getStructures() {
      // Structures exist only as a by-product of building the characteristics.
      getCharacteristics(); 
      return structures;
   }

   public IUnmodifiableList<DtDataCell> getDataCells() {
      if (dataCells == null) {
         List<? extends IProviderDtDataCell> providerDataCells = (providerObject).getDataCells();
         dataCells = ModifiableList.<DtDataCell> createModifiableList(application.getSessionAnchor(), providerDataCells.size());
         // The computed cell index is used directly as the array position, so the array starts at
         // the provider cell count and grows when an index exceeds its length.
         dataCellIndex = new DtDataCell[providerDataCells.size()];
         getStructures(); 

         for (IProviderDtDataCell providerDataCell : providerDataCells) {
            DtDataCell dataCell = new DtDataCell(this, providerDataCell);

            IDtStructureMemberInternal member1 = dataCell.getStructureMember(0);
            IDtStructureMemberInternal member2 = dataCell.getStructureMember(1);
            // For example, if the first structure has a maximum internal member id of 5, a member
            // with id 3 in it and a member with id 2 in the second structure give 2 + 5 * 1 = 7.
            int index = computeDataCellIndex(member1, member2);

            if (index >= 0) { // data cells whose members give no valid index are ignored
               dataCells.add(dataCell);
               if (index >= dataCellIndex.length) {
                  // For example, with 4 provider cells and an index of 6, the array is copied to
                  // length 7.
                  dataCellIndex = Arrays.copyOf(dataCellIndex, index + 1);
               }
               dataCellIndex[index] = dataCell;
            }
         }

         dataCells.setLocked(true);
      }

      return dataCells;
   }

   public IDtDataCell getDataCell() {
      // With no structures this returns the single cell at index 0; with one or more structures
      // the missing members give -1, so the result is null.
      return getDataCell(null, null);
   }

   public IDtDataCell getDataCell(IDtStructureMember structureMember) {
      return getDataCell(structureMember, null);
   }

   public IDtDataCell getDataCell(IDtStructureMember structureMember1,
         IDtInfoObjectMember structureMember2) {
      getDataCells(); 
      int index = computeDataCellIndex(
            (IDtStructureMemberInternal) structureMember1,
            (IDtStructureMemberInternal) structureMember2);
      // Also covers the -1 from invalid member combinations. Slots inside the range that hold no
      // cell return null from the array read.
      if ((index < 0) || (index >= dataCellIndex.length)) {
         return null;
      }

      return dataCellIndex[index];
   }

   /**
    * Maps one or two structure members to a row-major position. The zero-based id in the first
    * structure is the low part, and the zero-based id in the second structure is multiplied by the
    * first structure's maximum internal member id. Internal ids are treated as starting at 1.
    */
   private int computeDataCellIndex(IDtStructureMemberInternal member1, IDtStructureMemberInternal member2)
   {
       int index1 = 0;
       int index2 = 0;
       getStructures();
       if (structures == null || structures.size() < 1)
       { // without any structure there is at most 1 data cell entry, the members are ignored.
           return 0;
       }
       if (structures.size() >= 2)
       {
           if (member1 == null || member2 == null || member1.getInfoObject() == member2.getInfoObject())
           {
               // no entry, member1 and member2 are required arguments if there are at least 2 structures.
               // member1 and member2 must belong to different structures.
               return -1;
           }
       }
       else
       {
           if (member2 != null || member1==null)
           {
               // no entry, member1 is required arguments if there are 1 structure, member2 must be null.
               return -1;
           }
       }
       // The role of a member is decided by the structure it belongs to, not by its argument
       // position, so swapping the members gives the same index.
       if (member1.getInfoObject() == structures.get(0))
       {
           index1 = member1.getInternalId() - 1;
       }
       else
       {
           index2 = member1.getInternalId() - 1;
       }
       if (member2 != null)
       {
           if (member2.getInfoObject() == structures.get(0))
           {
        	   index1 = member2.getInternalId() - 1;
           }
           else
           {
               index2 = member2.getInternalId() - 1;
           }
       }
       // Skipped when index2 is 0: the member has the first id in the second structure, or there
       // is no second member, so nothing is added.
       if (index2 > 0)
       {
           index1 += structures.get(0).getMaxInternalMemberId() * index2;
       }
       return index1;
   }

   public boolean hasVariables() {
      // An empty provider list still counts as having variables; only null means none.
      return (providerObject).getVariables() != null;
   }

   public IUnmodifiableList<IDtVariable> getVariables() {
      // Returns null, not an empty list, when the provider has no variables.
      if ((variables == null) && hasVariables()) {
         List<? extends IProviderDtVariable> providerVariables = (providerObject).getVariables();
         variables = ModifiableList.<IDtVariable> createModifiableList(application.getSessionAnchor(), providerVariables.size());

         for (IProviderDtVariable providerVariable : providerVariables) {
            variables.add(DtVariable.createVariable(getCube(), providerVariable));
         }

         variables.setLocked(true);
      }

      return variables;
   }

   public IUnmodifiableList<IDtVariable> getInputVariables() {
      if (getVariables() != null) {
         // Built again on every call and not cached. Returns null when there are no variables or
         // none of them is input-enabled.
         IModifiableListBase<IDtVariable> inputVariables = ModifiableList.<IDtVariable> createModifiableList(application.getSessionAnchor(), variables.size());

         for (IDtVariable variable : variables) {
            if (variable.isInputEnabled()) {
               inputVariables.add(variable);
            }
         }

         if (!inputVariables.isEmpty()) {
            inputVariables.setLocked(true);
            return inputVariables;
         }
      }

      return null;
   }

   IApplicationBase getApplication() {
      return application;
   }

   /**
    * Cube and provider query are destroyed first, then the cached characteristics, variables and
    * data cells; axes and structures are only dropped.
    */
   public void destroy() {
      axes = null;
      structures = null;

      if (cube != null) {
         cube.destroy();
         cube = null;
      }

      providerObject.destroy();
      providerObject = null;

      if (characteristics != null) {
         characteristics.destroy();
      }

      if (variables != null) {
         variables.destroy();
      }

      if (dataCells != null) {
         dataCells.destroy();
      }
   }
}
