/*
 * Links one setup entry's type, level and key to its unit data.
 */
package com.np.appkit.army.models;

import com.np.appkit.models.Model_Unit;

public class SetupModel {
    public int setupType;
    public int setupLevel;
    public String setupKey;
    public Model_Unit coc; // base info
}
