// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/**
 * A picker in a dialog: a bar with cancel, title and confirm, above columns of choices. It sits
 * along the bottom of the screen, or centred when built as a dialog.
 */
public abstract class BasePickerView {
    protected final PickerOptions options;
    private final Dialog dialog;
    private final LinearLayout container;
    private final LinearLayout columns;

    protected BasePickerView(PickerOptions options) {
        this.options = options;
        Context context = options.context;
        dialog = new Dialog(context);
        LinearLayout bar = new LinearLayout(context);
        bar.addView(button(options.cancelText, options.cancelColor, v -> dialog.dismiss()));
        TextView title = new TextView(context);
        title.setText(options.title);
        title.setTextColor(Color.BLACK);
        title.setTextSize(16);
        title.setGravity(Gravity.CENTER);
        bar.addView(title, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1));
        bar.addView(button(options.submitText, options.submitColor, v -> {
            dialog.dismiss();
            onSubmit(v);
        }));
        columns = new LinearLayout(context);
        container = new LinearLayout(context);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setBackgroundColor(Color.WHITE);
        container.addView(bar);
        container.addView(columns);
        FrameLayout root = new FrameLayout(context);
        root.addView(container, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, options.isDialog ? Gravity.CENTER : Gravity.BOTTOM));
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setGravity(options.isDialog ? Gravity.CENTER : Gravity.BOTTOM);
    }

    private TextView button(String text, int color, View.OnClickListener listener) {
        TextView view = new TextView(options.context);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(15);
        view.setPadding(dp(15), dp(12), dp(15), dp(12));
        view.setOnClickListener(listener);
        return view;
    }

    int dp(int value) {
        return (int) (value * options.context.getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Called with the confirm button once the choice is confirmed and the dialog closed. */
    protected abstract void onSubmit(View v);

    public void show() {
        dialog.show();
    }

    public Dialog getDialog() {
        return dialog;
    }

    /** The panel holding the bar and the columns, inside a FrameLayout that fills the dialog. */
    public ViewGroup getDialogContainerLayout() {
        return container;
    }

    /** With false, the back key no longer closes the picker; cancel still does. */
    public void setKeyBackCancelable(boolean cancelable) {
        dialog.setOnKeyListener((d, keyCode, event) -> !cancelable && keyCode == KeyEvent.KEYCODE_BACK);
    }

    /** One column of choices: tapping a row chooses it, shown in textColorCenter, the rest grey. */
    class Column extends ListView {
        private List<?> items = Collections.emptyList();
        int selected;
        Runnable onChange;
        private final BaseAdapter adapter = new BaseAdapter() {
            @Override
            public int getCount() {
                return items.size();
            }

            @Override
            public Object getItem(int position) {
                return items.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = convertView != null ? (TextView) convertView : new TextView(getContext());
                view.setGravity(Gravity.CENTER);
                view.setPadding(0, dp(10), 0, dp(10));
                view.setTextSize(options.contentTextSize);
                view.setText(String.valueOf(items.get(position)));
                view.setTextColor(position == selected ? options.textColorCenter : 0xFFA8A8A8);
                return view;
            }
        };

        Column() {
            super(options.context);
            setDivider(new ColorDrawable(options.dividerColor));
            setDividerHeight(1);
            setAdapter(adapter);
            setOnItemClickListener((parent, view, position, id) -> {
                select(position);
                if (onChange != null) onChange.run();
            });
            columns.addView(this, new LinearLayout.LayoutParams(0, dp(200), 1));
        }

        void setItems(List<?> list, int index) {
            items = list != null ? list : Collections.emptyList();
            select(index);
        }

        void select(int index) {
            selected = Math.max(0, Math.min(index, items.size() - 1));
            adapter.notifyDataSetChanged();
            if (selected < getFirstVisiblePosition() || selected > getLastVisiblePosition()) setSelection(selected);
        }
    }
}
