/*
 * Lists e-library video entries, and each row shows a title and a thumbnail fetched from the
 * YouTube image host for the video id found in the entry's URL. On bind, each row gets its Image,
 * parses the id, then loads or clears the picture. Tapping a row opens YoutubePlayerActivity with
 * that id under the "video_id" extra.
 */
package welvibex.com.puapp.ui.e_liab;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

import welvibex.com.puapp.R;
import welvibex.com.puapp.pojo.Image;

public class ELibListAdapter extends RecyclerView.Adapter<ELibListAdapter.ELibHolder> {

    private Context mContext;
    private List<Image> data;

     ELibListAdapter(Context context, List<Image> list) {
        mContext = context;
        data = list;
    }

    @Override
    public ELibHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_e_lib_list, parent, false);
        return new ELibHolder(v);
    }

    @Override
    public void onBindViewHolder(ELibHolder holder, int position) {
        holder.setData(data.get(position));
    }

    @Override
    public int getItemCount() {
        return data.size();
    }


    // Returns the value of the "v" query parameter, or null if absent
    private String extractYoutubeId(String url) {
        URL youtubeUrl = null;
        try {
            youtubeUrl = new URL(url);
        } catch (MalformedURLException e) {
            e.printStackTrace();
            return null;
        }
        // A URL with no query part, such as a bare host, yields null here and so returns null.
        String query = youtubeUrl.getQuery();
        if (query == null) {
            return null;
        }

        // For example, the query "v=abc&t=10" splits into "v=abc" and "t=10", and the loop picks
        // "abc".
        String[] params = query.split("&");
        String id = null;
        // If "v" appears more than once, the last value wins.
        for (String param : params) {
            String[] keyValue = param.split("=");
            if (keyValue[0].equals("v")) {
                id = keyValue[1];
            }
        }
        return id;
    }

    public class ELibHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_title;
        LinearLayout parentLayout;

         ELibHolder(View v) {
            super(v);
            tv_title = v.findViewById(R.id.tv_title);
            imageView = v.findViewById(R.id.imageView);
            parentLayout = v.findViewById(R.id.parent_layout);
        }

        public void setData(Image image) {
            String id = extractYoutubeId(image.getUrl());
            // The listener is set on every bind, so a recycled row opens the video of the entry it
            // currently shows.
            parentLayout.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, YoutubePlayerActivity.class).putExtra("video_id", id)));
            tv_title.setText(image.getTitle());
            if (id != null) {
                String imgUrl = "http://img.youtube.com/vi/" + id + "/0.jpg";
                // Glide first shows a half-size version of the image and caches both the source
                // and the resized images on disk. It falls back to the launcher icon if loading
                // fails.
                Glide.with(mContext)
                        .load(imgUrl)
                        .thumbnail(0.5f)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .error(R.mipmap.ic_launcher)
                        .into(imageView);
            } else {
                // A recycled row drops the thumbnail of the entry it showed before.
                Glide.with(mContext).clear(imageView);
            }


        }
    }
}
