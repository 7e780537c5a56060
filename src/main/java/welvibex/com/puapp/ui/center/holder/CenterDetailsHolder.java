/*
 * Holds the six views of one centre detail row, found once when the row is created so binding code
 * can set text and click listeners on them directly through the public fields.
 */
package welvibex.com.puapp.ui.center.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import welvibex.com.puapp.R;

public class CenterDetailsHolder extends RecyclerView.ViewHolder {
    public ImageView imv_share;
    public ImageView imv_locate;
    public ImageView imv_centercopy;
    public TextView tvCenterName;
    public TextView tv_center_station;
    public TextView tv_center_contact;


    /**
     * findViewById returns null for any id missing from the inflated row layout, and that field
     * stays null.
     */
    public CenterDetailsHolder(View itemView) {
        super(itemView);
        imv_centercopy = itemView.findViewById(R.id.imv_centercopy);
        imv_share = itemView.findViewById(R.id.imv_share);
        imv_locate = itemView.findViewById(R.id.imv_locate);
        tvCenterName = itemView.findViewById(R.id.tv_center_name);
        tv_center_station = itemView.findViewById(R.id.tv_center_station);
        tv_center_contact = itemView.findViewById(R.id.tv_center_contact);
    }
}
