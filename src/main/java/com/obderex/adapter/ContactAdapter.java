/*
 * Binds ResponseContactData entries to contact rows that show an address, a title, a WhatsApp
 * value and a flag image loaded by Glide. The email text of every row shares the caller's click
 * listener and is tagged with its row position, so the listener can look up the entry. The divider
 * view is hidden on the last row only.
 */
package com.obderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obderex.R;
import com.obderex.model.ResponseContactData;

import java.util.List;

public class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.MyViewHolder> {

    private Context mActivity;
    private View.OnClickListener onClickListener;
    private List<ResponseContactData> arr_list;

    public ContactAdapter(Context mActivity, View.OnClickListener onClickListener, List<ResponseContactData> arr_list) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_contact, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        ResponseContactData responseContactData = arr_list.get(position);

        // Every row sets the divider's visibility explicitly, so a recycled row that was last
        // before gets its divider back. Example: with 3 entries, positions 0 and 1 show it and
        // position 2 hides it.
        if (position == arr_list.size() - 1) {
            holder.view1.setVisibility(View.GONE);
        } else {
            holder.view1.setVisibility(View.VISIBLE);
        }
        holder.tv_address.setText(arr_list.get(position).getAddress());
        holder.tv_country_name.setText(arr_list.get(position).getTitle());
        holder.tv_whatsup_ans.setText(arr_list.get(position).getWhatsapp());
        Glide.with(mActivity).load(arr_list.get(position).getFlag()).apply(new RequestOptions()).into(holder.iv_flag);
        holder.tv_email.setOnClickListener(onClickListener);
        // The position tag is how the shared listener knows which entry's email was tapped; it is
        // reset on each bind so it matches the current row.
        holder.tv_email.setTag(position);
    }

    @Override
    public int getItemCount() {
        return arr_list.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_price, tv_status, tv_address, tv_country_name, tv_whatsup_ans, tv_email;
        ImageView iv_flag;
        View view1;

        public MyViewHolder(View view) {
            super(view);
            tv_address = view.findViewById(R.id.tv_address);
            tv_country_name = view.findViewById(R.id.tv_country_name);
            // The WhatsApp value is shown in the view whose id is textView5.
            tv_whatsup_ans = view.findViewById(R.id.textView5);
            tv_email = view.findViewById(R.id.tv_email);
            iv_flag = view.findViewById(R.id.iv_flag);
            view1 = view.findViewById(R.id.view1);
        }
    }

}
