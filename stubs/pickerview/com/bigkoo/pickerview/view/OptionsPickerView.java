// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import java.util.List;

/** Picks one option, or two linked ones: the second column lists the options of the first's choice. */
public class OptionsPickerView<T> extends BasePickerView {
    private final Column first = new Column();
    private final Column second = new Column();
    private List<List<T>> linked;

    public OptionsPickerView(PickerOptions options) {
        super(options);
        first.onChange = () -> second.setItems(linkedTo(first.selected), 0);
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        linked = options2;
        first.setItems(options1, 0);
        second.setVisibility(options2 != null ? View.VISIBLE : View.GONE);
        second.setItems(linkedTo(0), 0);
    }

    private List<T> linkedTo(int index) {
        return linked != null && index < linked.size() ? linked.get(index) : null;
    }

    @Override
    protected void onSubmit(View v) {
        options.optionsSelectListener.onOptionsSelect(first.selected, linked != null ? second.selected : 0, 0, v);
    }
}
