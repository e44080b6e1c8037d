/*
 * Shows a list of notifications in a RecyclerView, one swipeable row per NotificationData item
 * with a title, a description, an optional URL line and a relative age such as minutes or days
 * ago. onBindViewHolder fills each row from the shared list and hands both the delete area and the
 * URL line to the one click listener given at construction. The listener tells them apart by tag:
 * the delete area carries the bound position, and the URL line carries the item itself.
 * getFormatDate parses the item's created stamp, takes its gap to the current time in seconds and
 * picks the first size bucket that matches.
 */
package com.obderex.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.model.NotificationData;
import com.obderex.swipereveal.SwipeRevealLayout;
import com.obderex.swipereveal.ViewBinderHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.MyViewHolder>
{

    /**
     * Shared by the delete area and the URL line of every row; the listener reads the tapped
     * view's tag to learn which one it was.
     */
    private View.OnClickListener clickListener;
    /**
     * Tracks each row's swipe layout under a per-item key; setOpenOnlyOne(true) is applied here,
     * once, before any row is bound.
     */
    private final ViewBinderHelper binderHelper;
    private Context mContext;
    /**
     * Held by reference, not copied, so getItemCount and every bind read the owner's list
     * directly.
     */
    ArrayList <NotificationData> notificationData;

    public NotificationAdapter(ArrayList <NotificationData> notificationData, View.OnClickListener clickListener, Context context) {

        this.clickListener=clickListener;
        this.mContext=context;
        this.notificationData=notificationData;
        binderHelper = new ViewBinderHelper();
        binderHelper.setOpenOnlyOne(true);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_notification,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        // The key is the item's toString value, so two items with equal strings share one swipe
        // state.
        final String swipeStateKey = String.valueOf(notificationData.get(position));
        binderHelper.bind(holder.swipeLayout, swipeStateKey);

        // Rows alternate by position: 0, 2 and 4 get colorPrimary, while 1, 3 and 5 get
        // colorWhite.
        if (position%2==0){

            holder.bg_color.setBackgroundColor(mContext.getResources().getColor(R.color.colorPrimary));
        }
        else {
            holder.bg_color.setBackgroundColor(mContext.getResources().getColor(R.color.colorWhite));
        }

        holder.tv_title.setText(notificationData.get(position).getTitle());
        holder.desc.setText(notificationData.get(position).getDescription());

        // A null or empty URL clears the text, so a recycled row does not keep an earlier item's
        // URL.
        if (notificationData.get(position).getUrl() != null && !notificationData.get(position).getUrl().isEmpty()){
            holder.url.setText("URL: "+notificationData.get(position).getUrl());
        } else {
            holder.url.setText("");
        }

        holder.deleteLayout.setOnClickListener(clickListener);
        // The tag is the position at bind time and is not refreshed if rows move without a rebind.
        holder.deleteLayout.setTag(position);

        // The URL line carries the whole item, so the listener can read its URL without an index
        // lookup.
        holder.url.setTag(notificationData.get(position));
        holder.url.setOnClickListener(clickListener);

        // A missing stamp blanks the date; a stamp that fails to parse also ends blank, because
        // getFormatDate then returns an empty string.
        if (notificationData.get(position).getCreated() != null && !notificationData.get(position).getCreated().isEmpty()){
            holder.right_txt_date.setText(getFormatDate(notificationData.get(position).getCreated()));
        } else {
            holder.right_txt_date.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return notificationData.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Field initializers run after the super call, so itemView is already set when
         * findViewById runs.
         */
        private SwipeRevealLayout swipeLayout = itemView.findViewById(R.id.swipe_layout);
        private View deleteLayout = itemView.findViewById(R.id.delete_layout);

        private TextView left_txt_message;
        private TextView right_txt_message;
        private TextView tv_title;
        private TextView desc;
        private TextView url;

        private TextView right_txt_date;
        private TextView tv_date_time;
        private View edit_layout;
        private ImageView iv_image;
        private LinearLayout bg_color;

        private MyViewHolder(@NonNull final View itemView) {
            super(itemView);

            tv_title = itemView.findViewById(R.id.tv_title);
            desc = itemView.findViewById(R.id.desc);
            url = itemView.findViewById(R.id.url);
            right_txt_date = itemView.findViewById(R.id.right_txt_date);
            iv_image = itemView.findViewById(R.id.iv_image);
            bg_color = itemView.findViewById(R.id.bg_color);

        }
    }

    /**
     * Returns the age label for a stamp in yyyy-MM-dd HH:mm:ss form, parsed in the device's
     * default time zone, or an empty string if any step throws.
     */
    public String getFormatDate(String dateStr){

        Date today = Calendar.getInstance().getTime();
        String strOfDate = "";
        try {

            Date createdDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(dateStr);
            // Adds 18000 to the millisecond gap before the division, so the age comes out 18
            // seconds higher; for example a gap of 100000 ms gives diff 118.
            long diff = (today.getTime() - createdDate.getTime() + 18000) / 1000;
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(createdDate);
            // Zero-based month of the created date, with January as 0, read before the calendar is
            // moved to today.
            int createdMonthIndex = calendar.get(Calendar.MONTH);
            calendar.setTime(today);

            //Month of the parsed date in MM.
            int createdMonth = Integer.parseInt(new SimpleDateFormat("MM").format(createdDate));

            // Every bucket below compares against diff, the age in seconds. A stamp later than now
            // gives a negative value and falls into "just now".
            if (diff <15){
                // Covers any diff below 15, including negative values.
                strOfDate = mContext.getString(R.string.lbl_justnow);
            }
            else if(diff<60){
                // Example: diff 42 gives 42 followed by the seconds-ago label.
                strOfDate = diff + " "+mContext.getResources().getString(R.string.lbl_seconds_ago);
            }
            else if (diff < (60 * 60)) {

                // Integer division truncates: diff 119 gives 1 and the singular label, and diff
                // 120 gives 2.
                long min = diff / 60;
                if (min==1) {
                    strOfDate = min + " "+mContext.getResources().getString(R.string.lbl_min_ago);
                }else {
                    strOfDate = min +" "+ mContext.getResources().getString(R.string.lbl_mins_ago);
                }
            }
            else if ( diff < (60 * 60 * 24 )) {

                // Whole hours, truncated: diff 7199 is 1 hour and 7200 is 2.
                long hr = diff / (60 * 60);
                System.out.println("hey temp3:" + hr);

                if ( hr==1 ) {

                    strOfDate =  hr + " "+mContext.getResources().getString(R.string.lbl_hr_ago);
                }else {
                    strOfDate =  hr + " "+mContext.getResources().getString(R.string.lbl_hrs_ago);
                }

            }else if (diff < (60 * 60 * 24 * 7) ){

                // Whole days below a week: diff 200000 gives 2.
                long days = diff / (60 * 60 * 24);

                if (days==1) {
                    strOfDate = days + " "+ mContext.getResources().getString(R.string.lbl_day_ago);
                }else {
                    strOfDate = days + " "+ mContext.getResources().getString(R.string.lbl_days_ago);
                }

            } else if (diff < (60 * 60 * 24 * 7 * 4) ) {

                // Only ages from 7 to just under 28 days reach here, so week is 1, 2 or 3; for
                // example 20 days gives 2.
                long week = diff / (60 * 60 * 24 * 7);
                if (week<=4){

                    if (week<1){
                        strOfDate = mContext.getResources().getString(R.string.lbl_lstweek_ago);
                    }else {
                        strOfDate = week + " "+mContext.getResources().getString(R.string.lbl_week_ago);
                    }
                }else{

                    int count = createdMonth - createdMonthIndex;
                    Log.e("count : " , String.valueOf(count));
                    strOfDate = count  + " "+mContext.getResources().getString(R.string.lbl_month_ago);
                }
            } else if (diff < (60 * 60 * 24 * 365) ) {

                // A month counts as 30 days here: 45 days gives 1 and the one-month label, 28 or
                // 29 days give 0 and take the same label, and 95 days gives 3.
                long month = diff / (60 * 60 * 24 * 30);
                System.out.println("hey temp2:" + month);

                if (month<=12){

                    if (month <= 1) {
                        strOfDate = mContext.getResources().getString(R.string.lbl_onemonth_ago);
                    } else {
                        strOfDate = month + " "+mContext.getResources().getString(R.string.lbl_month_ago);
                    }
                }
            }else if(diff > (60 * 60 * 24 * 365) ){

                // A year counts as 360 days here: 400 days gives 1 and the one-year label, and 800
                // days gives 2.
                long year = diff / (60 * 60 * 24 * 30 * 12);
                System.out.println("hey temp8:" + year);

                if (year==1) {
                    strOfDate = mContext.getResources().getString(R.string.lbl_oneyear_ago);
                }else {
                    strOfDate = year + " "+mContext.getResources().getString(R.string.lbl_year_ago);
                }
            }

        }catch (Exception e){

            // Parse and other errors are printed and swallowed, so strOfDate stays empty.
            e.printStackTrace();
        }

        return strOfDate;
    }
}
