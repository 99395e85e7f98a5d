/*
 * Process-wide singleton holding the current user's session state. Most values are persisted
 * through PersistTool under the key constants below. Login info, the Easemob account and the three
 * comparison counters live only in memory. saveLoginResultInfo() stores login info and mirrors
 * avatar, nickname and user id to storage. saveEasemobAccountInfo() stores the chat id and pushes
 * id and password to the chat helper. clearCurrentUserLoginData() resets much of this state on
 * logout.
 */
package com.evvinor.pedata.data;

import android.text.TextUtils;

import com.android.common.tool.PersistTool;
import com.android.common.util.CMLog;
import com.android.common.util.CMTextUtils;
import com.easemob.applib.controller.DemoHXSDKHelper;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChat;
import com.evvinor.pedata.dao.LoginDao;
import com.evvinor.pedata.info.EasemobAccountInfo;
import com.evvinor.pedata.info.LoginInfo;

/**
 * 
 * @Description :提供全局 的公共方法, 用户信息
 * 
 */
public class CurrentUserLoginData {
	/**
	 * Log tag for CMLog calls in this class.
	 */
	private static final String TAG = "CurrentUserLoginData";
	
	//SharedPreferences 的常量
	
	private static final String NOTIFY_UNREAD_COUNT = "NOTIFY_UNREAD_COUNT";
	/**
	 * Storage keys; renaming one makes existing stored values unreachable under the new name.
	 */
	private static final String EM_NOTICE_BY_SOUND = "EM_NOTICE_BY_SOUND";
	private static final String EM_NOTICED_BY_VIBRATE = "EM_NOTICED_BY_VIBRATE";
	private static final String USER_STATUS_REALNAME = "USER_STATUS_REALNAME";
	private static final String USER_STATUS_INVESTMENT = "USER_STATUS_INVESTMENT";
	private static final String USER_ID = "USER_ID";
	private static final String IS_BIND_MOBILE = "IS_BIND_MOBILE";
	private static final String USER_NICK_NAME = "USER_NICK_NAME";
	private static final String PORTRAIT_IMAGE_PATH = "PORTRAIT_IMAGE_PATH";
	private static final String PURCHASE_DATA_EMAIL = "PURCHASE_DATA_EMAIL";
	private static final String USER_EASEMOB_ID = "USER_EASEMOB_ID";
	private static final String ORG_BUY_TYPE = "ORG_BUY_TYPE";
	private static final String ORG_BUY_ID = "ORG_BUY_ID";
	private static final String COUPON_HOME_TIP_COUNT = "COUPON_HOME_TIP_COUNT";
	private static final String XIANSHI_HOME_TIP_COUNT = "XIANSHI_HOME_TIP_COUNT";
	
	private static final String CREDITS_VALUE = "CREDITS_VALUE";
	
	private static final String REGEDIT_SUCCESS_SHOW_SECOND_PAGE = "REGEDIT_SUCCESS_SHOW_SECOND_PAGE";
 
	private static final String HAS_SHOWED_MASK_INVEST_FINANCING = "HAS_SHOWED_MASK_INVEST_FINANCING";
	
	
	
	/**
	 * These counters are memory-only; they reset to 0 on process restart, on the setXTo0 methods
	 * and on logout.
	 */
	private int mMyPlanAddNum=0;//我的规格对比添加的个数
	private int mMyInvestAddNum=0;//我的原子化数据对比添加的数量
	private int mMyFundAddNum=0;//非上市股权对比添加的数量
	
	private static CurrentUserLoginData mLoginData;
	
	/**
	 * Created when the class is initialized, independent of getInstance().
	 */
	public static DemoHXSDKHelper hxSDKHelper = new DemoHXSDKHelper();
	
	/**
	 * Stays null until saveLoginResultInfo() accepts a result, and is not restored after a
	 * restart.
	 */
	private LoginInfo mInfo = null;
	
	private EasemobAccountInfo mEasemobAccountInfo = null;

	
	public static CurrentUserLoginData getInstance(){
		if(mLoginData == null){
			mLoginData = new CurrentUserLoginData();
		}
		
		return mLoginData;
	}
	
	public void addPlanOneTime(){
		mMyPlanAddNum++;
	}
	
	public void addInvestOneTime(){
		mMyInvestAddNum++;
	}
	
	public void addFundOneTime(){
		mMyFundAddNum++;
	}
	
	public int getMyPlanAddTimes(){
		
		return mMyPlanAddNum;
	}
	public int getMyInvestAddTimes(){
		
		return mMyInvestAddNum;
	}
	public int getMyFundAddTimes(){
		
		return mMyFundAddNum;
	}
	
	public void setPlanTimesTo0(){
		mMyPlanAddNum=0;
	}
	public void setInvestTimesTo0(){
		mMyInvestAddNum=0;
	}
	public void setFundTimesTo0(){
		mMyFundAddNum=0;
	}
	
	/**
	 * @Description：用户是否登录
	 * @return
	 */
	public boolean isLogin() {
		// Asks LoginDao rather than checking mInfo, so this can be true while getLoginInfo()
		// returns null.
		return LoginDao.isUserLogin();
	}

	public String getLoginPhoneOrMail() {
		// Uses a literal key that clearCurrentUserLoginData() does not reset, so the last login
		// name outlives logout.
		return PersistTool.getString("loginPhoneOrMail", null);
	}

	public void saveLoginPhoneOrMail(String loginPhoneOrMail) {
		PersistTool.saveString("loginPhoneOrMail", loginPhoneOrMail);
	}

	/**
	 * 
	 * @Description ：能够在其他通用方法中调用用户数据
	 * @param info
	 */
	public void saveLoginResultInfo(LoginInfo info) {
		CMLog.d(TAG, "saveLoginResultInfo() info.userId=" + (info != null ? info.nickname : null));

		// A null info or empty quickLogonKey is ignored entirely, leaving any previous mInfo in
		// place.
		if (info != null && !TextUtils.isEmpty(info.quickLogonKey)) {
			mInfo = info;
			// Empty fields do not overwrite storage, so an empty nickname keeps whatever nickname
			// was saved before.
			if (!CMTextUtils.isEmpty(mInfo.portraitImagePath)) {
				((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager().setCurrentUserAvatar(mInfo.portraitImagePath);
				savePortraitImagePath(mInfo.portraitImagePath);
			}
			if(CMTextUtils.isNotEmpty(info.nickname)){
				saveNickName(info.nickname);
			}
			if(CMTextUtils.isNotEmpty(info.userId)){
				saveUserId(info.userId);
			}
		}
		
	}
	
	public LoginInfo getLoginInfo() {
		return mInfo;
	}

	/**
	 * 清除数据
	 */
	public void clearCurrentUserLoginData() {
		// Resets sound and vibrate to true and counts to 0. The Easemob id and account, isHasIdNO,
		// the mask flag, the second-page flag and loginPhoneOrMail are left untouched.
		mInfo = null;
		LoginDao.clearLogin();
		PersistTool.saveString("username", null);
		PersistTool.saveString("userType", null);
		this.saveIsBindMobile(null);
		this.saveNickName(null);
		this.savePortraitImagePath(null);
		this.saveNotifyUnreadCount(0);
		this.saveIsEmNoticeBySound(true);
		this.saveIsEmNoticeByVibrate(true);
		this.saveUserId(null);
		this.saveStatusInvestment(null);
		this.saveStatusRealname(null);
		this.savePurchaseDataEmail(null);
		this.saveCouponTipCount(0);//将优惠券数量清理一下
		this.saveCreditsValue(null);
		this.saveXianshiTipCount(0);
		clearOrgBuyTypeAndId();
		mMyPlanAddNum=0;
		mMyInvestAddNum=0;
		mMyFundAddNum=0;
	}
	
	public boolean isHasEmail(){
		// No method in this class writes this key or isHasCellPhone.
		return PersistTool.getBoolean("isHasEmail", false);
	}
	
	public boolean isHasCellPhone(){
		boolean isHasCellPhone = PersistTool.getBoolean("isHasCellPhone", false);
		CMLog.d(TAG, "isHasCellPhone =" + isHasCellPhone);
		
		return isHasCellPhone;
	}
	
	public boolean isMyAccount(String peerId){
		if(CMTextUtils.isEmpty(peerId)){
			return false;
		}else{
			// The empty-peerId check above means an unset stored id (default "") never matches:
			// peerId "" returns false early.
			String mId = PersistTool.getString(USER_ID, "");
			return mId.equals(peerId);
		}
	}
	
	public boolean isHasIdNO(){
		return PersistTool.getBoolean("isHasIdNO", false);
	}
	
	public void saveIsIdNO(String idNO){
		// Only whether an id number exists is kept: null or "" stores false, and the number itself
		// is not saved.
		PersistTool.saveBoolean("isHasIdNO", !TextUtils.isEmpty(idNO));
	}
	
/******************************************t投资界面有蒙板********************************************/
	
	public void saveIsShowedMaskInvestFinancing(boolean isShowed){
		PersistTool.saveBoolean(HAS_SHOWED_MASK_INVEST_FINANCING, isShowed);
	}
	
	public boolean getIsShowedMaskInvestFinancing(){
		// Defaults to false until saveIsShowedMaskInvestFinancing(true) is called.
		return PersistTool.getBoolean(HAS_SHOWED_MASK_INVEST_FINANCING, false);
	}
	
/******************************************注册成功后是否需要弹出完善第二页********************************************/
	
	public void saveIsShowSecondPage(boolean isShow){
		PersistTool.saveBoolean(REGEDIT_SUCCESS_SHOW_SECOND_PAGE, isShow);
	}
	
	public boolean getIsShowSecondPage(){
		return PersistTool.getBoolean(REGEDIT_SUCCESS_SHOW_SECOND_PAGE, false);
	}

	/******************************************环信********************************************/
	public String getNickName() {
		// String getters here default to "" when nothing is stored.
		return PersistTool.getString(USER_NICK_NAME, "");
	}

	public void saveNickName(String nickname) {
		PersistTool.saveString(USER_NICK_NAME, nickname);
	}

	public String getPortraitImagePath() {
		return PersistTool.getString(PORTRAIT_IMAGE_PATH, "");
	}

	public void savePortraitImagePath(String portraitImagePath) {
		PersistTool.saveString(PORTRAIT_IMAGE_PATH, portraitImagePath);
	}

	public synchronized int getNotifyUnreadCount() {
		return PersistTool.getInt(NOTIFY_UNREAD_COUNT, 0);
	}

	public void saveNotifyUnreadCount(int count) {
		PersistTool.saveInt(NOTIFY_UNREAD_COUNT, count);
	}

	public boolean getIsEmNoticeBySound() {
		// Defaults to true, the same value logout writes back.
		return PersistTool.getBoolean(EM_NOTICE_BY_SOUND, true);
	}

	public void saveIsEmNoticeBySound(boolean isEmNoticeBySound) {
		PersistTool.saveBoolean(EM_NOTICE_BY_SOUND, isEmNoticeBySound);
	}

	public boolean getIsEmNoticeByVibrate() {
		return PersistTool.getBoolean(EM_NOTICED_BY_VIBRATE, true);
	}

	public void saveIsEmNoticeByVibrate(boolean isEmNoticeByVibrate) {
		PersistTool.saveBoolean(EM_NOTICED_BY_VIBRATE, isEmNoticeByVibrate);
	}

	public String getStatusInvestment() {
		// "-1" is returned when no status has been stored.
		return PersistTool.getString(USER_STATUS_INVESTMENT, "-1");
	}

	public void saveStatusInvestment(String statusInvestment) {
		PersistTool.saveString(USER_STATUS_INVESTMENT, statusInvestment);
	}
	public String getStatusRealname() {
		return PersistTool.getString(USER_STATUS_REALNAME, "-1");
	}

	public void saveStatusRealname(String statusRealname) {
		PersistTool.saveString(USER_STATUS_REALNAME, statusRealname);
	}
	public String getUserId() {
		return PersistTool.getString(USER_ID, "");
	}

	public void saveUserId(String userId) {
		PersistTool.saveString(USER_ID, userId);
	}
	public String getIsBindMobile() {
		// The bind flag is kept as a String and defaults to null, not false.
		return PersistTool.getString(IS_BIND_MOBILE, null);
	}

	public void saveIsBindMobile(String value) {
		PersistTool.saveString(IS_BIND_MOBILE, value);
	}
	public String getPurchaseDataEmail() {
		return PersistTool.getString(PURCHASE_DATA_EMAIL, null);
	}

	public void savePurchaseDataEmail(String email) {
		PersistTool.saveString(PURCHASE_DATA_EMAIL, email);
	}
	
	public EasemobAccountInfo getEasemobAccountInfo() {
		return mEasemobAccountInfo;
	}

	public void saveEasemobAccountInfo(EasemobAccountInfo info) {
		
		// Only an account with a non-empty easemobUserId is kept; it is then held in memory and
		// its id is persisted.
		if(info!=null && !CMTextUtils.isEmpty(info.easemobUserId)){
			mEasemobAccountInfo = info;
			this.saveEasemobId(info.easemobUserId);
			CMLog.i(TAG, "LoginEasemob success saveEasemobAccountInfo easemobUserId="+mEasemobAccountInfo.easemobUserId);
			// Id and password go to the chat helper only when both are non-empty; the id is
			// persisted either way.
			if(!CMTextUtils.isEmpty(mEasemobAccountInfo.easemobUserId)
				&& !CMTextUtils.isEmpty(mEasemobAccountInfo.easemobUserPwd)){
				DemoHXSDKHelper.getInstance().setHXId(mEasemobAccountInfo.easemobUserId);
				DemoHXSDKHelper.getInstance().setPassword(mEasemobAccountInfo.easemobUserPwd);
			}
		}else{
			// The exception is thrown and caught at once just to print a stack trace; no state
			// changes.
			try {
				throw new Exception("!!saveEasemobAccountInfo easemobUserId is empty!!");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	
	public boolean isLoginEaseMob(){
		// Queries the chat SDK directly, independent of the stored Easemob id.
		boolean isLogin = EMChat.getInstance().isLoggedIn();
		CMLog.i(TAG, "检测是否登陆了环信  isLoginEaseMob isLogin="+isLogin);
		return isLogin;
	}
	
	public void saveEasemobId(String easemobUserId) {
		PersistTool.saveString(USER_EASEMOB_ID, easemobUserId);
	}
	
	public String getEasemobId(){
		String easemobUserId = PersistTool.getString(USER_EASEMOB_ID, null);
		CMLog.i(TAG, "CurrentUserLoginData getEasemobId="+easemobUserId);
		// A missing or empty id prints a stack trace and returns "", so callers never receive
		// null.
		if(!CMTextUtils.isNotEmpty(easemobUserId)){
			try {
				throw new Exception("CurrentUserLoginData getEasemobId is null   !!");
			} catch (Exception e) {
				e.printStackTrace();
				easemobUserId="";
			}
		}
		return easemobUserId;
	}
	
	/**
	 * 存储机构购买类型
	 * @param buyType
	 */
	public void saveOrgBuyType(String buyType) {
		PersistTool.saveString(ORG_BUY_TYPE, buyType);
	}
	
	public void saveOrgBuyId(String buyId){
		PersistTool.saveString(ORG_BUY_ID, buyId);
	}

	
	public String getOrgBuyType(){
		// Both org purchase getters return "" when nothing is stored.
		return PersistTool.getString(ORG_BUY_TYPE, "");
	}
	public String getOrgBuyId(){
		return PersistTool.getString(ORG_BUY_ID, "");
	}
	
	public void clearOrgBuyTypeAndId(){
		// Called during logout to reset both org purchase values.
		saveOrgBuyType(null);
		saveOrgBuyId(null);
	}

	
	public int getCouponTipCount(){
		// Tip counts default to 0 and are reset to 0 on logout.
		return PersistTool.getInt(COUPON_HOME_TIP_COUNT, 0);
	}
	public void saveCouponTipCount(int count){
		 PersistTool.saveInt(COUPON_HOME_TIP_COUNT, count);
	}
	
	public String getCreditsValue(){
		return PersistTool.getString(CREDITS_VALUE, "");
	}
	public void saveCreditsValue(String creditsValue){
		 PersistTool.saveString(CREDITS_VALUE, creditsValue);
	}
	
	public int getXianshiTipCount(){
		
		return PersistTool.getInt(XIANSHI_HOME_TIP_COUNT, 0);
	}
	
	public void saveXianshiTipCount(int count){
		PersistTool.saveInt(XIANSHI_HOME_TIP_COUNT, count);
	}

	
}
