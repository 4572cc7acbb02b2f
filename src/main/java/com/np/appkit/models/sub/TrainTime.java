/*
 * Groups a titled list of number-and-time pairs for training times.
 */
package com.np.appkit.models.sub;

import java.util.List;

public class TrainTime {
    public String title_tt;
    public List<TrainTimeSub> numbers;
}
