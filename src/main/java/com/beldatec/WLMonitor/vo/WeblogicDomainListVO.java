/*
 * Keeps an untyped list of domain objects that are added and removed one at a time.
 * getSelectedWeblogicDomainVO returns the first element whose selected flag is set, or null when
 * none is. Each element is cast to WeblogicDomainVO, so a list passed to setWeblogicDomains
 * holding other types makes that lookup throw ClassCastException.
 */
package com.beldatec.WLMonitor.vo;

import com.beldatec.WLMonitor.log.ConsoleLogger;

import java.util.ArrayList;

public class WeblogicDomainListVO {
	
	// 리모트 web 로직 서버 도메인 리스트 
	private ArrayList weblogicDomains = new ArrayList();
	
	// 생성자 
	public WeblogicDomainListVO() {
		
	}
	
	// 현재 사용자가 선택한 리모트 web 로직 서버 도메인 VO객체를 가져온다. 
	public WeblogicDomainVO getSelectedWeblogicDomainVO(){
		
		for(int i = 0 ; i < this.weblogicDomains.size(); i ++){
			WeblogicDomainVO tmpWeblogicDomainVO =(WeblogicDomainVO)this.weblogicDomains.get(i);
			if(tmpWeblogicDomainVO.isSelected()){
				return tmpWeblogicDomainVO;
			}
		}
		return null;
	}
	
	
	public ArrayList getWeblogicDomains() {
		return weblogicDomains;
	}
	public void setWeblogicDomains(ArrayList weblogicDomains) {
		this.weblogicDomains = weblogicDomains;
	}
	public void addWeblogicDomain(WeblogicDomainVO weblogicDomain) {
		this.weblogicDomains.add(weblogicDomain);
	}
	
	public void removeWeblogicDomain(WeblogicDomainVO weblogicDomain){
		// ArrayList.remove uses equals and drops only the first match; a miss is logged, not
		// thrown.
		boolean isSuccess = this.weblogicDomains.remove(weblogicDomain);
		if(isSuccess){
			ConsoleLogger.printInfo("Remove weblogic domain : " + weblogicDomain.getDomainName() + " Success!!");
			
		}else{
			ConsoleLogger.printInfo("Remove weblogic domain : " + weblogicDomain.getDomainName() + " Fail!!");
		}
		
	}
	
}
