package com.evvinor.pedata.net;

import com.android.common.util.CMLog;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.info.AppUpdateResultInfo;
import com.evvinor.pedata.info.FooReportListInfo;
import com.evvinor.pedata.info.NewReportListInfo;
import com.evvinor.pedata.info.ReleaseFinancingInfo;
import com.evvinor.pedata.info.ReportDetailsInfo;
import com.evvinor.pedata.info.ReportFilterListInfo;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.info.ReportPdfUrlInfo;
import com.evvinor.pedata.info.ReportTopicListInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.info.TypeInfo;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parsers that turn JSON network responses into lists of info objects.
 * An error value of -1 marks a successful response, 1 a failed one.
 */
public class NetReponseResultParser {
	 /*
     * 版本更新信息解析方法 parseReleaseDomain(String result)
     *
     */
    public List<BaseInfo> parseReleaseDomain(String result) {
        // If parsing throws a JSONException, the list built so far is returned, so callers must
        // handle an empty list.
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        // Strips only the first CRLF pair, wherever it occurs, then trims the ends. A CRLF further
        // inside the text is kept. Contrast with the filter parser, which removes every CRLF.
        String content = result.replaceFirst("\r\n", "").trim();
        CMLog.i(TAG, "parseReleaseDomain=" + content);
        try {
            JSONObject json = new JSONObject(content);

            AppUpdateResultInfo info = new AppUpdateResultInfo();
            // optBoolean gives false when "success" is missing or not a boolean, so a response
            // without the flag is treated as a failure.
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            // optString gives "" when "msg" is missing, so msg is never null here.
            info.msg = json.optString("msg");

            if (info.error == 1) {
            	JSONObject jsonItem = json.optJSONObject("data");
            	AppUpdateResultInfo updateInfo = new AppUpdateResultInfo();
            	updateInfo.app_download_url = jsonItem.optString("appDownUrl");
            	updateInfo.createTime = jsonItem.optString("createTime");
            	updateInfo.app_update_cotent = jsonItem.optString("explain");
            	updateInfo.app_version_code = Integer.parseInt(jsonItem.optString("verCode"));
            	updateInfo.app_version_name = jsonItem.optString("verName");
            	updateInfo.error = info.error;
            	updateInfo.msg = info.msg;
            	infoList.add(updateInfo);
            } else {
                info.error = 1;
                info.msg = "没有记录";
                infoList.add(info);
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }

	 /*
     * 发布融资计划解析方法 parseReleaseFinancing(String result)
     *
     */
    public List<BaseInfo> parseReleaseFinancing(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseNewsInfoList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReleaseFinancingInfo info = new ReleaseFinancingInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            // epNeedId is only read on success. Whenever the text parses as a JSON object, the
            // list holds exactly one item, carrying the error flag and msg.
            if (info.error == -1) {
                info.epNeedId = json.optString("epNeedId");
            }
            infoList.add(info);
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告详细信息 parseReportDetails(String result)
     *
     */
    public List<BaseInfo> parseReportDetails(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportDetails=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportDetailsInfo info = new ReportDetailsInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            // On failure nothing is added, so the caller gets an empty list rather than an item
            // carrying the server msg. A missing array gives one placeholder with error 1. An
            // empty array gives an empty list with no placeholder.
            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	ReportDetailsInfo  HotListInfo  = new ReportDetailsInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    HotListInfo.repName = jsonItem.optString("repName");
                    HotListInfo.repContCn = jsonItem.optString("repContCn");
                    HotListInfo.publishDate = jsonItem.optString("publishDate");
                    HotListInfo.reportId = jsonItem.optString("reportId");
                    HotListInfo.repType = jsonItem.optString("repType");
                    HotListInfo.langue = jsonItem.optString("langue");
                    HotListInfo.reportFile = jsonItem.optString("reportFile");
                    HotListInfo.repLargeConCn = jsonItem.optString("repLargeConCn");
                    HotListInfo.reportExt = jsonItem.optString("reportExt");
                    // Every item repeats the response's error and msg, so a caller can read the
                    // outcome from the first element.
                    HotListInfo.error = info.error;
                    HotListInfo.msg = info.msg;
                    infoList.add(HotListInfo);
                  }
                } else {
                	info.error = 1;
                	info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告中根据分类筛选类别性质 parseReportFilterListInfo(String result)
     *
     */
    public List<BaseInfo> parseReportFilterListInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportFilterListInfo=" + result);
        try {
        	// Removes every CRLF before parsing. This response has no success flag, so the entries
        	// below are built whatever the server reports.
        	result = result.replace("\r\n", "");
            JSONObject json = new JSONObject(result);
            // Reassigned on every pass. optJSONObject returns null for a missing section, so a
            // previous section's object never carries over.
            JSONObject jsonItem = null;
        	// Always yields three entries in fixed order: all, free, then payment. A missing
        	// section still adds an empty entry so the positions stay stable for callers.
        	for (int i = 0; i < 3; i++) {
        		ReportFilterListInfo  FilterListInfo  = new ReportFilterListInfo();
                if (i == 0) {
                    jsonItem = json.optJSONObject("allFilter");
                } else if (i == 1){
                    jsonItem = json.optJSONObject("freeReportFilter");
                } else if (i == 2){
                    jsonItem = json.optJSONObject("paymentReportFilter");
                }
                if (jsonItem != null) {
                	FilterListInfo.dicId = jsonItem.optString("dicId");
                	FilterListInfo.dicNameCn = jsonItem.optString("dicNameCn");
                	// "types" is only read when present. If present but not an array, getJSONArray
                	// throws, the whole parse stops, and only the entries added so far are
                	// returned.
                	if (jsonItem.has("types")) {
         		    	List<BaseInfo> typeInfoList = new ArrayList<BaseInfo>();
         		    	JSONArray  jsonArray  = jsonItem.getJSONArray("types");
         		    	for(int j = 0; j < jsonArray.length(); j++){
         		    		// getJSONObject throws on a non-object element, which ends the parse
         		    		// as described above.
         		    		JSONObject jsonItemTemp  = jsonArray.getJSONObject(j); 
         		    		TypeInfo typeInfo = new TypeInfo();
         		    		typeInfo.dicId = jsonItemTemp.optString("dicId");
         		    		typeInfo.dicNameCn = jsonItemTemp.optString("dicNameCn");
         		    		typeInfoList.add(typeInfo);
         		    	}
         		    	FilterListInfo.types = typeInfoList;
         		    }
                }
                infoList.add(FilterListInfo);
        	  }
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告热门商品（搜索） parseReportHotGoodsList(String result)
     *
     */
    public List<BaseInfo> parseReportHotGoodsList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportHotGoodsList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportHotListInfo info = new ReportHotListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                // Hot goods come from "data1", not "data" as in the hot list parser.
                JSONArray jsonPageArray = json.optJSONArray("data1");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	ReportHotListInfo  HotListInfo  = new ReportHotListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    HotListInfo.reportId = jsonItem.optString("reportId");
                    HotListInfo.reportName = jsonItem.optString("reportName");
                    HotListInfo.reportType = jsonItem.optString("reportType");
                    HotListInfo.reportDate = jsonItem.optString("reportDate");
		            // The hot keys sit at the top level of the response, not in the item. Every
		            // item gets its own freshly built copy of the same key list. When "data1" is
		            // empty, no keys reach the caller at all.
		            if (json.has("reportHotKey")) {
     		    		List<BaseInfo> KeyInfoList = new ArrayList<BaseInfo>();
     		    		JSONArray  jsonArray  = json.getJSONArray("reportHotKey");
     		    		for(int j = 0; j < jsonArray.length(); j++){
     		    			SearchKeysInfo keysInfo = new SearchKeysInfo();
     		          		keysInfo.key = jsonArray.getString(j);
     		          		KeyInfoList.add(keysInfo);
     		          	}
     		          	HotListInfo.hotKeyList = KeyInfoList;
     		    	}
		            // total is the response-wide count, copied unchanged onto every item.
		            HotListInfo.total = json.optInt("total");
		            HotListInfo.error = info.error;
		            HotListInfo.msg = info.msg;
		            infoList.add(HotListInfo);
                }
                } else {
                	info.error = 1;
	                info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告热点 parseReportHotList(String result)
     *
     */
    public List<BaseInfo> parseReportHotList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportHotList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportHotListInfo info = new ReportHotListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	ReportHotListInfo  HotListInfo  = new ReportHotListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    HotListInfo.reportId = jsonItem.optString("reportId");
                    HotListInfo.reportName = jsonItem.optString("reportName");
                    HotListInfo.reportType = jsonItem.optString("reportType");
                    HotListInfo.reportDate = jsonItem.optString("reportDate");
		            // Read from the response root, so every item carries the same total.
		            HotListInfo.total = json.optInt("total");
		            // Same top-level key list as in the hot goods parser, rebuilt for each item.
		            if (json.has("reportHotKey")) {
     		    		List<BaseInfo> KeyInfoList = new ArrayList<BaseInfo>();
     		    		JSONArray  jsonArray  = json.getJSONArray("reportHotKey");
     		    		for(int j = 0; j < jsonArray.length(); j++){
     		    			SearchKeysInfo keysInfo = new SearchKeysInfo();
     		          		keysInfo.key = jsonArray.getString(j);
     		          		KeyInfoList.add(keysInfo);
     		          	}
     		          	HotListInfo.hotKeyList = KeyInfoList;
     		    	}
		            HotListInfo.error = info.error;
		            HotListInfo.msg = info.msg;
		            infoList.add(HotListInfo);
                }
                } else {
                	info.error = 1;
	                info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 最新免费报告列表 parseReportList(String result);
     *
     */
    public List<BaseInfo> parseReportList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseDicGet=" + result);
        try {
            JSONObject json = new JSONObject(result);

            NewReportListInfo info = new NewReportListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("result");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	NewReportListInfo  reportListInfo  = new NewReportListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    reportListInfo.repName = jsonItem.optString("repName");
                    reportListInfo.repContCn = jsonItem.optString("repContCn");
                    reportListInfo.publishDate = jsonItem.optString("publishDate");
                    reportListInfo.reportId = jsonItem.optString("reportId");
                    reportListInfo.repType = jsonItem.optString("repType");
                    reportListInfo.langue = jsonItem.optString("langue");
                    reportListInfo.myCollects = jsonItem.optString("myCollects");
                    reportListInfo.reportPages = jsonItem.optString("reportPages");
                    // total is the response-wide count, not this item's position. With 3 items and
                    // "total": 40, all three carry 40.
                    reportListInfo.total = json.optInt("total");
                    reportListInfo.error = info.error;
                    reportListInfo.msg = info.msg;
                    infoList.add(reportListInfo);
                  }
                } else {
                	info.error = 1;
                	info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 混合搜索报告和数据 parseReportMixList(String result);
     *
     */
    public List<BaseInfo> parseReportMixList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportMixList=" + result);
        try {
            JSONObject json = new JSONObject(result);
            
            FooReportListInfo info = new FooReportListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            // total is read before the success check, so the placeholder added below also carries
            // it.
            info.total = json.optInt("total");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null ) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	FooReportListInfo  reportListInfo  = new FooReportListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    reportListInfo.nameCn = jsonItem.optString("nameCn");
                    reportListInfo.descCn = jsonItem.optString("descCn");
                    reportListInfo.publishDate = jsonItem.optString("publishDate");
                    reportListInfo.reportId = jsonItem.optString("reportId");
                    reportListInfo.reportType = jsonItem.optString("reportType");
                    reportListInfo.classType = jsonItem.optString("classType");
                    // Same response-wide total as above, repeated on each item.
                    reportListInfo.total = json.optInt("total");
                    reportListInfo.error = info.error;
     		        reportListInfo.msg = info.msg;
     		        infoList.add(reportListInfo);
                  }
                } else {
                	info.error = 1;
                	info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告付款详细信息 parseReportPayDetails(String result)
     *
     */
    public List<BaseInfo> parseReportPayDetails(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportPayDetails=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportPayDetailsInfo info = new ReportPayDetailsInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
            	// The details arrive as a single object, not an array. A missing or non-object
            	// "data" gives the placeholder with error 1.
            	JSONObject jsonItem = json.optJSONObject("data");
                if (jsonItem != null) {
                	ReportPayDetailsInfo payDetailsInfo = new ReportPayDetailsInfo();
                	payDetailsInfo.repId = jsonItem.optString("repId");
	            	payDetailsInfo.repName = jsonItem.optString("repName");
	            	payDetailsInfo.series = jsonItem.optString("series");
	            	payDetailsInfo.repLangueD = jsonItem.optString("repLangueD");
	            	payDetailsInfo.publishDate = jsonItem.optString("publishDate");
	            	payDetailsInfo.priceCny = jsonItem.optString("priceCny");
	            	payDetailsInfo.priceUsd = jsonItem.optString("priceUsd");
	            	payDetailsInfo.serviceTel = jsonItem.optString("serviceTel");
	            	payDetailsInfo.repVer = jsonItem.optString("repVer");
	            	payDetailsInfo.priviewContent = jsonItem.optString("priviewContent");
	            	payDetailsInfo.repDesc = jsonItem.optString("repDesc");
	            	payDetailsInfo.reportExt = jsonItem.optString("reportExt");
	            	payDetailsInfo.showSuggestDialog = jsonItem.optString("showSuggestDialog");
	            	// optBoolean gives false when "flag" is missing or not a boolean.
	            	payDetailsInfo.flag = jsonItem.optBoolean("flag");
	            	payDetailsInfo.error = info.error;
	                payDetailsInfo.msg = info.msg;
                	infoList.add(payDetailsInfo);
                 } else {
                	info.error = 1;
                	info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 报告付款列表 parseReportPaymentList(String result)
     *
     */
    public List<BaseInfo> parseReportPaymentList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportPaymentList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportPaymentListInfo info = new ReportPaymentListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null) {
                for (int i = 0; i < jsonPageArray.length(); i++) {
                	ReportPaymentListInfo paymentListInfo = new ReportPaymentListInfo();
                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
                    paymentListInfo.repId = jsonItem.optString("repId");
                    paymentListInfo.repName = jsonItem.optString("repName");
                    paymentListInfo.publishDate = jsonItem.optString("publishDate");
                    paymentListInfo.pageNum = jsonItem.optString("pageNum");
                    paymentListInfo.repDesc = jsonItem.optString("repDesc");
                    // optBoolean gives false when "flag" is missing or not a boolean.
                    paymentListInfo.flag = jsonItem.optBoolean("flag");
                    paymentListInfo.classType = jsonItem.optString("classType");
                    paymentListInfo.total = json.optInt("total");
		            paymentListInfo.error = info.error;
		            paymentListInfo.msg = info.msg;
		            infoList.add(paymentListInfo);
                  }
                } else {
                	info.error = 1;
                	info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    
    /*
     * 付款订单ID parseReportPayOrderInfo(String result);
     *
     */
    public List<BaseInfo> parseReportPayOrderInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportPayOrderInfo=" + result);
        try {
        	// Whitespace around the body is removed before parsing. Unlike the list parsers, the
        	// text is not stripped of inner CRLFs.
        	result = result.trim();
            JSONObject json = new JSONObject(result);
            
            ReportPayOrderInfo info = new ReportPayOrderInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            // orderNo sits at the top level of the response. On failure the item carrying the
            // server msg is still added. This parser then returns one item either way, unlike the
            // list parsers.
            if (info.error == -1) {
            	ReportPayOrderInfo orderInfo = new ReportPayOrderInfo();
            	orderInfo.orderNo = json.optString("orderNo");
    		    orderInfo.error = info.error;
    		    orderInfo.msg = info.msg;
    		    infoList.add(orderInfo);
            } else {
                infoList.add(info);
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 获取报告下载Url parseReportPdfUrlInfo(String result);
     *
     */
    public List<BaseInfo> parseReportPdfUrlInfo(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseBlackInfo=" + result);
        try {
            JSONObject json = new JSONObject(result);
            
            ReportPdfUrlInfo info = new ReportPdfUrlInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");
            
            if (json.has("total")) {
            	// optString gives the value's text, so both 12 and "12" yield 12.
            	info.total = Integer.parseInt(json.optString("total"));
            }
            // Left at its default when the key is absent. Callers must check it before use even
            // when error is -1.
            if (json.has("downloadURL")) {
            	info.downloadURL = json.optString("downloadURL");
            }

            // Exactly one item is returned whenever the text parses, whatever the success flag
            // says.
            infoList.add(info); 
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /*
     * 精彩专题 parseReportTopicList(String result)
     *
     */
    public List<BaseInfo> parseReportTopicList(String result) {
        List<BaseInfo> infoList = new ArrayList<BaseInfo>();  
        CMLog.i(TAG, "parseReportHotGoodsList=" + result);
        try {
            JSONObject json = new JSONObject(result);

            ReportTopicListInfo info = new ReportTopicListInfo();
            boolean isSuccess = json.optBoolean("success");
            if (isSuccess) {
                info.error = -1;
            } else {
                info.error = 1;
            }
            info.msg = json.optString("msg");

            if (info.error == -1) {
                JSONArray jsonPageArray = json.optJSONArray("data");
                if (jsonPageArray != null ) {
	                for (int i = 0; i < jsonPageArray.length(); i++) {
	                	ReportTopicListInfo  topicInfo  = new ReportTopicListInfo();
	                    JSONObject jsonItem = jsonPageArray.optJSONObject(i);
	                    topicInfo.title = jsonItem.optString("title");
	                    // The nested reports come from each topic item. They carry no error or msg
	                    // of their own, so the outcome is read from the topic.
	                    if (jsonItem.has("reportList")) {
	         		    	List<BaseInfo> hotListInfoList = new ArrayList<BaseInfo>();
	         		    	JSONArray  jsonArray  = jsonItem.getJSONArray("reportList");
	         		    	for(int j = 0; j < jsonArray.length(); j++){
	         		    		// optJSONObject returns null for an element that is not an object.
	         		    		JSONObject jsonItemTemp  = jsonArray.optJSONObject(j); 
	         		    		ReportHotListInfo hotListInfo = new ReportHotListInfo();
	         		    		hotListInfo.reportId = jsonItemTemp.optString("reportId");
	         		    		hotListInfo.reportName = jsonItemTemp.optString("reportName");
	         		    		hotListInfo.reportType = jsonItemTemp.optString("reportType");
	         		    		hotListInfo.reportDate = jsonItemTemp.optString("reportDate");
	         		    		hotListInfoList.add(hotListInfo);
	         		    	}
	         		    	topicInfo.reportList = hotListInfoList;
	         		    }
	                    // total is the response-wide count, repeated on every topic.
	                    topicInfo.total = json.optInt("total");
	                    topicInfo.error = info.error;
	                    topicInfo.msg = info.msg;
	                    infoList.add(topicInfo);
	                }
                } else {
                	info.error = 1;
	                info.msg = "没有记录";
	                infoList.add(info);
                }
            }
            
         } catch (JSONException e) {
            e.printStackTrace();
        }
        return infoList;
    }
    
    /**
     * The class's simple name serves as the log tag for every parser here.
     */
    private static final String TAG = NetReponseResultParser.class.getSimpleName();

}
