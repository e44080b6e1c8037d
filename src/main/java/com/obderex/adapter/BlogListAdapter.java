/*
 * Binds FinalBlockData entries to blog rows that show a reformatted date, a title and an HTML
 * excerpt. Every row's button shares the single click listener from the caller and carries its row
 * position as a tag. The listener reads that tag to find which entry was tapped.
 */
package com.obderex.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.model.FinalBlockData;
import com.obderex.staticmethod.ChangeDateFormat;

import java.util.List;

public class BlogListAdapter extends RecyclerView.Adapter<BlogListAdapter.MyViewHolder> {

    private Context mActivity;
    private View.OnClickListener onClickListener;
    private List<FinalBlockData> arr_list;

    public BlogListAdapter(Context mActivity,
                           View.OnClickListener onClickListener,
                           List<FinalBlockData> arr_list) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_blog, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The stored timestamp is read with the pattern yyyy-MM-dd HH:mm:ss and shown as a short
        // month name, a two-digit day and the year.
        holder.date.setText(ChangeDateFormat.getDateFormatFromOneToOther(arr_list.get(position).getDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy"));

        holder.title.setText(arr_list.get(position).getTitle());

        // The excerpt arrives as HTML
        holder.excerpt.setText(Html.fromHtml(arr_list.get(position).getExcerpt()));

        holder.button4.setOnClickListener(onClickListener);
        // The tag is set again on each bind, so a recycled button reports its current position,
        // not the one it had before.
        holder.button4.setTag(position);

    }

    @Override
    public int getItemCount() {
        return arr_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView4;
        TextView title, date,excerpt;
        Button button4;


        public MyViewHolder(View view) {
            super(view);
            imageView4 = view.findViewById(R.id.imageView4);
            title = view.findViewById(R.id.textView12);
            date = view.findViewById(R.id.textView13);
            excerpt = view.findViewById(R.id.textView16);
            button4 = view.findViewById(R.id.button4);
        }
    }
}
