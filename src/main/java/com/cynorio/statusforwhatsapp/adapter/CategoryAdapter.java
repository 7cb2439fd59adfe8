/*
 * Binds either category objects or message strings to item_category rows in a RecyclerView,
 * choosing which list by whether the context is a StatusListActivity. The constructor has to match
 * that context: the two-argument one fills categoryList and the three-argument one fills
 * messageList, and both binding and item count read whichever list the context implies. Taps on a
 * row's card are passed on as the row's layout position to an optional CategoryClickListener set
 * after construction.
 */
package com.cynorio.statusforwhatsapp.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cynorio.statusforwhatsapp.R;
import com.cynorio.statusforwhatsapp.StatusListActivity;
import com.cynorio.statusforwhatsapp.config.Utility;
import com.cynorio.statusforwhatsapp.initialize.CatagoryList;
import com.cynorio.statusforwhatsapp.listener.CategoryClickListener;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {
	private ArrayList<CatagoryList> categoryList = null;
	private ArrayList<String> messageList = null;
	private Context context;

	/**
	 * Use this constructor with a context that is not a StatusListActivity, because binding and
	 * counting then read categoryList.
	 */
	public CategoryAdapter(Context context, ArrayList<CatagoryList> categoryList) {
		this.categoryList = categoryList;
		this.context = context;
	}

	/**
	 * Use this constructor only with a StatusListActivity context, because only then are
	 * messageList rows bound and counted; the name argument is not stored.
	 */
	public CategoryAdapter(Context context, ArrayList<String> messageList, String Activityname) {
		this.messageList = messageList;
		this.context = context;
	}

	@NonNull
	@Override
	public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false));
	}

	class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		AppCompatTextView tvTitle;
		CardView cardView;

		private ViewHolder(View itemView) {
			super(itemView);
			tvTitle = itemView.findViewById(R.id.tvTitle);
			// The typeface comes from Utility.init, which ApplicationClass.onCreate runs; until
			// then getFontHindi returns null.
			tvTitle.setTypeface(Utility.getInstance().getFontHindi());
			cardView = itemView.findViewById(R.id.card_view);
			cardView.setOnClickListener(this);

		}

		@Override
		public void onClick(View v) {
			if (categoryClickListener != null) {
				// The listener receives the row's position as currently laid out, which is an
				// index into whichever list this adapter is showing.
				categoryClickListener.categoryItemClick(getLayoutPosition());
			}
		}
	}

	/**
	 * Stays null until set, and onClick ignores taps while it is null.
	 */
	private CategoryClickListener categoryClickListener;

	public void setCategoryClickListener(CategoryClickListener categoryClickListener) {
		this.categoryClickListener = categoryClickListener;
	}

	@Override
	public void onBindViewHolder(@NonNull ViewHolder viewHolder, int i) {
		// In message mode, long status text is cut to two lines with an ellipsis at the end;
		// category names are shown in full.
		if (context instanceof StatusListActivity){
			viewHolder.tvTitle.setText(messageList.get(i));
			viewHolder.tvTitle.setEllipsize(TextUtils.TruncateAt.END);
			viewHolder.tvTitle.setMaxLines(2);
		} else {
			viewHolder.tvTitle.setText(categoryList.get(i).getCategory());
		}
	}

	@Override
	public int getItemCount() {
		if (context instanceof StatusListActivity)
			return messageList.size();
		else
			return categoryList.size();
	}
}
