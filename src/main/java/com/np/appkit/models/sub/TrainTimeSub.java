/*
 * Holds one number and its time string within a training-time list.
 */
package com.np.appkit.models.sub;

public class TrainTimeSub {
    public String num;
    public String time;
}
