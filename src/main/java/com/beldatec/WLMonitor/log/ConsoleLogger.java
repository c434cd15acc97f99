/*
 * Formats timestamped info and error lines and appends them to the message panel at the bottom of
 * the window. printLoggerMsg passes an already built line through unchanged, which is how Logger
 * shows each line it writes to its file.
 */
package com.beldatec.WLMonitor.log;

import com.beldatec.WLMonitor.main.BottomPanel;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConsoleLogger{
	
	
	
	private static SimpleDateFormat sdfYYYYMMDD = new SimpleDateFormat ("yyyyMMdd");
    private  static SimpleDateFormat sdfHHMMSS = new SimpleDateFormat ("HHmmss");

    
    public static void printInfo( String msg ){
        
        Date dNow = new Date();
        // Both parts come from the same Date, so the prefix reads [yyyyMMdd_HHmmss][I] or [E],
        // followed by the message.
        String sYYYYMMDD = sdfYYYYMMDD.format(dNow);
        String sHHMMSS   = sdfHHMMSS.format(dNow);
        
        BottomPanel.getBottomPanel().addMessage("[" + sYYYYMMDD + "_" + sHHMMSS + "][I] " + msg);
            
      }
    
    
    public static void printErr( String msg ){
        
        Date dNow = new Date();
        String sYYYYMMDD = sdfYYYYMMDD.format(dNow);
        String sHHMMSS   = sdfHHMMSS.format(dNow);
                
        BottomPanel.getBottomPanel().addMessage("[" + sYYYYMMDD + "_" + sHHMMSS + "][E] " + msg);
            
      }
    
    
    /**
     * Needs BottomPanel's static instance to exist already, because getBottomPanel only returns it
     * and does not create it.
     */
    public static void printLoggerMsg(String msg){
    	BottomPanel.getBottomPanel().addMessage(msg);
    }

	
}
