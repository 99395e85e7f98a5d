package com.evvinor.pedata.controller;
import com.evvinor.pedata.dao.AppInfoListDao;
import com.evvinor.pedata.dao.CertificatePersonListDao;
import com.evvinor.pedata.dao.CommentListDao;
import com.evvinor.pedata.dao.DataReportGetPreInfoDao;
import com.evvinor.pedata.dao.DicCityListDao;
import com.evvinor.pedata.dao.DicListDao;
import com.evvinor.pedata.dao.DicTagListDao;
import com.evvinor.pedata.dao.DynTranListDao;
import com.evvinor.pedata.dao.DynamicDetailDao;
import com.evvinor.pedata.dao.DynamicDiscussListDao;
import com.evvinor.pedata.dao.DynamicDynListDao;
import com.evvinor.pedata.dao.DynamicPraListDao;
import com.evvinor.pedata.dao.EasemobAccountDao;
import com.evvinor.pedata.dao.EasemobImUserProfileDao;
import com.evvinor.pedata.dao.EasemobSearchDao;
import com.evvinor.pedata.dao.EasemobSearchImuserListDao;
import com.evvinor.pedata.dao.GetAutonymAuthenticationDao;
import com.evvinor.pedata.dao.GetCollectListDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * DAO控制类，负责发起数据请求并回调结果
 * 
 * @see CheckParamsStateControler
 */
public class DaoControler implements RequestResultListener,
		HttpConnectionHelper.HttpConnectionHelperListener
{
	/**
	 * Shared by every instance and starts null. Each request method calls execute on it with no
	 * null check, so it must hold a live executor before the first request, or that call throws
	 * NullPointerException.
	 */
	private static ExecutorService mExecutorService = null;

/**
 * 获取应用信息列表，请求在线程池中通过request2执行
 * 
 * @param start 检索起始项
 * @param tagName 标签名称
 * @param orderField 排序字段
 * @param listQueryStr 查询文本
 * @param myCollects 是否检索我收藏中的项目
 * @return 网络状态正常时返回true
 */
	public boolean getAppInfoList(final int start, final String tagName, final String orderField,
			final String listQueryStr, final String myCollects)
	{
		boolean isStateOK = false;
		// Only state 1 counts as online. Any other value takes the offline branch and queues
		// nothing.
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			// true only means the task was queued. The response, success or failure, comes later
			// through the listener, not through this return value.
			isStateOK = true;
			// The anonymous task captures the final parameters. The DAO parameter map is built
			// when the task runs on the executor, not when this method is called.
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/testin/appInfoList";
					final Map<String, String> jsonMap = AppInfoListDao.getParams(start, tagName, orderField,
							listQueryStr, myCollects);
					// This instance is passed as the listener for the response, so the actionId
					// given here is what identifies the result.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							31, 0);
				}
			});
		}
		else
		{
			// On the offline path the callback runs on the caller's thread, before this method
			// returns, with null data and status 2. Every request method uses the same status
			// here, so listeners must cope with a callback that arrives during the call itself.
			onResponseResult(null, 31,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * Requests real-name certification info with no caller arguments. Both the online result and
	 * the offline failure report actionId 87.
	 */
	public boolean getAutonymAuthentication()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/certification/getRealname";
					final Map<String, String> jsonMap = GetAutonymAuthenticationDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							87, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 87,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * Requests the certified person list from position start. Both outcomes report actionId 174.
	 */
	public boolean getCertificationPersonList(final int start)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/certification/approvePersonList";
					final Map<String, String> jsonMap = CertificatePersonListDao.getParams(start);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
							174, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 174,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取收藏列表
	 * @return
	 */
	public boolean getCollectList(final int start, final String collectType)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/collect/mineCollect";
					// actionId 66 is shared by every page of this list. The listener cannot tell
					// pages apart by id, only by content.
					final Map<String, String> jsonMap = GetCollectListDao.getParams(start, collectType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						66, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 66,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取我的收藏列表（从第0项开始）
	 * @return
	 */
	public boolean getCollectListOfMine(final String collectType)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/collect/mineCollect";
					// start is fixed at 0. actionId 98 instead of 66 separates this first-page
					// request from getCollectList on the same URL.
					final Map<String, String> jsonMap = GetCollectListDao.getParams(0, collectType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						98, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 98,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取评论列表
	 * @param eventId 事件ID
	 * @param eventType 事件类型
	 * @return
	 */
	public boolean getCommentList(final String eventId, final String eventType)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/discuss/event";
					final Map<String, String> jsonMap = CommentListDao.getParams(eventId, eventType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						59, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 59,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}

	/**
	 * 获得当前执行的executorService
	 * @return
	 */
	public ExecutorService getCurrentExecutorService()
	{
		// Returns the static executor, which is the same object for every instance. Shutting it
		// down stops requests from all of them.
		return mExecutorService;
	}
	
	/**
	 * 得到数据报告的预加载数据
	 * @param dataId 对象ID
	 * @param dataType 对象类型
	 * @return
	 */
	public boolean getDataReportGetPreInfo(final String dataId, final String dataType)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dataReport/getPreInfo";
					final Map<String, String> jsonMap = DataReportGetPreInfoDao.getParams(dataId, dataType);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							154, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 154,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/** ---------------------- 字典板块 --------------------------- */
	
	/**
	 * 获取关注内容类型
	 * @return
	 */
	public boolean getDicAttenContentType()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/attenContentType";
					final Map<String, String> jsonMap = new HashMap<String, String>();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							102, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 102,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取城市数据
	 * @return
	 */
	public boolean getDicCityList(final int dicFatherId)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					// dic/get is also used by getDicList. actionId 169 keeps the city result apart
					// from the dictionary ids.
					int actionId = 169;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/get";
					final Map<String, String> jsonMap = DicCityListDao.getParams(dicFatherId);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
						actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 169,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取字典数据
	 * @param dicType 字典类型，决定回调所用的actionId
	 * @param dicLevelId 字典层级
	 * @return
	 */
	public boolean getDicList(final int dicType, final int dicLevelId)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					// 按字典类型选择回调的actionId，未列出的类型使用12
					int actionId = 12;
					// Each dicType gets its own callback id, because every dictionary load hits
					// the same dic/get URL and only the id tells the results apart. Example:
					// dicType 1 reports 21, dicType 11 reports 170, and an unlisted type such as 3
					// keeps 12.
					switch (dicType)
						{
							case 1:
								actionId = 21;
								break;
							case 2:
								actionId = 20;
								break;
							case 4:
								actionId = 18;
								break;
							case 5:
								actionId = 23;
								break;
							case 7:
								actionId = 13;
								break;
							case 10:
								actionId = 22;
								break;
							case 11:
								actionId = 170;
								break;
							case 13:
								actionId = 180;
								break;
							case 16:
								actionId = 15;
								break;
							// Maps to the same id as the default, so dicType 18 and every unlisted
							// type arrive under 12.
							case 18:
								actionId = 12;
								break;
							case 19:
								actionId = 14;
								break;
							case 21:
								actionId = 16;
								break;
							case 22:
								actionId = 17;
								break;
							case 24:
								actionId = 19;
								break;
							default:
								break;
						}
						
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/get";
					final Map<String, String> jsonMap = DicListDao.getParams(dicType, dicLevelId);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
						actionId, 0);
				}
			});
		}
		else
		{
			// The offline branch always reports actionId 12, whatever dicType was passed. The
			// online branch reports the id chosen by the switch. A listener keyed on 21 therefore
			// sees only online results for dicType 1.
			onResponseResult(null, 12,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 组织筛选数据下载
	 */
	public boolean getDicOrgfilter()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/orgfilter";
					// Passes null rather than an empty map as parameters, unlike getDicOrgType.
					// Keep each form as it is unless request2 is known to treat the two alike.
					HttpConnectionHelper.request2(loginUrl, "",
						null, DaoControler.this, 178, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 178, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 获得组织类型字典
	 * @return
	 */
	public boolean getDicOrgType()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/orgType";
					// An empty map, not null, is passed when there are no parameters. See the null
					// form in the filter downloads.
					final Map<String, String> jsonMap = new HashMap<String, String>();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						101, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 101, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 个人筛选数据下载
	 */
	public boolean getDicPersonfilter()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dic/personfilter";
					HttpConnectionHelper.request2(loginUrl, "",
						null, DaoControler.this, 179, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 179, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 项目筛选数据下载
	 */
	public boolean getDicProjectfilter()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The local actionId equals the 183 used in the offline branch. Change both
					// together.
					int actionId = 183;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/projectfilter";
					HttpConnectionHelper.request2(url, "",
						null, DaoControler.this, actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 183, 2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}
	
	/**
	 * 获取标签字典
	 * @param tagType 标签类型
	 * @param tagLevelId 标签层级
	 * @return
	 */
	public boolean getDicTagList(final int tagType, final int tagLevelId)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The local actionId equals the 156 used in the offline branch. Change both
					// together.
					int actionId = 156;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/dic/tag";
					final Map<String, String> jsonMap = DicTagListDao.getParams(tagType, tagLevelId);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,
						actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 156,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 获取关注模块中的标签
	 * @return
	 */
	public boolean getDicTagListAttention()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					// The local actionId equals the 185 used in the offline branch. Change both
					// together.
					int actionId = 185;
					final String url = "https://app.pedata.cn/PEDATA_APP_BACK/attention/tagList";
					HttpConnectionHelper.request2(url, "",
						null, DaoControler.this, actionId, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 185,
				2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/** ---------------------- 动态板块 --------------------------- */

	/**
	 * 动态详细
	 * @param DId 动态ID
	 * @return
	 */
	public boolean getDynamicDetail(final String DId)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynDetail";
					final Map<String, String> jsonMap = DynamicDetailDao.getParams(DId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
						115, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 115,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 动态评论列表
	 * @param pageFlag 原样传给回调的标记
	 * @param DId 动态ID
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynamicDisList(final int pageFlag, final String DId, final int start, final int limit)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynDisList";
					final Map<String, String> jsonMap = DynamicDiscussListDao.getParams(DId, start, limit);
					// pageFlag is not in the parameter map. It goes to request2 as the last
					// argument, as it does in the offline callback, so the listener gets back the
					// value the caller passed. Methods without it pass 0 there.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							109, pageFlag);
				}
			});
		}
		else
		{
			// The offline path passes the same pageFlag, so both outcomes carry the caller's
			// marker.
			onResponseResult(null, 109,
					2, pageFlag);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 全部动态
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynamicDynList(final int start, final int limit)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynList";
					final Map<String, String> jsonMap = DynamicDynListDao.getParams(start, limit);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							106, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 106,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 动态点赞用户列表
	 * @param pageFlag 原样传给回调的标记
	 * @param DId 动态ID
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynamicPraList(final int pageFlag, final String DId, final int start, final int limit)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynPraList";
					final Map<String, String> jsonMap = DynamicPraListDao.getParams(DId, start, limit);
					// As in getDynamicDisList, pageFlag is handed back unchanged rather than sent
					// as a parameter.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							112, pageFlag);
				}
			});
		}
		else
		{
			onResponseResult(null, 112,
					2, pageFlag);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 转发动态列表
	 * @param pageFlag 原样传给回调的标记
	 * @param DSId 动态ID
	 * @param start 起始位置
	 * @param limit 步长
	 * @return
	 */
	public boolean getDynTranList(final int pageFlag, final String DSId, final int start, final int limit)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/dynamic/dynTranList";
					final Map<String, String> jsonMap = DynTranListDao.getParams(DSId, start, limit);
					// DSId is passed to DynTranListDao. pageFlag is returned to the listener
					// unchanged on both paths.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							107, pageFlag);
				}
			});
		}
		else
		{
			onResponseResult(null, 107,
					2, pageFlag);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/** ---------------------- 环信板块--------------------------- */
	
	/**
	 * 获取环信账号登录信息
	 * @return
	 */
	public boolean getEasemobAccount()
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String reportUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/account";
					final Map<String, String> jsonMap = EasemobAccountDao.getParams();
					// Account parameters come only from EasemobAccountDao. Both outcomes report
					// actionId 53.
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this,
							53, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 53,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 环信查找用户
	 * @param userId 用户Id
	 * @param userName 用户名称
	 * @return
	 */
	public boolean getEasemobSearch(final String userId, final String userName)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/search";
					final Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							72, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 72,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 环信查找用户（查找新朋友）
	 * @return
	 */
	public boolean getEasemobSearchFindNewFriends(final String userId, final String userName)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/search";
					final Map<String, String> jsonMap = EasemobSearchDao.getParams(userId, userName);
					// Same URL and parameters as getEasemobSearch. actionId 93 instead of 72 keeps
					// this result apart from the plain search.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							93, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 93,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 得到环信用户基本信息 
	 * @return
	 */
	public boolean getEasemobSearchImuserList(final List<String> users)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			// The users list is captured by reference. EasemobSearchImuserListDao reads it when
			// the task runs, so changes the caller makes before then are what get sent.
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/searchImuser";
					final Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							52, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 52,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 得到环信用户基本信息 (黑名单列表)
	 * @return
	 */
	public boolean getEasemobSearchImuserListOfBlack(final List<String> users)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String loginUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/searchImuser";
					final Map<String, String> jsonMap = EasemobSearchImuserListDao.getParams(users);
					// Same URL and parameter builder as getEasemobSearchImuserList. Only actionId
					// 104 instead of 52 keeps the blacklist result apart.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,
							104, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 104,
					2, 0);
			isStateOK = false;
		}

		return isStateOK;
	}
	
	/**
	 * 得到环信用户资料
	 * @return
	 */
	public boolean getEasemobUserProfile(final String imUserId)
	{
		boolean isStateOK = false;
		if (CheckParamsStateControler.getInstance().checkNetState() == 1)
		{
			isStateOK = true;
			mExecutorService.execute(new Runnable()
			{
				@Override
				public void run()
				{
					final String reportUrl = "https://app.pedata.cn/PEDATA_APP_BACK/easemob/imuser";
					// imUserId is passed to EasemobImUserProfileDao when the task runs. Both
					// outcomes report actionId 96.
					final Map<String, String> jsonMap = EasemobImUserProfileDao.getParams(imUserId);
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this,
							96, 0);
				}
			});
		}
		else
		{
			onResponseResult(null, 96,
					2, 0);
			isStateOK = false;
		}
		
		return isStateOK;
	}

}
