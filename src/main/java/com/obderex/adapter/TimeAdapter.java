/*
 * Shows a list of time strings, one tappable text per row. Every row shares the click listener
 * given at construction, and the listener learns which entry was tapped from the position stored
 * in the text view's tag.
 */
package com.obderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;

import java.util.List;

public class TimeAdapter extends RecyclerView.Adapter<TimeAdapter.MyViewHolder> {
    private Context mActivity;
    private View.OnClickListener onClickListener;
    private List<String> arr_list;

    public TimeAdapter(Context mActivity, View.OnClickListener onClickListener, List<String> arr_list) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_row,parent,false);
         return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.tv_time.setOnClickListener(onClickListener);
        // The tag holds the bind-time position as an Integer index into arr_list; for example,
        // tapping the third row gives 2.
        holder.tv_time.setTag(position);
        holder.tv_time.setText(arr_list.get(position));
    }

    @Override
    public int getItemCount() {
        // Size of the list passed in, which is held by reference.
        return arr_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_time;
        ImageView iv_flag;
        View view1;
        public MyViewHolder( View view) {
            super(view);
            tv_time=view.findViewById(R.id.tv_time);
        }
    }
}
