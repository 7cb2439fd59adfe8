/*
 * Shows status messages one per page in a ViewPager, inflating status_item for each page with the
 * message and an "n/total" indicator in the Hindi typeface. The page count is the total passed in
 * rather than the list size, so messageList must hold at least total entries. Each page object is
 * the inflated view itself: instantiateItem adds it to the container and returns it,
 * isViewFromObject compares by identity, and destroyItem removes it. getSelectedContent lets
 * callers read the message at a page index.
 */
package com.cynorio.statusforwhatsapp.adapter;

import android.content.Context;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cynorio.statusforwhatsapp.R;
import com.cynorio.statusforwhatsapp.config.Utility;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {
        private LayoutInflater inflater = null;
        private ArrayList<String> messageList;
        private int total;
        private Context context;
        public ViewPagerAdapter(Context context, int total, ArrayList<String> messageList) {
            this.messageList = messageList;
            this.total = total;
            this.context = context;
            inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return total;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View vi = inflater.inflate(R.layout.status_item, container, false);
            ViewHolder holder = new ViewHolder();
            holder.txtstatus = vi.findViewById(R.id.txtstatus);
            holder.txtindicator = vi.findViewById(R.id.txtindicator);

            vi.setTag(holder);


            holder.txtstatus.setTypeface(Utility.getInstance().getFontHindi());
            holder.txtindicator.setTypeface(Utility.getInstance().getFontHindi());

            // Position is zero-based, so the first of 12 pages reads "1/12"; position + 1 is added
            // as numbers first because evaluation runs left to right before the string join.
            holder.txtindicator.setText(position + 1+"/"+total);
            holder.txtstatus.setText(messageList.get(position));

            container.addView(vi);
            return vi;
        }

        /**
         * Takes a page position, the same zero-based index that instantiateItem uses into
         * messageList.
         */
        public String getSelectedContent(int selectedContent) {
            return messageList.get(selectedContent);
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public Parcelable saveState() {
            // Returning null means no adapter state is kept for the pager to restore.
            return null;
        }

        public class ViewHolder {
            TextView txtindicator;
            TextView txtstatus;
        }
    }
