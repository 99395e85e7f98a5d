/*
 * Carries the full detail of one financing need. It holds project and company names, money and
 * stake ranges, and contact fields, along with nested objects for district, type, round, currency
 * and industry, a publisher, a description and a support block. Each nested object is created in
 * its field initializer, so those references are non-null on a new instance until something
 * reassigns them. The nested types are non-static inner classes, so each instance holds a
 * reference to its enclosing FinancingDetailInfo and can only be created through one, as the
 * initializers do.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

import java.io.Serializable;
import java.util.List;

public class FinancingDetailInfo extends BaseInfo implements Serializable {

    public String epNeedId;
    public String epNeedProjectName;
    public String epNeedCompanyName;
    public EpNeedCompanyDistrict epNeedCompanyDistrict = new EpNeedCompanyDistrict();
    public EpNeedPublisher epNeedPublisher = new EpNeedPublisher();

    public EpNeedType epNeedType = new EpNeedType();

    public EpNeedRound epNeedRound = new EpNeedRound();


    public EpNeedCurrency epNeedCurrency = new EpNeedCurrency();
    public EpNeedIndustry epNeedIndustry = new EpNeedIndustry();


    /**
     * These money bounds are Strings, unlike the int bounds that follow, so any numeric comparison
     * needs parsing first.
     */
    public String epNeedMoneyMax;
    public String epNeedMoneyMin;
    public int epNeedUsMax;
    public int epNeedUsMin;
    public String epNeedDate;
    public String epNeedUseFunds;
    public String epNeedLightSpot;
    public EpDesc epDesc=new EpDesc();
    public String epNeedSourceCn;
    public String epNeedContact;
    public String epNeedContactWay;
    public int epNeedStatus;
    /**
     * The stake maximum is an int while the minimum is a String, so the two bounds cannot be
     * compared without converting one of them.
     */
    public int epNeedStakeMax;
    public String epNeedStakeMin;
    public int encodeEventId;
    public String easemobUserId;
    public String epNeedContactId;

    public Support support=new Support();

    /**
     * Because this is a Serializable inner class, serializing an instance also serializes the
     * enclosing object it references.
     */
    public class Support implements Serializable {
        public String supportId;
        public String epNeedId;
        public String epWebsite;
        public int needBp;
        public int needFa;
        public String verifyDesc;
        public String qccCompanyId;
        public String itjuziCompanyId;
        public String epEmployeeAmount;
        public String setupDate;
        public String epNeedLogo;
        /**
         * Tag entries are typed as BaseInfo, so their concrete fields need a cast.
         */
        public List<BaseInfo> epNeedTag;

        public String userPointDesc;
        public String targetUserDesc;

    }

    public class EpDesc implements Serializable {
        public String descCn;
        public String descEn;
        public int descType;
    }


    public class EpNeedPublisher implements Serializable {

        public String companyname;
        public String username;
        public String dutyname;

        public String clientcontactid;
    }


    /**
     * The five dictionary classes here share one shape: an int dicId plus Chinese and English
     * names and path names.
     */
    public class EpNeedCompanyDistrict implements Serializable {
        public int dicId;
        public String dicNameCn;
        public String dicNameEn;
        public String dicPathNameCn;
        public String dicPathNameEn;
    }

    public class EpNeedType implements Serializable {
        public int dicId;
        public String dicNameCn;
        public String dicNameEn;
        public String dicPathNameCn;
        public String dicPathNameEn;
    }

    public class EpNeedCurrency implements Serializable {
        public int dicId;
        public String dicNameCn;
        public String dicNameEn;
        public String dicPathNameCn;
        public String dicPathNameEn;
    }

    public class EpNeedRound implements Serializable {

        public int dicId;
        public String dicNameCn;
        public String dicNameEn;
        public String dicPathNameCn;
        public String dicPathNameEn;
    }

    public class EpNeedIndustry implements Serializable {
        public int dicId;
        public String dicNameCn;
        public String dicNameEn;
        public String dicPathNameCn;
        public String dicPathNameEn;
    }




}
