package com.zalvator.gtaskillc.tic.widget;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.zalvator.gtaskillc.R;

/**
 * A one-item menu that drops down under its anchor view (the anchor's "start live" entry);
 * tapping the item closes the menu and tells the listener.
 */
public class DropdownMenu {

    public interface DropdownMenuListener {
        void onItemClick(DropdownMenu dropdownMenu);
    }

    private final TextView anchor;
    private final PopupWindow popup;
    private DropdownMenuListener listener;

    public DropdownMenu(TextView anchor) {
        this.anchor = anchor;
        TextView item = new TextView(anchor.getContext());
        item.setText(R.string.tic_start_live);
        item.setTextColor(Color.WHITE);
        item.setBackgroundResource(R.color.green);
        item.setPadding(32, 20, 32, 20);
        popup = new PopupWindow(item, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        item.setOnClickListener(v -> {
            popup.dismiss();
            if (listener != null) {
                listener.onItemClick(this);
            }
        });
    }

    public void setListener(DropdownMenuListener listener) {
        this.listener = listener;
    }

    /** Shown once the anchor is laid out in its window. */
    public void show() {
        anchor.post(() -> popup.showAsDropDown(anchor));
    }
}
