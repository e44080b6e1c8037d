/*
 * Shows the clinic blog in a WebView and lets the user switch the page to one category through a
 * popup list opened from the host activity's toolbar icon. onCreateView inflates the data-bound
 * layout, loads the blog's start page and enqueues a request whose response replaces
 * responseBlogData with the server's category list. Each tap on the icon builds a new popup over
 * the current list, and picking a row reloads the WebView with that category's id as the cat query
 * parameter.
 */
package com.obderex.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListPopupWindow;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obderex.R;
import com.obderex.adapter.ListPopupWindowAdapter;
import com.obderex.appController.MyApplication;
import com.obderex.databinding.FragmentBlogBinding;
import com.obderex.model.FinalBlockData;
import com.obderex.model.ResponseBlogData;
import com.obderex.staticmethod.CheckInternetConection;
import com.obderex.staticmethod.DialogClasses;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BlogFragment extends Fragment implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    private View rootView;
    /**
     * Captured in onCreate and used as the Context for connectivity checks, dialogs and popups.
     */
    Activity mActivity;
    private ProgressDialog progressDialog;
    private ImageView more;
    private RecyclerView recyclerList;
    private List<FinalBlockData> finalBlockData;
    /**
     * Set to an empty list in onCreateView and replaced by the response body; the popup rows and
     * click positions both index this list.
     */
    private List<ResponseBlogData> responseBlogData;
    /**
     * Data-binding object for the blog layout; every WebView access goes through it.
     */
    FragmentBlogBinding binding;

    public BlogFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mActivity = getActivity();

    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before setDataUi, which reaches the WebView through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_blog, container, false);
        rootView = binding.getRoot();
        setDataUi();

        // The toolbar views belong to the host activity, so they are looked up there.
        Objects.requireNonNull(getActivity()).findViewById(R.id.toolbar_view).setVisibility(View.VISIBLE);
        TextView subTitle = Objects.requireNonNull(getActivity()).findViewById(R.id.subTitle);
        subTitle.setText(R.string.txt_blog);

        more = Objects.requireNonNull(getActivity()).findViewById(R.id.more);
        more.setVisibility(View.VISIBLE);
        more.setOnClickListener(this);

        // The list is created before the request so that a tap before the response opens an empty
        // popup; it is recreated with each view.
        responseBlogData = new ArrayList<>();
        finalBlockData = new ArrayList<>();
        //For Categories filter
        getCategories();


        return rootView;
    }

    private void setDataUi() {
        // JavaScript and automatic image loading are turned on before the first page loads.
        binding.webview.getSettings().setLoadsImagesAutomatically(true);
        binding.webview.getSettings().setJavaScriptEnabled(true);
        binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        binding.webview.loadUrl("https://clinic-blog.example/app-blog/");
    }

    //Category Menu Api
    private void getCategories() {

        // Without a connection no request is made, so the category list stays empty.
        if (!CheckInternetConection.isInternetConnection(mActivity)) {
            DialogClasses.showDialogInternetAlert(mActivity);
            return;
        }

        if (progressDialog != null && !progressDialog.isShowing())
            progressDialog.show();

        MyApplication.getInstance().getAPIInterface().getCategories().enqueue(new Callback<List<ResponseBlogData>>() {
            @Override
            public void onResponse(@NonNull Call<List<ResponseBlogData>> call, @NonNull Response<List<ResponseBlogData>> response) {

                if (progressDialog != null && progressDialog.isShowing())
                    progressDialog.dismiss();

                // The body is the category list itself, so only the HTTP status and a non-null
                // body are checked.
                if (response.isSuccessful() && response.body() != null) {
                    // Popups are built when the icon is tapped, so a later tap shows this new
                    // list.
                    responseBlogData = response.body();
                    Log.e("Blogfragment", responseBlogData + "");

                }
                Log.e("Blogfragment", responseBlogData + "");


            }

            @Override
            public void onFailure(@NonNull Call<List<ResponseBlogData>> call, @NonNull Throwable t) {
                // A failure is only logged, and the popup stays empty.
                Log.e("Error", "" + t.getMessage());

            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the toolbar icon registers this fragment as its click listener.
        switch (v.getId()) {
            case R.id.more:
                showListMenu(more);
                break;
        }
    }

    //Side Menu
    private void sideMenu(View v) {
        // Builds a popup from a fixed menu resource; its clicks go to onMenuItemClick.
        PopupMenu popup = new PopupMenu(mActivity, v);
        popup.setOnMenuItemClickListener(this);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.pop_up_blog, popup.getMenu());
        popup.show();
    }

    private void showListMenu(View v) {

        // A new popup is built on each tap from whatever responseBlogData holds at that moment.
        final ListPopupWindow listPopupWindow = createListPopupWindow(v, 350, responseBlogData);
        listPopupWindow.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                listPopupWindow.dismiss();

                // The same WebView settings as in setDataUi are applied again before loading.
                binding.webview.getSettings().setLoadsImagesAutomatically(true);
                binding.webview.getSettings().setJavaScriptEnabled(true);
                binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                // The clicked position indexes responseBlogData, since the adapter wraps that same
                // list; the category id becomes the value of cat.
                binding.webview.loadUrl("https://clinic-blog.example/app-blog/?cat=" + responseBlogData.get(position).getId());

            }
        });
        listPopupWindow.show();


    }

    private ListPopupWindow createListPopupWindow(View anchor, int width, List<ResponseBlogData> categoryList) {
        final ListPopupWindow popup = new ListPopupWindow(mActivity);
        ListAdapter adapter = new ListPopupWindowAdapter(categoryList);

        popup.setAnchorView(anchor);
        popup.setWidth(width);
        popup.setAdapter(adapter);

        return popup;
    }

    //Side Menu Click Down List Item
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // blog_post reloads the blog's start page; the other items load the category query with no
        // id after cat.
        switch (item.getItemId()) {
            case R.id.blog_post:
                binding.webview.getSettings().setLoadsImagesAutomatically(true);
                binding.webview.getSettings().setJavaScriptEnabled(true);
                binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                binding.webview.loadUrl("https://clinic-blog.example/app-blog/");

                break;
            case R.id.cosmatic_procedure:
                binding.webview.getSettings().setLoadsImagesAutomatically(true);
                binding.webview.getSettings().setJavaScriptEnabled(true);
                binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                binding.webview.loadUrl("https://clinic-blog.example/app-blog/?cat=");

                break;
            case R.id.hair_care:
                binding.webview.getSettings().setLoadsImagesAutomatically(true);
                binding.webview.getSettings().setJavaScriptEnabled(true);
                binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                binding.webview.loadUrl("https://clinic-blog.example/app-blog/?cat=");

                break;
            case R.id.skin_care:
                binding.webview.getSettings().setLoadsImagesAutomatically(true);
                binding.webview.getSettings().setJavaScriptEnabled(true);
                binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                binding.webview.loadUrl("https://clinic-blog.example/app-blog/?cat=");

                break;
            case R.id.uncategories:
                binding.webview.getSettings().setLoadsImagesAutomatically(true);
                binding.webview.getSettings().setJavaScriptEnabled(true);
                binding.webview.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
                binding.webview.loadUrl("https://clinic-blog.example/app-blog/?cat=");
                break;
        }
        // Returning false reports the click as not consumed.
        return false;
    }

}
