package com.zalvator.gtaskillc.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * Phone number field that shows the digits as "138 1234 5678"; getPhoneCode gives them back
 * without the separators.
 */
public class SeparatorPhoneEditView extends AppCompatEditText {

    public interface OnPhoneTextChangedListener {
        void onPhoneTextChanged();
    }

    private OnPhoneTextChangedListener listener;
    private boolean formatting;

    public SeparatorPhoneEditView(Context context) {
        this(context, null);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SeparatorPhoneEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder shown = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        shown.append(' ');
                    }
                    shown.append(digits.charAt(i));
                }
                if (!shown.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), shown);
                    formatting = false;
                }
                if (listener != null) {
                    listener.onPhoneTextChanged();
                }
            }
        });
    }

    public void setOnTextChangedListener(OnPhoneTextChangedListener listener) {
        this.listener = listener;
    }

    public String getPhoneCode() {
        return getText() == null ? "" : getText().toString().replace(" ", "");
    }
}
