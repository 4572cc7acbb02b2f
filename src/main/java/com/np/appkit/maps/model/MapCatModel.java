/*
 * Holds one map category (id, display name, icon resource) and a fixed table of default map counts
 * for each town hall level and category.
 */
package com.np.appkit.maps.model;

public class MapCatModel {
	public String name;
	/**
	 * This id is copied into each map entry's catId and selects both the override field and the
	 * default count.
	 */
	public int id;// cat_id
	public int iconId;
	public MapCatModel(int id,String name,int iconId){
		this.iconId = iconId;
		this.id = id;
		this.name = name;
		
	}
	
	/**
	 * Looks up the count by the catId argument, not this.id, so callers pass the id explicitly.
	 * Level 3 gives 4 for every category and level 4 gives 5. From level 5 on the counts differ;
	 * for example, level 7 with catId 130 (Trophy) returns 32. A level outside 3 to 12 or an
	 * unknown catId falls through every branch and returns 0, which getListMapsTH turns into no
	 * entries.
	 */
	public int getMaxCountMap(int numTH,int catId){
		int maxCount=0;
		if(numTH==3){

			if(catId==131){
				maxCount=4;	
			}
			if(catId==133){
				maxCount=4;
			}
			if(catId==132){
				maxCount=4;
			}
			if(catId==130){
				maxCount=4;
			}
		}
		if(numTH==4){

			if(catId==131){
				maxCount=5;	
			}
			if(catId==133){
				maxCount=5;
			}
			if(catId==132){
				maxCount=5;
			}
			if(catId==130){
				maxCount=5;
			}
			
		}
		
		if(numTH==5){

			if(catId==131){
				maxCount=6;	
			}
			if(catId==133){
				maxCount=8;
			}
			if(catId==132){
				maxCount=12;
			}
			if(catId==130){
				maxCount=5;
			}
			
		}
		
		
		if(numTH==6){

			if(catId==131){
				maxCount=12;
			}
			if(catId==133){
				maxCount=13;
			}
			if(catId==132){
					maxCount=10;
			}
			if(catId==130){
				maxCount=13;
			}
			
		}
		
		if(numTH==7){

			if(catId==131){
					maxCount=22;
			}
			if(catId==133){
				maxCount=23;
			}
			if(catId==132){
				maxCount=18;
			}
			if(catId==130){
				maxCount=32;
			}
			
		}
		if(numTH==8){

			if(catId==131){
					maxCount=30;
			}
			if(catId==133){
				maxCount=20;
			}
			if(catId==132){
				maxCount=32;
			}
			if(catId==130){
				maxCount=31;
			}
		}
		if(numTH==9){

			if(catId==131){
					maxCount=34;
			}
			if(catId==133){
				maxCount=24;
			}
			if(catId==132){
				maxCount=34;
			}
			if(catId==130){
				maxCount=40;
			}
		}
		if(numTH==10){

			if(catId==131){
					maxCount=36;
			}
			if(catId==133){
				maxCount=30;
			}
			if(catId==132){
				maxCount=36;
			}
			if(catId==130){
				maxCount=39;
			}
		}
		if(numTH==11){

			if(catId==131){
					maxCount=35;
			}
			if(catId==133){
				maxCount=27;
			}
			if(catId==132){
				maxCount=34;
			}
			if(catId==130){
				maxCount=31;
			}
		}
		if(numTH==12){

			if(catId==131){
					maxCount=19;
			}
			if(catId==133){
				maxCount=17;
			}
			if(catId==132){
				maxCount=33;
			}
			if(catId==130){
				maxCount=25;
			}
		}
		
		return maxCount;
	}
		
	
}
