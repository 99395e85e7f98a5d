package com.evvinor.pedata.controller;
import android.os.Message;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.dao.MettingListDao;
import com.evvinor.pedata.info.AddCollectInfo;
import com.evvinor.pedata.info.AddCommentInfo;
import com.evvinor.pedata.info.AddFinancingFindCPListInfo;
import com.evvinor.pedata.info.AdvertiseTagResultInfo;
import com.evvinor.pedata.info.AdvertiseTopResultInfo;
import com.evvinor.pedata.info.AliPayOrderInfo;
import com.evvinor.pedata.info.AppConfigListInfo;
import com.evvinor.pedata.info.AppListInfo;
import com.evvinor.pedata.info.ApplyAuthenticationInfo;
import com.evvinor.pedata.info.BillListInfo;
import com.evvinor.pedata.info.BlackInfo;
import com.evvinor.pedata.info.CertificationPeopleListInfo;
import com.evvinor.pedata.info.CollectListInfo;
import com.evvinor.pedata.info.CommentListInfo;
import com.evvinor.pedata.info.CommentSupportInfo;
import com.evvinor.pedata.info.DeleteMyFinancingInfo;
import com.evvinor.pedata.info.DicAppListInfo;
import com.evvinor.pedata.info.DicItjuziBaseListInfo;
import com.evvinor.pedata.info.DicListInfo;
import com.evvinor.pedata.info.DicSearchListInfo;
import com.evvinor.pedata.info.DicTagListInfo;
import com.evvinor.pedata.info.DynamicDiscussListInfo;
import com.evvinor.pedata.info.DynamicDynListInfo;
import com.evvinor.pedata.info.DynamicPraListInfo;
import com.evvinor.pedata.info.DynamicTransListInfo;
import com.evvinor.pedata.info.EasemobAccountInfo;
import com.evvinor.pedata.info.EasemobImUserInfo;
import com.evvinor.pedata.info.EasemobSearchImuserListInfo;
import com.evvinor.pedata.info.EventInvestListDetailInfo;
import com.evvinor.pedata.info.EventInvestListInfo;
import com.evvinor.pedata.info.EventIpoListInfo;
import com.evvinor.pedata.info.EventMaListInfo;
import com.evvinor.pedata.info.EventQuitListInfo;
import com.evvinor.pedata.info.FacadeListInfo;
import com.evvinor.pedata.info.FeedBackInfo;
import com.evvinor.pedata.info.FileSizeResultInfo;
import com.evvinor.pedata.info.FileUploadInfo;
import com.evvinor.pedata.info.FilterOrgListInfo;
import com.evvinor.pedata.info.FilterPersonListInfo;
import com.evvinor.pedata.info.FilterProjectListInfo;
import com.evvinor.pedata.info.FindProjectInfo;
import com.evvinor.pedata.info.FindPwdInfo;
import com.evvinor.pedata.info.FindSecondOrgInfo;
import com.evvinor.pedata.info.FundGovermentListInfo;
import com.evvinor.pedata.info.GetAllowPayChannelInfo;
import com.evvinor.pedata.info.GetAutonymAuthenticationInfo;
import com.evvinor.pedata.info.GetInvestorAuthenticationInfo;
import com.evvinor.pedata.info.GetOtherUserInfoInfo;
import com.evvinor.pedata.info.GetUserInfoInfo;
import com.evvinor.pedata.info.InvestFinancingInfo;
import com.evvinor.pedata.info.InvestorApplyAuthenticationInfo;
import com.evvinor.pedata.info.InvestorListInfo;
import com.evvinor.pedata.info.LPListInfo;
import com.evvinor.pedata.info.LoginInfo;
import com.evvinor.pedata.info.MobileCodeInfo;
import com.evvinor.pedata.info.ModifyPhoneInfo;
import com.evvinor.pedata.info.ModifyPwdInfo;
import com.evvinor.pedata.info.NewReportListInfo;
import com.evvinor.pedata.info.NewsListDetailInfo;
import com.evvinor.pedata.info.NickNameInfo;
import com.evvinor.pedata.info.OrderDetailInfo;
import com.evvinor.pedata.info.OrderListInfo;
import com.evvinor.pedata.info.PolicyListInfo;
import com.evvinor.pedata.info.ProjectListInfo;
import com.evvinor.pedata.info.QccEpListInfo;
import com.evvinor.pedata.info.ReleaseDomainInfo;
import com.evvinor.pedata.info.ReleaseFinancingInfo;
import com.evvinor.pedata.info.ReportDetailsInfo;
import com.evvinor.pedata.info.ReportFilterListInfo;
import com.evvinor.pedata.info.ReportHotListInfo;
import com.evvinor.pedata.info.ReportPayDetailsInfo;
import com.evvinor.pedata.info.ReportPayOrderInfo;
import com.evvinor.pedata.info.ReportPaymentListInfo;
import com.evvinor.pedata.info.ReportPdfUrlInfo;
import com.evvinor.pedata.info.ReportTopicListInfo;
import com.evvinor.pedata.info.SPListInfo;
import com.evvinor.pedata.info.SearchKeysInfo;
import com.evvinor.pedata.info.SearchMatchInfo;
import com.evvinor.pedata.info.SearchResultInfo;
import com.evvinor.pedata.info.SendNewTimelineInfo;
import com.evvinor.pedata.info.ShoppingListInfo;
import com.evvinor.pedata.info.UpdateAddExperienceInfo;
import com.evvinor.pedata.info.UpdateDeleteExperienceInfo;
import com.evvinor.pedata.info.UpdateGetExperienceInfo;
import com.evvinor.pedata.info.UpdateModifyExperienceInfo;
import com.evvinor.pedata.info.UpdatePersonalInfoInfo;
import com.evvinor.pedata.info.UploadPortraitInfo;
import com.evvinor.pedata.info.UserLogoutInfo;
import com.evvinor.pedata.info.WeiXinOrderInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.net.HttpConnectionHelper;
import com.evvinor.pedata.net.NetReponseResultParser;

import java.util.ArrayList;
import java.util.List;

/**
 * Receives the raw HTTP result for each numbered action and turns it into a List<BaseInfo> through
 * the shared NetReponseResultParser. It then posts that list to mHandler. The message always has
 * what set to requestResultCode, obj set to the list, arg1 set to actionId and arg2 set to
 * otherflag. When the code is 1, the list is whatever the action's parser returned. For any other
 * code, the list holds exactly one info item whose msg is the raw result string and whose error is
 * the code.
 */
public class DaoControler implements RequestResultListener,
		HttpConnectionHelper.HttpConnectionHelperListener {

	/**
	 * Synchronized, so on one controller only one result is parsed and posted at a time. Calls
	 * arriving together from several threads run one after another, and their messages are queued
	 * in the order the calls got the lock.
	 */
	@Override
	public synchronized void onRequestHttpResult(int actionId, String result,
			int requestResultCode, int otherflag) {
		// Stays null when actionId matches no case. Ids with no branch, such as 3 to 7, 63, 89,
		// 103, 145 and 152, still reach the handler, but with obj null and arg1 set, so receivers
		// must null-check obj before reading it.
		List<BaseInfo> list = null;
		// Every branch follows one pattern: on code 1 the action's parser builds the list,
		// otherwise one error item is built. Many ids share a branch by falling through. Because
		// of that, the item type alone often does not identify the action; arg1 does. A new action
		// needs its own case here, or it falls to default and delivers null.
		switch (actionId) {
		case 1:// 用户登录
		// 123 falls through to the login parser. Case 71 below calls the same parser with the same
		// failure type, so ids 1, 123 and 71 all yield LoginInfo-shaped results.
		case 123:
			// Only the exact value 1 counts as success. Zero, negative values and any other code
			// all take the error branch, and that same value becomes msg.what below.
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseUserLogin(
						result);
			} else {
				// On failure the list is always freshly built with exactly one element. A receiver
				// can read get(0) without an empty check, but only on this path.
				list = new ArrayList<>();
				LoginInfo info = new LoginInfo();
				// The raw result string is carried as the message text without parsing. It is
				// whatever text the helper passed along with the failing code, not a parsed reply.
				info.msg = result;
				// The code is kept on the item as well, so code holding only the info object can
				// still tell which failure it was without the Message.
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// The failure item here is NickNameInfo, the type case 46 also uses, rather than a type
		// tied to parseUserReg. In many branches the failure class differs from what the parser
		// yields, so receivers should branch on msg.what before casting items.
		case 2:// 用户注册
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUserReg(result);
			} else {
				list = new ArrayList<>();
				NickNameInfo info = new NickNameInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// 8 and 9 share parseFacadeList and FacadeListInfo, so only arg1 tells them apart.
		case 8:
		case 9:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFacadeList(
						result);
			} else {
				list = new ArrayList<>();
				FacadeListInfo info = new FacadeListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 10:// 会议活动
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseMettingList(
						result);
			} else {
				list = new ArrayList<>();
				// MettingListDao lives in the dao package but is added to a List<BaseInfo>, so it
				// must stay a BaseInfo subtype with msg and error fields for this branch to
				// compile.
				MettingListDao info = new MettingListDao();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 11:// 二级机构
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgList(result);
			} else {
				list = new ArrayList<>();
				FindSecondOrgInfo info = new FindSecondOrgInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// Fourteen ids share parseDicList here. Case 169 below uses the same parser and failure
		// type in a separate branch, so a change to dictionary parsing affects all fifteen.
		case 12:
		case 13:
		case 14:
		case 15:
		case 16:
		case 17:
		case 18:
		case 19:
		case 20:
		case 21:
		case 22:
		case 23:
		case 170:
		case 180:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicList(result);
			} else {
				list = new ArrayList<>();
				DicListInfo info = new DicListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// 24, 25, 67 and 97 share parseReportList. The same NewReportListInfo failure type also
		// appears in cases 26 and 166, which use different parsers.
		case 24:
		case 25:
		case 67:
		case 97:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportList(
						result);
			} else {
				list = new ArrayList<>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// parseFundList fills the success list, but failure reuses NewReportListInfo from the
		// report cases above.
		case 26:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFundList(
						result);
			} else {
				list = new ArrayList<>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 27:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicTagList(
						result);
			} else {
				list = new ArrayList<>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 28:// 找项目
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFindProjectList(
						result);
			} else {
				list = new ArrayList<>();
				FindProjectInfo info = new FindProjectInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 29:// app字典项
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAppDicList(
						result);
			} else {
				list = new ArrayList<>();
				DicAppListInfo info = new DicAppListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 30:// 获取研报信息详情
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportDetails(
						result);
			} else {
				list = new ArrayList<>();
				ReportDetailsInfo info = new ReportDetailsInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 31:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAppInfoList(
						result);
			} else {
				list = new ArrayList<>();
				AppListInfo info = new AppListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 32, 49 and 56 are separate branches with identical bodies: parseInvestFinancingList on
		// success and InvestFinancingInfo on failure. Editing one without the others makes these
		// ids diverge.
		case 32:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result);
			} else {
				list = new ArrayList<>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Five ids share parseNewsInfoList. Their failure item is AppListInfo, the same type case
		// 31 uses for parseAppInfoList.
		case 33:
		case 34:
		case 35:
		case 99:
		case 153:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseNewsInfoList(
						result);
			} else {
				list = new ArrayList<>();
				AppListInfo info = new AppListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 36:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePolicyInfoList(
						result);
			} else {
				list = new ArrayList<>();
				PolicyListInfo info = new PolicyListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 37:// 事件- 投资
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEventInvestInfoList(result);
			} else {
				list = new ArrayList<>();
				EventInvestListInfo info = new EventInvestListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 38:// 事件 -IPO
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseEventIpoInfoList(
						result);
			} else {
				list = new ArrayList<>();
				EventIpoListInfo info = new EventIpoListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 39:// 事件-并购
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseEventMaInfoList(
						result);
			} else {
				list = new ArrayList<>();
				EventMaListInfo info = new EventMaListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 40:// 事件- 退出
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEventQuitInfoList(result);
			} else {
				list = new ArrayList<>();
				EventQuitListInfo info = new EventQuitListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 41:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseNewsListDetailInfo(result);
			} else {
				list = new ArrayList<>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// parseFinancingDetails fills the success list, while failure builds NewsListDetailInfo,
		// the same type as case 41.
		case 42:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFinancingDetails(
						result);
			} else {
				list = new ArrayList<>();
				NewsListDetailInfo info = new NewsListDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 43:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEventInvestListDetailInfo(result);
			} else {
				list = new ArrayList<>();
				EventInvestListDetailInfo info = new EventInvestListDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 44:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseFindcompany(result);
			} else {
				list = new ArrayList<>();
				AddFinancingFindCPListInfo info = new AddFinancingFindCPListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 45:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseMobileCode(result);
			} else {
				list = new ArrayList<>();
				MobileCodeInfo info = new MobileCodeInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 46:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseNickName(result);
			} else {
				list = new ArrayList<>();
				NickNameInfo info = new NickNameInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 47:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUserLogout(result);
			} else {
				list = new ArrayList<>();
				UserLogoutInfo info = new UserLogoutInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Cases 48 and 58 both call parseReleaseFinancing and fail with ReleaseFinancingInfo.
		case 48:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReleaseFinancing(
						result);
			} else {
				list = new ArrayList<>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 49:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result);
			} else {
				list = new ArrayList<>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 50 and 117 share the file upload parser.
		case 50:
		case 117:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFileUpload(
						result);
			} else {
				list = new ArrayList<>();
				FileUploadInfo info = new FileUploadInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 51:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseApplyAuthentication(result);
			} else {
				list = new ArrayList<>();
				ApplyAuthenticationInfo info = new ApplyAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Four search paths use three different parsers: 52 and 104 use the WithNickHead variant,
		// 72 uses parseEasemobSearch, and 93 and 94 use parseEasemobSearchImuserListInfo. All of
		// them fail with EasemobSearchImuserListInfo, so only arg1 shows which parser shaped a
		// success list.
		case 52:
		case 104:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfoWithNickHead(result);
			} else {
				list = new ArrayList<>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 53:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobAccountInfo(result);
			} else {
				list = new ArrayList<>();
				EasemobAccountInfo info = new EasemobAccountInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// parseInvestorAuthentication pairs with InvestorApplyAuthenticationInfo on failure, while
		// the separate getter in case 88 uses GetInvestorAuthenticationInfo.
		case 54:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestorAuthentication(result);
			} else {
				list = new ArrayList<>();
				InvestorApplyAuthenticationInfo info = new InvestorApplyAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 55:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseModifyPwd(result);
			} else {
				list = new ArrayList<>();
				ModifyPwdInfo info = new ModifyPwdInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 56:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseInvestFinancingList(result);
			} else {
				list = new ArrayList<>();
				InvestFinancingInfo info = new InvestFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 57:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDeleteMyFinancing(result);
			} else {
				list = new ArrayList<>();
				DeleteMyFinancingInfo info = new DeleteMyFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 58:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReleaseFinancing(result);
			} else {
				list = new ArrayList<>();
				ReleaseFinancingInfo info = new ReleaseFinancingInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 59:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseCommentList(
						result);
			} else {
				list = new ArrayList<>();
				CommentListInfo info = new CommentListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 60:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseAddComment(result);
			} else {
				list = new ArrayList<>();
				AddCommentInfo info = new AddCommentInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 61:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseCommentSupport(
						result);
			} else {
				list = new ArrayList<>();
				CommentSupportInfo info = new CommentSupportInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 62:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReleaseDomain(
						result);
			} else {
				list = new ArrayList<>();
				ReleaseDomainInfo info = new ReleaseDomainInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 64:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFileSize(result);
			} else {
				list = new ArrayList<>();
				FileSizeResultInfo info = new FileSizeResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Cases 65 and 68 both use parseAddCollect with AddCollectInfo on failure.
		case 65:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAddCollect(
						result);
			} else {
				list = new ArrayList<>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 66 and 98 share the collect list parser.
		case 66:
		case 98:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseCollectList(
						result);
			} else {
				list = new ArrayList<>();
				CollectListInfo info = new CollectListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 68:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAddCollect(
						result);
			} else {
				list = new ArrayList<>();
				AddCollectInfo info = new AddCollectInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 69:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseUploadPortrait(
						result);
			} else {
				list = new ArrayList<>();
				UploadPortraitInfo info = new UploadPortraitInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 70:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseGetUserInfo(
						result);
			} else {
				list = new ArrayList<>();
				GetUserInfoInfo info = new GetUserInfoInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// This reuses the login parser from cases 1 and 123 in its own branch.
		case 71:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseUserLogin(
						result);
			} else {
				list = new ArrayList<>();
				LoginInfo info = new LoginInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 72:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseEasemobSearch(
						result);
			} else {
				list = new ArrayList<>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 73:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseModifyPhone(
						result);
			} else {
				list = new ArrayList<>();
				ModifyPhoneInfo info = new ModifyPhoneInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 74:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicSearchListInfo(
						result);
			} else {
				list = new ArrayList<>();
				DicSearchListInfo info = new DicSearchListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 75:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateAddExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateAddExperienceInfo info = new UpdateAddExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 76:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateGetExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateGetExperienceInfo info = new UpdateGetExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 77:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateDeleteExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateDeleteExperienceInfo info = new UpdateDeleteExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 78:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdateModifyExperience(result);
			} else {
				list = new ArrayList<>();
				UpdateModifyExperienceInfo info = new UpdateModifyExperienceInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 79:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUpdatePersonalInfo(result);
			} else {
				list = new ArrayList<>();
				UpdatePersonalInfoInfo info = new UpdatePersonalInfoInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 80:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSearchResultList(
						result);
			} else {
				list = new ArrayList<>();
				SearchResultInfo info = new SearchResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 81:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAdvertiseTop(
						result);
			} else {
				list = new ArrayList<>();
				AdvertiseTopResultInfo info = new AdvertiseTopResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 82:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAdvertiseTag(
						result);
			} else {
				list = new ArrayList<>();
				AdvertiseTagResultInfo info = new AdvertiseTagResultInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 83:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSPList(result);
			} else {
				list = new ArrayList<>();
				SPListInfo info = new SPListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 84:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseLPList(result);
			} else {
				list = new ArrayList<>();
				LPListInfo info = new LPListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 85:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseInvestorList(
						result);
			} else {
				list = new ArrayList<>();
				InvestorListInfo info = new InvestorListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 86:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseQccEpList(
						result);
			} else {
				list = new ArrayList<>();
				QccEpListInfo info = new QccEpListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 87:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseGetAutonymAuthentication(result);
			} else {
				list = new ArrayList<>();
				GetAutonymAuthenticationInfo info = new GetAutonymAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 88:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseGetInvestorAuthentication(result);
			} else {
				list = new ArrayList<>();
				GetInvestorAuthenticationInfo info = new GetInvestorAuthenticationInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 90:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFeedBack(result);
			} else {
				list = new ArrayList<>();
				FeedBackInfo info = new FeedBackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 91:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseGetOtherUserInfo(
						result);
			} else {
				list = new ArrayList<>();
				GetOtherUserInfoInfo info = new GetOtherUserInfoInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 92:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFindPwd(result);
			} else {
				list = new ArrayList<>();
				FindPwdInfo info = new FindPwdInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 93:
		case 94:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobSearchImuserListInfo(result);
			} else {
				list = new ArrayList<>();
				EasemobSearchImuserListInfo info = new EasemobSearchImuserListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 95:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDicItjuziBaseList(result);
			} else {
				list = new ArrayList<>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 96:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseEasemobImUserInfoList(result);
			} else {
				list = new ArrayList<>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// parseUserSavePCApply fills the success list, but failure builds EasemobImUserInfo, the
		// type case 96 uses.
		case 100:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseUserSavePCApply(result);
			} else {
				list = new ArrayList<>();
				EasemobImUserInfo info = new EasemobImUserInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Cases 101 and 102 have identical bodies: parsePCDicList with DicItjuziBaseListInfo on
		// failure, the same failure type as case 95.
		case 101:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePCDicList(
						result);
			} else {
				list = new ArrayList<>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 102:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePCDicList(
						result);
			} else {
				list = new ArrayList<>();
				DicItjuziBaseListInfo info = new DicItjuziBaseListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 105:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSendNewTimeline(
						result);
			} else {
				list = new ArrayList<>();
				SendNewTimelineInfo info = new SendNewTimelineInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 106:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicDynListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 107:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicTransListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicTransListInfo info = new DynamicTransListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// parseBlackInfo paired with BlackInfo is the shared shape for many ids: 108, 110, 111,
		// 113, 114, 122, 127, 128, 131, 132, 139, 140, 143, 146, 147, 149, 161, 171 and 176. A
		// change to that parser reaches all of them.
		case 108:
		case 171:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 109:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicDiscussListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicDiscussListInfo info = new DynamicDiscussListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 110:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 111:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 112:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDynamicPraListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicPraListInfo info = new DynamicPraListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 113:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 114:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 115, 116 and 118 each use their own parser but fail with DynamicDynListInfo, the same
		// failure type as case 106.
		case 115:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDynamicDetailInfo(
						result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 116:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseFriendDynamicDynListInfo(result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 118:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseFriendDynamicDetailInfo(
						result);
			} else {
				list = new ArrayList<>();
				DynamicDynListInfo info = new DynamicDynListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 119 and 142 share parseReportPdfUrlInfo.
		case 119:
		case 142:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportPdfUrlInfo(
						result);
			} else {
				list = new ArrayList<>();
				ReportPdfUrlInfo info = new ReportPdfUrlInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 120 and 151 share parseSearchKeysInfo.
		case 120:
		case 151:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSearchKeysInfo(
						result);
			} else {
				list = new ArrayList<>();
				SearchKeysInfo info = new SearchKeysInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 121:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseSearchMatchInfo(
						result);
			} else {
				list = new ArrayList<>();
				SearchMatchInfo info = new SearchMatchInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 122:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 124:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportPaymentList(result);
			} else {
				list = new ArrayList<>();
				ReportPaymentListInfo info = new ReportPaymentListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 125:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportPayDetails(result);
			} else {
				list = new ArrayList<>();
				ReportPayDetailsInfo info = new ReportPayDetailsInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 126:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportHotList(
						result);
			} else {
				list = new ArrayList<>();
				ReportHotListInfo info = new ReportHotListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 127:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 128:
		case 143:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 129 uses parseBillPList and 130 uses parseBillDetail, but both fail with BillListInfo.
		case 129:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseBillPList(result);

			} else {
				list = new ArrayList<>();
				BillListInfo info = new BillListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 130:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseBillDetail(
						result);
			} else {
				list = new ArrayList<>();
				BillListInfo info = new BillListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 131:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 132:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// 133 uses parseShoppingList and 134 uses parseShoppingDetail, but both fail with
		// ShoppingListInfo.
		case 133:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseShoppingList(
						result);
			} else {

				list = new ArrayList<>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 134:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseShoppingDetail(
						result);
			} else {
				list = new ArrayList<>();
				ShoppingListInfo info = new ShoppingListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// 135 and 168 share parseReportPayOrderInfo. Case 155 calls the same parser but fails with
		// BlackInfo instead of ReportPayOrderInfo.
		case 135:
		case 168:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportPayOrderInfo(
						result);
			} else {
				list = new ArrayList<>();
				ReportPayOrderInfo info = new ReportPayOrderInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 136:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrderListInfo(
						result);
			} else {
				list = new ArrayList<>();
				OrderListInfo info = new OrderListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 137:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAllowPayChannel(
						result);
			} else {
				list = new ArrayList<>();
				GetAllowPayChannelInfo info = new GetAllowPayChannelInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 138:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseWeiXinOrder(
						result);
			} else {
				list = new ArrayList<>();
				WeiXinOrderInfo info = new WeiXinOrderInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 139:
		case 176:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 140:
		case 146:
		case 147:
		case 149:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseBlackInfo(result);
			} else {

				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 141:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrderDetailInfo(
						result);
			} else {
				list = new ArrayList<>();
				OrderDetailInfo info = new OrderDetailInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// From here on, several ids with their own parsers still fail with BlackInfo: 144, 148,
		// 154, 155, 157, 158, 159, 160, 162, 163, 164, 167, 177, 181 and 182. On failure, these
		// receivers see a BlackInfo item whatever the success type is.
		case 144:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseAttentionPrjList(result);
			} else {

				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 148:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseLLpayUnifiedorder(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		case 150:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAppConfig(result);
			} else {
				list = new ArrayList<>();
				AppConfigListInfo info = new AppConfigListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 154:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDataReportGetPreInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 155:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportPayOrderInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// Tag data has three parsers, parseDicTagList in case 27, parseDicTagsList here and
		// parseDicTagsListAttend in case 185, but all three fail with DicTagListInfo.
		case 156:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseDicTagsList(result);
			} else {
				list = new ArrayList<>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// 157 and 181 share parseOrgInvestCaseInfo, just as 159 and 182 share parseOrgExitListInfo
		// below.
		case 157:
		case 181:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgInvestCaseInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 158:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgManageListInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 159:
		case 182:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgExitListInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 160:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseOrgFundListInfo(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 161:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseBlackInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 162:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parsePersonList(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 163:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseCollectCheck(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 164:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseMonthReportOptionList(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// parseReportHotGoodsList fills the success list, while failure builds ReportHotListInfo,
		// the same type as case 126.
		case 165:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportHotGoodsList(result);
			} else {
				list = new ArrayList<>();
				ReportHotListInfo info = new ReportHotListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 166:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportMixList(
						result);
			} else {
				list = new ArrayList<>();
				NewReportListInfo info = new NewReportListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 167:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseQkMonthReportList(
						result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		// This branch matches the fourteen-id dictionary group above: same parser, same failure
		// type.
		case 169:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicList(result);
			} else {
				list = new ArrayList<>();
				DicListInfo info = new DicListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 172:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseReportTopicList(
						result);
			} else {
				list = new ArrayList<>();
				ReportTopicListInfo info = new ReportTopicListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 173:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseFundGovermentList(result);
			} else {
				list = new ArrayList<>();
				FundGovermentListInfo info = new FundGovermentListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 174:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseCertificationPeopleList(result);
			} else {
				list = new ArrayList<>();
				CertificationPeopleListInfo info = new CertificationPeopleListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 175:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseAliPayOrder(
						result);
			} else {
				list = new ArrayList<>();
				AliPayOrderInfo info = new AliPayOrderInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 177:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseRecentGroupDataInfo(result);
			} else {
				list = new ArrayList<>();
				BlackInfo info = new BlackInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}

			break;
		case 178:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicOrgfilter(
						result);
			} else {
				list = new ArrayList<>();
				FilterOrgListInfo info = new FilterOrgListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 179:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicPeoplefilter(
						result);
			} else {
				list = new ArrayList<>();
				FilterPersonListInfo info = new FilterPersonListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 183:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicProjectfilter(
						result);
			} else {
				list = new ArrayList<>();
				FilterProjectListInfo info = new FilterProjectListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 184:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseProjectList(
						result);
			} else {
				list = new ArrayList<>();
				ProjectListInfo info = new ProjectListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 185:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance().parseDicTagsListAttend(
						result);
			} else {
				list = new ArrayList<>();
				DicTagListInfo info = new DicTagListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;
		case 186:
			if (requestResultCode == 1) {
				list = NetReponseResultParser.getInstance()
						.parseReportFilterListInfo(result);
			} else {
				list = new ArrayList<>();
				ReportFilterListInfo info = new ReportFilterListInfo();
				info.msg = result;
				info.error = requestResultCode;
				list.add(info);
			}
			break;

		// An unknown id is not rejected: the switch leaves list null and the message below is
		// still sent with the code and id.
		default:
			break;
		}
		// obtainMessage takes a pooled Message already bound to mHandler. Its what is the result
		// code, so receivers must test what == 1 before treating obj as parsed data.
		Message msg = mHandler.obtainMessage(requestResultCode);
		// The local list is handed over as is and not touched again here, so the receiver owns it
		// from this point.
		msg.obj = list;
		// arg1 tells the receiver which branch produced obj. This matters because many ids share
		// parsers and failure types.
		msg.arg1 = actionId;
		// otherflag is never read in this method and is passed through unchanged for the receiver.
		msg.arg2 = otherflag;
		// sendMessage only enqueues the message. The handler code runs later on mHandler's Looper
		// thread, not inside this synchronized call.
		mHandler.sendMessage(msg);
	}

}
