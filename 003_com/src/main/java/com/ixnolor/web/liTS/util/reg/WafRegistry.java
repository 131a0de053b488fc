package com.ixnolor.web.liTS.util.reg;

import com.sap.ip.me.api.conf.Configuration;
import com.sap.ip.me.api.conf.VisibilityType;
import com.sap.ip.me.api.logging.AppLog;
import com.sap.ip.me.api.logging.Trace;
import com.sap.ip.me.api.sync.InboundProcessorRegistry;
import com.sap.ip.me.api.sync.OutboundContainer;
import com.sap.ip.me.api.sync.OutboundContainerFactory;
import com.sap.ip.me.api.sync.SyncException;
import com.sap.ip.me.api.user.User;
import com.sap.ip.me.core.ConversationId;
import com.sap.ip.me.core.ConversationIdHandler;
import com.sap.ip.me.core.DeviceConfiguration;
import com.sap.ip.me.core.MobileSolutionDescriptor;
import com.sap.ip.me.core.UserManagerImpl;
import com.sap.ip.me.services.device.DeviceProfile;

import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Hashtable;

/**
 * This class is used to calculate and send the necessary WaF Registry
 * information to the backend.
 */
public class WafRegistry
{

  /**
   * Name of the sync method used to store the Deployment Registry data
   */
  private static final String REG_SYNC_METHOD = "WAF_REGISTRY";

  /**
   * Name of the data chunk which has to be transferred to R3/reg5 afterwards.
   */
  private static final String DEVICEPROFILE_FIELDNAME = "DEVICEPROFILE";

  /**
   * flag to indicate that we already notified reg5
   */
  public static boolean r3Notified = false;

  /**
   * Constructor
   */
  public WafRegistry()
  {
    // The flag is static, so constructing any instance clears it for every caller.
    r3Notified = false;
  }

  /**
   * Returns the user name
   *
   * @return The long user name
   */
  public static String getUserLongName()
  {
    User u = UserManagerImpl.getUserManagerImplInstance().getCurrentUser();
    // An empty string is returned when no user is logged on; a user without a long name is named by its logon name.
    return u == null ? "" : u.getName().length() == 0 ? u.getUniqueName() : u.getName();
  }


  /**
   * Stores the given long user name in the configuration if it has changed.
   *
   * @param userLongName The name of the user
   */
  public static void setUserLongName(String userLongName)
  {
    if (userLongName == null)
    {
      userLongName = "";
    }
    Configuration config = Configuration.getInstance();
    String oldUserName = config.getProperty("MobileEngine.Sync.LongUserName", "");
    // The configuration is written only when the name actually changes.
    if (oldUserName.equals(userLongName))
    {
      return;
    }
    config.setProperty("MobileEngine.Sync.LongUserName", userLongName);
  }

  /**
   * sends all deployment info for all solutions to R3
   */
  @SuppressWarnings("deprecation")
  public void notifyR3()
  {
    final int LENGTH_DEPLOYMENTID_SHORT = 12;
    
    OutboundContainer cont;
    String deviceType = " ";

    Trace trace = Trace.getInstance("MI/Sync");

    trace.log(80, "Notify R3 called");

    // prevent adding new item instance before previous one is sync'ed
    if (InboundProcessorRegistry.getInstance().isAlreadyInOutboundQueue(REG_SYNC_METHOD, VisibilityType.SEPARATED))
    {
      return;
    }

    try
    {
      cont = OutboundContainerFactory.getInstance().createOutboundContainer(
              VisibilityType.SEPARATED, REG_SYNC_METHOD, "R"
      );

      cont.addItem("CONVIDGENERATION","X");

      ConversationId[] allConvIds = ConversationIdHandler.getInstance().getAllConversationIds();

      int max = 0;

      for (int j = 0; j < allConvIds.length; j++)
      {
        User u = (allConvIds[j]).getUser();
        // Shared conversation ids produce no DEVICE record.
        if ((allConvIds[j]).isSharedConversationId())
        {
          continue;
        }
        
        MobileSolutionDescriptor msd = (allConvIds[j]).getMsd();

        // Only installed or failed solutions are reported. A DEPLID item and a record are added
        // for each one.
        if (msd.isInstalled() || msd.isFailed()) // filter out non installed solutions
        {

          // Starting at 3 matches the length of the "000" prefix. The field ends fall at 15, 27,
          // 57, 87, 88 and 94.
          max = 3;
          cont.addItem("DEPLID", ConversationIdHandler.getDeviceId());

          // fixed-width record: version, user, device type, solution name, state, version
          StringBuffer sb = new StringBuffer("000");
          max = max + LENGTH_DEPLOYMENTID_SHORT;
          // Padding never truncates, so a value longer than its slot moves every later field to
          // the right.
          fillWithSpaces(max, sb);
          sb.append(u.getUniqueName());
          max = max + LENGTH_DEPLOYMENTID_SHORT;
          fillWithSpaces(max, sb);
          sb.append(deviceType);
          max = max + 30;
          fillWithSpaces(max, sb);
          sb.append(msd.getName());
          max = max + 30;
          fillWithSpaces(max, sb);
          if (msd.isFailed())
          {
            sb.append("F");
          }
          else
          {
            sb.append("I");
          }
          max = max + 1;
          fillWithSpaces(max, sb);
          sb.append(msd.getVersion());
          max = max + 6;
          fillWithSpaces(max, sb);

          // Check, if it is a LocalAdmin AppConvId
          if ( allConvIds[j].getId().startsWith( "LOCALADMIN_" ) &&
               allConvIds[j].getServerCommunicationId().startsWith( "LOCALADMIN_" ) )
          {
            //It is a LocalAdmin Id, send App Name and Version to R3 server
            StringBuffer localAdm = new StringBuffer( 36 );
            localAdm.append( allConvIds[j].getMsd().getName() );
            fillWithSpaces( 30, localAdm );
            localAdm.append( allConvIds[j].getMsd().getVersion() );
            fillWithSpaces( 36, localAdm );
            cont.addItem( "APP_LOCAL_INSTALL", localAdm.toString() );
          }

          // This adds one trailing blank, which brings the record to at least 95 characters.
          max += 1;
          fillWithSpaces(max, sb);

          // Records of the currently logged-on user go under DEVICE, and those of all other users
          // go under DEVICE_OTHERS.
          if ( !UserManagerImpl.getUserManagerImplInstance().getCurrentUser().equals(u) )
          {
            cont.addItem("DEVICE_OTHERS", sb.toString());
          }
          else
          {
            cont.addItem("DEVICE", sb.toString());
          }
        }
      }

      // All items must be added before close(). The flag is set only after close() returns without
      // a SyncException.
      addDeviceProfileInformationToContainer(cont);
      addNativeDeviceProfilerInformationToContainer(cont);
      cont.close();
      r3Notified = true;

    }
    catch (SyncException e)
    {
      // The exception is logged and not rethrown, and the flag stays false so a later call will
      // retry.
      AppLog.getInstance("MI/Deployment").logException(
              "Exception while creating WAF_REGISTRY notify data container; check the device",
              e, false);
      r3Notified = false;
    }
  }

  /**
   * This method adds information collected by native code. All information , which cannot be optained with Java means, should be added here.
   * Any error thrown when calling the native runtime is logged and does not stop the sync.
   * @param cont the container to add the items to
   * @throws SyncException
   */
  private void addNativeDeviceProfilerInformationToContainer(OutboundContainer cont)
          throws SyncException
  {
    try
    {
      // Loading the class by name lets the catch below absorb a missing class or a failure in the
      // native library.
      Class c = Class.forName("com.sap.ip.me.services.device.DeviceProfile");
      if (c != null)
      {
        Method getOS = c.getMethod("getOS", null);
        // These methods are static, so they are invoked with a null target and no arguments.
        Integer os = (Integer) getOS.invoke(null, null);
        cont.addItem("NATIVE_OS", os.toString());

        Method getRT = c.getMethod("getRuntimeType", null);
        Integer rt = (Integer) getRT.invoke(null, null);
        cont.addItem("NATIVE_JVM", rt.toString());

        Method getCPU = c.getMethod("getProcessor", null);
        Integer cpu = (Integer) getCPU.invoke(null, null);
        cont.addItem("NATIVE_CPU", cpu.toString());
      }
    }
    catch (Throwable t)
    {
      AppLog.getInstance("MI/Deployment").logException("Exception while calling native profiler", t, true);
    }
  }

  /**
   * Adds the device profile information to the container as "NAME:value" items.
   */
  private void addDeviceProfileInformationToContainer(OutboundContainer cont) throws SyncException
  {
    DeviceConfiguration di = new DeviceConfiguration();

    // A DEPLID entry is sent only when a device id is known.
    if (!"".equals(ConversationIdHandler.getDeviceId()))
    {
      cont.addItem(DEVICEPROFILE_FIELDNAME, "DEPLID:" + ConversationIdHandler.getDeviceId());
    }
    cont.addItem(DEVICEPROFILE_FIELDNAME, "OSNAME:" + di.getOperatingSystemName());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "OSVERSION:" + di.getOperatingSystemVersion());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "JVM_VENDOR:" + di.getJVMVendorName());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "JAVA_VERSION:" + di.getJavaVersion());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "USER_TIMEZONE:" + di.getUserTimezone());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "PROCESSOR:" + di.getProcessor());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "OSARCHITECTURE:" + di.getOperatingSystemArchitecture());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "RUNTIME:" + di.getMERuntime());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "MI_FULLNAME:" + di.getFrameworkInfos());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "USERS_ON_DEVICE:" + di.getAllUsersOnDevice());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "INSTALLATION_IMAGE:" + di.getInstallationToolkitImage());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "DATA_FOLDER_SIZE:" + di.getDataFolderSizeInKB() + " KB");
    cont.addItem(DEVICEPROFILE_FIELDNAME, "LAST_IP_ADDRESS:" + di.getIPAddress());
    cont.addItem(DEVICEPROFILE_FIELDNAME, "HOSTNAME:" + di.getHostname());

    if (DeviceProfile.libLoaded)
    {
      // The memory value is parsed and then divided by 1024 with integer division, e.g. "524288"
      // gives "512 MB". This runs only when the native library is loaded.
      int totalMem = Integer.parseInt(di.getMemory(false)) / 1024;
      cont.addItem(DEVICEPROFILE_FIELDNAME, "TOTAL_MEMORY:" + String.valueOf(totalMem) + " MB");
    }

    String vmVersion = di.getVirtualMachineVersion();
    if (vmVersion != null)
    {
      cont.addItem(DEVICEPROFILE_FIELDNAME, "VIRTUAL_MACHINE_VERSION:" + vmVersion);
    }

    // Generic entries are added as "key:value" in the table's enumeration order, which is not
    // defined.
    Hashtable ht = DeviceConfiguration.getGenericInfo();
    if (ht.size() > 0)
    {
      Enumeration e = ht.keys();
      while (e.hasMoreElements())
      {
        String key = (String) e.nextElement();
        cont.addItem(DEVICEPROFILE_FIELDNAME, key + ":" + (String) ht.get(key));
      }
    }
  }

  /**
   * Pads the buffer with spaces up to the given length.
   *
   * @param max the length to pad to
   * @param sb the buffer to pad
   */
  private void fillWithSpaces(int max, StringBuffer sb)
  {
    // This does nothing if the buffer is already at or beyond max.
    while (sb.length() < max)
    {
      sb.append(" ");
    }
  }
}
