/*
 * Binds AboutYoutubeUrl items to rows that show a title and a thumbnail; tapping a thumbnail fires
 * an ACTION_VIEW intent for its link, which the system routes to an app that handles that URL. The
 * adapter keeps the caller's list by reference, so the caller must notify it after changing the
 * list. extractYoutubeId is a separate helper that reads the v parameter from a URL's query;
 * nothing in the binding path calls it.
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

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obderex.R;
import com.obderex.model.AboutYoutubeUrl;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

public class AboutUsAdapter extends RecyclerView.Adapter<AboutUsAdapter.MyViewHolder> {

    private Context mActivity;
    private ArrayList<AboutYoutubeUrl> youtube_links;
    private View.OnClickListener onClickListener;
    private List<String> arr_list;
    private String videotitle;
    private String videoId;

    public AboutUsAdapter(Context mActivity, View.OnClickListener onClickListener, ArrayList<AboutYoutubeUrl> youtube_links) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arr_list = arr_list;
        this.youtube_links = youtube_links;
        this.videotitle = videotitle;
    }

    @Override
    public AboutUsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_aboutus, parent, false);
        return new AboutUsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        final AboutYoutubeUrl model = youtube_links.get(position);

        // A null title is shown as empty text, so a recycled row never keeps an earlier title.
        if (youtube_links.get(position).getVideo_title() != null) {
            holder.title.setText(youtube_links.get(position).getVideo_title());
        } else {
            holder.title.setText("");
        }

        // The thumbnail and click handler are set only when both link and thumbnail are non-null.
        // Otherwise they are cleared, so a recycled holder keeps no earlier binding's image or
        // listener.
        if (youtube_links.get(position).getVideo_link() != null &&
                youtube_links.get(position).getVideo_thum() != null) {
            Glide.with(mActivity).load(youtube_links.get(position).getVideo_thum()).apply(new RequestOptions()).into(holder.video_id);
            holder.video_id.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The link is read again when the user taps, using the position captured at
                    // bind time, and turned into a Uri for the view intent.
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
        return youtube_links.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView video_id;
        TextView title;

        public MyViewHolder(View view) {
            super(view);
            video_id = view.findViewById(R.id.video_id);
            title = view.findViewById(R.id.title);
        }
    }


    /**
     * Splits the URL's query on "&" and each pair on "=", keeping the value of any pair whose name
     * is exactly "v"; it returns null when no pair matches. Example: a query of v=abc&t=10 gives
     * the pairs v=abc and t=10, so the result is abc. A string that is not a valid URL throws
     * MalformedURLException to the caller.
     */
    public String extractYoutubeId(String ytUrl) throws MalformedURLException {
        String vId = null;

        URL youtubeUrl = new URL(ytUrl);

        String[] arraySplitParams = youtubeUrl.getQuery().split("&");
        String[] arraySplitParamsEqualSign;

        for (String tempString : arraySplitParams) {
            arraySplitParamsEqualSign = tempString.split("=");
            // A later "v" pair overwrites an earlier one, so the last match wins.
            if (arraySplitParamsEqualSign[0].equals("v")) {
                vId = arraySplitParamsEqualSign[1];
            }
        }
        return vId;
    }



}
