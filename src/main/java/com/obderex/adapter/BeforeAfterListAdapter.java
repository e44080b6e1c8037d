/*
 * Shows the before image of each BeforeAfterModel item as a thumbnail, and opens a full-screen
 * dialog with that image when the thumbnail is tapped. When the last item is bound and a
 * bottom-reached listener is set, the adapter reports that position so the caller can fetch
 * another page and add it to the list. The list is held by reference, so new items must go into
 * that same list, followed by a notify call, before they appear.
 */
package com.obderex.adapter;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obderex.R;
import com.obderex.api.OnBottomReachedListener;
import com.obderex.model.BeforeAfterModel;

import java.util.ArrayList;

public class BeforeAfterListAdapter extends RecyclerView.Adapter<BeforeAfterListAdapter.MyViewHolder> {

    private Context mActivity;
    private ArrayList<BeforeAfterModel> beforeAfterModel;
    private View.OnClickListener onClickListener;
    private ArrayList<BeforeAfterListAdapter> arr_list;
    private OnBottomReachedListener onBottomReachedListener;
    private String key;
    private Dialog fullscreenDialog;

    /**
     * Called when the last row is bound; without one (BeforeAfterFragment1 loads a single page)
     * nothing more is asked for.
     */
    public void setOnBottomReachedListener(OnBottomReachedListener onBottomReachedListener) {
        this.onBottomReachedListener = onBottomReachedListener;
    }

        public BeforeAfterListAdapter(Context mActivity, View.OnClickListener onClickListener, ArrayList<BeforeAfterModel> beforeAfterModel,String key) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
        this.beforeAfterModel = beforeAfterModel;
        this.key=key;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_before_after, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Glide is asked to load only when the before-image URL is non-null.
        if(beforeAfterModel.get(position).getBefore_image() != null) {
            Glide.with(mActivity).load(beforeAfterModel.get(position).getBefore_image()).apply(new RequestOptions()).into(holder.imageView);
        }
        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The URL is looked up at tap time by the bound position; the dialog opens even
                // when that URL is null, because nothing here checks it.
                showFullScreenDialog(beforeAfterModel.get(position).getBefore_image());
            }
        });

        Log.e("BeforeAfterListAdapter", "" + position);
        Log.e("list_id", "" + beforeAfterModel.get(position).getId());

        //Pagination
        if (position == beforeAfterModel.size() - 1 && onBottomReachedListener != null) {
            onBottomReachedListener.onBottomReached(position);

        }

    }

    /**
     * Each tap builds a new full-screen Dialog and stores it in fullscreenDialog, the field that
     * the close button's listener dismisses.
     */
    private void showFullScreenDialog(String imageUrl) {
        fullscreenDialog = new Dialog(mActivity, R.style.DialogFullscreen);
        fullscreenDialog.setContentView(R.layout.activity_full_image);

        ImageView iv_advertisement = fullscreenDialog.findViewById(R.id.iv_advertisement);
        ImageView close = fullscreenDialog.findViewById(R.id.close);

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fullscreenDialog.dismiss();

            }
        });
        // display dialog
        fullscreenDialog.show();

        // The load starts after show(), so the placeholder drawable fills the view until the image
        // arrives.
        Glide.with(mActivity)
                .load(imageUrl)
                .apply(new RequestOptions().placeholder(R.drawable.demo_before_after))
                .into(iv_advertisement);
    }

    @Override
    public int getItemCount() {
        return beforeAfterModel.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date, tv_status, tv_car_model_name, tv_car_number, tv_price, tv_starting_address, tv_end_address;
        private TextView tv_id;
        LinearLayout ll_main;
        ImageView imageView;


        /**
         * Only the image view is looked up here; the text and layout fields are never assigned and
         * stay null.
         */
        public MyViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.imageView4);

        }
    }
}
