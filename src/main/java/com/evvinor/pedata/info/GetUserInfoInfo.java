/*
 * Holds the current user's own card. It uses the same name, employment, additions and portrait
 * structure as the other-user card, and adds mobile and email, investor verification fields ending
 * in Investment, real-name fields ending in RealName, a dynamic total, and a success flag with a
 * message. The three lists start empty rather than null.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**  
 * 个人名片
 */
public class GetUserInfoInfo extends BaseInfo {

	public String username;
	public String companyname;
	public String surnameCn;
	public String surnameEn;
	public String dutyname;
	public String station;
	public String address;
	public List<Employs> employs = new ArrayList<Employs>();

	public class Employs {
		public String subject;
		public String content;
		public String startTime;
		public String endTime;
		/**
		 * Unlike the other-user card, each employment entry here carries its own duty name.
		 */
		public String dutyName;
		
	}
	
	public List<UserAdditions> userAdditions = new ArrayList<UserAdditions>();

	public class UserAdditions {
		public String surnameCn;
		public String surnameEn;
		public String station;
		public String address;
		
	}

	public List<Portrait> portrait = new ArrayList<Portrait>();

	public class Portrait {
		public int sourceType;
		public File file = new File();
		public class File {
			public String fileName;
			public String filePath;
			public String fileExt;
			
		}
		
	}
	
	public String filePath;
	
	public String mobile;
	public String email;
	
	public String dutyNameInvestment;
	public String orgNameInvestment;
	public String userNameInvestment;
	public String verifyTimeInvestment;
	public String introductionInvestment;
	/**
	 * Status and cert type are Strings here, while the investor verification result class holds
	 * them as ints, so moving values between them needs conversion.
	 */
	public String statusInvestment;
	public String certTypeInvestment;

    public String statusRealName;
    public String companyNameRealName;
    public String userNameRealName;
    public String verifyTimeRealName;
    public String dutyNameRealName;


	
	public String dynTotal;	

	public boolean success;
	public String msg;
	public boolean showPCaplly;
}
