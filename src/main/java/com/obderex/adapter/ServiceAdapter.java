/*
 * Lists services, each row showing the service name above a nested, two-column vertical grid of
 * that service's sub-service names. On every bind, onBindViewHolder builds a new ServiceSubAdapter
 * and GridLayoutManager for the row's inner RecyclerView. refereceData swaps in a new list and
 * redraws all rows.
 */
package com.obderex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.model.ResponseServiceData;

import java.util.ArrayList;
import java.util.List;

public class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.MyViewHolder> {
    private Context mActivity;
    private String videoId;
    private View.OnClickListener onClickListener;
    private List<String> arr_list;
    /**
     * Set by the constructor and replaced by refereceData; getItemCount and each bind read it.
     */
    private ArrayList<ResponseServiceData> responseServiceData;
    private String videotitle;

    public ServiceAdapter(Context mActivity, View.OnClickListener onClickListener,
                          ArrayList<ResponseServiceData> responseServiceData) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
        this.responseServiceData = responseServiceData;
        this.videotitle = videotitle;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service_main,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        holder.title.setText(responseServiceData.get(position).getService_name());

        // A row gets a nested grid only when the service has at least one sub-service; otherwise
        // a recycled row's grid is emptied.
        if (responseServiceData.get(position).getSub_service()!= null && responseServiceData.get(position).getSub_service().length > 0){
            // A fresh adapter on each bind means a recycled row's inner grid never shows the
            // earlier service's entries.
            holder.sub_recyclerview.setAdapter(new ServiceSubAdapter(mActivity,responseServiceData.get(position).getSub_service()));

            // Two columns, vertical, not reversed: four sub-services fill two rows of two.
            holder.sub_recyclerview.setLayoutManager(new GridLayoutManager(mActivity, 2,
                    RecyclerView.VERTICAL, false));

        } else {
            holder.sub_recyclerview.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return responseServiceData.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView video_id;
        RecyclerView sub_recyclerview;

        public MyViewHolder(@NonNull View view) {
            super(view);

            title=view.findViewById(R.id.title);
            sub_recyclerview=view.findViewById(R.id.sub_recyclerview);

        }
    }

    /**
     * Any new list replaces the old one, and notifyDataSetChanged then rebinds every visible row
     * because no finer change set is known.
     */
    public void refereceData(ArrayList<ResponseServiceData> responseServiceData){
        this.responseServiceData = responseServiceData;
        this.notifyDataSetChanged();
    }
}
