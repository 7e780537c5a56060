/*
 * Fills a grid's tiles from a list of GridData, one tile for each entry, and reuses a tile the
 * grid hands back instead of inflating a new one.
 */
package welvibex.com.puapp.ui.menu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import welvibex.com.puapp.R;
import welvibex.com.puapp.pojo.GridData;

/**
 * Shows each GridData as a tile of the given layout, which holds item_image and item_text.
 */
public class GridAdapter extends ArrayAdapter<GridData> {

    /**
     * Kept so that getView can inflate new tiles.
     */
    private int layoutId;

    public GridAdapter(Context context, int layoutId, ArrayList<GridData> data) {
        super(context, layoutId, data);
        this.layoutId = layoutId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        if (view == null) {
            // attachToRoot is false because the grid adds the view itself; an AdapterView refuses
            // addView, so attaching here would fail.
            view = LayoutInflater.from(getContext()).inflate(layoutId, parent, false);
        }
        GridData item = getItem(position);
        ((ImageView) view.findViewById(R.id.item_image)).setImageBitmap(item.getImage());
        ((TextView) view.findViewById(R.id.item_text)).setText(item.getTitle());
        return view;
    }
}
