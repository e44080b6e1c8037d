/*
 * Lists video tips from YoutubeUrl items, each row showing a title and a thumbnail that Glide
 * loads. Tapping the thumbnail starts an ACTION_VIEW intent for the item's video link, and Android
 * hands that URI to whichever app handles it. extractYoutubeId reads the v parameter of a video
 * URL's query.
 */
package com.obderex.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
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
import com.obderex.model.YoutubeUrl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class VideoTipsAdapter extends RecyclerView.Adapter<VideoTipsAdapter.MyViewHolder> {
    private Context mActivity;
    private String videoId;
    private View.OnClickListener onClickListener;
    private List<String> arr_list;
    private ArrayList<YoutubeUrl> youtube_links;
    private String videotitle;

    public VideoTipsAdapter(Context mActivity, View.OnClickListener onClickListener, ArrayList<YoutubeUrl> youtube_links) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
        this.youtube_links = youtube_links;
        this.videotitle = videotitle;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.row_aboutus,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        YoutubeUrl pos=  youtube_links.get(position);
        if (youtube_links.get(position).getVideo_title() != null) {
            holder.title.setText(youtube_links.get(position).getVideo_title());
        }
        // The thumbnail and its tap action are set only when both the link and the thumbnail are
        // present; otherwise a recycled row's earlier ones are cleared.
        if (youtube_links.get(position).getVideo_link() != null && youtube_links.get(position).getVideo_thum() != null) {
            Glide.with(mActivity).load(youtube_links.get(position).getVideo_thum()).apply(new RequestOptions()).into(holder.video_id);
            // The listener captures the bind-time position and reads the link again, from the
            // adapter's list, at tap time.
            holder.video_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uri.parse does not validate the link, and startActivity throws
                    // ActivityNotFoundException if no app handles the view action.
                    mActivity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(youtube_links.get(position).getVideo_link())));
                }
            });
        } else {
            Glide.with(mActivity).clear(holder.video_id);
            holder.video_id.setOnClickListener(null);
        }
    }

    @Override
    public int getItemCount() {
        // The item count follows the youtube_links list, which is held by reference.
        return youtube_links.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ImageView video_id;

        public MyViewHolder( View view) {
            super(view);
            video_id=view.findViewById(R.id.video_id);
            title=view.findViewById(R.id.title);
        }
    }

    /**
     * Parses the same way as in ServiceSubAdapter: a query of v=abc&t=10 returns abc, no v key
     * gives null, and a URL without a query makes split throw.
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
