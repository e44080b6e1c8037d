/*
 * Lists Appointment entries as phone numbers, each with an optional country in brackets and an
 * icon that opens the phone dialer with that number filled in. Binding and the click handler both
 * look up the entry by the bound position in the list the caller passed in, which is held by
 * reference.
 */
package com.obderex.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.model.Appointment;

import java.util.ArrayList;
import java.util.List;

public class CallAdapter extends RecyclerView.Adapter<CallAdapter.MyViewHolder> {

    private Context mActivity;
    private View.OnClickListener onClickListener;
    private List<String> arr_list;
    ArrayList<Appointment> arrayList;

    public CallAdapter(Context mActivity, View.OnClickListener onClickListener, ArrayList<Appointment> arrayList) {
        this.mActivity = mActivity;
        this.onClickListener = onClickListener;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_call_popup, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        holder.tv_number.setText(arrayList.get(position).getNumber());
        // The country is written only when it is non-null and non-empty. Otherwise the text is
        // left empty, so a recycled row keeps no earlier country.
        holder.country_code.setText("");
        if (arrayList.get(position).getCountry() != null) {
            if (!arrayList.get(position).getCountry().isEmpty()) {
                // Example: a country of "UK" is shown as "(UK)".
                holder.country_code.setText("(" + arrayList.get(position).getCountry() + ")");
            }
        }
        holder.imageView.setTag(arrayList.get(position).getNumber());

        holder.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is read from the list when the user taps, not when the row is bound.
                callFunction(arrayList.get(position).getNumber());
            }
        });
    }


    /**
     * Opens the dialer, which needs no CALL_PHONE permission. The toast appears only for a null or
     * empty number.
     */
    private void callFunction(String phoneNumber) {

        if (phoneNumber != null && !phoneNumber.isEmpty()) {
            // Uri.fromParts encodes the number as the scheme-specific part, so characters such as
            // '#' are escaped instead of being read as a URI fragment.
            mActivity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phoneNumber, null)));
        } else {
            Toast.makeText(mActivity, mActivity.getString(R.string.unable_make_call), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_number, country_code;
        ImageView imageView;

        public MyViewHolder(View view) {
            super(view);
            tv_number = view.findViewById(R.id.textView15);
            imageView = view.findViewById(R.id.imageView5);
            country_code = view.findViewById(R.id.country_code);

        }
    }
}
