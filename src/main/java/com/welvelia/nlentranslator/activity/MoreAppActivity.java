/*
 * Shows a screen of six cards, and also offers a helper that opens a package's store page. Each
 * card gets a click listener from app.callbacks that receives this activity. onCreate inflates the
 * layout, binds the card fields and sets up whatever F() returns when it is non-null. Only then
 * does it attach the listeners, because the fields are null before binding. onDestroy releases the
 * bindings, and the toolbar home item goes through onBackPressed.
 */
package com.welvelia.nlentranslator.activity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.cardview.widget.CardView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welvelia.nlentranslator.R;

import app.callbacks.ActionClickListener;
import app.callbacks.DispatchClickListener;
import app.callbacks.FavoriteItemClickListener;
import app.callbacks.LocaleActivity;
import app.callbacks.MoreAppEasyUnlockListener;
import app.callbacks.MoreAppFunnyVideosListener;
import app.callbacks.MoreAppKaraokeListener;

public class MoreAppActivity extends LocaleActivity  {

    @Bind(R.id.karaoke_card)
    CardView karaokeCard;
    @Bind(R.id.funny_card)
    CardView funnyCard;
    @Bind(R.id.easy_card)
    CardView easyCard;
    @Bind(R.id.snip_card)
    CardView snipCard;
    @Bind(R.id.led_card)
    CardView ledCard;
    @Bind(R.id.language_card)
    CardView languageCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_app);
        // Must follow setContentView, because binding looks the card ids up in the layout just
        // inflated. Without it, the setOnClickListener calls below would hit null fields.
        ButterKnife.bind(this);
        if (F() != null) {
            F().s(getString(R.string.free_app));
            F().n();
            F().m(true);
            F().q(true);
        }
        karaokeCard.setOnClickListener(new MoreAppKaraokeListener(this));
        funnyCard.setOnClickListener(new MoreAppFunnyVideosListener(this));
        easyCard.setOnClickListener(new MoreAppEasyUnlockListener(this));
        snipCard.setOnClickListener(new DispatchClickListener(0, this));
        ledCard.setOnClickListener(new ActionClickListener(0, this));
        languageCard.setOnClickListener(new FavoriteItemClickListener(0, this));
    }

    // Opens the Play Store page of the app, falling back to the web store
    public final void openAppInStore(String PackageName) {
        String url = "market://details?id=" + PackageName;
        Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        // These flags apply only to the market-scheme intent; the web fallback below is started
        // without them.
        i.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY |
                        Intent.FLAG_ACTIVITY_MULTIPLE_TASK |
                        Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        );
        try {
            startActivity(i);
        } catch (android.content.ActivityNotFoundException anfe) {
            try{
                Intent myIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + PackageName));
                startActivity(myIntent);
            } catch (Exception e){
                Toast.makeText(this, "No activity found to handle intent view", Toast.LENGTH_SHORT).show();
            }
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and sets all six card fields to null, so nothing may touch
        // them afterwards.
        ButterKnife.unbind(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The home item still falls through to super.onOptionsItemSelected, whose result is what
        // gets returned.
        if (id == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
