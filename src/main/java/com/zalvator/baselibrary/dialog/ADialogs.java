package com.zalvator.baselibrary.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

/**
 * A dialog built from a layout and a convert listener, shown through a DialogFragment.
 * Sizes are in dp; 0 keeps the layout's own size, -1 fills the screen.
 */
public abstract class ADialogs {

    private final Host host = new Host();
    private int layoutRes;
    private ADialogsConvertListener convertListener;
    private int width;
    private int height;
    private boolean outCancel = true;

    protected ADialogs() {
        host.owner = this;
    }

    public ADialogs setLayoutRes(@LayoutRes int layoutRes) {
        this.layoutRes = layoutRes;
        return this;
    }

    public ADialogs setConvertListener(ADialogsConvertListener convertListener) {
        this.convertListener = convertListener;
        return this;
    }

    /** Whether a touch outside the dialog, or back, closes it. */
    public ADialogs setOutCancel(boolean outCancel) {
        this.outCancel = outCancel;
        host.setCancelable(outCancel);
        return this;
    }

    public ADialogs setCanceledOnTouchOutside(boolean cancel) {
        return setOutCancel(cancel);
    }

    /** Whether back (and a touch outside) closes the dialog. */
    public ADialogs setCancelable(boolean cancelable) {
        host.setCancelable(cancelable);
        if (!cancelable) {
            outCancel = false;
        }
        return this;
    }

    public ADialogs setWidth(int widthDp) {
        this.width = widthDp;
        return this;
    }

    public ADialogs setHeight(int heightDp) {
        this.height = heightDp;
        return this;
    }

    public ADialogs show(FragmentManager manager) {
        host.show(manager, getClass().getName());
        return this;
    }

    public void dismiss() {
        if (host.getFragmentManager() != null) {
            host.dismissAllowingStateLoss();
        }
    }

    /** Lets go of the convert listener (and what it holds) once the dialog is closed. */
    public void onDestroy() {
        convertListener = null;
    }

    public DialogFragment getDialogFragment() {
        return host;
    }

    /** The fragment that shows the dialog. */
    public static class Host extends DialogFragment {
        ADialogs owner;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            if (owner == null) {
                dismissAllowingStateLoss();
                return null;
            }
            View view = inflater.inflate(owner.layoutRes, container, false);
            if (owner.convertListener != null) {
                owner.convertListener.onConvert(new DialogHolder(view), owner);
            }
            return view;
        }

        @Override
        public void onStart() {
            super.onStart();
            Dialog dialog = getDialog();
            if (dialog == null || owner == null) return;
            dialog.setCanceledOnTouchOutside(owner.outCancel);
            Window window = dialog.getWindow();
            if (window != null) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = size(owner.width);
                params.height = size(owner.height);
                window.setAttributes(params);
            }
        }

        private int size(int dp) {
            if (dp == 0) return WindowManager.LayoutParams.WRAP_CONTENT;
            if (dp < 0) return WindowManager.LayoutParams.MATCH_PARENT;
            return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
        }
    }
}
