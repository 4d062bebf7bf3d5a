/*
 * Turns a list of Event objects into list rows showing a fixed poster name, a relative posted
 * date, an optional image, the title and the description. getView recycles rows through a
 * ViewHolder stored in the row's tag, and the holder's bindInfo fills the views for the current
 * event. Images are loaded asynchronously by Picasso with a loading placeholder.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.squareup.picasso.Picasso;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.extra.Helpers;
import cov.zoog.com.cityofvalenzuela.models.Event;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class EventsAdapter extends BaseAdapter {

    Context mContext;
    /**
     * The caller's list is stored by reference, so later changes to it are what getCount and
     * getItem see.
     */
    ArrayList<Event> mItems;

    public EventsAdapter(Context ctx, ArrayList<Event> items) {
        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public Event getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Event event = getItem(position);
        ViewHolder vh = null;
        // A recycled row already carries its holder in the tag. A new row is inflated without
        // attaching to parent, since the list view adds it itself, and gets a new holder.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.events_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        // A null event skips binding, so a recycled row would keep the previous event's content.
        if (event != null) vh.bindInfo(mContext, event);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.tvEventPoster)
        TextView tvEventPoster;
        @InjectView(R.id.tvEventPosted)
        TextView tvEventPosted;
        @InjectView(R.id.ivEventLike)
        ImageView ivEventLike;
        @InjectView(R.id.ivEventImage)
        ImageView ivEventImage;
        @InjectView(R.id.tvEventName)
        TextView tvEventName;
        @InjectView(R.id.tv_description)
        TextView tvDescription;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindInfo(Context mContext, Event event) {
            tvEventPoster.setText("City of Valenzuela");
            // If the date conversion throws, the posted text is left empty.
            try {
                tvEventPosted.setText(Helpers.coolDates(event.getCreatedAt(), mContext));
            } catch (Exception e) {
                tvEventPosted.setText("");
            }
            if (event.getImage() != null && !event.getImage().isEmpty()) {
                ivEventImage.setVisibility(View.VISIBLE);
                String url = event.getImage();
                try {
                    new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    url = "http://" + Helpers.insertResize(event.getImage(), mContext);
                }
                Picasso.with(mContext).load(url).placeholder(R.drawable.loading).into(ivEventImage);
                ivEventImage.setVisibility(View.VISIBLE);
            } else {
                ivEventImage.setVisibility(View.GONE);
            }
            tvEventName.setText(event.getTitle());
            tvDescription.setText(event.getDescription());
        }
    }

}
