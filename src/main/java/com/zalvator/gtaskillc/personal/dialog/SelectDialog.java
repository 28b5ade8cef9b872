/*
 * A dialog at the bottom of the screen that lists strings for a single choice. Tapping an entry
 * passes its index to the listener and closes the dialog. The view is built in onCreate rather
 * than the constructor, so layout and window sizing happen on the first show. The window spans
 * most of the screen width and sits slightly above the bottom edge.
 */
package com.zalvator.gtaskillc.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.zalvator.gtaskillc.R;
import com.zalvator.gtaskillc.personal.adapter.TextListAdapter;
import com.zalvator.gtaskillc.util.ContextDensityUtils;

import java.util.List;

/**
 * 下方弹出选择框，只有一个选项
 */
public class SelectDialog extends Dialog {
    private Context context;
    /**
     * Public and may be null, in which case a selection just closes the dialog.
     */
    public OnItemSelectedListener listener;
    private List<String> items;

    public SelectDialog(Context context, List<String> items, OnItemSelectedListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.pop_dialog_select_one, null);
        this.setContentView(view);
        ListView listView = (ListView) view.findViewById(R.id.listView);
        RelativeLayout layout_root = (RelativeLayout) view.findViewById(R.id.layout_root);
        // The list is handed to TextListAdapter as given, so a null list shows no rows.
        TextListAdapter listAdapter = new TextListAdapter(context, items);
        listView.setAdapter(listAdapter);
        listView.setOnItemClickListener((parent, itemView, position, id) -> {
            if (listener != null) {
                listener.onItemSelected(position);
            }
            dismiss();
        });
        // A tap on the root layout around the list closes the dialog, just as an outside touch
        // does.
        layout_root.setOnClickListener(v -> {
           dismiss();
        });

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        DisplayMetrics d = context.getResources().getDisplayMetrics();
        // Ninety-five percent of the screen width: a 1080 px wide screen gives 1026 px.
        lp.width = (int) (d.widthPixels * 0.95);
        lp.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // With bottom gravity, y lifts the window 12 dp above the bottom edge.
        lp.y = ContextDensityUtils.dpToPx(context, 12f);
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The edited attributes are written back so the window takes the new size and position.
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();

    }

    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }

}
