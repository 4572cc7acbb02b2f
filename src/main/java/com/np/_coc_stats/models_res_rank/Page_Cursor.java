/*
 * Wraps the cursors object of a paged list response.
 */
package com.np._coc_stats.models_res_rank;

public class Page_Cursor {
    public Cursor cursors;
}
