/*
 * One achievement entry, decoded by Gson inside Player.achievements.
 */
package com.np._coc_stats.models.us;

public class Achievement {

    public int stars;
    public int value;
    public int target;
    public String info;
    public String name;
    public String completionInfo;
    public String village;

}
