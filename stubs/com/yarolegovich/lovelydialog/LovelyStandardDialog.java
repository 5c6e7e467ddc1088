package com.yarolegovich.lovelydialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for the LovelyDialog library, which no registry serves: a dialog with a coloured top
 * (icon and top title), a title, a message and up to two buttons, laid out one under the other or
 * side by side. A button closes the dialog and runs its listener.
 */
public class LovelyStandardDialog {
    public enum ButtonLayout {HORIZONTAL, VERTICAL}

    private final Context context;
    private final Dialog dialog;
    private final LinearLayout top;
    private final ImageView icon;
    private final TextView topTitle, title, message;
    private final Button positive, negative;

    public LovelyStandardDialog(Context context, ButtonLayout buttonLayout) {
        this.context = context;
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        top = new LinearLayout(context);
        top.setOrientation(LinearLayout.VERTICAL);
        top.setPadding(24, 24, 24, 24);
        root.addView(top);
        icon = add(top, new ImageView(context));
        topTitle = add(top, new TextView(context));
        topTitle.setTextSize(20);
        title = add(root, new TextView(context));
        title.setTypeface(null, Typeface.BOLD);
        message = add(root, new TextView(context));
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(buttonLayout == ButtonLayout.VERTICAL ? LinearLayout.VERTICAL : LinearLayout.HORIZONTAL);
        root.addView(buttons);
        positive = button(buttons, DialogInterface.BUTTON_POSITIVE);
        negative = button(buttons, DialogInterface.BUTTON_NEGATIVE);
        dialog.setContentView(root);
    }

    /** Adds a view that stays hidden until a setter gives it content. */
    private <V extends View> V add(LinearLayout parent, V view) {
        view.setVisibility(View.GONE);
        view.setPadding(24, 12, 24, 12);
        parent.addView(view);
        return view;
    }

    private Button button(LinearLayout parent, int which) {
        Button button = add(parent, new Button(context));
        button.setId(which);
        button.setTag(dialog);
        return button;
    }

    private LovelyStandardDialog reveal(TextView view, CharSequence text) {
        view.setText(text);
        view.setVisibility(View.VISIBLE);
        return this;
    }

    private LovelyStandardDialog setButton(Button button, CharSequence text, final View.OnClickListener listener) {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                listener.onClick(v);
            }
        });
        return reveal(button, text);
    }

    public LovelyStandardDialog setTopColorRes(int colorRes) {
        top.setBackgroundColor(context.getResources().getColor(colorRes));
        return this;
    }

    public LovelyStandardDialog setTopTitle(CharSequence text) {
        return reveal(topTitle, text);
    }

    public LovelyStandardDialog setTopTitleColor(int color) {
        topTitle.setTextColor(color);
        return this;
    }

    public LovelyStandardDialog setIcon(int drawableRes) {
        icon.setImageResource(drawableRes);
        icon.setVisibility(View.VISIBLE);
        return this;
    }

    public LovelyStandardDialog setCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
        return this;
    }

    public LovelyStandardDialog setTitle(int stringRes) {
        return setTitle(context.getString(stringRes));
    }

    public LovelyStandardDialog setTitle(CharSequence text) {
        return reveal(title, text);
    }

    public LovelyStandardDialog setMessage(int stringRes) {
        return setMessage(context.getString(stringRes));
    }

    public LovelyStandardDialog setMessage(CharSequence text) {
        return reveal(message, text);
    }

    /** The dialog is built anew by its activity's onCreate, so there is no state to restore. */
    public LovelyStandardDialog setSavedInstanceState(Bundle savedInstanceState) {
        // The bundle is ignored in this stub, whereas the LovelyDialog library uses it, together
        // with its save-state handler, to restore a dialog that was showing before a configuration
        // change.
        return this;
    }

    public LovelyStandardDialog setButtonsColorRes(int colorRes) {
        int color = context.getResources().getColor(colorRes);
        positive.setTextColor(color);
        negative.setTextColor(color);
        return this;
    }

    public LovelyStandardDialog setPositiveButton(int stringRes, View.OnClickListener listener) {
        return setPositiveButton(context.getString(stringRes), listener);
    }

    public LovelyStandardDialog setPositiveButton(CharSequence text, View.OnClickListener listener) {
        return setButton(positive, text, listener);
    }

    public LovelyStandardDialog setNegativeButton(CharSequence text, View.OnClickListener listener) {
        return setButton(negative, text, listener);
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }
}
