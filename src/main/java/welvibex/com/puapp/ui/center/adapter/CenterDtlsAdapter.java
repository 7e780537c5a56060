/*
 * Binds a list of Centre records into rows that show the name, the address and the contact
 * numbers. Each row has three icons: one copies the address to the clipboard, one sends the name,
 * address and both numbers through the system share chooser, and one opens the address as a search
 * in the Google Maps app. filterList can replace the backing list, and every row is then redrawn.
 */
package welvibex.com.puapp.ui.center.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welvibex.com.puapp.R;
import welvibex.com.puapp.config.AppController;
import welvibex.com.puapp.pojo.Centre;
import welvibex.com.puapp.ui.center.holder.CenterDetailsHolder;

// Lists centre details with copy, share and navigation actions
public class CenterDtlsAdapter extends RecyclerView.Adapter<CenterDetailsHolder> {
    private Context mContext;
    /**
     * filterList replaces this list wholesale, and getItemCount and every bind read whichever list
     * is current.
     */
    private List<Centre> arrayListCenterDtls;

    public CenterDtlsAdapter(Context mContext, List<Centre> arrayListCenterDtls) {
        this.mContext = mContext;
        this.arrayListCenterDtls = arrayListCenterDtls;
    }

    @Override
    public CenterDetailsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(mContext).inflate(R.layout.custom_center_dtls, parent, false);
        return new CenterDetailsHolder(view);
    }

    @Override
    public void onBindViewHolder(final CenterDetailsHolder holder, int position) {
        final Centre model = arrayListCenterDtls.get(position);
        holder.tvCenterName.setText(model.getCenterName());
        holder.tv_center_station.setText("Address : " + model.getAddress());
        // An empty mobile number leaves just "Contact : " before the landline, and an empty
        // landline adds "-". So mobile 123 with an empty landline gives "Contact : 123, -", and
        // both empty give "Contact : -".
        String contactText = model.getContactNo().isEmpty() ? "Contact : " : "Contact : " + model.getContactNo() + ", ";
        contactText += model.getLanLineNo().isEmpty() ? "-" : model.getLanLineNo();
        holder.tv_center_contact.setText(contactText);
        holder.imv_centercopy.setOnClickListener(view -> {
            // Only the address is copied, not the name or the contact numbers.
            String copy_tag = arrayListCenterDtls.get(position).getAddress();
            AppController.copyOnClipboard(mContext, copy_tag);
        });

        holder.imv_share.setOnClickListener(view -> {
            String shareText = "" + arrayListCenterDtls.get(position).getCenterName();
            shareText += "\n, " + arrayListCenterDtls.get(position).getAddress();
            // The shared text adds both numbers as stored, even when they are empty, unlike the
            // row text above.
            shareText += "\n, Contact : " + arrayListCenterDtls.get(position).getContactNo() + ", " + arrayListCenterDtls.get(position).getLanLineNo();
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);
            sendIntent.putExtra(Intent.EXTRA_TEXT, shareText);
            sendIntent.setType("text/plain");
            // createChooser always shows the chooser, even when a default share app is set. A null
            // title leaves the system's default heading.
            Intent shareIntent = Intent.createChooser(sendIntent, null);
            mContext.startActivity(shareIntent);
        });
        holder.imv_locate.setOnClickListener(view -> {
            // Coordinates 0,0 with a q query ask the map app to search for the address text,
            // encoded so that characters such as '#' or '&' stay part of it.
            Uri gmmIntentUri = Uri.parse("geo:0,0?q=" + Uri.encode(model.getAddress()));
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            // Setting the package limits the intent so that only the Maps app is asked to handle
            // it.
            mapIntent.setPackage("com.google.android.apps.maps");
            mContext.startActivity(mapIntent);
        });
    }

    @Override
    public int getItemCount() {
        return arrayListCenterDtls.size();
    }

    /**
     * Keeps a reference to the given list instead of a copy. All rows are redrawn because no finer
     * change notification is sent.
     */
    public void filterList(ArrayList<Centre> filterModels) {
        arrayListCenterDtls = filterModels;
        notifyDataSetChanged();

    }


}
