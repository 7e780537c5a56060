/*
 * Shows station names as tappable cards and reports each tap through the Communicator callback
 * with that station's id and name. filterList can swap the backing list, and all rows are then
 * redrawn.
 */
package welvibex.com.puapp.ui.center.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import welvibex.com.puapp.R;
import welvibex.com.puapp.ui.center.pojo.Station;

public class CentersAdapter extends RecyclerView.Adapter<CentersAdapter.CenterHolder> {
    private Context mContext;
    private List<Station> centreList;
    /**
     * May be null, in which case taps on cards are ignored.
     */
    private Communicator communicator;
    private View mView;


    public CentersAdapter(Context context, List<Station> centreList, Communicator communicator) {
        this.mContext = context;
        this.centreList = centreList;
        this.communicator = communicator;
    }

    @Override
    public CenterHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        mView = LayoutInflater.from(mContext).inflate(R.layout.center_list, parent, false);
        return new CenterHolder(mView);
    }

    @Override
    public void onBindViewHolder(CenterHolder holder, int position) {
        final Station model = centreList.get(position);


        // A null name shows an empty title. Non-null names are trimmed only for display.
        if (model.getStationName() != null) {
            holder.tvCenterTitle.setText(model.getStationName().trim());
        } else {
            holder.tvCenterTitle.setText("");
        }

        holder.card_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (communicator != null) {
                    // The name is passed untrimmed, as stored, not as the trimmed text shown in
                    // the title.
                    communicator.onStationClicked(model.getStationId(), model.getStationName());
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return centreList.size();
    }

    public void filterList(List<Station> filterModels) {
        // Keeps a reference to the caller's list rather than a copy, then redraws every row.
        centreList = filterModels;
        notifyDataSetChanged();
    }

    /**
     * Holds one row's card, which receives the tap, and its title text.
     */
    static class CenterHolder extends RecyclerView.ViewHolder {
        CardView card_parent;
        TextView tvCenterTitle;

        CenterHolder(View itemView) {
            super(itemView);
            card_parent = itemView.findViewById(R.id.card_parent);
            tvCenterTitle = itemView.findViewById(R.id.center_list_station_title);
        }
    }

    public interface Communicator {
        /**
         * Receives the tapped station's id and its name as stored.
         */
        void onStationClicked(String id, String name);
    }
}
