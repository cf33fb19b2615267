/*
 * Builds the fixed choices for two filter pickers: four date ranges and three transaction kinds.
 * Each call returns a new list of new OptionModel objects, so a caller can change the choosed
 * flags without affecting another caller's list.
 */
package com.utils;

import com.model.OptionModel;

import java.util.ArrayList;
import java.util.List;

public class OptionConstantsUtils {


    /**
     * Positions run 0 to 3 and keys key1 to key4 in list order. Only the first entry, the most
     * recent month, starts chosen.
     */
    public static List<OptionModel> getDateOptions(){
        List<OptionModel> optionModels= new ArrayList<>();
        OptionModel optionModel1=new OptionModel();
        optionModel1.setChoosed(true);
        optionModel1.setContent("最近一月");
        optionModel1.setPosition(0);
        optionModel1.setKey("key1");
        optionModels.add(optionModel1);
        OptionModel optionModel2=new OptionModel();
        optionModel2.setChoosed(false);
        optionModel2.setContent("最近三月");
        optionModel2.setPosition(1);
        optionModel2.setKey("key2");
        optionModels.add(optionModel2);
        OptionModel optionModel3=new OptionModel();
        optionModel3.setChoosed(false);
        optionModel3.setContent("最近六月");
        optionModel3.setPosition(2);
        optionModel3.setKey("key3");
        optionModels.add(optionModel3);
        OptionModel optionModel4=new OptionModel();
        optionModel4.setChoosed(false);
        optionModel4.setContent("最近一年");
        optionModel4.setPosition(3);
        optionModel4.setKey("key4");
        optionModels.add(optionModel4);
        return optionModels;
    }

    /**
     * Follows the date options' layout with positions 0 to 2 and keys key1 to key3. Keys repeat
     * across both lists, so a key identifies an entry only within its own list.
     */
    public static List<OptionModel> getTypeOptions(){
        List<OptionModel> optionModels= new ArrayList<>();
        OptionModel optionModel1=new OptionModel();
        optionModel1.setChoosed(true);
        optionModel1.setContent("充值");
        optionModel1.setPosition(0);
        optionModel1.setKey("key1");
        optionModels.add(optionModel1);
        OptionModel optionModel2=new OptionModel();
        optionModel2.setChoosed(false);
        optionModel2.setContent("提现");
        optionModel2.setPosition(1);
        optionModel2.setKey("key2");
        optionModels.add(optionModel2);
        OptionModel optionModel3=new OptionModel();
        optionModel3.setChoosed(false);
        optionModel3.setContent("购买债权");
        optionModel3.setPosition(2);
        optionModel3.setKey("key3");
        optionModels.add(optionModel3);
        return optionModels;
    }
}
