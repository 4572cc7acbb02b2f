/*
 * Maps a tapped home-menu item to the Intent that opens it, matching on the item's numeric id.
 * getIntent tries five group resolvers in a fixed order (main sections, home tabs, guides, tools,
 * builder) and returns the first non-null HomeClickModel. Each resolver returns null when none of
 * its ids match, so the chain falls through to the next one. The resolvers share no state and only
 * read home.id, which some copy into an extra.
 */
package com.np._manager.home_adapter_intents;

import android.content.Context;
import android.content.Intent;

import com.np._activities.HomeActivity;
import com.np._activities.MainActivity;
import com.np._activities.compare.CompareUnitActivity;
import com.np._activities.guide.GuideHomeActivity;
import com.np._coc_mapper.Mapper_Activity;
import com.np._manager.models.HomeClickModel;
import com.np.appkit.army.BuildActivity;
import com.np.appkit.models.HomeModel;
import com.np.clash_royale.Keys_Royale;
import com.np.clash_royale.deck.DeckActivity;
import com.np.clash_royale.popular_decks.PopularDecksActivity;

public class HomRecIntent_Royale  {


    /**
     * The resolver order sets precedence: if an id were listed in two groups, the earlier group
     * would win. An id that no group matches makes this return null, so callers must handle that
     * case. A null home throws NullPointerException in the first resolver when it reads home.id.
     */
    public static HomeClickModel getIntent(HomeModel home, Context context) {

        HomeClickModel intentModel = getIntent_MainActity(home, context);
        if(intentModel == null){intentModel = getIntent_HomeActity(home, context);}
        if(intentModel == null){intentModel = getIntent_GuideActity(home, context);}
        if(intentModel == null){intentModel = getIntent_ToolActity(home, context);}
        if(intentModel == null){intentModel = getIntent_BuildActivity(home, context);}

        return intentModel;
    }

    /**
     * All five ids open MainActivity and differ only in the string extra "htype"; for example, id
     * 140 gives an intent with htype "maps" and id 1000 gives "more_app".
     */
    public static HomeClickModel getIntent_MainActity(HomeModel home, Context context) {

        Intent intent = null;

        if (home.id == 120) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "units");
        }

        if (home.id == 160) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "videos");
        }

        if (home.id == 1000) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "more_app");
        }

        if (home.id == 100) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "tools");
        }

        if (home.id == 140) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("htype", "maps");
        }

        // When no id matched, this returns null rather than a wrapper, so getIntent moves on to
        // the next resolver.
        if(intent==null){return null;}
        return new HomeClickModel(intent, null);
    }

    /**
     * All six ids open HomeActivity with identical extras: the item's own id as "rootId" and tab
     * 0. HomeActivity must therefore choose its content from rootId; for example, id 152 yields
     * rootId 152 and tabIndex 0.
     */
    public static HomeClickModel getIntent_HomeActity(HomeModel home, Context context) {

        Intent intent = null;

            if (home.id == 7) {
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("rootId", home.id);
                intent.putExtra("tabIndex", 0);
            }

            if (home.id == 6) {
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("rootId", home.id);
                intent.putExtra("tabIndex", 0);
            }

            if (home.id == 5) {
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("rootId", home.id);
                intent.putExtra("tabIndex", 0);
            }

            if (home.id == 152) {
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("rootId", home.id);
                intent.putExtra("tabIndex", 0);
            }

            if (home.id == 161) {
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("rootId", home.id);
                intent.putExtra("tabIndex", 0);
            }
            if (home.id == 162) {
                intent = new Intent(context, HomeActivity.class);
                intent.putExtra("rootId", home.id);
                intent.putExtra("tabIndex", 0);
            }



        if(intent==null){return null;}
        return new HomeClickModel(intent, null);
    }

    /**
     * Guide ids 170 to 176 each open GuideHomeActivity and pass the id through as "typeId". The
     * checks are independent ifs, and because the literal ids are distinct, at most one of them
     * assigns the intent.
     */
    public static HomeClickModel getIntent_GuideActity(HomeModel home, Context context) {

        Intent intent = null;
        if (home.id == 170) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", home.id);
        }
        if (home.id == 171) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", home.id);
        }
        if (home.id == 172) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", home.id);
        }
        if (home.id == 176) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", home.id);
        }
        if (home.id == 173) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", home.id);
        }
        if (home.id == 174) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", home.id);
        }
        if (home.id == 175) {
            intent = new Intent(context, GuideHomeActivity.class);
            intent.putExtra("typeId", home.id);
        }

        if(intent==null){return null;}
        return new HomeClickModel(intent, null);
    }

    /**
     * This resolver mixes literal ids with Keys_Royale constants, and each branch targets a
     * different activity. The if blocks do not stop at a match, so the last matching block decides
     * which intent is returned.
     */
    public static HomeClickModel getIntent_ToolActity(HomeModel home, Context context) {

        Intent intent = null;

        if (home.id == 109) {
            intent = new Intent(context, CompareUnitActivity.class);
            intent.putExtra("typeId", home.id);
        }

        if (home.id == Keys_Royale.Cat_Tool_Random_Deck) {
            intent = new Intent(context, DeckActivity.class);
            intent.putExtra("typeId", home.id);
        }

        if (home.id == Keys_Royale.Cat_Tool_Popular_Deck) {
            intent = new Intent(context, PopularDecksActivity.class);
            intent.putExtra("typeId", home.id);
        }

        // Unlike the other tool branches, the mapper intent carries no typeId extra.
        if (home.id == 111) {
            intent = new Intent(context, Mapper_Activity.class);
        }

        if(intent==null){return null;}
        return new HomeClickModel(intent, null);
    }

    /**
     * Only id 194 is handled here; it opens BuildActivity with no extras.
     */
    public static HomeClickModel getIntent_BuildActivity(HomeModel home, Context context) {

        Intent intent = null;

        if (home.id == 194) {
            intent = new Intent(context, BuildActivity.class);
        }

        if(intent==null){return null;}
        return new HomeClickModel(intent, null);
    }

}
