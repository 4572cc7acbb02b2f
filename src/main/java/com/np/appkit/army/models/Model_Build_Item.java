/*
 * Plain data holder for one build item, with its level, amount, space, cost and time figures.
 */
package com.np.appkit.army.models;

public class Model_Build_Item {
    public int catId;
    public String name;
    public String title;
    public String pic;
    public int typeId;
    public int level;
    public int amount;
    public int cocId;
    public int real_total_space;
    public int total_space;
    public int total_cost;
    public String elixir_type;
    public int total_time;
    /**
     * training_time and housing_space start at -1, while the other int fields start at 0.
     */
    public int training_time = -1;
    public int training_cost;
    public int housing_space = -1;

    public Model_Build_Item(){}

}
