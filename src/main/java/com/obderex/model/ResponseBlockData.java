package com.obderex.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One post of the blog's WordPress posts list (getBlogPosts). Nothing reads a post yet,
 * so only its id is mapped.
 */
public class ResponseBlockData {

    @Expose
    @SerializedName("id")
    private int id;
}
