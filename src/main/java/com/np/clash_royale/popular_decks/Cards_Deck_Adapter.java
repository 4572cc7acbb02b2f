/*
 * Shows one deck's cards as rows of a RecyclerView. Binding a row loads the unit picture at 60x60
 * with Glide and shows the elixir cost and the name. Tapping a row opens that unit's detail screen
 * through Keys.goDetail. The constructor keeps the list it is given, so the adapter reads the
 * caller's list directly.
 */
package com.np.clash_royale.popular_decks;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.np._common.Keys;
import com.np.appkit.R;
import com.np.appkit.common.Helper;
import com.np.appkit.models.Model_Unit;

import java.util.List;

public class Cards_Deck_Adapter extends RecyclerView.Adapter<Cards_Deck_Adapter.ViewHolder> {

	/**
	 * Shared between binding and clicks. Each use first reassigns it from listData.
	 */
	Model_Unit model;
	List<Model_Unit> listData;
	ViewHolder holder;
	Context ctx;
	/**
	 * While this is true, which is the default, every bind runs Helper.animateRecy on the row.
	 */
	boolean isAnimation = true;
	public Cards_Deck_Adapter(List<Model_Unit> listData, Context ctx) {
		this.listData = listData;
		this.ctx = ctx;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.royale_deck_popular_item_cards, parent, false);
		holder = new ViewHolder(view);
		return holder;
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		holder.itemView.setClickable(true);
		model = listData.get(position);
		// A null entry is skipped, so a recycled row keeps the picture and text it showed before.
		if (model != null) {
			Glide.with(ctx).load(model.pic).apply(new RequestOptions().override(60,60)).into(holder.icon);
			// The cost is concatenated with an empty string because setText with an int argument
			// would treat the number as a string resource id.
			holder.amount.setText(model.elixir_cost+"");
			holder.txtName.setText(model.name);
		}

		// animation
		if (isAnimation) {
			Helper.animateRecy(holder.itemView, position);
		}
		// ------OnClick------
		holder.itemView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the position captured when the row was bound.
				model = listData.get(position);
				Keys.goDetail(false,model,ctx);
			}
		});
	}
	
	@Override
	public int getItemCount() {
		return listData.size();
	}
	
	public class ViewHolder extends RecyclerView.ViewHolder {
		public final View mView;
		public final ImageView icon;
		public final TextView txtName,amount;
		
		public ViewHolder(View view) {
			super(view);
			mView = view;
			txtName = view.findViewById(R.id.txtName);
			amount = view.findViewById(R.id.amount);
			icon = view.findViewById(R.id.icon);
		}
	}

}
