/*
 * Turns two parallel lists into rows inflated from list_single: the title and the drawable
 * resource id at the same position fill one row's text and icon.
 */
package com.bralerex.babybum;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Rows of the "More app" dialog: row i shows icon imageId.get(i) and title titles.get(i).
 */
public class CustomList extends ArrayAdapter<String> {
    private final Activity context;
    /**
     * Must hold at least as many ids as there are titles, because getView reads
     * imageId.get(position) for every title position and throws IndexOutOfBoundsException past its
     * end.
     */
    private final ArrayList<Integer> imageId;

    public CustomList(Activity context, ArrayList<String> titles, ArrayList<Integer> imageId) {
        super(context, R.layout.list_single, titles);
        this.context = context;
        this.imageId = imageId;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Reuses a recycled row when the list passes one and inflates only when it is null;
        // attachToRoot is false so the list adds the row itself.
        if (view == null) {
            view = context.getLayoutInflater().inflate(R.layout.list_single, parent, false);
        }
        ((TextView) view.findViewById(R.id.txt)).setText(getItem(position));
        ((ImageView) view.findViewById(R.id.img)).setImageResource(imageId.get(position));
        return view;
    }
}
