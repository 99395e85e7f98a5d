/*
 * Holds another user's business card: names, duty, station and address. It also holds lists of
 * employment entries, additional profile entries and portraits, and each list starts empty rather
 * than null.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.ArrayList;
import java.util.List;

/**  
 * 他人名片
 */
public class GetOtherUserInfoInfo extends BaseInfo {

	public String username;
	public String companyname;
	public String surnameCn;
	public String surnameEn;
	public String dutyName;
	/**
	 * This field is separate from dutyName above. The two differ only in case and are not linked,
	 * so setting one leaves the other unchanged.
	 */
	public String dutyname;
	public String station;
	public String address;
	public List<Employs> employs = new ArrayList<Employs>();

	public class Employs {
		public String subject;
		public String content;
		public String startTime;
		public String endTime;
		
	}
	
	/**
	 * These top-level fields are distinct from the same-named fields inside Employs, and neither
	 * is copied into the other.
	 */
	public String subject;
	public String content;
	public String startTime;
	public String endTime;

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
		/**
		 * File is an inner class of Portrait, so this initializer gives every new Portrait its own
		 * non-null File.
		 */
		public File file = new File();
		public class File {
			public String fileName;
			public String filePath;
			public String fileExt;
			
		}
		
	}
	public String filePath;
	
}
