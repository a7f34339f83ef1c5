/*
 * Builds a grid with one colour swatch per entry of the shared colour array. A tapped cell's index
 * goes to the host activity through MMDPhotoFrame_FontInterface.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas.font;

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

import java.util.Arrays;

/**
 * COLOR tab: the swatches of font_color_array1. The first one opens the free colour picker.
 */
public class MMDPhotoFrame_ColorFragment extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.mmdphoto_frame_grid, container, false);
        // The labels only give the ArrayAdapter one row per colour; all but the first are blank.
        final String[] labels = new String[MMDPhotoFrame_Constants.font_color_array1.length];
        Arrays.fill(labels, "");
        labels[0] = "Pick";
        // super.getView inflates or reuses a simple_list_item_1 row, which is a TextView, and the
        // override then paints its background.
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                view.setBackgroundColor(MMDPhotoFrame_Constants.font_color_array1[position]);
                return view;
            }
        });
        // The index, not the colour, is passed on, so position 0 reaches the host as the free
        // picker's code. The host activity must implement the interface or the cast throws.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                ((MMDPhotoFrame_FontInterface) getActivity()).setColorcode(position);
            }
        });
        return grid;
    }
}
