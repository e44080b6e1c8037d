/*
 * An ArrayAdapter that shows each string of maintitle in the address TextView of a contact-row
 * layout. The row count is the array's length.
 */
package com.obderex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.obderex.R;

public class MyListAdapter extends ArrayAdapter<String> {
    private final Activity context;
    private final String[] maintitle;

    public MyListAdapter(Activity context, String[] maintitle){
        super(context, R.layout.row_contact, maintitle);

        this.context=context;
        this.maintitle=maintitle;

    }

    public View getView(int position,View view,ViewGroup parent) {
        LayoutInflater inflater=context.getLayoutInflater();
        View rowView=inflater.inflate(R.layout.row_contact, null,true);

        TextView titleText = rowView.findViewById(R.id.tv_address);

        // The position is used directly as the index into maintitle.
        titleText.setText(maintitle[position]);

        return rowView;

    };

    @Override
    public int getCount() {
        return maintitle.length;
    }
}
