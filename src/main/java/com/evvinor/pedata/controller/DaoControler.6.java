package com.evvinor.pedata.controller;
import android.os.Message;

import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.BlackDao;
import com.evvinor.pedata.dao.DynamicDetailDao;
import com.evvinor.pedata.dao.FindProjectListDao;
import com.evvinor.pedata.dao.GetSearchDicFilterDao;
import com.evvinor.pedata.dao.GetUserInfoDao;
import com.evvinor.pedata.dao.ModifyPhoneDao;
import com.evvinor.pedata.dao.ModifyPwdDao;
import com.evvinor.pedata.dao.NickNameDao;
import com.evvinor.pedata.dao.ProjectAlbumListDao;
import com.evvinor.pedata.dao.ProjectListDao;
import com.evvinor.pedata.dao.QccEpListDao;
import com.evvinor.pedata.dao.QkReportDao;
import com.evvinor.pedata.dao.ReportDetailsDao;
import com.evvinor.pedata.dao.ReportDownUrlDao;
import com.evvinor.pedata.dao.ReportDownUrlPayDao;
import com.evvinor.pedata.dao.ReportListDao;
import com.evvinor.pedata.dao.ReportPayDetailsDao;
import com.evvinor.pedata.dao.SPListDao;
import com.evvinor.pedata.dao.SearchKeysDao;
import com.evvinor.pedata.dao.SearchMatchDao;
import com.evvinor.pedata.dao.SearchResultDao;
import com.evvinor.pedata.dao.StatHitDao;
import com.evvinor.pedata.dao.WeiXinOrderDao;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Issues each backend request on the shared executor and reports results to this same object as
 * the listener, keyed by an integer action id. Nearly every request method follows one contract.
 * When checkNetState() returns 1, the request is queued and true is returned. Otherwise
 * onResponseResult(null, actionId, 2, flag) runs synchronously on the caller's thread before false
 * is returned, so callers must be ready for the failure callback before the call returns.
 */
public class DaoControler implements RequestResultListener, HttpConnectionHelper.HttpConnectionHelperListener {
	private final static String TAG = DaoControler.class.getSimpleName();

	/**
	 * Static, so all instances share one executor. It must be assigned before any request method
	 * runs, since calling execute on a null field throws NullPointerException.
	 */
	private static ExecutorService mExecutorService;

	/**
	 * 获取项目相册
	 */
	public boolean getProjectAlbum(final int start, final int stage, final String industry, final int base, final String myCollects,final String newTag) {
		// Shares the URL and action id 28 with getProjectFindList, and only the parameter builder
		// differs. A response handler therefore cannot tell the two apart by action id.
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/itjuzi/companyList";
					Map<String, String> jsonMap = ProjectAlbumListDao
							.getParams(start, stage, industry, base, myCollects,newTag);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 28,0);
				}
			});
			return true;
		} else {
			// The failure path reports under the same action id as the success path, so one
			// handler covers both outcomes.
			onResponseResult(null, 28, 2,0);
		}
		return false;
	}
	/**
	 * 获取获取找项目列表
	 */
	public boolean getProjectFindList(final int start, final int stage, final String industry, final int base, final String myCollects,final String newTag) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/itjuzi/companyList";
					Map<String, String> jsonMap = FindProjectListDao
							.getParams(start, stage, industry, base, myCollects,newTag);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 28,0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 28, 2,0);
		}
		return false;
	}

    /**
     * 获取获取有需求的项目&我的关注列表
     */
    public boolean getProjectList(final int pageFlag, final int start, final String sort,  final String area, final String round,
                                  final String hasNeed,final String tag, final String setupDate) {
        // Same endpoint and action id 184 as getProjectListAttention; the trailing false passed to
        // ProjectListDao.getParams is the only difference. pageFlag goes as the last argument both
        // to request2 and to the failure callback, so the listener can route either outcome to the
        // right page.
        int checkCode = CheckParamsStateControler.getInstance().checkNetState();

        if (checkCode == 1) {

            mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/project/list";
					Map<String, String> jsonMap = ProjectListDao
							.getParams(start, sort, area, round, hasNeed,tag, setupDate,false);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 184,pageFlag);
				}
			});

            return true;
        } else {
            onResponseResult(null, 184, 2,pageFlag);
        }
        return false;
    }

	/**
	 * 获取获取有需求的项目&我的关注列表
	 */
	public boolean getProjectListAttention(final int pageFlag, final int start, final String sort, final String area, final String round,
								  final String hasNeed,final String tag, final String setupDate) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/project/list";
					// Passing true here is what separates this call from getProjectList; both
					// report under action id 184.
					Map<String, String> jsonMap = ProjectListDao
							.getParams(start, sort, area, round, hasNeed,tag, setupDate,true);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 184,pageFlag);
				}
			});

			return true;
		} else {
			onResponseResult(null, 184, 2,pageFlag);
		}
		return false;
	}

	public boolean getQkMonthReportList(final String year,final String quar){
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/tReport/qkReport";
					Map<String, String> jsonMap = QkReportDao
							.getParams(year, quar);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 167, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 167, 2,0);
		}
		return false;
	}
	/**
	 * A failed network check only returns false here; no onResponseResult callback is made, so the
	 * caller has to act on the false itself.
	 */
	public boolean getQccEpList(final int start,final int limit,final String myCollects) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		boolean lOk = false;

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/collect/qccEpCollect";

					Map<String, String> jsonMap = QccEpListDao
							.getParams(start, limit, myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 86,0);
				}
			});
			lOk = true;
		}

		return lOk;
	}
	public boolean getRecentGroupData() {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/recent/groupData";
					// The endpoint takes no parameters, so request2 receives a null map.
					Map<String, String> jsonMap = null;
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 177, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 177, 2,0);
		}
		return false;
	}
	public boolean getReporDetails(final String rId) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/tReport/tReportDetail";
					Map<String, String> jsonMap = ReportDetailsDao
							.getParams(rId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 30, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 30, 2,0);
		}
		return false;
	}
	public boolean getReporPayDetails(final String rId) {
		boolean lOk = false;
		// An empty rId returns false before the network is checked, and no callback is made for
		// it. Only a failed network check reports action id 125 through onResponseResult.
		if (CMTextUtils.isEmpty(rId)) {
			lOk = false;
		} else {
			int checkCode = CheckParamsStateControler.getInstance().checkNetState();

			if (checkCode == 1) {

				mExecutorService.execute(new Runnable() {
					@Override
					public void run() {
						String loginUrl = "https://app.backend.example/APP_BACK/payment/reportDetail";
						Map<String, String> jsonMap = ReportPayDetailsDao
								.getParams(rId);
						HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 125, 0);
					}
				});
				lOk = true;
			} else {
				onResponseResult(null, 125, 2,0);
			}
		}
		return lOk;
	}
	public boolean getReportDownloadUrl(final String reportId) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					Map<String, String> jsonMap = ReportDownUrlDao
							.getParams(reportId);
					 String loginUrl = "https://app.backend.example/APP_BACK/tReport/downloadUrl";

					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 119, 0);
				}

			});

			return true;
		} else {
			onResponseResult(null, 119, 2,0);
		}

		return false;
	}
	public boolean getReportDownloadUrlPayment(final String reportId) {
		boolean lOk = false;
		// An empty reportId returns false with no callback and no network check. Only the offline
		// case reports action id 142.
		if (CMTextUtils.isEmpty(reportId)) {
			lOk = false;
		} else {
			int checkCode = CheckParamsStateControler.getInstance().checkNetState();
			CMLog.d(TAG, "loadInvestmentList() checkCode=" + checkCode);

			if (checkCode == 1) {

				mExecutorService.execute(new Runnable() {
					@Override
					public void run() {
						Map<String, String> jsonMap = ReportDownUrlPayDao
								.getParams(reportId);
						String loginUrl = "https://app.backend.example/APP_BACK/payment/downloadUrl";

						HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 142, 0);
					}

				});

				lOk = true;
			} else {
				onResponseResult(null, 142, 2,0);
			}
		}
		return lOk;
	}
	public boolean getReportFilter() {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/dic/reportFilter";
					// No parameters are sent; request2 receives null in place of a map.
					HttpConnectionHelper.request2(url, "", null, DaoControler.this,186,0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 186, 2,0);
		}
		return false;
	}
	public boolean getReportList(final String _listQueryStr, final int page,final int _sort,final int limit,final String myCollects) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				// This is a field of the Runnable and is set inside run(), so its initial 24 is
				// always overwritten before use. For example, limit 2 queues the request under
				// action id 67, and limit 5 falls back to 24. limit is also passed on to
				// ReportListDao.getParams, so it affects both the request and the id.
				int actionId = 24;

				@Override
				public void run() {
					// the limit value selects the report category's action id
					if (limit == 1) {
						actionId = 97;
					} else if (limit == 2) {
						actionId = 67;
					} else if (limit == 3) {
						actionId = 25;
					} else {
						actionId = 24;
					}
					String reportUrl = "https://app.backend.example/APP_BACK/tReport/tReportList";

					Map<String, String> jsonMap = ReportListDao
							.getParams(_listQueryStr,page,_sort,limit,myCollects);
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, actionId, 0);
				}
			});

			return true;
		} else {
			// The offline path always reports 24 whatever limit was. A listener waiting on 97, 67
			// or 25 receives its failure under 24.
			onResponseResult(null, 24, 2,0);
		}
		return false;
	}
	public boolean getReportTopic() {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/payment/reportTopic";
					Map<String, String> jsonMap = BlackDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 172, 0);
				}
			});
			return true;
		} else {
			onResponseResult(null, 172, 2,0);
		}

		return false;
	}
	public boolean getSearchDicfilter() {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					// This bypasses request2. The list is fetched synchronously on the executor
					// thread and posted to mHandler as message 1, with arg1 74 and arg2 -1,
					// exactly as getDataListSync returned it. The offline path instead calls
					// onResponseResult with 0 as its last argument, so the two outcomes carry
					// different trailing values.
					List<BaseInfo> lRes = null;
					lRes = GetSearchDicFilterDao.getDataListSync();

					Message lMessage = mHandler.obtainMessage(1);
					lMessage.obj = lRes;
					lMessage.arg1 = 74;
					lMessage.arg2 = -1;
					mHandler.sendMessage(lMessage);
				}
			});
			return true;
		} else {
			onResponseResult(null, 74, 2,0);
		}
		return false;
	}
	/**
	 * The one-argument form always sends tag -1 and reports under action id 120. The two-argument
	 * form reports under 151, so the listener can tell which overload answered.
	 */
	public boolean getSearchKeys(final int flag) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/keys";
					Map<String, String> jsonMap = SearchKeysDao
							.getParams(flag,-1);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 120, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 120, 2,0);
		}
		return false;
	}
	public boolean getSearchKeys(final int flag,final int tag) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/keys";
					Map<String, String> jsonMap = SearchKeysDao
							.getParams(flag,tag);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 151, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 151, 2,0);
		}
		return false;
	}
	public boolean getSearchMatching(final String keys) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/matching";
					Map<String, String> jsonMap = SearchMatchDao
							.getParams(keys);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 121, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 121, 2,0);
		}
		return false;
	}
	public boolean getSearchResult(final String flag,final String page,final String fields,final String keys) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/search/search6";
					Map<String, String> jsonMap = SearchResultDao
							.getParams(flag,page,fields,keys);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 80, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 80, 2,0);
		}
		return false;
	}

	/**
	 * As in getQccEpList, a failed network check only returns false, and no failure callback is
	 * made.
	 */
	public boolean getSPList(final int start,final int limit,final String myCollects) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		boolean lOk = false;
		if (checkCode == 1) {

			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/collect/spCollect";
					Map<String, String> jsonMap = SPListDao
							.getParams(start, limit, myCollects);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this, 83, 0);
				}
			});

			lOk = true;
		}

		return lOk;
	}
	public boolean getUserDynamicDetail(final String DId) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/dynamic/dynUserDetail";
					Map<String, String> jsonMap = DynamicDetailDao
							.getParams(DId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 118, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 118, 2,0);
		}
		return false;
	}
	public boolean getUserInfo() {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/user_addition/getInfo";
					Map<String, String> jsonMap = GetUserInfoDao.getParams();
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 70, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 70, 2,0);
		}
		return false;
	}
	public boolean getWeixinOrder(final String reportId) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/wxpay/unifiedorder";
					Map<String, String> jsonMap = WeiXinOrderDao
							.getParams(reportId);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this, 138, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 138, 2,0);
		}
		return false;
	}
	public boolean hitStat(final String tag, final String keys) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();
		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/statHit";
					Map<String, String> jsonMap = StatHitDao.getParams(tag, keys);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,152, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 152, 2,0);
		}
		return false;
	}
	public boolean isUserNickNameOk(final String username) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String url = "https://app.backend.example/APP_BACK/user/nickname";
					Map<String, String> jsonMap = NickNameDao.getParams(username);
					HttpConnectionHelper.request2(url, "", jsonMap, DaoControler.this,46, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 46, 2,0);
		}
		return false;
	}
	public boolean modifyPhone(final String mobile, final String code, final String password) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String loginUrl = "https://app.backend.example/APP_BACK/user/bindMobile";
					Map<String, String> jsonMap = ModifyPhoneDao.getParams(mobile,code,password);
					HttpConnectionHelper.request2(loginUrl, "", jsonMap, DaoControler.this,73, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 73, 2,0);
		}
		return false;
	}
	public boolean modifyPwd(final String oldPwd,final String newPwd) {
		int checkCode = CheckParamsStateControler.getInstance().checkNetState();

		if (checkCode == 1) {
			mExecutorService.execute(new Runnable() {
				@Override
				public void run() {
					String reportUrl = "https://app.backend.example/APP_BACK/user/chgpwd";

					Map<String, String> jsonMap = ModifyPwdDao
							.getParams(oldPwd,newPwd);
					HttpConnectionHelper.request2(reportUrl, "", jsonMap, DaoControler.this, 55, 0);
				}
			});

			return true;
		} else {
			onResponseResult(null, 55, 2,0);
		}
		return false;
	}
}
