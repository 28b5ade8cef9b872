/*
 * Shows chat entries in a ListView as "sender: content" lines, coloured by entry type. After each
 * data change it resizes the list to fit its newest messages, capped at 460 pixels, then scrolls
 * to the last row. The adapter registers itself as the list's scroll listener to track a scrolling
 * flag, which is only logged. Callers change the shared message list and then call
 * notifyDataSetChanged, which runs the resize and the deferred scroll.
 */
package com.zalvator.gtaskillc.tic.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.tic.bean.TCChatEntity;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageAdapter extends BaseAdapter implements AbsListView.OnScrollListener {

    private static String TAG = ChatMessageAdapter.class.getSimpleName();

    private boolean scrolling = false;

    private Context context;
    private ListView listView;


    private List<TCChatEntity> messages = new ArrayList<>();

    private int cachedHeight;

    public ChatMessageAdapter(Context context, ListView listView, List<TCChatEntity> messages) {
        this.context = context;
        this.listView = listView;
        // Keeps the caller's list itself rather than the initial empty ArrayList, so entries the
        // caller adds appear after notifyDataSetChanged.
        this.messages = messages;
        listView.setOnScrollListener(this);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_chat_group, null);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_content);
            convertView.setTag(R.id.tag_chat_message, viewHolder);//为view对象绑定ViewHolder
        } else {
            viewHolder = (ViewHolder) convertView.getTag(R.id.tag_chat_message);
        }

        TCChatEntity entity = messages.get(position);
        String name = entity.getSenderName();
        String message= entity.getContent();
        SpannableString showMsg = new SpannableString(name + ": " + message);
        if (entity.getType() != 0) {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.green));
        } else {
            viewHolder.textView.setTextColor(context.getResources().getColor(R.color.upload_status_fail_color));
        }

        viewHolder.textView.setText(showMsg);

        return convertView;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        switch (scrollState) {
            // SCROLL_STATE_FLING is not matched, so during a fling the flag keeps the value set
            // when touch scrolling began.
            case AbsListView.OnScrollListener.SCROLL_STATE_IDLE: {
                scrolling = false;
            }
            break;
            case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL: {
                scrolling = true;
            }
            break;
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
    }

    @Override
    public void notifyDataSetChanged() {
        Log.v(TAG, "notifyDataSetChanged->scroll: " + scrolling);
        super.notifyDataSetChanged();
        updateListHeight();
        // Posted so that the selection runs after the list has laid out the new rows; getCount() -
        // 1 is the newest row.
        listView.post(new Runnable() {
            @Override
            public void run() {
                listView.setSelection(listView.getCount() - 1);
            }
        });
    }

    /**
     * Measures up to the seven newest messages, working backwards from the end, and sums their
     * heights; for example, three rows of 60 px give 180 px plus two divider heights. Once the sum
     * passes 460 it is clamped to 460, and the stored cachedHeight then stops all later resizing.
     */
    private void updateListHeight() {
        if (messages.size() <= 0) return;
        // cachedHeight only reaches 460 through the clamp below; while it stays under that, every
        // data change re-measures.
        if (cachedHeight >= 460) return;

        int enableHeight = 460;
        int height = 0;
        int i = messages.size() - 1;
        int lineNum = 0;
        int lineLimit = 7;//最多测量的消息条数

        while (i >= 0 && lineNum < lineLimit) {
            // Passing null as convertView inflates a fresh row for measuring instead of reusing a
            // row shown in the list.
            View view = getView(i, null, listView);
            view.measure(View.MeasureSpec.makeMeasureSpec(enableHeight, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
            height += view.getMeasuredHeight();
            if (height > enableHeight) {
                height = enableHeight;
                break;
            }
            i--;
            lineNum++;
        }
        cachedHeight = height;
        ViewGroup.LayoutParams layoutParams = listView.getLayoutParams();
        layoutParams.height = height + listView.getDividerHeight() * (lineNum - 1);//加上分割线的高度
        listView.setLayoutParams(layoutParams);
    }

    static class ViewHolder {
        public TextView textView;
    }
}
