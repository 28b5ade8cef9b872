/*
 * Binds each filter group to a row holding its name and a TagFlowLayout of its tags. Group type 2
 * allows several selected tags, and every other type at most one. Each bind builds a fresh
 * TagAdapter and restores the group's stored selected ids onto it. Each tag select or unselect is
 * forwarded to the listener as the row index, the group type and the tag's id. The adapter never
 * updates the stored selection itself, so the listener's owner has to.
 */
package com.zalvator.gtaskillc.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.CourseFilterBean;
import com.zalvator.gtaskillc.util.LogUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 课程筛选适配器
 */
public class CourseFilterAdapter extends BaseRvAdapter<CourseFilterBean> {

    private OnTagSelectListener tagSelectListener;

    public CourseFilterAdapter(List<CourseFilterBean> list) {
        super(list, R.layout.item_course_filter);
    }

    @Override
    protected void convert(List<CourseFilterBean> list, BaseViewHolder holder, final int position) {
        final CourseFilterBean filter = list.get(position);
        holder.setText2(R.id.text_course_filter_name, filter.getName());
        final TagFlowLayout flowLayout = (TagFlowLayout) holder.getView(R.id.tag_flow_layout);

        // A group with no tags hides the flow layout and returns before any adapter is attached,
        // though its name is still shown; the else branch makes a recycled row visible again.
        if (filter.getList() == null || filter.getList().size() == 0) {
            flowLayout.setVisibility(View.GONE);
            return;
        } else {
            flowLayout.setVisibility(View.VISIBLE);
        }

        if (filter.getType() != 2) {
            //类型2可多选，其余单选
            flowLayout.setMaxSelectCount(1);
        } else {
            flowLayout.setMaxSelectCount(-1);
        }

        // Inside the callbacks, position is the row's index in the group list and tagPosition is
        // the index within this group's tags, which is used to look up the tag id.
        TagAdapter<CourseFilterBean.Tag> tagAdapter = new TagAdapter<CourseFilterBean.Tag>(filter.getList()) {
            @Override
            public View getView(FlowLayout parent, int position, CourseFilterBean.Tag tag) {
                TextView textView = (TextView) LayoutInflater.from(parent.getContext()).inflate(R.layout.tag_course_filter,
                        parent, false);
                textView.setText(tag.getName());
                return textView;
            }

            @Override
            public void unSelected(int tagPosition, View view) {
                super.unSelected(tagPosition, view);
                LogUtils.log("onTagClick unSelected:" + flowLayout.getSelectedList());

                if (tagSelectListener != null) {
                    tagSelectListener.onTagUnselected(position, filter.getType(), filter.getList().get(tagPosition).getId());
                }
            }

            @Override
            public void onSelected(int tagPosition, View view) {
                super.onSelected(tagPosition, view);
                LogUtils.log("onTagClick onSelected:" + flowLayout.getSelectedList());

                if (tagSelectListener != null) {
                    tagSelectListener.onTagSelected(position, filter.getType(), filter.getList().get(tagPosition).getId());
                }
            }
        };

        flowLayout.setAdapter(tagAdapter);

        // Stored ids are turned into tag indexes after the adapter is set: for ids [b] and tags
        // with ids a, b, c the set is {1}. Ids with no matching tag are skipped, and repeats
        // collapse in the set.
        List<String> selectItems = filter.getSelected();
        if (selectItems != null && selectItems.size() > 0) {
            Set<Integer> selects = new HashSet<>();
            for (int i = 0; i < selectItems.size(); i++) {
                String selectId = selectItems.get(i);

                for (int j = 0; j < filter.getList().size(); j++) {
                    if (selectId.equals(filter.getList().get(j).getId())) {
                        selects.add(j);
                        break;
                    }
                }
            }
            tagAdapter.setSelectedList(selects);
        }
    }

    /**
     * Both methods get the filter row index, the group's type and the tag id.
     */
    public interface OnTagSelectListener {
        void onTagSelected(int itemPos, int filterType, String tagId);

        void onTagUnselected(int itemPos, int filterType, String tagId);
    }

    public void setTagSelectListener(OnTagSelectListener tagSelectListener) {
        this.tagSelectListener = tagSelectListener;
    }

}
