/*
 * Builds a centred modal with a message, a cancel button and a confirm button. All of it is built
 * in the constructor, so the dialog is ready before show is called. Cancel, back press and outside
 * taps only dismiss it. Confirm first calls the listener and then dismisses.
 */
package com.zalvator.gtaskillc.personal.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalvator.gtaskillc.R;

/**
 * 提供两个按钮的提示框(取消和确定)
 */
public class ConfirmDialog extends Dialog{
    private Context context;
    private String message;
    private OnConfirmListener listener;

    public ConfirmDialog(Context context, String message, OnConfirmListener listener) {
        super(context, R.style.DialogTheme);
        this.context = context;
        this.message = message;
        this.listener = listener;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_confirm, null);
        // Edits the window attributes in place to centre the dialog before the content is
        // attached.
        this.getWindow().getAttributes().gravity = Gravity.CENTER;
        this.setContentView(view,new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        this.setCancelable(true);
        this.setCanceledOnTouchOutside(true);
        // The dialog_confirm layout must contain these three ids, or the setText and listener
        // calls below fail.
        TextView tv_message = (TextView) view.findViewById(R.id.tv_message);
        TextView tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        TextView tv_confirm = (TextView) view.findViewById(R.id.tv_confirm);
        tv_message.setText(message);
        tv_cancel.setOnClickListener(v -> {
            dismiss();
        });
        tv_confirm.setOnClickListener(v -> {
            // Called without a null check, so a listener must be supplied. It runs before dismiss,
            // so the dialog is still showing while it executes.
            listener.onConfirm();
            dismiss();
        });

    }

    public interface OnConfirmListener {
        void onConfirm();
    }
}
