// Stand-in for the Android-PickerView library (com.bigkoo.pickerview), written from the app's calls.
package com.bigkoo.pickerview.view;

import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Picks a time, one column per shown field (year, month, day, hours, minutes, seconds). Fields
 * not shown keep the value of the first time. The time stays within the range, if one is set.
 */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private static final String[] UNITS = {"年", "月", "日", "时", "分", "秒"};
    private final Calendar time = Calendar.getInstance();
    private final Column[] wheels = new Column[FIELDS.length];
    private final int firstYear;
    private final int lastYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) time.setTimeInMillis(options.date.getTimeInMillis());
        firstYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        lastYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        for (int i = 0; i < FIELDS.length; i++) {
            final int field = FIELDS[i];
            final Column wheel = wheels[i] = new Column();
            wheel.setVisibility(i < options.type.length && options.type[i] ? View.VISIBLE : View.GONE);
            wheel.onChange = () -> {
                set(field, first(field) + wheel.selected);
                update();
            };
        }
        set(Calendar.YEAR, time.get(Calendar.YEAR)); // brings the first time within the range
        update();
    }

    /** The lowest value of the field, the value of its first row. */
    private int first(int field) {
        return field == Calendar.YEAR ? firstYear : field == Calendar.DAY_OF_MONTH ? 1 : 0;
    }

    /** Sets the field, keeping the day within the month and the time within the range. */
    private void set(int field, int value) {
        int day = time.get(Calendar.DAY_OF_MONTH);
        time.set(Calendar.DAY_OF_MONTH, 1);
        time.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            time.set(Calendar.DAY_OF_MONTH, Math.min(day, time.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        if (time.get(Calendar.YEAR) < firstYear) time.set(Calendar.YEAR, firstYear);
        if (time.get(Calendar.YEAR) > lastYear) time.set(Calendar.YEAR, lastYear);
        if (options.startDate != null && time.before(options.startDate)) time.setTimeInMillis(options.startDate.getTimeInMillis());
        if (options.endDate != null && time.after(options.endDate)) time.setTimeInMillis(options.endDate.getTimeInMillis());
    }

    /** Lists each field's values and marks the current one. */
    private void update() {
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int last = field == Calendar.YEAR ? lastYear : time.getActualMaximum(field);
            List<String> rows = new ArrayList<>();
            for (int value = first(field); value <= last; value++) {
                rows.add((field == Calendar.MONTH ? value + 1 : value) + UNITS[i]);
            }
            wheels[i].setItems(rows, time.get(field) - first(field));
        }
    }

    @Override
    protected void onSubmit(View v) {
        options.timeSelectListener.onTimeSelect(time.getTime(), v);
    }
}
