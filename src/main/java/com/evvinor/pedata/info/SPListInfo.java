package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 服务机构检索信息
 * 
 */
public class SPListInfo extends BaseInfo {
	public String encodeSpId;// 机构ID
	public SpCapitalType spCapitalType = new SpCapitalType();// 机构出资类型
	public String spLogo;// 机构LOGO
	public String spNameCn;// 机构名称
	public String spNameEn;// 机构英文名
	public String spNoteName;// 机构简称
	public String spOncenameCn;// 机构一句话介绍
	public String spOncenameEn;// 机构一句话介绍
	public SpRegistrationPlace spRegistrationPlace = new SpRegistrationPlace();// 总部地区
	public String spRegistrationAddress;// 注册地址
	public String spSetupDate;// 成立时间
	public String spShortnameCn;// 机构简称
	public String spShortnameEn;// 机构简称
	public String spDisplayStatus;// 机构各排列信息
	public String spWeb;

	public class SpCapitalType {
		public String dicId;// 机构出资类型ID
		public String dicNameCn;// 机构出资类型名称
		public String dicNameEn;// 机构出资类型名称英
		public String dicPathNameCn;// 机构出资类型路径名称
		public String dicPathNameEn;// 机构出资类型路径名称英
		public String one;// 一级
		public String two;// 二级
		public String three;// 三级
		public String all;// 全部
	}

	// 总部地区类型
	public class SpRegistrationPlace {
		public String dicId;// 地区ID
		public String dicNameCn;// 地区名称
		public String dicNameEn;// 地区名称英
		public String dicPathNameCn;// 地区路径名称
		public String dicPathNameEn;// 地区路径名称英
		public String one;// 一级
		public String two;// 二级
		public String three;// 三级
		public String all;// 全部
	}
}
