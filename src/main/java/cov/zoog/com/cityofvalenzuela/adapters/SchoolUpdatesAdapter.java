/*
 * Shows school opening and closing updates as rows with alternating colour schemes, a month, a
 * day-and-year date and the message text. getView recycles rows through a tagged ViewHolder and
 * hands bindInfo the item plus its position, which picks the colours. Dates are read from the
 * update's createdAt string as UTC and printed in the device's default zone and locale.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.models.SchoolUpdate;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.TimeZone;

public class SchoolUpdatesAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<SchoolUpdate> mItems;

    public SchoolUpdatesAdapter(Context ctx, ArrayList<SchoolUpdate> items) {
        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public SchoolUpdate getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SchoolUpdate update = getItem(position);
        ViewHolder vh = null;
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.school_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        // Position is passed on because row colours depend on it, not on the item.
        if (update != null) vh.bindInfo(mContext, update, position);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.llSchoolItem)
        LinearLayout llSchoolItem;
        @InjectView(R.id.tvMonth)
        TextView tvMonth;
        @InjectView(R.id.tvDay)
        TextView tvDay;
        @InjectView(R.id.tvMessage)
        TextView tvMessage;
        @InjectView(R.id.divider)
        View divider;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindInfo(Context mContext, SchoolUpdate update, int position) {
            // Odd positions get a white background with grey text and divider, and even ones the
            // reverse, so position 0 is grey and position 1 white. Both branches set every
            // coloured view, so a recycled row never keeps the other scheme.
            if (position%2 != 0) {
                llSchoolItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                tvDay.setTextColor(mContext.getResources().getColor(R.color.grey));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.grey));
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.grey));
                divider.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
            } else {
                llSchoolItem.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
                tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
                tvMonth.setTextColor(mContext.getResources().getColor(R.color.white));
                tvMessage.setTextColor(mContext.getResources().getColor(R.color.white));
                divider.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }
            try {
                // The parse pattern has no zone, so the UTC zone set below decides the instant.
                // DateFormat.parse ignores text after the match, so a trailing fraction or Z is
                // dropped. Formatting uses the default zone, so 20:00 UTC shows as the next day in
                // a zone eight hours ahead.
                String parsePattern = "yyyy-MM-dd'T'HH:mm:ss";
                SimpleDateFormat sdf = new SimpleDateFormat(parsePattern);
                SimpleDateFormat monthFormatter = new SimpleDateFormat("MMM");
                SimpleDateFormat dayFormatter = new SimpleDateFormat("dd, yyyy");
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                tvMonth.setText(monthFormatter.format(sdf.parse(update.getCreatedAt())));
                tvDay.setText(dayFormatter.format(sdf.parse(update.getCreatedAt())));
            } catch (Exception e) {}
            tvMessage.setText(update.getDescription());
        }
    }

}
