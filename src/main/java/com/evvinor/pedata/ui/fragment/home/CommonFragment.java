/*
 * Fragment that inflates a single layout once and reuses that view each time the fragment's view
 * is recreated; its click and request-result callbacks have empty bodies.
 */
package com.evvinor.pedata.ui.fragment.home;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.evvinor.pedata.R;
import com.evvinor.pedata.base.BaseInfo;
import com.evvinor.pedata.listener.RequestResultListener;

import java.util.List;

public class CommonFragment extends Fragment  implements View.OnClickListener, RequestResultListener {

    private View mainView  = null;

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onResponseResult(List<BaseInfo> resultInfoList, int actionId,int requestResultCode, int otherFlag) {

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        // The view is inflated only once and then cached; on later calls it is first detached from
        // its old parent, because a view that still has a parent cannot be added to the new
        // container.
        if (mainView == null) {
            mainView = inflater.inflate(R.layout.activity_main_pe, null);
        }else {
            ViewGroup viewParent = (ViewGroup) mainView.getParent();
            if (viewParent != null) {
                viewParent.removeView(mainView);
            }
        }
        return mainView;
    }

}
