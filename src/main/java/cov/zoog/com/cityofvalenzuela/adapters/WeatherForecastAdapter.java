/*
 * Feeds a ListView with one row per WeatherForecast from a caller-supplied list, and inflates the
 * weather_item layout only when no recycled row is offered. A ViewHolder kept in each row's tag
 * caches the row's views, so recycled rows skip the lookups. getView styles the row as sunny or
 * rainy from the description, turns the day code into a weekday abbreviation, and shows the high
 * and low temperatures converted from kelvin. The list is held by reference, so changes the caller
 * makes show once the adapter is notified.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import cov.zoog.com.cityofvalenzuela.R;
import cov.zoog.com.cityofvalenzuela.models.WeatherForecast;

import java.util.ArrayList;

public class WeatherForecastAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<WeatherForecast> mItems;

    public WeatherForecastAdapter(Context mContext, ArrayList<WeatherForecast> mItems) {
        this.mContext = mContext;
        this.mItems = mItems;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public WeatherForecast getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        WeatherForecast weatherForecast = getItem(position);

        ViewHolder holder;
        // A recycled row already carries the ViewHolder set in its tag below, so only new rows are
        // inflated and bound.
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflating with the parent but with attachToRoot false applies the parent's layout
            // params and leaves attaching the row to the ListView.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.weather_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);

        }
        if (weatherForecast != null) {
            // A description containing "rain" in any letter case picks the rainy style, and
            // anything else, such as "clouds", shows as Sunny. Both branches set the same icon,
            // text and colors, so a recycled row never keeps the other style.
            if (!weatherForecast.getDescription().toLowerCase().contains("rain")) {
                holder.tvWeather.setText("Sunny");
                holder.ivWeather.setImageResource(R.drawable.icon_sunny_black);
                holder.llWeatherItem.setBackgroundColor(mContext.getResources().getColor(R.color.white));
                holder.tvHi.setTextColor(mContext.getResources().getColor(R.color.grey));
                holder.tvLow.setTextColor(mContext.getResources().getColor(R.color.grey));
                holder.tvWeather.setTextColor(mContext.getResources().getColor(R.color.grey));
                holder.tvDay.setTextColor(mContext.getResources().getColor(R.color.grey));
                holder.divider.setBackgroundColor(mContext.getResources().getColor(R.color.grey));
            } else {
                holder.ivWeather.setImageResource(R.drawable.icon_rainy_white);
                holder.tvWeather.setText("Rainy");
                holder.llWeatherItem.setBackgroundColor(mContext.getResources().getColor(R.color.grey));

                holder.tvHi.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvLow.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvWeather.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.tvDay.setTextColor(mContext.getResources().getColor(R.color.white));
                holder.divider.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            }

            switch (weatherForecast.getDay()) {
                case "1":
                    holder.tvDay.setText("SUN");
                    break;
                case "2":
                    holder.tvDay.setText("MON");
                    break;
                case "3":
                    holder.tvDay.setText("TUE");
                    break;
                case "4":
                    holder.tvDay.setText("WED");
                    break;
                case "5":
                    holder.tvDay.setText("THU");
                    break;
                case "6":
                    holder.tvDay.setText("FRI");
                    break;
                case "7":
                    holder.tvDay.setText("SAT");
                    break;
            }

            // This converts kelvin to Celsius. A max of "300.15" gives 300.15 - 273.15 = 27.0,
            // Math.round gives 27, and that is stored back as a double, so the label reads "Hi:
            // 27.0°".
            double kelvin = 273.15;

            double max = Math.round(Double.parseDouble(weatherForecast.getTemperature().max) - kelvin);
            double min = Math.round(Double.parseDouble(weatherForecast.getTemperature().min) - kelvin);

            String tempMax = String.valueOf(max);
            String tempMin = String.valueOf(min);

            holder.tvHi.setText("Hi: " + tempMax + "°");
            holder.tvLow.setText("Low: " + tempMin + "°");
        }

        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.llWeatherItem)
        LinearLayout llWeatherItem;
        @InjectView(R.id.tvDay)
        TextView tvDay;
        @InjectView(R.id.tvHi)
        TextView tvHi;
        @InjectView(R.id.tvLow)
        TextView tvLow;
        @InjectView(R.id.ivWeather)
        ImageView ivWeather;
        @InjectView(R.id.tvWeather)
        TextView tvWeather;
        @InjectView(R.id.divider)
        View divider;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

    }
}
