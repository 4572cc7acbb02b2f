/*
 * Fills an already inflated screen for one Model_Unit: a root category becomes a tappable grid of
 * its child units, and any other unit becomes a detail page made of sections. The constructor
 * stores the root view, context, inflater and the two-pane flag in fields that every loader reads,
 * so these must be set before initList or initItem runs. On the detail path each loader resolves
 * related names through DataMgr, fills its own container, and most hide that container when there
 * is nothing to show. Every tappable row or slot opens the tapped unit through Keys.goDetail with
 * the same two-pane flag.
 */
package com.np.mcpe_crafting;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.np._common.Keys;
import com.np._data.DataMgr;
import com.np.appkit.R;
import com.np.appkit.adapters.CocAdapter;
import com.np.appkit.common.RecyclerTouchListener;
import com.np.appkit.models.Model_Unit;

import java.util.ArrayList;
import java.util.List;

public class Craft_Holder {
	Context ctx;
	ImageView imageMCPE;
	LinearLayout cocContent;
	RecyclerView gridList;
	View rootView;
	LayoutInflater mInflater;
	Model_Unit item;
	List<Model_Unit> listItemSubs;
	/**
	 * True when the layout contains tablet_list; passed to the grid adapter and to every
	 * Keys.goDetail call.
	 */
	boolean mTwoPane;

	public Craft_Holder(View rootView, Model_Unit item) {
		this.item = item;
		this.rootView = rootView;
		ctx = rootView.getContext();
		imageMCPE = rootView.findViewById(R.id.imageMCPE);
		cocContent = rootView.findViewById(R.id.cocContent);
		gridList = rootView.findViewById(R.id.gridList);
		mInflater = LayoutInflater.from(ctx);
		mTwoPane = rootView.findViewById(R.id.tablet_list) != null;

		// A root category shows its children as a grid instead of a detail page.
		if (item.catId == KeysMCPE_Tool.Cat_Unit_Item_Root) {
			initList();
		} else {
			initItem();
		}
	}

	void initList() {
		cocContent.setVisibility(View.GONE);
		gridList.setVisibility(View.VISIBLE);
		// Kept in a field because the click listener below looks up the tapped unit by adapter
		// position in this same list.
		listItemSubs = DataMgr.getListItemByCatName(ctx, item.type);
		// The same column count is given to the layout manager and the adapter so both agree on
		// the grid width.
		int columnCount = Keys.getColumnForGrid(ctx, 200, mTwoPane);
		GridLayoutManager glm = new GridLayoutManager(ctx, columnCount);
		CocAdapter adapter = new CocAdapter(listItemSubs, mTwoPane, -1, ctx, glm, columnCount, false);
		gridList.setLayoutManager(glm);
		gridList.setAdapter(adapter);
		RecyclerView.OnItemTouchListener onItemTouchListener = new RecyclerTouchListener(ctx, gridList, new RecyclerTouchListener.ClickListener() {
			@Override
			public void onClick(View view, final int position) {
				// A negative position means the tap did not land on an item, so there is nothing
				// to open.
				if (position < 0)
					return;
				// Lookup or navigation failures are passed to Keys.reportCrash instead of escaping
				// the touch handler.
				try {
					Model_Unit item = listItemSubs.get(position);
					Keys.goDetail(mTwoPane, item, ctx);
				} catch (Exception e) {
					Keys.reportCrash(e);
				}
			}

			@Override
			public void onLongClick(View view, int position) {

			}

		});
		gridList.addOnItemTouchListener(onItemTouchListener);
	}

	void initItem() {
		// Only biomes load the large picture; for other categories imageMCPE keeps the visibility
		// set by the layout.
		if (item.catId == KeysMCPE_Tool.Cat_Unit_Biome) {
			Glide.with(ctx).load(item.picture).into(imageMCPE);
			imageMCPE.setVisibility(View.VISIBLE);
		}
		gridList.setVisibility(View.GONE);
		cocContent.setVisibility(View.VISIBLE);
		// Each loader works on its own container. loadDes, loadSpawn and loadExp write "N/A" back
		// into item fields, so the shared item is changed after this sequence.
		loadCrafting();
		loadHealth();
		loadDes();
		loadParent();
		loadBrewing();
		loadTemp();
		loadLink();
		loadSpawn();
		loadExp();
		loadStrength();
		loadDrops();
		loadSmelting();
	}


	/**
	 * Every drop name gets a row. A name that DataMgr cannot resolve becomes a placeholder unit
	 * with index -1, shown with the puzzle icon and no tap action. For drops {"A","B"} where only
	 * A resolves, two rows appear and only A opens a detail page.
	 */
	void loadDrops() {

		final RelativeLayout relDrop = rootView.findViewById(R.id.dropsCon);
		// Hidden first so that every early return leaves the section hidden.
		relDrop.setVisibility(View.GONE);
		if (item.drops == null || item.drops.length == 0) {
			return;
		}

		List<Model_Unit> listLinks = new ArrayList<>();
		for (int i = 0; i < item.drops.length; i++) {
			String nameLink = item.drops[i];
			Model_Unit temp = DataMgr.getItemByName(ctx, nameLink);
			if (temp == null) {
				temp = new Model_Unit();
				temp.name = nameLink;
				temp.index = -1;
			}
			listLinks.add(temp);
		}
		if (listLinks.size() == 0) {
			return;
		}
		relDrop.setVisibility(View.VISIBLE);

		LinearLayout linkItems = rootView.findViewById(R.id.dropsItem);
		// Cleared before rows are added so that building the section again does not duplicate
		// them.
		linkItems.removeAllViews();
		for (int i = 0; i < listLinks.size(); i++) {
			final Model_Unit c = listLinks.get(i);
			if (c == null) {
				continue;
			}
			View v = mInflater.inflate(R.layout.mcpe_item_required, linkItems, false);
			TextView title = v.findViewById(R.id.title);
			TextView subtitle = v.findViewById(R.id.subtitle);
			ImageView i_icon = v.findViewById(R.id.icon);
			title.setText(c.name);

			// -1 is the placeholder marker set in the lookup loop above.
			if (c.index != -1) {
				subtitle.setText(c.getIDString());
				Glide.with(ctx).load(c.picture).into(i_icon);
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Keys.goDetail(mTwoPane, c, ctx);
					}
				});
			} else {
				i_icon.setBackgroundResource(R.drawable.puzzle);
				subtitle.setText("Can't craft this item");
			}

			linkItems.addView(v);
		}
	}

	/**
	 * Builds the links section in the same way loadDrops builds drops: unresolved names become
	 * non-tappable placeholder rows.
	 */
	void loadLink() {

		final RelativeLayout relLink = rootView.findViewById(R.id.linksCon);
		relLink.setVisibility(View.GONE);
		if (item.links == null || item.links.length == 0) {
			return;
		}

		List<Model_Unit> listLinks = new ArrayList<>();
		for (int i = 0; i < item.links.length; i++) {
			String nameLink = item.links[i];
			Model_Unit temp = DataMgr.getItemByName(ctx, nameLink);
			if (temp == null) {
				temp = new Model_Unit();
				temp.name = nameLink;
				temp.index = -1;
			}
			listLinks.add(temp);
		}
		if (listLinks.size() == 0) {
			return;
		}
		relLink.setVisibility(View.VISIBLE);

		LinearLayout linkItems = rootView.findViewById(R.id.linksItem);
		linkItems.removeAllViews();
		for (int i = 0; i < listLinks.size(); i++) {
			final Model_Unit c = listLinks.get(i);
			if (c == null) {
				continue;
			}
			View v = mInflater.inflate(R.layout.mcpe_item_required, linkItems, false);
			TextView title = v.findViewById(R.id.title);
			TextView subtitle = v.findViewById(R.id.subtitle);
			ImageView i_icon = v.findViewById(R.id.icon);
			title.setText(c.name);

			if (c.index != -1) {
				subtitle.setText(c.getIDString());
				Glide.with(ctx).load(c.picture).into(i_icon);
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Keys.goDetail(mTwoPane, c, ctx);
					}
				});
			} else {
				i_icon.setBackgroundResource(R.drawable.puzzle);
				subtitle.setText("Can't craft this item");
			}

			linkItems.addView(v);
		}
	}

	/**
	 * Shows the produced count whenever a recipe exists, but fills the grid only for exactly nine
	 * names. Slot k uses the k-th ImageView and the k-th RelativeLayout found by the depth-first
	 * helpers, so the order of the recipe layout must match the recipe order. Names are resolved
	 * only in the item category.
	 */
	void loadCrafting() {

		RelativeLayout relCrafting = rootView.findViewById(R.id.craftingCon);
		LinearLayout recipe = rootView.findViewById(R.id.recipe);
		boolean b_canCraft = true;
		if (item.crafting == null) {
			relCrafting.setVisibility(View.GONE);
			return;
		} else {
			TextView craftingProduces = rootView.findViewById(R.id.craftingProduces);
			// Rounds to a whole number with locale grouping, so crafting_gives 4.0 becomes "4 x
			// items".
			craftingProduces.setText(String.format("%1$,.0f", item.crafting_gives) + " x items");
			relCrafting.setVisibility(View.VISIBLE);
		}
		// Recipes of any other length keep the count but leave the grid and required list
		// untouched.
		if (item.crafting.length == 9) {
			List<Model_Unit> listCraftItems = new ArrayList<>();
			List<ImageView> views = KeysMCPE_Tool.getImagesViews(recipe);
			List<RelativeLayout> relImages = KeysMCPE_Tool.getRelativeViews(recipe);
			for (int k = 0; k < item.crafting.length; k++) {
				// relImages and views must hold at least nine entries, or get(k) throws.
				final RelativeLayout rela = relImages.get(k);
				rela.setClickable(true);
				String nameCraft = item.crafting[k];
				final Model_Unit c = DataMgr.getItemByName(ctx, nameCraft, KeysMCPE_Tool.Cat_Unit_Item);
				if (c != null) {
					// Relies on Model_Unit equality, so an ingredient used in several slots
					// appears only once in the required list.
					if (!listCraftItems.contains(c)) {
						listCraftItems.add(c);
					}
					ImageView k_v = views.get(k);
					Glide.with(ctx).load(c.picture).into(k_v);
					rela.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							Keys.goDetail(mTwoPane, c, ctx);
						}
					});
				}
			}
			// The list holds only non-null units, so b_canCraft becomes false as soon as one slot
			// resolved. If none resolved, the method returns with no required rows built.
			for (Model_Unit c : listCraftItems) {
				if (c != null) {
					b_canCraft = false;
					break;
				}
			}
			if (b_canCraft) {
				relCrafting.setVisibility(View.VISIBLE);
				return;
			}
			LinearLayout requiredItems = rootView.findViewById(R.id.requiredItems);
			requiredItems.removeAllViews();
			for (int i = 0; i < listCraftItems.size(); i++) {
				final Model_Unit c = listCraftItems.get(i);
				if (c == null) {
					continue;
				}
				View v = mInflater.inflate(R.layout.mcpe_item_required, requiredItems, false);
				TextView title = v.findViewById(R.id.title);
				TextView subtitle = v.findViewById(R.id.subtitle);
				ImageView i_icon = v.findViewById(R.id.icon);
				title.setText(c.name);
				subtitle.setText(c.getIDString());
				Glide.with(ctx).load(c.picture).into(i_icon);
				v.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Keys.goDetail(mTwoPane, c, ctx);
					}
				});
				requiredItems.addView(v);
			}
		}
	}

	void loadParent() {
		// Units that use this item. An empty list hides the "used in" section. Every row is
		// tappable because these units come from the data set.
		List<Model_Unit> listParent = item.getListParent(ctx);
		RelativeLayout usedInCon = rootView.findViewById(R.id.usedInCon);
		if (listParent.size() == 0) {
			usedInCon.setVisibility(View.GONE);
			return;
		}
		LinearLayout usedInItems = rootView.findViewById(R.id.usedInItems);
		usedInItems.removeAllViews();
		for (int i = 0; i < listParent.size(); i++) {
			final Model_Unit c = listParent.get(i);
			if (c == null) {
				continue;
			}
			View v = mInflater.inflate(R.layout.mcpe_item_required, usedInItems, false);
			TextView title = v.findViewById(R.id.title);
			TextView subtitle = v.findViewById(R.id.subtitle);
			ImageView i_icon = v.findViewById(R.id.icon);
			title.setText(c.name);
			subtitle.setText(c.getIDString());
			Glide.with(ctx).load(c.picture).into(i_icon);
			v.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Keys.goDetail(mTwoPane, c, ctx);
				}
			});
			usedInItems.addView(v);
		}
	}

	void loadTemp() {
		RelativeLayout con = rootView.findViewById(R.id.tempCon);
		TextView temperature = rootView.findViewById(R.id.temperature);
		// -10000 marks a missing value
		if(item.temperature == -10000){
			con.setVisibility(View.GONE);
			return;
		}
		// Concatenating with "" converts the number to text, so 25 becomes "25". The container
		// keeps its layout visibility.
		temperature.setText("" + item.temperature);
	}


	void loadHealth() {
		RelativeLayout con = rootView.findViewById(R.id.healthCon);
		TextView health = rootView.findViewById(R.id.health);
		// Uses the same -10000 missing-value marker as loadTemp.
		if(item.health == -10000){
			con.setVisibility(View.GONE);
			return;
		}
		health.setText("" + item.health);
		
	}
	void loadDes() {
		TextView des = rootView.findViewById(R.id.desMCPE);
		// Null or empty text is replaced in the item itself, not only on screen.
		if (item.des == null || item.des.length() == 0) {
			item.des = "N/A";
		}
		des.setText(item.des);
	}
	
	void loadSpawn() {
		RelativeLayout relateSpawn = rootView.findViewById(R.id.spawnCon);
		// Null hides the section, while an empty string shows "N/A".
		if (item.spawn == null) {
			relateSpawn.setVisibility(View.GONE);
			return;
		}
		TextView spawn = rootView.findViewById(R.id.spawn);
		if (item.spawn == null || item.spawn.length() == 0) {
			item.spawn = "N/A";
		}
		spawn.setText(item.spawn);
	}
	
	void loadExp() {
		RelativeLayout rel = rootView.findViewById(R.id.expCon);
		// Same rule as loadSpawn: null hides the section and empty shows "N/A".
		if (item.experience == null) {
			rel.setVisibility(View.GONE);
			return;
		}
		TextView exp = rootView.findViewById(R.id.exp);
		if (item.experience == null || item.experience.length() == 0) {
			item.experience = "N/A";
		}
		exp.setText(item.experience);
	}
	
	void loadStrength() {
		RelativeLayout relate = rootView.findViewById(R.id.strengthCon);
		if (item.strength == null) {
			relate.setVisibility(View.GONE);
			return;
		}
		TextView tView = rootView.findViewById(R.id.strength);
		// tView is reused for the easy and normal lines, and each of the three difficulty values
		// goes into its own TextView.
		tView.setText("Easy: " + item.strength.easy);
		
		tView = rootView.findViewById(R.id.strength1);
		tView.setText("Normal: " + item.strength.normal);
		
		TextView hard = rootView.findViewById(R.id.strength2);
		hard.setText("Hard: " + item.strength.hard);
	}

	/**
	 * Uses the first two brewing names, resolved in the item category, and ignores any further
	 * entries. Both must resolve, or the section stays hidden. The first fills the slot whose ids
	 * say smelt and the second fills the fuel slot.
	 */
	void loadBrewing() {

		final RelativeLayout relBrewing = rootView.findViewById(R.id.brewingCon);
		relBrewing.setVisibility(View.GONE);

		if (item.brewing == null || item.brewing.length < 2) {
			return;
		}
		final Model_Unit c1 = DataMgr.getItemByName(ctx, item.brewing[0], KeysMCPE_Tool.Cat_Unit_Item);
		final Model_Unit c2 = DataMgr.getItemByName(ctx, item.brewing[1], KeysMCPE_Tool.Cat_Unit_Item);

		if (c1 == null || c2 == null) {
			return;
		}
		relBrewing.setVisibility(View.VISIBLE);

		final RelativeLayout rela = rootView.findViewById(R.id.br_image1Container);
		final RelativeLayout relb = rootView.findViewById(R.id.br_image2Container);
		final ImageView k_v1 = rootView.findViewById(R.id.br_image1);
		final ImageView k_v2 = rootView.findViewById(R.id.br_image2);
		final TextView smeltTitle = rootView.findViewById(R.id.smeltTitle);
		final TextView smeltSubtitle = rootView.findViewById(R.id.smeltSubtitle);
		final TextView fuelTitle = rootView.findViewById(R.id.fuelTitle);
		final TextView fuelSubtitle = rootView.findViewById(R.id.fuelSubtitle);

		Glide.with(ctx).load(c1.picture).into(k_v1);
		Glide.with(ctx).load(c2.picture).into(k_v2);

		smeltTitle.setText(c1.name);
		smeltSubtitle.setText(c1.getIDString());
		fuelTitle.setText(c2.name);
		fuelSubtitle.setText(c2.getIDString());

		rela.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Keys.goDetail(mTwoPane, c1, ctx);
			}
		});

		relb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Keys.goDetail(mTwoPane, c2, ctx);
			}

		});
	}

	/**
	 * item.smelting names a single unit, looked up without a category, which goes in the left
	 * slot. The current item goes in the right slot, so tapping the right slot opens this same
	 * item's detail.
	 */
	void loadSmelting() {

		final RelativeLayout relativeLayout = rootView.findViewById(R.id.smeltingCon);
		relativeLayout.setVisibility(View.GONE);
		if (item.smelting == null || item.smelting.length() == 0) {
			return;
		}
		final Model_Unit c1 = DataMgr.getItemByName(ctx, item.smelting);
		final Model_Unit c2 = item;

		if (c1 == null || c2 == null) {
			return;
		}
		relativeLayout.setVisibility(View.VISIBLE);

		final RelativeLayout rela = rootView.findViewById(R.id.sm_image1Container);
		final RelativeLayout relb = rootView.findViewById(R.id.sm_image2Container);
		final ImageView k_v1 = rootView.findViewById(R.id.sm_image1);
		final ImageView k_v2 = rootView.findViewById(R.id.sm_image2);
		final TextView smeltTitle = rootView.findViewById(R.id.sm_smeltTitle);
		final TextView smeltSubtitle = rootView.findViewById(R.id.sm_smeltSubtitle);
		final TextView fuelTitle = rootView.findViewById(R.id.sm_fuelTitle);
		final TextView fuelSubtitle = rootView.findViewById(R.id.sm_fuelSubtitle);

		Glide.with(ctx).load(c1.picture).into(k_v1);
		Glide.with(ctx).load(c2.picture).into(k_v2);
		smeltTitle.setText(c1.name);
		smeltSubtitle.setText(c1.getIDString());
		fuelTitle.setText(c2.name);
		fuelSubtitle.setText(c2.getIDString());
		
		rela.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Keys.goDetail(mTwoPane, c1, ctx);
			}
		});
		
		relb.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Keys.goDetail(mTwoPane, c2, ctx);
			}
		});
	}


}
