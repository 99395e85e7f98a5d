/*
 * Describes a financing need as shown in investment lists. The contact, stake and money bounds are
 * all Strings, tags are a String list, and the nested round, district, industry, publisher,
 * currency and support objects are created by their initializers. Unlike the detail class, the
 * nested dictionary types carry no id, and epDesc is a plain String.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.util.List;

public class InvestFinancingInfo extends BaseInfo {

		public List<String> tags;
		public String epNeedLogo;

		public String epNeedType;

		public String setupDate;

		public String epNeedDate;

		public String epNeedId;

		public String epDesc;

		public String epNeedLightSpot;

		public String epNeedProjectName;

		public String epNeedContact;

		public String epNeedCompanyName;

		public String epNeedStakeMin;

		public String epNeedStakeMax;

		public String epNeedSourceCn;

		public String epNeedContactId;

		public String epNeedContactWay;

		public String epNeedUseFunds;
		
		public String easemobUserId;

		public int epNeedStatus;

		public String epNeedMoneyMin;

		public String epNeedMoneyMax;

		/**
		 * The us bounds are Strings here, whereas the detail class stores them as ints, so convert
		 * when copying values between the two.
		 */
		public String epNeedUsMin;

		public String epNeedUsMax;
		public EpNeedRound epNeedRound = new EpNeedRound();
	/**
	 * These are non-static inner classes, so each nested instance is tied to the enclosing object
	 * that created it.
	 */
	public class EpNeedRound {
			
			public String dicNameCn;
			public String dicNameEn;
			public String dicPathNameCn;
			public String dicPathNameEn;

		}
	public EpNeedCompanyDistrict epNeedCompanyDistrict = new EpNeedCompanyDistrict();
	public class EpNeedCompanyDistrict {
		
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;

	}
	public EpNeedIndustry epNeedIndustry = new EpNeedIndustry();
	public class EpNeedIndustry {
		
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;

	}
	public EpNeedPublisher epNeedPublisher = new EpNeedPublisher();
	public class EpNeedPublisher {
		
		public String username;
		public String companyname;
		public String dutyname;
		public String clientcontactid;

	}
	public EpNeedCurrency epNeedCurrency = new EpNeedCurrency();
	public class EpNeedCurrency {
		
		public String dicNameCn;
		public String dicNameEn;
		public String dicPathNameCn;
		public String dicPathNameEn;

	}
	public Support support=new Support();
	/**
	 * This Support omits the logo, tag and description fields that the detail class adds.
	 */
	public class Support{
        public String supportId;
        public String epNeedId;
        public String epWebsite;
        public int needBp;
        public int needFa;
        public String verifyDesc;
        public String qccCompanyId;
        public String itjuziCompanyId;
        public String epEmployeeAmount;


    }
	
}
