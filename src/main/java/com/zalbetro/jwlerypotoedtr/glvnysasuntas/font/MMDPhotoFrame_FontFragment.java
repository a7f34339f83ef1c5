/*
 * Lists font family names in a grid, draws each cell in its own family, and gives the host
 * activity the Typeface of the tapped one.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas.font;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.TextView;

import com.zalbetro.jwlerypotoedtr.glvnysasuntas.R;

/**
 * FONTS tab: the platform's font families, each shown in itself. A tap sets it on the text.
 */
public class MMDPhotoFrame_FontFragment extends Fragment {
    /**
     * Family names for Typeface.create; a name the device lacks falls back to its default family.
     */
    String[] fonts = {"sans-serif", "serif", "monospace", "sans-serif-light", "sans-serif-condensed", "sans-serif-medium", "cursive", "casual"};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.mmdphoto_frame_grid, container, false);
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, fonts) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Setting the cell's own font is what lets the list preview each family.
                view.setTypeface(Typeface.create(fonts[position], Typeface.NORMAL));
                return view;
            }
        });
        // Builds the same NORMAL-style Typeface as the preview. The host activity must implement
        // MMDPhotoFrame_FontInterface or the cast throws ClassCastException.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MMDPhotoFrame_FontInterface) getActivity()).setTypeface(Typeface.create(fonts[position], Typeface.NORMAL));
            }
        });
        return grid;
    }
}
