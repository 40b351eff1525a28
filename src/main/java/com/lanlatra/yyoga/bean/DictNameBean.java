/*
 * A category entry with a value and name, inheriting a selection flag that its only constructor
 * must set.
 */
package com.lanlatra.yyoga.bean;

import java.io.Serializable;

public class DictNameBean extends BaseChoseBean implements Serializable {

    /**
     * dictValue : 课种标识
     * dictName : 课种类目
     */

    public String dictValue;
    public String dictName;

    public DictNameBean(boolean selected) {
        super(selected);
    }


}
