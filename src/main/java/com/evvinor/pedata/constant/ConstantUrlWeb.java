/*
 * Collects the web page addresses the app opens, as string constants: local HTML pages packed
 * under the Android asset folder, plus a few remote http(s) pages. Most detail addresses join one
 * of two local entry pages with a "#route/" fragment, so a single index.html serves many views.
 * Each value is fixed when the code compiles, and nothing here holds or changes state at run time.
 */
package com.evvinor.pedata.constant;

public class ConstantUrlWeb {


    public static final String SHARE_APP_DOWNLOAD_URL = "http://www.portal.example/app_down.jsp";
    /**
     * BASE_HOST_URL_DETAIL is declared further down, and the qualified name is what lets this
     * forward reference compile. It still reads the full value because the base is a constant
     * expression made only of literals and is inlined. If a base were computed at run time, these
     * fields would read null during class setup and start with "null#...".
     */
    public static final String OPEN_DETAIL_ITCOMPANY=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openITCompanyDetail/";


    public static final String OPEN_EVENT_DETAIL_INVEST=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openEventDetail/invest/";
    public static final String OPEN_EVENT_DETAIL_IPO=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openEventDetail/ipo/";
    public static final String OPEN_EVENT_DETAIL_MA=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openEventDetail/ma/";
    public static final String OPEN_EVENT_DETAIL_EXIT=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openEventDetail/exit/";
    /**
     * Uses the Pedata4_0 entry page, not Pedata, so the same kind of "#open...Detail/" route is
     * handled by a different index.html.
     */
    public static final String OPEN_PERSON_DETAIL=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openPersonDetail/";

    public static final String OPEN_FUND_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openFundDetailView/";

    public static final String OPEN_FUND_GOVERMENT_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openGovFundDetailView/";


    public static final String OPEN_ORG_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgDetailView/";

    /**
     * Resolves to exactly the same string as OPEN_DETAIL_ITCOMPANY.
     */
    public static final String OPEN_PROJECT_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openITCompanyDetail/";

    public static final String OPEN_EP_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openEpDetailView/";

    public static final String OPEN_EP_NEED_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openEpNeedDetailView/";

    public static final String OPEN_LP_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openLpDetailView/";
    public static final String OPEN_DETAIL_ITJUZI_INVEST= ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openITInvest/";

    public static final String OPEN_APP_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openAppInfoDetail/";

    public static final String OPEN_SP_DETAIL_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL+
            "#openSpDetailView/";

    public static final String OPEN_DETAIL_OPEN_PROJECT_VIEW=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openProjectView/";

    public static final String OPEN_DETAIL_ORG_BASIC=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicView/";
    /**
     * Each organisation sub-view below is its own fragment route on the 4.0 entry page, and none
     * is built from OPEN_DETAIL_ORG_BASIC.
     */
    public static final String OPEN_DETAIL_ORG_BASIC_Base_Info_View=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicBaseInfoView/";
    public static final String OPEN_DETAIL_ORG_BASIC_Event_Info_View=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicEventInfoView/";
    public static final String OPEN_DETAIL_ORG_BASIC_Reg_Info_View=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicRegInfoView/";
    public static final String OPEN_DETAIL_ORG_BASIC_openOrg_basic_Fund_InfoView=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicFundInfoView/";
    public static final String OPEN_DETAIL_ORG_BASIC_openOrgbasic_Deal_InfoView=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicDealInfoView/";
    public static final String OPEN_DETAIL_ORG_BASIC_openOrgbasic_News_InfoView=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicNewsInfoView/";
    public static final String OPEN_DETAIL_ORG_BASIC_openOrgbasic_Project_InfoView=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicProjectInfoView/";
    public static final String OPEN_DETAIL_ORG_BASIC_open_Org_basicLaw_Info_View=ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#openOrgbasicLawInfoView/";




    public static final String BASE_HOST_URL_TOPIC="file:///android_asset/smt_native_resources/";

    /**
     * Ends with an open "mid=" query parameter, so on its own it requests that parameter with an
     * empty value.
     */
    public static final String BASE_HOST_URL_MEETING = "https://app.portal.example/APP_BACK/pages/meet/detail.jsp?mid=";

    public static final String BASE_HOST_URL_DETAIL = BASE_HOST_URL_TOPIC + "Pedata/index.html";
    /**
     * Also a forward reference, this time to the 4.0 base declared just below, and it works for
     * the same constant-expression reason.
     */
    public static final String QCC_COMPANY_DETAIL =ConstantUrlWeb.BASE_HOST_URL_DETAIL_NEW_ORG+
            "#QccCompanyDetail/";


    // 4.0 机构
    public static final String BASE_HOST_URL_DETAIL_NEW_ORG = BASE_HOST_URL_TOPIC + "Pedata4_0/index.html";

    /**
     * Remote http address of the same P2PTopic/index.html path that P2P_TOPIC serves from the
     * local asset root.
     */
    public static final String P2P_TOPIC_SERVER = "http://203.0.113.94:9898/APP_BACK/app/topic/P2PTopic/index.html";

    //地址配置类
    public static final String P2P_TOPIC=BASE_HOST_URL_TOPIC+"P2PTopic/index.html";
    /**
     * The monthly report pages each sit in their own folder under the asset root and carry no
     * fragment route.
     */
    public static final String MON_REPORT_INVEST_TOPIC= BASE_HOST_URL_TOPIC + "MonReportInvest/index.html";
    public static final String MON_REPORT_FUND_TOPIC=BASE_HOST_URL_TOPIC+"MonReportFund/index.html";
    public static final String MON_REPORT_IPO_TOPIC=BASE_HOST_URL_TOPIC+"MonReportIPO/index.html";
    public static final String MON_REPORT_MA_TOPIC=BASE_HOST_URL_TOPIC+"MonReportMa/index.html";
    public static final String MON_REPORT_NEED_TOPIC=BASE_HOST_URL_TOPIC+"MonReportNeed/index.html";


}
