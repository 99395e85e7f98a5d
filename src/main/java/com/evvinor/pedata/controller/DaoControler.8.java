package com.evvinor.pedata.controller;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.ApplyAuthenticationDao;
import com.evvinor.pedata.dao.DataGetOrderDao;
import com.evvinor.pedata.dao.InvestorApplyAuthenticationDao;
import com.evvinor.pedata.dao.OrderCloseDao;
import com.evvinor.pedata.dao.OrderDeleteDao;
import com.evvinor.pedata.dao.OrderDetailDao;
import com.evvinor.pedata.dao.PaymentReportSendMailDao;
import com.evvinor.pedata.dao.ReleaseDomainDao;
import com.evvinor.pedata.dao.ReleaseFinancingDao;
import com.evvinor.pedata.dao.ReportPayOrderCommonDao;
import com.evvinor.pedata.dao.ReportPayOrderDao;
import com.evvinor.pedata.dao.ShoppingDeleteDao;
import com.evvinor.pedata.dao.ShoppingDetailDao;
import com.evvinor.pedata.dao.ShoppingPlistDao;
import com.evvinor.pedata.dao.ShoppingSaveDao;
import com.evvinor.pedata.dao.TimelineSendDao;
import com.evvinor.pedata.dao.UpdateAddExperienceDao;
import com.evvinor.pedata.dao.UpdateDeleteExperienceDao;
import com.evvinor.pedata.dao.UpdateGetExperienceDao;
import com.evvinor.pedata.dao.UpdateModifyExperienceDao;
import com.evvinor.pedata.dao.UpdatePersonalInfoDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

// Dispatches server requests and forwards their results to the registered listeners.
// Request methods check the network state, then either queue an HTTP request on the
// executor or report result code 2 to the listeners.
public class DaoControler implements RequestResultListener,
		HttpConnectionHelper.HttpConnectionHelperListener {
	private static final String TAG = DaoControler.class.getSimpleName();
	private static Object objLock = new Object();
	private static List<RequestResultListener> mResultListenerList = new ArrayList<RequestResultListener>();
	private static ExecutorService mExecutorService;

	/**
	 * Fans one result out to every listener in list order, holding both this instance's monitor
	 * and the class-wide objLock. Listeners run on whatever thread calls this. The offline
	 * branches below call it directly, so there the listeners run on the requesting thread.
	 */
	@Override
	public synchronized void onResponseResult(List<BaseInfo> resultInfoList,
			int actionId, int resultCode, int otherFlag) {
		// The instance lock alone would not serialize separate DaoControler objects sharing the
		// static list, so objLock is held too; delivery from any instance never interleaves with
		// another.
		synchronized (objLock) {
			RequestResultListener tempListener = null;
			for (int i = 0; i < mResultListenerList.size(); i++) {
				tempListener = mResultListenerList.get(i);
				// Null entries are skipped, not removed, so they may stay in the list.
				if (tempListener != null) {
					// Logged at error level on every delivery, even when the result is a success.
					CMLog.e(TAG,
							"listener name="
									+ tempListener.getClass().getSimpleName());
					// Nothing here catches, so a listener that throws stops delivery to the
					// listeners after it. Every listener gets every action id and must filter on
					// actionId itself.
					tempListener.onResponseResult(resultInfoList, actionId,
							resultCode, otherFlag);
				}
			}
		}
	}

	/**
	 * order/closeOrder 订单关闭 订单关闭
	 * 
	 * @param orderNo
	 *            订单号
	 */
	public boolean orderClose(final String orderNo) {
		// True only means the request was queued; the server's answer comes later through
		// onResponseResult tagged 140. The same pattern holds for every request method below.
		boolean isStateOK = false;
		// Only net state 1 sends a request; any other value takes the offline branch.
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/closeOrder";
					// Parameters are built inside the task, so this work runs on the executor
					// thread, not the caller's.
					Map<String, String> jsonMap = OrderCloseDao
							.getParams(orderNo);
					// Passing this controller as the callback routes the reply through
					// onResponseResult to all listeners. The action id here must match the one in
					// the offline branch so listeners can pair them.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 140, 0);
				}
			});
			isStateOK = true;
		} else {
			// When offline, listeners get a null result list and result code 2 before this method
			// returns false.
			onResponseResult(null, 140, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/hideOrder 订单隐藏/删除 订单隐藏/删除
	 * 
	 * @param orderNo
	 *            订单号
	 */
	public boolean orderDelete(final String orderNo) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/hideOrder";
					Map<String, String> jsonMap = OrderDeleteDao
							.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 143, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 143, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/detail 获取订单详情 获取订单详情
	 * 
	 * @param orderNo
	 *            订单号
	 */
	public boolean orderDetail(final String orderNo) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/detail";
					Map<String, String> jsonMap = OrderDetailDao
							.getParams(orderNo);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 141, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 141, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/payDataOrder 企业详情购买付费 企业详情购买付费接口
	 * 
	 * @param dataId
	 *            企业 ID
	 * @param dataType
	 *            数据类型
	 * @param needBill
	 *            取票，是否开发票(0:否，1:是)
	 * @param BId
	 *            开票信息 ID
	 * @param adId
	 *            邮寄地址 ID
	 * @param email
	 *            接收结果的邮箱
	 */
	public boolean orderPayDataOrder(final String dataId,
			final String dataType, final String needBill, final String BId,
			final String adId, final String email) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/payDataOrder";
					Map<String, String> jsonMap = DataGetOrderDao.getParams(
							dataId, dataType, needBill, BId, adId, email);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 155, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 155, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * payment/reportSend 研究报告发送到邮箱 研究报告发送到邮箱
	 * 
	 * @param repId
	 *            研究分析报告 ID
	 * @param sendEmail
	 *            接收报告的邮箱(发送报告邮箱如果要为空,接口自动获取当前登录用户绑定邮箱进行发送)
	 */
	public boolean paymentReportSend(final String repId, final String sendEmail) {
		boolean isStateOK = false;
		// An empty repId returns false without notifying any listener, unlike the offline case.
		// Callers must handle that false themselves, because no callback will follow.
		if (CMTextUtils.isEmpty(repId)) {
			isStateOK = false;
		} else {
			int netState = CheckParamsStateControler.getInstance()
					.checkNetState();
			if (netState == 1) {
				mExecutorService.execute(new Runnable() {

					@Override
					public void run() {
						String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/payment/reportSend";
						// sendEmail may be empty; per the parameter notes the server then sends to
						// the logged-in user's bound email.
						Map<String, String> jsonMap = PaymentReportSendMailDao
								.getParams(repId, sendEmail);
						HttpConnectionHelper.request2(loginUrl, "", jsonMap,
								DaoControler.this, 171, 0);
					}
				});
				isStateOK = true;
			} else {
				onResponseResult(null, 171, 2, 0);
			}
		}
		return isStateOK;
	}

	/**
	 * order/payReportOrder 研究报告购买付费接口 研究报告购买付费接口
	 * 
	 * @param repId
	 *            研究分析报告 ID
	 * @param needBill
	 *            取票，是否开发票(0:否，1:是)
	 * @param BId
	 *            开票信息 ID
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean payReportOrder(final String repId, final String needBill,
			final String BId, final String adId) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/payReportOrder";
					Map<String, String> jsonMap = ReportPayOrderDao.getParams(
							repId, needBill, BId, adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 135, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 135, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * order/payCommProductOrder 购买的研究报告生成付费订单接口
	 * 
	 * @param productName
	 *            产品名称
	 * @param productId
	 *            产品 ID
	 * @param repId
	 *            分析报告 ID
	 * @param needBill
	 *            取票，是否开发票(0:否，1:是)
	 * @param BId
	 *            开票信息 ID
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean payReportOrderCommon(final String productName,
			final String productId, final String repId, final String needBill,
			final String BId, final String adId) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/order/payCommProductOrder";
					Map<String, String> jsonMap = ReportPayOrderCommonDao
							.getParams(productName, productId, repId, needBill,
									BId, adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 168, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 168, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * release/domain 用户发布资源获取新的域名 用户发布资源获取新的域名
	 */
	public boolean releaseDomain() {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/release/domain";
					// No request parameters are taken from the caller; ReleaseDomainDao supplies
					// the whole map.
					Map<String, String> jsonMap = ReleaseDomainDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 62, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 62, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * epneed/add 发布融资需求
	 * 
	 * @param needBp
	 *            是否有BP(1.是，0.否)
	 * @param needFa
	 *            是否有财务报表(1.是，0.否)
	 * @param epNeedCompanyName
	 *            公司名称
	 * @param epEmployeeAmount
	 *            人员规模
	 * @param epWebsite
	 *            公司网址
	 * @param epNeedIndustry
	 *            公司所属行业
	 * @param epNeedProjectName
	 *            项目名称
	 * @param epNeedDesc
	 *            项目描述
	 * @param epNeedRound
	 *            期望轮次
	 * @param epNeedMoney
	 *            计划融资额度
	 * @param epNeedStake
	 *            出让股份比例
	 * @param epNeedType
	 *            融资方式
	 * @param epNeedUseFunds
	 *            融资用途
	 * @param epNeedContact
	 *            联系人
	 * @param epNeedContactWay
	 *            联系方式
	 * @param epNeedLightSpot
	 *            公司亮点
	 * @param epNeedCurrency
	 *            货币
	 * @param epNeedCompanyDistrict
	 *            公司所属地区
	 * @param epNeedLogo
	 *            公司LOGO
	 * @param epNeedTag
	 *            标签
	 */
	public boolean releaseFinancing(final int needBp, final int needFa,
			final String epNeedCompanyName, final String epEmployeeAmount,
			final String epWebsite, final int epNeedIndustry,
			final String epNeedProjectName, final String epNeedDesc,
			final int epNeedRound, final String epNeedMoney,
			final String epNeedStake, final int epNeedType,
			final String epNeedUseFunds, final String epNeedContact,
			final String epNeedContactWay, final String itjuziCompanyId,
			final String qccCompanyId, final String epNeedLightSpot,
			final int epNeedCurrency, final int epNeedCompanyDistrict,
			final String epNeedLogo, final String epNeedTag,
			final String setupDate, final String targetUserDesc,
			final String userPointDesc) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/epneed/add";
					// All 25 values are positional and several String arguments sit side by side.
					// This list must follow ReleaseFinancingDao.getParams exactly, since a swap
					// still compiles.
					Map<String, String> jsonMap = ReleaseFinancingDao
							.getParams(needBp, needFa, epNeedCompanyName,
									epEmployeeAmount, epWebsite,
									epNeedIndustry, epNeedProjectName,
									epNeedDesc, epNeedRound, epNeedMoney,
									epNeedStake, epNeedType, epNeedUseFunds,
									epNeedContact, epNeedContactWay,
									itjuziCompanyId, qccCompanyId,
									epNeedLightSpot, epNeedCurrency,
									epNeedCompanyDistrict, epNeedLogo, epNeedTag,
									setupDate, targetUserDesc, userPointDesc);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 48, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 45, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * certification/saveRealName 保存认证信息 保存认证信息
	 * 
	 * @param companyId
	 *            公司 ID
	 * @param companyName
	 *            公司名称
	 * @param dutyName
	 *            职位名称
	 * @param userName
	 *            认证真实用户名称
	 * @param idCardId
	 *            身份证
	 * @param businessLicenseFileId
	 *            营业执照图
	 * @param businessCardFileId
	 *            名片
	 * @param investTrend
	 *            详细投资风格
	 */
	public boolean saveAuthentication(final String companyId,
			final String companyName, final String dutyName,
			final String userName, final String idCardId,
			final String businessLicenseFileId,
			final String businessCardFileId, final String investTrend) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/certification/saveRealName";
					Map<String, String> jsonMap = ApplyAuthenticationDao
							.getParams(companyId, companyName, dutyName,
									userName, idCardId, businessLicenseFileId,
									businessCardFileId, investTrend);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 51, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 51, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * certification/saveInvestment 投资方认证 投资方认证接口地址，上传的是文件id，不是上传
	 * 
	 * @param certType
	 *            认证类型
	 * @param orgId
	 *            机构 ID
	 * @param orgName
	 *            机构名称
	 * @param dutyName
	 *            职务名称
	 * @param userName
	 *            认证真实用户名称
	 * @param introduction
	 *            简介
	 * @param idCardId
	 *            身份证
	 * @param employmentFileId
	 *            雇佣证
	 * @param assetsCardFileId
	 *            资产证明
	 */
	public boolean saveInvestmentAuthentication(final int certType,
			final String orgId, final String orgName, final String dutyName,
			final String userName, final String introduction,
			final String idCardId, final String employmentFileId,
			final String assetsCardFileId) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/certification/saveInvestment";
					// This overload always sends a null investTrend. Both
					// saveInvestmentAuthentication overloads report action id 54, so a listener
					// cannot tell which one produced a result.
					Map<String, String> jsonMap = InvestorApplyAuthenticationDao
					.getParams(certType, orgId, orgName, dutyName, userName,
							introduction, idCardId, employmentFileId,
							assetsCardFileId, null);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 54, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 54, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * certification/saveInvestment 投资方认证 投资方认证接口地址，上传的是文件id，不是上传
	 * 
	 * @param certType
	 *            认证类型
	 * @param orgId
	 *            机构 ID
	 * @param orgName
	 *            机构名称
	 * @param dutyName
	 *            职务名称
	 * @param userName
	 *            认证真实用户名称
	 * @param introduction
	 *            简介
	 * @param idCardId
	 *            身份证
	 * @param employmentFileId
	 *            雇佣证
	 * @param assetsCardFileId
	 *            资产证明
	 * @param investTrend
	 *            详细投资风格
	 */
	public boolean saveInvestmentAuthentication(final int certType,
			final String orgId, final String orgName, final String dutyName,
			final String userName, final String introduction,
			final String idCardId, final String employmentFileId,
			final String assetsCardFileId, final String investTrend) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/certification/saveInvestment";
					Map<String, String> jsonMap = InvestorApplyAuthenticationDao
					.getParams(certType, orgId, orgName, dutyName, userName,
							introduction, idCardId, employmentFileId,
							assetsCardFileId, investTrend);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 54, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 54, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * dynamic/saveDyn 发表动态 发表动态
	 * 
	 * @param DContent
	 *            资讯内容
	 * @param videoWebUrl
	 *            网页播放地址
	 * @param innerUrl
	 *            站内地址服务链接
	 * @param innerTitle
	 *            站内链接名称
	 * @param DStatus
	 *            预览 方式、公开、私密
	 * @param DSId
	 *            选择sid组以,隔开分割
	 * @param dynImg
	 *            头像原路径
	 * @param dynMiniImg
	 *            头像1/4倍路径
	 */
	public boolean sendNewTimeline(final int pageOtherFlag,
			final String DContent, final String videoWebUrl,
			final String innerUrl, final String innerTitle,
			final String DStatus, final String DSId, final String dynImg,
			final String dynMiniImg) {
		// issucessful has the same meaning as isStateOK in the other methods: the request was
		// queued, not completed.
		boolean issucessful = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/dynamic/saveDyn";
					Map<String, String> jsonMap = TimelineSendDao.getParams(
							DContent, videoWebUrl, innerUrl, innerTitle,
							DStatus, DSId, dynImg, dynMiniImg);
					// pageOtherFlag travels as otherFlag so the listener can tell which caller
					// posted. The offline branch reports otherFlag 0 whatever pageOtherFlag was.
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 105, pageOtherFlag);
				}
			});
			issucessful = true;
		} else {
			onResponseResult(null, 105, 2, 0);
		}
		return issucessful;
	}

	/**
	 * shopping/del 邮寄地址删除 邮寄地址删除
	 * 
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean shoppingDelete(final String adId) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/del";
					Map<String, String> jsonMap = ShoppingDeleteDao
							.getParams(adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 132, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 132, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * shopping/detail 获取邮寄地址详情 获取邮寄地址详情
	 * 
	 * @param adId
	 *            邮寄地址 ID
	 */
	public boolean shoppingDetail(final String adId) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/detail";
					Map<String, String> jsonMap = ShoppingDetailDao
							.getParams(adId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 134, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 134, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * shopping/plist 获取邮寄地址列表 获取邮寄地址列表
	 */
	public boolean shoppingPlist() {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/plist";
					Map<String, String> jsonMap = ShoppingPlistDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 133, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 133, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * shopping/save 保存邮寄地址 保存邮寄地址
	 * 
	 * @param adId
	 *            邮寄地址 ID
	 * @param surname
	 *            收件人
	 * @param tel
	 *            联系电话
	 * @param email
	 *            收件邮箱地址
	 * @param address
	 *            邮寄地址
	 * @param zip
	 *            邮编
	 */
	public boolean shoppingSave(final String adId, final String surname,
			final String tel, final String email, final String address,
			final String zip) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/shopping/save";
					Map<String, String> jsonMap = ShoppingSaveDao.getParams(
							adId, surname, tel, email, address, zip);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 131, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 131, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/add 添加工作经历 添加工作经历
	 * 
	 * @param subject
	 *            公司主题
	 * @param dutyName
	 *            职位名称
	 * @param content
	 *            描述
	 * @param startTime
	 *            开始日期
	 * @param endTime
	 *            截止时间
	 */
	public boolean updateAddExperience(final String subject,
			final String dutyName, final String content,
			final String startTime, final String endTime) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/add";
					Map<String, String> jsonMap = UpdateAddExperienceDao
							.getParams(subject, dutyName, content, startTime,
									endTime);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 75, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 75, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/delete 删除工作经历 删除工作经历
	 * 
	 * @param ehId
	 *            经验 id
	 */
	public boolean updateDeleteExperience(final String ehId) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/delete";
					Map<String, String> jsonMap = UpdateDeleteExperienceDao
							.getParams(ehId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 77, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 77, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/get 获取工作经验 获取工作经验
	 * 
	 * @param userId
	 *            用户编号,如果不传，默认为当前登录用户信息
	 */
	public boolean updateGetExperience(final String userId) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/get";
					// userId may be empty; per the parameter notes the server then returns the
					// logged-in user's own experience.
					Map<String, String> jsonMap = UpdateGetExperienceDao
							.getParams(userId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 76, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 76, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * employment/update 修改更新工作经验 修改更新工作经验
	 * 
	 * @param ehId
	 *            经验 id
	 * @param subject
	 *            公司主题
	 * @param dutyName
	 *            职位名称
	 * @param content
	 *            描述
	 * @param startTime
	 *            开始日期
	 * @param endTime
	 *            截止时间
	 */
	public boolean updateModifyExperience(final String ehId,
			final String subject, final String dutyName,
			final String content, final String startTime, final String endTime) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/employment/update";
					Map<String, String> jsonMap = UpdateModifyExperienceDao
							.getParams(ehId, subject, dutyName, content,
									startTime, endTime);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 78, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 78, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * user_addition/add 个人补充信息 个人补充信息
	 * 
	 * @param userName
	 *            真实姓名
	 * @param email
	 *            邮箱
	 * @param surnameEn
	 *            常用英文名
	 * @param station
	 *            公司名称
	 * @param address
	 *            所在城市
	 */
	public boolean updatePersonalInfo(final String userName,
			final String email, final String surnameEn,
			final String station, final String address) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/PEDATA_APP_BACK/user_addition/add";
					Map<String, String> jsonMap = UpdatePersonalInfoDao
							.getParams(userName, email, surnameEn, station,
									address);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap,
							DaoControler.this, 79, 0);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 79, 2, 0);
		}
		return isStateOK;
	}

	/**
	 * 上传文件或者图片
	 * 
	 * @param savePath
	 *            文件路径
	 * @param saveName
	 *            文件名称
	 * @param fileType
	 *            文件类型
	 */
	public boolean uploadFile(final String savePath, final String saveName,
			final int fileType) {
		boolean isStateOK = false;
		int netState = CheckParamsStateControler.getInstance().checkNetState();
		if (netState == 1) {
			mExecutorService.execute(new Runnable() {

				@Override
				public void run() {
					// Uploads go to a separate file host through uploadFile instead of request2,
					// with no parameter map. The final argument is -1 here where every other
					// request passes 0.
					String loginUrl = "https://files.backend.example/file-upload";
					HttpConnectionHelper.uploadFile(loginUrl, "", null,
							savePath, saveName, fileType, DaoControler.this,
							50, -1);
				}
			});
			isStateOK = true;
		} else {
			onResponseResult(null, 50, 2, 0);
		}
		return isStateOK;
	}

}
