package com.evvinor.pedata.base;

import java.io.Serializable;

/**
 * 所有返回数据的基类
 */
public class BaseInfo implements Serializable {

    /**
     * -1 为成功，其他为失败（失败时为结果码）
     */
    public int error;
    /**
     * 服务器或错误的提示文字
     */
    public String msg;
    /**
     * 分页的总数
     */
    public int total;
}
