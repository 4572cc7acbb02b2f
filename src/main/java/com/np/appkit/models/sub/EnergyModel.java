/*
 * Holds a shot count with its energy cost and cumulative energy cost, all as strings.
 */
package com.np.appkit.models.sub;

public class EnergyModel {

    public String number_of_shots;
    public String energy_cost;
    public String cumulative_energy_cost;
}
