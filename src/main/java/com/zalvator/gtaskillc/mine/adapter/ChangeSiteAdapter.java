/*
 * Lists sites in a RecyclerView and marks one as selected by its name, highlighting its label and
 * showing its check icon, while the divider is hidden on the last row. The constructor defaults
 * the selection to the first site, and setSelectedSite replaces it and rebinds every row.
 */
package com.zalvator.gtaskillc.mine.adapter;

import android.view.View;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.ChangeSiteBean;

import java.util.List;

public class ChangeSiteAdapter extends BaseRvAdapter<ChangeSiteBean.SiteListBean> {
    /**
     * Matched with equals against each row's site name, so it must be non-null whenever a row
     * binds.
     */
    private String selectedSiteName;

    public ChangeSiteAdapter(List<ChangeSiteBean.SiteListBean> list){
        super(list,R.layout.item_change_site);
        if(list.size()!=0)
            selectedSiteName = list.get(0).getSiteName();
    }

    public void setSelectedSite(String siteName){
        this.selectedSiteName = siteName;
        // A full refresh is used because the previously highlighted row's position is not tracked.
        notifyDataSetChanged();
    }
    @Override
    protected void convert(List<ChangeSiteBean.SiteListBean> list, BaseViewHolder holder, int position) {
        ChangeSiteBean.SiteListBean item = list.get(position);
        holder.setText2(R.id.tv_name,item.getSiteName());

        if(selectedSiteName.equals(item.getSiteName())){
            holder.getView(R.id.tv_name).setSelected(true);
            holder.getView(R.id.iv_site).setVisibility(View.VISIBLE);
        }else{
            holder.getView(R.id.tv_name).setSelected(false);
            holder.getView(R.id.iv_site).setVisibility(View.GONE);
        }

        //设置最后一个开始分割线隐藏
        if (position == list.size() - 1) {
            holder.getView(R.id.view_line).setVisibility(View.GONE);
        } else {
            holder.getView(R.id.view_line).setVisibility(View.VISIBLE);
        }
    }
}
