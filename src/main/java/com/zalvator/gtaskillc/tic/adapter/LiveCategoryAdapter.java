/*
 * Feeds an ExpandableListView with live categories: each group is a category, and its children are
 * subcategories. Each row shows the class name, in green when selected. setGroups copies the given
 * list into the adapter's own list and refreshes the view; the other methods read groups by
 * position and reach children through getChildren(). Selection flags live on the beans, so whoever
 * toggles them must call setGroups or notifyDataSetChanged for the colours to update.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.bean.TicLiveCategoryBean;

import java.util.ArrayList;
import java.util.List;

public class LiveCategoryAdapter extends BaseExpandableListAdapter {

    private List<TicLiveCategoryBean.RecordsBean.ChildrenBeanX> groups = new ArrayList<>();
    private Context context;

    public LiveCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setGroups(List<TicLiveCategoryBean.RecordsBean.ChildrenBeanX> liveCategoryBeans) {
        this.groups.clear();
        // Copying with addAll means later changes to the passed list are not seen until setGroups
        // is called again.
        this.groups.addAll(liveCategoryBeans);
        //刷新视图
        notifyDataSetChanged();
    }

    /**
     * 根据组和子中位置得到相应的孩子对象
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return groups.get(groupPosition).getChildren().get(childPosition);
    }

    /**
     * 子中ID
     */
    @Override
    public long getChildId(int arg0, int arg1) {
        // Uses the child position as its id, so the same id appears in every group.
        return arg1;
    }

    /**
     * 子的视图
     */
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup parent) {
        ChildViewHolder holder;
        if (convertView == null) {
            holder = new ChildViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_child, null);
            holder.textView = convertView.findViewById(R.id.tv_childview);
            // 缓存
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }

        TicLiveCategoryBean.RecordsBean.ChildrenBeanX.ChildrenBean childrenBeanX = this.groups.get(groupPosition).getChildren().get(childPosition);
        holder.textView.setText(childrenBeanX.getLiveClassName());

        // A child's colour depends only on its own flag, so a selected child is green even when
        // its group is not selected.
        if (childrenBeanX.isSelect()) {
            holder.textView.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            holder.textView.setTextColor(context.getResources().getColor(R.color.tv_normal_color));
        }
        return convertView;
    }

    /**
     * 获取当前父item下的子item的个数
     */
    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes straight from the group's children list, so every group shown needs a
        // non-null children list.
        return groups.get(groupPosition).getChildren().size();
    }

    /**
     * 获取当前父item的数据
     */
    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    /**
     * 父item的ID
     */
    @Override
    public long getGroupId(int groupPosition) {
        // Group ids are plain positions, so the same id may name a different category after
        // setGroups replaces the list.
        return groupPosition;
    }

    /**
     * 父item视图
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView,
                             ViewGroup parent) {

        GroupViewHolder holder;
        if (convertView == null) {
            holder = new GroupViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_category_group, null);
            holder.textView = convertView.findViewById(R.id.tv_groupview);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        TicLiveCategoryBean.RecordsBean.ChildrenBeanX childrenBeanX = this.groups.get(groupPosition);
        // A selected group is green only when none of its children is selected. For example, a
        // selected group with child flags [false, true] stops the loop at index 1 and shows the
        // normal colour, leaving the green to that child. A selected group with null or empty
        // children stays green.
        if (childrenBeanX.isSelect()) {
            List<TicLiveCategoryBean.RecordsBean.ChildrenBeanX.ChildrenBean> childrenBeans = childrenBeanX.getChildren();
            boolean childNeedSelect = false;
            if (childrenBeans != null && childrenBeans.size() > 0) {
                for (int i = 0; i < childrenBeans.size(); i++) {
                    boolean child_select = childrenBeans.get(i).isSelect();
                    if (child_select) {
                        childNeedSelect = true;
                        break;
                    }
                }
            }
            if (childNeedSelect) {
                holder.textView.setTextColor(context.getResources().getColor(R.color.tv_normal_color));
            } else {
                holder.textView.setTextColor(context.getResources().getColor(R.color.green));
            }
        } else {
            // Unselected groups always use the normal colour, whatever their children's flags.
            holder.textView.setTextColor(context.getResources().getColor(R.color.tv_normal_color));
        }

        holder.textView.setText(childrenBeanX.getLiveClassName());
        return convertView;
    }

    /**
     * 子item是否可选中
     */
    @Override
    public boolean isChildSelectable(int arg0, int arg1) {
        // Returning true lets child rows receive click events.
        return true;
    }

    /**
     * 组和子列表的ID是否稳定
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    private class GroupViewHolder {
        private TextView textView;
    }

    private class ChildViewHolder {
        private TextView textView;
    }

}
