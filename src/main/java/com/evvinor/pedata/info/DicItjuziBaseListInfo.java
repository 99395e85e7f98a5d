/*
 * Holds one base dictionary entry as a text dicId and its dicNameCn.
 */
package com.evvinor.pedata.info;

import com.evvinor.pedata.base.BaseInfo;

/**
 * IT桔子基础字典
 */
public class DicItjuziBaseListInfo extends BaseInfo {

    public String dicId;
    public String dicNameCn;

}
