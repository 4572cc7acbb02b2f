/*
 * Small, medium and large image URLs.
 */
package com.np._coc_stats.models.us;

public class UrlContainer {
    public String small;
    public String medium;
    public String large;
}
