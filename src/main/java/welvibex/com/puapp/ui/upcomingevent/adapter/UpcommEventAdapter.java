/*
 * Turns a list of events into rows of a scrolling list and opens the details screen when a row is
 * tapped. The owning activity passes the list in by reference, so rows appear once it adds events
 * and calls notifyDataSetChanged, because getItemCount reads the size each time. Each holder finds
 * its eight text views once. onBindViewHolder fills them from the event at that position and sets
 * a fresh click listener that carries that event's fields as Intent extras.
 */
package welvibex.com.puapp.ui.upcomingevent.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import welvibex.com.puapp.R;
import welvibex.com.puapp.config.ApplicationConstant;
import welvibex.com.puapp.ui.upcomingevent.UpcommDetlsActivity;
import welvibex.com.puapp.ui.upcomingevent.pojo.Event;

public class UpcommEventAdapter extends RecyclerView.Adapter<UpcommEventAdapter.UpcomingHolder> {

    private Context mContext;
    private ArrayList<Event> arrayList;
    /**
     * Holds only the most recently inflated row, while each holder keeps its own view.
     */
    private View mView;

    public UpcommEventAdapter(Context mContext, ArrayList<Event> arrayList) {
        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public UpcomingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. The parent is still
        // passed so the row's layout params are resolved against it.
        mView = LayoutInflater.from(mContext).inflate(R.layout.adapter_upcoming_events, parent, false);
        return new UpcomingHolder(mView);
    }

    @Override
    public void onBindViewHolder(UpcomingHolder holder, final int position) {
        // The listener below captures this event, so a tap opens the event bound at that moment.
        Event event = arrayList.get(position);
        holder.setUpComData(event);
        // A tap opens the event's details screen with the extras that it reads.
        holder.itemView.setOnClickListener(view -> mContext.startActivity(new Intent(mContext, UpcommDetlsActivity.class)
                .putExtra("event_educ", event.getEventName())
                .putExtra("prog_details", event.getProgramDetails1() + event.getProgrameDetails2())
                .putExtra("speaker_name", event.getSpeakerName())
                .putExtra("speaker_profile", event.getSpeakerProfile()).putExtra("registration_link", event.getRegistrationLink())));
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    class UpcomingHolder extends RecyclerView.ViewHolder {
        TextView tv_event_name;
        TextView tv_event_start_time;
        TextView tv_event_end_time;
        TextView tv_event_details;
        TextView tv_event_speaker;
        TextView tv_event_centre;
        TextView tv_event_partner;
        TextView tv_event_register;

        UpcomingHolder(View itemView) {
            super(itemView);
            tv_event_name =  itemView.findViewById(R.id.tv_event_name);
            tv_event_start_time =  itemView.findViewById(R.id.upcom_txt_starttime);
            tv_event_end_time =  itemView.findViewById(R.id.upcom_txt_endtime);
            tv_event_details =  itemView.findViewById(R.id.tv_event_details);
            tv_event_speaker =  itemView.findViewById(R.id.tv_event_speaker);
            tv_event_centre =  itemView.findViewById(R.id.tv_event_centre);
            tv_event_partner =  itemView.findViewById(R.id.tv_event_partner);
            tv_event_register =  itemView.findViewById(R.id.tv_event_register);
        }

        /**
         * Fills every row view from one event and trims each string, so the row shows no leading
         * or trailing whitespace.
         */
        void setUpComData(Event event) {
            // A null from any getter or from dateConverter throws here. The catch ignores it, and
            // the fields after it stay blank, as they are cleared first for a recycled holder.
            for (TextView view : new TextView[]{tv_event_name, tv_event_start_time, tv_event_end_time, tv_event_details,
                    tv_event_speaker, tv_event_centre, tv_event_partner, tv_event_register}) {
                view.setText("");
            }
            try {
                tv_event_name.setText(event.getEventName().trim());

                String st_startTime = ApplicationConstant.dateConverter(event.getStartDate());
                String st_endTime = ApplicationConstant.dateConverter(event.getEndDate());

                // Date and time are joined with one space: a converted date "D" and a start time "
                // 10:00 " give "D 10:00".
                st_startTime = st_startTime.trim() + " " + event.getStartTime().trim();
                tv_event_start_time.setText(st_startTime);

                st_endTime = st_endTime.trim() + " " + event.getEndTime().trim();
                tv_event_end_time.setText(st_endTime);

                // The two detail parts are trimmed, then joined with no separator, while the
                // Intent extra joins them untrimmed.
                String st_progms_details = event.getProgramDetails1().trim() + event.getProgrameDetails2().trim();
                tv_event_details.setText(st_progms_details);

                // For example, speaker "A " and profile " B" show as "A (B)".
                String st_speaker_name = event.getSpeakerName().trim() + " (" + event.getSpeakerProfile().trim() + ")";
                tv_event_speaker.setText(st_speaker_name);

                tv_event_centre.setText(event.getCenterName().trim());
                tv_event_partner.setText(event.getProgramePartner().trim());
                tv_event_register.setText(event.getRegistrationLink().trim());
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }
}
