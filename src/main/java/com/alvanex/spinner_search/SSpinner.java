/*
 * Stands in for a platform spinner with a FrameLayout that builds a new AlertDialog on each tap: a
 * search EditText above a ListView over the supplied adapter, with every keystroke fed to the
 * adapter's filter. A row tap goes through pick, which stores the item, puts that row's own view
 * in place of the title, closes the dialog and calls the listener. setAdapter must come before a
 * tap; with no adapter the tap does nothing.
 */
package com.alvanex.spinner_search;

import android.content.Context;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.np._coc_stats.adapters.SSpinner_Adapter;
import com.np._coc_stats.models.SpinnerModel;

/**
 * A spinner with its own searchable picker: a tap opens a dialog with a search box over the
 * adapter's rows. It shows its title until something is picked, then the picked row.
 * getSelectedItem() is null until a pick.
 */
public class SSpinner extends FrameLayout {
    private String title = "";
    private SSpinner_Adapter adapter;
    private AdapterView.OnItemSelectedListener listener;
    private SpinnerModel selected;
    private final TextView titleView;
    AlertDialog dialog;

    public SSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleView = new TextView(context);
        // Padding is in pixels, as setPadding takes.
        titleView.setPadding(16, 16, 16, 16);
        addView(titleView);
        setClickable(true);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showPicker();
            }
        });
    }

    public void setTitle(String title) {
        this.title = title;
        // After a pick only the stored title changes, and it stays the dialog's title; the shown
        // row is kept.
        if (selected == null) titleView.setText(title);
    }

    public void setAdapter(SSpinner_Adapter adapter) {
        this.adapter = adapter;
    }

    public void setOnItemSelectedListener(AdapterView.OnItemSelectedListener listener) {
        this.listener = listener;
    }

    public Object getSelectedItem() {
        return selected;
    }

    void showPicker() {
        if (adapter == null) return;
        Context context = getContext();
        // Clears any earlier search so each opening starts from the full list.
        adapter.getFilter().filter(null);
        EditText search = new EditText(context);
        search.setHint("Search");
        search.setSingleLine();
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                adapter.getFilter().filter(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        ListView list = new ListView(context);
        list.setAdapter(adapter);
        list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                pick(position, id);
            }
        });
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.addView(search);
        content.addView(list);
        // Kept in the field so pick can dismiss it.
        dialog = new AlertDialog.Builder(context).setTitle(title).setView(content).show();
    }

    /** Shows the row at position of the current (searched) list and tells the listener. */
    void pick(int position, long id) {
        // The same adapter that drew the dialog's rows, with its filter still applied, is asked at
        // the tapped position, so the stored item matches the row the user saw.
        selected = adapter.getItem(position);
        View row = adapter.getView(position, null, this);
        // Drops the title view, or an earlier picked row, so the new row is the spinner's only
        // child.
        removeAllViews();
        addView(row);
        if (dialog != null) dialog.dismiss();
        // The listener gets a null AdapterView, since there is no parent adapter view, plus the
        // row view, the position in the searched list and the id.
        if (listener != null) listener.onItemSelected(null, row, position, id);
    }
}
