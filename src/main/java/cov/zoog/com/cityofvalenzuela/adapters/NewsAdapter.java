/*
 * Adapts a list of News objects into list rows with an optional image, a relative date, a headline
 * and body text. getView reuses rows through a ViewHolder kept in each row's tag and passes the
 * item to the holder's bindInfo, which decides image visibility and fills the texts. The list is
 * held by reference, so count and items follow the caller's list.
 */
package cov.zoog.com.cityofvalenzuela.adapters;

import android.content.Context;
import android.util.Log;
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
import cov.zoog.com.cityofvalenzuela.models.News;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

public class NewsAdapter extends BaseAdapter {

    Context mContext;
    ArrayList<News> mItems;

    public NewsAdapter(Context ctx, ArrayList<News> items) {
        mContext = ctx;
        mItems = items;
    }

    @Override
    public int getCount() {
        return mItems.size();
    }

    @Override
    public News getItem(int position) {
        return mItems.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        News news = getItem(position);
        ViewHolder vh = null;
        // Reused rows bring their holder from the tag; fresh rows are inflated unattached and
        // tagged with a new holder so later reuse finds it.
        if (convertView != null) {
            vh = (ViewHolder) convertView.getTag();
        } else {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.news_item, parent, false);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        }
        // When the item is null nothing is bound, and a recycled row keeps its old text and image.
        if (news != null) vh.bindInfo(mContext, news);
        return convertView;
    }

    static class ViewHolder {
        @InjectView(R.id.ivNewsImage)
        ImageView ivNewsImage;
        @InjectView(R.id.tvNewsHeadline)
        TextView tvNewsHeadline;
        @InjectView(R.id.tvNewsDate)
        TextView tvNewsDate;
        @InjectView(R.id.tvNewsBody)
        TextView tvNewsBody;

        public ViewHolder(View view) {
            ButterKnife.inject(this, view);
        }

        public void bindInfo(Context ctx, News news) {
            // An absent or empty image string hides the image view entirely instead of showing the
            // placeholder.
            if (news.getImage() != null && !news.getImage().isEmpty()) {
                ivNewsImage.setVisibility(View.VISIBLE);
                String url = news.getImage();
                try {
                    new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    url = "http://" + Helpers.insertResize(news.getImage(), ctx);
                }
                Log.d("test", "image : " + url);
                Picasso.with(ctx).load(url).placeholder(R.drawable.loading).into(ivNewsImage);
                ivNewsImage.setVisibility(View.VISIBLE);
            } else {
                ivNewsImage.setVisibility(View.GONE);
            }
            // A failed date conversion leaves the date text empty.
            try {
                tvNewsDate.setText(Helpers.coolDates(news.getCreatedAt(), ctx));
            } catch (Exception e) {
                tvNewsDate.setText("");
            }
            tvNewsHeadline.setText(news.getTitle());
            tvNewsBody.setText(news.getDescription());
        }
    }

}
