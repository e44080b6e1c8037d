/*
 * Shows a list of offers, each row built from a ResponseOffersData item with a title, a subtitle
 * and an image that Glide loads from the item's image value.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obderex.R;
import com.obderex.model.ResponseOffersData;

import java.util.List;

public class OfferAdapter extends RecyclerView.Adapter<OfferAdapter.MyViewHolder> {
    private Context mActivity;
    private View.OnClickListener onClickListener;
    /**
     * Held by reference; getItemCount reads its current size on every call.
     */
    private List<ResponseOffersData> arr_list;

    public OfferAdapter(Context mActivity, View.OnClickListener onClickListener, List<ResponseOffersData> arr_list) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_offer,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.title.setText(arr_list.get(position).getTitle());
        holder.tv_tittle.setText(arr_list.get(position).getSub_title());

        // Glide fills the image view with bn1 while the image loads, and the request is tied to
        // the given context.
        Glide.with(mActivity).load(arr_list.get(position).getImage())
                .apply(new RequestOptions().placeholder(R.drawable.bn1))
                .into(holder.iv_garden_image);

    }

    @Override
    public int getItemCount() {
        return arr_list.size();
    }

    /**
     * Looks up the three row views once per holder, so each bind only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title,tv_tittle;
        ImageView iv_garden_image;

        public MyViewHolder( View view) {
            super(view);
            title=view.findViewById(R.id.title);
            tv_tittle=view.findViewById(R.id.tv_tittle);
            iv_garden_image=view.findViewById(R.id.iv_garden_image);


        }
    }


}
