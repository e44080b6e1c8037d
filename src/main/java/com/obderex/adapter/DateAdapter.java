/*
 * Shows each string of the list as a clickable section-header row. The caller's listener receives
 * the tapped TextView, whose tag holds that row's index in the list.
 */
package com.obderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;

import java.util.List;

public class DateAdapter extends RecyclerView.Adapter<DateAdapter.MyViewHolder> {

    private Context mActivity;
    private View.OnClickListener onClickListener;
    private List<String> arr_list;

    public DateAdapter(Context mActivity, View.OnClickListener onClickListener, List<String> arr_list) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_section_header, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_date.setOnClickListener(onClickListener);
        // The tag is reset on each bind, so a recycled header reports its current index rather
        // than an old one.
        holder.tv_date.setTag(position);
        holder.tv_date.setText(arr_list.get(position));
    }

    @Override
    public int getItemCount() {
        return arr_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date;
        ImageView iv_flag;
        View view1;

        public MyViewHolder(View view) {
            // Only tv_date is looked up; iv_flag and view1 stay null.
            super(view);

            tv_date = view.findViewById(R.id.tv_date);



        }
    }

}
