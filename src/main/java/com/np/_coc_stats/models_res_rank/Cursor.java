/*
 * Holds the after cursor of a list page.
 */
package com.np._coc_stats.models_res_rank;

public class Cursor {
    public String after;
}
