/*
 * Sets the backlight brightness at a fixed pace from the battery level and the power source. init
 * copies the brightness values, the two thresholds and the interval from the BacklightAgent, and
 * it must run before start. Each pass of run compares the battery level with both thresholds and
 * picks a pair of brightness values, one for battery mode and one for external power. It hands
 * that pair to the agent and applies the half that matches the current power source, then sleeps.
 * The loop runs until stopBatteryCheck clears check or a non-interrupt error occurs.
 */
package com.sap.ip.me.services.os;

import com.sap.ip.me.api.logging.Trace;

/**
 * This class cares for the setting of the backlight brightness depending on
 * the battery level and on the power supply of the device.
 */
public class BatteryCheckThread
    extends Thread {

    /**
     * backlightAgent instance
     */
    BacklightAgent  backlightAgent = null;

    /**
     * backlight brightness while device is on battery mode
     */
    private int     batteryBrightness     = -1;

    /**
     * backlight brightness while device is on external power
     */
    private int     externalBrightness     = -1;

    /**
     * weak backlight brightness while device is on battery mode
     */
    private int     weakBatteryBrightness = -1;

    /**
     * weak backlight brightness while device is on external power
     */
    private int     weakExternalBrightness = -1;

    /**
     * battery level below which the weak brightness is used on external power
     */
    private int     thresholdExternal = -1;

    /**
     * battery level below which the weak brightness is used on battery mode
     */
    private int     thresholdbattery = -1;

    /**
     * time in minutes between two successive battery checks
     */
    private int     batteryTime = -1;

    /**
     * decides when to terminate this thread.
     */
    boolean         check = true;

    /**
     * method to terminate this thread.
     */ 
    public void stopBatteryCheck() {
        // Only the loop condition reads this flag, so the thread ends after the pass that is
        // running now, which can include a sleep of up to batteryTime minutes.
        check = false;
        Trace.getInstance("MI/Services/Os").log(70,"Check will be reset to: false");
    }

    /**
     * Overriden method of the thread class where the work of this class
     * is done.     
     */ 
    public void run() {
       
        Trace.getInstance("MI/Services/Os").log(70,"batteryCheckThread is running.....check= true");
       
		while (check) {
      try{ 	

			// getBattery is called again for each comparison. Example with thresholdExternal 50
			// and thresholdbattery 20: level 30 takes this branch, level 10 the third branch and
			// level 60 the last. A level equal to a threshold fails every strict test that names
			// it, so 50 falls through to the full-brightness else branch.
			if ((backlightAgent.getBattery() < thresholdExternal) && (backlightAgent.getBattery() > thresholdbattery)) {
			    // setBrightness gets the pair in the order (battery value, external value). The
			    // call below then applies only the value for the power source in use now.
			    backlightAgent.setBrightness(batteryBrightness, weakExternalBrightness);
	
		            if (backlightAgent.isBatteryMode()){
		            	backlightAgent.setBacklightBrightness(batteryBrightness);
		       }	
			    else {
			    	backlightAgent.setBacklightBrightness(weakExternalBrightness);
			    }   
			    Trace.getInstance("MI/Services/Os").log(70,"setBrightness: weakExternalBrightness AND batteryBrightness");
			}
			else if ((backlightAgent.getBattery() > thresholdExternal) && (backlightAgent.getBattery() < thresholdbattery)) {
			              // This branch needs the level above thresholdExternal but below
			              // thresholdbattery, so it can only match when thresholdbattery is the
			              // larger threshold.
			              backlightAgent.setBrightness(weakBatteryBrightness,externalBrightness);
			              if (backlightAgent.isBatteryMode()) {	
		           		backlightAgent.setBacklightBrightness(weakBatteryBrightness);
				      }
				      else {
				      	backlightAgent.setBacklightBrightness(externalBrightness);
				      }
			              Trace.getInstance("MI/Services/Os").log(70,"setBrightness: externalBrightness AND weakBatteryBrightness");
			}
	 		else if ((backlightAgent.getBattery() < thresholdExternal) && (backlightAgent.getBattery() < thresholdbattery) ) { 	
			            	// The level is below both thresholds, so both power sources get their
			            	// weak value.
			            	backlightAgent.setBrightness(weakBatteryBrightness, weakExternalBrightness);
				    if (backlightAgent.isBatteryMode()) {
		     	    		backlightAgent.setBacklightBrightness(weakBatteryBrightness);
				    }	
				    else {
					backlightAgent.setBacklightBrightness(weakExternalBrightness);
				    }
				    Trace.getInstance("MI/Services/Os").log(70,"setBrightness: weakExternalBrightness AND weakBatteryBrightness");
			} 
			else {
				  	// This is the fallback for every level that the three tests above miss,
				  	// including levels equal to a threshold.
				  	backlightAgent.setBrightness(batteryBrightness, externalBrightness);
				   if (backlightAgent.isBatteryMode()) {
			   	    	backlightAgent.setBacklightBrightness(batteryBrightness);
				   }	
				   else {
				   	backlightAgent.setBacklightBrightness(externalBrightness);
				   }	
				   Trace.getInstance("MI/Services/Os").log(70,"setBrightness: externalBrightness AND batteryBrightness");
			}
			
			// Converts minutes to milliseconds, so 5 gives 300000 ms. A value of 0 starts the next
			// pass at once. If init never ran, the -1 default makes sleep throw an
			// IllegalArgumentException, which the Throwable handler below turns into the end of
			// the loop.
			Thread.sleep(batteryTime*60000);
     
       } catch (InterruptedException e) {
		// An interrupt is only logged and does not stop the thread. The loop goes straight on to
		// the next check without pausing.
		Trace.getInstance("MI/Services/Os").log(70,"batteryCheckThread was not able to sleep: " + e.toString()); 
 	
	  }   
	  catch(Throwable t) {
		// Any other failure, such as a NullPointerException when init was skipped, is logged and
		// ends the loop for good.
		Trace.getInstance("MI/Services/Os").log(70,"Fatal error: " + t.toString());
		check = false;
	  }
		}
        
    }
    
    /**
     * To initialize the values for this thread.
     *
     * @param   backlightAgent instance of the BacklightAgent which invoked this
     *          thread     
     */ 
    public void init(BacklightAgent backlightAgent) {
      
      // The values are copied once. Later changes to the agent's fields have no effect here until
      // init is called again.
      this.backlightAgent = backlightAgent;
      this.batteryBrightness = backlightAgent.batteryBrightness;
      this.externalBrightness = backlightAgent.externalBrightness;
      this.weakBatteryBrightness = backlightAgent.weakBatteryBrightness;
      this.weakExternalBrightness = backlightAgent.weakExternalBrightness;
      this.thresholdExternal = backlightAgent.thresholdExternal;
      this.thresholdbattery = backlightAgent.thresholdbattery;
      this.batteryTime = backlightAgent.batteryTime;
   	Trace.getInstance("MI/Services/Os").log(70,"init of batteryCheckThread was succesfull"); 
      
   }  
}
