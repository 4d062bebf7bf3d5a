/*
 * Lists traffic points as rows showing the northbound level, the point name and the southbound
 * level. getView recycles rows through a tagged ViewHolder and calls setTrafficBackground once per
 * direction to turn a status word into a coloured label. Rows are display-only because isEnabled
 * rejects every position.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.models.Traffic;

import java.util.List;

public class TrafficAdapter extends BaseAdapter {
    private Context context = null;
    /**
     * Held by reference; the adapter reads whatever the caller's list holds at each call.
     */
    private List<Traffic> trafficList = null;

    public TrafficAdapter(Context context, List<Traffic> trafficList) {
        this.context = context;
        this.trafficList = trafficList;
    }

    @Override
    public int getCount() {
        return trafficList.size();
    }

    @Override
    public Traffic getItem(int position) {
        return trafficList.get(position);
    }

    @Override
    public boolean isEnabled(int position) {

        return false;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    public void setTrafficBackground(String status, TextView textView){
        // Matching lowercases the status first, so Heavy or HEAVY both give the red label. Any
        // other word leaves the view's background and text untouched, and a null status throws
        // NullPointerException from toLowerCase.
        if(status.toLowerCase().equals("heavy")){
            textView.setBackgroundResource(R.drawable.red_rounder_rectangle);
            textView.setText("HEAVY");
        }else if(status.toLowerCase().equals("moderate")){
            textView.setBackgroundResource(R.drawable.yellow_rounded_rectangle);
            textView.setText("MODERATE");
        }else if(status.toLowerCase().equals("light")){
            textView.setBackgroundResource(R.drawable.green_rounded_rectangle);
            textView.setText("LIGHT");
        }
    }

    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Traffic traffic = getItem(position);
        ViewHolder holder = null;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(context).inflate(R.layout.traffict_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // Northbound status fills textView1 and southbound textView3. Because unmatched statuses
        // set nothing, a recycled row keeps the previous row's label for that direction.
        setTrafficBackground(getItem(position).getToStreetNorthBoundName(), holder.textView1);
        setTrafficBackground(getItem(position).getToStreetSouthBoundName(), holder.textView3);
        holder.textView2.setText(traffic.getPoint());

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.textView1)
        TextView textView1;
        @InjectView(R.id.textView2)
        TextView textView2;
        @InjectView(R.id.textView3)
        TextView textView3;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }
    }
}
