/*
 * Serves generated sample data as a relational query instead of reading from a source. The
 * provider counts as applicable only when the service description's extended properties contain
 * the SAMPLE_DATA key, and initialization then reads RS_SIZE to set how many records the result
 * set yields, falling back to 100. getFields builds a fixed list of nine fields, one per value
 * type, on first use and caches it. getResultSet also creates its result set once and reuses it,
 * taking rsSize at that moment. If it runs before initialization, rsSize is still 0 and the
 * records are empty for good.
 */
package com.sap.ip.bi.bics.dataaccess.provider.relational.samples.randomdata;

import com.sap.ip.bi.base.application.base.IObject;
import com.sap.ip.bi.base.application.base.ValueType;
import com.sap.ip.bi.base.application.service.base.BaseSystemService;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalQuery;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IRelationalServiceDescription;
import com.sap.ip.bi.bics.dataaccess.provider.relational.IResultSet;

import java.util.ArrayList;
import java.util.Collection;

public class SampleRelationalProvider extends BaseSystemService<IRelationalQuery> implements IRelationalQuery {
  private boolean applicable;
  private Collection<SampleRelationalProviderField> fields;
  private SampleRelationalResultSet resultSet;
  private int rsSize;

  @Override
  public boolean isApplicable() {
    // Only a true result is cached, so while SAMPLE_DATA is absent each call looks up the
    // description again.
    if (applicable) {
      return true;
    }
    // The cast requires the service description to be an IRelationalServiceDescription, or a
    // ClassCastException is thrown.
    IRelationalServiceDescription serviceDescription = (IRelationalServiceDescription) getServiceDescription();
    applicable = serviceDescription.getPropertiesExt().containsKey("SAMPLE_DATA");
    return applicable;
  }

  @Override
  public void initialization() {
    if (!isApplicable()) {
      return;
    }
    IRelationalServiceDescription serviceDesc = (IRelationalServiceDescription) getServiceDescription();
    if (serviceDesc.getPropertiesExt().containsKey("RS_SIZE")) {
      // The property value must be a String holding an integer; anything else makes the cast or
      // Integer.parseInt throw.
      rsSize = Integer.parseInt((String) serviceDesc.getPropertiesExt().get("RS_SIZE"));
    }
    // An absent, zero or negative size becomes 100: RS_SIZE "0" ends as 100, while "250" stays
    // 250.
    if (rsSize <= 0) {
      rsSize = 100;
    }
  }

  @Override
  public boolean isShareable() {
    return false;
  }

  @Override
  public IObject getInfoProvider() {
    // A new anonymous object is built on each call, with name and text both "Sample data" and no
    // alternative name.
    return new IObject() {

      @Override
      public String getName() {
        return "Sample data";
      }

      @Override
      public boolean hasAlternativeName() {
        return false;
      }

      @Override
      public String getAlternativeName() {
        return null;
      }

      @Override
      public String getText()  {
        return "Sample data";
      }
    };
  }

  @Override
  public Collection<SampleRelationalProviderField> getFields() {
    // Built once and cached, so every caller gets the same collection and any change made to it
    // persists.
    if (fields == null) {
      fields = new ArrayList<>(10);

      fields.add(new SampleRelationalProviderField("CALENDAR_DAY", "Calendar day", ValueType.CALENDAR_DAY));
      fields.add(new SampleRelationalProviderField("DATE_TIME", "Timestamp", ValueType.DATE_TIME));
      fields.add(new SampleRelationalProviderField("TIMESPAN", "Timespan", ValueType.TIMESPAN));
      fields.add(new SampleRelationalProviderField("DOUBLE", "Double", ValueType.DOUBLE));
      fields.add(new SampleRelationalProviderField("INTEGER", "Integer", ValueType.INTEGER));
      fields.add(new SampleRelationalProviderField("LOWERCASE", "Lowercase String", ValueType.LOWER_CASE_STRING));
      fields.add(new SampleRelationalProviderField("UPPERCASE", "Uppercase String", ValueType.UPPER_CASE_STRING));
      fields.add(new SampleRelationalProviderField("PERCENT", "Percent", ValueType.PERCENT));
      fields.add(new SampleRelationalProviderField("STRING", "String", ValueType.STRING));
    }
    return fields;
  }

  @Override
  public IResultSet getResultSet() {
    // The size is fixed when the result set is created, so later changes to rsSize do not reach
    // it.
    if (resultSet == null) {
      resultSet = new SampleRelationalResultSet(rsSize);
    }
    return resultSet;
  }
}
