package com.sap.ip.bi.sdk.dac.connector.java;

import com.sap.ip.bi.sdk.dac.connector.java.api.BIJavaUtils;
import com.sap.ip.bi.sdk.dac.connector.java.api.IBIContentProvider;
import com.sap.ip.bi.sdk.dac.connector.java.registry.ContentProviderRegistry;
import com.sap.tc.logging.Location;
import com.sap.tc.logging.Severity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jmi.reflect.RefPackage;
import javax.resource.spi.UnavailableException;
import javax.resource.spi.endpoint.MessageEndpoint;
import javax.resource.spi.endpoint.MessageEndpointFactory;

import org.omg.cwm.objectmodel.core.TaggedValue;
import org.omg.cwm.resource.relational.RelationalPackage;
import org.omg.cwm.resource.relational.Table;

/** 
 * This class is responsible for aggregating metadata
 * from all registered providers. This class is accessed
 * and used by the Relational impl class instances. To save
 * execution time metadata retrieved from providers is cached
 * inside the MetadataManager class. In order to reflect changes of
 * Providers list and providers metadata changes, metadata is revalidated on each request.
 * Revalidation consists of two steps:
 * - revalidate Providers list
 * - revalidate the metadata of each provider
 * <br> 
 * The MetadataManager is scoped application and this means
 * that a single instance of this class is shared between users
 * and sessions. This is necessary because it provides an always
 * updated metadata cache of the datasources - all users share
 * always the same metadata.
 */
public class MetadataManager {

  /**
   * maps a Datasource table name to a provider responsible for this datasource
   */
  private Map<String, MessageEndpointFactory> dsNameToProvider =
      new Hashtable<String, MessageEndpointFactory>();

  /**
   * a map containing information about providers and metadata retrieved from each provider
   */
  private Map<MessageEndpointFactory, ProviderData> dataForProviders =
      new Hashtable<MessageEndpointFactory, ProviderData>();

  /**
   * maps a prefixed datasource name to unprefix one
   */
  private Map<String, String> tableNamesMapping = new Hashtable<String, String>();

  /** last update of local providers list */
  private long providersCacheTime = 0L;

  private static final Location loc = Location.getLocation(MetadataManager.class);

  private static ContentProviderRegistry registry;

  private static ICacheManager cacheManager;

  // limits the DS name to up to 30 symbols
  private static final int DS_NAME_MAX_LENGTH = 30;

  private static final String METADATA_MANAGER_KEY = "METADATA_MANAGER_KEY";

  /**
   * The single instance is stored in the cache manager under METADATA_MANAGER_KEY, not in a static
   * field. If the cache drops it, a new empty manager is created, and the next validateCache
   * reloads everything because providersCacheTime is 0 again. This throws until initialize has set
   * both registry and cache manager, and again after dispose.
   */
  public static synchronized MetadataManager getInstance() {

    if (registry == null || cacheManager == null)
      throw new IllegalStateException("Metadata manager is not initialized.");

    Object cachedManager = cacheManager.get(METADATA_MANAGER_KEY);

    if (cachedManager == null) {
      cachedManager = new MetadataManager();

      try {
        // If the cache rejects the instance, it is dropped and the error goes up unchecked, so no
        // caller gets a manager that others cannot see.
        cacheManager.put(METADATA_MANAGER_KEY, cachedManager);
      } catch (Exception e) {
        loc.traceThrowableT(Severity.ERROR, "Error while trying to put MetadataManager in cache", e);
        throw new RuntimeException(e);
      }

    }

    return (MetadataManager) cachedManager;

  }

  /** 
   * Returns the Java Tables representing the Datasources available
   * from the registered providers
   * @return the list of datasources
   */
  public synchronized List<Table> getDataSources() {

    loc.infoT("Datasources requested. Quering providers...");

    // Revalidation runs before reading, so the list reflects the current registry and provider
    // metadata versions.
    validateCache();

    List<Table> result = new ArrayList<Table>();

    // Lists from all providers are concatenated without removing duplicates. A provider whose
    // metadata was never fetched still has null datasources and adds nothing.
    for (ProviderData provider : dataForProviders.values()) {
      Set<Table> datasources = provider.getDatasources();

      if (datasources != null) {
        result.addAll(datasources);
      }
    }
    return result;
  }

  /**
   * Returns the datasources of the specified Content Provider
   * @param provider the contentProvider from which to fetch the Datasources
   * @return the list of datasources of the specified provider
   */
  private Set<Table> extractDataSources(IBIContentProvider provider) {

    // Each provider table is rebuilt as a new Table, so the exposed name can differ from the
    // provider's own name.
    Set<Table> result = new HashSet<Table>();

    Set<Table> datasources = provider.getDataSources();

    if (datasources == null)
      return result;

    String providerPrefix = provider.getUniqueNamePrefix();

    // A null or empty prefix leaves names unchanged.
    boolean shouldPrefix = providerPrefix != null && !providerPrefix.equals("");

    for (Table table : datasources) {
      Table newTbl = BIJavaUtils.createTable();

      newTbl.setAbstract(table.isAbstract());
      if (table.getNamespace() != null) {
        newTbl.setNamespace(table.getNamespace());
      }
      newTbl.setSystem(table.isSystem());
      newTbl.setTemporary(table.isTemporary());
      newTbl.setTemporaryScope(table.getTemporaryScope());
      if (table.getType() != null) {
        newTbl.setType(table.getType());
      }
      if (table.getVisibility() != null) {
        newTbl.setVisibility(table.getVisibility());
      }

      String name =
          table.getName();

      if (shouldPrefix) {
        // Example: prefix "SALES" and table "ORDERS" give "SALES_ORDERS". A 42-character result is
        // cut to its first 30 characters, so long names that share those 30 characters collide.
        String prefixedTableName = providerPrefix + "_" + table.getName();
        // we restrict the length to not > than 30 characters
        if (prefixedTableName.length() > DS_NAME_MAX_LENGTH) {
          prefixedTableName = prefixedTableName.substring(0, DS_NAME_MAX_LENGTH);
        }
        newTbl.setName(prefixedTableName);
      } else {
        newTbl.setName(name);
      }

      // add columns

      newTbl.getFeature().addAll(table.getFeature());
      newTbl.getClientDependency().addAll(table.getClientDependency());
      newTbl.getConstraint().addAll(table.getConstraint());
      newTbl.getImporter().addAll(table.getImporter());
      newTbl.getOptionScopeColumn().addAll(table.getOptionScopeColumn());
      newTbl.getOwnedElement().addAll(table.getOwnedElement());
      newTbl.getUsingTrigger().addAll(table.getUsingTrigger());

      copyElementTags(table, newTbl);

      // This check has to run before the put below. On a collision the earlier entry is
      // overwritten, and the later table wins in this map and in dsNameToProvider.
      if (tableNamesMapping.containsKey(newTbl.getName())) {
        loc
            .warningT(
        "Multiple datasources with equal names discovered. BI integration for these datasources will not function correctly. Possible reason could be that these datasource names have equal first 30 characters. DataSource {0} and DataSource {1} both result in DataSource with prefixed name {2} ",
        new Object[] {name, getOriginalDSName(newTbl.getName()), newTbl.getName()});
      }

      // Unprefixed names are recorded too, mapped to themselves, so getOriginalDSName answers for
      // every listed name.
      tableNamesMapping.put(newTbl.getName(), name);
      result.add(newTbl);
    }

    return result;
  }

  /**
   * Copies the Tagged Values of the source table to the target table
   * 
   * @param source Taggable element
   * @param target The element to which to copy the tags
   */
  @SuppressWarnings("unchecked")
  private void copyElementTags(Table source, Table target) {
    // Tags are copied only when both tables sit in a RelationalPackage. Otherwise the copy
    // silently carries no tags.
    RefPackage refPackage1 = source.refOutermostPackage();
    RefPackage refPackage2 = target.refOutermostPackage();

    if (refPackage1 instanceof RelationalPackage && refPackage2 instanceof RelationalPackage) {
      Collection<TaggedValue> tags =
          ((RelationalPackage) refPackage1).getCore().getTaggedElement().getTaggedValue(source);
      for (TaggedValue tag : tags) {
        ((RelationalPackage) refPackage2).getCore().getTaggedElement().add(target, tag);
      }
    }
  }

  /** Maps a prefixed datasource name back to the provider's original name.
   * @param dsName the datasource name
   * @return The name of the datasource without the prefix
   */
  public String getOriginalDSName(String dsName) {
    // Returns null for a name never produced by extractDataSources.
    return tableNamesMapping.get(dsName);
  }

  public synchronized IBIContentProvider getProviderForDataSourceName(String dsName) {
    validateCache();

    IBIContentProvider provider = null;
    // Null here makes the method return null, which callers must treat as an unknown datasource. A
    // new endpoint is created on every call.
    MessageEndpointFactory messageEndpointFactory = dsNameToProvider.get(dsName);
    if (messageEndpointFactory != null) {
      try {
        provider = (IBIContentProvider) messageEndpointFactory.createEndpoint(null);
      } catch (UnavailableException e) {
        loc.traceThrowableT(Severity.ERROR,
  	        "Error while instantiating message endpoint. Cannot return provider for datasource {0}", new Object[] {dsName}, e);
        throw new RuntimeException(e);
      }
    }
    return provider;
  }

  private void validateCache() {
    // The provider list is reconciled first, so providers registered since the last call get their
    // metadata fetched in this same pass.
    checkProvidersCache();
    checkProviderMetadataCache();
  }

  /**
   * Checks whether local cache has been changed remotely
   */
  private void checkProvidersCache() {
    long registryLastUpdate = registry.getVersion();

    // A zero cache time forces the first load even when the registry reports version 0.
    if (providersCacheTime == 0L || registryLastUpdate > providersCacheTime) {
      // list of providers has been changed => update
      updateProviders(registry, registryLastUpdate);
    }
  }

  /**
   * Verifies whether there are
   * any metadata updates in any of the providers metadata caches.
   * The verification is performed by calling method getMetadataVersion from the provider.
   * Once the method call returns a more recent metadataVersion than the present one in
   * MetadataManager, the MetadataManager will revalidate its metadata by calling getDataSources
   * method of the provider and storing metadata in local map.
   */
  private void checkProviderMetadataCache() {

    Set<MessageEndpointFactory> providers = dataForProviders.keySet();

    for (MessageEndpointFactory messageEndpointFactory : providers) {


      try {
        MessageEndpoint endpoint = (MessageEndpoint) messageEndpointFactory.createEndpoint(null);
        try {
          IBIContentProvider provider = (IBIContentProvider) endpoint;

          long currentMetadataVersion = provider.getMetadataVersion();
          long cachedMetadataVersion =
              dataForProviders.get(messageEndpointFactory).getMetadataVersion();

          // A new ProviderData starts at version 0, so a provider's datasources are fetched only
          // once it reports a version above 0. An equal version keeps the cached tables.
          if (currentMetadataVersion > cachedMetadataVersion) {
            // metadata changed in provider. Revalidate metadata of this provider
            updateProviderMetadata(messageEndpointFactory, provider, currentMetadataVersion);
          }
        } finally {
          endpoint.release();
        }
      } catch (UnavailableException e) {
        // An unavailable provider keeps its previously cached metadata and stays in the map.
        loc.traceThrowableT(Severity.ERROR,
        "Error while instantiating message endpoint. Skipping the provider...", e);
      }
    }
  }

  /**
   * Forces a metadata update of a single provider.
   * Once the update is finished, the MatadataManager holds
   * a newer version of provider's metadata. This newer version of metadata
   * is used in future calls of getDataSources method.
   * @param messageEndpointFactory The message endpoint factory associated with this provider
   * @param provider the provider whose metadata should be updated
   * @param currentMetadataVersion the version of provider metadata when calling getDataSources
   */
  private void updateProviderMetadata(MessageEndpointFactory messageEndpointFactory,
      IBIContentProvider provider, long currentMetadataVersion) {

    Set<Table> dataSources = extractDataSources(provider);
    ProviderData providerData = dataForProviders.get(messageEndpointFactory);
    providerData.setDatasources(dataSources);
    providerData.setMetadataVersion(currentMetadataVersion);

    // register the mapping between each tablename and the provider

    for (Table table : dataSources) {
      // A name already mapped to another provider is taken over by this one.
      dsNameToProvider.put(table.getName(), messageEndpointFactory);
    }
  }

  /**
   * Forces an update of the providers list.
   * As a result, all providers from the registry which are not yet in 
   * MetadataManager map will get ''registered" in the Metadata Manager 
   * and their metadata will get fetched.
   * Providers which are no longer in the registry will get removed 
   * together with their cached metadata.
   * 
   * @param registry The local content provider registry
   * @param registryLastUpdate The last update time of the registry
   */
  private void updateProviders(ContentProviderRegistry registry, long registryLastUpdate) {
    loc.infoT("Providers list has been changed. Refreshing cached datasource metadata...");

    // cache providers metadata

    Collection<MessageEndpointFactory> registeredProviders = registry.getRegisteredProviders();

    // New providers get an empty placeholder with version 0 and null datasources. Their tables are
    // fetched later by checkProviderMetadataCache.
    for (MessageEndpointFactory messageEndpointFactory : registeredProviders) {
      if (!dataForProviders.containsKey(messageEndpointFactory)) {
        dataForProviders.put(messageEndpointFactory,
            new ProviderData());
      }
    }

    // find out providers to be removed and providers whose metadata to be updated

    for (Iterator<MessageEndpointFactory> iterator = dataForProviders.keySet().iterator(); iterator
        .hasNext();) {
      MessageEndpointFactory messageEndpointFactory = iterator.next();

      if (!registeredProviders.contains(messageEndpointFactory)) {
        // provider has been removed. Do clean up...
        // revalidate the mapping tableName to provider
        ProviderData providerData = dataForProviders.get(messageEndpointFactory);
        Set<Table> datasources = providerData.getDatasources();
        // metadata may never have been fetched for this provider
        if (datasources != null) {
          for (Table table : datasources) {
            // Unmapping a removed provider's names makes getProviderForDataSourceName return null
            // for them.
            dsNameToProvider.remove(table.getName());
          }
        }
        iterator.remove();
      }
    }

    // The registry version is stored only after the list has been reconciled.
    providersCacheTime = registryLastUpdate;
  }

  public static synchronized void initialize(ContentProviderRegistry contentProviderRegistry,
      ICacheManager manager) {
    registry = contentProviderRegistry;

    cacheManager = manager;
  }

  /**
   * Clearing the static fields affects every holder of the instance: getInstance throws
   * IllegalStateException until initialize is called again.
   */
  public synchronized void dispose() {
    cacheManager.remove(METADATA_MANAGER_KEY);
    cacheManager = null;
    registry = null;
  }

  /**
   * This class stores a list of all datasources of a given provider. It stores
   * also the metadataVersion of the provider when fetching this list of datasources.
   */
  class ProviderData {
    Set<Table> datasources;

    long metadataVersion;

    public ProviderData() {
    }

    public Set<Table> getDatasources() {
      return datasources;
    }

    public void setDatasources(Set<Table> datasources) {
      // Null is stored as an empty set, so getDatasources returns null only before the first
      // metadata fetch.
      if (datasources != null) {
        this.datasources = datasources;
      } else {
        this.datasources = new HashSet<Table>();
      }
    }

    public long getMetadataVersion() {
      return metadataVersion;
    }

    public void setMetadataVersion(long metadataVersion) {
      this.metadataVersion = metadataVersion;
    }
  }

}
