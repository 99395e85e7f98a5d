/*
 * Holds one company or project match for the financing search: a title, an id and a nested Data
 * block of descriptive text.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * 发布融资 查找公司/项目
 */
public class AddFinancingFindCPListInfo extends BaseInfo {

    public String title;
    public String id;

    /**
     * data exists from construction; readers dereference it without a null check.
     */
    public Data data = new Data();

    /**
     * An inner, non-static class whose instances need an enclosing AddFinancingFindCPListInfo.
     */
    public class Data {
        public String operName;
        public String proviceName;
        public String base;
        public String industry;
    }

}
