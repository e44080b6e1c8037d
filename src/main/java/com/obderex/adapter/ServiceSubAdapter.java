/*
 * Shows an array of sub-service names, one text row each, as the inner grid of a service row. It
 * also offers extractYoutubeId, which reads the v parameter from a video URL's query string.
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

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class ServiceSubAdapter extends RecyclerView.Adapter<ServiceSubAdapter.MyViewHolder> {
    private Context mActivity;
    private String videoId;
    private View.OnClickListener onClickListener;
    private List<String> arr_list;
    private ArrayList<String> youtube_links;
    private String videotitle;
    /**
     * Its length is the item count; the array is held by reference, not copied.
     */
    private String[] sub_service;

    public ServiceSubAdapter(Context mActivity, String[] sub_service) {
        this.mActivity = mActivity;
        this.sub_service = sub_service;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_service,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        holder.sub_title.setText(sub_service[position]);
        // Marks the text view as selected, because a TextView runs marquee scrolling only while it
        // is selected or focused.
        holder.sub_title.setSelected(true);
    }

    @Override
    public int getItemCount() {
        return sub_service.length;
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView sub_title;
        ImageView video_id;

        public MyViewHolder( View view) {
            super(view);
            sub_title=view.findViewById(R.id.sub_title);
        }
    }


    /**
     * Parses the URL, splits its query on & and each pair on =, and keeps the value of the last v
     * key; a query of v=abc&t=10 yields abc. It returns null when no v key is present. The URL
     * must have a query and each v pair must contain =, or the split or the array read throws.
     */
    public String extractYoutubeId(String youtubeUrl) throws MalformedURLException {
        URL url = new URL(youtubeUrl);
        String query = url.getQuery();
        String[] param = query.split("&");
        String id = null;
        for (String row : param) {
            String[] keyAndValue = row.split("=");
            if (keyAndValue[0].equals("v")) {
                id = keyAndValue[1];
            }
        }
        return id;
    }

}
