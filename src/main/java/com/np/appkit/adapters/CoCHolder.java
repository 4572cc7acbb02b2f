/*
 * Caches the views of one row, looked up once by id, so CocAdapter can set the title, subtitle,
 * icon and favourite marker on each rebind without searching the view tree again. container also
 * supplies the Context used for image loading.
 */
package com.np.appkit.adapters;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.np.appkit.R;

class CoCHolder extends RecyclerView.ViewHolder {
    public final View mView;
    public final View container;
    public final TextView title, sub_title;
    public final ImageView icon, favourite;

    public CoCHolder(View view) {
        super(view);
        mView = view;


        container = mView.findViewById(R.id.container);

        title = mView.findViewById(R.id.title);
        sub_title = mView.findViewById(R.id.sub_title);

        icon = mView.findViewById(R.id.icon);

        favourite = mView.findViewById(R.id.favourite);


    }
}
