/*
 * Binds each message entry into an item_msg_list row: its source, its title, a send time shortened
 * by how recent it is, and a divider that is hidden only under the last row. The time text depends
 * on DateUtils to class the day as today, yesterday or earlier, and on fixed character offsets
 * into the raw send-time string.
 */
package com.zalvator.gtaskillc.message.adapter;

import android.text.TextUtils;
import android.view.View;

import com.zalvator.baselibrary.base.BaseRvAdapter;
import com.zalvator.baselibrary.base.BaseViewHolder;
import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.bean.MsgBean;
import com.zalvator.gtaskillc.util.DateUtils;

import java.text.ParseException;
import java.util.List;

public class MsgAdapter extends BaseRvAdapter<MsgBean.ContentBean> {
    public MsgAdapter() {
        super(R.layout.item_msg_list);
    }

    @Override
    protected void convert(List<MsgBean.ContentBean> data, BaseViewHolder holder, int position) {
        MsgBean.ContentBean contentBean = data.get(position);
        holder.setText2(R.id.tv_msg_source, contentBean.getMsgSource());
        holder.setText2(R.id.tv_msg_title, contentBean.getTitle());

        // A null or empty send time shows the placeholder text and skips date parsing.
        if (TextUtils.isEmpty(contentBean.getSendTime())){
            holder.setText2(R.id.tv_msg_time, "暂无时间");
        }else {
            try {
                // For a send time laid out as yyyy-MM-dd HH:mm..., subSequence(11, 16) gives
                // "HH:mm" and substring(5, 10) gives "MM-dd", so older messages show "MM-dd
                // HH:mm". Only ParseException is caught, and when it is thrown the time text is
                // left unchanged.
                boolean sameDay = DateUtils.isToday(contentBean.getSendTime());
                boolean date = DateUtils.isYesterday(contentBean.getSendTime());
                if (sameDay) {
                    holder.setText2(R.id.tv_msg_time, "今天 " + contentBean.getSendTime().subSequence(11, 16));
                } else if(date){
                    holder.setText2(R.id.tv_msg_time, "昨天 " + contentBean.getSendTime().subSequence(11, 16));
                } else {
                    holder.setText2(R.id.tv_msg_time, contentBean.getSendTime().substring(5, 10) + " " + contentBean.getSendTime().subSequence(11, 16));
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }

        // Both branches set visibility because rows are recycled, so a row that was last before
        // must get its divider back.
        if (position == data.size() - 1){
            holder.getView(R.id.view_divider).setVisibility(View.GONE);
        }else {
            holder.getView(R.id.view_divider).setVisibility(View.VISIBLE);
        }
    }
}
