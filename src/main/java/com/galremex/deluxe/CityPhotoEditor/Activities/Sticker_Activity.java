package com.galremex.deluxe.CityPhotoEditor.Activities;

import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.galremex.deluxe.CityPhotoEditor.R;

import java.util.ArrayList;

import unnamed.BaseActivity;
import unnamed.StickerAdapter;
import unnamed.StickerCatalog;
import unnamed.StickerDoneClickListener;
import unnamed.StickerItemClickListener;

/**
 * Sticker picker: a tab per category, a grid of that category's stickers and a counter of the
 * picks. Done hands the picks on through StickerCatalog.allItems.
 */
public class Sticker_Activity extends BaseActivity implements View.OnClickListener {

    public GridView stickerGrid;
    public StickerAdapter stickerAdapter;
    public TextView selectedCountText;
    public TextView doneButton;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sticker);

        // Each visit picks anew; the editor adds one overlay per entry of allItems.
        StickerCatalog.loadResourceLists();
        StickerCatalog.allItems.clear();
        StickerCatalog.markSelected(StickerCatalog.animIds);

        // Made after loadResourceLists, which replaces the selectedItems list the adapter keeps.
        stickerAdapter = new StickerAdapter(this, StickerCatalog.selectedItems);
        stickerGrid = (GridView) findViewById(R.id.gv_stickers);
        stickerGrid.setAdapter(stickerAdapter);
        stickerGrid.setOnItemClickListener(new StickerItemClickListener(this));

        selectedCountText = (TextView) findViewById(R.id.tv_count);
        doneButton = (TextView) findViewById(R.id.tv_done);
        doneButton.setOnClickListener(new StickerDoneClickListener(this));

        findViewById(R.id.tab_anim).setOnClickListener(this);
        findViewById(R.id.tab_love).setOnClickListener(this);
        findViewById(R.id.tab_emo).setOnClickListener(this);
        findViewById(R.id.tab_birthday).setOnClickListener(this);
        findViewById(R.id.tab_stick).setOnClickListener(this);
        findViewById(R.id.tab_lvtext).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tab_anim:
                showCategory(StickerCatalog.animIds);
                return;
            case R.id.tab_love:
                showCategory(StickerCatalog.loveIds);
                return;
            case R.id.tab_emo:
                showCategory(StickerCatalog.emoIds);
                return;
            case R.id.tab_birthday:
                showCategory(StickerCatalog.birthdayIds);
                return;
            case R.id.tab_stick:
                showCategory(StickerCatalog.stickIds);
                return;
            case R.id.tab_lvtext:
                showCategory(StickerCatalog.lvTextIds);
                return;
        }
    }

    /**
     * Refills selectedItems with the category's ids, the picked ones marked, and redraws the grid.
     */
    public final void showCategory(ArrayList<Integer> ids) {
        StickerCatalog.markSelected(ids);
        stickerAdapter.notifyDataSetChanged();
    }
}
