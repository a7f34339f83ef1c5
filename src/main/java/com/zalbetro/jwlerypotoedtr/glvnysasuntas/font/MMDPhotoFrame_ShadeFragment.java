/*
 * Keeps pairs of start and end colours and shows each pair as a left-to-right gradient cell. A
 * tapped pair becomes a horizontal LinearGradient that goes to the host activity as the text's
 * shader.
 */
package com.zalbetro.jwlerypotoedtr.glvnysasuntas.font;

import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;

import com.zalbetro.jwlerypotoedtr.glvnysasuntas.R;

import java.util.Arrays;

/**
 * SHADES tab: two-colour gradients. A tap sets the gradient on the text as a shader.
 */
public class MMDPhotoFrame_ShadeFragment extends Fragment {
    /**
     * Each row is one shade, start colour then end colour; the cell and the shader both use
     * exactly these two colours.
     */
    int[][] shades = {
            {0xFFD4AF37, 0xFFFFF8DC}, {0xFFF44336, 0xFFFFEB3B}, {0xFF9C27B0, 0xFF2196F3},
            {0xFF4CAF50, 0xFF00BCD4}, {0xFFE91E63, 0xFFFF9800}, {0xFF000000, 0xFF9E9E9E}
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        GridView grid = (GridView) inflater.inflate(R.layout.mmdphoto_frame_grid, container, false);
        // Blank labels, so that the ArrayAdapter makes one cell per shade.
        String[] labels = new String[shades.length];
        Arrays.fill(labels, "");
        grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, labels) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View view = super.getView(position, convertView, parent);
                // A new GradientDrawable on each bind, drawn left to right in the same direction
                // as the shader.
                view.setBackground(new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, shades[position]));
                return view;
            }
        });
        // A null positions array spreads the two colours evenly. With MIRROR the colour at x = 300
        // equals the colour at x = 100, so text wider than the gradient has no hard seam.
        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The gradient runs across 200 px of the text and mirrors on.
                ((MMDPhotoFrame_FontInterface) getActivity()).setShader(new LinearGradient(0, 0, 200, 0, shades[position], null, Shader.TileMode.MIRROR));
            }
        });
        return grid;
    }
}
