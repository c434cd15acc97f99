/*
 * Writes info and error lines to a daily log file and echoes each line to the message panel
 * through ConsoleLogger. getInstance hands out one shared instance. Each print call first runs
 * checkDate, which refreshes the timestamp fields. Whenever the directory, domain or date part of
 * the file name changes, checkDate closes the current writer and opens a new file in append mode.
 * If that file can't be opened, output falls back to System.out.
 */
package com.beldatec.WLMonitor.log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class Logger {
	
	static Logger logger = null;

	
	private PrintWriter pwWriter = null;
    private String      sYYYYMMDD = "";
    private String      sHHMMSS   = "";
    private String      sLogName  = "";
    /**
     * Starts empty while every built name contains a slash, so the first checkDate always opens a
     * file.
     */
    private String      sOldLogName  = "";
    private String      sNewLogName  = "";
    
    private String      sDomainName   = "none";
    private String      sLogDir       = "logs";

    private SimpleDateFormat sdfYYYYMMDD = new SimpleDateFormat ("yyyyMMdd");
    private SimpleDateFormat sdfHHMMSS = new SimpleDateFormat ("HHmmss");
    
    private Date dNow = null;
    File file ;
    
    public static Logger getInstance(){
		if(logger == null){
			logger = new Logger();
		}
		return logger;
	}
    
    /**
     * logger의 이름을 설정
     * @param sDomainName
     */
    public void setLogger( String sDomainName ){
        // Changing the domain changes the name built in checkDate, so the next print call closes
        // the current file and starts a new one.
        this.sDomainName = sDomainName;
    }

    /**
     * 시간이 변할때마다 체크하는 함수
     */
    private synchronized void checkDate(){
        
        this.dNow = new Date();
        this.sYYYYMMDD = sdfYYYYMMDD.format(dNow);
        this.sHHMMSS   = sdfHHMMSS.format(dNow);
        
        
        // Only the directory, domain and date decide whether a new file is opened; the time and
        // user name are added afterwards. For example, domain none gives logs/none_yyyyMMdd, and
        // the file becomes logs/none_yyyyMMdd_HHmmss_<user.name>.log.
        this.sNewLogName = this.sLogDir + "/" + this.sDomainName + "_" + this.sYYYYMMDD;
        
        if ( !this.sNewLogName.equals(this.sOldLogName) ){
        
        this.sOldLogName = this.sNewLogName;
        
        this.sLogName = this.sNewLogName + "_" + this.sHHMMSS + "_" + System.getProperty("user.name") + ".log";
                
        if ( pwWriter != null ){
           try {
              pwWriter.close();
           }catch(Exception e){}
           pwWriter = null;
        }
        
        try {
              // Append mode keeps earlier lines if the same name is opened again. A missing logs
              // directory makes FileWriter throw, which leads to the System.out fallback.
              FileWriter fw = new FileWriter(this.sLogName,true);
                 // Autoflush is on, so each println reaches the file without an explicit flush.
                 pwWriter  = new PrintWriter(new BufferedWriter(fw),true);
        }catch(IOException e){
           e.printStackTrace();
           pwWriter = new PrintWriter(new BufferedWriter(new OutputStreamWriter(System.out)),true);
           pwWriter.println("Can't open log file : " + e.getMessage());        
           pwWriter.println("Log will be printed into System.out");
        }
        
        }
    }    
    
    
    /**
     * info 메세지 출력
     * @param sMsg
     */
    public void printInfo( String sMsg ){
        // With the empty server name the separating space is still added, so the message follows
        // the tag after two spaces.
        printInfo("",sMsg);
    }
    
    /**
     * info 메세지 출력
     * @param sServerName
     * @param sMsg
     */
    public synchronized void printInfo(String sServerName, String sMsg ){
        
    	// Must run before the line is built, since it refreshes sYYYYMMDD and sHHMMSS and makes
    	// sure pwWriter is open.
    	checkDate();
        String msg = "[" + this.sYYYYMMDD + "_" + this.sHHMMSS + "][I] " + sServerName + " " + sMsg;
        pwWriter.println(msg);
        ConsoleLogger.printLoggerMsg(msg);
    }

    /**
     * error 메세지 출력
     * @param sMsg
     */
    public void printErr( String sMsg ){
        printErr("",sMsg);
    }
    
    /**
     * error 메세지 출력
     * @param sServerName
     * @param sMsg
     */
    public synchronized void printErr(String sServerName, String sMsg ){
    	
    	checkDate();
    	
        String msg = "[" + this.sYYYYMMDD + "_" + this.sHHMMSS + "][E] " + sServerName + " " + sMsg;
        pwWriter.println(msg);
        
        ConsoleLogger.printLoggerMsg(msg);
    }

	public Date getDNow() {
		return dNow;
	}

	public File getFile() {
		return file;
	}

	public PrintWriter getPwWriter() {
		return pwWriter;
	}

	public SimpleDateFormat getSdfHHMMSS() {
		return sdfHHMMSS;
	}

	public SimpleDateFormat getSdfYYYYMMDD() {
		return sdfYYYYMMDD;
	}

	public String getSHHMMSS() {
		return sHHMMSS;
	}

	public String getSLogDir() {
		return sLogDir;
	}

	public String getSLogName() {
		return sLogName;
	}

	public String getSYYYYMMDD() {
		return sYYYYMMDD;
	}

	
	public void setDNow(Date now) {
		dNow = now;
	}

	public void setFile(File file) {
		this.file = file;
	}

	public void setPwWriter(PrintWriter pwWriter) {
		this.pwWriter = pwWriter;
	}

	public void setSdfHHMMSS(SimpleDateFormat sdfHHMMSS) {
		this.sdfHHMMSS = sdfHHMMSS;
	}

	public void setSdfYYYYMMDD(SimpleDateFormat sdfYYYYMMDD) {
		this.sdfYYYYMMDD = sdfYYYYMMDD;
	}

	public void setSHHMMSS(String hhmmss) {
		sHHMMSS = hhmmss;
	}

	/**
	 * Takes effect on the next print call, which opens a file under the new directory.
	 */
	public void setSLogDir(String logDir) {
		sLogDir = logDir;
	}

	public void setSLogName(String logName) {
		sLogName = logName;
	}

	public void setSYYYYMMDD(String yyyymmdd) {
		sYYYYMMDD = yyyymmdd;
	}


	
    
}
