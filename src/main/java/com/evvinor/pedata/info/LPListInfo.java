/*
 * Holds one LP list row: ids, Chinese and English names and short names, note and former names,
 * registration address, display status, logo and website, plus nested capital type and
 * registration place objects.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 新列表
 */
public class LPListInfo extends BaseInfo {

	/**
	 * 基金列表对象
	 */
	public String encodeLpId;//LPs ID
	public String lpSetupDate;//成立时间
	public String lpNameCn;//LP中文名字
	public String lpNameEn;//LP英文名字
	public String lpShortnameCn;//LP中文简称
	public String lpShortnameEn;//LP英文简称
	public String lpNoteName;//LP（备注名字 搜索要用的名字
	public String lpOncenameCn;//LP曾用名
	public String lpOncenameEn;//LP曾用名
	public String lpRegistrationAddress;
	public String lpDisplayStatus;//当前状态
	public String lpLogo;//LP缩略图
	public String lpWeb;//网步
	public LpCapitalType   lpCapitalType = new LpCapitalType();
		/**
		 * Both nested types share one shape: one, two, three and all strings next to a dictionary
		 * id, names and path names. Each is created by its field initializer, so it is non-null on
		 * a new instance.
		 */
		public class LpCapitalType{
			
			public String one;
			public String two;
			public String three;
			public String all;
			public String dicId;
			public String dicNameCn;
			public String dicNameEn;
			public String dicPathNameCn;
			public String dicPathNameEn;

		}
		
	public LpRegistrationPlace   lpRegistrationPlace = new LpRegistrationPlace();
		public class LpRegistrationPlace{
			public String one;
			public String two;
			public String three;
			public String all;
			public String dicId;
			public String dicNameCn;
			public String dicNameEn;
			public String dicPathNameCn;
			public String dicPathNameEn;
	
		}
}
