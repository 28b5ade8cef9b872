/*
 * Shows a bottom-anchored dialog listing sites with the current one highlighted, and reports the
 * index of the tapped site to an OnSiteSelectListener before closing. The constructor builds the
 * whole view, so the list, selection and listener must be supplied up front. Tapping the root
 * layout or outside the dialog also closes it.
 */
package com.zalvator.gtaskillc.mine.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;
import com.zalvator.gtaskillc.mine.adapter.ChangeSiteAdapter;
import com.zalvator.gtaskillc.util.ContextDensityUtils;

import java.util.List;

public class ChangeSiteDialog extends Dialog {
    private Context context;
    private List<ChangeSiteBean.SiteListBean> sites;
    private ChangeSiteAdapter siteAdapter;
    public OnSiteSelectListener listener;
    /**
     * Site name highlighted when the list opens; it replaces the adapter's first-site default.
     */
    private String selectedSite;

    public ChangeSiteDialog(Context context, List<ChangeSiteBean.SiteListBean> sites,String selectedSite,OnSiteSelectListener listener){
        super(context, R.style.UserPickerDialog);
        this.context = context;
        this.sites = sites;
        this.selectedSite = selectedSite;
        this.listener = listener;
        initView();
    }

    public void initView(){
        View rootView = LayoutInflater.from(context).inflate(R.layout.view_change_sites, null);
        setContentView(rootView);
        RecyclerView rvSite = rootView.findViewById(R.id.rv_site);
        RelativeLayout rlRoot = rootView.findViewById(R.id.rl_root);

        rvSite.setLayoutManager(new LinearLayoutManager(context));
        siteAdapter = new ChangeSiteAdapter(sites);
        siteAdapter.setSelectedSite(selectedSite);
        rvSite.setAdapter(siteAdapter);
        // pos indexes the sites list passed in, so the caller maps it back to a site itself.
        siteAdapter.setBaseOnItemClickListener(new BaseRvAdapter.BaseOnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if(listener != null)
                    listener.onSiteSelected(pos);
                dismiss();
            }
        });

        rlRoot.setOnClickListener(v -> dismiss());

        //配置dialog的显示效果
        Window window = getWindow();
        WindowManager.LayoutParams lp=window.getAttributes();
        // Width is 95% of the screen width in pixels, so 1080 px gives 1026 px.
        lp.width=(int)(context.getResources().getDisplayMetrics().widthPixels *0.95);
        lp.gravity= Gravity.BOTTOM|Gravity.CENTER;
        // With bottom gravity, y lifts the dialog 12 dp above the screen's bottom edge.
        lp.y = ContextDensityUtils.dpToPx(context,12);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // The edited attributes only take effect once written back to the window.
        window.setAttributes(lp);
    }


    public interface OnSiteSelectListener{
        void onSiteSelected(int pos);
    }

}
