/*
 * Binds ResponseNewsData entries to news rows that show a reformatted date, a title and a
 * description. The binding adds no click handling; the rows are display only.
 */
package com.obderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.model.ResponseNewsData;
import com.obderex.staticmethod.ChangeDateFormat;

import java.util.ArrayList;

public class NewsListAdapter extends RecyclerView.Adapter<NewsListAdapter.MyViewHolder> {

    private Context mActivity;
    private View.OnClickListener onClickListener;
    private ArrayList<ResponseNewsData> arr_list;

    public NewsListAdapter(Context mActivity, View.OnClickListener onClickListener, ArrayList<ResponseNewsData> arr_list) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
    }

    @Override
    public NewsListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_news, parent, false);
        return new NewsListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // The date is parsed with yyyy-MM-dd HH:mm:ss and shown as a short month name, a two-digit
        // day and the year.
        holder.date.setText(ChangeDateFormat.getDateFormatFromOneToOther(arr_list.get(position).getDate(), "yyyy-MM-dd HH:mm:ss", "MMM dd, yyyy"));

        holder.title.setText(arr_list.get(position).getTitle());

       // The description is set as plain text, with no HTML conversion.
       holder.desc.setText(arr_list.get(position).getDescription());

    }

    @Override
    public int getItemCount() {
        return arr_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView4;
        TextView title, date,desc;
        Button button4;


        public MyViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.title);
            // In row_news, the date is shown in the view whose id is imageView4.
            date = view.findViewById(R.id.imageView4);
            desc = view.findViewById(R.id.textView3);
            button4 = view.findViewById(R.id.button4);
        }
    }
}
