/*
 * Shows a screen of eight fixed "latest data" cards whose content arrives from one DaoControler
 * request. onCreate inflates the layout, binds the title bar and the eight card roots in initView,
 * then calls getRecentGroupData. The answer comes back through onResponseResult under action id
 * 177; it stores the list and calls setView, which fills card i from list element i with fields
 * chosen per card and then scrolls back to the top. Taps on a card go to onClickView, which opens
 * a different screen for each card, and GridAdapter draws the organisation logos inside card 5.
 */
package com.evvinor.pedata.ui.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.common.CMApplication;
import com.android.common.tool.PersistTool;
import com.android.common.util.CMDialogUtil;
import com.android.common.util.ToastUtil;
import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseActivity;
import com.evvinor.pedata.base.BaseApplication;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.controller.DaoControler;
import com.evvinor.pedata.info.OrgInfo;
import com.evvinor.pedata.info.RecentDataInfo;
import com.evvinor.pedata.listener.RequestResultListener;
import com.evvinor.pedata.ui.activity.invest.InvestEventListActivity;
import com.evvinor.pedata.ui.view.CircleImage;
import com.evvinor.pedata.ui.view.FlowLayout;
import com.evvinor.pedata.ui.view.MGridView;
import com.evvinor.pedata.ui.view.MMRatioImageView;
import com.evvinor.pedata.ui.view.TitleBarView;
import com.evvinor.pedata.util.DateUtils;
import com.evvinor.pedata.util.UrlUtil;

import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class NewDataActivity extends BaseActivity implements RequestResultListener, Observer {
    private static final String TAG = NewDataActivity.class.getSimpleName();
    private ProgressDialog mProgressDialog;
    /**
     * Set back to false whenever the action 177 answer arrives, whatever its result code.
     */
    private boolean isLoading;
    /**
     * Last non-empty result list for action 177. setView casts each element to RecentDataInfo and
     * uses an element's position to pick its card, so order matters; elements past the eighth are
     * looped over but change nothing.
     */
    List<BaseInfo> mRecentDataInfoList;

    ScrollView scrollview;

    /**
     * Root views of the eight cards, in layout order. setView fills them by list position and
     * onClickView dispatches on their ids.
     */
    View view1;
    View view2;
    View view3;
    View view4;
    View view5;
    View view6;
    View view7;
    View view8;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes this activity from DaoControler's listeners, so later responses no longer call
        // back into the destroyed screen.
        DaoControler.removeListener(this);
    }

    @Override
    public void update(Observable observable, Object o) {
        //do nothing
    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId, int resultCode, int otherFlag) {
        // Responses to any other action id are ignored. The dialog is closed and isLoading reset
        // before the result code is checked, so both happen on every code. Code 1 with an empty
        // list leaves the cards showing what they had; code 2 shows the no-network toast; other
        // codes do nothing more.
        if (actionId == 177) {
            CMDialogUtil.destoryDialog(mProgressDialog);
            isLoading = false;
            if (resultCode == 1 ) {
                if(resultInfoList.size()>0) {
                    mRecentDataInfoList = resultInfoList;
                    setView();
                }
            } else if (resultCode == 2) {
                ToastUtil.show("网络异常，当前无可用网络。");
            }
        }
    }

    /**
     * Rebuilds the tag chips of one card. A null or empty list returns before removeAllViews, so
     * the chips from an earlier fill stay on screen.
     */
    private void refreshFlowLayoutKeys(final FlowLayout flow_layout_tags, final List<String> resultInfoList) {
        if (resultInfoList == null || resultInfoList.size() < 1)
            return;
        flow_layout_tags.removeAllViews();
        for (String tmpInfo : resultInfoList) {
            String info=tmpInfo;
            TextView tv = new TextView(CMApplication.getApplicationContext());
            tv.setText(info);
            tv.setTextSize(11);
            tv.setBackgroundResource(R.drawable.rect_shape_bg_orange);
            tv.setTextColor(Color.parseColor("#f99210"));
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // Margins and padding are raw pixel values, so the spacing looks different on screens
            // of different density.
            p.setMargins(0, 8, 40, 8);
            tv.setPadding(30,8,30,8);
            // Setting a listener makes the chip clickable, so a tap on a chip is consumed there
            // and does not reach the enclosing card's click handler.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            flow_layout_tags.addView(tv, p);
        }
    }

    /**
     * Each card reads its own fields from the element at its position. For example, a
     * three-element list fills cards 1 to 3, and cards 4 to 8 keep what the layout or an earlier
     * fill put there.
     */
    private void setView() {
        if(mRecentDataInfoList==null || mRecentDataInfoList.size()<1)
            return;
        for(int i=0;i<mRecentDataInfoList.size();i++)
        {
            RecentDataInfo info=(RecentDataInfo) mRecentDataInfoList.get(i);
            if(i==0)
            {
                ImageView imageView=(ImageView)view1.findViewById(R.id.iv_icon);
                BaseApplication.getInstance().displayWebImage(info.epLogo, imageView);
                ((TextView)view1.findViewById(R.id.iv_title)).setText(info.dataTitle);
                ((TextView)view1.findViewById(R.id.tv_name)).setText(info.epName);
                ((TextView)view1.findViewById(R.id.tv_desp)).setText(info.info);
                ((TextView)view1.findViewById(R.id.tv_spot)).setText("投资方 ："+info.investor);
                ((TextView)view1.findViewById(R.id.tv_date)).setText(info.investDate);
                refreshFlowLayoutKeys((FlowLayout)view1.findViewById(R.id.flow_layout_tags),info.tags);
            }
            else if(i==1)
            {
                ImageView imageView=(ImageView)view2.findViewById(R.id.iv_icon);
                BaseApplication.getInstance().displayWebImage(info.epLogo, imageView);
                ((TextView)view2.findViewById(R.id.iv_title)).setText(info.dataTitle);
                ((TextView)view2.findViewById(R.id.tv_name)).setText(info.projectName);
                ((TextView)view2.findViewById(R.id.tv_desp)).setText(info.info);
                ((TextView)view2.findViewById(R.id.tv_spot)).setText(info.shortDesc);
                ((TextView)view2.findViewById(R.id.tv_date)).setText(info.epNeedDate);
                refreshFlowLayoutKeys((FlowLayout)view2.findViewById(R.id.flow_layout_tags),info.tags);
            }
            else if(i==2)
            {
                // Card 3 loads portrait into a CircleImage and has no tag row.
                CircleImage imageView=(CircleImage)view3.findViewById(R.id.iv_icon);
                BaseApplication.getInstance().displayWebImage(info.portrait, imageView);
                ((TextView)view3.findViewById(R.id.iv_title)).setText(info.dataTitle);
                ((TextView)view3.findViewById(R.id.tv_name)).setText(info.userName);
                // Html.fromHtml colours the company name orange and the separator and duty name
                // grey in one TextView.
                String htmlStr="</font><font color='#eb962c'>"+info.companyName+"</font><font color='#999999'> | "+info.dutyName+" </font>";
                ((TextView)view3.findViewById(R.id.tv_desp)).setText(Html.fromHtml(htmlStr));
            }
            else if(i==3)
            {
                ImageView imageView=(ImageView)view4.findViewById(R.id.iv_icon);
                BaseApplication.getInstance().displayWebImage(info.topicImgUrl, imageView);
                ((TextView)view4.findViewById(R.id.iv_title)).setText(info.dataTitle);
                ((TextView)view4.findViewById(R.id.tv_main_title)).setText(info.title);
                ((TextView)view4.findViewById(R.id.tv_sub_title)).setText(info.subtitle);
            }
            else if(i==4)
            {
                ((TextView)view5.findViewById(R.id.iv_title)).setText(info.dataTitle);
                // The grid is looked up in the activity's whole layout, not only inside view5. A
                // new GridAdapter is built from info.orgs, so each element of orgs must be an
                // OrgInfo.
                MGridView noScrollgridview=(MGridView) findViewById(R.id.noScrollgridview);
                noScrollgridview.setSelector(new ColorDrawable(Color.TRANSPARENT));
                GridAdapter adapter = new GridAdapter(info.orgs);
                noScrollgridview.setAdapter(adapter);
                noScrollgridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view,
                                            int position, long id) {
                        // Every grid cell opens the same screen with the same extras as tapping
                        // card 5, whatever its position.
                        BaseApplication.getInstance().startActivity(FindOrgnizationActivity.class,"P","S");
                    }
                });
            }
            else if(i==5)
            {
                // Cards 6 to 8 show only the title and the image at statUrl.
                MMRatioImageView imageView=(MMRatioImageView)view6.findViewById(R.id.iv_icon);
                BaseApplication.getInstance().displayWebImage(info.statUrl, imageView);
                ((TextView)view6.findViewById(R.id.iv_title)).setText(info.dataTitle);
            }
            else if(i==6)
            {
                MMRatioImageView imageView=(MMRatioImageView)view7.findViewById(R.id.iv_icon);
                BaseApplication.getInstance().displayWebImage(info.statUrl, imageView);
                ((TextView)view7.findViewById(R.id.iv_title)).setText(info.dataTitle);
            }
            else if(i==7)
            {
                MMRatioImageView imageView=(MMRatioImageView)view8.findViewById(R.id.iv_icon);
                BaseApplication.getInstance().displayWebImage(info.statUrl, imageView);
                ((TextView)view8.findViewById(R.id.iv_title)).setText(info.dataTitle);
            }
        }
        // Posting to the current thread's looper runs the scroll after the layout pass for the
        // newly filled cards. A scroll made straight away could use the old content heights and
        // leave the page partly scrolled.
        new Handler().post(new Runnable() {
            public void run() {
                scrollview.fullScroll(ScrollView.FOCUS_UP);
            }
        });
    }

    @Deprecated
    private void setViewHeight(ImageView imageView) {
        // Sizes the image to screen width by width / 1.66. For example, a 1080 px wide screen
        // gives 1080 / 1.66 = 650.6, which is truncated to a height of 650.
        int w = DateUtils.getScreenWidth(this);
        float factor = 1.66f;
        float h = w / factor;
        ViewGroup.LayoutParams para = imageView.getLayoutParams();
        para.height = (int) h;
        para.width = w;
        imageView.setLayoutParams(para);
    }

    @Override
    protected void initView() {
        TitleBarView titleView = (TitleBarView) findViewById(R.id.titleBarView);
        // The left arrow finishes the activity; the right-hand listener is empty.
        titleView.initSubView("最新数据", R.drawable.top_left_black_arrows, 0,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
        scrollview=(ScrollView) findViewById(R.id.scrollview);

        // The activity listens on all eight cards, and onClickView branches on these same ids.
        view1=findViewById(R.id.layout_item_new_data_1);
        view1.setOnClickListener(this);
        view2=findViewById(R.id.layout_item_new_data_2);
        view2.setOnClickListener(this);
        view3=findViewById(R.id.layout_item_new_data_3);
        view3.setOnClickListener(this);
        view4=findViewById(R.id.layout_item_new_data_4);
        view4.setOnClickListener(this);
        view5=findViewById(R.id.layout_item_new_data_5);
        view5.setOnClickListener(this);
        view6=findViewById(R.id.layout_item_new_data_6);
        view6.setOnClickListener(this);
        view7=findViewById(R.id.layout_item_new_data_7);
        view7.setOnClickListener(this);
        view8=findViewById(R.id.layout_item_new_data_8);
        view8.setOnClickListener(this);
    }

    @Override
    protected void onClickView(View v) {
        // Picks the destination from the card's id alone, not from the loaded data, so taps work
        // even before the response arrives.
        switch (v.getId()) {
            case R.id.layout_item_new_data_1:
                BaseApplication.getInstance().startActivity(InvestEventListActivity.class, "showFlag", "invest_ma");
                break;
            case R.id.layout_item_new_data_2:
                BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "InvestmentFinancingFragment");
                break;
            case R.id.layout_item_new_data_3:
                BaseApplication.getInstance().startActivity(InvestorAuthedListActivity.class);
                break;
            case R.id.layout_item_new_data_4: {
                // Card 4 opens DetailActivity with a page path resolved by UrlUtil and a fixed
                // title, passed in the extras that screen reads.
                String url = UrlUtil.getUrlofH5("pages/ep_topic/ep_special_list.html");
                String title = "企业专辑";

                Intent intent = new Intent();
                // The target class is set through the application context, but the launch goes
                // through this activity's startActivity.
                intent.setClass(BaseApplication.getInstance().getApplicationContext(), DetailActivity.class);
                intent.putExtra("ACTION_NAME_TYPE", "ACTION_NAME_TYPE_SHOW_JUST");
                intent.putExtra("ACTION_NAME_EVENT_ID", url);
                intent.putExtra("ACTION_NAME_TYPE_TITLE", title);
                intent.putExtra("unOpenUrl", 1);
                startActivity(intent);
                break;
            }
            case R.id.layout_item_new_data_5:
                BaseApplication.getInstance().startActivity(FindOrgnizationActivity.class, "P", "S");
                break;
            case R.id.layout_item_new_data_6:
                // Cards 6 to 8 write these PersistTool values before launching, so they are
                // already stored when the target fragment screen starts. Cards 7 and 8 write the
                // same values and pass the same fragment type.
                PersistTool.saveBoolean("mIsNeedToShowSubTabSonPage", true);
                PersistTool.saveInt("defaultPage", 21);
                BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "DataRankFragment_0");
                break;
            case R.id.layout_item_new_data_7:
                PersistTool.saveBoolean("mIsNeedToShowSubTabSonPage", true);
                PersistTool.saveInt("defaultPage", 20);
                BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "DataRankFragment_1");
                break;
            case R.id.layout_item_new_data_8:
                PersistTool.saveBoolean("mIsNeedToShowSubTabSonPage", true);
                PersistTool.saveInt("defaultPage", 20);
                BaseApplication.getInstance().startActivity(BlackFragmentActivity.class, "fragment_type", "DataRankFragment_1");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView looks up views.
        setContentView(R.layout.activity_new_data);
        initView();
        // The request is sent after initView, so every card view is bound before setView can run.
        DaoControler.getInstance(this).getRecentGroupData();
    }

    /**
     * Feeds card 5's grid. The count is the list size, and getItem returning null and getItemId
     * returning 0 mean those two calls carry no data. A null list throws in getCount.
     */
    public class GridAdapter extends BaseAdapter {
        private List<BaseInfo> mList;
        public GridAdapter(List<BaseInfo> list) {
            mList=list;
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int item) {
            return null;
        }

        @Override
        public long getItemId(int id) {
            return 0;
        }

        /**
         * GridView Item设置
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {

            ViewHolder holder;
            // Inflates a cell only when there is no recycled view; a reused cell gets its
            // ImageView back from the tag instead of searching the layout again.
            if (convertView == null) {
                convertView = LayoutInflater.from(NewDataActivity.this).inflate(
                        R.layout.item_new_data_grid, parent, false);
                holder = new ViewHolder();
                holder.image = (ImageView) convertView
                        .findViewById(R.id.item_grida_image);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // Casts each element to OrgInfo; any other BaseInfo subtype throws ClassCastException.
            String url=((OrgInfo)mList.get(position)).orgLogo;
            BaseApplication.getInstance().displayWebImage(url, holder.image);

            return convertView;
        }

        public class ViewHolder {
            public ImageView image;
        }
    }

}
