/*
 * Draws one month as a 6-by-7 grid of text cells and marks only the dates supplied by the caller
 * as tappable. setDateList and setMinDate fill dateIndex and minDate, while setDate and the arrow
 * buttons move the month field. Each of these calls render, which rewrites every cell's text, tag,
 * content description and colors from that shared state. Taps on enabled cells reach the listener
 * with the cell's Date, and the arrow buttons redraw before they notify it.
 */
package com.obderex;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Month calendar built in code (no layout files). Only the days given to setDateList (strings
 * "yyyy-MM-dd", e.g. "2021-05-03") that are not before the min date are enabled. A tapped day view
 * carries the index of its date in that list as its content description ("0", "1", ...).
 */
public class RobotoCalendarView extends LinearLayout {

    /**
     * Callbacks for the hosting screen; none fires until a listener is set, since every call site
     * checks for null.
     */
    public interface RobotoCalendarListener {
        void onDayClick(Date daySelectedDate, View view);

        void onDayLongClick(Date daySelectedDate);

        void onRightButtonClick();

        void onLeftButtonClick();
    }

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    private static final int COLOR_TEXT = 0xFF212121;
    private static final int COLOR_DISABLED = 0xFFBDBDBD;
    private static final int COLOR_AVAILABLE = 0xFF1E88E5;

    /** First day of the month shown, at midnight. */
    private final Calendar month = Calendar.getInstance();
    /** Date key ("yyyy-MM-dd") -> index in the list given to setDateList. */
    private final Map<String, Integer> dateIndex = new HashMap<>();
    /**
     * Used both to parse the caller's strings and to build lookup keys from grid dates, so the two
     * always agree on format; the US locale keeps the digits ASCII.
     */
    private final SimpleDateFormat keyFormat = new SimpleDateFormat(DATE_FORMAT, Locale.US);
    private Calendar minDate;
    private boolean shortWeekDays;
    private RobotoCalendarListener listener;

    private final TextView title;
    private final TextView[] weekDayViews = new TextView[7];
    private final LinearLayout[] weekRows = new LinearLayout[6];
    /**
     * The cell for column c of week row r sits at r * 7 + c; 42 cells cover any month, whose 1st
     * can fall on any weekday.
     */
    private final TextView[] dayViews = new TextView[42];

    public RobotoCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        // Strict parsing rejects impossible dates such as "2021-02-30" with ParseException instead
        // of rolling them into March.
        keyFormat.setLenient(false);
        int pad = dp(8);
        setPadding(pad, pad, pad, pad);

        // Title row: previous button, "May 2021", next button
        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button left = new Button(context);
        left.setText("<");
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, -1);
                render();
                if (listener != null) {
                    listener.onLeftButtonClick();
                }
            }
        });
        Button right = new Button(context);
        right.setText(">");
        right.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                month.add(Calendar.MONTH, 1);
                render();
                if (listener != null) {
                    listener.onRightButtonClick();
                }
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTextColor(COLOR_TEXT);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        header.addView(left, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(right, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Week-day headers, Sunday first
        LinearLayout weekHeader = new LinearLayout(context);
        for (int i = 0; i < 7; i++) {
            weekDayViews[i] = cell(context, weekHeader);
            weekDayViews[i].setTextColor(COLOR_TEXT);
            weekDayViews[i].setTypeface(Typeface.DEFAULT_BOLD);
        }
        addView(weekHeader, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Day grid: 6 weeks x 7 days
        OnClickListener dayClick = new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.isEnabled() && listener != null) {
                    // Only in-month cells are ever enabled, and each of them carries a Date tag,
                    // so the cast receives a date here.
                    listener.onDayClick((Date) v.getTag(), v);
                }
            }
        };
        OnLongClickListener dayLongClick = new OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (v.isEnabled() && listener != null) {
                    listener.onDayLongClick((Date) v.getTag());
                }
                // Returning true consumes the long press, so no click follows it.
                return true;
            }
        };
        for (int r = 0; r < 6; r++) {
            weekRows[r] = new LinearLayout(context);
            for (int c = 0; c < 7; c++) {
                TextView day = cell(context, weekRows[r]);
                day.setOnClickListener(dayClick);
                day.setOnLongClickListener(dayLongClick);
                dayViews[r * 7 + c] = day;
            }
            addView(weekRows[r], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        // Runs last because render writes to the title, header and grid views built above.
        setDate(new Date());
    }

    public void setRobotoCalendarListener(RobotoCalendarListener listener) {
        this.listener = listener;
    }

    /** true: one-letter week-day headers ("M"); false: short names ("Mon"). */
    public void setShortWeekDays(boolean shortWeekDays) {
        this.shortWeekDays = shortWeekDays;
        render();
    }

    public void showDateTitle(boolean show) {
        // INVISIBLE keeps the title's space, so the arrow buttons do not shift.
        title.setVisibility(show ? VISIBLE : INVISIBLE);
    }

    /** Shows the month containing this date. */
    public void setDate(Date date) {
        month.setTime(date);
        // Pinning the 1st at midnight gives render the weekday the month starts on and keeps month
        // stepping on the same anchor.
        month.set(Calendar.DAY_OF_MONTH, 1);
        month.set(Calendar.HOUR_OF_DAY, 0);
        month.set(Calendar.MINUTE, 0);
        month.set(Calendar.SECOND, 0);
        month.set(Calendar.MILLISECOND, 0);
        render();
    }

    /** The selectable dates, "yyyy-MM-dd" strings; unparsable entries are skipped. */
    public void setDateList(List<String> dates) {
        dateIndex.clear();
        if (dates != null) {
            for (int i = 0; i < dates.size(); i++) {
                String date = dates.get(i);
                if (date == null) {
                    continue;
                }
                try {
                    // Round-tripping normalises the key: "2021-5-3" and " 2021-05-03 " both become
                    // "2021-05-03".
                    String key = keyFormat.format(keyFormat.parse(date.trim()));
                    if (!dateIndex.containsKey(key)) {
                        // The stored index is the position in the full list, counting skipped
                        // entries, and a repeated date keeps its first index: [null, "2021-05-03",
                        // "2021-05-03"] maps the key to 1.
                        dateIndex.put(key, i);
                    }
                } catch (ParseException ignored) {
                    // not a date: never selectable
                }
            }
        }
        render();
    }

    /** Days before this day (time ignored) are disabled; null = no limit. */
    public void setMinDate(Calendar minDate) {
        // A copy is kept, so later changes to the caller's Calendar do not move the limit until
        // this is called again.
        this.minDate = minDate == null ? null : (Calendar) minDate.clone();
        render();
    }

    private void render() {
        title.setText(new SimpleDateFormat("MMMM yyyy", Locale.getDefault()).format(month.getTime()));
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays(); // [1] = Sunday
        for (int i = 0; i < 7; i++) {
            String name = names[Calendar.SUNDAY + i];
            // Headers always start at Sunday, matching the offset below; with shortWeekDays on,
            // "Mon" shrinks to "M".
            weekDayViews[i].setText(shortWeekDays && name.length() > 1 ? name.substring(0, 1) : name);
        }

        Calendar day = (Calendar) month.clone();
        // Number of blank cells before the 1st: May 2021 starts on a Saturday, so offset is 6 and
        // count is 31.
        int offset = day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
        int count = day.getActualMaximum(Calendar.DAY_OF_MONTH);
        for (int i = 0; i < dayViews.length; i++) {
            TextView cell = dayViews[i];
            // Cell i shows day i - offset + 1; in May 2021 cell 6 shows 1 and cell 36 shows 31,
            // while cells outside 1..count stay blank and disabled.
            int dayOfMonth = i - offset + 1;
            boolean inMonth = dayOfMonth >= 1 && dayOfMonth <= count;
            Integer index = null;
            if (inMonth) {
                day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                index = dateIndex.get(keyFormat.format(day.getTime()));
                // A listed date earlier than the min date loses its index; comparing dayKey values
                // ignores the time of day.
                if (index != null && minDate != null && dayKey(day) < dayKey(minDate)) {
                    index = null;
                }
            }
            boolean available = index != null;
            cell.setText(inMonth ? String.valueOf(dayOfMonth) : "");
            cell.setTag(inMonth ? day.getTime() : null);
            cell.setContentDescription(available ? String.valueOf(index) : null);
            cell.setEnabled(available);
            cell.setTextColor(available ? Color.WHITE : COLOR_DISABLED);
            cell.setTypeface(available ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setBackgroundColor(available ? COLOR_AVAILABLE : Color.TRANSPARENT);
        }
        for (int r = 0; r < weekRows.length; r++) {
            // A row shows only if it holds at least one in-month cell: May 2021 needs 6 + 31 = 37
            // cells, so all six rows show, while February 2015, starting on Sunday with 28 days,
            // hides rows 4 and 5.
            weekRows[r].setVisibility(r * 7 < offset + count ? VISIBLE : GONE);
        }
    }

    private TextView cell(Context context, LinearLayout row) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setMaxLines(1);
        // Zero width with weight 1 splits each row into equal columns; cells are 40dp tall with
        // 2dp margins.
        LayoutParams params = new LayoutParams(0, dp(40), 1f);
        params.setMargins(dp(2), dp(2), dp(2), dp(2));
        row.addView(view, params);
        return view;
    }

    private static int dayKey(Calendar c) {
        // Packs a date as yyyymmdd, adding 1 to the zero-based month, so integer order matches
        // date order: 3 May 2021 becomes 20210503.
        return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private int dp(int value) {
        // Converts dp to pixels by screen density, rounding: 8dp at density 2.0 gives 16 px.
        return Math.round(value * getResources().getDisplayMetrics().density);
    }
}
